package androidx.vectordrawable;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130903088;
        public static int font = 2130903673;
        public static int fontProviderAuthority = 2130903675;
        public static int fontProviderCerts = 2130903676;
        public static int fontProviderFetchStrategy = 2130903678;
        public static int fontProviderFetchTimeout = 2130903679;
        public static int fontProviderPackage = 2130903680;
        public static int fontProviderQuery = 2130903681;
        public static int fontStyle = 2130903683;
        public static int fontVariationSettings = 2130903684;
        public static int fontWeight = 2130903685;
        public static int ttcIndex = 2130904643;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131035218;
        public static int notification_icon_bg_color = 2131035219;
        public static int ripple_material_light = 2131035284;
        public static int secondary_text_default_material_light = 2131035286;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099736;
        public static int compat_button_inset_vertical_material = 2131099737;
        public static int compat_button_padding_horizontal_material = 2131099738;
        public static int compat_button_padding_vertical_material = 2131099739;
        public static int compat_control_corner_material = 2131099740;
        public static int compat_notification_large_icon_max_height = 2131099741;
        public static int compat_notification_large_icon_max_width = 2131099742;
        public static int notification_action_icon_size = 2131100659;
        public static int notification_action_text_size = 2131100660;
        public static int notification_big_circle_margin = 2131100661;
        public static int notification_content_margin_start = 2131100662;
        public static int notification_large_icon_height = 2131100663;
        public static int notification_large_icon_width = 2131100664;
        public static int notification_main_column_padding_top = 2131100665;
        public static int notification_media_narrow_margin = 2131100666;
        public static int notification_right_icon_size = 2131100667;
        public static int notification_right_side_padding_top = 2131100668;
        public static int notification_small_icon_background_padding = 2131100669;
        public static int notification_small_icon_size_as_large = 2131100670;
        public static int notification_subtext_size = 2131100671;
        public static int notification_top_pad = 2131100672;
        public static int notification_top_pad_large_text = 2131100673;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131165469;
        public static int notification_bg = 2131165470;
        public static int notification_bg_low = 2131165471;
        public static int notification_bg_low_normal = 2131165472;
        public static int notification_bg_low_pressed = 2131165473;
        public static int notification_bg_normal = 2131165474;
        public static int notification_bg_normal_pressed = 2131165475;
        public static int notification_icon_background = 2131165476;
        public static int notification_template_icon_bg = 2131165478;
        public static int notification_template_icon_low_bg = 2131165479;
        public static int notification_tile_bg = 2131165480;
        public static int notify_panel_notification_icon_bg = 2131165481;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131230743;
        public static int accessibility_custom_action_0 = 2131230744;
        public static int accessibility_custom_action_1 = 2131230745;
        public static int accessibility_custom_action_10 = 2131230746;
        public static int accessibility_custom_action_11 = 2131230747;
        public static int accessibility_custom_action_12 = 2131230748;
        public static int accessibility_custom_action_13 = 2131230749;
        public static int accessibility_custom_action_14 = 2131230750;
        public static int accessibility_custom_action_15 = 2131230751;
        public static int accessibility_custom_action_16 = 2131230752;
        public static int accessibility_custom_action_17 = 2131230753;
        public static int accessibility_custom_action_18 = 2131230754;
        public static int accessibility_custom_action_19 = 2131230755;
        public static int accessibility_custom_action_2 = 2131230756;
        public static int accessibility_custom_action_20 = 2131230757;
        public static int accessibility_custom_action_21 = 2131230758;
        public static int accessibility_custom_action_22 = 2131230759;
        public static int accessibility_custom_action_23 = 2131230760;
        public static int accessibility_custom_action_24 = 2131230761;
        public static int accessibility_custom_action_25 = 2131230762;
        public static int accessibility_custom_action_26 = 2131230763;
        public static int accessibility_custom_action_27 = 2131230764;
        public static int accessibility_custom_action_28 = 2131230765;
        public static int accessibility_custom_action_29 = 2131230766;
        public static int accessibility_custom_action_3 = 2131230767;
        public static int accessibility_custom_action_30 = 2131230768;
        public static int accessibility_custom_action_31 = 2131230769;
        public static int accessibility_custom_action_4 = 2131230770;
        public static int accessibility_custom_action_5 = 2131230771;
        public static int accessibility_custom_action_6 = 2131230772;
        public static int accessibility_custom_action_7 = 2131230773;
        public static int accessibility_custom_action_8 = 2131230774;
        public static int accessibility_custom_action_9 = 2131230775;
        public static int action_container = 2131230786;
        public static int action_divider = 2131230788;
        public static int action_image = 2131230789;
        public static int action_text = 2131230795;
        public static int actions = 2131230796;
        public static int async = 2131230817;
        public static int blocking = 2131230843;
        public static int chronometer = 2131230938;
        public static int dialog_button = 2131231011;
        public static int forever = 2131231109;
        public static int icon = 2131231157;
        public static int icon_group = 2131231158;
        public static int info = 2131231184;
        public static int italic = 2131231194;
        public static int line1 = 2131231311;
        public static int line3 = 2131231312;
        public static int normal = 2131231468;
        public static int notification_background = 2131231471;
        public static int notification_main_column = 2131231472;
        public static int notification_main_column_container = 2131231473;
        public static int right_icon = 2131231611;
        public static int right_side = 2131231612;
        public static int tag_accessibility_actions = 2131231852;
        public static int tag_accessibility_clickable_spans = 2131231853;
        public static int tag_accessibility_heading = 2131231854;
        public static int tag_accessibility_pane_title = 2131231855;
        public static int tag_screen_reader_focusable = 2131231860;
        public static int tag_transition_group = 2131231863;
        public static int tag_unhandled_key_event_manager = 2131231864;
        public static int tag_unhandled_key_listeners = 2131231865;
        public static int text = 2131231870;
        public static int text2 = 2131231871;
        public static int time = 2131231892;
        public static int title = 2131231893;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131296326;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131427425;
        public static int notification_action = 2131427597;
        public static int notification_action_tombstone = 2131427598;
        public static int notification_template_custom_big = 2131427599;
        public static int notification_template_icon_group = 2131427600;
        public static int notification_template_part_chronometer = 2131427601;
        public static int notification_template_part_time = 2131427602;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131821115;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886604;
        public static int TextAppearance_Compat_Notification_Info = 2131886605;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886606;
        public static int TextAppearance_Compat_Notification_Time = 2131886607;
        public static int TextAppearance_Compat_Notification_Title = 2131886608;
        public static int Widget_Compat_NotificationActionContainer = 2131887005;
        public static int Widget_Compat_NotificationActionText = 2131887006;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903088, 2130903821};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903673, 2130903683, 2130903684, 2130903685, 2130904643};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
