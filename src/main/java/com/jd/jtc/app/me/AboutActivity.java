/*
 * Shows the about screen. After super.onCreate, initViews sets the title, makes the toolbar's up
 * arrow act as the back button and fills the version text with the app's version name. A click on
 * the qr_code view asks the navigator to open the QR code screen.
 */
package com.jd.jtc.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.core.util.AppVersion;

public class AboutActivity extends BaseLoadDataActivity<AboutView, AboutPresenter> implements
    AboutView {

  @BindView(R.id.version) TextView version;

  private void initViews() {
    setTitle(R.string.title_about);

    // show back button in toolbar
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // finish activity on back button clicked
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // show version info
    version.setText(getString(R.string.version_name, AppVersion.getVersionName(getApplicationContext())));
  }

  @OnClick({R.id.qr_code, R.id.service_call})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.qr_code:
        getNavigator().openQrCode(this);
        break;
      case R.id.service_call:
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_about;
  }

  /**
   * initViews comes after super.onCreate because it dereferences toolbar, version and
   * getSupportActionBar(), which it expects to be non-null by then.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }
}
