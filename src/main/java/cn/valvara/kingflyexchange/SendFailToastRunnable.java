package cn.valvara.kingflyexchange;

import android.widget.Toast;

/**
 * 数据发送失败,提示
 */
final class SendFailToastRunnable implements Runnable {

    final ImagePathThread task;

    SendFailToastRunnable(ImagePathThread t) {
        task = t;
    }

    /**
     * Posted through the activity's handler, so the toast is shown on that thread.
     */
    public final void run() {
        Toast.makeText(task.activity.getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
    }
}
