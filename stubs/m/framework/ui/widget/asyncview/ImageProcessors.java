package m.framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * 替身(stand-in):图片处理器,DEFAULT 原样返回图片。
 */
public final class ImageProcessors {

    public static final ImageProcessor DEFAULT = new ImageProcessor() {
        public Bitmap process(ImageTarget target, Bitmap bitmap, String url) {
            return bitmap;
        }
    };
}
