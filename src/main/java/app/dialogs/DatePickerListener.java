package app.dialogs;

import java.util.Date;

/**
 * Listener for date picker dialog interactions.
 * Receives callbacks when user selects a date or dismisses the dialog.
 */
public interface DatePickerListener
{
	/**
	 * Called with the sheet's day when its coordinator area is tapped. The sheet stays open.
	 */
	void onDateSelected(Date day);

	/**
	 * Called after the sheet has been dismissed, however that happened.
	 */
	void onDismiss();
}
