/*
 * Runs the page's setloimg JavaScript function in the activity's WebView by loading a javascript:
 * URL, passing the upload's type as a single-quoted string.
 */
package cn.valvara.kingflyexchange;

/**
 * 加载JavaScript代码,设置图片
 */
final class LoadImageScriptRunnable implements Runnable {

    final MainActivity activity;
    private final UploadParams params;

    LoadImageScriptRunnable(MainActivity act, UploadParams up) {
        activity = act;
        params = up;
    }

    public final void run() {
        String feedUrl = "javascript:setloimg('" + params.getType() + "')";
        activity.webView.loadUrl(feedUrl); // 加载到js中执行
    }
}
