/*
 * Launches MainActivity twice and checks the main page URL, built from SERVICE, the user id and
 * tp=AD. The first launch must also show the guide with four pages. The second launch must load
 * the same URL, so the user id stays the same between launches.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchLoadsTheUsersMainPageAndShowsTheGuide() {
        MainActivity first = Host.launch().get();
        String mainUrl = "http://service.example/weixin/main.asp?Usr=oER999999999" + Host.ANDROID_ID + "&tp=AD";
        assertEquals(mainUrl, shadowOf(first.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, first.guideLayout.getVisibility());
        assertEquals(4, first.guideFlipper.getChildCount());

        MainActivity second = Host.launch().get();
        assertEquals(mainUrl, shadowOf(second.webView).getLastLoadedUrl());
    }
}
