package m.framework.utils;

import android.content.Context;

/**
 * 替身(stand-in):图片框架的应用信息。
 */
public class AppInfo {

    private final Context context;

    public AppInfo(Context context) {
        this.context = context;
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
