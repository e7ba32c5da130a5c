/*
 * A click handler that sets the activity's autoPlay flag to true and then reloads the page
 * currently shown in the WebView.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 主界面---webView刷新数据
 * 
 * 
 */
final class RefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    RefreshClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    /**
     * 主界面---webView刷新数据
     */
    @Override
    public final void onClick(View view) {
        activity.autoPlay = true;
        activity.webView.reload();
    }
}
