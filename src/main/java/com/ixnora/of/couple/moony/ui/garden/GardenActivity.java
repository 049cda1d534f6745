/*
 * Shows one pager page per distinct garden value found among the signs in the shared
 * DataViewModel, with tabs bound to the pager, and starts on the garden named in the intent.
 * onCreate inflates the layout and stores it in binding, enables the up arrow and then runs
 * setupTabs. setupTabs resolves the lazy view model through ViewModelInitializer. Each read of
 * binding throws if the field is still unset, so the call order in onCreate matters.
 * attachBaseContext runs earlier and sets the locale that all resources use.
 */
package com.ixnora.of.couple.moony.ui.garden;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnora.of.couple.moony.data.model.Sign;
import com.google.android.material.tabs.TabLayout;

import databinding.ActivityGardenBinding;

import app.garden.ui.GardenPagerAdapter;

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

public final class GardenActivity extends AppCompatActivity {
  private IconBinder iconBinder;
  /**
   * Filled on the first access in setupTabs, without synchronization under NONE mode. Only the
   * owner activity is passed; the qualifier, extras producer and parameters stay null.
   */
  private final Lazy<DataViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));
  private ActivityGardenBinding binding;

  private final DataViewModel getViewModel() {
    return viewModel.getValue();
  }

  private final void setupTabs() {
    // Null when the intent has no "garden" extra; the lookup below then returns -1 and the pager
    // stays on its first page.
    String selectedName = getIntent().getStringExtra("garden");
    Iterable signs = getViewModel().getSigns();
    // Sized to the sign count when signs is a Collection, else to 10. It holds one garden per sign
    // before duplicates are removed.
    Collection gardens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(signs, 10));
    for (Sign sign : (Iterable<Sign>) signs) {
      gardens.add(sign.getGarden());
    }

    // Removes repeats but keeps first-seen order; for example, gardens [X, Y, X] become pages [X,
    // Y].
    List gardenNames = CollectionsKt.distinct(gardens);
    GardenPagerAdapter adapter = new GardenPagerAdapter(this, gardenNames);
    ActivityGardenBinding pagerBinding = this.binding;
    ActivityGardenBinding selectedBinding = null;
    if (pagerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      pagerBinding = null;
    }

    // Set before setupWithViewPager, because the tabs are generated from this adapter's pages.
    pagerBinding.viewPager.setAdapter(adapter);
    ActivityGardenBinding tabsBinding = this.binding;
    if (tabsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabsBinding = null;
    }

    TabLayout tabLayout = tabsBinding.tabLayout;
    ActivityGardenBinding setupBinding = this.binding;
    if (setupBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      setupBinding = null;
    }

    tabLayout.setupWithViewPager(setupBinding.viewPager);
    int size = gardenNames.size();
    int selectedIndex = 0;
    // Custom tab views can only be attached once setupWithViewPager has created the tabs; a null
    // tab at some position is skipped.
    for (int position = 0; position < size; position++) {
      ActivityGardenBinding tabBinding = this.binding;
      if (tabBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        tabBinding = null;
      }

      TabLayout.Tab tab = tabBinding.tabLayout.getTabAt(position);
      if (tab != null) {
        tab.setCustomView(adapter.createTabView(position));
      }
    }

    // Index of the garden passed in the intent, or -1 if it is not listed
    Iterator iterator = gardenNames.iterator();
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

    // Zero needs no call, because the pager already shows page 0, and -1 means the name was
    // absent. For example, pages [X, Y, Z] with the extra "Y" give index 1, so page Y is shown.
    if (selectedIndex > 0) {
      ActivityGardenBinding currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        selectedBinding = currentBinding;
      }

      selectedBinding.viewPager.setCurrentItem(selectedIndex);
    }
  }

  /**
   * Enables the up arrow on whichever action bar, platform or support, is present. Both are
   * null-checked independently.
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
    ActivityGardenBinding inflated = ActivityGardenBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    ActivityGardenBinding created = this.binding;
    ActivityGardenBinding rootBinding = created;
    if (created == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      rootBinding = null;
    }

    this.setContentView(rootBinding.getRoot());
    this.initBackButton();
    this.iconBinder = new IconBinder(this);
    // Must follow inflation and setContentView, because it reads binding and fills the pager and
    // tabs in the layout.
    this.setupTabs();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Any selected menu item triggers a back press, not just home; the base class result is
    // returned afterwards.
    this.getOnBackPressedDispatcher().onBackPressed();
    return super.onOptionsItemSelected(item);
  }
}
