package androidx.asynclayoutinflater;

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
        public static final int fontStyle = 0x7f04028c;
        public static final int fontVariationSettings = 0x7f04028d;
        public static final int fontWeight = 0x7f04028e;
        public static final int ttcIndex = 0x7f040689;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0603a1;
        public static final int notification_icon_bg_color = 0x7f0603a2;
        public static final int ripple_material_light = 0x7f0603ec;
        public static final int secondary_text_default_material_light = 0x7f0603ee;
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
        public static final int action_container = 0x7f0a004f;
        public static final int action_divider = 0x7f0a0051;
        public static final int action_image = 0x7f0a0052;
        public static final int action_text = 0x7f0a0059;
        public static final int actions = 0x7f0a005a;
        public static final int async = 0x7f0a008f;
        public static final int blocking = 0x7f0a00f6;
        public static final int chronometer = 0x7f0a015f;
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
        public static final int tag_transition_group = 0x7f0a0a26;
        public static final int tag_unhandled_key_event_manager = 0x7f0a0a27;
        public static final int tag_unhandled_key_listeners = 0x7f0a0a28;
        public static final int text = 0x7f0a0a2f;
        public static final int text2 = 0x7f0a0a30;
        public static final int time = 0x7f0a0a48;
        public static final int title = 0x7f0a0a4a;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b004b;
    }

    public static final class layout {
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
        /**
         * <p>This symbol is the offset where the {@link #alpha}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         */
        public static final int ColorStateListItem_alpha = 3;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#alpha}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         * @attr name android:alpha
         */
        public static final int ColorStateListItem_android_alpha = 1;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#color}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         * @attr name android:color
         */
        public static final int ColorStateListItem_android_color = 0;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#lStar}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         * @attr name android:lStar
         */
        public static final int ColorStateListItem_android_lStar = 2;
        /**
         * <p>This symbol is the offset where the {@link #lStar}
         * attribute's value can be found in the {@link #ColorStateListItem} array.
         */
        public static final int ColorStateListItem_lStar = 4;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         * @attr name android:font
         */
        public static final int FontFamilyFont_android_font = 0;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         * @attr name android:fontStyle
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#fontVariationSettings}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         * @attr name android:fontVariationSettings
         */
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         * @attr name android:fontWeight
         */
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#ttcIndex}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         * @attr name android:ttcIndex
         */
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * <p>This symbol is the offset where the {@link #font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_font = 5;
        /**
         * <p>This symbol is the offset where the {@link #fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontStyle = 6;
        /**
         * <p>This symbol is the offset where the {@link #fontVariationSettings}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontVariationSettings = 7;
        /**
         * <p>This symbol is the offset where the {@link #fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontWeight = 8;
        /**
         * <p>This symbol is the offset where the {@link #ttcIndex}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderCerts = 1;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderFallbackQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderPackage = 5;
        /**
         * <p>This symbol is the offset where the {@link #fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderQuery = 6;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#fontProviderSystemFontFamily}
         * attribute's value can be found in the {@link #FontFamily} array.
         * @attr name android:fontProviderSystemFontFamily
         */
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#color}
         * attribute's value can be found in the {@link #GradientColorItem} array.
         * @attr name android:color
         */
        public static final int GradientColorItem_android_color = 0;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#offset}
         * attribute's value can be found in the {@link #GradientColorItem} array.
         * @attr name android:offset
         */
        public static final int GradientColorItem_android_offset = 1;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#centerColor}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:centerColor
         */
        public static final int GradientColor_android_centerColor = 7;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#centerX}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:centerX
         */
        public static final int GradientColor_android_centerX = 3;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#centerY}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:centerY
         */
        public static final int GradientColor_android_centerY = 4;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#endColor}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:endColor
         */
        public static final int GradientColor_android_endColor = 1;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#endX}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:endX
         */
        public static final int GradientColor_android_endX = 10;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#endY}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:endY
         */
        public static final int GradientColor_android_endY = 11;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#gradientRadius}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:gradientRadius
         */
        public static final int GradientColor_android_gradientRadius = 5;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#startColor}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:startColor
         */
        public static final int GradientColor_android_startColor = 0;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#startX}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:startX
         */
        public static final int GradientColor_android_startX = 8;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#startY}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:startY
         */
        public static final int GradientColor_android_startY = 9;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#tileMode}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:tileMode
         */
        public static final int GradientColor_android_tileMode = 6;
        /**
         * <p>This symbol is the offset where the {@link androidx.asynclayoutinflater.R.attr#type}
         * attribute's value can be found in the {@link #GradientColor} array.
         * @attr name android:type
         */
        public static final int GradientColor_android_type = 2;
        /**
         * @see #ColorStateListItem_alpha
         * @see #ColorStateListItem_android_alpha
         * @see #ColorStateListItem_android_color
         * @see #ColorStateListItem_android_lStar
         * @see #ColorStateListItem_lStar
         */
        public static final int[] ColorStateListItem = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f040036,
            0x7f04032a
        };
        /**
         * @see #FontFamily_fontProviderAuthority
         * @see #FontFamily_fontProviderCerts
         * @see #FontFamily_fontProviderFallbackQuery
         * @see #FontFamily_fontProviderFetchStrategy
         * @see #FontFamily_fontProviderFetchTimeout
         * @see #FontFamily_fontProviderPackage
         * @see #FontFamily_fontProviderQuery
         * @see #FontFamily_fontProviderSystemFontFamily
         */
        public static final int[] FontFamily = {
            0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287,
            0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b
        };
        /**
         * @see #FontFamilyFont_android_font
         * @see #FontFamilyFont_android_fontStyle
         * @see #FontFamilyFont_android_fontVariationSettings
         * @see #FontFamilyFont_android_fontWeight
         * @see #FontFamilyFont_android_ttcIndex
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontVariationSettings
         * @see #FontFamilyFont_fontWeight
         * @see #FontFamilyFont_ttcIndex
         */
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 0x7f040282, 0x7f04028c, 0x7f04028d,
            0x7f04028e, 0x7f040689
        };
        /**
         * @see #GradientColor_android_centerColor
         * @see #GradientColor_android_centerX
         * @see #GradientColor_android_centerY
         * @see #GradientColor_android_endColor
         * @see #GradientColor_android_endX
         * @see #GradientColor_android_endY
         * @see #GradientColor_android_gradientRadius
         * @see #GradientColor_android_startColor
         * @see #GradientColor_android_startX
         * @see #GradientColor_android_startY
         * @see #GradientColor_android_tileMode
         * @see #GradientColor_android_type
         */
        public static final int[] GradientColor = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        /**
         * @see #GradientColorItem_android_color
         * @see #GradientColorItem_android_offset
         */
        public static final int[] GradientColorItem = {
            0x010101a5, 0x01010514
        };
    }
}
