// Stand-in for the JPush client's cn.jpush.android.service.JCommonService, the service the app
// extends so the push client can run in the app's process. There is no push connection here; it is a
// plain service that binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
