package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 替身(stand-in):分享SDK的一个分享平台。share 保存所给的分享内容,
 * 并像分享完成时一样通知监听者。
 */
public class Platform {

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    /** 最近一次分享的内容 */
    public ShareParams shared;

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /**
     * In this stub, share sends nothing and at once calls onComplete with an empty result on the
     * caller's thread; in ShareSDK the share runs asynchronously and may end in onError or
     * onCancel.
     */
    public void share(ShareParams params) {
        shared = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** 分享内容 */
    public static class ShareParams {

        public final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setShareType(int type) {
            values.put("shareType", type);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImagePath(String path) {
            values.put("imagePath", path);
        }

        public void setImageUrl(String url) {
            values.put("imageUrl", url);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String url) {
            values.put("titleUrl", url);
        }

        public void setComment(String comment) {
            values.put("comment", comment);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String url) {
            values.put("siteUrl", url);
        }
    }
}
