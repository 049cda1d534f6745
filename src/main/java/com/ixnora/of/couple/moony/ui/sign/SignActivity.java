/*
 * Shows the signs as swipeable pages with one custom tab per sign, and opens on the sign named by
 * the "sign_id" intent extra. attachBaseContext applies the user's locale before any layout is
 * inflated. onCreate then inflates the binding, enables the up button and builds the pager and
 * tabs. The sign list comes from a view model that ViewModelInitializer resolves on first use.
 */
package com.ixnora.of.couple.moony.ui.sign;

import app.signs.SignPagerAdapter;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;
import app.favorites.DataViewModel;

public final class SignActivity extends androidx.appcompat.app.AppCompatActivity {
    private app.ui.binding.ActivitySignBinding binding;
    /**
     * NONE means the initializer runs without locking, so the first getValue must happen on one
     * thread, here the main thread in setupTabs. The nulls pass no qualifier, extras producer or
     * parameters.
     */
    private final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));
    private IconBinder iconBinder;

    public SignActivity() {
        super();
    }

    @Override
    public void attachBaseContext(android.content.Context newBase) {
        android.content.res.Resources resources = newBase.getResources();
        java.util.Locale userLocale = new LocaleUtils(null, null, 3, null).getLocale();
        android.content.res.Configuration config = resources.getConfiguration();
        config.setLocale(userLocale);
        // The locale has to be set before the base context is attached, so that every resource
        // this activity loads, including its layout, resolves in the user's language.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.ui.binding.ActivitySignBinding binding = app.ui.binding.ActivitySignBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());
        this.initBackButton();
        this.iconBinder = new IconBinder(this);
        this.setupTabs();
    }

    private final void setupTabs() {
        java.lang.String requestedId = this.getIntent().getStringExtra("sign_id");
        java.util.ArrayList signs = this.getViewModel().getSigns();
        SignPagerAdapter adapter = new SignPagerAdapter(this, signs);
        this.binding.viewPager.setAdapter(adapter);
        com.google.android.material.tabs.TabLayout tabLayout = this.binding.tabLayout;
        // setupWithViewPager creates one tab per adapter page, so custom views can only be
        // attached after this call; a null tab is skipped.
        tabLayout.setupWithViewPager(this.binding.viewPager);
        int count = signs.size();
        for (int i = 0; i < count; i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = this.binding.tabLayout.getTabAt(i);
            if (tab != null) {
                android.view.View tabView = adapter.createTabView(i);
                tab.setCustomView(tabView);
            }
        }
        // Stays -1 when no sign's id equals the extra, and the pager then keeps its first page.
        int requestedPosition = -1;
        int i = 0;
        java.util.Iterator iterator = signs.iterator();
        while (iterator.hasNext()) {
            int position = i;
            i++;
            com.ixnora.of.couple.moony.data.model.Sign sign = (com.ixnora.of.couple.moony.data.model.Sign)iterator.next();

            if (java.util.Objects.equals(sign.getId(), requestedId)) {
                requestedPosition = position;
                break;
            }
        }
        // Position 0 is already current, so only later positions need a change; for example, a
        // match at index 3 selects the fourth tab.
        if (requestedPosition > 0) {
            this.binding.viewPager.setCurrentItem(requestedPosition);
        }
    }

    private final DataViewModel getViewModel() {
        return (DataViewModel)viewModelLazy.getValue();
    }

    private void initBackButton() {
        android.app.ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        android.app.ActionBar actionBar1 = this.getActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar1 = this.getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Every item, not only home, goes to the back dispatcher before the default handling runs.
        this.getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
