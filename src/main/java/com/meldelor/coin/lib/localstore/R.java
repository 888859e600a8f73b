package com.meldelor.coin.lib.localstore;

public final class R {
  public static final class attr {
    public static final int alpha = 0x7f040036;
    public static final int font = 0x7f040282;
    public static final int fontProviderAuthority = 0x7f040284;
    public static final int fontProviderCerts = 0x7f040285;
    public static final int fontProviderFetchStrategy = 0x7f040287;
    public static final int fontProviderFetchTimeout = 0x7f040288;
    public static final int fontProviderPackage = 0x7f040289;
    public static final int fontProviderQuery = 0x7f04028a;
    public static final int fontProviderSystemFontFamily = 0x7f04028b;
    public static final int fontStyle = 0x7f04028c;
    public static final int fontVariationSettings = 0x7f04028d;
    public static final int fontWeight = 0x7f04028e;
    public static final int lStar = 0x7f04032a;
    public static final int nestedScrollViewStyle = 0x7f040462;
    public static final int queryPatterns = 0x7f0404ca;
    public static final int shortcutMatchRequired = 0x7f040530;
    public static final int ttcIndex = 0x7f040689;
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 0x7f06001b;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001c;
    public static final int notification_action_color_filter = 0x7f0603a1;
    public static final int notification_icon_bg_color = 0x7f0603a2;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f07005e;
    public static final int compat_button_inset_vertical_material = 0x7f07005f;
    public static final int compat_button_padding_horizontal_material = 0x7f070060;
    public static final int compat_button_padding_vertical_material = 0x7f070061;
    public static final int compat_control_corner_material = 0x7f070062;
    public static final int compat_notification_large_icon_max_height = 0x7f070063;
    public static final int compat_notification_large_icon_max_width = 0x7f070064;
    public static final int notification_action_icon_size = 0x7f07033a;
    public static final int notification_action_text_size = 0x7f07033b;
    public static final int notification_big_circle_margin = 0x7f07033c;
    public static final int notification_content_margin_start = 0x7f07033d;
    public static final int notification_large_icon_height = 0x7f07033e;
    public static final int notification_large_icon_width = 0x7f07033f;
    public static final int notification_main_column_padding_top = 0x7f070340;
    public static final int notification_media_narrow_margin = 0x7f070341;
    public static final int notification_right_icon_size = 0x7f070342;
    public static final int notification_right_side_padding_top = 0x7f070343;
    public static final int notification_small_icon_background_padding = 0x7f070344;
    public static final int notification_small_icon_size_as_large = 0x7f070345;
    public static final int notification_subtext_size = 0x7f070346;
    public static final int notification_top_pad = 0x7f070347;
    public static final int notification_top_pad_large_text = 0x7f070348;
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0804ff;
    public static final int notification_bg = 0x7f080500;
    public static final int notification_bg_low = 0x7f080501;
    public static final int notification_bg_low_normal = 0x7f080502;
    public static final int notification_bg_low_pressed = 0x7f080503;
    public static final int notification_bg_normal = 0x7f080504;
    public static final int notification_bg_normal_pressed = 0x7f080505;
    public static final int notification_icon_background = 0x7f080506;
    public static final int notification_template_icon_bg = 0x7f080508;
    public static final int notification_template_icon_low_bg = 0x7f080509;
    public static final int notification_tile_bg = 0x7f08050a;
    public static final int notify_panel_notification_icon_bg = 0x7f08050b;
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f0a0020;
    public static final int accessibility_custom_action_0 = 0x7f0a0021;
    public static final int accessibility_custom_action_1 = 0x7f0a0022;
    public static final int accessibility_custom_action_10 = 0x7f0a0023;
    public static final int accessibility_custom_action_11 = 0x7f0a0024;
    public static final int accessibility_custom_action_12 = 0x7f0a0025;
    public static final int accessibility_custom_action_13 = 0x7f0a0026;
    public static final int accessibility_custom_action_14 = 0x7f0a0027;
    public static final int accessibility_custom_action_15 = 0x7f0a0028;
    public static final int accessibility_custom_action_16 = 0x7f0a0029;
    public static final int accessibility_custom_action_17 = 0x7f0a002a;
    public static final int accessibility_custom_action_18 = 0x7f0a002b;
    public static final int accessibility_custom_action_19 = 0x7f0a002c;
    public static final int accessibility_custom_action_2 = 0x7f0a002d;
    public static final int accessibility_custom_action_20 = 0x7f0a002e;
    public static final int accessibility_custom_action_21 = 0x7f0a002f;
    public static final int accessibility_custom_action_22 = 0x7f0a0030;
    public static final int accessibility_custom_action_23 = 0x7f0a0031;
    public static final int accessibility_custom_action_24 = 0x7f0a0032;
    public static final int accessibility_custom_action_25 = 0x7f0a0033;
    public static final int accessibility_custom_action_26 = 0x7f0a0034;
    public static final int accessibility_custom_action_27 = 0x7f0a0035;
    public static final int accessibility_custom_action_28 = 0x7f0a0036;
    public static final int accessibility_custom_action_29 = 0x7f0a0037;
    public static final int accessibility_custom_action_3 = 0x7f0a0038;
    public static final int accessibility_custom_action_30 = 0x7f0a0039;
    public static final int accessibility_custom_action_31 = 0x7f0a003a;
    public static final int accessibility_custom_action_4 = 0x7f0a003b;
    public static final int accessibility_custom_action_5 = 0x7f0a003c;
    public static final int accessibility_custom_action_6 = 0x7f0a003d;
    public static final int accessibility_custom_action_7 = 0x7f0a003e;
    public static final int accessibility_custom_action_8 = 0x7f0a003f;
    public static final int accessibility_custom_action_9 = 0x7f0a0040;
    public static final int action_container = 0x7f0a004f;
    public static final int action_divider = 0x7f0a0051;
    public static final int action_image = 0x7f0a0052;
    public static final int action_text = 0x7f0a0059;
    public static final int actions = 0x7f0a005a;
    public static final int async = 0x7f0a008f;
    public static final int blocking = 0x7f0a00f6;
    public static final int chronometer = 0x7f0a015f;
    public static final int dialog_button = 0x7f0a02b5;
    public static final int forever = 0x7f0a03d9;
    public static final int icon = 0x7f0a0445;
    public static final int icon_group = 0x7f0a0447;
    public static final int info = 0x7f0a0461;
    public static final int italic = 0x7f0a046c;
    public static final int line1 = 0x7f0a0657;
    public static final int line3 = 0x7f0a0659;
    public static final int normal = 0x7f0a078d;
    public static final int notification_background = 0x7f0a0797;
    public static final int notification_main_column = 0x7f0a0798;
    public static final int notification_main_column_container = 0x7f0a0799;
    public static final int right_icon = 0x7f0a0903;
    public static final int right_side = 0x7f0a0904;
    public static final int tag_accessibility_actions = 0x7f0a0a19;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0a1a;
    public static final int tag_accessibility_heading = 0x7f0a0a1b;
    public static final int tag_accessibility_pane_title = 0x7f0a0a1c;
    public static final int tag_on_apply_window_listener = 0x7f0a0a20;
    public static final int tag_on_receive_content_listener = 0x7f0a0a21;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0a22;
    public static final int tag_screen_reader_focusable = 0x7f0a0a23;
    public static final int tag_state_description = 0x7f0a0a24;
    public static final int tag_transition_group = 0x7f0a0a26;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0a27;
    public static final int tag_unhandled_key_listeners = 0x7f0a0a28;
    public static final int tag_window_insets_animation_callback = 0x7f0a0a29;
    public static final int text = 0x7f0a0a2f;
    public static final int text2 = 0x7f0a0a30;
    public static final int time = 0x7f0a0a48;
    public static final int title = 0x7f0a0a4a;
    public static final int view_tree_lifecycle_owner = 0x7f0a0d97;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b004b;
  }

  public static final class layout {
    public static final int custom_dialog = 0x7f0d00bc;
    public static final int notification_action = 0x7f0d0294;
    public static final int notification_action_tombstone = 0x7f0d0295;
    public static final int notification_template_custom_big = 0x7f0d029c;
    public static final int notification_template_icon_group = 0x7f0d029d;
    public static final int notification_template_part_chronometer = 0x7f0d02a1;
    public static final int notification_template_part_time = 0x7f0d02a2;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f1306e0;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f14022c;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f14022d;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14022f;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f140232;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f140234;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1403a4;
    public static final int Widget_Compat_NotificationActionText = 0x7f1403a5;
  }

  public static final class styleable {
    public static final int Capability_queryPatterns = 0;
    public static final int Capability_shortcutMatchRequired = 1;
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    public static final int FontFamily_fontProviderPackage = 5;
    public static final int FontFamily_fontProviderQuery = 6;
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    public static final int[] Capability = {0x7f0404ca, 0x7f040530};
    public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040036, 0x7f04032a};
    public static final int[] FontFamily = {0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289,
        0x7f04028a, 0x7f04028b};
    public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040282,
        0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f040689};
    public static final int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
        0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    public static final int[] GradientColorItem = {0x010101a5, 0x01010514};
  }
}
