/*
 * Feeds WebView load progress into the activity's progress bars and title text, and answers
 * geolocation prompts by granting location only to pages whose host matches the host of the
 * configured main URL.
 */
package cn.valvara.kingflyexchange;

import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ExchangeChromeClient extends WebChromeClient {
    final MainActivity activity;

    ExchangeChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The third argument is false, so the grant is not retained and each prompt is decided
        // again.
        callback.invoke(origin, isServiceOrigin(origin), false);
    }

    private boolean isServiceOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        // A new ExchangeConfig is built on every prompt, which also reads, or on first use creates
        // and saves, the user id embedded in the main URL.
        String serviceHost = Uri.parse(new ExchangeConfig(this.activity).mainUrl).getHost();
        return host != null && serviceHost != null && host.equalsIgnoreCase(serviceHost);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 100 the load is complete: both bars are hidden and progress is reset to 0 so the next
        // load starts from empty.
        if (newProgress >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.progressBar.setProgress(0);
            this.activity.titleProgressBar.setVisibility(View.GONE);
            this.activity.titleText.setText("附近交换");
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressBar.setProgress(newProgress);
            this.activity.titleProgressBar.setVisibility(View.VISIBLE);
            this.activity.titleText.setText("正在加载");
        }
    }
}
