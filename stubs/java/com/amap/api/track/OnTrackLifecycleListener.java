// Stand-in for the AMap Track SDK's com.amap.api.track.OnTrackLifecycleListener: the results of
// starting and stopping the track service and the gathering, as a status code and a message.
package com.amap.api.track;

public interface OnTrackLifecycleListener {

    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
