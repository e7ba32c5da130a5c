package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 发送信息点击事件
 */
final class SecondClickListener implements View.OnClickListener {

    final MainActivity activity;

    SecondClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        MainActivity.hideSharePanel(activity);
    }
}
