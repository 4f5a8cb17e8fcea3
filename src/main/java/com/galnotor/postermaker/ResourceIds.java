package com.galnotor.postermaker;

public final class ResourceIds {

     public static final int[] attrIds = {
            R.attr.editColor,R.attr.iconColor
    };

     /** The attributes MyCustomTextView reads: its font file name. */
     public static final int[] fontNameAttrs = {R.attr.fontName};
}
