package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

/**
 * 替身(stand-in):分享SDK的入口。每个平台名对应一个 Platform,不连接任何分享服务。
 */
public final class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    public static void initSDK(Context context) {
        // 替身无需初始化
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform();
            platforms.put(name, platform);
        }
        return platform;
    }
}
