package cn.valvara.kingflyexchange;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ExchangeWebViewClient extends WebViewClient {
    final MainActivity activity;

    private ExchangeWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Package-visible entry point; the byte argument is ignored.
    ExchangeWebViewClient(MainActivity mainActivity, byte marker) {
        this(mainActivity);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        if (this.activity.autoPlay) {
            this.activity.webView.setVisibility(0);
            this.activity.cameraLayout.setVisibility(8);
        }
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.activity.autoPlay) {
            this.activity.webView.setVisibility(8);
            this.activity.cameraLayout.setVisibility(8);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity.autoPlay = false;
        this.activity.cameraLayout.setVisibility(0);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
