/*
 * Draws a vertical timeline beside RecyclerView items: each visible child gets a dot level with
 * the middle of its label view, joined to its neighbours by thin lines. getItemOffsets reserves
 * left space for the line and a gap below each item. onDraw walks the attached children in order
 * and uses that same gap to reach the next item's top.
 */
package com.jd.jtc.app.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.core.util.DensityUtils;

public class ProcessItemDecoration extends RecyclerView.ItemDecoration {
    private Paint linePaint;
    private Paint circlePaint;
    /**
     * One colour is shared by the connecting lines and the filled dots.
     */
    @ColorInt
    private static final int LINE_COLOR = 0xff86a1e0;
    // 从父容器那里继承item左边和中间的距离
    private int leftOffset;
    // 需要给每一项底部增加offset，底部也就是每相邻两项中间的位置。
    private int bottomOffset;

    // 小圆点的半径
    private int dotRadius;

    private Context context;

    public ProcessItemDecoration(Context context) {
        this.context = context;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        // All sizes are given in dp and converted through DensityUtils once here, not on every
        // draw.
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 0.5f));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(LINE_COLOR);

        leftOffset = DensityUtils.dp2px(context, 10);
        bottomOffset = DensityUtils.dp2px(context, 20);
        dotRadius = DensityUtils.dp2px(context, 3.5f);
    }

    /**
     * getItemOffsets 中设置item子布局项的偏移。设置item项的左偏移和下偏移距离
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is added below every item, including the last one.
        outRect.set(leftOffset, 0, 0, bottomOffset);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int itemCount = parent.getChildCount();
        // 业务id绘制节点的偏移位置
        int left = parent.getPaddingLeft() + dotRadius;

        int top = parent.getPaddingTop();
        // Only children currently attached are drawn. The first child gets no line above its dot,
        // and the last gets none below.
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            int cTop = top + child.getTop();
            // 画线的底部
            int cBottom = cTop + child.findViewById(R.id.label).getHeight() / 2;
            if (i != 0) {
                // 画线的顶部
                c.drawLine(left, cTop, left, cBottom, linePaint);
            }

            c.drawCircle(left, cBottom, dotRadius, circlePaint);
            // 画线条
            int height = child.getBottom() - child.getTop();
            // Worked example with no top padding: a child at top 100 px and height 200 px, with a
            // 40 px label and a 60 px bottomOffset, gets its dot at 120. Its line then runs from
            // 120 down to 360, the top of the next child when nothing else separates items.
            cTop = cTop + height + bottomOffset;
            if (i != itemCount - 1) {
                // 最后一个条目不画线
                c.drawLine(left, cBottom, left, cTop, linePaint);
            }
        }
    }
}
