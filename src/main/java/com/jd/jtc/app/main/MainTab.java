/*
 * Defines the three main tabs, each pairing a title string resource, an icon drawable resource and
 * the fragment class shown for that tab.
 */
package com.jd.jtc.app.main;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.me.UserFacadeFragment;
import com.jd.jtc.app.report.ReportFacadeFragment;
import com.jd.jtc.app.work.WorkFacadeFragment;

/**
 * Declaration order fixes ordinal() and values(), so anything that indexes tabs by position sees
 * WORK, DATA, MINE in that order.
 */
public enum MainTab {
  WORK(R.string.title_work, R.drawable.ic_work, WorkFacadeFragment.class),
  DATA(R.string.title_report, R.drawable.ic_data, ReportFacadeFragment.class),
  MINE(R.string.title_me, R.drawable.ic_me, UserFacadeFragment.class);

  private final int titleRes;
  private final int iconRes;
  /**
   * Typed as Class<?>, so nothing at compile time restricts it to fragment types.
   */
  private final Class<?> fragmentClass;

  MainTab(@StringRes int titleRes, @DrawableRes int iconRes, Class<?> fragmentClass) {
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    this.fragmentClass = fragmentClass;
  }

  public int getTitleRes() {
    return titleRes;
  }

  public int getIconRes() {
    return iconRes;
  }

  public Class<?> getFragmentClass() {
    return fragmentClass;
  }
}
