/*
 * Wires the photo picker activity to its layout: it looks up the grid, the footer used as the
 * popup anchor, and two buttons, and sends clicks on both buttons to onViewClicked. unbind
 * reverses this: it nulls the activity fields, detaches the listeners, then lets the base binding
 * unbind.
 */
package com.jd.jtc.app.photo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity_ViewBinding;

public class PhotoPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoPickerActivity activity;

  /**
   * The raw views are kept so that unbind can detach their click listeners.
   */
  private View openAlbumView;

  private View viewPhotoView;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGridView'", GridView.class);
    activity.mPopupAnchorView = Utils.findRequiredView(source, R.id.footer, "field 'mPopupAnchorView'");
    View view;
    view = Utils.findRequiredView(source, R.id.open_album, "field 'openAlbumButton' and method 'onViewClicked'");
    activity.openAlbumButton = Utils.castView(view, R.id.open_album, "field 'openAlbumButton'", Button.class);
    openAlbumView = view;
    // The debouncing listener from ButterKnife filters out repeated rapid clicks before they reach
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo, "field 'viewPhotoButton' and method 'onViewClicked'");
    activity.viewPhotoButton = Utils.castView(view, R.id.view_photo, "field 'viewPhotoButton'", Button.class);
    viewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPickerActivity activity = this.activity;
    // A second call to unbind throws, because the activity reference has already been cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mGridView = null;
    activity.mPopupAnchorView = null;
    activity.openAlbumButton = null;
    activity.viewPhotoButton = null;

    openAlbumView.setOnClickListener(null);
    openAlbumView = null;
    viewPhotoView.setOnClickListener(null);
    viewPhotoView = null;

    // Runs last, after this class's own fields have been cleared.
    super.unbind();
  }
}
