/*
 * Click listener with an empty handler; a view using it takes clicks, but nothing happens.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final MainActivity activity;

    NoOpClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
    }
}
