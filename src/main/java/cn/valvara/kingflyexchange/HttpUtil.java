/*
 * Sends GET requests to the SERVICE base address and returns each response body as UTF-8 text.
 * Both request overloads URL-encode their query values in UTF-8 and pass the full address to get.
 * get opens the connection, copies the body into memory in 1 KB chunks, and disconnects in its
 * finally block whether the read succeeds or throws.
 */
package cn.valvara.kingflyexchange;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 访问服务器的工具类
 */
final class HttpUtil {

    static final String SERVICE = "http://service.example/weixin/";

    /**
     * 读取用户的红包状态
     * @param usr 用户编号
     * @return OK|sid
     */
    static String request(String usr) throws IOException {
        // The user id is encoded, so characters such as '&' or spaces stay inside the Usr value
        // instead of splitting the query string.
        return get(SERVICE + "red.asp?Usr=" + URLEncoder.encode(usr, "UTF-8"));
    }

    /**
     * 版本检查,同时取得广告词
     * @param version 当前版本
     * @return json: result,message,adwords
     */
    static String request(String version, Context context) throws IOException {
        // The Usr parameter here is the value ExchangeConfig.getPsw gives for this context, sent
        // together with the encoded version.
        return get(SERVICE + "ver.asp?ver=" + URLEncoder.encode(version, "UTF-8")
                + "&Usr=" + URLEncoder.encode(ExchangeConfig.getPsw(context), "UTF-8"));
    }

    private static String get(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        // Both timeouts are 15 seconds, so an unreachable or silent server ends in an IOException
        // instead of blocking the calling thread.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 only at end of stream, and a short read writes just its n bytes.
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            is.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
