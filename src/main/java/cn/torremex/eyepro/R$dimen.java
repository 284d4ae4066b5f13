/*
 * Dimension resource ids, each a distinct int in one consecutive run that goes up by one per
 * entry.
 */
package cn.torremex.eyepro;

public final class R$dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int text_margin=0x7f050002;
        public static final int btn_padding_yes=0x7f050003;
        public static final int btn_padding_no=0x7f050004;
        public static final int btn_margin=0x7f050005;
        public static final int card_bg_corner=0x7f050006;
        public static final int card_bg_shadow_border=0x7f050007;
        public static final int card_bg_shadow_deep=0x7f050008;
        public static final int btn_size=0x7f050009;
        public static final int btn_size_small=0x7f05000a;
        public static final int btn_margin_small=0x7f05000b;
        public static final int btn_size_big=0x7f05000c;
        public static final int ic_size=0x7f05000d;
        public static final int app_ic_size=0x7f05000e;
        public static final int date_pick_width=0x7f05000f;
        public static final int dialog_width=0x7f050010;
        /**
         * Same name as a constant in R$color. Each R$ class is its own namespace, so the two names
         * do not clash, and they hold different values.
         */
        public static final int act_main_title=0x7f050011;
        public static final int label_text=0x7f050012;
        /**
         * Same name as the view id in R$id. The two live in separate classes, and each use site
         * picks one by its class prefix.
         */
        public static final int act_main_cur_persist=0x7f050013;
    }
