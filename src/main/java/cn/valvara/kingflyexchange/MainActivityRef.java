/*
 * A bridge object for page JavaScript. upimg records the requested upload type on the activity,
 * then posts ShowMenuRunnable to its handler, because bridge calls arrive off the main thread.
 */
package cn.valvara.kingflyexchange;

import android.webkit.JavascriptInterface;

/**
 * 持有主界面的引用
 * 
 */
final class MainActivityRef {
    final MainActivity activity;
    
    MainActivityRef(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    /**
     * 网页调用:选择上传图片的类型(rz为认证照片),弹出拍照菜单
     */
    @JavascriptInterface
    public void upimg(String type) {
        activity.uploadType = type;
        activity.handler.post(new ShowMenuRunnable(activity));
    }
}
