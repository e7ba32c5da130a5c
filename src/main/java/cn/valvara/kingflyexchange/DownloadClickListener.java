/*
 * Positive button of the update prompt: it closes the prompt, then opens the progress dialog,
 * which also starts the download thread.
 */
package cn.valvara.kingflyexchange;

import android.content.DialogInterface;

/**
 * 下载按钮点击
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker updater;

    DownloadClickListener(UpdateChecker u) {
        updater = u;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        UpdateChecker.showDownloadDialog(updater);
    }
}
