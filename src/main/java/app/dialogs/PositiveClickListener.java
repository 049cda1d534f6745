package app.dialogs;

/**
 * Listener interface for dialog positive button click events.
 * Used to notify the caller when user confirms the dialog action.
 */
public interface PositiveClickListener
{
	/**
	 * Called only for the positive button; a null listener gets no callback.
	 */
	void onPositiveClick();
}
