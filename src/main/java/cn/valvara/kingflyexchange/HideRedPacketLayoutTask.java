/*
 * A Runnable that hides the activity's redPacketLayout by setting it GONE, so the hiding can be
 * posted to a handler and run later.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 隐藏分享层
 * 
 */
final class HideRedPacketLayoutTask implements Runnable {
    
    final MainActivity activity;

    HideRedPacketLayoutTask(MainActivity mainactivity) {
        activity = mainactivity;
    }
    
    @Override
    public final void run() {
        activity.redPacketLayout.setVisibility(View.GONE);
    }
}
