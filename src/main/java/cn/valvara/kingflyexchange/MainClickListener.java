/*
 * Click listener that opens the share panel by calling MainActivity.showSharePanel for its
 * activity.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 显示分享面板
 */
final class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showSharePanel(activity);
    }
}
