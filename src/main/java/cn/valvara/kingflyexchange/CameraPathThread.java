/*
 * Builds the photo's full path from the external storage root, the activity's photoCapturePath and
 * its photoName, then passes it to MainActivity.uploadPhoto on this background thread. Any
 * exception is logged, and a retry toast is posted back through the activity's handler.
 */
package cn.valvara.kingflyexchange;

import android.os.Environment;
import android.util.Log;

/**
 * 读取图像路径,拍照
 */
final class CameraPathThread extends Thread {

    final MainActivity activity;

    CameraPathThread(MainActivity act) {
        activity = act;
    }

    public final void run() {
        try {
            String imagePath = Environment.getExternalStorageDirectory() + "/" + activity.photoCapturePath + "/"
                    + activity.photoName;
            MainActivity.uploadPhoto(activity, imagePath);
        } catch (Exception ex) {
            Log.e("error", "WIFI拍照出错", ex);
            activity.handler.post(new CameraErrorToastRunnable(this));
        }
    }
}
