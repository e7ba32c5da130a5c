/*
 * Switches tabs. Each of the five ids ubl1 to ubl5 selects level 1 to 5 through
 * MainActivity.selectLevel and then loads the matching helper URL into the WebView, after autoPlay
 * has been set to true.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 按钮绑定
 * homeBtn,myBtn,....
 * 
 */
final class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }


    /**
     * 按钮绑定
     * homeBtn,myBtn,....
     */
    @Override
    public final void onClick(View v) {
    	activity.autoPlay = true;//是否自动播放
        switch (v.getId()) {
        case R.id.ubl1:
        	// The level chosen here is what NewExchangeClickListener checks; level 2 pairs with
        	// matchUrl.
        	MainActivity.selectLevel(activity, 1);
        	activity.webView.loadUrl(activity.helper.mapUrl);
    	break;
    	case R.id.ubl2:
    	    MainActivity.selectLevel(activity, 2);
            activity.webView.loadUrl(activity.helper.matchUrl);
	    break;
    	case R.id.ubl3:
    	    MainActivity.selectLevel(activity, 3);
            activity.webView.loadUrl(activity.helper.mainUrl);
	    break;
    	case R.id.ubl4:
    	    MainActivity.selectLevel(activity, 4);
            activity.webView.loadUrl(activity.helper.userUrl);
	    break;
    	case R.id.ubl5:
    	    MainActivity.selectLevel(activity, 5);
            activity.webView.loadUrl(activity.helper.coinUrl);
	    break;
        default:
    	break;
        }
    }
}
