/*
 * Shows the user tab as a list of menu entries. The toolbar title changes to the account's user
 * name when the presenter delivers account info through setData. After the view is created,
 * setupRecyclerView wires a vertical list with a custom divider that adds a gap above the second
 * and third entries and paints that gap as a band with a thin line. Row taps come back from
 * UserRecyclerViewAdapter into handleItemClick. It opens the profile, about or feedback screen, or
 * asks for confirmation before telling the presenter to sign out.
 */
package com.jd.jtc.app.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment;
import com.jd.jtc.core.util.DensityUtils;
import com.jd.jtc.data.model.TraceAccountInfo;

public class UserFacadeFragment extends BaseLoadDataFragment<TraceAccountInfoView, UserFacadePresenter>
    implements TraceAccountInfoView {

  @BindView(R.id.rv_user) RecyclerView recyclerView;
  UserRecyclerViewAdapter adapter;

  /**
   * Only the user name is used; it replaces the fixed title set in setupRecyclerView.
   */
  @Override public void setData(TraceAccountInfo data) {
    setToolbarTitle(data.userName);
  }

  private void setupRecyclerView() {
    setToolbarTitle(R.string.title_me);

    final FragmentActivity activity = getActivity();
    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    DividerItemDecoration simpleItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation()) {

      // One Paint is shared by every draw call. drawDivider resets style, colour and width before
      // each shape, so the band's settings never carry over to the line.
      Paint paint = new Paint();
      // The gap height and the line width come from DensityUtils for 10 and 0.5 dp, so both follow
      // the screen density.
      int offset = DensityUtils.dp2px(getContext(), 10.0f);
      int strokeWidth = DensityUtils.dp2px(getContext(), 0.5f);

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default divider spacing is kept. Only adapter positions 1 and 2 get the extra top
        // gap of offset pixels; every other row keeps just the default.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position == 1 || position == 2) {
          outRect.top = offset;
        }
      }

      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The standard divider lines are drawn first, so the band and line below are painted over
        // them.
        super.onDraw(c, parent, state);
        paint.setAntiAlias(true);
        // save and restore bracket the padding clip, so it does not affect later drawing on the
        // same canvas.
        c.save();
        int left;
        int right;
        // With clipToPadding on, the band spans only the inner width between the paddings and is
        // clipped to the padded area. With it off, the band spans the full view width.
        if (parent.getClipToPadding()) {
          left = parent.getPaddingLeft();
          right = parent.getWidth() - parent.getPaddingRight();
          c.clipRect(left, parent.getPaddingTop(), right,
              parent.getHeight() - parent.getPaddingBottom());
        } else {
          left = 0;
          right = parent.getWidth();
        }
        // The two calls pass child indices 1 and 2 of the views currently attached to the list.
        drawDivider(c, parent, left, right, 1);
        drawDivider(c, parent, left, right, 2);
        c.restore();
      }

      // Fills the gap above the child with a band and draws a thin line at its bottom edge.
      private void drawDivider(Canvas c, RecyclerView parent, int left, int right, int position) {
        View child = parent.getChildAt(position);
        Rect displayedBounds = new Rect();
        parent.getDecoratedBoundsWithMargins(child, displayedBounds);
        // Adding translationY keeps the band attached to the child while the child is moved by an
        // animation.
        int top = displayedBounds.top + Math.round(child.getTranslationY());
        // The band runs from the decorated top edge down by offset, the same height as the gap
        // from getItemOffsets. For example, top 200 and offset 30 give a band from 200 to 230 and
        // a line at 229.
        int bottom = top + offset;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfff5f6fb);
        c.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffc9cdd8);
        paint.setStrokeWidth(strokeWidth);
        // The line sits one pixel above the band's bottom, so it stays inside the area the band
        // covers.
        c.drawLine(left, bottom - 1, right, bottom - 1, paint);
      }
    };
    recyclerView.addItemDecoration(simpleItemDecoration);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag the framework would not call onCreateOptionsMenu for this fragment.
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // While this tab is visible, items already put in the menu by the host or other fragments are
    // removed, so the tab shows no menu. When the tab is hidden, the menu is left untouched.
    if (!isHidden()) {
      menu.clear();
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupRecyclerView uses the bound recyclerView, so it runs only once the view exists.
    setupRecyclerView();
  }

  /**
   * Called by UserRecyclerViewAdapter when a row is clicked. Profile and about are opened through
   * the navigator, while feedback starts FeedbackActivity directly.
   */
  public void handleItemClick(UserMenuItem menuItem) {
    switch (menuItem) {
      case PROFILE:
        getNavigator().openUserInfo(getActivity());
        break;
      case ABOUT:
        getNavigator().openAbout(getActivity());
        break;
      case FEEDBACK:
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
      case SIGN_OUT:
        // The session is cleared only from the positive button, with presenter.signOut called
        // before the dialog is dismissed. The negative button just closes the dialog.
        new AlertDialog.Builder(getActivity())
            .setTitle("退出账户")
            .setMessage("确认退出登录?")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                presenter.signOut();
                dialog.dismiss();
              }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .show();
        break;
      // Any other menu item does nothing.
      default:
        break;
    }
  }

}
