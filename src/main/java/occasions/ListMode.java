/*
 * Enum with two constants, Day and Search, naming a list's mode.
 */
package occasions;

public enum ListMode
{
	Day,
	Search
}
