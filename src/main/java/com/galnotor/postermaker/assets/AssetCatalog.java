/*
 * Static lookup tables of Android drawable resource ids, grouped into promo icons, sale stickers,
 * background categories and lists, sticker and icon categories, and holiday stickers. Alongside
 * them sit twelve typefaces, three package-name strings and two sets of plain integer category
 * codes. There are no methods; callers read the arrays by index, so each array's order and length
 * is its contract. lateSaleStickerIds, lateHolidayStickerIds and mixedStickerIds repeat tails of
 * other arrays as literal copies, so adding or removing an id in a source list leaves them
 * unchanged unless they are edited too. All values are fixed when the interface is initialized,
 * and nothing in this file writes to them afterward.
 */
package com.galnotor.postermaker.assets;

import android.graphics.Typeface;

import com.galnotor.postermaker.R;

/**
 * Every field is implicitly public, static and final, so only the array references are fixed:
 * element values can still be overwritten by code that reads an array, and every reader shares the
 * same instance. The initializers are not compile-time constants, so they run once when the
 * interface is first initialized, which is also when the twelve Typeface.create calls execute. The
 * typeface array is family-major, with families monospace, sans serif and serif, and styles
 * normal, bold, italic and bold italic. Its index is family × 4 + style, so index 2 × 4 + 1 = 9 is
 * serif bold.
 */
public interface AssetCatalog {

    // ================= PROMO ICONS =================
    int[] promoIconIds = {

            R.drawable.sweet_sugar_apps_ad_watermark,
            R.drawable.sweet_sugar_apps_ad_name_art,
            R.drawable.sweet_sugar_apps_ad_logo_maker
    };

    /**
     * Holds three strings, the same count as promoIconIds, so an index from 0 to 2 is in range for
     * both arrays. Adding an entry to only one of them makes the last index of the longer array
     * fall outside the shorter one.
     */
    String[] promoPackageNames = {
            "com.galnotor.watermark",
            "com.galnotor.nameart",
            "com.galnotor.logomaker"
    };

    // ================= EMPTY ARRAYS =================
    int[] emptyIds = {};

    // ================= TYPEFACES =================
    Typeface[] typefaces = new Typeface[]{
            Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL),
            Typeface.create(Typeface.MONOSPACE, Typeface.BOLD),
            Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC),
            Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC),

            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL),
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),
            Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC),

            Typeface.create(Typeface.SERIF, Typeface.NORMAL),
            Typeface.create(Typeface.SERIF, Typeface.BOLD),
            Typeface.create(Typeface.SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)
    };

    // ================= SALE STICKERS =================
    int[] saleStickerIds = {
            R.drawable.sale_sticker_1, R.drawable.sale_sticker_2, R.drawable.sale_sticker_3, R.drawable.sale_sticker_4,
            R.drawable.sale_sticker_5, R.drawable.sale_sticker_6, R.drawable.sale_sticker_7, R.drawable.sale_sticker_8,
            R.drawable.sale_sticker_9, R.drawable.sale_sticker_10, R.drawable.sale_sticker_11,R.drawable.sale_sticker_12,
            R.drawable.sale_sticker_13, R.drawable.sale_sticker_14, R.drawable.sale_sticker_15,R.drawable.sale_sticker_16,
            R.drawable.sale_sticker_17, R.drawable.sale_sticker_18, R.drawable.sale_sticker_19,R.drawable.sale_sticker_20,
            R.drawable.sale_sticker_21, R.drawable.sale_sticker_22, R.drawable.sale_sticker_23,R.drawable.sale_sticker_24,
            R.drawable.sale_sticker_25, R.drawable.sale_sticker_26, R.drawable.sale_sticker_27,R.drawable.sale_sticker_28,
            R.drawable.sale_sticker_29, R.drawable.sale_sticker_30, R.drawable.sale_sticker_31,R.drawable.sale_sticker_32,
            R.drawable.sale_sticker_33, R.drawable.sale_sticker_34, R.drawable.sale_sticker_35,R.drawable.sale_sticker_36,
            R.drawable.sale_sticker_37, R.drawable.sale_sticker_38, R.drawable.sale_sticker_39,R.drawable.sale_sticker_40,
            R.drawable.sale_sticker_41, R.drawable.sale_sticker_42, R.drawable.sale_sticker_43,R.drawable.sale_sticker_44,
            R.drawable.sale_sticker_45, R.drawable.sale_sticker_46, R.drawable.sale_sticker_47,R.drawable.sale_sticker_48,
            R.drawable.sale_sticker_49, R.drawable.sale_sticker_50, R.drawable.sale_sticker_51,R.drawable.sale_sticker_52,
            R.drawable.sale_sticker_53, R.drawable.sale_sticker_54, R.drawable.sale_sticker_55,R.drawable.sale_sticker_56,
            R.drawable.sale_sticker_57, R.drawable.sale_sticker_58, R.drawable.sale_sticker_59,R.drawable.sale_sticker_60,
    };

    /**
     * Holds 35 entries, sale_sticker_26 through sale_sticker_60 in ascending order, which equals
     * saleStickerIds from index 25 to its end (60 − 25 = 35). Position i here holds
     * sale_sticker_(i + 26), so index 0 is sale_sticker_26 and index 34 is sale_sticker_60. It is
     * a separate literal array, so an id added to or removed from the tail of saleStickerIds must
     * be mirrored here by hand.
     */
    int[] lateSaleStickerIds = {
            R.drawable.sale_sticker_26, R.drawable.sale_sticker_27,R.drawable.sale_sticker_28,
            R.drawable.sale_sticker_29, R.drawable.sale_sticker_30,R.drawable.sale_sticker_31,
            R.drawable.sale_sticker_32, R.drawable.sale_sticker_33,R.drawable.sale_sticker_34,
            R.drawable.sale_sticker_35, R.drawable.sale_sticker_36,R.drawable.sale_sticker_37,
            R.drawable.sale_sticker_38, R.drawable.sale_sticker_39,R.drawable.sale_sticker_40,
            R.drawable.sale_sticker_41, R.drawable.sale_sticker_42,R.drawable.sale_sticker_43,
            R.drawable.sale_sticker_44, R.drawable.sale_sticker_45,R.drawable.sale_sticker_46,
            R.drawable.sale_sticker_47, R.drawable.sale_sticker_48,R.drawable.sale_sticker_49,
            R.drawable.sale_sticker_50, R.drawable.sale_sticker_51,R.drawable.sale_sticker_52,
            R.drawable.sale_sticker_53, R.drawable.sale_sticker_54,R.drawable.sale_sticker_55,
            R.drawable.sale_sticker_56, R.drawable.sale_sticker_57,R.drawable.sale_sticker_58,
            R.drawable.sale_sticker_59, R.drawable.sale_sticker_60
    };

    // ================= BACKGROUND CATEGORIES =================
    int[] categoryBackgroundIds = {
            R.drawable.bg_category_birthday, R.drawable.bg_category_blue,
            R.drawable.bg_category_brick, R.drawable.bg_category_flower,
            R.drawable.bg_category_gradient, R.drawable.bg_category_love,
            R.drawable.bg_category_nature, R.drawable.bg_category_pattern,
            R.drawable.bg_category_splash, R.drawable.bg_category_texture,
            R.drawable.bg_category_wood
    };

    // ================= BACKGROUND LISTS =================
    int[] birthdayBackgroundIds = {
            R.drawable.bg_birthday_1, R.drawable.bg_birthday_2,
            R.drawable.bg_birthday_3, R.drawable.bg_birthday_4,
            R.drawable.bg_birthday_5, R.drawable.bg_birthday_6,
            R.drawable.bg_birthday_7, R.drawable.bg_birthday_8,
            R.drawable.bg_birthday_9, R.drawable.bg_birthday_10,
            R.drawable.bg_birthday_11, R.drawable.bg_birthday_12,
            R.drawable.bg_birthday_13, R.drawable.bg_birthday_14,
            R.drawable.bg_birthday_15, R.drawable.bg_birthday_16,
            R.drawable.bg_birthday_17, R.drawable.bg_birthday_18,
            R.drawable.bg_birthday_19
    };
    /**
     * Holds 30 entries in ascending suffix order, and index i holds bg_blur_(i + 1), so the last
     * valid index is 29. Background lists differ in length, so code that picks one must bound its
     * index by that list's own length.
     */
    int[] blurBackgroundIds = {
            R.drawable.bg_blur_1, R.drawable.bg_blur_2,
            R.drawable.bg_blur_3, R.drawable.bg_blur_4,
            R.drawable.bg_blur_5, R.drawable.bg_blur_6,
            R.drawable.bg_blur_7, R.drawable.bg_blur_8,
            R.drawable.bg_blur_9, R.drawable.bg_blur_10,
            R.drawable.bg_blur_11, R.drawable.bg_blur_12,
            R.drawable.bg_blur_13, R.drawable.bg_blur_14,
            R.drawable.bg_blur_15, R.drawable.bg_blur_16,
            R.drawable.bg_blur_17, R.drawable.bg_blur_18,
            R.drawable.bg_blur_19, R.drawable.bg_blur_20,
            R.drawable.bg_blur_21, R.drawable.bg_blur_22,
            R.drawable.bg_blur_23, R.drawable.bg_blur_24,
            R.drawable.bg_blur_25, R.drawable.bg_blur_26,
            R.drawable.bg_blur_27, R.drawable.bg_blur_28,
            R.drawable.bg_blur_29, R.drawable.bg_blur_30
    };

    /**
     * Holds 22 entries, bg_brick_1 to bg_brick_22, and index i holds suffix i + 1, so index 21 is
     * the last valid position.
     */
    int[] brickBackgroundIds = {
            R.drawable.bg_brick_1, R.drawable.bg_brick_2,
            R.drawable.bg_brick_3, R.drawable.bg_brick_4,
            R.drawable.bg_brick_5, R.drawable.bg_brick_6,
            R.drawable.bg_brick_7, R.drawable.bg_brick_8,
            R.drawable.bg_brick_9, R.drawable.bg_brick_10,
            R.drawable.bg_brick_11, R.drawable.bg_brick_12,
            R.drawable.bg_brick_13, R.drawable.bg_brick_14,
            R.drawable.bg_brick_15, R.drawable.bg_brick_16,
            R.drawable.bg_brick_17, R.drawable.bg_brick_18,
            R.drawable.bg_brick_19, R.drawable.bg_brick_20,
            R.drawable.bg_brick_21, R.drawable.bg_brick_22
    };

    /**
     * Holds 20 entries, and index i holds bg_flower_(i + 1), so index 19 is the last and holds
     * bg_flower_20.
     */
    int[] flowerBackgroundIds = {
            R.drawable.bg_flower_1, R.drawable.bg_flower_2,
            R.drawable.bg_flower_3, R.drawable.bg_flower_4,
            R.drawable.bg_flower_5, R.drawable.bg_flower_6,
            R.drawable.bg_flower_7, R.drawable.bg_flower_8,
            R.drawable.bg_flower_9, R.drawable.bg_flower_10,
            R.drawable.bg_flower_11, R.drawable.bg_flower_12,
            R.drawable.bg_flower_13, R.drawable.bg_flower_14,
            R.drawable.bg_flower_15, R.drawable.bg_flower_16,
            R.drawable.bg_flower_17, R.drawable.bg_flower_18,
            R.drawable.bg_flower_19, R.drawable.bg_flower_20
    };

    /**
     * Holds 21 entries, and index i holds bg_gradient_(i + 1), so index 20 is the last and holds
     * bg_gradient_21.
     */
    int[] gradientBackgroundIds = {
            R.drawable.bg_gradient_1, R.drawable.bg_gradient_2,
            R.drawable.bg_gradient_3, R.drawable.bg_gradient_4,
            R.drawable.bg_gradient_5, R.drawable.bg_gradient_6,
            R.drawable.bg_gradient_7, R.drawable.bg_gradient_8,
            R.drawable.bg_gradient_9, R.drawable.bg_gradient_10,
            R.drawable.bg_gradient_11, R.drawable.bg_gradient_12,
            R.drawable.bg_gradient_13, R.drawable.bg_gradient_14,
            R.drawable.bg_gradient_15, R.drawable.bg_gradient_16,
            R.drawable.bg_gradient_17, R.drawable.bg_gradient_18,
            R.drawable.bg_gradient_19, R.drawable.bg_gradient_20,
            R.drawable.bg_gradient_21
    };

    /**
     * Holds 32 entries although the highest suffix is 31, because bg_love_1 appears at both index
     * 0 and index 1. From index 1 onward, index i holds bg_love_i, so index 31 holds bg_love_31.
     * The i + 1 rule that maps indexes to suffixes in the neighbouring background lists does not
     * hold here.
     */
    int[] loveBackgroundIds = {
            R.drawable.bg_love_1, R.drawable.bg_love_1,
            R.drawable.bg_love_2, R.drawable.bg_love_3,
            R.drawable.bg_love_4, R.drawable.bg_love_5,
            R.drawable.bg_love_6, R.drawable.bg_love_7,
            R.drawable.bg_love_8, R.drawable.bg_love_9,
            R.drawable.bg_love_10, R.drawable.bg_love_11,
            R.drawable.bg_love_12, R.drawable.bg_love_13,
            R.drawable.bg_love_14, R.drawable.bg_love_15,
            R.drawable.bg_love_16, R.drawable.bg_love_17,
            R.drawable.bg_love_18, R.drawable.bg_love_19,
            R.drawable.bg_love_20, R.drawable.bg_love_21,
            R.drawable.bg_love_22, R.drawable.bg_love_23,
            R.drawable.bg_love_24, R.drawable.bg_love_25,
            R.drawable.bg_love_26, R.drawable.bg_love_27,
            R.drawable.bg_love_28, R.drawable.bg_love_29,
            R.drawable.bg_love_30, R.drawable.bg_love_31
    };

    /**
     * Holds 22 entries, and index i holds bg_nature_(i + 1), so index 21 is the last valid
     * position.
     */
    int[] natureBackgroundIds = {
            R.drawable.bg_nature_1, R.drawable.bg_nature_2,
            R.drawable.bg_nature_3, R.drawable.bg_nature_4,
            R.drawable.bg_nature_5, R.drawable.bg_nature_6,
            R.drawable.bg_nature_7, R.drawable.bg_nature_8,
            R.drawable.bg_nature_9, R.drawable.bg_nature_10,
            R.drawable.bg_nature_11, R.drawable.bg_nature_12,
            R.drawable.bg_nature_13, R.drawable.bg_nature_14,
            R.drawable.bg_nature_15, R.drawable.bg_nature_16,
            R.drawable.bg_nature_17, R.drawable.bg_nature_18,
            R.drawable.bg_nature_19, R.drawable.bg_nature_20,
            R.drawable.bg_nature_21, R.drawable.bg_nature_22
    };

    /**
     * Holds 30 entries, and index i holds bg_pattern_(i + 1), so index 29 is the last valid
     * position.
     */
    int[] patternBackgroundIds = {
            R.drawable.bg_pattern_1, R.drawable.bg_pattern_2,
            R.drawable.bg_pattern_3, R.drawable.bg_pattern_4,
            R.drawable.bg_pattern_5, R.drawable.bg_pattern_6,
            R.drawable.bg_pattern_7, R.drawable.bg_pattern_8,
            R.drawable.bg_pattern_9, R.drawable.bg_pattern_10,
            R.drawable.bg_pattern_11, R.drawable.bg_pattern_12,
            R.drawable.bg_pattern_13, R.drawable.bg_pattern_14,
            R.drawable.bg_pattern_15, R.drawable.bg_pattern_16,
            R.drawable.bg_pattern_17, R.drawable.bg_pattern_18,
            R.drawable.bg_pattern_19, R.drawable.bg_pattern_20,
            R.drawable.bg_pattern_21, R.drawable.bg_pattern_22,
            R.drawable.bg_pattern_23, R.drawable.bg_pattern_24,
            R.drawable.bg_pattern_25, R.drawable.bg_pattern_26,
            R.drawable.bg_pattern_27, R.drawable.bg_pattern_28,
            R.drawable.bg_pattern_29, R.drawable.bg_pattern_30
    };

    /**
     * Uses the short resource prefix bg_s_ rather than a spelled-out name. It holds 20 entries,
     * and index i holds bg_s_(i + 1), so index 19 is the last valid position.
     */
    int[] splashBackgroundIds = {
            R.drawable.bg_s_1, R.drawable.bg_s_2,
            R.drawable.bg_s_3, R.drawable.bg_s_4,
            R.drawable.bg_s_5, R.drawable.bg_s_6,
            R.drawable.bg_s_7, R.drawable.bg_s_8,
            R.drawable.bg_s_9, R.drawable.bg_s_10,
            R.drawable.bg_s_11, R.drawable.bg_s_12,
            R.drawable.bg_s_13, R.drawable.bg_s_14,
            R.drawable.bg_s_15, R.drawable.bg_s_16,
            R.drawable.bg_s_17, R.drawable.bg_s_18,
            R.drawable.bg_s_19, R.drawable.bg_s_20
    };

    /**
     * Holds 26 entries, and index i holds bg_texture_(i + 1), so index 25 is the last valid
     * position.
     */
    int[] textureBackgroundIds = {
            R.drawable.bg_texture_1, R.drawable.bg_texture_2,
            R.drawable.bg_texture_3, R.drawable.bg_texture_4,
            R.drawable.bg_texture_5, R.drawable.bg_texture_6,
            R.drawable.bg_texture_7, R.drawable.bg_texture_8,
            R.drawable.bg_texture_9, R.drawable.bg_texture_10,
            R.drawable.bg_texture_11, R.drawable.bg_texture_12,
            R.drawable.bg_texture_13, R.drawable.bg_texture_14,
            R.drawable.bg_texture_15, R.drawable.bg_texture_16,
            R.drawable.bg_texture_17, R.drawable.bg_texture_18,
            R.drawable.bg_texture_19, R.drawable.bg_texture_20,
            R.drawable.bg_texture_21, R.drawable.bg_texture_22,
            R.drawable.bg_texture_23, R.drawable.bg_texture_24,
            R.drawable.bg_texture_25, R.drawable.bg_texture_26
    };

    /**
     * Holds 23 entries, and index i holds bg_wood_(i + 1), so index 22 is the last valid position.
     */
    int[] woodBackgroundIds = {
            R.drawable.bg_wood_1, R.drawable.bg_wood_2,
            R.drawable.bg_wood_3, R.drawable.bg_wood_4,
            R.drawable.bg_wood_5, R.drawable.bg_wood_6,
            R.drawable.bg_wood_7, R.drawable.bg_wood_8,
            R.drawable.bg_wood_9, R.drawable.bg_wood_10,
            R.drawable.bg_wood_11, R.drawable.bg_wood_12,
            R.drawable.bg_wood_13, R.drawable.bg_wood_14,
            R.drawable.bg_wood_15, R.drawable.bg_wood_16,
            R.drawable.bg_wood_17, R.drawable.bg_wood_18,
            R.drawable.bg_wood_19, R.drawable.bg_wood_20,
            R.drawable.bg_wood_21, R.drawable.bg_wood_22,
            R.drawable.bg_wood_23
    };

    // ================= METADATA =================
    int[] stickerCategoryIds = {
            1,2,3,4,5,6,7,8,9,
            10,11,12,13,14,15,16,17,18
    };

    /**
     * These are five consecutive values from 101 to 105, in ascending order: the icon category ids
     * that CategoryAdapter reads.
     */
    int[] iconCategoryIds = {
            101,102,103,104,105
    };

    // ================= CATEGORIES =================
// Arrow Stickers category
    int[] arrowStickerIds = {
            R.drawable.cat_arrows_sticker_1, R.drawable.cat_arrows_sticker_2,
            R.drawable.cat_arrows_sticker_3, R.drawable.cat_arrows_sticker_4,
            R.drawable.cat_arrows_sticker_5, R.drawable.cat_arrows_sticker_6,
            R.drawable.cat_arrows_sticker_7, R.drawable.cat_arrows_sticker_8,
            R.drawable.cat_arrows_sticker_9, R.drawable.cat_arrows_sticker_10,
            R.drawable.cat_arrows_sticker_11, R.drawable.cat_arrows_sticker_12,
            R.drawable.cat_arrows_sticker_13, R.drawable.cat_arrows_sticker_14,
            R.drawable.cat_arrows_sticker_15, R.drawable.cat_arrows_sticker_16,
            R.drawable.cat_arrows_sticker_17, R.drawable.cat_arrows_sticker_18,
            R.drawable.cat_arrows_sticker_19, R.drawable.cat_arrows_sticker_20,
            R.drawable.cat_arrows_sticker_21,
    };

    // Banner Stickers category
    int[] bannerStickerIds = {
            R.drawable.cat_banner_sticker_1, R.drawable.cat_banner_sticker_2,
            R.drawable.cat_banner_sticker_3, R.drawable.cat_banner_sticker_4,
            R.drawable.cat_banner_sticker_5, R.drawable.cat_banner_sticker_6,
            R.drawable.cat_banner_sticker_7, R.drawable.cat_banner_sticker_8,
            R.drawable.cat_banner_sticker_9, R.drawable.cat_banner_sticker_10,
            R.drawable.cat_banner_sticker_11, R.drawable.cat_banner_sticker_12,
            R.drawable.cat_banner_sticker_13, R.drawable.cat_banner_sticker_14,
            R.drawable.cat_banner_sticker_15, R.drawable.cat_banner_sticker_16,
            R.drawable.cat_banner_sticker_17, R.drawable.cat_banner_sticker_18,
            R.drawable.cat_banner_sticker_19, R.drawable.cat_banner_sticker_20,
            R.drawable.cat_banner_sticker_21, R.drawable.cat_banner_sticker_22,
            R.drawable.cat_banner_sticker_23, R.drawable.cat_banner_sticker_24,
            R.drawable.cat_banner_sticker_25, R.drawable.cat_banner_sticker_26,
    };

    // Basic Shapes Stickers category
    int[] basicShapeStickerIds = {
            R.drawable.cat_basic_shapes_sticker_1, R.drawable.cat_basic_shapes_sticker_2,
            R.drawable.cat_basic_shapes_sticker_3, R.drawable.cat_basic_shapes_sticker_4,
            R.drawable.cat_basic_shapes_sticker_5, R.drawable.cat_basic_shapes_sticker_6,
            R.drawable.cat_basic_shapes_sticker_7, R.drawable.cat_basic_shapes_sticker_8,
            R.drawable.cat_basic_shapes_sticker_9, R.drawable.cat_basic_shapes_sticker_10,
            R.drawable.cat_basic_shapes_sticker_11, R.drawable.cat_basic_shapes_sticker_12,
            R.drawable.cat_basic_shapes_sticker_13, R.drawable.cat_basic_shapes_sticker_14,
            R.drawable.cat_basic_shapes_sticker_15, R.drawable.cat_basic_shapes_sticker_16,
            R.drawable.cat_basic_shapes_sticker_17, R.drawable.cat_basic_shapes_sticker_18,
            R.drawable.cat_basic_shapes_sticker_19, R.drawable.cat_basic_shapes_sticker_20,
            R.drawable.cat_basic_shapes_sticker_21, R.drawable.cat_basic_shapes_sticker_22,
            R.drawable.cat_basic_shapes_sticker_23, R.drawable.cat_basic_shapes_sticker_24,
    };

    // Buttons Stickers category
    int[] buttonStickerIds = {
            R.drawable.cat_buttons_sticker_1, R.drawable.cat_buttons_sticker_2,
            R.drawable.cat_buttons_sticker_3, R.drawable.cat_buttons_sticker_4,
            R.drawable.cat_buttons_sticker_5, R.drawable.cat_buttons_sticker_6,
            R.drawable.cat_buttons_sticker_7, R.drawable.cat_buttons_sticker_8,
            R.drawable.cat_buttons_sticker_9, R.drawable.cat_buttons_sticker_10,
            R.drawable.cat_buttons_sticker_11, R.drawable.cat_buttons_sticker_12,
            R.drawable.cat_buttons_sticker_13, R.drawable.cat_buttons_sticker_14,
            R.drawable.cat_buttons_sticker_15, R.drawable.cat_buttons_sticker_16,
            R.drawable.cat_buttons_sticker_17, R.drawable.cat_buttons_sticker_18,
            R.drawable.cat_buttons_sticker_19, R.drawable.cat_buttons_sticker_20,
            R.drawable.cat_buttons_sticker_21, R.drawable.cat_buttons_sticker_22,
            R.drawable.cat_buttons_sticker_23, R.drawable.cat_buttons_sticker_24,
            R.drawable.cat_buttons_sticker_25,
    };

    // Dividers Stickers category
    int[] dividerStickerIds = {
            R.drawable.cat_dividers_sticker_1, R.drawable.cat_dividers_sticker_2,
            R.drawable.cat_dividers_sticker_3, R.drawable.cat_dividers_sticker_4,
            R.drawable.cat_dividers_sticker_5, R.drawable.cat_dividers_sticker_6,
            R.drawable.cat_dividers_sticker_7, R.drawable.cat_dividers_sticker_8,
            R.drawable.cat_dividers_sticker_9, R.drawable.cat_dividers_sticker_10,
            R.drawable.cat_dividers_sticker_11, R.drawable.cat_dividers_sticker_12,
            R.drawable.cat_dividers_sticker_13, R.drawable.cat_dividers_sticker_14,
            R.drawable.cat_dividers_sticker_15, R.drawable.cat_dividers_sticker_16,
            R.drawable.cat_dividers_sticker_17, R.drawable.cat_dividers_sticker_18,
            R.drawable.cat_dividers_sticker_19, R.drawable.cat_dividers_sticker_20,
            R.drawable.cat_dividers_sticker_21, R.drawable.cat_dividers_sticker_22,
            R.drawable.cat_dividers_sticker_23, R.drawable.cat_dividers_sticker_24,
            R.drawable.cat_dividers_sticker_25, R.drawable.cat_dividers_sticker_26,
            R.drawable.cat_dividers_sticker_27, R.drawable.cat_dividers_sticker_28,
            R.drawable.cat_dividers_sticker_29, R.drawable.cat_dividers_sticker_30,
            R.drawable.cat_dividers_sticker_31, R.drawable.cat_dividers_sticker_32,
            R.drawable.cat_dividers_sticker_33, R.drawable.cat_dividers_sticker_34,
            R.drawable.cat_dividers_sticker_35, R.drawable.cat_dividers_sticker_36,
            R.drawable.cat_dividers_sticker_37, R.drawable.cat_dividers_sticker_38,
            R.drawable.cat_dividers_sticker_39, R.drawable.cat_dividers_sticker_40,
    };

    // Flourish Stickers category
    int[] flourishStickerIds = {
            R.drawable.cat_flourish_sticker_1, R.drawable.cat_flourish_sticker_2,
            R.drawable.cat_flourish_sticker_3, R.drawable.cat_flourish_sticker_4,
            R.drawable.cat_flourish_sticker_5, R.drawable.cat_flourish_sticker_6,
            R.drawable.cat_flourish_sticker_7, R.drawable.cat_flourish_sticker_8,
            R.drawable.cat_flourish_sticker_9, R.drawable.cat_flourish_sticker_10,
            R.drawable.cat_flourish_sticker_11, R.drawable.cat_flourish_sticker_12,
            R.drawable.cat_flourish_sticker_13, R.drawable.cat_flourish_sticker_15,
            R.drawable.cat_flourish_sticker_16, R.drawable.cat_flourish_sticker_17,
            R.drawable.cat_flourish_sticker_18, R.drawable.cat_flourish_sticker_19,
            R.drawable.cat_flourish_sticker_20, R.drawable.cat_flourish_sticker_22,
           };

    // Laurels Stickers category
    int[] laurelStickerIds = {
            R.drawable.cat_laurels_sticker_1, R.drawable.cat_laurels_sticker_2,
            R.drawable.cat_laurels_sticker_3, R.drawable.cat_laurels_sticker_4,
            R.drawable.cat_laurels_sticker_5, R.drawable.cat_laurels_sticker_6,
            R.drawable.cat_laurels_sticker_7, R.drawable.cat_laurels_sticker_8,
            R.drawable.cat_laurels_sticker_9, R.drawable.cat_laurels_sticker_10,
            R.drawable.cat_laurels_sticker_11, R.drawable.cat_laurels_sticker_12,
            R.drawable.cat_laurels_sticker_13, R.drawable.cat_laurels_sticker_14,
           };

    // Lights Stickers category
    int[] lightStickerIds = {
            R.drawable.cat_lights_sticker_1, R.drawable.cat_lights_sticker_2,
            R.drawable.cat_lights_sticker_3, R.drawable.cat_lights_sticker_4,
            R.drawable.cat_lights_sticker_5, R.drawable.cat_lights_sticker_6,
            R.drawable.cat_lights_sticker_7, R.drawable.cat_lights_sticker_8,
            R.drawable.cat_lights_sticker_9, R.drawable.cat_lights_sticker_10,
            R.drawable.cat_lights_sticker_11, R.drawable.cat_lights_sticker_12,
            R.drawable.cat_lights_sticker_13, R.drawable.cat_lights_sticker_14,
            R.drawable.cat_lights_sticker_15,
    };
    // Models Stickers category
    int[] modelStickerIds = {
            R.drawable.cat_models_sticker_1, R.drawable.cat_models_sticker_2,
            R.drawable.cat_models_sticker_3, R.drawable.cat_models_sticker_4,
            R.drawable.cat_models_sticker_5, R.drawable.cat_models_sticker_6,
            R.drawable.cat_models_sticker_7, R.drawable.cat_models_sticker_8,
            R.drawable.cat_models_sticker_9, R.drawable.cat_models_sticker_10,
            R.drawable.cat_models_sticker_11, R.drawable.cat_models_sticker_12,
            R.drawable.cat_models_sticker_13, R.drawable.cat_models_sticker_14,
            R.drawable.cat_models_sticker_15, R.drawable.cat_models_sticker_16,
            R.drawable.cat_models_sticker_17, R.drawable.cat_models_sticker_18,
            R.drawable.cat_models_sticker_19, R.drawable.cat_models_sticker_20,
            R.drawable.cat_models_sticker_21, R.drawable.cat_models_sticker_22,
            R.drawable.cat_models_sticker_23, R.drawable.cat_models_sticker_24,
            R.drawable.cat_models_sticker_25, R.drawable.cat_models_sticker_26,
            R.drawable.cat_models_sticker_27, R.drawable.cat_models_sticker_28,
            R.drawable.cat_models_sticker_29, R.drawable.cat_models_sticker_30,
            R.drawable.cat_models_sticker_31, R.drawable.cat_models_sticker_32,
            R.drawable.cat_models_sticker_33, R.drawable.cat_models_sticker_34,
            R.drawable.cat_models_sticker_35, R.drawable.cat_models_sticker_36,
            R.drawable.cat_models_sticker_37, R.drawable.cat_models_sticker_38,
            R.drawable.cat_models_sticker_39, R.drawable.cat_models_sticker_40,
    };

    // Premium Graphics Stickers category
    int[] premiumGraphicStickerIds = {
            R.drawable.cat_premium_graphics_sticker_1, R.drawable.cat_premium_graphics_sticker_2,
            R.drawable.cat_premium_graphics_sticker_3, R.drawable.cat_premium_graphics_sticker_4,
            R.drawable.cat_premium_graphics_sticker_5, R.drawable.cat_premium_graphics_sticker_6,
            R.drawable.cat_premium_graphics_sticker_7, R.drawable.cat_premium_graphics_sticker_8,
            R.drawable.cat_premium_graphics_sticker_9, R.drawable.cat_premium_graphics_sticker_10,
            R.drawable.cat_premium_graphics_sticker_11, R.drawable.cat_premium_graphics_sticker_12,
            R.drawable.cat_premium_graphics_sticker_13, R.drawable.cat_premium_graphics_sticker_14,
            R.drawable.cat_premium_graphics_sticker_15, R.drawable.cat_premium_graphics_sticker_16,
            R.drawable.cat_premium_graphics_sticker_17, R.drawable.cat_premium_graphics_sticker_18,
            R.drawable.cat_premium_graphics_sticker_19, R.drawable.cat_premium_graphics_sticker_20,
            R.drawable.cat_premium_graphics_sticker_21, R.drawable.cat_premium_graphics_sticker_22,
            R.drawable.cat_premium_graphics_sticker_23, R.drawable.cat_premium_graphics_sticker_24,
            R.drawable.cat_premium_graphics_sticker_25, R.drawable.cat_premium_graphics_sticker_26,
            R.drawable.cat_premium_graphics_sticker_27, R.drawable.cat_premium_graphics_sticker_28,
            R.drawable.cat_premium_graphics_sticker_29, R.drawable.cat_premium_graphics_sticker_30,
            R.drawable.cat_premium_graphics_sticker_31, R.drawable.cat_premium_graphics_sticker_32,
            R.drawable.cat_premium_graphics_sticker_33, R.drawable.cat_premium_graphics_sticker_34,
            R.drawable.cat_premium_graphics_sticker_35, R.drawable.cat_premium_graphics_sticker_36,
            R.drawable.cat_premium_graphics_sticker_37, R.drawable.cat_premium_graphics_sticker_38,
            R.drawable.cat_premium_graphics_sticker_39, R.drawable.cat_premium_graphics_sticker_40,
            R.drawable.cat_premium_graphics_sticker_41, R.drawable.cat_premium_graphics_sticker_42,
            R.drawable.cat_premium_graphics_sticker_43, R.drawable.cat_premium_graphics_sticker_44,
            R.drawable.cat_premium_graphics_sticker_45, R.drawable.cat_premium_graphics_sticker_46,
            R.drawable.cat_premium_graphics_sticker_47, R.drawable.cat_premium_graphics_sticker_48,
            R.drawable.cat_premium_graphics_sticker_49, R.drawable.cat_premium_graphics_sticker_50,
            R.drawable.cat_premium_graphics_sticker_51, R.drawable.cat_premium_graphics_sticker_52,
            R.drawable.cat_premium_graphics_sticker_53, R.drawable.cat_premium_graphics_sticker_54,
            R.drawable.cat_premium_graphics_sticker_55, R.drawable.cat_premium_graphics_sticker_56,
            R.drawable.cat_premium_graphics_sticker_57, R.drawable.cat_premium_graphics_sticker_58,
            R.drawable.cat_premium_graphics_sticker_59, R.drawable.cat_premium_graphics_sticker_60,
            R.drawable.cat_premium_graphics_sticker_61, R.drawable.cat_premium_graphics_sticker_62,
            R.drawable.cat_premium_graphics_sticker_63, R.drawable.cat_premium_graphics_sticker_64,
            R.drawable.cat_premium_graphics_sticker_65, R.drawable.cat_premium_graphics_sticker_66,
            R.drawable.cat_premium_graphics_sticker_67, R.drawable.cat_premium_graphics_sticker_68,
            R.drawable.cat_premium_graphics_sticker_69, R.drawable.cat_premium_graphics_sticker_70,
            R.drawable.cat_premium_graphics_sticker_71, R.drawable.cat_premium_graphics_sticker_72,
            R.drawable.cat_premium_graphics_sticker_73, R.drawable.cat_premium_graphics_sticker_74,
            R.drawable.cat_premium_graphics_sticker_75, R.drawable.cat_premium_graphics_sticker_76,
            R.drawable.cat_premium_graphics_sticker_77, R.drawable.cat_premium_graphics_sticker_78,
            R.drawable.cat_premium_graphics_sticker_79, R.drawable.cat_premium_graphics_sticker_80,
            R.drawable.cat_premium_graphics_sticker_81, R.drawable.cat_premium_graphics_sticker_82,
            R.drawable.cat_premium_graphics_sticker_83, R.drawable.cat_premium_graphics_sticker_84,
            R.drawable.cat_premium_graphics_sticker_85, R.drawable.cat_premium_graphics_sticker_86,
            R.drawable.cat_premium_graphics_sticker_87, R.drawable.cat_premium_graphics_sticker_88,
            R.drawable.cat_premium_graphics_sticker_89, R.drawable.cat_premium_graphics_sticker_90,
            R.drawable.cat_premium_graphics_sticker_91, R.drawable.cat_premium_graphics_sticker_92,
            R.drawable.cat_premium_graphics_sticker_93, R.drawable.cat_premium_graphics_sticker_94,
            R.drawable.cat_premium_graphics_sticker_95, R.drawable.cat_premium_graphics_sticker_96,
            R.drawable.cat_premium_graphics_sticker_97, R.drawable.cat_premium_graphics_sticker_98,
            R.drawable.cat_premium_graphics_sticker_99, R.drawable.cat_premium_graphics_sticker_100,
            R.drawable.cat_premium_graphics_sticker_101, R.drawable.cat_premium_graphics_sticker_102,
            R.drawable.cat_premium_graphics_sticker_103, R.drawable.cat_premium_graphics_sticker_104,
            R.drawable.cat_premium_graphics_sticker_105, R.drawable.cat_premium_graphics_sticker_106,
            R.drawable.cat_premium_graphics_sticker_107, R.drawable.cat_premium_graphics_sticker_108,
            R.drawable.cat_premium_graphics_sticker_109, R.drawable.cat_premium_graphics_sticker_110,
            R.drawable.cat_premium_graphics_sticker_111, R.drawable.cat_premium_graphics_sticker_112,
            R.drawable.cat_premium_graphics_sticker_113, R.drawable.cat_premium_graphics_sticker_114,
            R.drawable.cat_premium_graphics_sticker_115, R.drawable.cat_premium_graphics_sticker_116,
            R.drawable.cat_premium_graphics_sticker_117, R.drawable.cat_premium_graphics_sticker_118,
            R.drawable.cat_premium_graphics_sticker_119, R.drawable.cat_premium_graphics_sticker_120,
            R.drawable.cat_premium_graphics_sticker_121, R.drawable.cat_premium_graphics_sticker_122,
            R.drawable.cat_premium_graphics_sticker_123, R.drawable.cat_premium_graphics_sticker_124,
            R.drawable.cat_premium_graphics_sticker_125, R.drawable.cat_premium_graphics_sticker_126,
            R.drawable.cat_premium_graphics_sticker_127, R.drawable.cat_premium_graphics_sticker_128,
            R.drawable.cat_premium_graphics_sticker_129, R.drawable.cat_premium_graphics_sticker_130,
            R.drawable.cat_premium_graphics_sticker_131, R.drawable.cat_premium_graphics_sticker_132,
            R.drawable.cat_premium_graphics_sticker_133, R.drawable.cat_premium_graphics_sticker_134,
            R.drawable.cat_premium_graphics_sticker_135, R.drawable.cat_premium_graphics_sticker_136,
            R.drawable.cat_premium_graphics_sticker_137, R.drawable.cat_premium_graphics_sticker_138,
            R.drawable.cat_premium_graphics_sticker_139, R.drawable.cat_premium_graphics_sticker_140,
    };

    // Premium Shapes Stickers category
    int[] premiumShapeStickerIds = {
            R.drawable.cat_premium_shapes_sticker_1, R.drawable.cat_premium_shapes_sticker_2,
            R.drawable.cat_premium_shapes_sticker_3, R.drawable.cat_premium_shapes_sticker_4,
            R.drawable.cat_premium_shapes_sticker_5, R.drawable.cat_premium_shapes_sticker_6,
            R.drawable.cat_premium_shapes_sticker_7, R.drawable.cat_premium_shapes_sticker_8,
            R.drawable.cat_premium_shapes_sticker_9, R.drawable.cat_premium_shapes_sticker_10,
            R.drawable.cat_premium_shapes_sticker_11, R.drawable.cat_premium_shapes_sticker_12,
            R.drawable.cat_premium_shapes_sticker_13, R.drawable.cat_premium_shapes_sticker_14,
            R.drawable.cat_premium_shapes_sticker_15, R.drawable.cat_premium_shapes_sticker_16,
            R.drawable.cat_premium_shapes_sticker_17, R.drawable.cat_premium_shapes_sticker_18,
            R.drawable.cat_premium_shapes_sticker_19, R.drawable.cat_premium_shapes_sticker_20,
            R.drawable.cat_premium_shapes_sticker_21, R.drawable.cat_premium_shapes_sticker_22,
            R.drawable.cat_premium_shapes_sticker_23, R.drawable.cat_premium_shapes_sticker_24,
            R.drawable.cat_premium_shapes_sticker_25, R.drawable.cat_premium_shapes_sticker_26,
            R.drawable.cat_premium_shapes_sticker_27, R.drawable.cat_premium_shapes_sticker_28,
            R.drawable.cat_premium_shapes_sticker_29, R.drawable.cat_premium_shapes_sticker_30,
            };

    // Product Stickers category
    int[] productStickerIds = {
            R.drawable.cat_produts_sticker_1, R.drawable.cat_produts_sticker_2,
            R.drawable.cat_produts_sticker_3, R.drawable.cat_produts_sticker_4,
            R.drawable.cat_produts_sticker_5, R.drawable.cat_produts_sticker_6,
            R.drawable.cat_produts_sticker_7, R.drawable.cat_produts_sticker_8,
            R.drawable.cat_produts_sticker_9, R.drawable.cat_produts_sticker_10,
            R.drawable.cat_produts_sticker_11, R.drawable.cat_produts_sticker_12,
            R.drawable.cat_produts_sticker_13, R.drawable.cat_produts_sticker_14,
            R.drawable.cat_produts_sticker_15, R.drawable.cat_produts_sticker_16,
            R.drawable.cat_produts_sticker_17, R.drawable.cat_produts_sticker_18,
            R.drawable.cat_produts_sticker_19, R.drawable.cat_produts_sticker_20,
            R.drawable.cat_produts_sticker_21, R.drawable.cat_produts_sticker_22,
            R.drawable.cat_produts_sticker_23, R.drawable.cat_produts_sticker_24,
            R.drawable.cat_produts_sticker_25, R.drawable.cat_produts_sticker_26,
            R.drawable.cat_produts_sticker_27, R.drawable.cat_produts_sticker_28,
            R.drawable.cat_produts_sticker_29,
    };

    // Ribbons Stickers category
    int[] ribbonStickerIds = {
            R.drawable.cat_ribbons_sticker_1, R.drawable.cat_ribbons_sticker_2,
            R.drawable.cat_ribbons_sticker_3, R.drawable.cat_ribbons_sticker_4,
            R.drawable.cat_ribbons_sticker_5, R.drawable.cat_ribbons_sticker_6,
            R.drawable.cat_ribbons_sticker_7, R.drawable.cat_ribbons_sticker_8,
            R.drawable.cat_ribbons_sticker_9, R.drawable.cat_ribbons_sticker_10,
            R.drawable.cat_ribbons_sticker_11, R.drawable.cat_ribbons_sticker_12,
            R.drawable.cat_ribbons_sticker_13, R.drawable.cat_ribbons_sticker_14,
            R.drawable.cat_ribbons_sticker_15, R.drawable.cat_ribbons_sticker_16,
            R.drawable.cat_ribbons_sticker_17, R.drawable.cat_ribbons_sticker_18,
            R.drawable.cat_ribbons_sticker_19, R.drawable.cat_ribbons_sticker_20,
            R.drawable.cat_ribbons_sticker_21, R.drawable.cat_ribbons_sticker_22,
            R.drawable.cat_ribbons_sticker_23, R.drawable.cat_ribbons_sticker_24,
            R.drawable.cat_ribbons_sticker_25, R.drawable.cat_ribbons_sticker_26,
            R.drawable.cat_ribbons_sticker_27, R.drawable.cat_ribbons_sticker_28,
            R.drawable.cat_ribbons_sticker_29, R.drawable.cat_ribbons_sticker_30,
    };

    // Shadows Stickers category
    int[] shadowStickerIds = {
            R.drawable.cat_shadows_sticker_1, R.drawable.cat_shadows_sticker_2,
            R.drawable.cat_shadows_sticker_3, R.drawable.cat_shadows_sticker_4,
            R.drawable.cat_shadows_sticker_5, R.drawable.cat_shadows_sticker_6,
            R.drawable.cat_shadows_sticker_7, R.drawable.cat_shadows_sticker_8,
            R.drawable.cat_shadows_sticker_9, R.drawable.cat_shadows_sticker_10,
            R.drawable.cat_shadows_sticker_11, R.drawable.cat_shadows_sticker_12,
            R.drawable.cat_shadows_sticker_13, R.drawable.cat_shadows_sticker_14,
            R.drawable.cat_shadows_sticker_15, R.drawable.cat_shadows_sticker_16,
            R.drawable.cat_shadows_sticker_17, R.drawable.cat_shadows_sticker_18,
            R.drawable.cat_shadows_sticker_19, R.drawable.cat_shadows_sticker_20,
            R.drawable.cat_shadows_sticker_21,
    };

    // Splash Brushes Stickers category
    int[] splashBrushStickerIds = {
            R.drawable.cat_splash_brushes_sticker_1, R.drawable.cat_splash_brushes_sticker_2,
            R.drawable.cat_splash_brushes_sticker_3, R.drawable.cat_splash_brushes_sticker_4,
            R.drawable.cat_splash_brushes_sticker_5, R.drawable.cat_splash_brushes_sticker_6,
            R.drawable.cat_splash_brushes_sticker_7, R.drawable.cat_splash_brushes_sticker_8,
            R.drawable.cat_splash_brushes_sticker_9, R.drawable.cat_splash_brushes_sticker_10,
            R.drawable.cat_splash_brushes_sticker_11, R.drawable.cat_splash_brushes_sticker_12,
            R.drawable.cat_splash_brushes_sticker_13, R.drawable.cat_splash_brushes_sticker_14,
            R.drawable.cat_splash_brushes_sticker_15, R.drawable.cat_splash_brushes_sticker_16,
            R.drawable.cat_splash_brushes_sticker_17, R.drawable.cat_splash_brushes_sticker_18,
            R.drawable.cat_splash_brushes_sticker_19, R.drawable.cat_splash_brushes_sticker_20,
            R.drawable.cat_splash_brushes_sticker_21, R.drawable.cat_splash_brushes_sticker_22,
            R.drawable.cat_splash_brushes_sticker_23,
    };

    // Speech Bubbles Stickers category
    int[] speechBubbleStickerIds = {
            R.drawable.cat_speech_bubbles_sticker_1, R.drawable.cat_speech_bubbles_sticker_2,
            R.drawable.cat_speech_bubbles_sticker_3, R.drawable.cat_speech_bubbles_sticker_4,
            R.drawable.cat_speech_bubbles_sticker_5, R.drawable.cat_speech_bubbles_sticker_6,
            R.drawable.cat_speech_bubbles_sticker_7, R.drawable.cat_speech_bubbles_sticker_8,
            R.drawable.cat_speech_bubbles_sticker_9, R.drawable.cat_speech_bubbles_sticker_10,
            R.drawable.cat_speech_bubbles_sticker_11, R.drawable.cat_speech_bubbles_sticker_12,
            R.drawable.cat_speech_bubbles_sticker_13, R.drawable.cat_speech_bubbles_sticker_14,
            R.drawable.cat_speech_bubbles_sticker_15, R.drawable.cat_speech_bubbles_sticker_16,
            R.drawable.cat_speech_bubbles_sticker_17, R.drawable.cat_speech_bubbles_sticker_18,
            R.drawable.cat_speech_bubbles_sticker_19, R.drawable.cat_speech_bubbles_sticker_20,
            R.drawable.cat_speech_bubbles_sticker_21, R.drawable.cat_speech_bubbles_sticker_22,
            R.drawable.cat_speech_bubbles_sticker_23, R.drawable.cat_speech_bubbles_sticker_24,
            R.drawable.cat_speech_bubbles_sticker_25, R.drawable.cat_speech_bubbles_sticker_26,
            R.drawable.cat_speech_bubbles_sticker_27, R.drawable.cat_speech_bubbles_sticker_28,
            R.drawable.cat_speech_bubbles_sticker_29, R.drawable.cat_speech_bubbles_sticker_30,
            R.drawable.cat_speech_bubbles_sticker_31, R.drawable.cat_speech_bubbles_sticker_32,
    };

    // Vector Stickers category
    int[] vectorStickerIds = {
            R.drawable.cat_vectors_sticker_1, R.drawable.cat_vectors_sticker_2,
            R.drawable.cat_vectors_sticker_3, R.drawable.cat_vectors_sticker_4,
            R.drawable.cat_vectors_sticker_5, R.drawable.cat_vectors_sticker_6,
            R.drawable.cat_vectors_sticker_7, R.drawable.cat_vectors_sticker_8,
            R.drawable.cat_vectors_sticker_9, R.drawable.cat_vectors_sticker_10,
            R.drawable.cat_vectors_sticker_11, R.drawable.cat_vectors_sticker_12,
            R.drawable.cat_vectors_sticker_13, R.drawable.cat_vectors_sticker_14,
            R.drawable.cat_vectors_sticker_15, R.drawable.cat_vectors_sticker_16,
            R.drawable.cat_vectors_sticker_17, R.drawable.cat_vectors_sticker_18,
            R.drawable.cat_vectors_sticker_19, R.drawable.cat_vectors_sticker_20,
            R.drawable.cat_vectors_sticker_21, R.drawable.cat_vectors_sticker_22,
            R.drawable.cat_vectors_sticker_23, R.drawable.cat_vectors_sticker_24,
            R.drawable.cat_vectors_sticker_25, R.drawable.cat_vectors_sticker_26,
            R.drawable.cat_vectors_sticker_27, R.drawable.cat_vectors_sticker_28,
            R.drawable.cat_vectors_sticker_29, R.drawable.cat_vectors_sticker_30,
            R.drawable.cat_vectors_sticker_31, R.drawable.cat_vectors_sticker_32,
            R.drawable.cat_vectors_sticker_33, R.drawable.cat_vectors_sticker_34,
            R.drawable.cat_vectors_sticker_35, R.drawable.cat_vectors_sticker_36,
            R.drawable.cat_vectors_sticker_37, R.drawable.cat_vectors_sticker_38,
            R.drawable.cat_vectors_sticker_39, R.drawable.cat_vectors_sticker_40,
            R.drawable.cat_vectors_sticker_41, R.drawable.cat_vectors_sticker_42,
            R.drawable.cat_vectors_sticker_43, R.drawable.cat_vectors_sticker_44,
            R.drawable.cat_vectors_sticker_45, R.drawable.cat_vectors_sticker_46,
            R.drawable.cat_vectors_sticker_47, R.drawable.cat_vectors_sticker_48,
            R.drawable.cat_vectors_sticker_49, R.drawable.cat_vectors_sticker_50,
            R.drawable.cat_vectors_sticker_51, R.drawable.cat_vectors_sticker_52,
            R.drawable.cat_vectors_sticker_53, R.drawable.cat_vectors_sticker_54,
            R.drawable.cat_vectors_sticker_55, R.drawable.cat_vectors_sticker_56,
            R.drawable.cat_vectors_sticker_57, R.drawable.cat_vectors_sticker_58,
            R.drawable.cat_vectors_sticker_59, R.drawable.cat_vectors_sticker_60,
            R.drawable.cat_vectors_sticker_61, R.drawable.cat_vectors_sticker_62,
    };

    // Vintage Shapes Stickers category
    int[] vintageShapeStickerIds = {
            R.drawable.cat_vintage_shapes_sticker_1, R.drawable.cat_vintage_shapes_sticker_2,
            R.drawable.cat_vintage_shapes_sticker_3, R.drawable.cat_vintage_shapes_sticker_4,
            R.drawable.cat_vintage_shapes_sticker_5, R.drawable.cat_vintage_shapes_sticker_6,
            R.drawable.cat_vintage_shapes_sticker_7, R.drawable.cat_vintage_shapes_sticker_8,
            R.drawable.cat_vintage_shapes_sticker_9, R.drawable.cat_vintage_shapes_sticker_10,
            R.drawable.cat_vintage_shapes_sticker_11, R.drawable.cat_vintage_shapes_sticker_12,
            R.drawable.cat_vintage_shapes_sticker_13, R.drawable.cat_vintage_shapes_sticker_14,
            R.drawable.cat_vintage_shapes_sticker_15, R.drawable.cat_vintage_shapes_sticker_16,
            R.drawable.cat_vintage_shapes_sticker_17, R.drawable.cat_vintage_shapes_sticker_18,
            R.drawable.cat_vintage_shapes_sticker_19, R.drawable.cat_vintage_shapes_sticker_20,
            R.drawable.cat_vintage_shapes_sticker_21, R.drawable.cat_vintage_shapes_sticker_22,
            R.drawable.cat_vintage_shapes_sticker_23, R.drawable.cat_vintage_shapes_sticker_24,
            R.drawable.cat_vintage_shapes_sticker_25,
    };

    // Bullet Icons category
    int[] bulletIconIds = {
            R.drawable.cat_icon_bullets_1, R.drawable.cat_icon_bullets_2,
            R.drawable.cat_icon_bullets_3, R.drawable.cat_icon_bullets_4,
            R.drawable.cat_icon_bullets_5, R.drawable.cat_icon_bullets_6,
            R.drawable.cat_icon_bullets_7, R.drawable.cat_icon_bullets_8,
            R.drawable.cat_icon_bullets_9, R.drawable.cat_icon_bullets_10,
            R.drawable.cat_icon_bullets_11, R.drawable.cat_icon_bullets_12,
            R.drawable.cat_icon_bullets_13, R.drawable.cat_icon_bullets_14,
            R.drawable.cat_icon_bullets_15, R.drawable.cat_icon_bullets_16,
            R.drawable.cat_icon_bullets_17, R.drawable.cat_icon_bullets_18,
            R.drawable.cat_icon_bullets_19, R.drawable.cat_icon_bullets_20,
    };

    // Religion Icons category
    int[] religionIconIds = {
            R.drawable.cat_icon_religion_1, R.drawable.cat_icon_religion_2,
            R.drawable.cat_icon_religion_3, R.drawable.cat_icon_religion_4,
            R.drawable.cat_icon_religion_5, R.drawable.cat_icon_religion_6,
            R.drawable.cat_icon_religion_7, R.drawable.cat_icon_religion_8,
            R.drawable.cat_icon_religion_9, R.drawable.cat_icon_religion_10,
            R.drawable.cat_icon_religion_11, R.drawable.cat_icon_religion_12,
            R.drawable.cat_icon_religion_13, R.drawable.cat_icon_religion_14,
            R.drawable.cat_icon_religion_15, R.drawable.cat_icon_religion_16,
            R.drawable.cat_icon_religion_17, R.drawable.cat_icon_religion_18,
            R.drawable.cat_icon_religion_19, R.drawable.cat_icon_religion_20,
            R.drawable.cat_icon_religion_21, R.drawable.cat_icon_religion_22,
            R.drawable.cat_icon_religion_23, R.drawable.cat_icon_religion_24,
            R.drawable.cat_icon_religion_25, R.drawable.cat_icon_religion_26,
    };

    // Social Media Icons category
    int[] socialMediaIconIds = {
            R.drawable.cat_icon_social_media_1, R.drawable.cat_icon_social_media_2,
            R.drawable.cat_icon_social_media_3, R.drawable.cat_icon_social_media_4,
            R.drawable.cat_icon_social_media_5, R.drawable.cat_icon_social_media_6,
            R.drawable.cat_icon_social_media_7, R.drawable.cat_icon_social_media_8,
    };

    // Symbol Icons category
    int[] symbolIconIds = {
            R.drawable.cat_icon_symbol_1, R.drawable.cat_icon_symbol_2,
            R.drawable.cat_icon_symbol_3, R.drawable.cat_icon_symbol_4,
            R.drawable.cat_icon_symbol_5, R.drawable.cat_icon_symbol_6,
            R.drawable.cat_icon_symbol_7, R.drawable.cat_icon_symbol_8,
            R.drawable.cat_icon_symbol_9, R.drawable.cat_icon_symbol_10,
            R.drawable.cat_icon_symbol_11, R.drawable.cat_icon_symbol_12,
            R.drawable.cat_icon_symbol_13, R.drawable.cat_icon_symbol_14,
            R.drawable.cat_icon_symbol_15, R.drawable.cat_icon_symbol_16,
            R.drawable.cat_icon_symbol_17, R.drawable.cat_icon_symbol_18,
            R.drawable.cat_icon_symbol_19, R.drawable.cat_icon_symbol_20,
            R.drawable.cat_icon_symbol_21, R.drawable.cat_icon_symbol_22,
            R.drawable.cat_icon_symbol_23, R.drawable.cat_icon_symbol_24,
            R.drawable.cat_icon_symbol_25, R.drawable.cat_icon_symbol_26,
            R.drawable.cat_icon_symbol_27, R.drawable.cat_icon_symbol_28,
            R.drawable.cat_icon_symbol_29, R.drawable.cat_icon_symbol_30,
            R.drawable.cat_icon_symbol_31, R.drawable.cat_icon_symbol_32,
    };

    // Utility Icons category
    int[] utilityIconIds = {
            R.drawable.cat_icon_utility_1, R.drawable.cat_icon_utility_2,
            R.drawable.cat_icon_utility_3, R.drawable.cat_icon_utility_4,
            R.drawable.cat_icon_utility_5, R.drawable.cat_icon_utility_6,
            R.drawable.cat_icon_utility_7, R.drawable.cat_icon_utility_8,
            R.drawable.cat_icon_utility_9, R.drawable.cat_icon_utility_10,
            R.drawable.cat_icon_utility_11, R.drawable.cat_icon_utility_12,
            R.drawable.cat_icon_utility_13, R.drawable.cat_icon_utility_14,
            R.drawable.cat_icon_utility_15, R.drawable.cat_icon_utility_16,
            R.drawable.cat_icon_utility_17, R.drawable.cat_icon_utility_18,
            R.drawable.cat_icon_utility_19, R.drawable.cat_icon_utility_20,
            R.drawable.cat_icon_utility_21, R.drawable.cat_icon_utility_22,
            R.drawable.cat_icon_utility_23, R.drawable.cat_icon_utility_24,
            R.drawable.cat_icon_utility_25, R.drawable.cat_icon_utility_26,
            R.drawable.cat_icon_utility_27, R.drawable.cat_icon_utility_28,
            R.drawable.cat_icon_utility_29, R.drawable.cat_icon_utility_30,
            R.drawable.cat_icon_utility_31,
    };

    // Mixed Stickers & Icons category
    int[] mixedStickerIds = {
            // Arrows (from 12 to end)
            R.drawable.cat_arrows_sticker_12, R.drawable.cat_arrows_sticker_13,
            R.drawable.cat_arrows_sticker_14, R.drawable.cat_arrows_sticker_15,
            R.drawable.cat_arrows_sticker_16, R.drawable.cat_arrows_sticker_17,
            R.drawable.cat_arrows_sticker_18, R.drawable.cat_arrows_sticker_19,
            R.drawable.cat_arrows_sticker_20, R.drawable.cat_arrows_sticker_21,

            // Banners (from 14 to end)
            R.drawable.cat_banner_sticker_14, R.drawable.cat_banner_sticker_15,
            R.drawable.cat_banner_sticker_16, R.drawable.cat_banner_sticker_17,
            R.drawable.cat_banner_sticker_18, R.drawable.cat_banner_sticker_19,
            R.drawable.cat_banner_sticker_20, R.drawable.cat_banner_sticker_21,
            R.drawable.cat_banner_sticker_22, R.drawable.cat_banner_sticker_23,
            R.drawable.cat_banner_sticker_24, R.drawable.cat_banner_sticker_25,
            R.drawable.cat_banner_sticker_26,

            // Basic Shapes (from 14 to end)
            R.drawable.cat_basic_shapes_sticker_14, R.drawable.cat_basic_shapes_sticker_15,
            R.drawable.cat_basic_shapes_sticker_16, R.drawable.cat_basic_shapes_sticker_17,
            R.drawable.cat_basic_shapes_sticker_18, R.drawable.cat_basic_shapes_sticker_19,
            R.drawable.cat_basic_shapes_sticker_20, R.drawable.cat_basic_shapes_sticker_21,
            R.drawable.cat_basic_shapes_sticker_22, R.drawable.cat_basic_shapes_sticker_23,
            R.drawable.cat_basic_shapes_sticker_24,

            // Buttons (from 13 to end)
            R.drawable.cat_buttons_sticker_13, R.drawable.cat_buttons_sticker_14,
            R.drawable.cat_buttons_sticker_15, R.drawable.cat_buttons_sticker_16,
            R.drawable.cat_buttons_sticker_17, R.drawable.cat_buttons_sticker_18,
            R.drawable.cat_buttons_sticker_19, R.drawable.cat_buttons_sticker_20,
            R.drawable.cat_buttons_sticker_21, R.drawable.cat_buttons_sticker_22,
            R.drawable.cat_buttons_sticker_23, R.drawable.cat_buttons_sticker_24,
            R.drawable.cat_buttons_sticker_25,

            // Dividers (from 20 to end)
            R.drawable.cat_dividers_sticker_20, R.drawable.cat_dividers_sticker_21,
            R.drawable.cat_dividers_sticker_22, R.drawable.cat_dividers_sticker_23,
            R.drawable.cat_dividers_sticker_24, R.drawable.cat_dividers_sticker_25,
            R.drawable.cat_dividers_sticker_26, R.drawable.cat_dividers_sticker_27,
            R.drawable.cat_dividers_sticker_28, R.drawable.cat_dividers_sticker_29,
            R.drawable.cat_dividers_sticker_30, R.drawable.cat_dividers_sticker_31,
            R.drawable.cat_dividers_sticker_32, R.drawable.cat_dividers_sticker_33,
            R.drawable.cat_dividers_sticker_34, R.drawable.cat_dividers_sticker_35,
            R.drawable.cat_dividers_sticker_36, R.drawable.cat_dividers_sticker_37,
            R.drawable.cat_dividers_sticker_38, R.drawable.cat_dividers_sticker_39,
            R.drawable.cat_dividers_sticker_40,

            // Flourish (from 11 to end)
            R.drawable.cat_flourish_sticker_11, R.drawable.cat_flourish_sticker_12,
            R.drawable.cat_flourish_sticker_13, R.drawable.cat_flourish_sticker_15,
            R.drawable.cat_flourish_sticker_16, R.drawable.cat_flourish_sticker_17,
            R.drawable.cat_flourish_sticker_18, R.drawable.cat_flourish_sticker_19,
            R.drawable.cat_flourish_sticker_20, R.drawable.cat_flourish_sticker_22,

            // Laurels (from 8 to end)
            R.drawable.cat_laurels_sticker_8, R.drawable.cat_laurels_sticker_9,
            R.drawable.cat_laurels_sticker_10, R.drawable.cat_laurels_sticker_11,
            R.drawable.cat_laurels_sticker_12, R.drawable.cat_laurels_sticker_13,
            R.drawable.cat_laurels_sticker_14,

            // Lights (from 10 to end)
            R.drawable.cat_lights_sticker_10, R.drawable.cat_lights_sticker_11,
            R.drawable.cat_lights_sticker_12, R.drawable.cat_lights_sticker_13,
            R.drawable.cat_lights_sticker_14, R.drawable.cat_lights_sticker_15,

            // Models (from 19 to end)
            R.drawable.cat_models_sticker_19, R.drawable.cat_models_sticker_20,
            R.drawable.cat_models_sticker_21, R.drawable.cat_models_sticker_22,
            R.drawable.cat_models_sticker_23, R.drawable.cat_models_sticker_24,
            R.drawable.cat_models_sticker_25, R.drawable.cat_models_sticker_26,
            R.drawable.cat_models_sticker_27, R.drawable.cat_models_sticker_28,
            R.drawable.cat_models_sticker_29, R.drawable.cat_models_sticker_30,
            R.drawable.cat_models_sticker_31, R.drawable.cat_models_sticker_32,
            R.drawable.cat_models_sticker_33, R.drawable.cat_models_sticker_34,
            R.drawable.cat_models_sticker_35, R.drawable.cat_models_sticker_36,
            R.drawable.cat_models_sticker_37, R.drawable.cat_models_sticker_38,
            R.drawable.cat_models_sticker_39, R.drawable.cat_models_sticker_40,

            // Premium Graphics (from 76 to end)
            R.drawable.cat_premium_graphics_sticker_76, R.drawable.cat_premium_graphics_sticker_77,
            R.drawable.cat_premium_graphics_sticker_78, R.drawable.cat_premium_graphics_sticker_79,
            R.drawable.cat_premium_graphics_sticker_80, R.drawable.cat_premium_graphics_sticker_81,
            R.drawable.cat_premium_graphics_sticker_82, R.drawable.cat_premium_graphics_sticker_83,
            R.drawable.cat_premium_graphics_sticker_84, R.drawable.cat_premium_graphics_sticker_85,
            R.drawable.cat_premium_graphics_sticker_86, R.drawable.cat_premium_graphics_sticker_87,
            R.drawable.cat_premium_graphics_sticker_88, R.drawable.cat_premium_graphics_sticker_89,
            R.drawable.cat_premium_graphics_sticker_90, R.drawable.cat_premium_graphics_sticker_91,
            R.drawable.cat_premium_graphics_sticker_92, R.drawable.cat_premium_graphics_sticker_93,
            R.drawable.cat_premium_graphics_sticker_94, R.drawable.cat_premium_graphics_sticker_95,
            R.drawable.cat_premium_graphics_sticker_96, R.drawable.cat_premium_graphics_sticker_97,
            R.drawable.cat_premium_graphics_sticker_98, R.drawable.cat_premium_graphics_sticker_99,
            R.drawable.cat_premium_graphics_sticker_100, R.drawable.cat_premium_graphics_sticker_101,
            R.drawable.cat_premium_graphics_sticker_102, R.drawable.cat_premium_graphics_sticker_103,
            R.drawable.cat_premium_graphics_sticker_104, R.drawable.cat_premium_graphics_sticker_105,
            R.drawable.cat_premium_graphics_sticker_106, R.drawable.cat_premium_graphics_sticker_107,
            R.drawable.cat_premium_graphics_sticker_108, R.drawable.cat_premium_graphics_sticker_109,
            R.drawable.cat_premium_graphics_sticker_110, R.drawable.cat_premium_graphics_sticker_111,
            R.drawable.cat_premium_graphics_sticker_112, R.drawable.cat_premium_graphics_sticker_113,
            R.drawable.cat_premium_graphics_sticker_114, R.drawable.cat_premium_graphics_sticker_115,
            R.drawable.cat_premium_graphics_sticker_116, R.drawable.cat_premium_graphics_sticker_117,
            R.drawable.cat_premium_graphics_sticker_118, R.drawable.cat_premium_graphics_sticker_119,
            R.drawable.cat_premium_graphics_sticker_120, R.drawable.cat_premium_graphics_sticker_121,
            R.drawable.cat_premium_graphics_sticker_122, R.drawable.cat_premium_graphics_sticker_123,
            R.drawable.cat_premium_graphics_sticker_124, R.drawable.cat_premium_graphics_sticker_125,
            R.drawable.cat_premium_graphics_sticker_126, R.drawable.cat_premium_graphics_sticker_127,
            R.drawable.cat_premium_graphics_sticker_128, R.drawable.cat_premium_graphics_sticker_129,
            R.drawable.cat_premium_graphics_sticker_130, R.drawable.cat_premium_graphics_sticker_131,
            R.drawable.cat_premium_graphics_sticker_132, R.drawable.cat_premium_graphics_sticker_133,
            R.drawable.cat_premium_graphics_sticker_134, R.drawable.cat_premium_graphics_sticker_135,
            R.drawable.cat_premium_graphics_sticker_136, R.drawable.cat_premium_graphics_sticker_137,
            R.drawable.cat_premium_graphics_sticker_138, R.drawable.cat_premium_graphics_sticker_139,
            R.drawable.cat_premium_graphics_sticker_140,

            // Premium Shapes (from 12 to end)
            R.drawable.cat_premium_shapes_sticker_12, R.drawable.cat_premium_shapes_sticker_13,
            R.drawable.cat_premium_shapes_sticker_14, R.drawable.cat_premium_shapes_sticker_15,
            R.drawable.cat_premium_shapes_sticker_16, R.drawable.cat_premium_shapes_sticker_17,
            R.drawable.cat_premium_shapes_sticker_18, R.drawable.cat_premium_shapes_sticker_19,
            R.drawable.cat_premium_shapes_sticker_20, R.drawable.cat_premium_shapes_sticker_21,
            R.drawable.cat_premium_shapes_sticker_22, R.drawable.cat_premium_shapes_sticker_23,
            R.drawable.cat_premium_shapes_sticker_24, R.drawable.cat_premium_shapes_sticker_25,
            R.drawable.cat_premium_shapes_sticker_26, R.drawable.cat_premium_shapes_sticker_27,
            R.drawable.cat_premium_shapes_sticker_28, R.drawable.cat_premium_shapes_sticker_29,
            R.drawable.cat_premium_shapes_sticker_30,

            // Products (from 16 to end)
            R.drawable.cat_produts_sticker_16, R.drawable.cat_produts_sticker_17,
            R.drawable.cat_produts_sticker_18, R.drawable.cat_produts_sticker_19,
            R.drawable.cat_produts_sticker_20, R.drawable.cat_produts_sticker_21,
            R.drawable.cat_produts_sticker_22, R.drawable.cat_produts_sticker_23,
            R.drawable.cat_produts_sticker_24, R.drawable.cat_produts_sticker_25,
            R.drawable.cat_produts_sticker_26, R.drawable.cat_produts_sticker_27,
            R.drawable.cat_produts_sticker_28, R.drawable.cat_produts_sticker_29,

            // Ribbons (from 14 to end)
            R.drawable.cat_ribbons_sticker_14, R.drawable.cat_ribbons_sticker_15,
            R.drawable.cat_ribbons_sticker_16, R.drawable.cat_ribbons_sticker_17,
            R.drawable.cat_ribbons_sticker_18, R.drawable.cat_ribbons_sticker_19,
            R.drawable.cat_ribbons_sticker_20, R.drawable.cat_ribbons_sticker_21,
            R.drawable.cat_ribbons_sticker_22, R.drawable.cat_ribbons_sticker_23,
            R.drawable.cat_ribbons_sticker_24, R.drawable.cat_ribbons_sticker_25,
            R.drawable.cat_ribbons_sticker_26, R.drawable.cat_ribbons_sticker_27,
            R.drawable.cat_ribbons_sticker_28, R.drawable.cat_ribbons_sticker_29,
            R.drawable.cat_ribbons_sticker_30,

            // Shadows (from 11 to end)
            R.drawable.cat_shadows_sticker_11, R.drawable.cat_shadows_sticker_12,
            R.drawable.cat_shadows_sticker_13, R.drawable.cat_shadows_sticker_14,
            R.drawable.cat_shadows_sticker_15, R.drawable.cat_shadows_sticker_16,
            R.drawable.cat_shadows_sticker_17, R.drawable.cat_shadows_sticker_18,
            R.drawable.cat_shadows_sticker_19, R.drawable.cat_shadows_sticker_20,
            R.drawable.cat_shadows_sticker_21,

            // Splash Brushes (from 12 to end)
            R.drawable.cat_splash_brushes_sticker_12, R.drawable.cat_splash_brushes_sticker_13,
            R.drawable.cat_splash_brushes_sticker_14, R.drawable.cat_splash_brushes_sticker_15,
            R.drawable.cat_splash_brushes_sticker_16, R.drawable.cat_splash_brushes_sticker_17,
            R.drawable.cat_splash_brushes_sticker_18, R.drawable.cat_splash_brushes_sticker_19,
            R.drawable.cat_splash_brushes_sticker_20, R.drawable.cat_splash_brushes_sticker_21,
            R.drawable.cat_splash_brushes_sticker_22, R.drawable.cat_splash_brushes_sticker_23,

            // Speech Bubbles (from 15 to end)
            R.drawable.cat_speech_bubbles_sticker_15, R.drawable.cat_speech_bubbles_sticker_16,
            R.drawable.cat_speech_bubbles_sticker_17, R.drawable.cat_speech_bubbles_sticker_18,
            R.drawable.cat_speech_bubbles_sticker_19, R.drawable.cat_speech_bubbles_sticker_20,
            R.drawable.cat_speech_bubbles_sticker_21, R.drawable.cat_speech_bubbles_sticker_22,
            R.drawable.cat_speech_bubbles_sticker_23, R.drawable.cat_speech_bubbles_sticker_24,
            R.drawable.cat_speech_bubbles_sticker_25, R.drawable.cat_speech_bubbles_sticker_26,
            R.drawable.cat_speech_bubbles_sticker_27, R.drawable.cat_speech_bubbles_sticker_28,
            R.drawable.cat_speech_bubbles_sticker_29, R.drawable.cat_speech_bubbles_sticker_30,
            R.drawable.cat_speech_bubbles_sticker_31, R.drawable.cat_speech_bubbles_sticker_32,

            // Vectors (from 30 to end)
            R.drawable.cat_vectors_sticker_30, R.drawable.cat_vectors_sticker_31,
            R.drawable.cat_vectors_sticker_32, R.drawable.cat_vectors_sticker_33,
            R.drawable.cat_vectors_sticker_34, R.drawable.cat_vectors_sticker_35,
            R.drawable.cat_vectors_sticker_36, R.drawable.cat_vectors_sticker_37,
            R.drawable.cat_vectors_sticker_38, R.drawable.cat_vectors_sticker_39,
            R.drawable.cat_vectors_sticker_40, R.drawable.cat_vectors_sticker_41,
            R.drawable.cat_vectors_sticker_42, R.drawable.cat_vectors_sticker_43,
            R.drawable.cat_vectors_sticker_44, R.drawable.cat_vectors_sticker_45,
            R.drawable.cat_vectors_sticker_46, R.drawable.cat_vectors_sticker_47,
            R.drawable.cat_vectors_sticker_48, R.drawable.cat_vectors_sticker_49,
            R.drawable.cat_vectors_sticker_50, R.drawable.cat_vectors_sticker_51,
            R.drawable.cat_vectors_sticker_52, R.drawable.cat_vectors_sticker_53,
            R.drawable.cat_vectors_sticker_54, R.drawable.cat_vectors_sticker_55,
            R.drawable.cat_vectors_sticker_56, R.drawable.cat_vectors_sticker_57,
            R.drawable.cat_vectors_sticker_58, R.drawable.cat_vectors_sticker_59,
            R.drawable.cat_vectors_sticker_60, R.drawable.cat_vectors_sticker_61,
            R.drawable.cat_vectors_sticker_62,

            // Vintage Shapes (from 12 to end)
            R.drawable.cat_vintage_shapes_sticker_12, R.drawable.cat_vintage_shapes_sticker_13,
            R.drawable.cat_vintage_shapes_sticker_14, R.drawable.cat_vintage_shapes_sticker_15,
            R.drawable.cat_vintage_shapes_sticker_16, R.drawable.cat_vintage_shapes_sticker_17,
            R.drawable.cat_vintage_shapes_sticker_18, R.drawable.cat_vintage_shapes_sticker_19,
            R.drawable.cat_vintage_shapes_sticker_20, R.drawable.cat_vintage_shapes_sticker_21,
            R.drawable.cat_vintage_shapes_sticker_22, R.drawable.cat_vintage_shapes_sticker_23,
            R.drawable.cat_vintage_shapes_sticker_24, R.drawable.cat_vintage_shapes_sticker_25,

            // Icons (bullets from 10, religion from 13, symbols and utility from 15, each to end)
            R.drawable.cat_icon_bullets_10, R.drawable.cat_icon_bullets_11,
            R.drawable.cat_icon_bullets_12, R.drawable.cat_icon_bullets_13,
            R.drawable.cat_icon_bullets_14, R.drawable.cat_icon_bullets_15,
            R.drawable.cat_icon_bullets_16, R.drawable.cat_icon_bullets_17,
            R.drawable.cat_icon_bullets_18, R.drawable.cat_icon_bullets_19,
            R.drawable.cat_icon_bullets_20, R.drawable.cat_icon_religion_13,
            R.drawable.cat_icon_religion_14, R.drawable.cat_icon_religion_15,
            R.drawable.cat_icon_religion_16, R.drawable.cat_icon_religion_17,
            R.drawable.cat_icon_religion_18, R.drawable.cat_icon_religion_19,
            R.drawable.cat_icon_religion_20, R.drawable.cat_icon_religion_21,
            R.drawable.cat_icon_religion_22, R.drawable.cat_icon_religion_23,
            R.drawable.cat_icon_religion_24, R.drawable.cat_icon_religion_25,
            R.drawable.cat_icon_religion_26, R.drawable.cat_icon_symbol_15,
            R.drawable.cat_icon_symbol_16, R.drawable.cat_icon_symbol_17,
            R.drawable.cat_icon_symbol_18, R.drawable.cat_icon_symbol_19,
            R.drawable.cat_icon_symbol_20, R.drawable.cat_icon_symbol_21,
            R.drawable.cat_icon_symbol_22, R.drawable.cat_icon_symbol_23,
            R.drawable.cat_icon_symbol_24, R.drawable.cat_icon_symbol_25,
            R.drawable.cat_icon_symbol_26, R.drawable.cat_icon_symbol_27,
            R.drawable.cat_icon_symbol_28, R.drawable.cat_icon_symbol_29,
            R.drawable.cat_icon_symbol_30, R.drawable.cat_icon_symbol_31,
            R.drawable.cat_icon_symbol_32, R.drawable.cat_icon_utility_15,
            R.drawable.cat_icon_utility_16, R.drawable.cat_icon_utility_17,
            R.drawable.cat_icon_utility_18, R.drawable.cat_icon_utility_19,
            R.drawable.cat_icon_utility_20, R.drawable.cat_icon_utility_21,
            R.drawable.cat_icon_utility_22, R.drawable.cat_icon_utility_23,
            R.drawable.cat_icon_utility_24, R.drawable.cat_icon_utility_25,
            R.drawable.cat_icon_utility_26, R.drawable.cat_icon_utility_27,
            R.drawable.cat_icon_utility_28, R.drawable.cat_icon_utility_29,
            R.drawable.cat_icon_utility_30, R.drawable.cat_icon_utility_31,
    };

    // Holiday Stickers category
    int[] holidayStickerIds = {
            R.drawable.holiday_sticker_1, R.drawable.holiday_sticker_2,
            R.drawable.holiday_sticker_3, R.drawable.holiday_sticker_4,
            R.drawable.holiday_sticker_5, R.drawable.holiday_sticker_6,
            R.drawable.holiday_sticker_7, R.drawable.holiday_sticker_8,
            R.drawable.holiday_sticker_9, R.drawable.holiday_sticker_10,
            R.drawable.holiday_sticker_11, R.drawable.holiday_sticker_12,
            R.drawable.holiday_sticker_13, R.drawable.holiday_sticker_14,
            R.drawable.holiday_sticker_15, R.drawable.holiday_sticker_16,
            R.drawable.holiday_sticker_17, R.drawable.holiday_sticker_18,
            R.drawable.holiday_sticker_19, R.drawable.holiday_sticker_20,
            R.drawable.holiday_sticker_21, R.drawable.holiday_sticker_22,
            R.drawable.holiday_sticker_23, R.drawable.holiday_sticker_24,
            R.drawable.holiday_sticker_25, R.drawable.holiday_sticker_26,
            R.drawable.holiday_sticker_27, R.drawable.holiday_sticker_28,
            R.drawable.holiday_sticker_29, R.drawable.holiday_sticker_30,
            R.drawable.holiday_sticker_31, R.drawable.holiday_sticker_32,
            R.drawable.holiday_sticker_33, R.drawable.holiday_sticker_34,
            R.drawable.holiday_sticker_35, R.drawable.holiday_sticker_36,
            R.drawable.holiday_sticker_37, R.drawable.holiday_sticker_38,
            R.drawable.holiday_sticker_39, R.drawable.holiday_sticker_40,
            R.drawable.holiday_sticker_41, R.drawable.holiday_sticker_42,
            R.drawable.holiday_sticker_43, R.drawable.holiday_sticker_44,
            R.drawable.holiday_sticker_45, R.drawable.holiday_sticker_46,
            R.drawable.holiday_sticker_47, R.drawable.holiday_sticker_48,
            R.drawable.holiday_sticker_49, R.drawable.holiday_sticker_50,
            R.drawable.holiday_sticker_51, R.drawable.holiday_sticker_52,
            R.drawable.holiday_sticker_53, R.drawable.holiday_sticker_54,
            R.drawable.holiday_sticker_55, R.drawable.holiday_sticker_56,
            R.drawable.holiday_sticker_57, R.drawable.holiday_sticker_58,
            R.drawable.holiday_sticker_59, R.drawable.holiday_sticker_60,
            R.drawable.holiday_sticker_61, R.drawable.holiday_sticker_62,
            R.drawable.holiday_sticker_63, R.drawable.holiday_sticker_64,
            R.drawable.holiday_sticker_65, R.drawable.holiday_sticker_66,
            R.drawable.holiday_sticker_67, R.drawable.holiday_sticker_68,
            R.drawable.holiday_sticker_69, R.drawable.holiday_sticker_70,
            R.drawable.holiday_sticker_71, R.drawable.holiday_sticker_72,
            R.drawable.holiday_sticker_73, R.drawable.holiday_sticker_74,
            R.drawable.holiday_sticker_75, R.drawable.holiday_sticker_76,
            R.drawable.holiday_sticker_77, R.drawable.holiday_sticker_78,
            R.drawable.holiday_sticker_79, R.drawable.holiday_sticker_80,
            R.drawable.holiday_sticker_81, R.drawable.holiday_sticker_82,
            R.drawable.holiday_sticker_83, R.drawable.holiday_sticker_84,
            R.drawable.holiday_sticker_85, R.drawable.holiday_sticker_86,
            R.drawable.holiday_sticker_87, R.drawable.holiday_sticker_88,
            R.drawable.holiday_sticker_89, R.drawable.holiday_sticker_90,
            R.drawable.holiday_sticker_91, R.drawable.holiday_sticker_92,
            R.drawable.holiday_sticker_93, R.drawable.holiday_sticker_94,
            R.drawable.holiday_sticker_95, R.drawable.holiday_sticker_96,
            R.drawable.holiday_sticker_97, R.drawable.holiday_sticker_98,
            R.drawable.holiday_sticker_99, R.drawable.holiday_sticker_100,
            R.drawable.holiday_sticker_101, R.drawable.holiday_sticker_102,
            R.drawable.holiday_sticker_103, R.drawable.holiday_sticker_104,
            R.drawable.holiday_sticker_105, R.drawable.holiday_sticker_106,
            R.drawable.holiday_sticker_107, R.drawable.holiday_sticker_108,
            R.drawable.holiday_sticker_109, R.drawable.holiday_sticker_110,
            R.drawable.holiday_sticker_111, R.drawable.holiday_sticker_112,
            R.drawable.holiday_sticker_113, R.drawable.holiday_sticker_114,
            R.drawable.holiday_sticker_115, R.drawable.holiday_sticker_116,
            R.drawable.holiday_sticker_117, R.drawable.holiday_sticker_118,
            R.drawable.holiday_sticker_119, R.drawable.holiday_sticker_120,
            R.drawable.holiday_sticker_121, R.drawable.holiday_sticker_122,
            R.drawable.holiday_sticker_123, R.drawable.holiday_sticker_124,
            R.drawable.holiday_sticker_125,
    };
    /**
     * Holds 65 entries, holiday_sticker_61 through holiday_sticker_125, which equals
     * holidayStickerIds from index 60 to its end (125 − 60 = 65). Index i here holds
     * holiday_sticker_(i + 61), so index 0 is holiday_sticker_61 and index 64 is
     * holiday_sticker_125. It is a separate literal array, so changes to the tail of
     * holidayStickerIds have to be repeated here by hand.
     */
    int[] lateHolidayStickerIds = {
            R.drawable.holiday_sticker_61, R.drawable.holiday_sticker_62,
            R.drawable.holiday_sticker_63, R.drawable.holiday_sticker_64,
            R.drawable.holiday_sticker_65, R.drawable.holiday_sticker_66,
            R.drawable.holiday_sticker_67, R.drawable.holiday_sticker_68,
            R.drawable.holiday_sticker_69, R.drawable.holiday_sticker_70,
            R.drawable.holiday_sticker_71, R.drawable.holiday_sticker_72,
            R.drawable.holiday_sticker_73, R.drawable.holiday_sticker_74,
            R.drawable.holiday_sticker_75, R.drawable.holiday_sticker_76,
            R.drawable.holiday_sticker_77, R.drawable.holiday_sticker_78,
            R.drawable.holiday_sticker_79, R.drawable.holiday_sticker_80,
            R.drawable.holiday_sticker_81, R.drawable.holiday_sticker_82,
            R.drawable.holiday_sticker_83, R.drawable.holiday_sticker_84,
            R.drawable.holiday_sticker_85, R.drawable.holiday_sticker_86,
            R.drawable.holiday_sticker_87, R.drawable.holiday_sticker_88,
            R.drawable.holiday_sticker_89, R.drawable.holiday_sticker_90,
            R.drawable.holiday_sticker_91, R.drawable.holiday_sticker_92,
            R.drawable.holiday_sticker_93, R.drawable.holiday_sticker_94,
            R.drawable.holiday_sticker_95, R.drawable.holiday_sticker_96,
            R.drawable.holiday_sticker_97, R.drawable.holiday_sticker_98,
            R.drawable.holiday_sticker_99, R.drawable.holiday_sticker_100,
            R.drawable.holiday_sticker_101, R.drawable.holiday_sticker_102,
            R.drawable.holiday_sticker_103, R.drawable.holiday_sticker_104,
            R.drawable.holiday_sticker_105, R.drawable.holiday_sticker_106,
            R.drawable.holiday_sticker_107, R.drawable.holiday_sticker_108,
            R.drawable.holiday_sticker_109, R.drawable.holiday_sticker_110,
            R.drawable.holiday_sticker_111, R.drawable.holiday_sticker_112,
            R.drawable.holiday_sticker_113, R.drawable.holiday_sticker_114,
            R.drawable.holiday_sticker_115, R.drawable.holiday_sticker_116,
            R.drawable.holiday_sticker_117, R.drawable.holiday_sticker_118,
            R.drawable.holiday_sticker_119, R.drawable.holiday_sticker_120,
            R.drawable.holiday_sticker_121, R.drawable.holiday_sticker_122,
            R.drawable.holiday_sticker_123, R.drawable.holiday_sticker_124,
            R.drawable.holiday_sticker_125
    };
}
