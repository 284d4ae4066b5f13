/*
 * Color resource ids. A_Main resolves the three act_main_cur_persist entries in onCreate for its
 * low, warn and high bands.
 */
package cn.torremex.eyepro;

public final class R$color {
        public static final int act_main_bg=0x7f040000;
        public static final int act_main_title=0x7f040001;
        public static final int label_text=0x7f040002;
        public static final int act_threshold_bg=0x7f040003;
        public static final int bg_btn_yes=0x7f040004;
        public static final int btn_no=0x7f040005;
        public static final int act_main_cur_persist_low=0x7f040006;
        public static final int act_main_cur_persist_warn=0x7f040007;
        public static final int act_main_cur_persist_high=0x7f040008;
    }
