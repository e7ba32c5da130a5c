package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import backend.BackendServer;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.valvara.kingflyexchange.wxapi.WXEntryActivity;

import java.io.FileOutputStream;

import m.framework.ui.widget.asyncview.AsyncImageView;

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
        shown.mediaObject = "文本";
        entry.onShowMessageFromWXReq(shown);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static Bitmap shown(AsyncImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void imageIsLoadedFromItsUrlThenFromTheCache() throws Exception {
        Host.phone();
        BackendServer server = Host.server();
        FileOutputStream out = new FileOutputStream(server.storedFile("pic.png"));
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        String url = "http://server.example/files/pic.png";

        AsyncImageView first = new AsyncImageView(RuntimeEnvironment.getApplication());
        first.setImageUrl(url, R.drawable.wel1);
        assertEquals(90, shown(first).getWidth());
        Host.waitFor(() -> shown(first).getWidth() == 30);

        AsyncImageView second = new AsyncImageView(RuntimeEnvironment.getApplication());
        second.setImageUrl(url, R.drawable.wel1);
        assertSame(shown(first), shown(second));
        assertEquals(1, server.requests.stream().filter(r -> r.equals(url)).count());

        second.setImageUrl(" null ", R.drawable.wel2);
        assertEquals(R.drawable.wel2, shadowOf(second.getDrawable()).getCreatedFromResId());
        server.stop();
    }
}
