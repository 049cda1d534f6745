package app.planner;

import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.g_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.m0_2;

import app.ui.binding.DayTabBinding;

import app.moon2.DateUtils2;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;

import app.res2.Layouts;
import app.res2.Strings;

import com.ixnora.of.couple.moony.data.model.DayInformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.l_2;

/**
 * One page and one tab per entry in days, in list order. The list is kept, not copied, so its
 * current size sets the page count.
 */
public final class DayPagerAdapter extends m0_2 {
    private IconBinder iconResolver;
    private final DayChangeHandler handler;
    private final Context context;
    private final ArrayList days;
    private final LocaleUtils localeProvider;
    private final SimpleDateFormat dateFormat;

    public DayPagerAdapter(f0_2 fragmentManager, Context context,
                           ArrayList days, DayChangeHandler handler) {
        super(fragmentManager);
        l_2.f(fragmentManager, "fm");
        l_2.f(context, "context");
        l_2.f(days, "days");
        l_2.f(handler, "handler");
        this.context = context;
        this.days = days;
        this.handler = handler;
        this.localeProvider = new LocaleUtils(null, null, 3, null);
        this.iconResolver = new IconBinder(context);
        // Asks the locale for its best month-and-day pattern, so order and separators follow the
        // locale rather than the literal "MM dd".
        this.dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(localeProvider.getLocale(), "MM dd"), localeProvider.getLocale());
    }

    @Override
    public int d() {
        return this.days.size();
    }

    @Override
    public Parcelable l() {
        return null;
    }

    @Override
    public Fragment s(int position) {
        Object obj = this.days.get(position);
        l_2.e(obj, "days[position]");
        DayInformation item = (DayInformation) obj;
        // The page gets only the day's time in milliseconds and the handler, not the
        // DayInformation itself.
        return DayFragment.Companion.newInstance(item.getDay().getTime(), this.handler);
    }

    /**
     * position must lie within days.
     */
    public final View createTabView(int position) {
        Object obj = this.days.get(position);
        l_2.e(obj, "days[position]");
        DayInformation item = (DayInformation) obj;
        g_2 inflated = androidx.databinding.f_2.e(
                LayoutInflater.from(this.context),
                Layouts.dayPageTab,
                null,
                false
        );
        l_2.e(inflated, "inflate(inflater, R.layo…ay_page_tab, null, false)");
        DayTabBinding binding = (DayTabBinding) inflated;

        String dayText;
        // Compared with the clock when the tab is built, so a tab made before midnight keeps
        // showing "today" afterwards.
        boolean isToday = DateUtils2.isSameDay(new Date(), item.getDay());
        if (isToday) {
            dayText = this.context.getString(Strings.today);
        } else {
            dayText = this.dateFormat.format(item.getDay());
        }
        binding.dayLabel.setText(dayText);
        // Today's tab keeps the "today" text as its spoken label. Other days are read as the
        // two-digit day of month followed by the full month name.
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
        l_2.e(imageView, "binding.ivDayTabMoon");
        IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, item.getPhase(), null, 4, null);
        IconBinder iconBinder2 = this.iconResolver;
        ImageView imageView2 = binding.signIcon;
        l_2.e(imageView2, "binding.ivDayTabSign");
        IconBinder.setSignIcon$default(iconBinder2, imageView2, item.getSign().getId(), null, 4, null);
        View root = binding.o();
        l_2.e(root, "binding.root");
        return root;
    }
}
