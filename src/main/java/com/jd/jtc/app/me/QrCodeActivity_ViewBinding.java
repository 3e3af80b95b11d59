/*
 * Binds QrCodeActivity's qr_code ImageView during construction and clears it on unbind(); a second
 * unbind() throws IllegalStateException.
 */
package com.jd.jtc.app.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity_ViewBinding;

public class QrCodeActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when binding if qr_code is missing or is not an ImageView.
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;

    super.unbind();
  }
}
