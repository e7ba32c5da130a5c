/*
 * A background thread that requests share info with HttpUtil.request("1.002", ...). For a non-null
 * reply it posts a ShareInfoResultTask to the activity's handler, so parsing and UI work happen
 * there; exceptions are only logged.
 */
package cn.valvara.kingflyexchange;

import android.util.Log;

/**
 * <b>说明：</b> 后台请求分享信息和广告词
 * 
 */
final class ShareInfoThread extends Thread {
    
    final MainActivity activity;

    ShareInfoThread(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * <b>说明：</b> 获得分享信息以及最新的广告词
     */
    @Override
    public final void run() {
        try {
            String rs_value = HttpUtil.request("1.002", activity.getApplicationContext());
            //返回数据不为空
            if (rs_value != null) {
                activity.handler.post(new ShareInfoResultTask(this, rs_value));
            }
        } catch (Exception ex) {
            Log.e("error", "err", ex);
        }
    }
}
