/*
 * Tests WXEntryActivity's handling of incoming messages, and AsyncImageView with BitmapLoader
 * fetching images over HTTP from BackendServer. A get-message request starts MainActivity. A
 * show-message request toasts the extInfo of a WXAppExtendObject and ignores any other media
 * object. The image tests cover the placeholder, the download, the shared cache, a " null " URL,
 * and a late download for an earlier URL.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import backend.BackendServer;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.valvara.kingflyexchange.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import m.framework.ui.widget.asyncview.AsyncImageView;
import m.framework.ui.widget.asyncview.BitmapLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatAndImageViewTest {

    @Test
    public void weChatMessagesLaunchTheAppAndShowTheAttachedInfo() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        WXMediaMessage shown = new WXMediaMessage();
        WXAppExtendObject info = new WXAppExtendObject();
        info.extInfo = "来自好友的交换";
        shown.mediaObject = info;
        entry.onShowMessageFromWXReq(shown);
        assertEquals("来自好友的交换", ShadowToast.getTextOfLatestToast());
        // A media object that is not a WXAppExtendObject shows nothing, so the count stays at the
        // one earlier toast.
        shown.mediaObject = "文本";
        entry.onShowMessageFromWXReq(shown);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static Bitmap shown(AsyncImageView view) {
        // This expects the view's drawable to be a BitmapDrawable, for the placeholder as well as
        // for the loaded image.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Stores a PNG of the given width and height 20 under name on the server and returns the URL
     * the server serves it at.
     */
    private static String picture(BackendServer server, String name, int width) throws Exception {
        FileOutputStream out = new FileOutputStream(server.storedFile(name));
        Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return "http://server.example/files/" + name;
    }

    @Test
    public void imageIsLoadedFromItsUrlThenFromTheCache() throws Exception {
        Host.phone();
        BackendServer server = Host.server();
        String url = picture(server, "pic.png", 30);

        // 首次运行:缓存目录及其上级目录都还没有
        Field cacheDir = AsyncImageView.class.getDeclaredField("cacheDir");
        cacheDir.setAccessible(true);
        // With the static field cleared, the next view's constructor has to set the directory
        // again and create it, and the isDirectory check then confirms that.
        cacheDir.set(null, null);
        AsyncImageView first = new AsyncImageView(RuntimeEnvironment.getApplication());
        assertTrue(new File((String) cacheDir.get(null)).isDirectory());
        first.setImageUrl(url, R.drawable.wel1);
        // Right after setImageUrl the view shows a bitmap 90 wide, not the download's 30, so the
        // picture arrives later through the main looper.
        assertEquals(90, shown(first).getWidth());
        Host.waitFor(() -> shown(first).getWidth() == 30);

        AsyncImageView second = new AsyncImageView(RuntimeEnvironment.getApplication());
        second.setImageUrl(url, R.drawable.wel1);
        // The second view gets the very same Bitmap from the cache at once, and the server was
        // asked for the URL only once.
        assertSame(shown(first), shown(second));
        assertEquals(1, server.requests.stream().filter(r -> r.equals(url)).count());

        // A URL of " null " is treated as no image, so the given placeholder wel2 is shown.
        second.setImageUrl(" null ", R.drawable.wel2);
        assertEquals(R.drawable.wel2, shadowOf(second.getDrawable()).getCreatedFromResId());
        server.stop();
    }

    @Test
    public void aLateImageOfTheViewsEarlierUrlLeavesTheCurrentImage() throws Exception {
        Host.phone();
        BackendServer server = Host.server();
        String earlier = picture(server, "earlier.png", 40);
        String current = picture(server, "current.png", 30);
        AsyncImageView view = new AsyncImageView(RuntimeEnvironment.getApplication());
        view.setImageUrl(current, R.drawable.wel1);
        Host.waitFor(() -> shown(view).getWidth() == 30);

        // The earlier URL starts a download. Switching back to current shows its cached 30-wide
        // bitmap at once.
        view.setImageUrl(earlier, R.drawable.wel1);
        view.setImageUrl(current, R.drawable.wel1);
        Bitmap shownNow = shown(view);
        // 等旧地址的图片下载完并送到主线程
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(20);
        }
        // Running the posted task caches the earlier image, yet the view keeps the bitmap of its
        // current URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(BitmapLoader.getCached(earlier) != null);
        assertSame(shownNow, shown(view));
        server.stop();
    }
}
