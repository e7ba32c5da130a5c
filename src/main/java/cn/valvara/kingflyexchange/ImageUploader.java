/*
 * Uploads one local file by HTTP POST as a single multipart/form-data part named "file" and
 * returns the server's reply text. uploadImage and uploadCertificate run the same steps against
 * different endpoints and record progress in different preference files. Both return "timeout"
 * when they skip the upload, fail while streaming the file, or fail while closing streams. The
 * static sentBytes counter is shared by both methods.
 */
package cn.valvara.kingflyexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传图片
 */
public final class ImageUploader {

    /**
     * Multipart pieces: the boundary goes into the Content-Type header and, prefixed with "--",
     * opens the part. The closing delimiter also adds "--" after it, so header and body must use
     * the same value.
     */
    static String contentType = "multipart/form-data";
    static String boundaryPrefix = "--";
    static String boundary = "****************fD4fH3gL0hK7aI6";
    /**
     * Platform line separator; it is used for every line break in the multipart body and appended
     * to each line of the reply.
     */
    static String lineSeparator = System.getProperty("line.separator");
    /**
     * Bytes of the current file written so far; it is reset to zero when streaming starts and
     * shared by both upload methods.
     */
    private static int sentBytes = 0;

    /**
     * 上传图片
     * 
     * @param param 需要上传的数据
     * @param ctx android容器
     * @return 相应数据
     */
    public static String uploadImage(UploadParams param, Context ctx) {
        HttpURLConnection conn = null;
        OutputStream dos = null;
        BufferedReader reader = null;
        // Default result, returned unchanged when the upload is skipped or the connection fails
        // before a reply is read.
        String result = "timeout";
        FileInputStream fileInputStream = null;
        // When ExchangeConfig.loaded is true, the method returns "timeout" at once and opens no
        // connection.
        if (ExchangeConfig.loaded) {
            return result;
        }
        try {
            URL url = new URL("http://server.example/weixin/up/upload.aspx");
            conn = (HttpURLConnection) url.openConnection(); // 打开HttpURLConnection连接
            conn.setConnectTimeout(300000); // 5分钟超时
            // Chunked streaming sends the body in 40980-byte chunks without buffering it all to
            // learn its length; the file reads below use the same size.
            conn.setChunkedStreamingMode(40980);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 设置请求方式为post
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", contentType + "; boundary=" + boundary);
            conn.connect();
            dos = conn.getOutputStream();
            fileInputStream = new FileInputStream(param.getFile()); // 文件的路径
            // 第一个内容
            String boundaryMessage1 = boundaryPrefix + boundary + lineSeparator;
            // The part header carries the field name "file" and param.getName() as the filename,
            // followed by a blank line before the raw bytes.
            boundaryMessage1 += "Content-Disposition: form-data; name=\"file\"; filename=\""
                    + param.getName() + "\"" + lineSeparator;
            boundaryMessage1 += "Content-Type: application/octet-stream" + lineSeparator;
            boundaryMessage1 += lineSeparator;
            dos.write(boundaryMessage1.getBytes());
            try {
                SharedPreferences imgPref = ctx.getSharedPreferences("exc_img", Context.MODE_PRIVATE);
                byte[] b = new byte[40980];
                // Each pass writes the chunk already read, reads the next one, adds the written
                // length to sentBytes, and commits it as "minsize" with "sendflag" "0". For
                // example, a 100000-byte file records 40980, then 81960, then 100000.
                sentBytes = 0;
                int byteRead = fileInputStream.read(b, 0, 40980);
                int len = 0;
                while ((len = byteRead) > 0) {
                    dos.write(b, 0, len);
                    byteRead = fileInputStream.read(b, 0, 40980);
                    sentBytes += len;
                    SharedPreferences.Editor editor = imgPref.edit();
                    editor.putString("minsize", sentBytes + "");
                    editor.putString("sendflag", "0");
                    editor.commit();
                }
            } catch (IOException ex) {
                Log.e("exc", "err", ex);
                // A read or write failure here returns "timeout"; the finally block still closes
                // the streams and disconnects.
                return result;
            }
            // Ends the file part with a line break, then writes the closing delimiter, which is
            // the boundary wrapped in "--" on both sides.
            dos.write(lineSeparator.getBytes());
            String boundaryMessage = boundaryPrefix + boundary + boundaryPrefix + lineSeparator;
            dos.write(boundaryMessage.getBytes());
            dos.flush();
            // The status code is not used; the call makes the connection finish sending the
            // request and read the reply status before the body is read.
            conn.getResponseCode(); // 该方法用于从服务器获得返回信息
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line + lineSeparator);
            }
            result = builder.toString();
        } catch (IOException ioex) {
            Log.e("exc", "err", ioex);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("exc", "err", e);
                // If closing any stream throws, "timeout" is returned in place of the reply
                // already read, and the disconnect below is skipped.
                return "timeout";
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Same steps as uploadImage, but it posts to the renzheng endpoint, logs each chunk's running
     * total, and keeps progress in the "exc_rzimg" preferences.
     */
    public static String uploadCertificate(UploadParams param, Context ctx) {
        HttpURLConnection conn = null;
        OutputStream dos = null;
        BufferedReader reader = null;
        String result = "timeout";
        FileInputStream fileInputStream = null;
        if (ExchangeConfig.loaded) {
            return result;
        }
        try {
            URL url = new URL("http://server.example/weixin/up/renzheng.aspx");
            conn = (HttpURLConnection) url.openConnection(); // 打开HttpURLConnection连接
            conn.setConnectTimeout(300000); // 5分钟超时
            conn.setChunkedStreamingMode(40980);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 设置请求方式为post
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", contentType + "; boundary=" + boundary);
            conn.connect();
            dos = conn.getOutputStream();
            fileInputStream = new FileInputStream(param.getFile()); // 文件的路径
            // 第一个内容
            String boundaryMessage1 = boundaryPrefix + boundary + lineSeparator;
            boundaryMessage1 += "Content-Disposition: form-data; name=\"file\"; filename=\""
                    + param.getName() + "\"" + lineSeparator;
            boundaryMessage1 += "Content-Type: application/octet-stream" + lineSeparator;
            boundaryMessage1 += lineSeparator;
            dos.write(boundaryMessage1.getBytes());
            try {
                SharedPreferences imgPref = ctx.getSharedPreferences("exc_rzimg", Context.MODE_PRIVATE);
                byte[] b = new byte[40980];
                sentBytes = 0;
                int byteRead = fileInputStream.read(b, 0, 40980);
                int len = 0;
                while ((len = byteRead) > 0) {
                    dos.write(b, 0, len);
                    byteRead = fileInputStream.read(b, 0, 40980);
                    sentBytes += len;
                    Log.d("exc", "上传了:" + sentBytes);
                    SharedPreferences.Editor editor = imgPref.edit();
                    editor.putString("minsize", sentBytes + "");
                    editor.putString("sendflag", "0");
                    editor.commit();
                }
            } catch (IOException ex) {
                Log.e("exc", "err", ex);
                return result;
            }
            dos.write(lineSeparator.getBytes());
            String boundaryMessage = boundaryPrefix + boundary + boundaryPrefix + lineSeparator;
            dos.write(boundaryMessage.getBytes());
            dos.flush();
            conn.getResponseCode(); // 该方法用于从服务器获得返回信息
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line + lineSeparator);
            }
            result = builder.toString();
        } catch (IOException ioex) {
            Log.e("exc", "err", ioex);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("exc", "err", e);
                return "timeout";
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

}
