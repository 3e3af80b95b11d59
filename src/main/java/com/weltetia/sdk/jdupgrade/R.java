package com.weltetia.sdk.jdupgrade;

public final class R {
    public static final class drawable {
        public static final int upgrade_checkbox_bg = 0x7f0800cf;
        public static final int upgrade_checked = 0x7f0800d0;
        public static final int upgrade_checked_false = 0x7f0800d1;
        public static final int upgrade_close = 0x7f0800d2;
        public static final int upgrade_download_dialog_bg = 0x7f0800d3;
        public static final int upgrade_header = 0x7f0800d4;
        public static final int upgrade_install_dialog_bg = 0x7f0800d5;
        public static final int upgrade_install_left_bt_bg = 0x7f0800d6;
        public static final int upgrade_install_right_bt_bg = 0x7f0800d7;
        public static final int upgrade_left_bt_bg = 0x7f0800d8;
        public static final int upgrade_progress_bg = 0x7f0800d9;
        public static final int upgrade_remind_dialog_bg = 0x7f0800da;
        public static final int upgrade_retry = 0x7f0800db;
        public static final int upgrade_retry_bg = 0x7f0800dc;
        public static final int upgrade_right_bt_bg = 0x7f0800dd;
    }

    public static final class id {
        public static final int download_process = 0x7f090072;
        public static final int upgrade_cancel = 0x7f09014d;
        public static final int upgrade_close = 0x7f09014e;
        public static final int upgrade_confirm = 0x7f09014f;
        public static final int upgrade_content = 0x7f090150;
        public static final int upgrade_description = 0x7f090151;
        public static final int upgrade_header = 0x7f090152;
        public static final int upgrade_reject = 0x7f090153;
        public static final int upgrade_retry = 0x7f090154;
        public static final int upgrade_subtitle = 0x7f090155;
        public static final int upgrade_title = 0x7f090156;
    }

    public static final class layout {
        public static final int upgrade_download_dialog_layout = 0x7f0b0080;
        public static final int upgrade_install_dialog_layout = 0x7f0b0081;
        public static final int upgrade_remind_dialog_layout = 0x7f0b0082;
    }

    public static final class string {
        public static final int install_confirm = 0x7f0f006b;
        public static final int upgrade_confirm = 0x7f0f0125;
        public static final int upgrade_download_fail = 0x7f0f0126;
        public static final int upgrade_downloading = 0x7f0f0127;
        public static final int upgrade_reject = 0x7f0f0128;
    }

    public static final class style {
        public static final int JD_Transparent_Dialog = 0x7f1000b6;
    }

    public static final class xml {
        public static final int file_paths = 0x7f120000;
    }
}
