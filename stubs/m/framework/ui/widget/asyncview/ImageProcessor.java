package m.framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * 替身(stand-in):显示前对加载的图片的处理。
 */
public interface ImageProcessor {
    Bitmap process(ImageTarget target, Bitmap bitmap, String url);
}
