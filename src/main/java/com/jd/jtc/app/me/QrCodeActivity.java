/*
 * Displays a QR code for an update link. initViews draws one from the update_url string resource
 * as soon as the screen is created. setData later redraws it from the download URL the presenter
 * loads, when one is present.
 */
package com.jd.jtc.app.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.core.util.QrCodeGenerator;
import com.jd.jtc.data.model.UpdateInfo;

public class QrCodeActivity extends BaseLoadDataActivity<UpdateInfoView, QrCodePresenter> implements UpdateInfoView {
  @BindView(R.id.qr_code) ImageView qrCodeView;

  private void initViews() {
    setTitle(R.string.title_qr_code);

    // show back button in toolbar
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // finish activity on back button clicked
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // The same 512 argument is used in setData, so the resource-based code and the downloaded one
    // are generated alike.
    Bitmap bitmap = QrCodeGenerator.createQrCode(getString(R.string.update_url), 512);
    qrCodeView.setImageBitmap(bitmap);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_qr_code;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override public void setData(UpdateInfo updateInfo) {
    // A null info or a null downloadUrl leaves the resource-based code from initViews in place.
    if (updateInfo != null && updateInfo.downloadUrl != null) {
      Bitmap bitmap = QrCodeGenerator.createQrCode(updateInfo.downloadUrl, 512);
      qrCodeView.setImageBitmap(bitmap);
    }
  }
}
