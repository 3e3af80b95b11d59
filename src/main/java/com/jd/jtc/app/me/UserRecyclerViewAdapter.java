/*
 * Shows one row per UserMenuItem in enum order. SIGN_OUT uses the sign-out layout and every other
 * item uses the standard row. Each row click is forwarded to the fragment's handleItemClick.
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

public class UserRecyclerViewAdapter extends RecyclerView.Adapter<UserRecyclerViewAdapter.ViewHolder> {

  private UserMenuItem[] items = UserMenuItem.values();
  private final UserFacadeFragment fragment;

  public UserRecyclerViewAdapter(UserFacadeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    View view;
    // The type comes from getItemViewType, and 1 selects the sign-out layout. Both layouts must
    // contain a label view for ViewHolder to bind.
    switch (type) {
      case 1:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_signout, parent, false);
        break;
      default:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_user, parent, false);
    }
    return new ViewHolder(view);
  }

  @Override public int getItemViewType(int position) {
    // View type 1 marks SIGN_OUT and 0 marks everything else.
    UserMenuItem item = items[position];
    switch (item) {
      case SIGN_OUT:
        return 1;
      default:
        return 0;
    }
  }

  @Override public void onBindViewHolder(ViewHolder holder, int i) {
    final UserMenuItem item = items[i];
    holder.label.setText(item.getTitleRes());
    // A new listener is set on every bind, replacing the one left on a recycled holder, so a click
    // reports the item that row shows now.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        fragment.handleItemClick(item);
      }
    });
  }

  @Override public int getItemCount() {
    return items.length;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label) TextView label;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
