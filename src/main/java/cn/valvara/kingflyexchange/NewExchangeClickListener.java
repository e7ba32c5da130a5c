/*
 * A click handler that sets autoPlay and loads a new-exchange page. When currentLevel is 2, the
 * level TabClickListener sets for matchUrl, it loads newExListUrl instead of newExUrl.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 主界面---新建交易
 * 
 * 
 */
final class NewExchangeClickListener implements View.OnClickListener {
    final MainActivity activity;

    NewExchangeClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view) {
        activity.autoPlay = true;
        if(activity.currentLevel == 2){
        	activity.webView.loadUrl(activity.helper.newExListUrl);
        }else{
        	activity.webView.loadUrl(activity.helper.newExUrl);
        }
    }
}
