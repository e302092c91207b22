// Stand-in for JPush's long-lived service (cn.jpush.android.service.JCommonService), which apps
// extend and declare: without a push connection it binds nothing and does nothing.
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
