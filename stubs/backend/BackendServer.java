package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 替身(stand-in):应用的后台服务 service.example 与 server.example。
 * 一个本机 HTTP 服务器,做应用的 Java 代码所调用的每件事:版本检查(与自己的当前版本比较,
 * 附带广告词)、用户红包登记(发给 sid)、图片与认证照片上传(保存文件并回答其地址)、
 * 安装包下载、以及保存的文件的读取。应用通过 JVM 的 http.proxyHost/http.proxyPort
 * (useAsProxy)到达它,它读取每个请求的完整地址。
 */
public final class BackendServer implements HttpHandler {

    public volatile String version = "1.002";
    public volatile String message = "附近交换有新版本了,快下载吧~";
    public volatile String adwords = "分享两个平台即可参与抢红包^^谢谢参与^^分享后等待通知^^暂无消息";
    public volatile byte[] apk = new byte[0];
    /** 收到的每个请求的完整地址 */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;
    private final File storeDir;
    private final Map<String, String> sids = new HashMap<String, String>();
    private int stored;

    public BackendServer(File storeDir) throws IOException {
        this.storeDir = storeDir;
        storeDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** 让本 JVM 的 http 请求经由本服务器 */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    /** 保存的文件 */
    public File storedFile(String url) {
        return new File(storeDir, url.substring(url.lastIndexOf('/') + 1));
    }

    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        byte[] answer;
        if (path.equals("/weixin/ver.asp")) {
            boolean newer = compare(version, query.get("ver")) > 0;
            answer = ("{\"result\":\"" + (newer ? "1" : "0") + "\",\"message\":\"" + message
                    + "\",\"adwords\":\"" + adwords + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/weixin/red.asp") && query.get("Usr") != null) {
            answer = ("OK|" + register(query.get("Usr"))).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/weixin/up/upload.aspx")) {
            answer = ("OK|'" + store(exchange) + "'").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/weixin/up/renzheng.aspx")) {
            answer = ("'" + store(exchange) + "'").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/download/fjjh.apk")) {
            answer = apk;
        } else if (path.startsWith("/files/") && storedFile(path).isFile()) {
            answer = Files.readAllBytes(storedFile(path).toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private synchronized String register(String user) {
        String sid = sids.get(user);
        if (sid == null) {
            sid = "S" + (1000 + sids.size());
            sids.put(user, sid);
        }
        return sid;
    }

    /** 保存 multipart 上传的文件,返回其地址 */
    private String store(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readAll(exchange.getRequestBody());
        int partStart = indexOf(body, delimiter, 0);
        int headerEnd = indexOf(body, "\n\n".getBytes(), partStart);
        int crlfEnd = indexOf(body, "\r\n\r\n".getBytes(), partStart);
        int start = crlfEnd >= 0 && (headerEnd < 0 || crlfEnd < headerEnd) ? crlfEnd + 4 : headerEnd + 2;
        int end = indexOf(body, delimiter, start) - 1;
        if (body[end - 1] == '\r') {
            end--;
        }
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"")
                .matcher(new String(body, partStart, start - partStart, StandardCharsets.UTF_8));
        String name;
        synchronized (this) {
            name = (++stored) + "_" + (m.find() ? new File(m.group(1)).getName() : "file");
        }
        File file = new File(storeDir, name);
        OutputStream out = Files.newOutputStream(file.toPath());
        out.write(body, start, end - start);
        out.close();
        return "http://server.example/files/" + name;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    /** 逐段比较版本号,如 1.010 比 1.002 新 */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
