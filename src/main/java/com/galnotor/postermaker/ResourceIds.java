package com.galnotor.postermaker;

public final class ResourceIds {

     public static final int[] attrIds = {
            R.attr.editColor,R.attr.iconColor
    };

     /**
      * Raw style resource ID stored as a plain number.
      */
     public static final int[] styleIds = {2130969465};
}
