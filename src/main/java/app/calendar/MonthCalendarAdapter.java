/*
 * Fills one month page's grid from the MonthItem rows given at construction: a header row, one
 * cell per day and a legend row. getItemViewType turns each row type into a view type number,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds day cells and the
 * legend while leaving header rows unbound. Day cells show the day number with moon-phase and sign
 * icons, dimmed outside the page's month and outlined when the date is today. Taps and long
 * presses on a cell reach the CalendarListener through DayViewHolder. The legend lists the view
 * model's signs and a set of moon phases that grows when settings reports a subscription.
 */
package app.calendar;

import app.billing.SubscriptionHandler;
import app.favorites.DataViewModel;
import app.moon2.ColorUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.RvMonthLegendBinding;
import app.ui.binding.RvMonthCalendarBinding;
import app.ui.binding.RvMonthLegendMoonBinding;
import app.ui.binding.RvMonthLegendMoonOtherBinding;
import app.ui.binding.RvMonthLegendSignBinding;
import app.ui.binding.RvMonthHeaderBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MonthCalendarAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final DataViewModel dataViewModel;
    /**
     * Pattern "d" gives the visible day number with no leading zero, so day seven reads "7".
     */
    private final SimpleDateFormat dayFormat;
    /**
     * Description pattern joins a two-digit day, the full month name and a four-digit year with
     * dots, for screen readers.
     */
    private final SimpleDateFormat descriptionFormat;
    /**
     * Rows shown by the grid; each view holder gets this same list and reads its row by adapter
     * position.
     */
    private final List<MonthItem> items;
    private final CalendarListener listener;
    private final LocaleUtils localeHelper;
    /**
     * Label color for cells whose date falls outside the page's month, read from a color resource.
     */
    private final int mutedColor;
    /**
     * Reference date for isSameMonth; only its month field is ever read.
     */
    private final Date month;
    private final IconBinder moonResources;
    /**
     * Theme primary text color, resolved once here and used for in-month day labels.
     */
    private final int primaryTextColor;
    /**
     * Only its subscription state is read, to choose how many moon phases the legend lists.
     */
    private final SubscriptionHandler settings;

    /**
     * Holds one day cell and forwards taps and long presses on it to the listener, looking the day
     * up in the shared row list when the event happens.
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final RvMonthCalendarBinding binding;
        private final List<MonthItem> days;
        private final CalendarListener listener;

        public DayViewHolder(RvMonthCalendarBinding binding, List<MonthItem> days, CalendarListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(days, "days");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.binding = binding;
            this.days = days;
            this.listener = listener;
            // Listeners sit on the container, so a press anywhere in the cell counts, not just on
            // the label.
            binding.container.setOnClickListener(this);
            binding.container.setOnLongClickListener(this);
        }

        public final RvMonthCalendarBinding getBinding() {
            return this.binding;
        }

        /**
         * Reads the holder's adapter position at tap time rather than at bind time, so the
         * reported day matches the row the cell now shows. A negative position, as when the holder
         * is no longer tied to a row, makes the tap do nothing.
         */
        @Override
        public void onClick(View view) {
            if (getAdapterPosition() < 0 || getAdapterPosition() > this.days.size()) {
                return;
            }
            DayInformation dayInformation = this.days.get(getAdapterPosition()).getDayInformation();
            // Throws if the row has no day data; the pager builds header and legend rows without
            // it.
            Intrinsics.checkNotNull(dayInformation);
            Date day = dayInformation.getDay();
            this.listener.onDayClick(day);
        }

        /**
         * Sends the pressed view and the whole DayInformation to the listener. Returns true on
         * every path, even when the position check rejects the press, so the press is always
         * consumed and no tap follows it.
         */
        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() < 0 || getAdapterPosition() > this.days.size()) {
                return true;
            }
            DayInformation dayInformation = this.days.get(getAdapterPosition()).getDayInformation();
            Intrinsics.checkNotNull(dayInformation);
            this.listener.onDayLongClick(view, dayInformation);
            return true;
        }
    }

    /**
     * Holds a header row; onBindViewHolder binds nothing to it, so what it shows comes from its
     * layout alone.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final RvMonthHeaderBinding binding;
        private final List<MonthItem> days;

        public HeaderViewHolder(RvMonthHeaderBinding binding, List<MonthItem> days) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(days, "days");
            this.binding = binding;
            this.days = days;
        }
    }

    /**
     * Holds the legend row, whose three containers bindLegend empties and refills on each bind.
     */
    public static final class LegendViewHolder extends RecyclerView.ViewHolder {
        private final RvMonthLegendBinding binding;
        private final List<MonthItem> days;

        public LegendViewHolder(RvMonthLegendBinding binding, List<MonthItem> days) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(days, "days");
            this.binding = binding;
            this.days = days;
        }

        public final RvMonthLegendBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Colors, icon binder and formatters are built once from the given context and the LocaleUtils
     * locale, so this adapter keeps them until the pager replaces it with a new one.
     */
    public MonthCalendarAdapter(Context context, DataViewModel dataViewModel, Date month, List<MonthItem> items, CalendarListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataViewModel, "dataViewModel");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.dataViewModel = dataViewModel;
        this.month = month;
        this.items = items;
        this.listener = listener;
        this.settings = new SubscriptionHandler(context);
        this.primaryTextColor = ColorUtils.companion.resolveThemeColor(context, android.R.attr.textColorPrimary);
        this.mutedColor = ContextCompat.getColor(context, R.color.dayTextMuted);
        this.localeHelper = new LocaleUtils(null, null, 3, null);
        this.moonResources = new IconBinder(context);
        this.dayFormat = new SimpleDateFormat("d", this.localeHelper.getLocale());
        this.descriptionFormat = new SimpleDateFormat("dd.MMMM.yyyy", this.localeHelper.getLocale());
    }

    /**
     * Called from onBindViewHolder for calendar rows and hands straight to bindDay.
     */
    private final void bindCalendarItem(DayViewHolder holder, int position) {
        bindDay(holder, position);
    }

    /**
     * Binds one day cell from its row's DayInformation in order: label text and description, phase
     * and sign icons, in-month dimming, then today's border.
     */
    private final void bindDay(DayViewHolder holder, int position) {
        DayInformation dayInformation = this.items.get(position).getDayInformation();
        Intrinsics.checkNotNull(dayInformation);
        RvMonthCalendarBinding binding = holder.getBinding();
        // The label shows the short day number while its content description carries the longer
        // descriptionFormat text.
        binding.label.setText(this.dayFormat.format(dayInformation.getDay()));
        binding.label.setContentDescription(this.descriptionFormat.format(dayInformation.getDay()));
        binding.label.setTextColor(this.primaryTextColor);
        int phase = dayInformation.getPhase();
        String signId = dayInformation.getSign().getId();
        // Cells whose date is outside the page's month get muted text and icons at alpha 0.1;
        // others get the primary color and alpha 1.0.
        boolean isSameMonth = isSameMonth(dayInformation.getDay());
        int textColor = isSameMonth ? this.primaryTextColor : this.mutedColor;
        float iconAlpha = isSameMonth ? 1.0f : 0.1f;
        IconBinder iconBinder = this.moonResources;
        ImageView imageView = binding.leftIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMoon");
        IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, phase, null, 4, null);
        IconBinder iconBinder2 = this.moonResources;
        ImageView imageView2 = binding.rightIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSign");
        IconBinder.setSignIcon$default(iconBinder2, imageView2, signId, null, 4, null);
        // Alpha is set on every bind, not only for dimmed days, so a recycled cell does not keep
        // the opacity of the day it showed before.
        binding.leftIcon.setAlpha(iconAlpha);
        binding.rightIcon.setAlpha(iconAlpha);
        binding.label.setTextColor(textColor);
        highlightToday(binding, dayInformation.getDay());
    }

    /**
     * Emptying all three containers first keeps a rebound legend holder from stacking a second
     * copy of every entry. Signs then go to the flex layout, single phases to the left grid and
     * grouped phases to the right grid.
     */
    private final void bindLegend(LegendViewHolder holder) {
        holder.getBinding().flexLayout.removeAllViews();
        holder.getBinding().gridLeft.removeAllViews();
        holder.getBinding().gridRight.removeAllViews();
        addSignLegend(holder);
        addMoonLegend(holder);
        addOtherMoonLegend(holder);
    }

    /**
     * Builds a new border drawable on each call: corner radius 5 and a stroke 5 pixels wide in the
     * todayBorder color, with no fill color set.
     */
    private final Drawable createTodayBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5.0f);
        gradientDrawable.setStroke(5, ContextCompat.getColor(this.context, R.color.todayBorder));
        return gradientDrawable;
    }

    /**
     * Decides whether a grid cell belongs to this page's month.
     */
    private final boolean isSameMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        Calendar monthCalendar = Calendar.getInstance();
        calendar.setTime(date);
        monthCalendar.setTime(this.month);
        // Only the MONTH fields are compared and the years are not, so any date with the same
        // month-of-year as the page date returns true.
        return calendar.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH);
    }

    /**
     * DateUtils.isToday checks the date against the current day in the device's default time zone.
     * The else branch clears the background, which a recycled cell that once showed today would
     * otherwise keep.
     */
    private final void highlightToday(RvMonthCalendarBinding binding, Date date) {
        if (DateUtils.isToday(date.getTime())) {
            binding.container.setBackground(createTodayBackground());
        } else {
            binding.container.setBackground(null);
        }
    }

    /**
     * Adds one legend entry per sign from the view model, in the iterable's order, each pairing
     * the sign's icon with its localized name.
     */
    private final void addSignLegend(LegendViewHolder holder) {
        Iterable<Sign> signs = this.dataViewModel.getSigns();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Iterator<Sign> it = signs.iterator();
        while (it.hasNext()) {
            Sign sign = it.next();
            // Inflated with no parent and not attached; the loop adds the entry's root layout to
            // the flex layout itself at the end.
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_legend_sign, null, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…legend_sign, null, false)");
            RvMonthLegendSignBinding legendSignBinding = (RvMonthLegendSignBinding) inflated;
            // The sign's id picks a string resource through the icon binder, and that one string
            // serves as both the label and the icon description.
            String string = this.context.getString(this.moonResources.getStringId(sign.getId()));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resour…s.getStringByName(it.id))");
            legendSignBinding.signIcon.setContentDescription(string);
            IconBinder iconBinder = this.moonResources;
            ImageView imageView = legendSignBinding.signIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLegendSign");
            IconBinder.setSignIcon$default(iconBinder, imageView, sign.getId(), null, 4, null);
            legendSignBinding.legendText.setText(string);
            holder.getBinding().flexLayout.addView(legendSignBinding.legendLayout);
        }
    }

    /**
     * Lists single phases in the left grid: 0, 4, 8 and 9 when subscribed, only 0 and 4 otherwise.
     * Each phase number picks its label by resource name, so phase 4 reads the string named
     * "phase_4".
     */
    private final void addMoonLegend(LegendViewHolder holder) {
        Integer[] phases;
        if (this.settings.isSubscribed()) {
            phases = new Integer[]{0, 4, 8, 9};
        } else {
            phases = new Integer[]{0, 4};
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        for (Integer phaseValue : phases) {
            int phase = phaseValue.intValue();
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_legend_moon, null, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…legend_moon, null, false)");
            RvMonthLegendMoonBinding legendMoonBinding = (RvMonthLegendMoonBinding) inflated;
            String string = this.context.getString(this.moonResources.getStringId("phase_" + phase));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resour…ingByName(\"phase_${it}\"))");
            legendMoonBinding.legendText.setText(string);
            IconBinder iconBinder = this.moonResources;
            ImageView imageView = legendMoonBinding.moonIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLegendMoon");
            IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, phase, null, 4, null);
            holder.getBinding().gridLeft.addView(legendMoonBinding.legendLayout);
        }
    }

    /**
     * Adds two right-grid entries, each showing three phase icons under one label taken from the
     * group's first phase, so the group 5, 6, 7 is labeled with "phase_5". These entries do not
     * depend on the subscription state.
     */
    private final void addOtherMoonLegend(LegendViewHolder holder) {
        Integer[][] phaseGroups = {new Integer[]{1, 2, 3}, new Integer[]{5, 6, 7}};
        LayoutInflater inflater = LayoutInflater.from(this.context);
        for (Integer[] phaseGroup : phaseGroups) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_legend_moon_other, null, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_moon_other, null, false)");
            RvMonthLegendMoonOtherBinding legendMoonOtherBinding = (RvMonthLegendMoonOtherBinding) inflated;
            String string = this.context.getString(this.moonResources.getStringId("phase_" + phaseGroup[0]));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resour…ByName(\"phase_${it[0]}\"))");
            legendMoonOtherBinding.legendText.setText(string);
            IconBinder iconBinder = this.moonResources;
            ImageView imageView = legendMoonOtherBinding.moonIcon1;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLegendMoon1");
            IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, phaseGroup[0], null, 4, null);
            IconBinder iconBinder2 = this.moonResources;
            ImageView imageView2 = legendMoonOtherBinding.moonIcon2;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivLegendMoon2");
            IconBinder.setMoonPhaseIcon$default(iconBinder2, imageView2, phaseGroup[1], null, 4, null);
            IconBinder iconBinder3 = this.moonResources;
            ImageView imageView3 = legendMoonOtherBinding.moonIcon3;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivLegendMoon3");
            IconBinder.setMoonPhaseIcon$default(iconBinder3, imageView3, phaseGroup[2], null, 4, null);
            holder.getBinding().gridRight.addView(legendMoonOtherBinding.legendLayout);
        }
    }

    /**
     * Counts header and legend rows too, so a month grid with 35 day cells gives 37 items.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps Legend to 2, Calendar to 1 and the remaining type, Header, to 0; onCreateViewHolder and
     * onBindViewHolder dispatch on these same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        MonthItem monthItem = this.items.get(position);
        if (monthItem.getType() == MonthItemType.Legend) {
            return 2;
        }
        return monthItem.getType() == MonthItemType.Calendar ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatches on the holder's own view type, which RecyclerView gave it from
        // getItemViewType for a row of this type, so the casts below match the holder classes.
        int viewType = holder.getItemViewType();
        // Type 0, a header holder, falls through both checks and is left unbound.
        if (viewType != 1) {
            if (viewType == 2) {
                bindLegend((LegendViewHolder) holder);
                return;
            }
            return;
        }
        bindCalendarItem((DayViewHolder) holder, position);
    }

    /**
     * Inflates into the parent without attaching, since RecyclerView adds the view itself. Types 0
     * and 1 get the header and day layouts; any other number gets the legend layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…th_header, parent, false)");
            return new HeaderViewHolder((RvMonthHeaderBinding) inflated, this.items);
        } else if (viewType == 1) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_calendar, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_calendar, parent, false)");
            return new DayViewHolder((RvMonthCalendarBinding) inflated, this.items, this.listener);
        } else {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_month_legend, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…th_legend, parent, false)");
            return new LegendViewHolder((RvMonthLegendBinding) inflated, this.items);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
