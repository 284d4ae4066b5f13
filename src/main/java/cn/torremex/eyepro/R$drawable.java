/*
 * Drawable resource ids, numbered consecutively within this class in declaration order. Entries
 * are grouped by name prefix: button, card and corner backgrounds, icons, seek bar parts, and a
 * long block of umeng_ entries.
 */
package cn.torremex.eyepro;

public final class R$drawable {
        public static final int bg_btn_done=0x7f020000;
        public static final int bg_btn_no=0x7f020001;
        public static final int bg_btn_yes=0x7f020002;
        public static final int card_bg=0x7f020003;
        public static final int card_bg_sd_info=0x7f020004;
        public static final int card_bg_update_info=0x7f020005;
        public static final int collapse=0x7f020006;
        public static final int corner=0x7f020007;
        public static final int corner_btn=0x7f020008;
        public static final int corner_btn_next=0x7f020009;
        public static final int corner_btn_prev=0x7f02000a;
        public static final int corner_info=0x7f02000b;
        public static final int dialog_threshold=0x7f02000c;
        public static final int done=0x7f02000d;
        public static final int download=0x7f02000e;
        public static final int edit=0x7f02000f;
        public static final int expand=0x7f020010;
        /**
         * Listed alphabetically among the app's own entries, which run from bg_btn_done to
         * toggle_bg before the umeng_ block starts.
         */
        public static final int ic_launcher=0x7f020011;
        public static final int next=0x7f020012;
        public static final int play=0x7f020013;
        public static final int prev=0x7f020014;
        /**
         * seekbar through seekbar_thumb form one group of five drawables; the constants alone do
         * not tie them to the SeekBar in A_ThresholdEdit.
         */
        public static final int seekbar=0x7f020015;
        public static final int seekbar_bg=0x7f020016;
        public static final int seekbar_primary=0x7f020017;
        public static final int seekbar_second=0x7f020018;
        public static final int seekbar_thumb=0x7f020019;
        public static final int toggle_bg=0x7f02001a;
        /**
         * The umeng_ block runs to umeng_update_wifi_disable. A new entry keeps the run going by
         * taking the next unused value.
         */
        public static final int umeng_common_gradient_green=0x7f02001b;
        public static final int umeng_common_gradient_orange=0x7f02001c;
        public static final int umeng_common_gradient_red=0x7f02001d;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02001e;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02001f;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020020;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020021;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020022;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020023;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020024;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020025;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020026;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020027;
        public static final int umeng_update_button_check_selector=0x7f020028;
        public static final int umeng_update_button_close_bg_selector=0x7f020029;
        public static final int umeng_update_button_ok_bg_focused=0x7f02002a;
        public static final int umeng_update_button_ok_bg_normal=0x7f02002b;
        public static final int umeng_update_button_ok_bg_selector=0x7f02002c;
        public static final int umeng_update_button_ok_bg_tap=0x7f02002d;
        public static final int umeng_update_close_bg_normal=0x7f02002e;
        public static final int umeng_update_close_bg_tap=0x7f02002f;
        public static final int umeng_update_dialog_bg=0x7f020030;
        public static final int umeng_update_title_bg=0x7f020031;
        public static final int umeng_update_wifi_disable=0x7f020032;
        /**
         * Added after the umeng_ block, so the names in this class are not in alphabetical order.
         * The values still stay unique.
         */
        public static final int app_stat_odd_item_style=0x7f020033;
    }
