/*
 * Hides the activity's share background view when run, so the hiding can be posted or scheduled
 * for later.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

final class HideRedRunnable implements Runnable {
    final MainActivity activity;

    HideRedRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.shareBackground.setVisibility(View.GONE);
    }
}
