// Stand-in for the training portal (BuildConfig.url) on the JDK alone, data in stubs/portal.txt: java stubs/Portal.java PORT
package stubs;

import com.sun.net.httpserver.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Portal {
    private final List<String[]> accounts = new ArrayList<>(), records = new ArrayList<>();

    public static HttpServer start(int port) throws Exception {
        Portal portal = new Portal();
        for (String line : Files.readAllLines(Paths.get("stubs/portal.txt"))) {
            if (line.startsWith("account")) portal.accounts.add(line.substring(8).split(" "));
            if (line.startsWith("record")) portal.records.add(line.split(" ", 4));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/device/", portal::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }

    public static String decrypt(String param) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("sxzjpx2026learn!".getBytes(UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(param)), UTF_8);
    }

    // a value in a form, a query or JSON
    private static String value(String text, String name) {
        Matcher m = Pattern.compile("(^|[&\"])" + name + "\"?[=:]\"?([^&\",}]*)").matcher(text == null ? "" : text);
        return m.find() ? m.group(2) : null;
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        String out;
        try {
            String form = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), UTF_8), UTF_8);
            out = answer(ex.getRequestURI().getPath(), form, ex.getRequestURI().getQuery());
        } catch (Exception e) {
            out = null;
        }
        byte[] bytes = (out == null ? "refused" : out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out != null && out.startsWith("{") ? "application/json" : "text/html") + ";charset=UTF-8");
        ex.sendResponseHeaders(out == null ? 403 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    // JSON or HTML for a request; null refuses it
    private String answer(String path, String form, String query) throws Exception {
        String param = value(form, "param") == null ? "" : decrypt(value(form, "param")), year = value(query, "year");
        if (path.endsWith("/login.do")) {
            String[] a = account(0, value(param, "username"));
            return a != null && a[1].equals(value(param, "password"))
                    ? "{\"status\":1,\"user\":{\"id\":\"" + a[2] + "\",\"uuid\":\"" + a[3] + "\"}}"
                    : "{\"status\":0,\"message\":\"用户名或密码错误\"}";
        }
        if (path.endsWith("/user_record_year.do")) {
            StringJoiner years = new StringJoiner(",", "[", "]");
            records.stream().filter(r -> r[1].equals(value(param, "user_id"))).map(r -> "\"" + r[2] + "\"").distinct().forEach(years::add);
            return "{\"status\":1,\"years\":" + years + "}";
        }
        if (path.endsWith("/user_record.do")) {
            String[] a = account(2, value(query, "user_id"));
            byte[] digest = MessageDigest.getInstance("MD5").digest((a[2] + a[3]).getBytes(UTF_8));
            if (!String.format("%032x", new BigInteger(1, digest)).equals(value(query, "digest"))) return null;
            String html = "<h3>" + year + "年学习记录</h3>";
            for (String[] r : records) if (r[1].equals(a[2]) && r[2].equals(year)) html += "<li>" + r[3];
            return html;
        }
        if (!path.endsWith("/register.do")) return null;
        String name = value(form, "username"), password = value(form, "password");
        if (name == null) return "<form method=post>帐号<input name=username>密码<input name=password type=password><button>注册</button></form>";
        if (account(0, name) != null || password.isEmpty()) return "注册失败：帐号已存在或密码为空";
        accounts.add(new String[]{name, password, "" + (1001 + accounts.size()), UUID.randomUUID() + ""});
        return "注册成功";
    }

    private String[] account(int column, String value) {
        return accounts.stream().filter(a -> a[column].equals(value)).findFirst().orElse(null);
    }
}
