/*
 * Callback that adapter holders call with the Occasion whose card was clicked.
 */
package occasions;

import com.ixnora.of.couple.moony.data.model.Occasion;

public interface OccasionClickListener
{
	void onOccasionClick(Occasion occasion);
}
