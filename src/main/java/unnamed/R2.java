/*
 * Holds int constants grouped into nested classes, plus three int arrays with named index
 * constants into them. Nothing here computes anything; every field is fixed once the class has
 * initialized.
 */
package unnamed;

public final class R2
{
    /**
     * Each array here is paired with index constants of the same prefix, numbered 0 to 2. Each
     * index names a position in its array, so reordering an array's entries means renumbering its
     * indices.
     */
    public static final class Styleable
    {
        /**
         * Arrays cannot be compile-time constants, so these three are filled in the static block
         * below; final fixes only the reference, and any code can still overwrite the elements.
         */
        public static final int[] AdsAttrs;
        /**
         * adSize picks the first element of AdsAttrs, adSizes the second and adUnitId the third.
         */
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView;
        /**
         * These indices run opposite to declaration order: imageAspectRatioAdjust is 0 and reads
         * LoadingImageView[0], while circleCrop reads the third element.
         */
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        
        static {
            // Each array has exactly three elements, matching the three indices declared for it
            // above.
            AdsAttrs = new int[] { 2130772048, 2130772049, 2130772050 };
            LoadingImageView = new int[] { 2130772201, 2130772202, 2130772203 };
            SignInButton = new int[] { 2130772229, 2130772230, 2130772231 };
        }
    }
    
    /**
     * Plain static final ints are compile-time constants that javac copies into every class that
     * uses them, so a changed value reaches callers only after they are recompiled.
     */
    public static final class Drawable
    {
        public static final int common_full_open_on_phone = 2130837685;
        public static final int common_google_signin_btn_icon_dark = 2130837686;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837687;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837688;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837689;
        public static final int common_google_signin_btn_icon_disabled = 2130837690;
        public static final int common_google_signin_btn_icon_light = 2130837691;
        public static final int common_google_signin_btn_icon_light_focused = 2130837692;
        public static final int common_google_signin_btn_icon_light_normal = 2130837693;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837694;
        public static final int common_google_signin_btn_text_dark = 2130837695;
        public static final int common_google_signin_btn_text_dark_focused = 2130837696;
        public static final int common_google_signin_btn_text_dark_normal = 2130837697;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837698;
        public static final int common_google_signin_btn_text_disabled = 2130837699;
        public static final int common_google_signin_btn_text_light = 2130837700;
        public static final int common_google_signin_btn_text_light_focused = 2130837701;
        public static final int common_google_signin_btn_text_light_normal = 2130837702;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837703;
        public static final int googleg_disabled_color_18 = 2130837746;
        public static final int googleg_standard_color_18 = 2130837747;
    }
    
    /**
     * Because this nested class is named String, the simple name String inside R2 means R2.String;
     * any code added in R2 that needs text must write java.lang.String.
     */
    public static final class String
    {
        public static final int common_google_play_services_enable_button = 2131230739;
        public static final int common_google_play_services_enable_text = 2131230740;
        public static final int common_google_play_services_enable_title = 2131230741;
        public static final int common_google_play_services_install_button = 2131230742;
        public static final int common_google_play_services_install_text = 2131230743;
        public static final int common_google_play_services_install_title = 2131230744;
        public static final int common_google_play_services_notification_ticker = 2131230745;
        public static final int common_google_play_services_unknown_issue = 2131230746;
        public static final int common_google_play_services_unsupported_text = 2131230747;
        public static final int common_google_play_services_update_button = 2131230748;
        public static final int common_google_play_services_update_text = 2131230749;
        public static final int common_google_play_services_update_title = 2131230750;
        public static final int common_google_play_services_updating_text = 2131230751;
        public static final int common_google_play_services_wear_update_text = 2131230752;
        public static final int common_open_on_phone = 2131230753;
        public static final int common_signin_button_text = 2131230754;
        public static final int common_signin_button_text_long = 2131230755;
        public static final int s1 = 2131230756;
        public static final int s2 = 2131230757;
        public static final int s3 = 2131230758;
        public static final int s4 = 2131230759;
        public static final int s5 = 2131230760;
        public static final int s6 = 2131230761;
    }
}
