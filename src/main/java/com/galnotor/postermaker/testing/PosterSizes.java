/*
 * Holds the fixed list of poster presets, each with a pixel width, height and display title, plus
 * one shared static selection. The size grid shows one card per preset, addressed by array
 * position, and a tap copies that preset into selectedSize. The custom-size form stores a newly
 * built PosterInfo there instead. PosterViewLayout reads selectedSize to measure, center and scale
 * the editing surface, and falls back to the first preset when nothing has been chosen yet.
 */
package com.galnotor.postermaker.testing;

import com.galnotor.postermaker.drawables.PosterInfo;

public class PosterSizes {

    /**
     * Adapter positions and ArtSizeView indices address this array directly, so reordering or
     * inserting entries changes which preset each grid cell selects; index 0 is the default used
     * by PosterViewLayout.
     */
    public static PosterInfo[] presets = {new PosterInfo(1024, 1024, "Square 1:1"),
            new PosterInfo(1191, 1684, "Poster"),
            new PosterInfo(794, 1123, "Flyer"),
            new PosterInfo(851, 315, "Facebook Cover"),
            new PosterInfo(940, 788, "Facebook Post"),
            new PosterInfo(810, 450, "Facebook App Image"),
            new PosterInfo(1200, 627, "Facebook Ad Image"),
            new PosterInfo(720, 720, "Facebook Profile Image"),
            new PosterInfo(820, 428, "Facebook Group Cover Photo"),
            new PosterInfo(2560, 1440, "Youtube Cover"),
            new PosterInfo(1280, 720, "Youtube Thumbnail"),
            new PosterInfo(1080, 608, "Google Cover"),
            new PosterInfo(968, 545, "Google Cover Pic"),
            new PosterInfo(250, 250, "Google Profile Pic"),
            new PosterInfo(540, 810, "Tumbler Graphic"),
            new PosterInfo(1280, 1920, "Tumbler Image"),
            new PosterInfo(200, 200, "Twitter Profile Image"),
            new PosterInfo(1500, 500, "Twitter Cover"),
            new PosterInfo(1024, 512, "Twitter Post"),
            new PosterInfo(1080, 1080, "Instagram Post 1"),
            new PosterInfo(1080, 1350, "Instagram Post 2"),
            new PosterInfo(1080, 566, "Instagram Post 3"),
            new PosterInfo(735, 1102, "Pinterest Pin"),
            new PosterInfo(735, 600, "Pinterest Pin 2"),
            new PosterInfo(400, 400, "Pinterest Profile Pic"),
            new PosterInfo(900, 480, "Twitch Cover"),
            new PosterInfo(1206, 708, "Twitch Video Image"),
            new PosterInfo(1600, 1200, "Twitch Video Image 2"),
            new PosterInfo(1440, 425, "LinkedIn Cover"),
            new PosterInfo(646, 220, "LinkedIn Banner"),
            new PosterInfo(400, 400, "LinkedIn Profile Image"),
            new PosterInfo(700, 400, "Business Card"),
            new PosterInfo(400, 700, "Business Card Portrait"),
            new PosterInfo(595, 842, "A4 - 72 DP"),
            new PosterInfo(1654, 2339, "A4 - 200 DP"),
            new PosterInfo(612, 792, "Letter - 72 DP"),
            new PosterInfo(1700, 2200, "Letter - 200 DP"),
            new PosterInfo(800, 1280, "720p Wallpaper Portrait"),
            new PosterInfo(1280, 800, "720p Wallpaper"),
            new PosterInfo(1080, 1920, "1080p Wallpaper Portrait"),
            new PosterInfo(1920, 1080, "1080p Wallpaper"),
            new PosterInfo(1366, 768, "Desktop Wallpaper"),
            new PosterInfo(1024, 768, "Presentation 1"),
            new PosterInfo(960, 540, "Presentation 2"),
            new PosterInfo(720, 540, "Presentation 3"),
            new PosterInfo(800, 2000, "Infographic"),
            new PosterInfo(684, 870, "Infographic Average"),
            new PosterInfo(663, 800, "Infographic Medium"),
            new PosterInfo(598, 800, "Infographic Mode"),
    };

    /**
     * Null until a size is chosen; while it is null, PosterViewLayout.onMeasure leaves the child
     * unmeasured and onLayout sets it to presets[0].
     */
    public static PosterInfo selectedSize;
}
