/*
 * Lets the user pick an icon style and a size for the moon phase, sign, element and garden images,
 * preview them in a carousel of signs, and store the choice. onCreate loads the saved prefixes and
 * sizes and fills four spinners and three sliders from them. It then builds the carousel, whose
 * pages carouselListener draws from the current fields. Each spinner or slider change rewrites one
 * field and calls updateCarousel, so the preview follows the controls while nothing is persisted
 * until Apply (subscribers only) or Reset (confirmed through a dialog whose positive click runs
 * initialize). Preferences and icon lists must be loaded before the controls are set up, and signs
 * before the carousel is built.
 */
package com.ixnora.of.couple.moony.ui.icon

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.billing.SubscriptionHandler
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.model.IconPrefix
import com.ixnora.of.couple.moony.data.model.Sign
import com.ixnora.of.couple.moony.ui.support.SupportActivity
import com.google.android.material.slider.Slider
import com.synnapps.carouselview.ViewListener
import app.ui.binding.ActivityIconBinding
import app.ui.binding.ActivityIconPreviewBinding
import app.dialogs.DialogHelper
import app.dialogs.PositiveClickListener
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.moon2.AppSettings
import app.moon2.IconBinder
import app.moon2.LocaleUtils
import app.moon2.SnackbarHelper
import app.moon2.WidgetUpdater
import app.favorites.DataViewModel

/**
 * Implementing PositiveClickListener lets the reset confirmation dialog, created with this
 * activity, call back into onPositiveClick.
 */
class IconChooserActivity : AppCompatActivity(), PositiveClickListener {
    private lateinit var resourceUtils: IconBinder
    private lateinit var preferenceUtils: AppSettings
    private lateinit var snackHelper: SnackbarHelper
    private lateinit var subscriptionHandler: SubscriptionHandler
    private lateinit var updater: WidgetUpdater
    private lateinit var dialogUtils: DialogHelper
    /**
     * Filled by loadSigns; a carousel page index is used directly as an index into this list.
     */
    private lateinit var allSigns: ArrayList<Sign>
    /**
     * Holds the eight phase numbers 0 to 7, indexed by (page + 1) % 8 in carouselListener.
     */
    private lateinit var moonPhases: Array<Int>

    //region Vars
    private lateinit var moonPrefix: String
    /**
     * Each prefix is the id of an IconPrefix chosen in the matching spinner and is combined with a
     * sign, element or garden id when resourceUtils picks a drawable.
     */
    private lateinit var signPrefix: String
    private lateinit var elementPrefix: String
    private lateinit var gardenPrefix: String
    /**
     * Sizes are in dp and are converted to pixels wherever a view is sized; slider values are
     * truncated to Int before being stored here.
     */
    private var moonSize: Int = 0
    private var signSize: Int = 0
    private var elementSize: Int = 0
    //endregion

    private lateinit var binding: ActivityIconBinding
    /**
     * Option lists for the four spinners, empty until loadIconLists replaces them.
     */
    private var moonIcons: List<IconPrefix> = ArrayList()
    private var signIcons: List<IconPrefix> = ArrayList()
    private var elementIcons: List<IconPrefix> = ArrayList()
    private var gardenIcons: List<IconPrefix> = ArrayList()

    //region Props
    private var carouselPosition: Int = 3
    //endregion

    private val viewModel: DataViewModel by viewModel()

    /**
     * Builds one carousel page. It inflates a new preview without a parent and fills name and icon
     * for the sign at this position, its element and garden, and a moon phase. Every icon is sized
     * from the current size fields, so the page reflects the controls as they are when it is
     * built.
     */
    private val carouselListener = ViewListener { position ->
        val inflater = LayoutInflater.from(this)
        val itemBinding = DataBindingUtil.inflate<ActivityIconPreviewBinding>(
            inflater,
            R.layout.activity_icon_preview,
            null,
            false
        )
        val sign = allSigns[position]
        // Phase is the page index plus one, wrapped to eight: page 0 shows phase 1, page 7 shows
        // phase 0, page 11 shows moonPhases[4] = 4.
        val phase = moonPhases[(position + 1) % 8]

        itemBinding.signNameView.text = getString(resourceUtils.getStringId(sign.id))
        resourceUtils.setSignIcon(itemBinding.signIcon, sign.id, signPrefix)
        // Converts dp to pixels with the screen density, for example 50 dp at density 2.0 gives
        // 100 px; toInt drops any fraction.
        val sizeInPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, signSize.toFloat(), resources.displayMetrics).toInt()
        itemBinding.signIcon.layoutParams.height = sizeInPx
        itemBinding.signIcon.layoutParams.width = sizeInPx

        // One size, elementSize, is shared by both the garden and the element icon.
        val elementSizeInPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elementSize.toFloat(), resources.displayMetrics).toInt()
        itemBinding.gardenIcon.layoutParams.height = elementSizeInPx
        itemBinding.gardenIcon.layoutParams.width = elementSizeInPx
        itemBinding.elementIcon.layoutParams.height = elementSizeInPx
        itemBinding.elementIcon.layoutParams.width = elementSizeInPx

        itemBinding.elementNameView.text = getString(resourceUtils.getStringId(sign.element))
        // Element and garden icons are drawn as view backgrounds by loadElementIcon, so they
        // stretch to the sizes just set.
        loadElementIcon(itemBinding.elementIcon, elementPrefix, sign.element)

        itemBinding.gardenNameView.text = getString(resourceUtils.getStringId(sign.garden))
        loadElementIcon(itemBinding.gardenIcon, gardenPrefix, sign.garden)

        // The string resource name is built from the phase number, for example phase 3 looks up
        // phase_3.
        val phaseTextId = resourceUtils.getStringId("phase_$phase")
        itemBinding.moonPhaseView.text = getString(phaseTextId)
        resourceUtils.setMoonPhaseIcon(itemBinding.moonIcon, phase, moonPrefix)
        val moonSizeInPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, moonSize.toFloat(), resources.displayMetrics).toInt()
        itemBinding.moonIcon.layoutParams.height = moonSizeInPx
        itemBinding.moonIcon.layoutParams.width = moonSizeInPx
        itemBinding.root
    }

    /**
     * Each slider's value is set before its listener is added, so setting the start value does not
     * run the apply function. After that, each move stores the new size and rebuilds the carousel.
     */
    private fun setupSliders() {
        binding.signSizeSlider.value = signSize.toFloat()
        binding.signSizeSlider.addOnChangeListener { slider, value, fromUser ->
            applySignSize(this, slider, value, fromUser)
        }
        binding.moonSizeSlider.value = moonSize.toFloat()
        binding.moonSizeSlider.addOnChangeListener { slider, value, fromUser ->
            applyMoonSize(this, slider, value, fromUser)
        }
        binding.elementSizeSlider.value = elementSize.toFloat()
        binding.elementSizeSlider.addOnChangeListener { slider, value, fromUser ->
            applyElementSize(this, slider, value, fromUser)
        }
    }

    private fun setupSpinners() {
        setupMoonSpinner()
        setupSignSpinner()
        setupElementSpinner()
        setupGardenSpinner()
    }

    private fun openSupportActivity() {
        val intent = Intent(this, SupportActivity::class.java)
        startActivity(intent)
    }

    /**
     * Replaces the base context with one whose configuration carries the locale from LocaleUtils,
     * so every string and resource of this activity resolves in that locale from the start.
     */
    override fun attachBaseContext(base: Context) {
        val baseResources = base.resources
        val locale = LocaleUtils(null, null, 3, null).getLocale()
        baseResources.configuration.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(baseResources.configuration))
    }

    /**
     * Reached when the user confirms the reset dialog opened by showResetDialog.
     */
    override fun onPositiveClick() {
        initialize()
    }

    /**
     * The order matters: preferences give the current prefixes and sizes, icon lists give the
     * spinner entries, signs must exist before updateCarousel reads allSigns, and the binding is
     * inflated before the helpers that take its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIconBinding.inflate(layoutInflater)
        resourceUtils = IconBinder(this)
        preferenceUtils = AppSettings(this)
        snackHelper = SnackbarHelper(binding.contentContainer, this)
        subscriptionHandler = SubscriptionHandler(this)
        updater = WidgetUpdater(this)
        dialogUtils = DialogHelper(this, this)
        setContentView(binding.root)
        initBackButton()
        setupClickListeners()
        setupExpansion()
        loadPreferences()
        loadIconLists()
        setupSliders()
        setupSpinners()
        loadSigns()
        updateCarousel()
    }

    /**
     * Restores the defaults, moon_ for the moon and ic_ for the other three prefixes with 50 dp
     * for every size. It saves them at once without a subscription check, then refreshes the
     * sliders, labels, spinners and carousel so the screen matches.
     */
    private fun initialize() {
        moonPrefix = "moon_"
        signPrefix = "ic_"
        elementPrefix = "ic_"
        gardenPrefix = "ic_"
        moonSize = 50
        signSize = 50
        elementSize = 50

        savePreferences()
        showSuccessSnackbar()
        setupSliders()
        updateSizeLabels()
        setupSpinners()
        updateCarousel()
    }

    /**
     * Writes all three sizes and all four prefixes, storing elementSize as the attribute icon
     * size, then asks every widget to update so they use the new values.
     */
    private fun savePreferences() {
        preferenceUtils.setMoonPrefix(moonPrefix)
        preferenceUtils.setSignPrefix(signPrefix)
        preferenceUtils.setElementPrefix(elementPrefix)
        preferenceUtils.setGardenPrefix(gardenPrefix)
        preferenceUtils.setSignIconSize(signSize)
        preferenceUtils.setMoonIconSize(moonSize)
        preferenceUtils.setAttributeIconSize(elementSize)
        updater.updateAllWidgets()
    }

    private fun showSuccessSnackbar() {
        snackHelper.show(R.string.init_success)
    }

    private fun showErrorSnackbar() {
        snackHelper.show(R.string.apply_failure)
    }

    /**
     * Every menu item is handled as back navigation, which covers the up arrow enabled in
     * initBackButton.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rechecks the subscription on each resume, so returning from the support screen after
     * subscribing hides the pro panel and the button icon.
     */
    override fun onResume() {
        super.onResume()
        updateSubscriptionUi()
    }

    private fun setCarouselPosition(position: Int) {
        carouselPosition = position
    }

    /**
     * The carousel height is moonSize plus the larger of signSize and elementSize plus 120 dp;
     * with 50, 60 and 40 this gives 50 + 60 + 120 = 230 dp. The labels show the raw dp values.
     */
    private fun updateSizeLabels() {
        val largerIconSize = signSize.coerceAtLeast(elementSize)
        val sizeInPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (moonSize + largerIconSize + 120).toFloat(), resources.displayMetrics).toInt()
        binding.carousel.layoutParams.height = sizeInPx
        binding.moonSizeLabel.text = moonSize.toString()
        binding.signSizeLabel.text = signSize.toString()
        binding.elementSizeLabel.text = elementSize.toString()
    }

    /**
     * Subscribers get their current choices saved and a success message. Others are sent to the
     * support screen and nothing is saved, while the preview keeps their unsaved choices.
     */
    private fun handleApply() {
        val isPro = subscriptionHandler.isSubscribed()
        if (isPro) {
            savePreferences()
            snackHelper.show(R.string.apply_success)
        } else {
            openSupportActivity()
        }
    }

    /**
     * Only shows the dialog; the reset itself happens in onPositiveClick when the user confirms.
     */
    private fun showResetDialog() {
        val titleRes = R.string.settings_color_reset_icons_title
        val confirmRes = R.string.settings_color_reset_dialog_yes
        val cancelRes = R.string.settings_color_reset_dialog_cancel
        dialogUtils.showConfirmDialog(getString(titleRes), getString(confirmRes), getString(cancelRes))
    }

    private fun setupExpansion() {
        binding.expansionLabel.paintFlags = binding.expansionLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The label text follows the panel state: hide_moon while expanded, show_moon while
        // collapsed.
        binding.expansionPanel.addListener { _, expanded ->
            val buttonId = if (expanded) R.string.hide_moon else R.string.show_moon
            binding.expansionLabel.text = getString(buttonId)
        }
    }

    /**
     * Non-subscribers see a sun icon on the apply button and the pro info panel; subscribers see
     * neither.
     */
    private fun updateSubscriptionUi() {
        val isSubscribed = subscriptionHandler.isSubscribed()
        val drawable: Drawable? = if (isSubscribed) null else ContextCompat.getDrawable(this, R.drawable.icon_sun)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are fixed
        // here at 60 by 60 pixels.
        drawable?.setBounds(0, 0, 60, 60)
        binding.primaryButton.setCompoundDrawables(drawable, null, null, null)
        val visibility = if (isSubscribed) View.GONE else View.VISIBLE
        binding.proInfo.titleView.paint?.isUnderlineText = true
        binding.proInfo.panelLayout.visibility = visibility
    }

    /**
     * Both the framework and the support action bar are configured, since either may be the one
     * present; the safe calls skip a missing one.
     */
    private fun initBackButton() {
        actionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener { handleApply() }
        binding.secondaryButton.setOnClickListener { showResetDialog() }
        binding.proInfo.panelLayout.setOnClickListener { openSupportActivity() }
    }

    /**
     * The four prefixes are read with the subscription flag, so the stored choice may be resolved
     * differently for non-subscribers; the sizes do not depend on it.
     */
    private fun loadPreferences() {
        val isSubscribed = subscriptionHandler.isSubscribed()
        moonPrefix = preferenceUtils.getMoonPrefix(isSubscribed)
        signPrefix = preferenceUtils.getSignPrefix(isSubscribed)
        gardenPrefix = preferenceUtils.getGardenPrefix(isSubscribed)
        elementPrefix = preferenceUtils.getElementPrefix(isSubscribed)
        signSize = preferenceUtils.getSignIconSize()
        moonSize = preferenceUtils.getMoonIconSize()
        elementSize = preferenceUtils.getAttributeIconSize()
    }

    /**
     * Binds the element options, selects the entry whose id equals elementPrefix, and then listens
     * for touch-made changes.
     */
    private fun setupElementSpinner() {
        val adapter = ArrayAdapter<IconPrefix>(this, android.R.layout.simple_spinner_dropdown_item, elementIcons)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.elementSpinner.adapter = adapter

        // Only selections made by touch are handled, not the programmatic initial one
        val isSpinnerTouch = Ref.BooleanRef()
        binding.elementSpinner.setOnTouchListener { _, _ ->
            isSpinnerTouch.element = true
            false
        }

        // The initial selection is made before the listener below is assigned and while the touch
        // flag is still false.
        val selectedIndex = elementIcons.indexOfFirst { it.id == elementPrefix }
        binding.elementSpinner.setSelection(selectedIndex)

        binding.elementSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isSpinnerTouch.element) {
                    // The new prefix is the id of the selected IconPrefix. Clearing the flag
                    // afterwards means a later selection that no touch started is ignored again.
                    elementPrefix = (parent!!.selectedItem as IconPrefix).id
                    updateCarousel()
                    isSpinnerTouch.element = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Same touch-gated pattern as the element spinner, applied to gardenIcons and gardenPrefix.
     */
    private fun setupGardenSpinner() {
        val adapter = ArrayAdapter<IconPrefix>(this, android.R.layout.simple_spinner_dropdown_item, gardenIcons)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.gardenSpinner.adapter = adapter

        // Only selections made by touch are handled, not the programmatic initial one
        val isSpinnerTouch = Ref.BooleanRef()
        binding.gardenSpinner.setOnTouchListener { _, _ ->
            isSpinnerTouch.element = true
            false
        }

        val selectedIndex = gardenIcons.indexOfFirst { it.id == gardenPrefix }
        binding.gardenSpinner.setSelection(selectedIndex)

        binding.gardenSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isSpinnerTouch.element) {
                    gardenPrefix = (parent!!.selectedItem as IconPrefix).id
                    updateCarousel()
                    isSpinnerTouch.element = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Resolves a drawable id from a prefix and an icon id through resourceUtils and sets it as the
     * view background, so it fills whatever size the view was given.
     */
    private fun loadElementIcon(view: ImageView, prefixId: String, iconId: String) {
        val id = resourceUtils.getIconId(prefixId, iconId)
        view.background = ContextCompat.getDrawable(this, id)
    }

    /**
     * Same touch-gated pattern as the element spinner, applied to moonIcons and moonPrefix.
     */
    private fun setupMoonSpinner() {
        val adapter = ArrayAdapter<IconPrefix>(this, android.R.layout.simple_spinner_dropdown_item, moonIcons)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.moonSpinner.adapter = adapter

        // Only selections made by touch are handled, not the programmatic initial one
        val isSpinnerTouch = Ref.BooleanRef()
        binding.moonSpinner.setOnTouchListener { _, _ ->
            isSpinnerTouch.element = true
            false
        }

        val selectedIndex = moonIcons.indexOfFirst { it.id == moonPrefix }
        binding.moonSpinner.setSelection(selectedIndex)

        binding.moonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isSpinnerTouch.element) {
                    moonPrefix = (parent!!.selectedItem as IconPrefix).id
                    updateCarousel()
                    isSpinnerTouch.element = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Each getter's result is cast to a list of IconPrefix so it can back an ArrayAdapter.
     */
    private fun loadIconLists() {
        moonIcons = preferenceUtils.getMoonIconPrefixes() as List<IconPrefix>
        signIcons = preferenceUtils.getSignIconPrefixes() as List<IconPrefix>
        elementIcons = preferenceUtils.getElementIconPrefixes() as List<IconPrefix>
        gardenIcons = preferenceUtils.getGardenIconPrefixes() as List<IconPrefix>
    }

    /**
     * Rebuilds the preview: it sets the page builder again, sets the page count to the number of
     * signs and jumps to carouselPosition without animation. It also recomputes the carousel
     * height and size labels from the current fields.
     */
    private fun updateCarousel() {
        binding.carousel.setViewListener(carouselListener)
        binding.carousel.pageCount = allSigns.size
        binding.carousel.setCurrentItem(carouselPosition, false)
        updateSizeLabels()

        // Records each newly selected page, so the next rebuild returns to the sign the user was
        // viewing.
        binding.carousel.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setCarouselPosition(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Slider callbacks receive the activity explicitly. Each one stores the truncated value, for
     * example 57.6 becomes 57, and rebuilds the carousel; the size is only persisted later by
     * savePreferences.
     */
    private companion object {

        private fun applySignSize(activity: IconChooserActivity, slider: Slider, value: Float, fromUser: Boolean) {
            activity.signSize = value.toInt()
            activity.updateCarousel()
        }

        private fun applyMoonSize(activity: IconChooserActivity, slider: Slider, value: Float, fromUser: Boolean) {
            activity.moonSize = value.toInt()
            activity.updateCarousel()
        }

        private fun applyElementSize(activity: IconChooserActivity, slider: Slider, value: Float, fromUser: Boolean) {
            activity.elementSize = value.toInt()
            activity.updateCarousel()
        }
    }

    /**
     * Same touch-gated pattern as the element spinner, applied to signIcons and signPrefix.
     */
    private fun setupSignSpinner() {
        val adapter = ArrayAdapter<IconPrefix>(this, android.R.layout.simple_spinner_dropdown_item, signIcons)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.signSpinner.adapter = adapter

        // Only selections made by touch are handled, not the programmatic initial one
        val isSpinnerTouch = Ref.BooleanRef()
        binding.signSpinner.setOnTouchListener { _, _ ->
            isSpinnerTouch.element = true
            false
        }

        val selectedIndex = signIcons.indexOfFirst { it.id == signPrefix }
        binding.signSpinner.setSelection(selectedIndex)

        binding.signSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isSpinnerTouch.element) {
                    signPrefix = (parent!!.selectedItem as IconPrefix).id
                    updateCarousel()
                    isSpinnerTouch.element = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Signs come from the view model, and their count sets the carousel's page count. The phase
     * table is fixed at eight entries, matching the modulo 8 used per page.
     */
    private fun loadSigns() {
        allSigns = viewModel.getSigns()
        moonPhases = arrayOf(
            0, 1, 2, 3, 4, 5, 6, 7
        )
    }
}
