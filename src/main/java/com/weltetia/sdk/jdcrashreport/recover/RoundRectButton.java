/*
 * A Button with its default background removed, which paints a filled shape under its text: a
 * rounded rectangle on API 21 and above, and a closed path with curved left and right sides on
 * older versions.
 */
package com.weltetia.sdk.jdcrashreport.recover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.widget.Button;

import com.weltetia.sdk.jdcrashreport.util.DisplayUtils;

class RoundRectButton extends Button {

    private Paint paint;
    private float radius = 100;
    private Path path;

    public RoundRectButton(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // With the background cleared, only the shape drawn in onDraw shows. setBackground
            // needs API 16, so older versions use the deprecated setter.
            setBackground(null);
        } else {
            setBackgroundDrawable(null);
        }
        initPaint();
    }

    private void initPaint() {
        radius = DisplayUtils.toPx(100);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#448AFF"));
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(Color.parseColor("#448AFF"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+
            canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
        } else {
            // Example with w=240 and h=80: xOffset=20, yOffset=20 and flat=4. The path runs from
            // (20,0) to (220,0), curves through controls (236,20) and (236,60) to (220,80), runs
            // back to (20,80), and curves through (4,60) and (4,20) to its start.
            int xOffset = w / 12;
            int yOffset = h / 4;
            int flat = xOffset / 5;
            path.reset();
            path.moveTo(xOffset, 0);
            path.lineTo(w - xOffset, 0);
            path.cubicTo(
                    w - flat, yOffset,
                    w - flat, yOffset * 3,
                    w - xOffset, h
            );
            path.lineTo(xOffset, h);
            path.cubicTo(
                    flat, yOffset * 3,
                    flat, yOffset,
                    xOffset, 0
            );
            canvas.drawPath(path, paint);
        }
        // Called last, so the button's text is drawn on top of the shape.
        super.onDraw(canvas);
    }

}
