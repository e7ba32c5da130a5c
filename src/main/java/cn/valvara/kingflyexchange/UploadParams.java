package cn.valvara.kingflyexchange;

import android.app.Activity;
import android.os.Handler;

import java.io.File;

/**
 * 上传数据传输对象
 */
public final class UploadParams {

    /**
     * Plain holder filled once in the constructor. The activity is stored but has no getter.
     */
    private String name;
    private String type;
    private File file;
    private Handler handler;
    private Activity activity;
    
    /**
     * @param f 上传文件
     * @param n 文件名
     * @param t 上传类型(rz为认证照片)
     * @param h Handler
     * @param a Activity
     */
    public UploadParams(File f, String n, String t, Handler h, Activity a) {
        file = f;
        name = n;
        handler = h;
        type = t;
        activity = a;
    }

    public String getType() {
        return type;
    }

    public Handler getHandler() {
        return handler;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }
}
