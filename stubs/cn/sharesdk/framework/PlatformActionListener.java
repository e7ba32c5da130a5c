package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 替身(stand-in):分享SDK的平台操作回调。
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
