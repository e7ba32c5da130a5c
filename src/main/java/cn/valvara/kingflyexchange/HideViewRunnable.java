/*
 * Sets the activity's menuLayout to GONE, so it is hidden and takes no layout space.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

final class HideViewRunnable implements Runnable {

    final MainActivity activity;

    HideViewRunnable(MainActivity act) {
        activity = act;
    }

    public final void run() {
        activity.menuLayout.setVisibility(View.GONE);
    }
}
