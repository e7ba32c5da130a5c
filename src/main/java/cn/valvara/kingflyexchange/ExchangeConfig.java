/*
 * Holds the service endpoint URLs and keeps small per-install values in SharedPreferences: a
 * session id and a generated user id under "ExChange_id", and tip, thank, how and more texts plus
 * an accumulated content list under "exc_red". The main URL embeds the user id from getPsw, so
 * building a config can create and save that id on first use. Static pendingContent is staged by
 * setPendingContent and merged into the stored content list by appendPendingContent, which then
 * clears it.
 */
package cn.valvara.kingflyexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class ExchangeConfig {
    public static boolean loaded = false;
    public static String pendingContent = null;
    private Context context;
    public String coinUrl;
    public String mainUrl;
    public String mapUrl;
    public String matchUrl;
    public String newExListUrl;
    public String newExUrl;
    public String userUrl;

    public static void setPendingContent(String content) {
        pendingContent = content;
    }

    public static String getSid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ExChange_id", 0);
        // Returns an empty string when no sid has been saved.
        return sp.getString("sid", "");
    }

    public static void saveSid(String sid, Context context) {
        SharedPreferences sp = context.getSharedPreferences("ExChange_id", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sid", sid);
        editor.commit();
    }

    public ExchangeConfig(Context envContext) {
        this.context = envContext;
        this.mainUrl = "http://service.example/weixin/main.asp?Usr=" + getPsw(this.context) + "&tp=AD";
        this.newExUrl = "http://service.example/weixin/xnewex.asp";
        this.newExListUrl = "http://service.example/weixin/xjnewex.asp";
        this.mapUrl = "http://service.example/weixin/xmap.asp";
        this.matchUrl = "http://service.example/weixin/xmatch.asp";
        this.userUrl = "http://service.example/weixin/xuser.asp";
        this.coinUrl = "http://service.example/weixin/xqb.asp";
    }

    public static String getPsw(Context applicationContext) {
        String id;
        SharedPreferences sp = applicationContext.getSharedPreferences("ExChange_id", 0);
        // Null means no id exists yet; once saved, later calls return it unchanged.
        String id2 = sp.getString("psw", null);
        if (id2 == null) {
            // A UUID without dashes has 32 hex characters; keeping the first 16 matches the
            // 16-character Android ID it stands in for.
            String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String m_szAndroidID = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
            // Only a 16-character Android ID is used; any other length takes the random fallback,
            // so the id is always the fixed prefix plus 16 characters.
            if (m_szAndroidID.length() == 16) {
                id = "oER999999999" + m_szAndroidID;
            } else {
                id = "oER999999999" + uuid;
            }
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("psw", id);
            editor.commit();
            return id;
        }
        return id2;
    }

    public static void saveRedInfo(String info, Context context) {
        // The limit -1 keeps trailing empty fields, so "a^^b^^^^d" gives [a, b, "", d]; at least
        // four fields are needed for the reads below, and any fifth or later field is ignored.
        String[] dot = info.split("\\^\\^", -1);
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("tip", dot[0]);
        editor.putString("thank", dot[1]);
        editor.putString("how", dot[2]);
        editor.putString("more", dot[3]);
        editor.commit();
    }

    public static String getTip(Context context) {
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        return sp.getString("tip", "");
    }

    public static String getHow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        return sp.getString("how", "");
    }

    public static String getMore(Context context) {
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        return sp.getString("more", "");
    }

    public static void fetchRedIfMissing(Context context) {
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        String more = sp.getString("isred", "");
        // An empty or absent isred flag starts a RedStatusThread; this method does not write the
        // flag, so each call starts a thread until the flag is stored.
        if (more.length() == 0) {
            new RedStatusThread(context).start();
        }
    }

    public static String getContent(Context context) {
        SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
        return sp.getString("content", "");
    }

    public static void appendPendingContent(Context context) {
        if (pendingContent != null) {
            if (pendingContent.length() > 0) {
                String tmp = getContent(context);
                // Entries are stored each followed by ###, and the ### prefix lets the first entry
                // match too: with "a###b###" stored and "b" pending, "###a###b###" contains
                // "###b###", so nothing is written and duplicates are avoided.
                if (("###" + tmp).indexOf("###" + pendingContent + "###") == -1) {
                    SharedPreferences sp = context.getSharedPreferences("exc_red", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("content", tmp + pendingContent + "###");
                    editor.commit();
                }
            }
        }
        // Cleared whether or not anything was appended, so a staged value is consumed by a single
        // call.
        pendingContent = null;
    }
}
