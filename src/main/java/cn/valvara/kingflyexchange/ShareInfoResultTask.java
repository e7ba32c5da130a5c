/*
 * Runs on the activity's handler with the raw reply fetched by ShareInfoThread. It parses the
 * reply as JSON and, when result is "1", shows an update dialog with message. It then saves
 * adwords and refreshes the share info.
 */
package cn.valvara.kingflyexchange;

import android.util.Log;

import org.json.JSONObject;

/**
 * <b>说明：</b> 解析返回的json数据对象为JSONObject,从中取出result，message,adwords信息，result为1时显示message,保存adwords,刷新分享内容
 * 
 */
final class ShareInfoResultTask implements Runnable {
    final ShareInfoThread loader;
    private final String response;

    ShareInfoResultTask(ShareInfoThread loader, String s) {
        this.loader = loader;
        response = s;
    }

    @Override
    public final void run() {
        try {
            JSONObject o = new JSONObject(response);
            if (o.getString("result").equals("1")) {
                new UpdateChecker(loader.activity.getApplicationContext(), loader.activity)
                        .showUpdateDialog(o.getString("message"));
            }
            ExchangeConfig.saveRedInfo(o.getString("adwords"), loader.activity.getApplicationContext());
            loader.activity.refreshShareInfo();
        } catch (Exception ex) {
            Log.e("error", "err", ex);
        }
    }
}
