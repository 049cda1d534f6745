/*
 * Supplies a ViewPager with one page per month in the given list, each page holding a seven-column
 * RecyclerView grid. instantiateItem inflates a page and starts observing the view model's
 * LiveData for that month's date range; each emission builds header, day and legend rows and
 * installs a new MonthCalendarAdapter and GridLayoutManager. The LiveData is kept as the page
 * root's tag so destroyItem can drop its observers when the pager discards the page. Page titles
 * show the abbreviated month above the year.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.favorites.DataViewModel;
import app.moon2.DateUtils;
import app.moon2.LocaleUtils;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.MonthPageBinding;

import com.ixnora.of.couple.moony.data.model.DayInformation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MonthPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Pattern "MMM\nyyyy" puts the abbreviated month name on one line and the four-digit year on
     * the next.
     */
    private SimpleDateFormat dateFormat;
    private final DataViewModel dataViewModel;
    private final CalendarListener listener;
    private final LifecycleOwner lifecycleOwner;
    /**
     * One entry per page, indexed by pager position; getCount, getPageTitle and instantiateItem
     * read it directly.
     */
    private final List<Date> months;

    /**
     * Makes header and legend rows span all 7 columns while each day cell takes one, so days wrap
     * into weeks. Positions past the end of the row list get span 1 instead of throwing.
     */
    public static final class MonthSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final ArrayList<MonthItem> monthItems;

        MonthSpanSizeLookup(ArrayList<MonthItem> monthItems) {
            this.monthItems = monthItems;
        }

        @Override
        public int getSpanSize(int position) {
            if (position >= this.monthItems.size()) {
                return 1;
            }
            MonthItem monthItem = this.monthItems.get(position);
            Intrinsics.checkNotNullExpressionValue(monthItem, "monthItems[position]");
            return monthItem.getType() != MonthItemType.Calendar ? 7 : 1;
        }
    }

    public MonthPagerAdapter(Context context, DataViewModel dataViewModel, List<Date> months, CalendarListener listener, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataViewModel, "dataViewModel");
        Intrinsics.checkNotNullParameter(months, "months");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.context = context;
        this.dataViewModel = dataViewModel;
        this.months = months;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.dateFormat = new SimpleDateFormat("MMM\nyyyy", new LocaleUtils(null, null, 3, null).getLocale());
    }

    /**
     * Requests the view model's data for the start and end dates that DateUtils.monthGrid returns
     * for this month, and observes it under the pager's lifecycle owner, so updates arrive only
     * while that owner is active.
     */
    private final void loadMonth(final MonthPageBinding binding, final Date month) {
        Pair<Date, Date> monthGrid = DateUtils.monthGrid(month);
        LiveData monthInformation = this.dataViewModel.getMonthInformation(monthGrid.component1(), monthGrid.component2());
        // The page's root keeps its data, so destroyItem can stop observing it.
        binding.getRoot().setTag(monthInformation);
        // The observer captures this page's binding and month, so every emission rebuilds this
        // page's grid and no other.
        monthInformation.observe(this.lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object monthInformation) {
                MonthPagerAdapter.onMonthInformationLoaded(MonthPagerAdapter.this, binding, month, (ArrayList) monthInformation);
            }
        });
    }

    /**
     * Hands an emitted list to populateMonth; a null emission throws at the parameter check.
     */
    private static final void onMonthInformationLoaded(MonthPagerAdapter adapter, MonthPageBinding binding, Date month, ArrayList monthInformation) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(month, "$month");
        Intrinsics.checkNotNullParameter(monthInformation, "monthInformation");
        adapter.populateMonth(binding, month, monthInformation);
    }

    /**
     * Installs a new adapter and layout manager on every emission rather than updating the old
     * ones. Nested scrolling is turned off so the grid takes no part in nested scrolling with an
     * enclosing scrolling view.
     */
    private final void populateMonth(MonthPageBinding binding, Date month, ArrayList<DayInformation> monthInformation) {
        ArrayList<MonthItem> monthItems = buildMonthItems(monthInformation);
        MonthCalendarAdapter monthCalendarAdapter = new MonthCalendarAdapter(this.context, this.dataViewModel, month, monthItems, this.listener);
        binding.recyclerView.setAdapter(monthCalendarAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 7);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The lookup reads the same row list the adapter shows; with 7 spans, 35 day cells fill
        // five full rows between the full-width header and legend.
        gridLayoutManager.setSpanSizeLookup(new MonthSpanSizeLookup(monthItems));
    }

    /**
     * Wraps the days, in their given order, between one header row and one legend row, so the list
     * holds the day count plus two; an empty month still yields header and legend.
     */
    private final ArrayList<MonthItem> buildMonthItems(ArrayList<DayInformation> monthInformation) {
        ArrayList<MonthItem> items = new ArrayList<>();
        items.add(new MonthItem(MonthItemType.Header, null, 2, null));
        Iterator<DayInformation> it = monthInformation.iterator();
        while (it.hasNext()) {
            items.add(new MonthItem(MonthItemType.Calendar, it.next()));
        }
        items.add(new MonthItem(MonthItemType.Legend, null, 2, null));
        return items;
    }

    /**
     * Drops every observer the pager's lifecycle owner has on the page's LiveData, so a discarded
     * page no longer rebuilds its grid on later emissions.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        ((ViewPager) container).removeView((View) object);
        ((LiveData) ((View) object).getTag()).removeObservers(this.lifecycleOwner);
    }

    @Override
    public int getCount() {
        return this.months.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Date date = this.months.get(position);
        String format = this.dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(month)");
        return format;
    }

    /**
     * Inflates a page without attaching, starts loading its month, then adds the root to the pager
     * itself and returns that root as the page key, which isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.month_page, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…h_page, container, false)");
        MonthPageBinding monthPageBinding = (MonthPageBinding) inflated;
        loadMonth(monthPageBinding, this.months.get(position));
        ((ViewPager) container).addView(monthPageBinding.getRoot());
        View root = monthPageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    /**
     * Returns the list the pages are built from, by reference.
     */
    public final List<Date> getMonths() {
        return this.months;
    }
}
