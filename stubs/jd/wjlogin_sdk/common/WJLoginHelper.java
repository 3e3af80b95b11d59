// Stand-in for the login SDK's (jd.wjlogin_sdk) sign-in service client. Accounts come from
// wjlogin.properties next to this package; a wrong password fails with a message, and after
// verify.after.failures wrong passwords in a row a verify-code picture is sent with the failure and
// its code must come back with the next attempt. The ticket (pin, A2, issue and expiry times), the
// last account, the failure count and the issued code are kept in SharedPreferences "wjlogin_sdk".
package jd.wjlogin_sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Properties;
import java.util.UUID;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;

public class WJLoginHelper {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SharedPreferences store;
    private final Properties settings = new Properties();
    private final ClientInfo clientInfo;
    private final SecureRandom random = new SecureRandom();

    public WJLoginHelper(Context context, ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        this.store = context.getSharedPreferences("wjlogin_sdk", Context.MODE_PRIVATE);
        try (InputStream in = WJLoginHelper.class.getResourceAsStream("/jd/wjlogin_sdk/wjlogin.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("sign-in service settings unreadable", e);
        }
    }

    /** Signs in with the MD5 of the password; remember keeps the account name for getUserAccount. */
    public void JDLoginWithPassword(String account, String passwordMd5, PicDataInfo picData,
                                    boolean remember, OnLoginCallback callback) {
        String entry = settings.getProperty("account." + account);
        if (entry == null) {
            callback.onFail(new FailResult("账号不存在"), null);
            return;
        }
        String[] passwordAndPin = entry.split(",");
        int failures = store.getInt("failures." + account, 0);
        if (failures >= number("verify.after.failures")) {
            String issued = store.getString("code." + account, null);
            String typed = picData == null ? null : picData.getAuthCode();
            if (issued == null || typed == null || !issued.equalsIgnoreCase(typed.trim())) {
                callback.onFail(new FailResult(typed == null ? "请输入验证码" : "验证码错误"), newPicture(account));
                return;
            }
        }
        if (!MD5.encrypt32(passwordAndPin[0].trim()).equalsIgnoreCase(passwordMd5)) {
            failures++;
            store.edit().putInt("failures." + account, failures).remove("code." + account).apply();
            callback.onFail(new FailResult("账号或密码错误"),
                    failures >= number("verify.after.failures") ? newPicture(account) : null);
            return;
        }
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = store.edit()
                .remove("failures." + account)
                .remove("code." + account)
                .putString("pin", passwordAndPin[1].trim())
                .putString("a2", newTicket())
                .putLong("a2.issued", now)
                .putLong("a2.expires", now + number("a2.lifetime") * 1000L);
        if (remember) {
            editor.putString("account", account);
        }
        editor.apply();
        callback.onSuccess();
    }

    public void clearLocalOnlineState() {
        store.edit().remove("pin").remove("a2").remove("a2.issued").remove("a2.expires").apply();
    }

    public String getPin() {
        return store.getString("pin", "");
    }

    public String getA2() {
        return store.getString("a2", "");
    }

    public boolean isExistsA2() {
        return !getA2().isEmpty();
    }

    public boolean checkA2TimeOut() {
        return System.currentTimeMillis() >= store.getLong("a2.expires", 0);
    }

    public boolean checkA2IsNeedRefresh() {
        return System.currentTimeMillis() >= store.getLong("a2.issued", 0) + number("a2.refresh.after") * 1000L;
    }

    /** Replaces a live ticket with a new one; a missing or expired ticket cannot be refreshed. */
    public void refreshA2(OnCommonCallback callback) {
        if (!isExistsA2() || checkA2TimeOut()) {
            callback.onFail(new FailResult("登录已失效，请重新登录"));
            return;
        }
        long now = System.currentTimeMillis();
        store.edit()
                .putString("a2", newTicket())
                .putLong("a2.issued", now)
                .putLong("a2.expires", now + number("a2.lifetime") * 1000L)
                .apply();
        callback.onSuccess();
    }

    /** The last account signed in with remember set; it outlives sign-out. */
    public String getUserAccount() {
        return store.getString("account", null);
    }

    public void exitLogin(OnCommonCallback callback) {
        if (!isExistsA2()) {
            callback.onFail(new FailResult("未登录"));
            return;
        }
        clearLocalOnlineState();
        callback.onSuccess();
    }

    private long number(String key) {
        return Long.parseLong(settings.getProperty(key, "0").trim());
    }

    private String newTicket() {
        return MD5.encrypt32(UUID.randomUUID().toString()) + MD5.encrypt32(UUID.randomUUID().toString());
    }

    /** Issues a new code for the account and draws it as a PNG picture. */
    private PicDataInfo newPicture(String account) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        store.edit().putString("code." + account, code.toString()).apply();

        Bitmap bitmap = Bitmap.createBitmap(160, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xE0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(40 + random.nextInt(120), 40 + random.nextInt(120), 40 + random.nextInt(120)));
            canvas.drawText(String.valueOf(code.charAt(i)), 14 + i * 36, 42 + random.nextInt(10) - 5, paint);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        bitmap.recycle();
        return new PicDataInfo(png.toByteArray());
    }
}
