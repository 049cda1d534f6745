/*
 * Shows one pager page per distinct element found among the signs held by the shared
 * DataViewModel, with a tab strip bound to the pager, and opens on the element named in the
 * launching intent. onCreate inflates the layout into binding, enables the up arrow and then calls
 * setupTabs. setupTabs reads the view model first, which triggers its lazy resolution through
 * ViewModelInitializer. Every read of binding checks the field and throws if onCreate has not
 * assigned it yet, so setupTabs must stay after the inflation step. attachBaseContext runs before
 * onCreate and fixes the locale used by all later resource lookups.
 */
package com.ixnora.of.couple.moony.ui.element;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnora.of.couple.moony.data.model.Sign;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ActivityElementBinding;

import ui.QualityPagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.moon2.IconBinder;
import app.moon2.LocaleUtils;

import app.favorites.DataViewModel;

public final class ElementActivity extends AppCompatActivity {
  private IconBinder iconBinder;
  /**
   * Resolved on the first getValue call, which happens in setupTabs. NONE mode skips locking, so
   * this relies on the first access coming from a single thread. The initializer gets null for the
   * qualifier, the extras producer and the parameters, so Koin's defaults apply.
   */
  private final Lazy<DataViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));
  private ActivityElementBinding binding;

  private final DataViewModel getViewModel() {
    return viewModel.getValue();
  }

  private final void setupTabs() {
    // May be null when the intent carries no "element" extra; the search further down then finds
    // no match and the first page stays selected.
    String selectedName = getIntent().getStringExtra("element");
    Iterable signs = getViewModel().getSigns();
    // collectionSizeOrDefault gives the sign count when signs is a Collection and 10 otherwise,
    // only as a capacity hint. One entry is added per sign, duplicates included.
    Collection elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(signs, 10));
    for (Sign sign : (Iterable<Sign>) signs) {
      elements.add(sign.getElement());
    }

    // distinct keeps the first occurrence of each value in sign order, so page order follows the
    // signs; for example, elements [A, B, A, C] give pages [A, B, C].
    List elementNames = CollectionsKt.distinct(elements);
    QualityPagerAdapter adapter = new QualityPagerAdapter(this, elementNames);
    ActivityElementBinding pagerBinding = this.binding;
    ActivityElementBinding selectedBinding = null;
    if (pagerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      pagerBinding = null;
    }

    // The adapter must be set before setupWithViewPager, because the tab layout builds one tab per
    // adapter page.
    pagerBinding.viewPager.setAdapter(adapter);
    ActivityElementBinding tabsBinding = this.binding;
    if (tabsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabsBinding = null;
    }

    TabLayout tabLayout = tabsBinding.tabLayout;
    ActivityElementBinding setupBinding = this.binding;
    if (setupBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      setupBinding = null;
    }

    tabLayout.setupWithViewPager(setupBinding.viewPager);
    int size = elementNames.size();
    int selectedIndex = 0;
    // Tabs exist only after setupWithViewPager, so their custom views are set here. getTabAt may
    // return null, and such a position is skipped.
    for (int position = 0; position < size; position++) {
      ActivityElementBinding tabBinding = this.binding;
      if (tabBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        tabBinding = null;
      }

      TabLayout.Tab tab = tabBinding.tabLayout.getTabAt(position);
      if (tab != null) {
        tab.setCustomView(adapter.createTabView(position));
      }
    }

    // Index of the element passed in the intent, or -1 if it is not listed
    Iterator iterator = elementNames.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        selectedIndex = -1;
        break;
      }
      if (Intrinsics.areEqual(iterator.next(), selectedName)) {
        break;
      }
      selectedIndex++;
    }

    // Index 0 is already the pager's first page and -1 means no match, so only a positive index
    // moves the pager. For example, pages [A, B, C] with the extra "C" give index 2, and the pager
    // opens on C.
    if (selectedIndex > 0) {
      ActivityElementBinding currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        selectedBinding = currentBinding;
      }

      selectedBinding.viewPager.setCurrentItem(selectedIndex);
    }
  }

  /**
   * Turns on the home/up arrow on both the platform and the support action bar. Each bar is
   * null-checked, since an activity may have either one or neither.
   */
  private final void initBackButton() {
    ActionBar actionBar = this.getActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
    }

    androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setHomeButtonEnabled(true);
    }

    actionBar = this.getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

  }

  @Override
  public void attachBaseContext(Context base) {
    Intrinsics.checkNotNullParameter(base, "base");
    android.content.res.Resources resources = base.getResources();
    Locale locale = (new LocaleUtils(null, null, 3, null)).getLocale();
    resources.getConfiguration().setLocale(locale);
    super.attachBaseContext(base.createConfigurationContext(resources.getConfiguration()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityElementBinding inflated = ActivityElementBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    ActivityElementBinding created = this.binding;
    ActivityElementBinding rootBinding = created;
    if (created == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      rootBinding = null;
    }

    this.setContentView(rootBinding.getRoot());
    this.initBackButton();
    this.iconBinder = new IconBinder(this);
    // Called last, since it reads binding and needs the content view already set.
    this.setupTabs();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Every menu item, not only the up arrow, is sent to the back dispatcher, so any selection
    // steps back from this screen; the super result is still returned.
    this.getOnBackPressedDispatcher().onBackPressed();
    return super.onOptionsItemSelected(item);
  }
}
