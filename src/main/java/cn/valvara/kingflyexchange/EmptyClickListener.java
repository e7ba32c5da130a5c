/*
 * Click listener whose handler does nothing, so clicks on the view it is set on have no effect.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 空点击事件
 */
final class EmptyClickListener implements View.OnClickListener {

    final MainActivity activity;

    EmptyClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
