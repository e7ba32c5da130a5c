/*
 * Drives a launched MainActivity through the guide swipes, the five bottom tabs, the new-exchange
 * button, page progress and errors, and geolocation prompts. Touch events go straight to
 * guideFlipper. Page loads are read back as the WebView shadow's last loaded URL, and the
 * WebView's chrome and view clients are called directly. Drawables are told apart by the resource
 * id they were created from.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Host.launch().get();
    }

    private void touch(int action, float x) {
        // Each event has one pointer at y=100 with zero times and meta state; only the action and
        // x change.
        activity.guideFlipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    /**
     * A swipe is a down at from, a single move to to, and an up at to, so the flipper sees only
     * the horizontal distance.
     */
    private void swipe(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    private static int resourceOf(View view) {
        // Backgrounds are compared by source resource id, because two drawables made from one
        // resource are not equal objects.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void guideTurnsPagesBySwipeAndIsGoneAfterTheLastPage() {
        // A 20-pixel move left keeps page 0, while a 100-pixel move left (300 to 200) turns to
        // page 1 and a 100-pixel move right turns back.
        swipe(300, 280);
        assertEquals(0, activity.guideFlipper.getDisplayedChild());
        swipe(300, 200);
        assertEquals(1, activity.guideFlipper.getDisplayedChild());
        // On page 1 the indicator images swap: img2 takes sel1 and img1 takes sel2.
        assertEquals(R.drawable.sh_wel_sel1, resourceOf(activity.findViewById(R.id.sh_wel_img2)));
        assertEquals(R.drawable.sh_wel_sel2, resourceOf(activity.findViewById(R.id.sh_wel_img1)));
        swipe(200, 300);
        assertEquals(0, activity.guideFlipper.getDisplayedChild());
        assertEquals(R.drawable.sh_wel_sel1, resourceOf(activity.findViewById(R.id.sh_wel_img1)));

        // A tap without movement on page 0 leaves the guide up. After three swipes reach page 3,
        // the last of the four, the same tap hides it.
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertEquals(View.VISIBLE, activity.guideLayout.getVisibility());
        for (int i = 0; i < 3; i++) {
            swipe(300, 200);
        }
        assertEquals(3, activity.guideFlipper.getDisplayedChild());
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertEquals(View.GONE, activity.guideLayout.getVisibility());
        // A fresh launch also starts with the guide hidden, so the dismissal carries over to later
        // launches.
        assertEquals(View.GONE, Host.launch().get().guideLayout.getVisibility());
    }

    @Test
    public void eachTabLoadsItsPageAndHighlightsItsImage() {
        // The expected URLs come from the activity's own ExchangeConfig, so the test checks which
        // tab loads which URL, not the URL text.
        ExchangeConfig config = activity.helper;
        int[] tabs = {R.id.ubl1, R.id.ubl2, R.id.ubl3, R.id.ubl4, R.id.ubl5};
        String[] urls = {config.mapUrl, config.matchUrl, config.mainUrl, config.userUrl, config.coinUrl};
        // The third tab has no image to toggle; it is marked 0 here and skipped in the inner loop.
        int[] images = {R.id.ub1, R.id.ub2, 0, R.id.ub4, R.id.ub5};
        int[] on = {R.drawable.exc_main_1, R.drawable.exc_main_2, 0, R.drawable.exc_main_3, R.drawable.exc_main_4};
        int[] off = {R.drawable.exc_main_1b, R.drawable.exc_main_2b, 0, R.drawable.exc_main_3b, R.drawable.exc_main_4b};
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            assertEquals(urls[t], shadowOf(activity.webView).getLastLoadedUrl());
            // currentLevel is the 1-based tab number, e.g. clicking ubl3 gives 3.
            assertEquals(t + 1, activity.currentLevel);
            for (int i = 0; i < images.length; i++) {
                if (images[i] != 0) {
                    // Only the clicked tab shows its on drawable. After ubl4 (t=3), ub4 shows
                    // exc_main_3 and ub1, ub2 and ub5 show their b drawables.
                    assertEquals(i == t ? on[i] : off[i], resourceOf(activity.findViewById(images[i])));
                }
            }
        }
    }

    @Test
    public void newExchangeOpensTheListOnTheMatchTabAndTheFormElsewhere() {
        // Before any tab is clicked the button opens newExUrl; after ubl2 it opens newExListUrl.
        activity.findViewById(R.id.exc_main_upbtn).performClick();
        assertEquals(activity.helper.newExUrl, shadowOf(activity.webView).getLastLoadedUrl());
        activity.findViewById(R.id.ubl2).performClick();
        activity.findViewById(R.id.exc_main_upbtn).performClick();
        assertEquals(activity.helper.newExListUrl, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void loadingShowsTheBarsAndAnErrorOffersAReload() {
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // Below 100 the page and title bars show and the title switches to the loading text; at
        // 100 both bars hide and the title returns.
        chrome.onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.titleProgressBar.getVisibility());
        assertEquals("正在加载", activity.titleText.getText().toString());
        chrome.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.titleProgressBar.getVisibility());
        assertEquals("附近交换", activity.titleText.getText().toString());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        String url = activity.helper.mainUrl;
        client.onPageStarted(activity.webView, url, null);
        // The web view is hidden as soon as a page starts. An error reported before the page
        // finishes keeps it hidden and shows errorLayout instead.
        assertEquals(View.GONE, activity.webView.getVisibility());
        client.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(activity.webView, url);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());

        // Tapping errorLayout reloads once. A following load that reports no error shows the web
        // view and hides errorLayout again.
        activity.errorLayout.performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        client.onPageStarted(activity.webView, url, null);
        client.onPageFinished(activity.webView, url);
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
    }

    @Test
    public void locationIsGrantedToTheServiceOnly() {
        // Each allow value is collected in order, and retain must be false on every call.
        final List<Boolean> answers = new ArrayList<Boolean>();
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            public void invoke(String origin, boolean allow, boolean retain) {
                answers.add(allow);
                assertFalse(retain);
            }
        };
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // The service origin is allowed, while another host and a null origin are refused, giving
        // true, false, false in that order.
        chrome.onGeolocationPermissionsShowPrompt("http://service.example/", callback);
        chrome.onGeolocationPermissionsShowPrompt("http://other.example/", callback);
        chrome.onGeolocationPermissionsShowPrompt(null, callback);
        assertEquals(List.of(true, false, false), answers);
    }
}
