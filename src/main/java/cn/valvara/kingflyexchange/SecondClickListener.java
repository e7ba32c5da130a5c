package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 关闭分享面板
 */
final class SecondClickListener implements View.OnClickListener {

    final MainActivity activity;

    SecondClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Closes the share panel opened by MainClickListener.
        MainActivity.hideSharePanel(activity);
    }
}
