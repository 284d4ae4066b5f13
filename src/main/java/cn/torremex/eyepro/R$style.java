/*
 * Style resource ids, four entries; AppTheme and the dialog style sit alongside the base theme.
 */
package cn.torremex.eyepro;

public final class R$style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int NoActionBar=0x7f070002;
        public static final int ActivityDialog=0x7f070003;
    }
