/*
 * Carried to the printer as PrintRequest.listFilter.
 */
package print;

/**
 * Which tasks the day view prints: favorites first and then every category, or the favorites only.
 */
public enum FavoriteFilter {
    ALL,
    ONLY_FAVORITES
}
