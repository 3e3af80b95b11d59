/*
 * Builds a one-row field in code: a label on the left, an arrow view on the right that starts
 * hidden, and a single-line EditText between them. The constructor first sets default values, then
 * overrides them from XML attributes if any are given, and only then creates the three children,
 * because the children read those values when they are made. The label and arrow must be added
 * before the edit field, since the edit field's layout rules refer to their ids.
 */
package com.jd.jtc.app.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.jdsourcetrace.R;

public final class CodeGroupView extends RelativeLayout {
   /**
    * Arrow size in pixels, 30 unless set by an attribute; read only when the arrow is created.
    */
   private int arrowWidth;
   private int arrowHeight;
   private int arrowColor;
   private boolean enableEdit;
   private int textColor;
   public TextView tipTV;
   public EditText codeTV;
   public ArrowView arrowView;
   private String leftText;

   /**
    * Relies on codeTV existing, which the constructor ensures; the length is checked without
    * trimming, so spaces count as content.
    */
   public final boolean isCodeEmpty() {
      Editable editableText = this.codeTV.getEditableText();
      return editableText.length() == 0;
   }

   public final void hideArrow() {
      this.arrowView.setVisibility(View.GONE);
   }

   private final void initCodeView() {
      this.codeTV = new EditText(this.getContext());
      this.codeTV.setId(R.id.code);
      this.codeTV.setBackground(null);
      // enableEdit is read only here, during construction, so a later setEnableEdit changes the
      // field but not the EditText.
      if (!this.enableEdit) {
         this.codeTV.setEnabled(false);
      }

      this.codeTV.setEllipsize(TextUtils.TruncateAt.END);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.LEFT_OF, this.arrowView.getId());
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      params.addRule(RelativeLayout.RIGHT_OF, this.tipTV.getId());
      // 15 is raw pixels, not density-independent units.
      params.rightMargin = 15;
      this.codeTV.setMaxLines(1);
      this.codeTV.setInputType(InputType.TYPE_CLASS_TEXT);
      this.codeTV.setTextColor(this.textColor);
      this.addView(this.codeTV, params);
   }

   public final int getArrowColor() {
      return this.arrowColor;
   }

   public final ArrowView getArrowView() {
      return this.arrowView;
   }

   public final EditText getCodeTV() {
      return this.codeTV;
   }

   public final boolean getEnableEdit() {
      return this.enableEdit;
   }

   public final String getLeftText() {
      return this.leftText;
   }

   public final void setLeftText(String value) {
      // Until the views are built, only the field changes. During construction readAttributes
      // relies on this, since tipTV does not exist yet.
      this.leftText = value;
      if (this.tipTV != null) {
         this.tipTV.setText(this.leftText);
      }

   }

   public final int getTextColor() {
      return this.textColor;
   }

   public final TextView getTipTV() {
      return this.tipTV;
   }

   public final void setArrowColor(int arrowColor) {
      this.arrowColor = arrowColor;
   }

   public final void setArrowView(ArrowView arrowView) {
      this.arrowView = arrowView;
   }

   public final void setCode(String text) {
      this.codeTV.setText(text, TextView.BufferType.EDITABLE);
   }

   public final void setCodeTV(EditText codeTV) {
      this.codeTV = codeTV;
   }

   public final void setEnableEdit(boolean enableEdit) {
      this.enableEdit = enableEdit;
   }

   /**
    * Only the field changes; the label and edit field keep the color they were given when built.
    */
   public final void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public final void setTipTV(TextView tipTV) {
      this.tipTV = tipTV;
   }

   private final void initTipView() {
      this.tipTV = new TextView(this.getContext());
      this.tipTV.setId(R.id.tip);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      this.tipTV.setText(this.leftText);
      this.tipTV.setTextColor(this.textColor);
      this.addView(this.tipTV, params);
   }

   private final void initArrowView() {
      this.arrowView = new ArrowView(this.getContext());
      this.arrowView.setId(R.id.arrow);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.arrowWidth, this.arrowHeight);
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      this.addView(this.arrowView, params);
      this.arrowView.setVisibility(View.GONE);
   }

   public CodeGroupView(Context context) {
      // Code-only creation passes null attributes, so only the defaults set in the main
      // constructor apply.
      this(context, (AttributeSet)null);
   }

   private final void initViews() {
      this.initTipView();
      this.initArrowView();
      this.initCodeView();
   }

   private final void readAttributes(AttributeSet attrs) {
      // Attributes are read by index within the CodeGroupView styleable, so each number depends on
      // the order of that declaration.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.CodeGroupView);
      String string = array.getString(4);
      String text;
      if (string != null) {
         text = string;
      } else {
         // A missing label becomes an empty string, so setLeftText never receives null.
         text = "";
      }

      this.setLeftText(text);
      this.arrowColor = array.getColor(0, Color.GREEN);
      this.arrowWidth = array.getDimensionPixelOffset(2, 30);
      this.arrowHeight = array.getDimensionPixelOffset(1, 30);
      this.textColor = array.getColor(5, Color.BLACK);
      // The fallback is the current field value, which the constructor has just set to true.
      this.enableEdit = array.getBoolean(3, this.enableEdit);
      // The TypedArray must be recycled once read; no attribute is read after this.
      array.recycle();
   }

   public CodeGroupView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Defaults are set before readAttributes, so views created without XML attributes, or with
      // only some of them, still get a size, colors and an empty label.
      this.arrowWidth = 30;
      this.arrowHeight = 30;
      this.leftText = "";
      this.arrowColor = Color.GREEN;
      this.textColor = Color.BLACK;
      this.enableEdit = true;
      if (attrs != null) {
         this.readAttributes(attrs);
      }

      this.initViews();
   }
}
