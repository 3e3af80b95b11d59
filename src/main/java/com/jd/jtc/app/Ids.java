package com.jd.jtc.app;

import com.jd.jdsourcetrace.R;

/**
 * The view ids and styleables the barcode screens read, each the R value of the same name.
 */
public final class Ids {

    private Ids() {
    }

    public static final class Views {
        public static final int bindListRV = R.id.bindListRV;
    }

    public static final class ViewIds {
        public static final int viewfinderView = R.id.viewfinderView;
        public static final int statusView = R.id.statusView;
        public static final int preView = R.id.preView;
        public static final int operationCodeGroupView = R.id.operationCodeGroupView;
        public static final int batchGroupView = R.id.batchGroupView;
        public static final int codeGroupView = R.id.codeGroupView;
        public static final int businessCodeGroupView = R.id.businessCodeGroupView;
        public static final int bindBtn = R.id.bindBtn;
        public static final int bindListIV = R.id.bindListIV;
        public static final int autoBindCheckBox = R.id.autoBindCheckBox;
    }

    public static final class Styleables {
        public static final int[] CodeGroupView = R.styleable.CodeGroupView;
    }

    public static final class styleable {
        public static final int[] ArrowView = R.styleable.ArrowView;
    }
}
