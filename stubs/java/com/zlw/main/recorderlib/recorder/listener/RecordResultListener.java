// Stand-in for ZlwAudioRecorder's result listener: told the recording's file when a recording stops.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}
