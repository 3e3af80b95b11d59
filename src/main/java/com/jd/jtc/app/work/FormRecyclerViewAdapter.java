/*
 * Shows a list of FormElement entries as an editable form, choosing one of five row layouts per
 * element from its show type and keeping entered values in each element's elementValue list. Text
 * rows write straight into that list as the user types, while select, multi-select, date and photo
 * rows hand the edit to ProcessDetailFragment. setData and setPhotoData store results for a given
 * attribute name and rebind that row. Photo paths are shown under display names kept in
 * photoNames, and pathOf turns names handed back into paths. The type number from getItemViewType
 * must match both the holder built in onCreateViewHolder and the viewType that holder sets.
 */
package com.jd.jtc.app.work;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.photo.PhotoRecyclerViewAdapter;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.model.FormElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormRecyclerViewAdapter extends RecyclerView.Adapter<FormRecyclerViewAdapter.BaseViewHolder> {


    /**
     * Host fragment that opens the choice dialogs, date picker, camera capture and photo viewer;
     * holders reach it through the enclosing adapter instance.
     */
    private final ProcessDetailFragment fragment;
    /**
     * Starts as an immutable empty list, so getItemCount is 0 before the first setData(List). The
     * list passed later is used as-is, so holders edit the caller's FormElement objects directly.
     */
    private List<FormElement> elements = Collections.emptyList();
    /**
     * Maps an uploaded photo path to the name shown for it; created on the first setPhotoData call
     * and read by ImgViewHolder.bind and pathOf.
     */
    private Map<String, String> photoNames = null;

    public FormRecyclerViewAdapter(ProcessDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The numbers must match getItemViewType. Select and multi-select share one layout and
        // differ only in holder, and any unknown type gets an empty row that binds nothing.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.form_item_select, parent, false);
                return new SelectViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.form_item_select, parent, false);
                return new MultiSelectViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.form_item_text, parent, false);
                return new TextViewHolder(view);
            case 4:
                view = inflater.inflate(R.layout.form_item_img, parent, false);
                return new ImgViewHolder(view);
            case 5:
                view = inflater.inflate(R.layout.form_item_date, parent, false);
                return new DateViewHolder(view);
            default:
                view = inflater.inflate(R.layout.form_item_dummy, parent, false);
                return new BaseViewHolder(view);
        }
    }

    /**
     * Returns the live list, including values the holders have written into elementValue.
     */
    public List<FormElement> getElements() {
        return elements;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder viewHolder) {

        // Only photo rows hold a nested adapter; detaching it here lets a recycled row drop that
        // adapter and the element data it showed. The cast relies on viewType 4 being set only by
        // ImgViewHolder.
        switch (viewHolder.viewType) {
            case 4:
                ImgViewHolder holder = (ImgViewHolder) viewHolder;
                holder.recyclerView.setAdapter(null);
                holder.photoAdapter = null;
        }
        super.onViewRecycled(viewHolder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(elements.get(position));
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        FormElement element = elements.get(position);
        // Worked cases: a select with elementDefault "A,B" gives 1; a select with null
        // elementDefault falls through to the select2 case, fails the same check and gives 3; a
        // select2 with options gives 2; unknown show types give 0. Types 1 and 2 come back only
        // with a non-null elementDefault, which the select holders split without checking.
        switch (element.getElementShowType()) {
            case "text":
                return 3;
            case "select":
                if (element.elementDefault != null)
                    return 1;
            case "select2":
                if (element.elementDefault != null)
                    return 2;
                // selects without options are shown as text
                return 3;
            case "img":
                return 4;
            case "date":
                return 5;
        }
        return 0;
    }


    /**
     * Replaces the stored values of the first element whose attrName matches, from a
     * comma-separated string, and rebinds only that row; if no element matches, nothing changes.
     */
    public void setData(String attrName, String value) {

        // Null clears the values, while an empty string still splits into one empty entry. For
        // "a,b" the list becomes pathOf("a") then pathOf("b").
        String[] values = value == null ? new String[0] : value.split(",");
        int size = elements.size();
        for (int i = 0; i < size; i++) {
            FormElement element = elements.get(i);
            if (element.attrName.equals(attrName)) {
                if (element.elementValue == null)
                    element.elementValue = new ArrayList<>(values.length);
                else
                    element.elementValue.clear();
                for (String v : values)
                    element.elementValue.add(pathOf(v));
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The photo viewer hands back the display names it was shown; each maps back to the uploaded
     * path it stands for. Other values are kept as they are.
     */
    private String pathOf(String value) {
        // A linear search over all recorded photos; if two paths share a display name, whichever
        // the HashMap yields first wins.
        if (photoNames != null)
            for (Map.Entry<String, String> entry : photoNames.entrySet())
                if (entry.getValue().equals(value))
                    return entry.getKey();
        return value;
    }

    /**
     * Swaps in a new list and redraws every row; holders then write into this list's elements.
     */
    public void setData(List<FormElement> elements) {
        this.elements = elements;
        notifyDataSetChanged();
    }

    /**
     * Appends one photo path to the first element whose attrName matches and rebinds that row;
     * earlier photos stay in the list.
     */
    public void setPhotoData(String attrName, String photoPath, String displayName) {
        // A null path is ignored before anything is created or changed.
        if (photoPath == null)
            return;
        if (photoNames == null)
            photoNames = new HashMap<>();
        int size = elements.size();
        for (int i = 0; i < size; i++) {
            FormElement element = elements.get(i);
            if (element.attrName.equals(attrName)) {
                if (element.elementValue == null)
                    element.elementValue = new ArrayList<>();
                element.elementValue.add(photoPath);
                // Without a display name the row shows the raw path, and pathOf maps that path
                // back to itself.
                if (displayName != null)
                    photoNames.put(photoPath, displayName);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Fallback holder for unknown show types and base of all the others; viewType stays 0 unless a
     * subclass sets it, and onViewRecycled depends on that value.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        int viewType = 0;

        BaseViewHolder(View view) {
            super(view);
            // Binding runs here, before subclass field initializers, so a bound field that had an
            // initializer would be reset after binding; the bound fields below have none.
            ButterKnife.bind(this, view);
        }

        /**
         * Does nothing, so unknown rows stay blank; subclasses call super.bind first to set the
         * label.
         */
        void bind(FormElement element) {

        }
    }

    class LabelViewHolder extends BaseViewHolder {
        @BindView(R.id.label)
        TextView label;

        LabelViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(FormElement element) {
            // The label is the attribute name itself, which is also the key setData and
            // setPhotoData match on.
            label.setText(element.attrName);
        }
    }

    class TextViewHolder extends LabelViewHolder {
        @BindView(R.id.value)
        EditText value;

        /**
         * Kept so the next bind can remove it; each bind adds a fresh watcher tied to that bind's
         * element.
         */
        TextWatcher textWatcher;

        TextViewHolder(View view) {
            super(view);
            viewType = 3;
        }

        /**
         * Keeps the text as the first value: creates the list, fills an empty one, or overwrites
         * index 0 and leaves any later entries untouched.
         */
        private void updateValue(FormElement element, String s) {
            if (element.elementValue == null)
                element.elementValue = new ArrayList<>(1);
            if (element.elementValue.isEmpty())
                element.elementValue.add(s);
            else
                element.elementValue.set(0, s);
        }

        @Override
        void bind(final FormElement element) {
            super.bind(element);
            // A null list shows empty text unless elementDefault exists; in that case the default
            // is both shown and stored, so an untouched field still carries it.
            String text = element.elementValue == null ? "" : element.getElementValueString();
            if (element.elementValue == null) {
                if (element.elementDefault != null) {
                    text = element.elementDefault;
                    element.elementValue = new ArrayList<>(1);
                    element.elementValue.add(text);
                }
            }
            // drop the watcher of the previously bound element so it is not overwritten
            if (textWatcher != null)
                value.removeTextChangedListener(textWatcher);
            // Text is set before the new watcher is attached, so loading the element does not
            // write back into it.
            value.setText(text);
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    updateValue(element, value);
                }
            };
            value.addTextChangedListener(textWatcher);
            // Replaces any earlier focus listener; on leaving a field that holds only whitespace,
            // it shows the required-field error but leaves the stored value as typed.
            value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (value.getText().toString().trim().length() < 1) {
                            value.setError(value.getContext().getString(R.string.error_field_required));
                        }
                    }
                }
            });
        }
    }

    class SelectViewHolder extends LabelViewHolder {
        @BindView(R.id.value)
        TextView value;

        SelectViewHolder(View view) {
            super(view);
            viewType = 1;
        }

        @Override
        void bind(final FormElement element) {
            super.bind(element);
            value.setText(element.getElementValueString());
            // elementDefault holds the options as a comma list, so "Red,Blue" gives two options;
            // it is non-null here because getItemViewType returns 1 only in that case.
            final String[] options = element.elementDefault.split(",");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 1 marks a single choice; the current value string is passed along with
                    // the options.
                    fragment.showChoiceDialog(1, element.attrName, options, element.getElementValueString());
                }
            });
        }
    }

    class MultiSelectViewHolder extends LabelViewHolder {
        @BindView(R.id.value)
        TextView value;

        MultiSelectViewHolder(View view) {
            super(view);
            viewType = 2;
        }

        @Override
        void bind(final FormElement element) {
            super.bind(element);
            value.setText(element.getElementValueString());
            // Same option source as SelectViewHolder; mode 2 is what tells the fragment this row
            // is a multi-select.
            final String[] options = element.elementDefault.split(",");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showChoiceDialog(2, element.attrName, options, element.getElementValueString());
                }
            });
        }
    }

    class DateViewHolder extends LabelViewHolder {
        @BindView(R.id.value)
        TextView value;

        DateViewHolder(View view) {
            super(view);
            viewType = 5;
        }

        @Override
        void bind(final FormElement element) {
            super.bind(element);
            String date;
            if (element.elementValue == null)
                element.elementValue = new ArrayList<>(1);
            // An empty date is filled once and stored: elementDefault if non-empty, otherwise
            // today in DataFormats' date format, so the element holds a date after binding.
            if (element.elementValue.isEmpty()) {
                date = element.elementDefault == null || element.elementDefault.isEmpty()
                        ? DataFormats.Formatters.dateFormat.format(new Date())
                        : element.elementDefault;
                element.elementValue.add(date);
            } else {
                date = element.elementValue.get(0);
            }
            value.setText(date);
            // The picker opens with the date as of this bind; a new date reaches the row only
            // through a rebind, such as the notifyItemChanged in setData.
            final String text = date;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showDatePicker(element.attrName, text);
                }
            });
        }
    }

    class ImgViewHolder extends LabelViewHolder {
        @BindView(R.id.rv_images)
        RecyclerView recyclerView;

        PhotoListAdapter photoAdapter = null;

        ImgViewHolder(View view) {
            super(view);
            viewType = 4;
        }


        @Override
        void bind(FormElement element) {
            super.bind(element);
            // Three columns; the layout manager and photo adapter are rebuilt on every bind, and
            // onViewRecycled detaches the adapter again.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // At most 9 photos per field; the attribute name routes capture and viewer calls to
            // the right element.
            photoAdapter = new PhotoListAdapter(9, element.attrName);
            recyclerView.setAdapter(photoAdapter);
            List<String> items;
            if (element.elementValue != null) {
                items = new ArrayList<>(element.elementValue.size());
                // The grid shows display names where known and raw paths otherwise, so names
                // handed back later must go through pathOf to become paths again.
                for (String path : element.elementValue)
                    items.add(photoNames != null && photoNames.containsKey(path) ? photoNames.get(path) : path);
            } else {
                items = Collections.emptyList();
            }
            photoAdapter.setData(items);
        }

        /**
         * Connects the shared photo grid to the fragment for one field, identified by its
         * attribute name.
         */
        class PhotoListAdapter extends PhotoRecyclerViewAdapter {
            String fieldName;

            PhotoListAdapter(int maxCount, String fieldName) {
                super(maxCount);
                this.fieldName = fieldName;
            }

            @Override
            protected void onAddClicked() {
                // Adding a photo asks the fragment to start a capture for this field's attribute
                // name.
                fragment.startCapture(fieldName);
            }

            @Override
            protected void onItemClicked(int position) {
                // Passes the items list inherited from PhotoRecyclerViewAdapter together with the
                // tapped position.
                fragment.showPhotoViewer(fieldName, items, position);
            }
        }
    }

}
