/*
 * A Runnable that passes an upload result string to the page's JavaScript by loading a javascript:
 * URL into the activity's WebView.
 */
package cn.valvara.kingflyexchange;

/**
 * 将网络返回的图片信息异步传给网页
 */
final class ImageResultTask implements Runnable {
    private final String _imgStr;
    private final UploadParams _request;
    final MainActivity activity;

    ImageResultTask(MainActivity mainactivity, UploadParams request, String s) {
        activity = mainactivity;
        _request = request;
        _imgStr = s;
    }
    
    @Override
    public final void run() {
        // For type "rz", the whole result goes to setimg. For any other type, setimimg gets the
        // type plus, for a reply such as "OK|abc", the text after the first bar ("abc"); otherwise
        // its second argument is left empty.
        if(_request.getType().equals("rz")){
            activity.webView.loadUrl("javascript:setimg("+_imgStr+")");
        }else{
            if(_imgStr.indexOf("OK|") != -1){
                final String[] results = _imgStr.split("\\|");
                if(results.length > 1){
                    activity.webView.loadUrl("javascript:setimimg("+_request.getType()+","+results[1]+")");
                }else{
                    activity.webView.loadUrl("javascript:setimimg("+_request.getType()+",)");
                }
            }else{
                activity.webView.loadUrl("javascript:setimimg("+_request.getType()+",)");
            }
        }
    }
}
