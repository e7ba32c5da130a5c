/*
 * Switches the activity between the WebView and its error layout as pages load. While autoPlay is
 * set, the WebView is hidden when a load starts and shown when it finishes. A load error clears
 * autoPlay and shows the error layout, so later page events stop toggling visibility until
 * autoPlay is set again.
 */
package cn.valvara.kingflyexchange;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ExchangeWebViewClient extends WebViewClient {
    final MainActivity activity;

    ExchangeWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (this.activity.autoPlay) {
            this.activity.webView.setVisibility(View.VISIBLE);
            this.activity.errorLayout.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.activity.autoPlay) {
            this.activity.webView.setVisibility(View.GONE);
            this.activity.errorLayout.setVisibility(View.GONE);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // autoPlay is cleared first so the onPageFinished that still follows an error does not
        // hide the error layout again.
        this.activity.autoPlay = false;
        this.activity.errorLayout.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
