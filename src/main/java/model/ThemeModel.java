/*
 * Holds every setting of one theme as public mutable fields, filled by a single constructor in
 * parameter order. Being Serializable lets ThemeItemClickListener.edit put it in a Bundle under
 * "theme" for MainJalneTorActivity.
 */
package model;

import java.io.Serializable;

/**
 * One stored theme: a row of the Themes table.
 */
public class ThemeModel implements Serializable {
    public int id;
    public String title;
    public int speed;
    public int size;
    public int cornerTop;
    public int cornerBottom;
    /**
     * The array is kept by reference; the constructor does not copy it.
     */
    public int[] colors;
    public String shape;
    /**
     * Compared with the background types the wallpaper service reads: 0 a colour, 1 the device's
     * wallpaper, 2 a photo file.
     */
    public int background;
    public String backgroundColor;
    public String backgroundLink;
    public int notchTop;
    public int notchBottom;
    public int notchHeight;
    public int notchRadiusBottom;
    public int notchRadiusTop;
    /**
     * Boolean, unlike holeSharp and infilitySharp, which are strings where "No" means the mode is
     * off.
     */
    public boolean notchCheck;
    public int holeX;
    public int holeY;
    public int holeRadius;
    public int holeRadiusY;
    public int holeCorner;
    /**
     * "No" is the off value NotchSwitchListener writes when notch mode is turned on.
     */
    public String holeSharp;
    public int infilityWidth;
    public int infilityHeight;
    public int infilityRadiusTop;
    public int infilityRadiusBottom;
    public String infilitySharp;

    /**
     * notchRadiusBottom comes before notchRadiusTop here, the reverse of setNotch's order, so a
     * caller that copies that order swaps the two radii.
     */
    public ThemeModel(int id, String title, int speed, int size, int cornerTop, int cornerBottom, int[] colors,
                      String shape, int background, String backgroundColor, String backgroundLink, int notchTop,
                      int notchBottom, int notchHeight, int notchRadiusBottom, int notchRadiusTop, boolean notchCheck,
                      int holeX, int holeY, int holeRadius, int holeRadiusY, int holeCorner, String holeSharp,
                      int infilityWidth, int infilityHeight, int infilityRadiusTop, int infilityRadiusBottom,
                      String infilitySharp) {
        this.id = id;
        this.title = title;
        this.speed = speed;
        this.size = size;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        this.colors = colors;
        this.shape = shape;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.backgroundLink = backgroundLink;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notchRadiusTop = notchRadiusTop;
        this.notchCheck = notchCheck;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadius = holeRadius;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeSharp = holeSharp;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadiusTop = infilityRadiusTop;
        this.infilityRadiusBottom = infilityRadiusBottom;
        this.infilitySharp = infilitySharp;
    }
}
