/*
 * Closes the progress dialog and sets the updater's cancelled flag; ApkDownloader reads that flag
 * after each written chunk and stops there.
 */
package cn.valvara.kingflyexchange;

import android.content.DialogInterface;

/**
 * 取消按钮点击
 * @see cn.valvara.kingflyexchange.UpdateChecker
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker updater;

    CancelClickListener(UpdateChecker u) {
        updater = u;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        UpdateChecker.cancelDownload(updater);
    }
}
