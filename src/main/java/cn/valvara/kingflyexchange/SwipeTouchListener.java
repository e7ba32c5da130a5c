/*
 * Turns horizontal drags on the first-run guide into page flips of the activity's guideFlipper and
 * keeps guideIndex (0 to 3) and the page dots in step. A drag of more than 50 pixels flips one
 * page per touch. A tap on the last page hides the guide and stores "first" = "1" in the "FI_exc"
 * preferences. Gesture state is split between swipeDistance here and touchDownX and guideIndex on
 * the activity.
 */
package cn.valvara.kingflyexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 轻触滑动切换指导页面
 */
final class SwipeTouchListener implements View.OnTouchListener {

    final MainActivity activity;
    /**
     * Signed drag distance of the current gesture, equal to start x minus current x; a positive
     * value is a drag to the left, toward the next page.
     */
    float swipeDistance;

    SwipeTouchListener(MainActivity act) {
        activity = act;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchDownX = event.getX();
                // Clearing the distance on a new press keeps an earlier swipe from making this
                // touch look like a long drag on release.
                swipeDistance = 0;
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap, meaning a move of less than 50 pixels either way, counts here. After
                // a flip, later move events are skipped, so the distance stays past 50 and a swipe
                // is never read as a tap.
                if (swipeDistance < 50 && swipeDistance > -50) {
                    // 如果是显示完第4页的情况后，不再显示
                    if (activity.guideIndex == 3) {
                        activity.guideLayout.setVisibility(View.GONE);
                        SharedPreferences pref = activity.getSharedPreferences("FI_exc", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("first", "1");
                        editor.commit();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A touchDownX of 0 means the gesture has already been used for a flip (or the
                // press was at x 0), so at most one flip happens per touch.
                if (activity.touchDownX != 0) {
                    swipeDistance = activity.touchDownX - event.getX();
                    // Example: pressing at x 300 and dragging to x 240 gives 60, which is over the
                    // threshold, so the next page is shown.
                    if (swipeDistance > 50) {
                        // 下一页
                        if (activity.guideIndex < 3) {
                            activity.guideFlipper.setInAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                                    R.anim.push_right_in));
                            activity.guideFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                                    R.anim.push_left_out));
                            activity.guideFlipper.showNext();
                            activity.guideIndex++;
                            MainActivity.selectGuideDot(activity, activity.guideIndex);
                            activity.touchDownX = 0; // 初始化偏移
                        } else {
                            // 已经到最后一页
                            activity.touchDownX = 0; // 初始化偏移
                            activity.guideIndex = 3;
                        }
                    } else if (swipeDistance < -50) {
                        // 上一页
                        if (activity.guideIndex > 0) {
                            activity.guideFlipper.setInAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                                    R.anim.push_left_in));
                            activity.guideFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                                    R.anim.push_right_out));
                            activity.guideFlipper.showPrevious();
                            activity.guideIndex--;
                            MainActivity.selectGuideDot(activity, activity.guideIndex);
                            activity.touchDownX = 0; // 初始化偏移
                        } else {
                            // 已经到了第一页
                            activity.touchDownX = 0; // 初始化偏移
                            activity.guideIndex = 0;
                        }
                    }
                }
                break;
        }
        // Returning true consumes every event, which keeps the later move and up events of the
        // gesture coming to this listener.
        return true;
    }
}
