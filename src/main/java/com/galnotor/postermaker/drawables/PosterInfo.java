/*
 * Records a poster's size and title and, on construction, its aspect ratios relative to the longer
 * side.
 */
package com.galnotor.postermaker.drawables;

public class PosterInfo {

    public int width;
    public int height;
    public float widthRatio;
    public float heightRatio;

    /**
     * Never set in this class, so it stays 0 unless assigned from outside.
     */
    public float scale;
    public String title;

    /**
     * The longer side gets ratio 1 and the other its fraction of it: 1080 x 1920 gives widthRatio
     * 0.5625 and heightRatio 1, and a square gives 1 and 1; 0 x 0 gives a NaN widthRatio.
     */
    public PosterInfo(int width,int height,String title)
    {
        this.width=width;
        this.height=height;
        this.title=title;


        if(width > height)
        {
            widthRatio  = 1f;
            heightRatio = (float)height/(float)width;
        }else{
            heightRatio = 1f;
            widthRatio  = (float)width/(float)height;
        }
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Multi-line text of title, size, ratios and scale, e.g. "Poster Size : 1080 x 1920" on the
     * second line.
     */
    public String describe()
    {
        String ret="";

        String title       = "Title :- " +this.title;
        String dimensions  = "Poster Size : " +width +" x " +height;
        String ratios      = "Width Ratio : " +widthRatio +"   Height Ratio : " +heightRatio;
        String scale       = "Scale Variable : " +this.scale;

        ret=title +"\n" +dimensions +"\n" +ratios +"\n" +scale;

        return ret;
    }


}
