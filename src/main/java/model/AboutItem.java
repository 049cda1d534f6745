/*
 * Immutable pair of resource ids for one about-screen page, fixed at construction and read back
 * through getters.
 */
package model;

/**
 * One page of the about screen's carousel: an icon and its text, both as resource ids.
 */
public final class AboutItem {
    private final int iconRes;
    private final int textRes;

    public AboutItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTextRes() {
        return textRes;
    }
}
