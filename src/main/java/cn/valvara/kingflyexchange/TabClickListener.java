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
    	activity.autoFormate = true;//是否自动播放
        switch (v.getId()) {
        case 2131296311:
        	MainActivity.selectLevel(activity, 1);
        	activity.webView.loadUrl(activity.helper.mapUrl);
    	break;
    	case 2131296313:
    	    MainActivity.selectLevel(activity, 2);
            activity.webView.loadUrl(activity.helper.matchUrl);
	    break;
    	case 2131296315:
    	    MainActivity.selectLevel(activity, 3);
            activity.webView.loadUrl(activity.helper.mainUrl);
	    break;
    	case 2131296316:
    	    MainActivity.selectLevel(activity, 4);
            activity.webView.loadUrl(activity.helper.userUrl);
	    break;
    	case 2131296318:
    	    MainActivity.selectLevel(activity, 5);
            activity.webView.loadUrl(activity.helper.coinUrl);
	    break;
        default:
    	break;
        }
    }
}
