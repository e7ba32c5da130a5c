/*
 * A click handler that makes the activity's redPacketLayout visible. HideRedPacketLayoutTask and
 * the share_cen button hide it again.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 显示分享层
 * 
 * 
 */
final class ShowRedPacketLayoutListener implements View.OnClickListener {
    final MainActivity activity;
    
    ShowRedPacketLayoutListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    /**
     * 显示分享层
     */
    @Override
    public final void onClick(View v) {
        activity.redPacketLayout.setVisibility(View.VISIBLE);
    }
}
