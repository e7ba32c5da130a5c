/*
 * Resolves a picked gallery image to a file path and uploads it through MainActivity.uploadPhoto
 * on a background thread. The path is read from the MediaStore DATA column of the intent's content
 * URI. Any exception, including a missing column, is logged, and a send-failure toast is posted
 * through the activity's handler.
 */
package cn.valvara.kingflyexchange;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * 从相册取图像路径
 */
final class ImagePathThread extends Thread {

    final MainActivity activity;
    private final Intent intent;
    private String imagePath;

    ImagePathThread(MainActivity act, Intent i) {
        activity = act;
        intent = i;
    }

    public final void run() {
        try {
            Intent data = intent;
            String path = imagePath;
            if (path == null) {
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // managedQuery ties the cursor to the activity's lifecycle, so the cursor is not
                // closed here.
                Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
            MainActivity.uploadPhoto(activity, path);
        } catch (Exception ex) {
            Log.e("error", "err", ex);
            activity.handler.post(new SendFailToastRunnable(this));
        }
    }
}
