package com.BrireLia;

/**
 * Identifiers for the app's style resources, as Android generates them for the R class. A dot in a
 * style name becomes an underscore in the field name, so a style called Widget.Sherlock.ActionBar
 * is read through Widget_Sherlock_ActionBar. Each value must match the entry in the compiled
 * resource table packaged with the app. If a value is changed here alone, lookups return a
 * different style or throw a resource-not-found error at runtime.
 */
public final class R$style {
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. If IDs are regenerated, every referring class has to be recompiled too, or it
     * keeps the old number. Fields appear in no particular order, and reordering them changes
     * nothing.
     */
    public static final int AppBaseTheme = 2131361799;
    public static final int AppTheme = 2131361800;
    /**
     * Values share one high prefix. For example, 2131361792 is 0x7F0A0000, with 0x7F as the app's
     * package byte and 0x0A as the type byte these styles share. The low 16 bits index the entry.
     */
    public static final int Theme_PageIndicatorDefaults = 2131361794;
    public static final int Widget = 2131361795;
    public static final int Widget_IconPageIndicator = 2131361798;
    public static final int Widget_TabPageIndicator = 2131361796;
    public static final int TextAppearance_TabPageIndicator = 2131361797;
    /**
     * Styles that come from libraries are given IDs in the same app package range as the app's own
     * styles. They are not used as a separate namespace.
     */
    public static final int com_facebook_loginview_default_style = 2131361792;
    public static final int com_facebook_loginview_silver_style = 2131361793;
    public static final int Widget_Sherlock_ActionBar = 2131361802;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361803;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361804;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361805;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361806;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361811;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361812;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361814;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361815;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361808;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361809;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361817;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361821;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361824;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361825;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361832;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361834;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361837;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361843;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361845;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361847;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361849;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361853;
    public static final int DialogWindowTitle_Sherlock = 2131361854;
    public static final int DialogWindowTitle_Sherlock_Light = 2131361855;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361856;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361857;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361858;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361859;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361860;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361861;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361862;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361863;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361864;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361865;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361867;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361869;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361871;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131361873;
    public static final int TextAppearance_Sherlock_Small = 2131361875;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361876;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361807;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361813;
    public static final int Widget_Sherlock_ActionButton = 2131361816;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361818;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361820;
    /**
     * Names with a triple underscore still follow the same dot-to-underscore rule. Keep them
     * exactly as spelled, because callers and generated code refer to them by this exact name.
     */
    public static final int Sherlock___Widget_ActionMode = 2131361822;
    public static final int Widget_Sherlock_ActionMode = 2131361823;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361831;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361836;
    public static final int Theme_Sherlock = 2131361882;
    public static final int Theme_Sherlock_Light = 2131361883;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361884;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361886;
    public static final int Theme_Sherlock_Light_Dialog = 2131361888;
    public static final int Widget_Styled_ActionBar = 2131361892;
    public static final int Widget_Styled_ActionMode = 2131361891;
    public static final int Animations_PopDownMenu = 2131361901;
    public static final int Theme_Transparent = 2131361893;
    public static final int Theme_Sherlock_NoActionBar = 2131361885;
    public static final int Theme_Sherlock_Dialog = 2131361887;
    public static final int Sherlock___Theme = 2131361878;
    public static final int Widget_Sherlock_Button_Small = 2131361833;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361870;
    public static final int Sherlock___TextAppearance_Small = 2131361874;
    public static final int Sherlock___Theme_DarkActionBar = 2131361880;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361830;
    /**
     * Entry indices run without gaps from 0x0000 at 2131361792 to 0x0070 at 2131361904, giving 113
     * styles. A new style must take an index that no other field here uses. Two fields with the
     * same value would resolve to the same style.
     */
    public static final int seekerItemStyle = 2131361904;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361826;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131361872;
    public static final int TwoWayView = 2131361890;
    public static final int Sherlock___Theme_Dialog = 2131361881;
    public static final int spinnerItemStyle = 2131361902;
    public static final int ButtonText = 2131361899;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361851;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361841;
    public static final int DialogNewInsite = 2131361894;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361866;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361835;
    public static final int Sherlock___Widget_Holo_ListView = 2131361838;
    public static final int Sherlock___Theme_Light = 2131361879;
    public static final int spinnerDropDownItemStyle = 2131361903;
    public static final int Animations = 2131361900;
    public static final int DialogAnimation = 2131361895;
    public static final int Sherlock___Widget_ActionBar = 2131361801;
    public static final int FeatherDefaultTheme_Dialog = 2131361898;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361810;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361844;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361850;
    public static final int Theme_Styled = 2131361889;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361848;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361839;
    public static final int Widget_Sherlock_ProgressBar = 2131361846;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361819;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361868;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361827;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361852;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361842;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361829;
    public static final int DialogBookmarks = 2131361896;
    public static final int DialogWebSettings = 2131361897;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361877;
    public static final int Widget_Sherlock_PopupMenu = 2131361828;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361840;
}
