package m.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 替身(stand-in):把消息延时送到主线程,交给所给的回调处理。
 */
public final class MainHandler {

    private static Handler handler;

    public static synchronized void prepare() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static void sendDelayed(final Message msg, int delay, final Handler.Callback callback) {
        prepare();
        handler.postDelayed(new Runnable() {
            public void run() {
                callback.handleMessage(msg);
            }
        }, delay);
    }
}
