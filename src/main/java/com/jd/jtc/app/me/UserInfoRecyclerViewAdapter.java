/*
 * Lists one row per UserInfoField, showing the field's label and a value read by reflection from
 * the current TraceAccountInfo. Until setData supplies info, or when a field lookup fails, the
 * value is shown empty. Each setData redraws every row.
 */
package com.jd.jtc.app.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.data.model.TraceAccountInfo;

import java.lang.reflect.Field;

import timber.log.Timber;

public class UserInfoRecyclerViewAdapter extends RecyclerView.Adapter<UserInfoRecyclerViewAdapter.ViewHolder> {

  /**
   * Row count and order follow the enum's declaration order.
   */
  private UserInfoField[] items = UserInfoField.values();
  private TraceAccountInfo accountInfo;

  public void setData(TraceAccountInfo accountInfo) {
    this.accountInfo = accountInfo;
    notifyDataSetChanged();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_user_info, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int i) {
    final UserInfoField field = items[i];
    holder.label.setText(field.getLabelRes());
    // Stays empty when there is no account info yet or when the reflective read fails.
    String val = "";
    if (accountInfo != null) {
      // The value is read from the TraceAccountInfo field named by the item's key.
      String label = field.getKey();
      try {
        // getField finds only public fields, inherited ones included. A key with no matching field
        // is logged and the row shows an empty value.
        final Field f = TraceAccountInfo.class.getField(label);
        f.setAccessible(true);
        val = (String) f.get(accountInfo);
      } catch (NoSuchFieldException e) {
        Timber.e("no such field of label: %s", label);
      } catch (IllegalAccessException e) {
        Timber.e("illegal access field of label: %s", label);
      }
    }
    holder.value.setText(val);
  }

  @Override public int getItemCount() {
    return items.length;
  }

  /**
   * Holds the row's label and value text views, which ButterKnife fills from the row view.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label) TextView label;
    @BindView(R.id.value) TextView value;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
