/*
 * Downloads the update package from the shared UpdateChecker's downloadUrl into a fixed file under
 * /sdcard on a background thread, which UpdateChecker.showDownloadDialog starts. Each 1024-byte
 * read updates UpdateChecker.progress and sends message 1 to its handler. End of stream sends
 * message 2, which UpdateHandler turns into an install attempt. Setting UpdateChecker.cancelled
 * stops the loop after the current chunk.
 */
package cn.valvara.kingflyexchange;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务
 */
final class ApkDownloader implements Runnable {

    final UpdateChecker updater;

    ApkDownloader(UpdateChecker u) {
        updater = u;
    }

    public final void run() {
        try {
            URL url = new URL(updater.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            File file = new File("/sdcard/KingFlyExchange/update/");
            Log.d("sala", "file:" + file.exists());
            if (!file.exists()) {
                file.mkdirs();
            }
            File apkFile = new File("/sdcard/KingFlyExchange/update/fjjh.apk");
            apkFile.delete();
            FileOutputStream fos = new FileOutputStream(apkFile);
            int count = 0;
            byte[] buffer = new byte[1024];
            // The body runs before the cancel test, so at least one read happens. Progress is
            // count / length * 100, truncated; for example, 3072 of 10240 bytes gives 30.
            do {
                int numread = is.read(buffer);
                count += numread;
                // 计算进度条的当前位置
                updater.progress = (int) (((float) count / length) * 100);
                // 更新进度条
                updater.handler.sendEmptyMessage(1);
                // A read of zero or less ends the download: message 2 goes out and nothing from
                // that read is written.
                if (numread <= 0) {
                    // 下载完成通知安装
                    updater.handler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buffer, 0, numread);
            } while (!updater.cancelled);
            fos.close();
            is.close();
        } catch (Exception ex) {
            Log.e("sala", "err", ex);
        }
    }
}
