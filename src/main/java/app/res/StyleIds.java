/*
 * Holds named int identifiers whose names read as styles and themes, each as a compile-time
 * constant. Unlike the string table, these are not in numeric order, so the position of a line
 * says nothing about its value.
 */
package app.res;

public final class StyleIds {
    public static final int EditTextStyle = 2131886326;
    /**
     * The three Theme_ values, 2131886658 to 2131886660, are larger than every TextAppearance_
     * value below them (2131886553 to 2131886562).
     */
    public static final int Theme_Dialog_TTDownload = 2131886658;
    public static final int Theme_Dialog_TTDownloadOld = 2131886659;
    public static final int Theme_IAPTheme = 2131886660;
    public static final int TextAppearance_Compat_Notification = 2131886553;
    public static final int TextAppearance_Compat_Notification_Info = 2131886554;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886555;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886556;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886557;
    public static final int TextAppearance_Compat_Notification_Media = 2131886558;
    public static final int TextAppearance_Compat_Notification_Time = 2131886559;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886560;
    public static final int TextAppearance_Compat_Notification_Title = 2131886561;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886562;
    public static final int Widget_Compat_NotificationActionContainer = 2131886835;
    public static final int Widget_Compat_NotificationActionText = 2131886836;
    public static final int Widget_Support_CoordinatorLayout = 2131886948;
    /**
     * quick_option_dialog is 2131886993. The tt_ run that follows starts at 2131886995, so
     * 2131886994 is unused here.
     */
    public static final int quick_option_dialog = 2131886993;
    /**
     * The eleven tt_ constants take 2131886995 to 2131887005, one apart.
     */
    public static final int tt_Widget_ProgressBar_Horizontal = 2131886995;
    public static final int tt_back_view = 2131886996;
    public static final int tt_custom_dialog = 2131886997;
    public static final int tt_dislikeDialog = 2131886998;
    public static final int tt_dislikeDialogAnimation = 2131886999;
    public static final int tt_dislikeDialog_new = 2131887000;
    public static final int tt_full_screen = 2131887001;
    public static final int tt_privacy_dialogTheme = 2131887002;
    public static final int tt_ss_popup_toast_anim = 2131887003;
    public static final int tt_wg_insert_dialog = 2131887004;
    public static final int tt_widget_gifView = 2131887005;

    public StyleIds() {
    }
}
