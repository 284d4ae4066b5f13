/*
 * Layout ids. The first four are passed to setContentView by A_DialogWarn, A_DialogWarnJitter,
 * A_Main and A_ThresholdEdit, in that order.
 */
package cn.torremex.eyepro;

public final class R$layout {
        public static final int activity_dialog_warn=0x7f030000;
        public static final int activity_dialog_warn_jitter=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_threshold_edit_dialog=0x7f030003;
        public static final int item_app=0x7f030004;
        public static final int umeng_common_download_notification=0x7f030005;
        public static final int umeng_update_dialog=0x7f030006;
    }
