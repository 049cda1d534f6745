/*
 * Outcomes RatingDialog reports: one of three button answers, or onRatingSkipped.
 */
package dialogs

/** What the user answered to the rating prompt. */
interface RatingListener {
    fun onRateNow()
    fun onRateLater()
    /** "Never": no more prompts. */
    fun onRatingDismissed()
    /** The dialog was closed without an answer. */
    fun onRatingSkipped()
}
