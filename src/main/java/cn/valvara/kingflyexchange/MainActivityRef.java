package cn.valvara.kingflyexchange;

/**
 * 持有主界面的引用
 * 
 */
final class MainActivityRef {
    final MainActivity activity;
    
    MainActivityRef(MainActivity mainactivity1) {
        activity = mainactivity1;
    }
}
