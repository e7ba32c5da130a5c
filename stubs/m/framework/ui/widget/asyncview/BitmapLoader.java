package m.framework.ui.widget.asyncview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 替身(stand-in):网络图片加载器。在工作线程下载图片到缓存目录,解码,
 * 留在内存缓存中,再回调;失败时回调 null。
 */
public final class BitmapLoader {

    private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private static String cacheDir;

    public static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    public static Bitmap getCached(String url) {
        synchronized (cache) {
            Bitmap bitmap = cache.get(url);
            if (bitmap == null && cacheFile(url).exists()) {
                bitmap = BitmapFactory.decodeFile(cacheFile(url).getAbsolutePath());
                if (bitmap != null) {
                    cache.put(url, bitmap);
                }
            }
            return bitmap;
        }
    }

    public static void load(final String url, final ImageLoadListener listener) {
        new Thread() {
            public void run() {
                Bitmap bitmap = null;
                try {
                    File file = cacheFile(url);
                    file.getParentFile().mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap == null) {
                        file.delete();
                    } else {
                        synchronized (cache) {
                            cache.put(url, bitmap);
                        }
                    }
                } catch (IOException e) {
                    bitmap = null;
                }
                listener.onImageLoaded(url, bitmap);
            }
        }.start();
    }

    private static File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }
}
