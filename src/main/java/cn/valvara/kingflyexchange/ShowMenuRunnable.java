/*
 * Makes the activity's menuLayout visible and starts the in2 animation on it. As a Runnable it can
 * be posted to run later on the thread that owns the activity's views.
 */
package cn.valvara.kingflyexchange;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 显示拍照菜单
 */
final class ShowMenuRunnable implements Runnable {

    final MainActivity activity;

    ShowMenuRunnable(MainActivity act) {
        activity = act;
    }

    public final void run() {
        activity.menuLayout.setVisibility(View.VISIBLE);
        activity.menuLayout.startAnimation(AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.in2));
    }
}
