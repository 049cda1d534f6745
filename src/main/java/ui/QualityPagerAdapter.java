/*
 * Supplies ViewPager pages and matching tab views for a list of element names, looking up each
 * element's strings and icon by resource name. instantiateItem inflates element_page, fills it
 * through bindPage, adds the root to the pager and returns that same root as the page key. Because
 * the key is the view itself, isViewFromObject is an identity check and destroyItem removes the
 * same view. getPageTitle and createTabView use the element name as the string key. Tab icons also
 * depend on a prefix chosen from subscription status.
 */
package ui;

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
import app.ui.binding.ElementPageBinding;
import app.ui.binding.ElementPageTabBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QualityPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List elements;
    private IconBinder resourceLookup;
    private AppSettings styleLookup;
    private SubscriptionHandler themeSelector;

    public QualityPagerAdapter(Context context, List elements) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.context = context;
        this.elements = elements;
        this.resourceLookup = new IconBinder(context);
        this.styleLookup = new AppSettings(context);
        this.themeSelector = new SubscriptionHandler(context);
    }

    /**
     * For element "water" the subtitle shows the string named "quality_water", and the title shows
     * the string named "df_water" after passing it through DescriptionFormatter.formatter.format.
     */
    private final void bindPage(ElementPageBinding binding, String element) {
        binding.subtitleView.setText(context.getString(resourceLookup.getStringId("quality_" + element)));
        TextView textView = binding.titleView;

        DescriptionFormatter.TextFormatterHelper formatter = DescriptionFormatter.formatter;
        String string = context.getString(resourceLookup.getStringId("df_" + element));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resour…gByName(\"df_${element}\"))");
        textView.setText(formatter.format(string));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        ((ViewPager)container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The element name itself is the resource name of the title string, so every element needs
        // a matching string resource.
        String element = (String) elements.get(position);
        String string = context.getString(resourceLookup.getStringId(element));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resour…getStringByName(element))");
        return string;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToParent is false so the root is not attached during inflation; it is added to the
        // pager explicitly once bindPage has filled it.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.element_page, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…t_page, container, false)");
        ElementPageBinding pageBinding = (ElementPageBinding) inflate;


        // The page is bound before it is added, so it never appears in the pager with empty text.
        bindPage(pageBinding, (String) elements.get(position));
        ((ViewPager)container).addView(pageBinding.getRoot());

        View root = pageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Returning the root makes the view its own page key, which isViewFromObject and
        // destroyItem rely on.
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    /**
     * Builds the tab view for the element at position. Throws NullPointerException if the icon
     * drawable cannot be loaded.
     */
    public final View createTabView(int position) {
        String label = (String) elements.get(position);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // No parent is passed because the tab view is handed back to the caller, which places it
        // wherever tabs are hosted.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.element_page_tab, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…nt_page_tab, null, false)");
        ElementPageTabBinding tabBinding = (ElementPageTabBinding) inflate;

        tabBinding.labelText.setText(context.getString(resourceLookup.getStringId(label)));
        // The prefix depends on subscription state, so subscribed and unsubscribed users can get
        // different icons for the same label.
        String elementPrefix = styleLookup.getElementPrefix(themeSelector.isSubscribed());

        Drawable drawable = ContextCompat.getDrawable(context, resourceLookup.getIconId(elementPrefix, label));
        Intrinsics.checkNotNull(drawable);
        tabBinding.iconImage.setBackground(drawable);
        View root = tabBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
