package cn.valvara.kingflyexchange;

final class HideRedRunnable implements Runnable {
    final MainActivity activity;

    HideRedRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.shareBackground.setVisibility(8);
    }
}
