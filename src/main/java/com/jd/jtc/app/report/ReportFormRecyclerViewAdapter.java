/*
 * Renders one process's form fields as a list, choosing a row layout and holder for each field
 * type. getItemViewType maps each item's type string to a number, and inflateViewHolder turns that
 * number into a layout and holder class. bindViewHolder hands the item to the holder's bind, which
 * fills the label and then the type-specific value. Image fields get their own nested photo grid,
 * and taps on a photo go back to the owning fragment's photo viewer. setData replaces the whole
 * item list at once.
 */
package com.jd.jtc.app.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.photo.PhotoRecyclerViewAdapter;
import com.jd.jtc.data.model.ProcessItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReportFormRecyclerViewAdapter extends RecyclerView.Adapter {
	private final ReportProcessFragment fragment;
	/**
	 * Starts empty so getItemCount is 0 before setData; setData stores the caller's list by
	 * reference.
	 */
	private List<ProcessItem> items = Collections.emptyList();

	public ReportFormRecyclerViewAdapter(ReportProcessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public int getItemViewType(int position) {
		// Type codes must match the cases in inflateViewHolder: date 5, select 1, select2 2, text
		// 3, img 4. Any other type gives 0 and a placeholder row, and a null type throws
		// NullPointerException from the string switch.
		ProcessItem item = items.get(position);

		switch (item.type) {
			case "date": {
				return 5;
			}
			case "select": {
				return 1;
			}
			case "select2": {
				return 2;
			}
			case "text": {
				return 3;
			}
			case "img": {
				return 4;
			}
		}
		return 0;
	}

	@Override
	public void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
		// Every holder comes from inflateViewHolder and so is a FormItemViewHolder, which makes
		// this cast hold.
		releaseViewHolder((FormItemViewHolder) holder);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((FormItemViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setData(List<ProcessItem> items) {
		this.items = items;
		// Redraws every row, since the old and new lists are not compared.
		notifyDataSetChanged();
	}

	public FormItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		switch (viewType) {
			case 5: {
				View view = inflater.inflate(R.layout.form_item_report_date, parent, false);
				return new DateViewHolder(view);
			}
			case 1: {
				View view = inflater.inflate(R.layout.form_item_report_select, parent, false);
				return new SelectViewHolder(view);
			}
			case 2: {
				// Multi-select reuses the single-select layout; only the holder class differs.
				View view = inflater.inflate(R.layout.form_item_report_select, parent, false);
				return new MultiSelectViewHolder(view);
			}
			case 3: {
				View view = inflater.inflate(R.layout.form_item_report_text, parent, false);
				return new TextViewHolder(view);
			}
			case 4: {
				View view = inflater.inflate(R.layout.form_item_report_img, parent, false);
				return new ImgViewHolder(view);
			}
		}

		// Unknown codes, including 0, fall back to the placeholder layout and a holder whose bind
		// does nothing.
		View view = inflater.inflate(R.layout.form_item_dummy, parent, false);
		return new FormItemViewHolder(view);
	}

	public void releaseViewHolder(@NonNull FormItemViewHolder holder) {
		switch (holder.viewType) {
			case 5: {
				break;
			}
		}

		super.onViewRecycled(holder);
	}

	public void bindViewHolder(FormItemViewHolder holder, int position) {
		ProcessItem item = items.get(position);

		holder.bind(item);
	}

	class FormItemViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Each subclass constructor sets this to the same code getItemViewType returns; it stays 0
		 * for the placeholder holder. releaseViewHolder switches on it.
		 */
		int viewType = 0;

		FormItemViewHolder(View itemView) {
			super(itemView);
			// ButterKnife picks the generated binding for the runtime subclass, so the label and
			// value fields are filled here, before the subclass constructor body runs.
			ButterKnife.bind(this, itemView);
		}

		void bind(ProcessItem item) {

		}
	}


	class LabelViewHolder extends FormItemViewHolder {
		@BindView(R.id.label)
		TextView label;

		LabelViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		void bind(ProcessItem item) {
			// Every labelled row shows the item's name; subclasses call this first, then set their
			// value.
			label.setText(item.name);
		}
	}

	class TextViewHolder extends LabelViewHolder {
		@BindView(R.id.value)
		EditText value;

		TextViewHolder(View itemView) {
			super(itemView);

			viewType = 3;
		}

		@Override
		void bind(ProcessItem item) {
			super.bind(item);

			// Shows the same formatted value string as the select rows, but in an editable field.
			value.setText(item.getValueString());
		}
	}

	class DateViewHolder extends LabelViewHolder {
		@BindView(R.id.value)
		TextView value;

		DateViewHolder(View itemView) {
			super(itemView);

			viewType = 5;
		}

		@Override
		void bind(ProcessItem item) {
			super.bind(item);

			// Only the first value is shown: values {"a","b"} show "a", while null or empty values
			// show an empty string.
			String date = "";
			if (item.values != null && item.values.length > 0) {
				date = item.values[0];
			}

			value.setText(date);
		}
	}

	class SelectViewHolder extends LabelViewHolder {
		@BindView(R.id.value)
		TextView value;

		SelectViewHolder(View itemView) {
			super(itemView);

			viewType = 1;
		}

		@Override
		void bind(ProcessItem item) {
			super.bind(item);

			value.setText(item.getValueString());
		}
	}

	class MultiSelectViewHolder extends LabelViewHolder {
		@BindView(R.id.value)
		TextView value;

		MultiSelectViewHolder(View itemView) {
			super(itemView);

			viewType = 2;
		}

		@Override
		void bind(ProcessItem item) {
			super.bind(item);

			value.setText(item.getValueString());
		}
	}

	class ImgViewHolder extends LabelViewHolder {
		@BindView(R.id.rv_images)
		RecyclerView images;

		PhotoRecyclerViewAdapter photoAdapter;

		ImgViewHolder(View itemView) {
			super(itemView);

			viewType = 4;
		}

		@Override
		void bind(ProcessItem item) {
			super.bind(item);
			// A fresh photo adapter is built on each bind, sized to the value count (0 when values
			// is null), so a recycled holder never keeps the previous item's photos.
			photoAdapter = new ImagePhotoAdapter(item.values != null ? item.values.length : 0);
			if (item.values != null) {
				List<String> value = Arrays.asList(item.values);
				photoAdapter.setData(value);
			}

			// The grid has three columns, and nested scrolling is off so it moves with the outer
			// list instead of scrolling on its own.
			GridLayoutManager photoLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
			images.setLayoutManager(photoLayoutManager);
			images.setAdapter(photoAdapter);
			images.setNestedScrollingEnabled(false);
		}
	}

	class ImagePhotoAdapter extends PhotoRecyclerViewAdapter {
		public ImagePhotoAdapter(int size) {
			super(size, false);
		}

		@Override
		protected void onAddClicked() {}

		@Override
		protected void onItemClicked(int position) {
			// items is the photo list inherited from PhotoRecyclerViewAdapter
			fragment.showPhotoViewer(items, position);
		}
	}
}
