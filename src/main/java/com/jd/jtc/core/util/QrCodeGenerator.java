/*
 * Builds QR code bitmaps with ZXing. createQrCode fills in fixed defaults and calls
 * createStyledQrCode. That method encodes the text into a bit matrix and colours each module pixel
 * by pixel. Dark modules take the foreground colour, or the matching pixel of an optional fill
 * image, and light modules take the background colour. An optional logo is then drawn over the
 * centre, scaled to a fraction of the code's size. Every failure path returns null.
 */
package com.jd.jtc.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {
    @Nullable
    private static Bitmap overlayLogo(@Nullable Bitmap qrCodeBitmap, @Nullable Bitmap logoBitmap, float ratio) {
        // A missing code yields null, while a missing logo just returns the code unchanged.
        if (qrCodeBitmap == null)
            return null;
        if (logoBitmap == null)
            return qrCodeBitmap;

        // ratio[0, 1]
        if (ratio < 0 || ratio > 1)
            ratio = 0.2f;

        int qrCodeBitmapW = qrCodeBitmap.getWidth();
        int qrCodeBitmapH = qrCodeBitmap.getHeight();
        int logoBitmapW = logoBitmap.getWidth();
        int logoBitmapH = logoBitmap.getHeight();

        Bitmap overlayQrcodeBmp = Bitmap.createBitmap(qrCodeBitmapW, qrCodeBitmapH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayQrcodeBmp);
        // 先画二维码
        canvas.drawBitmap(qrCodeBitmap, 0, 0, null);

        // 计算二维码中心位置和缩放范围
        int qrCodeBitmapCenterX = qrCodeBitmapW / 2;
        int qrCodeBitmapCenterY = qrCodeBitmapH / 2;
        // The scales make the logo's drawn size equal ratio times the code's size: for a 500 px
        // code, a 100 px logo and ratio 0.2, both scales are 0.2×500/100 = 1.0, so the logo is
        // drawn 100 px wide.
        float scaleW = ratio * qrCodeBitmapW / logoBitmapW;
        float scaleH = ratio * qrCodeBitmapH / logoBitmapH;

        // logo 缩放至二维码指定宽/高
        canvas.scale(scaleW, scaleH, qrCodeBitmapCenterX, qrCodeBitmapCenterY);
        // 画logo图
        canvas.drawBitmap(logoBitmap, qrCodeBitmapCenterX - logoBitmapW / 2, qrCodeBitmapCenterY - logoBitmapH / 2, null);

        return overlayQrcodeBmp;
    }


    // 生成默认二维码
    @Nullable
    public static Bitmap createQrCode(@Nullable String content, int widthAndHeight) {
        // The defaults are UTF-8 text, the highest error-correction level "H", a margin of 4, and
        // black on white with no fill image and no logo, so ratio 0 is never used.
        return createStyledQrCode(content, widthAndHeight, "UTF-8",
                "H", "4",
                Color.BLACK, Color.WHITE, null, null, 0);
    }

    // 生成样式二维码
    @Nullable
    public static Bitmap createStyledQrCode(@Nullable String content, int widthAndHeight, @Nullable String characterSet, @Nullable String errorCorrection, @Nullable String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor,
                                            @Nullable Bitmap image, @Nullable Bitmap logoBitmap, float ratio) {
        // Empty or null text and a non-positive size both give null before any encoding.
        if (TextUtils.isEmpty(content))
            return null;
        if (widthAndHeight <= 0)
            return null;

        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Each hint is added only when given, so null or empty strings leave ZXing's own
            // defaults in place.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet); // 字符编码
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection); // 容错级别
            }
            if (!TextUtils.isEmpty(margin)) {
                // 设置空白边距的宽度
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距
            }

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);

            Bitmap scaledImage = null;
            // 如果有图像则进行缩放
            if (image != null) {
                // The fill image is stretched to the same square so that getPixel(x, y) lines up
                // with module (x, y); the false flag turns off filtering.
                scaledImage = Bitmap.createScaledBitmap(image, widthAndHeight, widthAndHeight, false);
            }

            // The pixels are stored row by row: for a size of 300, point (2, 1) goes to index
            // 1×300+2 = 302.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (scaledImage != null) {
                            pixels[y * widthAndHeight + x] = scaledImage.getPixel(x, y);
                        } else {
                            // 前景色
                            pixels[y * widthAndHeight + x] = foregroundColor;
                        }
                    } else {
                        // 背景色
                        pixels[y * widthAndHeight + x] = backgroundColor;
                    }
                }
            }

            Bitmap qrCodeBitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because each row in the array is exactly one bitmap row.
            qrCodeBitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            if (logoBitmap != null) {
                // The ratio argument matters only here, and overlayLogo resets a value outside 0
                // to 1 to 0.2.
                return overlayLogo(qrCodeBitmap, logoBitmap, ratio);
            }

            return qrCodeBitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method then falls through to return
            // null.
            e.printStackTrace();
        }

        return null;
    }


}
