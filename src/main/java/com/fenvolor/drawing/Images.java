/*
 * A plain value object for one grid row: a display name plus two drawable resource ids. The
 * adapter uses one id for the thumbnail and the other for the image layered over it. All fields
 * are set in the constructor and never change.
 */
package com.fenvolor.drawing;

/**
 * One grid row: the animal's name, its thumbnail and the overlay drawn over it (lock or transparent).
 */
public class Images {

    private String name;
    private int icon;
    private int overlay;

    public Images(String name, int icon, int overlay) {
        this.name = name;
        this.icon = icon;
        this.overlay = overlay;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getOverlay() {
        return overlay;
    }
}
