// Stand-in for the sign-in service's find-password web page (string find_password_url): a page
// that tells how to get a new password and links back to the sign-in page (login.action), which
// is where the app's WebAuthFragment returns to the sign-in form.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class FindPasswordPage implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>找回密码</title></head><body>"
                + "<a class=\"icon-goback\" href=\"javascript:history.back()\">&lt;</a>"
                + "<h3>找回密码</h3><p>请联系管理员为账号重置密码。</p>"
                + "<p><a href=\"login.action\">返回登录</a></p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }
}
