/*
 * Holds the view-tag key under which a view's saved-state owner is stored.
 */
package savedstate;

public abstract class SavedStateIds {
    public static int ownerTagKey = 0x7f090387;
}
