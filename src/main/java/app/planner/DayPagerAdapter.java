/*
 * Pages through a list of days, building one DayFragment per DayInformation and a matching tab
 * view that shows the day's label, moon phase icon and sign icon. getItem and createTabView index
 * the same days list, so page N and tab N describe the same day, and getCount follows that list's
 * current size. The IconBinder, locale and month-day format are created once in the constructor
 * and reused for every tab.
 */
package app.planner;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.binding.DayPageTabBinding;

import app.moon2.DateUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;

import com.ixnora.of.couple.moony.R;

import com.ixnora.of.couple.moony.data.model.DayInformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DayPagerAdapter extends FragmentStatePagerAdapter {
    private IconBinder iconResolver;
    private final DayHandler handler;
    private final Context context;
    /**
     * Kept by reference, not copied, so the pager reads whatever the list holds at each call.
     */
    private final ArrayList days;
    private final LocaleUtils localeProvider;
    private final SimpleDateFormat dateFormat;

    public DayPagerAdapter(FragmentManager fragmentManager, Context context,
                           ArrayList days, DayHandler handler) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.context = context;
        this.days = days;
        this.handler = handler;
        // Mask 3 leaves the first two arguments at their defaults. The locale it yields drives
        // every date format in this adapter.
        this.localeProvider = new LocaleUtils(null, null, 3, null);
        this.iconResolver = new IconBinder(context);
        // getBestDateTimePattern turns the "MM dd" skeleton into the locale's own order and
        // separators for month and day, so the tab label follows local conventions.
        this.dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(localeProvider.getLocale(), "MM dd"), localeProvider.getLocale());
    }

    @Override
    public int getCount() {
        return this.days.size();
    }

    /**
     * Returning null puts no fragment state from this adapter into the saved instance state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.days.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "days[position]");
        DayInformation item = (DayInformation) obj;
        // The fragment receives the day as epoch milliseconds plus the shared handler, not the
        // DayInformation object itself.
        return DayFragment.Companion.create(item.getDay().getTime(), this.handler);
    }

    public final View createTabView(int position) {
        Object obj = this.days.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "days[position]");
        DayInformation item = (DayInformation) obj;
        // The binding is inflated anew on every call, so no label or content description carries
        // over from another tab.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.day_page_tab,
                null,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…ay_page_tab, null, false)");
        DayPageTabBinding binding = (DayPageTabBinding) inflated;

        String dayText;
        boolean isToday = DateUtils.isSameDay(new Date(), item.getDay());
        if (isToday) {
            dayText = this.context.getString(R.string.today);
        } else {
            dayText = this.dateFormat.format(item.getDay());
        }
        binding.dayLabel.setText(dayText);
        // Today's label gets no content description here. Other days get the day number followed
        // by the full month name in the adapter's locale, such as "05" and the month name joined
        // by a space.
        if (!isToday) {
            SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", this.localeProvider.getLocale());
            SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM", this.localeProvider.getLocale());
            String dayOfMonth = dayOfMonthFormat.format(item.getDay());
            String monthName = monthNameFormat.format(item.getDay());
            binding.dayLabel.setContentDescription(dayOfMonth + " " + monthName);
        }

        // Mask 4: the third argument takes its default value
        IconBinder iconBinder = this.iconResolver;
        ImageView imageView = binding.moonIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDayTabMoon");
        // The moon icon is chosen from the day's phase number, and the sign icon below from the
        // sign's id.
        IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, item.getPhase(), null, 4, null);
        IconBinder iconBinder2 = this.iconResolver;
        ImageView imageView2 = binding.signIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivDayTabSign");
        IconBinder.setSignIcon$default(iconBinder2, imageView2, item.getSign().getId(), null, 4, null);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
