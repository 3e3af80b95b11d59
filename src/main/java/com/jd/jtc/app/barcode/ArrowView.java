/*
 * Custom view that draws two joined line segments forming a tick, centred in the largest square
 * that fits the view. The constructor sets green and a 4px stroke, lets XML attributes override
 * them through readAttributes, then builds the single Paint in initPaint, so the paint keeps the
 * color and width the fields had at that moment. onSizeChanged records the square's side, and each
 * onDraw pass hands the canvas to drawArrow, which derives every coordinate from that side.
 */
package com.jd.jtc.app.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jd.jdsourcetrace.R;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowView extends View {

    /**
     * Color copied into the paint by initPaint; defaults to green.
     */
    private int arrowColor;
    /**
     * Side of the square the tick is drawn in, the smaller of width and height; zero until the
     * first size change.
     */
    private int arrowSize;
    /**
     * Stroke width in pixels: 4 when no attributes are given, 20 when attributes are given but
     * lack this one.
     */
    private float strokeWidth;

    private Paint paint;

    /**
     * <p>Constructor for ArrowView.</p>
     *
     * @param context a {@link android.content.Context} object.
     * @param attrs a {@link android.util.AttributeSet} object.
     */
    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.arrowColor = Color.GREEN;
        this.strokeWidth = 4.0F;
        // Attributes must be read before initPaint, since the paint takes color and width from the
        // fields only once.
        if (attrs != null) {
            this.readAttributes(attrs);
        }

        this.initPaint();
    }

    /**
     * <p>Constructor for ArrowView.</p>
     *
     * @param context a {@link android.content.Context} object.
     */
    public ArrowView(Context context) {
        // Passing null attributes keeps the green color and 4px stroke defaults.
        this(context, (AttributeSet)null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    private final void initPaint() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        currentPaint.setColor(this.getArrowColor());
        currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        currentPaint.setStrokeWidth(this.strokeWidth);
    }

    private final void drawArrow(Canvas canvas) {
        // The sums use integer division before converting to float. Example: a 300x200 view gives
        // arrowSize 200, left 50 and top 0, so the first segment runs from (50,100) to (116,200)
        // and the second from (116,200) to (250,0).
        float left = (float)((this.getWidth() - this.arrowSize) / 2);
        float top = (float)((this.getHeight() - this.arrowSize) / 2);
        float startY = top + (float)(this.arrowSize / 2);
        float endX = left + (float)(this.arrowSize / 3);
        float endY = top + (float)this.arrowSize;
        Paint linePaint = this.paint;
        if (linePaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        canvas.drawLine(left, startY, endX, endY, linePaint);
        float bottomX = left + (float)(this.arrowSize / 3);
        float bottomY = top + (float)this.arrowSize;
        endX = left + (float)this.arrowSize;
        endY = top;
        linePaint = this.paint;
        if (linePaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        canvas.drawLine(bottomX, bottomY, endX, endY, linePaint);
    }

    private final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.ArrowView);
        // Indexes 0 and 1 are positions within R.styleable.ArrowView; getDimension returns the
        // size already converted to pixels.
        this.setArrowColor(typedArray.getColor(0, Color.GREEN));
        this.strokeWidth = (float)typedArray.getDimension(1, 20.0F);
        typedArray.recycle();
    }

    /**
     * <p>Getter for the field <code>arrowColor</code>.</p>
     *
     * @return a int.
     */
    public final int getArrowColor() {
        return this.arrowColor;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            this.drawArrow(canvas);
        }

    }

    /** {@inheritDoc} */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.arrowSize = Math.min(w, h);
    }

    /**
     * <p>Setter for the field <code>arrowColor</code>.</p>
     *
     * @param arrowColor a int.
     */
    public final void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
        this.invalidate();
    }
}
