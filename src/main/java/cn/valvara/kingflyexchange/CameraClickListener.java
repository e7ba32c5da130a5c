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
    	activity.hideSoftInput();//相机操作隐藏软键盘
        switch (view.getId()) {
        case 2131296268:
            activity.takePhoto();
            break;
        case 2131296269:
            activity.pickImageFromGallery();
            break;
        default:
            break;
        }
    }
}
