/*
 * Shows a short toast asking the user to retry the photo; CameraPathThread posts it through the
 * activity's handler when its upload step throws.
 */
package cn.valvara.kingflyexchange;

import android.widget.Toast;

/**
 * 拍照出错,提示
 */
final class CameraErrorToastRunnable implements Runnable {

    final CameraPathThread task;

    CameraErrorToastRunnable(CameraPathThread t) {
        task = t;
    }

    public final void run() {
        Toast.makeText(task.activity.getApplicationContext(), "拍照出错.请重新尝试",
                Toast.LENGTH_SHORT).show();
    }
}
