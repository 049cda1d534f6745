/*
 * Hosts the app's bottom-navigation screens and runs the ad, promotion and rating flows around
 * them. onCreate builds the helpers and the navigation, and the consent, billing and rating
 * callbacks drive the rest. onConsentReady loads a banner and an interstitial manager, a failed
 * banner falls back to a promotion banner, and a subscription hides both. The stored ratingIndex
 * counts activity creations: maybeShowRatingPrompt sets promoPending, scheduleRatingPrompt shows
 * the dialog only while that flag is set, and the dialog callbacks rewrite the counter through
 * updateRatingCount.
 */
package com.ixnora.of.couple.moony.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.billing.BillingListener
import app.billing.BillingManager
import app.billing.SubscriptionHandler
import com.android.billingclient.api.SkuDetails
import com.ixnora.of.couple.moony.ui.day.DayFragment
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import consent.ConsentHandler
import consent.ConsentListener
import app.ui.binding.ActivityMainBinding
import dialogs.RatingDialog
import dialogs.RatingListener
import app.favorites.DataViewModel
import app.favorites.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ixnora.of.couple.moony.R
import app.moon2.AdManager
import app.moon2.AlarmScheduler
import app.moon2.AppSettings
import app.moon2.IconBinder
import app.moon2.LocaleUtils
import app.moon2.Logger
import app.moon2.NotificationHelper
import app.moon2.SnackbarHelper
import app.moon2.WidgetUpdater

/**
 * Implements the consent, billing and rating listener interfaces, so the helpers built in onCreate
 * call back into this activity.
 */
class MainActivity : AppCompatActivity(), ConsentListener, BillingListener, RatingListener {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var subscriptionHandler: SubscriptionHandler
    private lateinit var preferenceUtils: AppSettings
    private lateinit var snackHelper: SnackbarHelper
    private lateinit var consentHandler: ConsentHandler
    /**
     * Public so that other code holding this activity can reach the billing manager; it is set in
     * onCreate.
     */
    lateinit var billing: BillingManager

    /**
     * Both ad fields stay null until onConsentReady runs, so every use goes through a safe call.
     */
    private var adManager: AdManager? = null
    private var adView: AdView? = null
    /**
     * Set by maybeShowRatingPrompt, cleared by every updateRatingCount call, and read by
     * scheduleRatingPrompt.
     */
    private var promoPending = false

    private lateinit var navigationView: BottomNavigationView
    private lateinit var navController: NavController

    private val favoritesViewModel: FavoritesViewModel by viewModel()
    private val dataViewModel: DataViewModel by viewModel()

    private fun enableCrashReporting() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun hideAdView() {
        adView?.visibility = View.GONE
        binding.frameLayout.visibility = View.GONE
    }

    private fun stopAdManager() {
        adManager?.clearAd()
    }

    private fun hideAdsAndStop() {
        hideAdView()
        stopAdManager()
    }

    /**
     * Turns the screen width into dp for the adaptive banner. For example, 1080 px at density 2.75
     * gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun getCurrentNavFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val fragments = navHostFragment
            ?.childFragmentManager
            ?.fragments

        // First child of the nav host, if any.
        return if (fragments?.size ?: 0 > 0) {
            fragments?.get(0)
        } else {
            null
        }
    }

    /**
     * Registers test device ids and a low app volume before creating the banner. It then puts a
     * fresh AdView into frameLayout, sized to the current width, and switches to the promotion
     * banner if the load fails.
     */
    private fun loadAds() {
        MobileAds.initialize(this)
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    resources.getString(R.string.device_id_primary),
                    resources.getString(R.string.device_id_secondary),
                    resources.getString(R.string.device_id_nexus),
                    resources.getString(R.string.device_id_tablet),
                    resources.getString(R.string.device_id_samsung),
                    resources.getString(R.string.device_id_primary_new)
                )
            ).build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.setAppVolume(.05f)
        binding.frameLayout.apply {
            // Clears whatever frameLayout held before, such as a promotion banner or an earlier
            // AdView, so only one child is shown.
            removeAllViews()
            adView = AdView(this@MainActivity)
            adView!!.adUnitId = getString(R.string.admob_banner)
            addView(adView)
            val extras = Bundle()
            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            val adSize = getAdSize()
            adView!!.setAdSize(adSize)
            adView!!.loadAd(request)
            adView!!.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    showPromoBanner()
                }
            }
        }
    }

    private fun startAdManager() {
        adManager = AdManager(this, subscriptionHandler)
        adManager?.loadInterstitial()
    }

    /**
     * Runs on each onCreate. A stored 7 becomes 8. A stored 10 (or 0 on first run) sets
     * promoPending and is not incremented, so the prompt stays pending until a rating callback
     * rewrites the counter.
     */
    private fun maybeShowRatingPrompt() {
        val ratingIndex = preferenceUtils.ratingIndex
        if (ratingIndex < 0) { // a negative counter turns the prompt off
            return
        } else if (ratingIndex % 10 == 0) {
            promoPending = true
        } else {
            preferenceUtils.ratingIndex = ratingIndex + 1
        }
    }

    /**
     * Subscribers get an empty, hidden frame. Any failure while inflating or binding leaves the
     * frame empty, not half-built.
     */
    private fun showPromoBanner() {
        binding.frameLayout.apply {
            if (subscriptionHandler.isSubscribed()) {
                visibility = View.GONE
                return
            }

            try {
                removeAllViews()
                visibility = View.VISIBLE
                // Passing frameLayout as the root attaches the inflated layout to it, so no
                // separate addView is needed.
                val promoDesign = layoutInflater.inflate(
                    R.layout.promotion_bells,
                    binding.frameLayout
                )
                val titleView = promoDesign.findViewById<TextView>(R.id.button_label)
                val buttonView = promoDesign.findViewById<Button>(R.id.action_button)

                // Pick one of the three promotion texts at random.
                val randomVariation = listOf(1, 2, 3).random()
                // Builds a resource name such as bell_promotion_text_2 and looks up its id by
                // name.
                val promoTitle = IconBinder(this@MainActivity)
                    .getStringId("bell_promotion_text_${randomVariation}")
                titleView.text = getString(promoTitle)

                promoDesign.setOnClickListener {
                    openBellStoreListing()
                }

                buttonView.setOnClickListener {
                    openBellStoreListing()
                }
            } catch (e: Exception) {
                removeAllViews()
            }
        }
    }

    /**
     * Only a positive open_fragment extra navigates, since a missing extra reads as -1. Removing
     * the extra stops later onResume calls from navigating again for the same intent.
     */
    private fun handleOpenFragmentIntent() {
        if (intent.getIntExtra("open_fragment", -1) > 0) {
            Logger.companion.logMessage("MainActivity - navigation to planner fragment")
            intent.removeExtra("open_fragment")
            navigateToPlanner()
        }
    }

    /**
     * NavController.navigate throws IllegalArgumentException when the destination can't be reached
     * from the current graph. That case is logged instead of crashing.
     */
    private fun navigateToPlanner() {
        try {
            navController.navigate(R.id.navigation_planner)
        } catch (error: IllegalArgumentException) {
            Logger.companion.logMessage("MainActivity - navigation to planner fragment error")
        }
    }

    /**
     * The market scheme needs a store app to handle it. Without one, startActivity throws
     * ActivityNotFoundException and a snackbar is shown.
     */
    private fun openBellStoreListing() {
        val bellId = "com.example.bell"
        val uri = Uri.parse("market://details?id=$bellId")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            snackHelper.show(R.string.play_store_error)
        }
    }

    private fun openOwnStoreListing() {
        val appPackageName = packageName
        val uri = Uri.parse("market://details?id=$appPackageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        try {
            startActivity(intent)
            // stop further rating prompts
            updateRatingCount(-1, true)
        } catch (e: ActivityNotFoundException) {
            snackHelper.show(R.string.play_store_error)
            // If no store app opened, the counter restarts at 1. The prompt then returns after
            // about ten more launches: 1 climbs to 10, and the next creation sets promoPending.
            updateRatingCount(1, true)
        }
    }

    /**
     * With reset, the stored value is dropped: counter -1 stores -1 and turns prompts off. Without
     * reset it adds to the stored value, so a stored 10 becomes 11 and the next prompt waits for
     * 20.
     */
    private fun updateRatingCount(counter: Int, reset: Boolean = false) {
        promoPending = false
        val storedCounter = preferenceUtils.ratingIndex
        val currentCounter = if (reset) 0 else storedCounter
        val updatedCounter = currentCounter + counter
        preferenceUtils.ratingIndex = updatedCounter
    }

    fun refreshDayFragment() {
        getCurrentNavFragment()?.let {
            if (it is DayFragment) it.updateDayFragment()
        }
    }

    fun resetAdRetryCount() {
        adManager?.resetRetryCount()
    }

    fun showAdIfNeeded() {
        adManager?.showAdIfNeeded()
    }

    /**
     * Does nothing unless maybeShowRatingPrompt flagged a prompt. The dialog is posted to the main
     * looper after 500 ms, and any failure to show it is swallowed.
     */
    fun scheduleRatingPrompt() {
        if (!promoPending) return
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                RatingDialog.newInstance(this).show(supportFragmentManager, null)
            } catch (e: Exception) {
                // ignore
            }
        }, 500)
    }

    /**
     * Wraps the base context in one whose configuration carries the chosen locale, before super.
     * Resources this activity loads then resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        val locale = LocaleUtils(null, null, 3, null).getLocale()
        val configuration = base.resources.configuration
        configuration.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    override fun onSkuDetails(details: List<SkuDetails>) {
        // ignore
    }

    override fun onRateLater() {
        updateRatingCount(1)
    }

    override fun onError(message: String) {
        // ignore
    }

    /**
     * Without a subscription it asks for ad consent, and ads start later in onConsentReady. With
     * one, runOnUiThread moves the view changes onto the main thread.
     */
    override fun onPurchasesRestored() {
        if (!subscriptionHandler.isSubscribed()) {
            consentHandler.showConsentForm()
        } else {
            runOnUiThread {
                hideAdsAndStop()
            }
        }
    }

    override fun onRateNow() {
        openOwnStoreListing()
    }

    /**
     * Loads the banner before creating the AdManager. Any exception from either step is dropped,
     * so the activity simply runs without ads.
     */
    override fun onConsentReady() {
        runOnUiThread {
            try {
                loadAds()
                startAdManager()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Closing the dialog stores -1, which makes maybeShowRatingPrompt return early from then on.
     */
    override fun onRatingDismissed() {
        updateRatingCount(-1, true)
    }

    override fun onRatingSkipped() {
        updateRatingCount(1)
    }

    /**
     * Once the billing client is connected, it queries the active subscriptions.
     */
    override fun onConnected() {
        billing.queryActiveSubscriptions()
    }

    /**
     * binding must be inflated before SnackbarHelper, which needs its constraintLayout, and
     * subscriptionHandler must exist before onResume checks it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableCrashReporting()
        subscriptionHandler = SubscriptionHandler(this)
        consentHandler = ConsentHandler(this, this)
        preferenceUtils = AppSettings(this)
        snackHelper = SnackbarHelper(binding.constraintLayout, this)
        billing = BillingManager(this, this)
        // Alarm scheduling and widget refresh run on a background dispatcher so they don't block
        // the main thread during startup.
        CoroutineScope(Dispatchers.Default).launch {
            AlarmScheduler.scheduleAll(this@MainActivity)
            WidgetUpdater(this@MainActivity).updateAllWidgets()
        }
        NotificationHelper(this).createChannels()
        navigationView = binding.bottomNavigation
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The layout must hold a NavHostFragment under fragment_container, or this cast throws.
        navController = (navHostFragment as NavHostFragment).navController
        // Marks the five tabs as top-level destinations, so none of them shows an up arrow in the
        // action bar.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.first_tab,
                R.id.second_tab,
                R.id.third_tab,
                R.id.fourth_tab,
                R.id.fifth_tab
            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navigationView, navController)

        // Checked on every creation, so recreating the activity, for example on rotation, also
        // advances the counter.
        maybeShowRatingPrompt()
    }

    /**
     * Forwards lifecycle events to the banner, if one was created.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Re-checks the subscription on each resume, so a purchase made while the activity was
        // away removes the ads.
        if (subscriptionHandler.isSubscribed()) hideAdsAndStop()
        handleOpenFragmentIntent()
    }
}
