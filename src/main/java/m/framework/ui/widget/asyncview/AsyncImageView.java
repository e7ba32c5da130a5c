/*
 * An ImageView that loads its bitmap from a URL through BitmapLoader. setImageUrl shows a cached
 * bitmap at once, or shows a placeholder and starts a load. onImageLoaded passes the result
 * through an ImageProcessor and posts it to MainHandler after a random delay. handleMessage
 * applies the result only while the view's url still matches. The cache directory is worked out
 * once and shared by every instance through a static field.
 */
package m.framework.ui.widget.asyncview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import m.framework.utils.AppInfo;
import m.framework.utils.MainHandler;

/**
 * 混合了网络图片异步加载功能的ImageView
 * 
 */
public class AsyncImageView extends ImageView implements Handler.Callback, ImageTarget, ImageLoadListener {

    /**
     * Shared by all instances; it supplies the 0 to 299 ms delay used in onImageLoaded.
     */
    private static final Random random = new Random();
    /** 图片缓存路径 */
    private static String cacheDir;
    /** 默认占位 */
    private static Bitmap placeholderBitmap;
    /** 默认的图片处理器 */
    private ImageProcessor processor;
    /** 当前的图片下载地址 */
    private String url;
    /** 图片未下载成功时，显示的默认加载占位图片 */
    private int defaultResId;

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AsyncImageView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        MainHandler.prepare();
        // Only the first instance computes the directory; later instances reuse the static value,
        // so a later change in storage state does not move the cache.
        if (TextUtils.isEmpty(cacheDir)) {
            String dir = null;
            Context context = getContext();
            // 如果没有挂载外部存储，则放置到内部存储空间

            String dir2 = context.getFilesDir().getAbsolutePath() + "/mFramework/cache/";

            AppInfo info = new AppInfo(context);

            // With external storage mounted, the path is the storage root plus /mFramework/<app
            // name>/cache/. Otherwise it is the app's files directory plus /mFramework/cache/.
            // Both then get images/ appended.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // 图片缓存路径组成 ：sd卡根路径 + "mFramework"目录名 + 应用名称的目录名 + "cache"目录名 +
                // images目录名（方便统一管理目录结构）
                dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mFramework/"
                        + info.getAppName() + "/cache/";
            } else {
                dir = dir2;
            }
            // The literal is never empty, so images/ is always appended.
            if (!TextUtils.isEmpty("images")) {
                dir = dir + "images" + "/";
            }
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            cacheDir = dir;
        }
        BitmapLoader.setCacheDir(cacheDir);
        
        /** 设置默认的图片处理器 */
        processor = ImageProcessors.DEFAULT;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    /**
     * 下载图片
     * 
     * @param url
     * @param defaultResId
     */
    public final void setImageUrl(String url, int defaultResId) {
        this.url = url;
        this.defaultResId = defaultResId;

        // A null, whitespace-only or "null" URL in any letter case counts as blank and shows
        // defaultResId without loading; " NULL ", for example, is blank.
        boolean isBlankUrl = (url == null || url.trim().length() <= 0
                || "null".equals(url.trim().toLowerCase(Locale.getDefault())));

        if (isBlankUrl) {
            setImageResource(defaultResId);
        } else {
            // A cached bitmap is used only if it has not been recycled. Otherwise a placeholder
            // may be shown and BitmapLoader.load starts a download.
            Bitmap cacheBitmap = BitmapLoader.getCached(url);
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                setImageBitmap(cacheBitmap);
            } else {
                // With a defaultResId of zero or less, no placeholder is set, so the view keeps
                // its previous image until the load result arrives.
                if (defaultResId > 0) {
                    switch (defaultResId) {
                    case android.R.color.transparent:
                        // The transparent placeholder is decoded once and kept in a static field
                        // for all instances; any other id is decoded again on each call.
                        if (placeholderBitmap == null) {
                            placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                                    android.R.color.transparent);
                        }
                        cacheBitmap = placeholderBitmap;
                        break;
                    default:
                        cacheBitmap = BitmapFactory.decodeResource(getResources(), defaultResId);
                    }
                    setImageBitmap(cacheBitmap);
                }

                /* 根据URL开始下载图片 */
                BitmapLoader.load(url, this);
            }
        }
    }

    /**
     * 图片加载完成后，经图片处理器处理，再发送到主线程显示
     * 
     * @param url
     * @param bitmap
     */
    @Override
    public final void onImageLoaded(String url, Bitmap bitmap) {
        Bitmap temp = bitmap;

        if (processor != null) {
            temp = processor.process(this, bitmap, url);
        }

        // The url and bitmap travel together in msg.obj so handleMessage can check whether the
        // view still wants this url.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new Object[] { url, temp };
        // 延迟一个随机时间，避免过于集中的刷新UI
        MainHandler.sendDelayed(msg, random.nextInt(300), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            Object tempUrl = ((Object[]) msg.obj)[0];
            Object bitmap = ((Object[]) msg.obj)[1];
            // Results for an earlier setImageUrl call are dropped, so a reused view does not show
            // a stale image.
            boolean current = tempUrl != null && tempUrl.equals(url);
            // A null bitmap for the current url falls back to defaultResId.
            if (bitmap != null && current) {
                setImageBitmap((Bitmap) bitmap);
            } else if (current) {
                /* 如果下载图片失败，则设置初始化显示图片 */
                setImageResource(defaultResId);
            }
        }
        return false;
    }
}
