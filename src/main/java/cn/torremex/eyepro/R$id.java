/*
 * View ids for findViewById. The act_dialog_warn entries serve the warning dialogs, A_Main looks
 * up its views by act_main entries, and A_ThresholdEdit uses the act_threshold entries. The umeng_
 * entries form their own group at the end.
 */
package cn.torremex.eyepro;

public final class R$id {
        public static final int act_dialog_warn_time=0x7f080000;
        /**
         * Shared by A_DialogWarn and A_DialogWarnJitter. Each looks it up in its own layout, so
         * both layouts need a view with this id that can be cast to Button.
         */
        public static final int act_dialog_warn_yes=0x7f080001;
        public static final int container=0x7f080002;
        public static final int act_main_cur_persist=0x7f080003;
        public static final int act_main_update_info=0x7f080004;
        public static final int act_main_sd_info=0x7f080005;
        public static final int act_main_date_pick_cur=0x7f080006;
        public static final int act_main_date_pick_prev=0x7f080007;
        public static final int act_main_date_pick_next=0x7f080008;
        public static final int act_main_total_count=0x7f080009;
        public static final int act_main_total_persist=0x7f08000a;
        public static final int act_main_show_apps=0x7f08000b;
        public static final int act_main_apps=0x7f08000c;
        public static final int act_main_apps_container=0x7f08000d;
        /**
         * A_Main refers to this exact name, so renaming it means changing that lookup too.
         */
        public static final int act_main_hind_apps=0x7f08000e;
        /**
         * A_Main casts the views behind this id and the two switch ids below to CheckBox, so the
         * layout must keep them as checkboxes.
         */
        public static final int act_main_switch_check=0x7f08000f;
        public static final int act_main_threshold_edit=0x7f080010;
        public static final int act_main_threshold_view=0x7f080011;
        public static final int act_main_check_set=0x7f080012;
        public static final int act_main_switch_vibrate=0x7f080013;
        public static final int act_main_switch_jitter=0x7f080014;
        public static final int act_main_set_jitter=0x7f080015;
        public static final int act_threshold_edit_textview=0x7f080016;
        /**
         * A_ThresholdEdit casts this view to SeekBar and sets its max to 3600, so the layout view
         * must be a SeekBar.
         */
        public static final int act_threshold_edit_seekbar=0x7f080017;
        public static final int act_threshold_save_btn=0x7f080018;
        public static final int item_app_container=0x7f080019;
        public static final int item_app_icon=0x7f08001a;
        public static final int item_app_name=0x7f08001b;
        public static final int item_app_persist=0x7f08001c;
        /**
         * The umeng_ ids go from here to the end of the class, numbered in the same consecutive
         * run.
         */
        public static final int umeng_common_icon_view=0x7f08001d;
        public static final int umeng_common_notification_controller=0x7f08001e;
        public static final int umeng_common_rich_notification_continue=0x7f08001f;
        public static final int umeng_common_rich_notification_cancel=0x7f080020;
        public static final int umeng_common_notification=0x7f080021;
        public static final int umeng_common_title=0x7f080022;
        public static final int umeng_common_progress_text=0x7f080023;
        public static final int umeng_common_progress_bar=0x7f080024;
        public static final int umeng_update_wifi_indicator=0x7f080025;
        public static final int umeng_update_id_close=0x7f080026;
        public static final int umeng_update_content=0x7f080027;
        public static final int umeng_update_id_check=0x7f080028;
        public static final int umeng_update_id_ok=0x7f080029;
        public static final int umeng_update_id_cancel=0x7f08002a;
        public static final int umeng_update_id_ignore=0x7f08002b;
    }
