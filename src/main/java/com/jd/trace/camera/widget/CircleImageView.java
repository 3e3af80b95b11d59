/*
 * Custom view that draws an outer ring and a filled inner circle, plus a clockwise arc in the
 * active color whenever progress is non-zero. Sizes and colors come from styled attributes, with
 * white, yellow, gray and 10-pixel defaults. Touches go through a GestureDetector whose listener
 * reports confirmed single taps and long presses to the Listener. A long press sets the pressed
 * flag, and a later up or cancel clears it and reports onRelease.
 */
package com.jd.trace.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jd.trace.camera.R;

public final class CircleImageView extends View {

   private Listener listener;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private int normalColor = Color.WHITE;
   private int outerCircleNormalColor = 0xff888888;
   private int activeColor = Color.YELLOW;
   private float outerCircleWidth = 10.0F;
   private float spacing = 10.0F;
   private boolean pressed;
   private boolean active;
   private float progress;
   private GestureDetector gestureDetector;
   /**
    * Created at field initialization, before the constructor body runs, so initGestureDetector can
    * use it.
    */
   private final CircleImageView.GestureListener gestureListener = new CircleImageView.GestureListener();

   public CircleImageView(Context context) {
      this(context, null);
   }

   public CircleImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if(attrs != null) {
         this.readAttributes(attrs);
      }

      this.paint.setStrokeWidth(this.outerCircleWidth);
      this.initGestureDetector();
   }

   private final void initGestureDetector() {
      this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
      // Long press must stay enabled, because release reporting depends on onLongPress setting
      // pressed.
      this.gestureDetector.setIsLongpressEnabled(true);
   }

   private final void drawOuterCircle(Canvas canvas, float centerX, float centerY) {
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(this.outerCircleWidth);
      this.paint.setColor(this.outerCircleNormalColor);
      // The radius uses only the vertical extent, so the stroke's outer edge meets the top
      // padding; for example, height 100, no padding and stroke 10 give 50 - 0 - 5 = 45.
      canvas.drawCircle(centerX, centerY, centerY - this.getPaddingTop() - this.outerCircleWidth / (float)2, this.paint);
      if(this.active) {
         this.paint.setColor(this.activeColor);
         // Progress is on a 0 to 100 scale, so 25 gives a fraction of 0.25 and a sweep of 90
         // degrees.
         float angle = this.progress / (float)100;
         // The arc bounds are the padded content box inset by half the stroke, which lines up with
         // the ring when the content box is square.
         float left = (float)this.getPaddingLeft() + this.outerCircleWidth / (float)2;
         float top = (float)this.getPaddingTop() + this.outerCircleWidth / (float)2;
         float right = (float)this.getWidth() - (float)this.getPaddingRight() - this.outerCircleWidth / (float)2;
         float bottom = (float)this.getHeight() - (float)this.getPaddingBottom() - this.outerCircleWidth / (float)2;
         // progress arc starts at the top and runs clockwise
         canvas.drawArc(new RectF(left, top, right, bottom), (float)-90, angle * (float)360, false, this.paint);
      }

   }

   private final void readAttributes(AttributeSet attrs) {
      TypedArray attr = this.getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
      this.outerCircleNormalColor = attr.getColor(R.styleable.CircleImageView_outCircleNormalColor, this.outerCircleNormalColor);
      // getDimension returns pixels, so attribute units are converted, while the fallback of 10 is
      // raw pixels.
      this.outerCircleWidth = attr.getDimension(R.styleable.CircleImageView_outerCircleWidth, (float)10);
      this.normalColor = attr.getColor(R.styleable.CircleImageView_normalColor, Color.WHITE);
      this.activeColor = attr.getColor(R.styleable.CircleImageView_activeColor, Color.YELLOW);
      this.spacing = attr.getDimension(R.styleable.CircleImageView_spacing, (float)10);
      // Recycling returns the TypedArray to the system pool, so it must not be read after this.
      attr.recycle();
   }

   private final void drawInnerCircle(Canvas canvas, float centerX, float centerY) {
      this.paint.setStyle(Paint.Style.FILL);
      // The fill color follows active, which setProgress sets whenever progress is non-zero.
      this.paint.setColor(this.active?this.activeColor:this.normalColor);
      float half = (float)2;
      // The inner radius is the ring's radius minus spacing; with height 100, no padding, stroke
      // 10 and spacing 10 it is 50 - 5 - 10 = 35, inside the ring's inner edge at 40.
      canvas.drawCircle(centerX, centerY, centerY - (float)this.getPaddingTop() - this.outerCircleWidth / half - this.spacing, this.paint);
   }

   public final Listener getListener() {
      return this.listener;
   }

   public final float getProgress() {
      return this.progress;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(canvas != null) {
         // This is the center of the area inside the padding; for example, width 120 with left and
         // right padding of 10 gives 10 + 100 / 2 = 60.
         float centerX = (float)this.getPaddingLeft() + (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / (float)2;
         float centerY = (float)this.getPaddingTop() + (float)(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / (float)2;
         // Both draw calls share one paint, and each sets style and color before drawing.
         this.drawOuterCircle(canvas, centerX, centerY);
         this.drawInnerCircle(canvas, centerX, centerY);
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      this.gestureDetector.onTouchEvent(event);
      this.gestureDetector.onTouchEvent(event);
      // A null event leaves action null, and the method then returns true, consuming the event.
      Integer action = event != null?event.getAction():null;
      // Down clears pressed and is consumed, up and cancel fall through to release handling, and
      // any other action is consumed with no change.
      if(action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
         if(action == null || action.intValue() != MotionEvent.ACTION_UP) {
            if(action == null) {
               return true;
            }

            if(action.intValue() != MotionEvent.ACTION_CANCEL) {
               return true;
            }
         }

         // onRelease fires only after a long press has set pressed, so the up that ends an
         // ordinary tap reports no release.
         if(this.pressed) {
            this.pressed = false;
            this.postInvalidate();
            Listener currentListener = this.listener;
            if(currentListener != null) {
               currentListener.onRelease();
            }
         }

         // Every branch returns true, so the view keeps receiving the rest of each gesture.
         return true;
      } else {
         this.pressed = false;
         return true;
      }
   }

   public final void setListener(Listener listener) {
      this.listener = listener;
   }

   public final void setProgress(float progress) {
      this.progress = progress;
      // While the view is detached only the value is stored, and active keeps its old value until
      // a call made after attachment.
      if(this.isAttachedToWindow()) {
         // Any non-zero progress, negative included, turns on the arc and the active fill; 0 turns
         // both off.
         this.active = this.progress != (float)0;
         // The invalidate is posted to the view's message queue, so this method works from threads
         // other than the UI thread.
         this.post(new Runnable() {
            @Override
            public final void run() {
               CircleImageView.this.invalidate();
            }
         });
      }

   }

   /**
    * Single taps are reported only after the detector has ruled out a double tap.
    */
   private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
         CircleImageView.this.pressed = false;
         Listener currentListener = CircleImageView.this.getListener();
         if(currentListener != null) {
            currentListener.onTap();
         }

         return super.onSingleTapConfirmed(e);
      }

      @Override
      public void onLongPress(MotionEvent e) {
         // Setting pressed makes the next up or cancel in onTouchEvent clear it and report
         // onRelease.
         CircleImageView.this.pressed = true;
         CircleImageView.this.postInvalidate();
         Listener currentListener = CircleImageView.this.getListener();
         if(currentListener != null) {
            currentListener.onLongPress();
         }

      }
   }

   /**
    * Receives taps, long presses and the release that ends a long press.
    */
   public interface Listener {
      void onRelease();

      void onTap();

      void onLongPress();
   }
}
