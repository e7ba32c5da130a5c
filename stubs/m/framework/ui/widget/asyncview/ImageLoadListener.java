package m.framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * 替身(stand-in):图片加载完成的回调,失败时 bitmap 为 null。
 */
public interface ImageLoadListener {
    void onImageLoaded(String url, Bitmap bitmap);
}
