/*
 * String resource ids in one consecutive run. The app's own labels come first, followed by
 * umeng_common entries and then entries with the UM prefix.
 */
package cn.torremex.eyepro;

public final class R$string {
        public static final int app_name=0x7f060000;
        public static final int cur_persist=0x7f060001;
        public static final int total_count=0x7f060002;
        public static final int total_persist=0x7f060003;
        public static final int set_hint=0x7f060004;
        public static final int set_content=0x7f060005;
        public static final int set_jitter=0x7f060006;
        public static final int set_popwindow=0x7f060007;
        public static final int set_vibrate=0x7f060008;
        /**
         * A_Main reads this and yestoday once in onCreate. refreshCounts shows them for day
         * offsets of 0 or less and of 1.
         */
        public static final int today=0x7f060009;
        public static final int yestoday=0x7f06000a;
        public static final int umeng_common_action_info_exist=0x7f06000b;
        public static final int umeng_common_info_interrupt=0x7f06000c;
        public static final int umeng_common_action_pause=0x7f06000d;
        public static final int umeng_common_action_continue=0x7f06000e;
        public static final int umeng_common_action_cancel=0x7f06000f;
        public static final int umeng_common_download_notification_prefix=0x7f060010;
        public static final int umeng_common_pause_notification_prefix=0x7f060011;
        public static final int umeng_common_start_download_notification=0x7f060012;
        public static final int umeng_common_start_patch_notification=0x7f060013;
        public static final int umeng_common_network_break_alert=0x7f060014;
        public static final int umeng_common_download_failed=0x7f060015;
        public static final int umeng_common_download_finish=0x7f060016;
        public static final int umeng_common_patch_finish=0x7f060017;
        public static final int umeng_common_silent_download_finish=0x7f060018;
        public static final int umeng_common_icon=0x7f060019;
        /**
         * From here on the names use capitalized UM prefixes instead of the lower-case style
         * above, but the values continue the same run.
         */
        public static final int UMBreak_Network=0x7f06001a;
        public static final int UMUpdateTitle=0x7f06001b;
        public static final int UMNewVersion=0x7f06001c;
        public static final int UMUpdateContent=0x7f06001d;
        public static final int UMUpdateSize=0x7f06001e;
        public static final int UMTargetSize=0x7f06001f;
        public static final int UMGprsCondition=0x7f060020;
        public static final int UMUpdateNow=0x7f060021;
        public static final int UMAppUpdate=0x7f060022;
        public static final int UMNotNow=0x7f060023;
        public static final int UMIgnore=0x7f060024;
        public static final int UMToast_IsUpdating=0x7f060025;
        public static final int UMDialog_InstallAPK=0x7f060026;
        public static final int UMUpdateCheck=0x7f060027;
    }
