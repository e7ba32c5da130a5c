/*
 * Fetches the URL from ExchangeConfig.getPsw on a background thread. Any reply starting with "OK"
 * sets isred to "1" in the "exc_red" preferences. Other replies and exceptions change nothing.
 */
package cn.valvara.kingflyexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 服务器红包状态读取
 */
final class RedStatusThread extends Thread {

    private final Context context;

    RedStatusThread(Context ctx) {
        context = ctx;
    }

    public final void run() {
        try {
            String url = ExchangeConfig.getPsw(context);
            String red = HttpUtil.request(url);
            if (red != null && red.startsWith("OK")) {
                // The pipe is escaped because split takes a regular expression. "OK|abc" gives
                // ["OK","abc"] and saves "abc", while a plain "OK" saves nothing but still sets
                // the flag.
                String[] parts = red.split("\\|");
                if (parts.length > 1 && parts[1].length() > 0) {
                    ExchangeConfig.saveSid(parts[1], context);
                }
                SharedPreferences fridPref = context.getSharedPreferences("exc_red", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = fridPref.edit();
                editor.putString("isred", "1");
                editor.commit();
            }
        } catch (Exception ex) {
            Log.e("exc", "err", ex);
        }
    }
}
