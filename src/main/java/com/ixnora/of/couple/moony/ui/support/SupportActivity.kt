/*
 * Runs the subscription screen. A BillingManager is created with this activity as its listener,
 * and its callbacks drive the screen: once connected it queries active subscriptions, restored
 * purchases lead to a sku details query, and arriving details fill the price labels, the plan
 * carousel and either the purchase or the subscribed layout. Subscription state is read from the
 * shared ProState object and from SubscriptionHandler. The plan to buy is kept in selectedDetails,
 * which populatePlans and PlanSelectHandler (through setSelectedDetails) both write. Callbacks
 * that touch views are moved onto the UI thread with runOnUiThread.
 */
package com.ixnora.of.couple.moony.ui.support

import androidx.core.content.ContextCompat
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import background.BackgroundDrawable
import background.BackgroundLoader
import background.BackgroundRequest
import app.billing.BillingListener
import app.billing.BillingManager
import app.billing.ProState.INSTANCE as ProState
import app.billing.SubscriptionHandler
import app.moon2.LocaleUtils
import app.moon2.SnackbarHelper
import plan.PlanAdapter
import plan.PlanItem
import com.ixnora.of.couple.moony.R
import app.ui.binding.ActivitySupportBinding
import java.text.DateFormat
import java.util.Calendar

class SupportActivity : AppCompatActivity(), BillingListener {

    // region Fields
    private lateinit var billingHandler: BillingManager
    private lateinit var subscriptionHandler: SubscriptionHandler
    private lateinit var snackHelper: SnackbarHelper
    /**
     * Supplies the locale used to format the renewal date in getRenewalDate.
     */
    private val localeHelper = LocaleUtils(null, null, 3, null)
    private lateinit var binding: ActivitySupportBinding
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBackButton()

        subscriptionHandler = SubscriptionHandler(this)
        snackHelper = SnackbarHelper(binding.llSupport, this)
        billingHandler = BillingManager(this, this)
        initRefresh()
        setupPurchaseButton()
        hideUnsupportedViews()
    }

    override fun onResume() {
        super.onResume()
        // The first query after onCreate comes from onConnected, so a resume only queries again
        // once the manager reports it is ready.
        if (billingHandler.isReady) {
            billingHandler.queryActiveSubscriptions()
        }
    }

    /**
     * Back ends the screen through finishWithResult, so the caller always receives RESULT_OK with
     * an empty Intent.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only home, is handled as a back press.
        onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(base: Context) {
        val config = base.resources.configuration
        val locale = LocaleUtils(null, null, 3, null).locale
        // The locale is set on the configuration before the base context is attached, so resources
        // of this activity resolve in that locale.
        config.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(config))
    }
    // endregion

    // region Initialization
    private fun initRefresh() {
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        // A refresh does not reload data here; it replaces the billing manager by constructing a
        // new one, as onCreate does, and the spinner is stopped at once.
        billingHandler = BillingManager(this, this)
    }

    private fun initBackButton() {
        actionBar?.setHomeButtonEnabled(true)

        supportActionBar?.setHomeButtonEnabled(true)

        actionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    // endregion

    // region Background Logic
    private fun loadBackground() {
        try {
            BackgroundLoader.load(this, R.raw.support_background)
                .onSuccess { request -> applyBackground(request) }
        } catch (ex: Exception) {
        }
    }

    private fun applyBackground(request: BackgroundRequest) {
        val appliedBackground = BackgroundDrawable()
        appliedBackground.setRequest(request)
        appliedBackground.load()
        appliedBackground.setDimAmount(0.6f)
        binding.scrollView.background = appliedBackground
    }

    private fun reloadBackground() {
        loadBackground()
    }
    // endregion

    // region UI State Management
    private fun updateViewState() {
        // The loading layout is hidden on every path, and scrolling to the top shows the header of
        // whichever layout becomes visible.
        binding.loadingLayout.visibility = View.GONE
        binding.scrollView.scrollTo(0, 0)
        if (subscriptionHandler.isSubscribed) {
            binding.purchaseLayout.visibility = View.GONE
            binding.subscribedLayout.visibility = View.VISIBLE
            updateSubscriptionStatus()
        } else {
            binding.purchaseLayout.visibility = View.VISIBLE
            binding.subscribedLayout.visibility = View.GONE
        }
    }

    private fun showError(description: String) {
        // On error the loading layout is shown again and both content layouts are hidden, so no
        // stale price or status stays on screen.
        binding.loadingLayout.visibility = View.VISIBLE
        binding.purchaseLayout.visibility = View.GONE
        binding.subscribedLayout.visibility = View.GONE
        val errorMessage = getString(R.string.billing_error, description)
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }
    // endregion

    // region Purchase Logic
    private var selectedDetails: SkuDetails? = null
    // endregion

    // region SKU Details & Price Display
    private fun updatePriceLabels(list: List<SkuDetails>) {
        // ProState.purchaseToken is matched against the sku ids; with no token the labels are left
        // unchanged. An id outside the four listed throws, and so does a list with no entry for
        // the id, because of the !! on find.
        val sku = ProState.purchaseToken ?: return
        val periodLabel = when (sku) {
            "moony_buy_pro_monthly" -> getString(R.string.month)
            "moony_buy_pro_monthly_1" -> getString(R.string.month)
            "moony_buy_pro_annual_1" -> getString(R.string.year)
            "moony_buy_pro" -> getString(R.string.year)
            else -> throw IllegalStateException("The price period $sku is not valid.")
        }
        val details = list.find { it.sku == sku }!!

        val price = details.originalPrice
        binding.tvPrice.text = "$price / $periodLabel"

        val orderId = ProState.orderId
        binding.tvOrderId.text = orderId

        // Tapping the image copies the order id read above, not a value read at tap time.
        binding.image.setOnClickListener { view -> copyOrderId(orderId, view) }
    }

    private fun copyOrderId(orderId: String, view: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("orderId", orderId)
        clipboard.setPrimaryClip(clip)
        snackHelper.show(R.string.order_id_copied, Snackbar.LENGTH_SHORT)
    }
    // endregion

    // region Subscription Management
    private fun updateSubscriptionStatus() {
        val date = getRenewalDate()

        // Defaults are reset first, so each branch below only changes what differs from the active
        // state. The pending check comes before the cancelled one, so a pending subscription never
        // shows cancelled info.
        binding.btnManage.text = getString(R.string.manage_subscription)
        binding.tvRenewalDate.text = "-"
        binding.tvCancelledInfo.visibility = View.GONE
        binding.btnManage.setOnClickListener { view -> onManageClick(view) }

        when {
            ProState.isPending -> {
                binding.tvStatus.text = getString(R.string.subscription_status_pending)
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_pending))
            }
            ProState.isCancelled -> {
                val message = getString(R.string.subscription_cancelled, date)
                binding.tvStatus.text = getString(R.string.subscription_status_cancelled)
                binding.tvCancelledInfo.visibility = View.VISIBLE
                binding.tvCancelledInfo.text = message
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_cancelled))
                binding.btnManage.text = getString(R.string.renew_subscription)
            }
            else -> {
                binding.tvStatus.text = getString(R.string.subscription_status_active)
                binding.tvRenewalDate.text = date
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_active))
            }
        }
    }

    private fun getRenewalDate(): String {
        // With no purchase token the date is an empty string, which the cancelled message and the
        // active renewal field then show.
        val purchaseToken = ProState.purchaseToken ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = ProState.purchaseDate
        // Step forward by whole billing periods until the date lies in the future
        while (calendar < Calendar.getInstance()) {
            when (purchaseToken) {
                "moony_buy_pro_monthly_1", "moony_buy_pro_monthly" -> calendar.add(Calendar.MONTH, 1)
                "moony_buy_pro_annual_1", "moony_buy_pro" -> calendar.add(Calendar.YEAR, 1)
            }
        }
        val dateFormat = DateFormat.getDateInstance(DateFormat.FULL, localeHelper.locale)
        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, localeHelper.locale)
        // The output joins a FULL date and a SHORT time with " - ", both in the locale from
        // localeHelper.
        return dateFormat.format(calendar.time) + " - " + timeFormat.format(calendar.time)
    }

    private fun onManageClick(view: View) {
        billingHandler.openSubscriptionManagement(ProState.purchaseToken)
    }
    // endregion

    // region BillingListener Callbacks
    override fun onConnected() {
        // Background loading is moved onto the UI thread, while the subscription query is started
        // from whichever thread delivered the callback.
        runOnUiThread { reloadBackground() }
        billingHandler.queryActiveSubscriptions()
    }

    override fun onPurchaseUpdated() {
        billingHandler.queryActiveSubscriptions()
    }

    override fun onError(description: String) {
        runOnUiThread { showErrorOnUi(description) }
    }

    override fun onPurchasesRestored() {
        // Restored purchases trigger the sku details query, whose result arrives in onSkuDetails.
        billingHandler.querySkuDetails()
    }

    override fun onSkuDetails(list: List<SkuDetails>) {
        runOnUiThread { onDetailsLoaded(list) }
    }

    private fun showErrorOnUi(description: String) {
        showError(description)
    }

    private fun onDetailsLoaded(list: List<SkuDetails>) {
        // Prices are filled before plans are built, and the layout is switched last, after
        // selectedDetails has been set by populatePlans.
        updatePriceLabels(list)
        populatePlans(list)
        updateViewState()
    }
    // endregion

    // region Helper Logic
    private fun finishWithResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        this.finish()
    }

    private fun setupPurchaseButton() {
        binding.btnPurchase.setOnClickListener { view -> onPurchaseClick(view) }
    }

    private fun hideUnsupportedViews() {
        // Below API 24 both pro feature panels are hidden.
        if (Build.VERSION.SDK_INT < 24) {
            binding.proFeatures1.root.visibility = View.GONE
            binding.proFeatures2.root.visibility = View.GONE
        }
    }

    private fun onPurchaseClick(view: View) {
        // Before any plan exists, the tap is reported through onError, so it shows the same toast
        // and loading layout as a billing error.
        if (selectedDetails == null) {
            val err = getString(R.string.billing_error_null)
            onError(err)
            return
        }
        billingHandler.launchPurchaseFlow(selectedDetails!!)
    }

    private fun populatePlans(list: List<SkuDetails>) {
        val planList = ArrayList<PlanItem>()
        // Only skus that filterNonPlanSkus keeps become plan cards.
        val filteredPlans = billingHandler.filterNonPlanSkus(list)
        for (details in filteredPlans) {
            // "P1Y" is the ISO 8601 period of one year. Yearly plans start selected and become the
            // default purchase; if several are yearly, the last one wins.
            val isYearly = details.subscriptionPeriod == "P1Y"
            val planItem = PlanItem(details, isYearly, isYearly)
            if (isYearly) {
                selectedDetails = details
                planItem.savingsPercent = computeSavingsPercent(filteredPlans, details)
            }
            planList.add(planItem)
        }

        // The handler receives the same planList the adapter shows, so the flags it changes are
        // the ones the adapter redraws.
        val adapter = PlanAdapter(this, planList)
        adapter.setOnPlanSelectListener(PlanSelectHandler(planList, this, adapter))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun computeSavingsPercent(list: List<SkuDetails>, details: SkuDetails): Int {
        val yearPrice = details.originalPriceAmountMicros.toDouble()
        // A yearly plan is compared with twelve months of the first monthly plan. For example, a
        // monthly price of 5,000,000 micros gives 60,000,000 a year. A yearly price of 42,000,000
        // then gives (60 − 42) / 60 × 100 = 30. The result is truncated to an Int. The !! throws
        // when the list has no "P1M" plan.
        val monthlyPrice = list.find { it.subscriptionPeriod == "P1M" }!!.originalPriceAmountMicros*12
        return ((monthlyPrice - yearPrice) / monthlyPrice * 100).toInt()
    }

    /**
     * PlanSelectHandler calls this to change which plan onPurchaseClick will buy.
     */
    fun setSelectedDetails(details: SkuDetails?) {
        selectedDetails = details
    }
    // endregion
}
