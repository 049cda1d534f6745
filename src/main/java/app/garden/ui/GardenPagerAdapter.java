package app.garden.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.billing.SubscriptionHandler;
import app.moon2.AppSettings;
import app.moon2.DescriptionFormatter;
import app.moon2.IconBinder;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.GardenPageBinding;
import app.ui.binding.GardenPageTabBinding;

import java.util.List;
import java.util.Objects;

/**
 * Each page and tab is keyed by a garden name from gardens; that name is also the key for the
 * title, description and icon lookups.
 */
public final class GardenPagerAdapter extends PagerAdapter {

    /**
     * Context.
     */
    private final Context context;

    /**
     * List of all garden names.
     */
    private final List gardens;

    /**
     * Resource helper.
     */
    private IconBinder resourceHelper;

    /**
     * Style helper.
     */
    private AppSettings styleHelper;

    /**
     * Tab helper.
     */
    private SubscriptionHandler tabHelper;

    /**
     * @param context Context.
     * @param gardens List of all garden names.
     */
    public GardenPagerAdapter(Context context, List gardens) {

        super();
        this.context = context;
        this.gardens = gardens;
        this.resourceHelper = new IconBinder(context);
        this.styleHelper = new AppSettings(context);
        this.tabHelper = new SubscriptionHandler(context);
    }

    /**
     * Binds labels to the given view.
     */
    private void bindLabels(GardenPageBinding binding, String garden) {

        TextView title = binding.title;
        // The garden name itself is the string key for the title; getPageTitle and createTabView
        // use the same lookup.
        title.setText(context.getString(resourceHelper.getStringId(garden)));

        TextView description = binding.description;
        DescriptionFormatter.TextFormatterHelper formatter = DescriptionFormatter.formatter;
        // The description key adds a prefix to the name, e.g. garden "rose" looks up "df_rose".
        String descriptionKey = "df_" + garden;
        String descriptionText = context.getString(resourceHelper.getStringId(descriptionKey));
        description.setText(formatter.format(descriptionText));
    }

    /**
     * Returns true if view objects are the same.
     * @param view View.
     * @param object Object.
     * @return True if view objects are the same.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page root view itself, so an identity check is enough to
        // match a page to its key.
        return view == (View) object;
    }

    /**
     * Removes a view.
     * @param container View group.
     * @param position Index.
     * @param object The object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Assumes the adapter is only attached to a ViewPager; any other container throws
        // ClassCastException.
        ViewPager pager = (ViewPager) container;
        pager.removeView((View)object);
    }

    /**
     * Returns the number of gardens.
     * @return The number of gardens.
     */
    @Override
    public int getCount() {
        return gardens.size();
    }

    /**
     * Returns the name of the garden.
     * @param position The index
     * @return The name of the garden.
     */
    @Override
    public CharSequence getPageTitle(int position) {

        String garden = (String) gardens.get(position);
        return context.getString(resourceHelper.getStringId(garden));
    }

    /**
     * Instantiates and binds the garden page binding.
     * @param container View group.
     * @param position Index.
     * @return View.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToParent is false because the root is added explicitly below; attaching here too
        // would add it twice and throw.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.garden_page, container, false);
        GardenPageBinding binding = (GardenPageBinding) inflated;
        bindLabels(binding, (String) gardens.get(position));
        ViewPager pager = (ViewPager) container;
        // The pager expects the page to be in the container when instantiateItem returns.
        pager.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Inflates and binds the tab binding.
     * @param position The index.
     * @return View.
     */
    public final View createTabView(int position) {

        String garden = (String) gardens.get(position);
        // No parent: the tab view is returned detached, and the caller decides where it is placed.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.garden_page_tab, null, false);
        GardenPageTabBinding binding = (GardenPageTabBinding) inflated;
        TextView title = binding.title;
        title.setText(context.getString(resourceHelper.getStringId(garden)));

        // Subscription state is read once per call, so tabs already created keep the icon they
        // were given.
        String prefix = styleHelper.getGardenPrefix(tabHelper.isSubscribed());
        Drawable imageDrawable = ContextCompat.getDrawable(context, resourceHelper.getIconId(prefix, garden));
        // A missing drawable fails here with NullPointerException rather than later inside
        // setBackground.
        Objects.requireNonNull(imageDrawable);
        View image = binding.icon;
        image.setBackground(imageDrawable);
        return binding.getRoot();
    }
}
