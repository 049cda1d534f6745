/*
 * Supplies a ViewPager with one page per sign in the given list, and builds matching tab views.
 * Each page is inflated from the sign_page layout, filled with texts found through IconBinder
 * string ids, and attached to the container. Its root view doubles as the page key, which
 * isViewFromObject compares by identity. Tab icons use a prefix that depends on the
 * SubscriptionHandler's isSubscribed result.
 */
package app.signs;

import app.billing.SubscriptionHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.SignPageBinding;
import app.ui.binding.SignPageTabBinding;

import com.ixnora.of.couple.moony.data.model.Sign;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.moon2.IconBinder;
import app.moon2.AppSettings;

import com.ixnora.of.couple.moony.R;

public final class SignPagerAdapter extends PagerAdapter {

    private final Context context;
    private AppSettings elementProvider;
    private IconBinder resourceMapper;
    private final List<Sign> signs;
    private SubscriptionHandler tabSelector;

    /**
     * All three helpers are created once from the context and reused for every page and tab.
     */
    public SignPagerAdapter(Context context, List<Sign> signs) {
        this.context = context;
        this.signs = signs;
        this.resourceMapper = new IconBinder(context);
        this.elementProvider = new AppSettings(context);
        this.tabSelector = new SubscriptionHandler(context);
    }

    /**
     * Every lookup key is built from the sign's id, element or garden. For example, a sign whose
     * element is e reads organ_e, nutrition_e and day_quality_e, so signs sharing an element share
     * those three texts.
     */
    private final void bindSign(SignPageBinding binding, Sign sign) {
        binding.nameView.setText(this.context.getString(this.resourceMapper.getStringId(sign.getId())));
        binding.elementView.setText(this.context.getString(this.resourceMapper.getStringId(sign.getElement())));
        binding.gardenView.setText(this.context.getString(this.resourceMapper.getStringId(sign.getGarden())));
        binding.bodyPartView.setText(this.context.getString(this.resourceMapper.getStringId("body_part_" + sign.getId())));
        binding.gardenInfoView.setText(this.context.getString(this.resourceMapper.getStringId("garden_" + sign.getGarden())));
        binding.organView.setText(this.context.getString(this.resourceMapper.getStringId("organ_" + sign.getElement())));
        binding.nutritionView.setText(this.context.getString(this.resourceMapper.getStringId("nutrition_" + sign.getElement())));
        binding.dayQualityView.setText(this.context.getString(this.resourceMapper.getStringId("day_quality_" + sign.getElement())));
    }

    /**
     * Removes the same root view that instantiateItem added and returned.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.signs.size();
    }

    /**
     * The title uses the same string id as the page's name view.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Sign sign = this.signs.get(position);
        return this.context.getString(this.resourceMapper.getStringId(sign.getId()));
    }

    /**
     * Inflation does not attach the view, so it is added to the container explicitly. Its root is
     * returned as the key that isViewFromObject later matches.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.sign_page, container, false);
        SignPageBinding binding = (SignPageBinding) viewBinding;
        bindSign(binding, this.signs.get(position));
        ((ViewPager) container).addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    /**
     * Builds the tab view for the sign at the given position: its name and an icon chosen by the current settings.
     */
    public final View createTabView(int position) {
        Sign sign = this.signs.get(position);
        // Inflated with a null parent, so the returned root is not attached anywhere.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.sign_page_tab, null, false);
        SignPageTabBinding tabBinding = (SignPageTabBinding) viewBinding;
        tabBinding.labelView.setText(this.context.getString(this.resourceMapper.getStringId(sign.getId())));
        // The subscription flag goes to getSignPrefix, and the returned prefix is combined with
        // the sign id to pick the icon resource.
        String signPrefix = this.elementProvider.getSignPrefix(this.tabSelector.isSubscribed());
        Drawable icon = ContextCompat.getDrawable(this.context, this.resourceMapper.getIconId(signPrefix, sign.getId()));
        // Throws if getDrawable returned null, so a missing icon fails here rather than setting a
        // null background.
        Intrinsics.checkNotNull(icon);
        tabBinding.iconView.setBackground(icon);
        return tabBinding.getRoot();
    }
}
