/*
 * Handles clicks on the two photo-menu buttons: it first hides the menu through
 * MainActivity.hideMenu, then starts either photo capture or gallery selection, depending on the
 * clicked view's id.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

/**
 * 对相机的控制！
 * 启动相机和启动相册
 * 
 * 
 */
final class CameraClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view) {
    	MainActivity.hideMenu(activity);//相机操作前隐藏菜单
        switch (view.getId()) {
        case R.id.exc_glay_b1:
            activity.takePhoto();
            break;
        case R.id.exc_glay_b2:
            activity.selectPhotoFromGallery();
            break;
        default:
            break;
        }
    }
}
