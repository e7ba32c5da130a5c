package m.framework.ui.widget.asyncview;

/**
 * 替身(stand-in):显示网络图片的目标。
 */
public interface ImageTarget {
    String getUrl();
}
