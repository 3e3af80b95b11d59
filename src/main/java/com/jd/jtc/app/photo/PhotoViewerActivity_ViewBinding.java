/*
 * Binds the photo viewer's pager to its mViewPager field on top of the base activity binding, and
 * clears that field again in unbind.
 */
package com.jd.jtc.app.photo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity_ViewBinding;
import com.jd.jtc.app.photo.widget.ViewPagerFixed;

public class PhotoViewerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoViewerActivity activity;

  @UiThread
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    PhotoViewerActivity activity = this.activity;
    // A second call to unbind throws, because the activity reference has already been cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mViewPager = null;

    super.unbind();
  }
}
