/*
 * Rating prompt as a DialogFragment: each of the three buttons goes through answer, which marks
 * the dialog answered, calls the listener and dismisses. onDismiss then reports onRatingSkipped
 * only when no button was used, so a back press or an outside tap counts as skipped. The listener
 * comes only from newInstance and may be null, in which case every outcome is dropped.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogFragmentRateBinding
import com.ixnora.of.couple.moony.R

/** Asks the user to rate the app: never (left), later (centre) or now (right). */
class RatingDialog : DialogFragment() {

    private var listener: RatingListener? = null
    /**
     * Must be set before dismiss runs, because dismiss leads to onDismiss, which reads this flag
     * to decide whether to report a skip.
     */
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogFragmentRateBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment_rate, null, false)
        // the row's binding holds the centre button first, then the left one
        binding.firstButton.setOnClickListener { answer { it.onRateLater() } }
        binding.secondButton.setOnClickListener { answer { it.onRatingDismissed() } }
        binding.thirdButton.setOnClickListener { answer { it.onRateNow() } }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating_title)
            .setMessage(R.string.rating_message)
            .setView(binding.root)
            .create()
    }

    private fun answer(action: (RatingListener) -> Unit) {
        answered = true
        listener?.let(action)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!answered) listener?.onRatingSkipped()
    }

    companion object {
        fun newInstance(listener: RatingListener) = RatingDialog().apply { this.listener = listener }
    }
}
