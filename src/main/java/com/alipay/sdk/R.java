package com.alipay.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130837572;
        public static final int fontProviderAuthority = 2130837573;
        public static final int fontProviderCerts = 2130837574;
        public static final int fontProviderFetchStrategy = 2130837575;
        public static final int fontProviderFetchTimeout = 2130837576;
        public static final int fontProviderPackage = 2130837577;
        public static final int fontProviderQuery = 2130837578;
        public static final int fontStyle = 2130837579;
        public static final int fontWeight = 2130837580;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130968656;
        public static final int notification_icon_bg_color = 2130968657;
        public static final int ripple_material_light = 2130968662;
        public static final int secondary_text_default_material_light = 2130968666;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131034165;
        public static final int compat_button_inset_vertical_material = 2131034166;
        public static final int compat_button_padding_horizontal_material = 2131034167;
        public static final int compat_button_padding_vertical_material = 2131034168;
        public static final int compat_control_corner_material = 2131034169;
        public static final int notification_action_icon_size = 2131034203;
        public static final int notification_action_text_size = 2131034204;
        public static final int notification_big_circle_margin = 2131034205;
        public static final int notification_content_margin_start = 2131034206;
        public static final int notification_large_icon_height = 2131034207;
        public static final int notification_large_icon_width = 2131034208;
        public static final int notification_main_column_padding_top = 2131034209;
        public static final int notification_media_narrow_margin = 2131034210;
        public static final int notification_right_icon_size = 2131034211;
        public static final int notification_right_side_padding_top = 2131034212;
        public static final int notification_small_icon_background_padding = 2131034213;
        public static final int notification_small_icon_size_as_large = 2131034214;
        public static final int notification_subtext_size = 2131034215;
        public static final int notification_top_pad = 2131034216;
        public static final int notification_top_pad_large_text = 2131034217;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131100685;
        public static final int notification_bg = 2131100686;
        public static final int notification_bg_low = 2131100687;
        public static final int notification_bg_low_normal = 2131100688;
        public static final int notification_bg_low_pressed = 2131100689;
        public static final int notification_bg_normal = 2131100690;
        public static final int notification_bg_normal_pressed = 2131100691;
        public static final int notification_icon_background = 2131100692;
        public static final int notification_template_icon_bg = 2131100693;
        public static final int notification_template_icon_low_bg = 2131100694;
        public static final int notification_tile_bg = 2131100695;
        public static final int notify_panel_notification_icon_bg = 2131100696;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165189;
        public static final int actions = 2131165190;
        public static final int async = 2131165223;
        public static final int blocking = 2131165227;
        public static final int chronometer = 2131165243;
        public static final int forever = 2131165258;
        public static final int icon = 2131165265;
        public static final int icon_group = 2131165266;
        public static final int info = 2131165270;
        public static final int italic = 2131165272;
        public static final int line1 = 2131165278;
        public static final int line3 = 2131165279;
        public static final int normal = 2131165541;
        public static final int notification_background = 2131165542;
        public static final int notification_main_column = 2131165543;
        public static final int notification_main_column_container = 2131165544;
        public static final int right_icon = 2131165555;
        public static final int right_side = 2131165556;
        public static final int text = 2131165601;
        public static final int text2 = 2131165602;
        public static final int time = 2131165604;
        public static final int title = 2131165606;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131296310;
        public static final int notification_action_tombstone = 2131296311;
        public static final int notification_template_custom_big = 2131296318;
        public static final int notification_template_icon_group = 2131296319;
        public static final int notification_template_part_chronometer = 2131296323;
        public static final int notification_template_part_time = 2131296324;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131427391;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131492869;
        public static final int TextAppearance_Compat_Notification_Info = 2131492870;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492872;
        public static final int TextAppearance_Compat_Notification_Time = 2131492875;
        public static final int TextAppearance_Compat_Notification_Title = 2131492877;
        public static final int Widget_Compat_NotificationActionContainer = 2131492879;
        public static final int Widget_Compat_NotificationActionText = 2131492880;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamily = {2130837573, 2130837574, 2130837575, 2130837576, 2130837577, 2130837578};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {2130837572, 2130837579, 2130837580};
    }
}
