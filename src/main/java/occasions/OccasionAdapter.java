/*
 * Feeds a RecyclerView with occasion cards: onCreateViewHolder inflates the rv_task_occasion
 * layout into a holder that shares the adapter's list and click listener. onBindViewHolder then
 * fills the card through bindWeight, bindDate and bindPhaseAndSign. The string lookup helper, the
 * app settings and the locale helper are created once in the constructor and read on every bind,
 * so a change to the design style or the signs setting appears only as rows are rebound. Clicks
 * are resolved against the shared list at the holder's current adapter position.
 */
package occasions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ColorUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;
import app.moon2.ThemeManager;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.RvTaskOccasionBinding;

import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum;
import com.ixnora.of.couple.moony.data.model.Occasion;
import com.ixnora.of.couple.moony.data.model.Sign;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OccasionAdapter extends RecyclerView.Adapter
{
	private final Context context;
	/**
	 * Held by reference, not copied, and holders read the same list, so a caller that changes it
	 * must notify the adapter to keep positions in step.
	 */
	private final ArrayList occasions;
	private final OccasionClickListener listener;

	private IconBinder resourceLookup;
	private AppSettings displaySettings;
	private final LocaleUtils localeProvider;

	public OccasionAdapter(Context context, ArrayList occasions,
						   OccasionClickListener listener)
	{
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(occasions, "occasions");
		Intrinsics.checkNotNullParameter(listener, "listener");


		this.context = context;
		this.occasions = occasions;
		this.listener = listener;

		this.resourceLookup = new IconBinder(context);
		this.displaySettings = new AppSettings(context);
		// Supplies the locale that bindDate formats with.
		this.localeProvider = new LocaleUtils(null, null, 3, null);
	}

	private final void bindOccasion(OccasionViewHolder holder, int position)
	{
		// A position outside the list throws IndexOutOfBoundsException, and the cast assumes every
		// element is an Occasion.
		Object item = occasions.get(position);
		Intrinsics.checkNotNullExpressionValue(item, "occasions[position]");
		Occasion occasion = (Occasion) item;

		// Each step writes its own views; bindWeight also decides whether the subtitle is shown.
		this.bindWeight(holder.getBinding(), occasion);
		this.bindDate(holder.getBinding(), occasion);
		this.bindPhaseAndSign(holder.getBinding(), occasion);
	}

	private final void bindDate(RvTaskOccasionBinding cardInfo, Occasion occasion)
	{
		// FULL is the longest locale form, with the weekday, day, month and year written out as
		// the locale prefers.
		DateFormat dateFormat = DateFormat
			.getDateInstance(DateFormat.FULL, this.localeProvider.getLocale());
		String dateText = dateFormat.format(occasion.getDayInformation().getDay());

		cardInfo.titleText.setText(dateText);
	}

	private final void bindPhaseAndSign(RvTaskOccasionBinding cardInfo, Occasion occasion)
	{
		// The string name is built from the phase value, so phase 3 gives "phase_3", which the
		// lookup helper turns into a resource id.
		String phaseKey = "phase_" + occasion.getDayInformation().getPhase();
		String phaseText = this.context
			.getString(this.resourceLookup.getStringId(phaseKey));
		Intrinsics.checkNotNullExpressionValue(phaseText, "context.getString(resour….dayInformation.phase}\"))");
		Sign sign = occasion.getDayInformation().getSign();
		String signText = this.context
			.getString(this.resourceLookup.getStringId(sign.getId()));
		Intrinsics.checkNotNullExpressionValue(signText, "context.getString(resour…getStringByName(sign.id))");
		
		String directionText;

		// Any direction other than Ascending falls through to the descending text.
		if (occasion.getDayInformation().getSign().getDirection() == DirectionEnum.Ascending)
		{
			directionText = this.context.getString(R.string.ascending);
		}
		else
		{
			directionText = this.context.getString(R.string.descending);
		}

		Intrinsics.checkNotNullExpressionValue(directionText, "if (current.dayInformati…ing.descending)\n        }");
		// The card value reads as phase, then sign, then the direction in brackets, each part
		// localized.
		cardInfo.valueText.setText(phaseText + ", " + signText + " ("
		    + directionText + ")");
	}

	private final void bindWeight(RvTaskOccasionBinding cardInfo, Occasion occasion)
	{
		// Simple style paints the whole card in the weight colour, while the other style colours
		// only the divider.
		boolean isSimpleStyle = this.displaySettings.getDesignStyle() == CalendarStyle.Simple;
		ColorUtils.ColorCompanion colorCompanion = ColorUtils.companion;
		int weightColor = colorCompanion
			.colorForWeight(this.context, occasion.getWeight());
		boolean isDarkMode = ThemeManager.companion.isDarkMode(this.context);
		if (isSimpleStyle)
		{
			cardInfo.divider.setVisibility(View.GONE);
			cardInfo.container.setBackgroundColor(weightColor);
			// Black text stays readable on the coloured card. Text colour is set only in this
			// branch, so in the other cases the card keeps whatever colour the layout or an
			// earlier bind left.
			if (isDarkMode)
			{
				cardInfo.titleText.setTextColor(Color.BLACK);
				cardInfo.valueText.setTextColor(Color.BLACK);
			}
		}
		else
		{
			cardInfo.divider.setVisibility(View.VISIBLE);
			cardInfo.divider.setBackgroundColor(weightColor);
			cardInfo.container.setBackgroundColor(Color.TRANSPARENT);
		}
		// Shown first so that a recycled holder hidden by an earlier bind is reset; the check at
		// the end may hide it again.
		cardInfo.subtitleText.setVisibility(View.VISIBLE);
		// A weight value of 2, for example, looks up the string named "weight_2".
		String weightKey = "weight_" + occasion.getWeight().getValue();
		int textRes = this.resourceLookup.getStringId(weightKey);
		cardInfo.subtitleText.setText(context.getString(textRes));
		cardInfo.subtitleText.setTextColor(weightColor);
		// A new rounded background on each bind, filled with the weight colour at 20% alpha so it
		// sits lighter than the label text.
		GradientDrawable selectedBackground = new GradientDrawable();
		selectedBackground.setCornerRadius(8.0F);
		selectedBackground.setColor(colorCompanion
			.withAlpha(weightColor, 0.2F));
		cardInfo.subtitleText.setBackground(selectedBackground);
		// The weight label stays visible only when enabled and the style is not simple
		if (!(this.displaySettings.isSignsEnabled() && !isSimpleStyle))
		{
			cardInfo.subtitleText.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount()
	{
		return this.occasions.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		Intrinsics.checkNotNullParameter(holder, "holder");
		this.bindOccasion((OccasionViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		ViewDataBinding inflatedBinding = DataBindingUtil
			.inflate(inflater, R.layout.rv_task_occasion, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, R.layo…_occasion, parent, false)");
		RvTaskOccasionBinding cardInfo = (RvTaskOccasionBinding) inflatedBinding;
		// The holder gets the same list and listener instances, so a click sees later changes to
		// the list.
		return new OccasionViewHolder(cardInfo, this.occasions,
			this.listener);
	}

	public final static class OccasionViewHolder extends RecyclerView.ViewHolder
	{
		private final RvTaskOccasionBinding binding;
		private final List occasions;
		private final OccasionClickListener listener;
		private final ItemClickHandler clickHandler;

		public OccasionViewHolder(RvTaskOccasionBinding binding,
								  List occasions, OccasionClickListener listener)
		{
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			Intrinsics.checkNotNullParameter(occasions, "occasions");
			Intrinsics.checkNotNullParameter(listener, "listener");


			this.binding = binding;
			this.occasions = occasions;
			this.listener = listener;
			this.clickHandler = new ItemClickHandler();
			binding.card.setOnClickListener(this.clickHandler);
		}

		public final RvTaskOccasionBinding getBinding()
		{
			return this.binding;
		}

		public final OccasionClickListener getListener()
		{
			return this.listener;
		}

		public final List getOccasions()
		{
			return this.occasions;
		}

		public final class ItemClickHandler implements View.OnClickListener
		{

			@Override
			public void onClick(View view)
			{
				// The position is NO_POSITION while the item is being removed or is not yet laid
				// out, and the click is then dropped.
				if (OccasionViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
					return;
				}
				// The position is read when the click happens rather than at bind time, so the
				// item still matches after rows move.
				Object occasionObject = OccasionViewHolder.this.getOccasions()
					.get(OccasionViewHolder.this.getAdapterPosition());
				Occasion occasion = (Occasion) occasionObject;
				OccasionViewHolder.this.getListener().onOccasionClick(occasion);
			}
		}
	}
}
