/*
 * Lets the user pick colors for each task weight and preview calendar layout options before
 * keeping them. Picked colors live in an in-memory map that tints four swatch views and a preview
 * grid, and they reach storage only through the save button (subscribers only) or a reset. Layout
 * style, text color and the two switches write to AppSettings immediately so the preview can read
 * them. A snapshot taken in loadPreferences is written back on back navigation, which undoes
 * changes that were never saved. Reset goes through DialogHelper, which reports confirmation
 * through onPositiveClick.
 */
package com.ixnora.of.couple.moony.ui.color

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.SubscriptionHandler
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.data.model.enums.Weight
import app.planner.CategoryTaskItem
import app.planner.PlannerAdapter
import app.planner.ItemType
import com.ixnora.of.couple.moony.ui.support.SupportActivity
import app.ui.binding.ActivityColorBinding
import app.dialogs.DialogHelper
import app.dialogs.PositiveClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.moon2.AppSettings
import app.moon2.CalendarStyle
import app.moon2.ColorUtils
import app.moon2.IconBinder
import app.moon2.LocaleUtils
import app.moon2.SnackbarHelper
import app.moon2.ThemeColor
import app.moon2.WidgetUpdater
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import app.favorites.DataViewModel

@SuppressLint("NotifyDataSetChanged")
class ColorChooserActivity : AppCompatActivity(), PositiveClickListener {

    private lateinit var binding: ActivityColorBinding
    private lateinit var iconBinder: IconBinder
    /**
     * Both the live preview and the snapshot fields below are read from and written to this store,
     * so the order of loadPreferences and savePreferences calls decides which values survive.
     */
    private lateinit var preferenceUtils: AppSettings
    private lateinit var snackHelper: SnackbarHelper
    private lateinit var subscriptionHandler: SubscriptionHandler
    private lateinit var updater: WidgetUpdater
    private lateinit var dialogUtils: DialogHelper

    /**
     * The four fields below are the last saved snapshot, refreshed by loadPreferences and written
     * back by savePreferences.
     */
    private var signsEnabled = false
    private var attributesEnabled = false
    /**
     * Working color per weight, changed by the picker and stored only by saveColorMap or
     * resetColors; a weight missing from it falls back to ColorUtils in showColorPicker.
     */
    private var weightColors = HashMap<Weight, Int>()
    private val dataViewModel: DataViewModel by viewModel()
    private var layoutStyle = CalendarStyle.Modern
    private var textColorStyle = ThemeColor.Black

    /**
     * Applies the locale from LocaleUtils to the configuration before the base context is
     * attached, so every resource lookup in this activity uses it.
     */
    override fun attachBaseContext(base: Context) {
        val config = base.resources.configuration
        val locale = LocaleUtils(null, null, 3, null).getLocale()
        config.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    /**
     * Called back once the reset dialog from showResetDialog is confirmed.
     */
    override fun onPositiveClick() {
        resetColors()
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // Restore the last saved settings, discarding unsaved preview changes
        savePreferences()
    }

    /**
     * Helpers are built before anything reads them, and loadPreferences runs before setupSwitches
     * because the switches start from the snapshot fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColorBinding.inflate(layoutInflater)
        iconBinder = IconBinder(this)
        preferenceUtils = AppSettings(this)
        snackHelper = SnackbarHelper(binding.contentLayout, this)
        subscriptionHandler = SubscriptionHandler(this)
        updater = WidgetUpdater(this)
        dialogUtils = DialogHelper(this, this)
        setContentView(binding.root)
        initBackButton()
        loadPreferences()
        loadColorMap()
        setupClickListeners()
        setupExpansionLayout()
        setupRecyclerView()
        setupPreviewToggles()
        setupSwitches()
    }

    private fun initBackButton() {
        actionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Any menu item, including the home arrow enabled in initBackButton, is treated as back, so it
     * also goes through savePreferences.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subscription state is checked again on every resume, so a change made while the support
     * screen was open shows once this screen returns.
     */
    override fun onResume() {
        super.onResume()
        updateAdVisibility()
    }

    private fun loadColorMap() {
        // The cast needs the returned map to be a HashMap; any other Map type throws
        // ClassCastException here.
        weightColors = preferenceUtils.getWeightColors(subscriptionHandler.isSubscribed()) as HashMap<Weight, Int>
        applyAllWeightColors()
    }

    /**
     * The initial color is the working color if one is set, otherwise the default from ColorUtils;
     * Cancel leaves everything unchanged.
     */
    private fun showColorPicker(weight: Weight) {
        val color = weightColors[weight] ?: ColorUtils.companion.colorForWeight(this, weight)
        val title = getString(R.string.settings_color_choose, getWeightLabel(weight))
        ColorPickerDialogBuilder.with(this)
            .setTitle(title)
            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            .initialColor(color)
            .showColorEdit(true)
            .setColorEditTextColor(ColorUtils.companion.primaryTextColor(this))
            .showColorPreview(true)
            .showAlphaSlider(true)
            .density(12)
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .setPositiveButton(getString(R.string.select)) { _, which, _ -> setWeightColor(weight, which) }
            .build()
            .show()
    }

    /**
     * Updates the swatch, the map and the preview adapter together, but nothing is stored until
     * saveColorMap runs.
     */
    private fun setWeightColor(weight: Weight, color: Int) {
        applyWeightColor(weight, color)
        weightColors[weight] = color
        (binding.recyclerView.adapter as PlannerAdapter).setColors(weightColors)
    }

    /**
     * Widgets are refreshed right after saving so they draw with the new colors.
     */
    private fun saveColorMap() {
        preferenceUtils.saveWeightColors(weightColors)
        updater.updateAllWidgets()
    }

    /**
     * The weight-to-view pairing here must match setupClickListeners, or a picker would change a
     * different swatch than the one tapped.
     */
    private fun applyWeightColor(weight: Weight, color: Int) {
        when (weight) {
            Weight.Best -> binding.divider2.setBackgroundColor(color)
            Weight.Good -> binding.divider3.setBackgroundColor(color)
            Weight.Bad -> binding.divider1.setBackgroundColor(color)
            Weight.Worst -> binding.divider4.setBackgroundColor(color)
        }
    }

    /**
     * Swatches are tinted from ColorUtils.colorForWeight rather than from the weightColors map.
     */
    private fun applyAllWeightColors() {
        Weight.values().forEach { weight ->
            val color = ColorUtils.companion.colorForWeight(this, weight)
            applyWeightColor(weight, color)
        }
    }

    /**
     * The adapter gets the same map instance as weightColors, and later edits are also passed in
     * through setColors.
     */
    private fun setupRecyclerView() {
        val items = createPreviewItems()
        val adapter = PlannerAdapter(
            this, items, null, weightColors
        )
        binding.recyclerView.adapter = adapter
        // Two columns, with nested scrolling off so the grid scrolls with the surrounding layout.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.setNestedScrollingEnabled(false)
    }

    /**
     * setChecked runs before each listener is attached, so the initial state does not write
     * preferences; later toggles write at once and redraw the preview.
     */
    private fun setupSwitches() {
        binding.enableSwitch.setChecked(signsEnabled)
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferenceUtils.setSignsEnabled(isChecked)
            // Only the signs switch changes layout visibility, because updateVisibility reads the
            // signs setting.
            updateVisibility()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        binding.notifySwitch.setChecked(attributesEnabled)
        binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
            preferenceUtils.setAttributesEnabled(isChecked)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        updateVisibility()
    }

    private fun setupPreviewToggles() {
        updateLayoutStyleLabel()
        updateTextColorLabel()
        binding.extraLayout.setOnClickListener { showLayoutStyleDialog() }
        binding.actionLayout.setOnClickListener { showTextColorDialog() }
    }

    private fun showLayoutStyleDialog() {
        AlertDialog.Builder(this).setTitle(getString(R.string.design_title))
            .setSingleChoiceItems(
                R.array.design_entries, preferenceUtils.getDesignStyle().value
            ) { _, which ->
                onLayoutStyleSelected(which)
            }.show()
    }

    /**
     * Choosing a style also turns both switches on and sets the text color back to black. The
     * setChecked calls fire the switch listeners, which write the same values again and redraw.
     * The non-null assertion throws if no CalendarStyle has the chosen index as its value.
     */
    private fun onLayoutStyleSelected(index: Int) {
        // Stored right away so the preview shows the style; back navigation restores the snapshot
        // unless the user saved first.
        preferenceUtils.setDesignStyle(CalendarStyle.values().firstOrNull { it.value == index }!!)
        preferenceUtils.setSignsEnabled(true)
        preferenceUtils.setAttributesEnabled(true)
        preferenceUtils.setThemeColor(ThemeColor.Black)
        binding.enableSwitch.setChecked(true)
        binding.notifySwitch.setChecked(true)
        loadColorMap()
        (binding.recyclerView.adapter as PlannerAdapter).setColors(weightColors)
        updateLayoutStyleLabel()
        updateTextColorLabel()
        updateVisibility()
    }

    private fun updateLayoutStyleLabel() {
        val text = if (preferenceUtils.getDesignStyle() == CalendarStyle.Simple) {
            getString(R.string.design_entry_simple)
        } else getString(R.string.design_entry_modern)
        binding.titleText.setText(text)
    }

    private fun showTextColorDialog() {
        AlertDialog.Builder(this).setTitle(getString(R.string.text_color_title))
            .setSingleChoiceItems(
                R.array.text_color_entries, preferenceUtils.getThemeColor().code
            ) { _, which ->
                onTextColorSelected(which)
            }.show()
    }

    /**
     * The non-null assertion throws if no ThemeColor code equals the chosen index.
     */
    private fun onTextColorSelected(index: Int) {
        preferenceUtils.setThemeColor(ThemeColor.values().firstOrNull { it.code == index }!!)
        updateTextColorLabel()
        (binding.recyclerView.adapter as PlannerAdapter).notifyDataSetChanged()
    }

    private fun updateTextColorLabel() {
        val text = if (preferenceUtils.getThemeColor() == ThemeColor.White) {
            getString(R.string.text_color_entry_white)
        } else getString(R.string.text_color_entry_black)
        binding.footerText.setText(text)
    }

    /**
     * Example: Simple hides header and footer and shows the text color row. Modern shows the
     * header, hides the text color row and shows the footer only when signs are on. Any other
     * style shows all three, again with the footer tied to signs.
     */
    private fun updateVisibility() {
        val style = preferenceUtils.getDesignStyle()
        val showSign = preferenceUtils.isSignsEnabled()
        val layoutVisibility = if (style == CalendarStyle.Simple) View.GONE else View.VISIBLE
        val actionVisibility = if (style == CalendarStyle.Modern) View.GONE else View.VISIBLE
        binding.headerLayout.setVisibility(layoutVisibility)
        binding.footerLayout.setVisibility(layoutVisibility)
        binding.actionLayout.setVisibility(actionVisibility)
        // The footer is only shown when signs are enabled as well
        if (layoutVisibility == View.VISIBLE) {
            val signVisibility = if (showSign) View.VISIBLE else View.GONE
            binding.footerLayout.setVisibility(signVisibility)
        }
    }

    /**
     * The value text is underlined once, and the expansion listener switches its label between
     * show more and show less.
     */
    private fun setupExpansionLayout() {
        binding.valueText.setPaintFlags(binding.valueText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.expansionLayout.addListener { _, expanded ->
            binding.valueText.setText(
                getString(if (expanded) R.string.show_less else R.string.show_more)
            )
        }
    }

    /**
     * Non-subscribers see a pro icon on the save button and the pro info panel; subscribers see
     * neither.
     */
    private fun updateAdVisibility() {
        val isSubscribed = subscriptionHandler.isSubscribed()
        val icon: Drawable? = if (isSubscribed) null else ContextCompat.getDrawable(
            this, R.drawable.ic_pro
        )
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to 60 by 60
        // pixels first.
        icon?.setBounds(0, 0, 60, 60)
        binding.primaryButton.setCompoundDrawables(icon, null, null, null)
        binding.proInfo.titleView.getPaint()?.setUnderlineText(true)
        val visibility = if (isSubscribed) View.GONE else View.VISIBLE
        binding.proInfo.panelLayout.setVisibility(visibility)
    }

    private fun setupClickListeners() {
        binding.divider2.setOnClickListener { showColorPicker(Weight.Best) }
        binding.divider3.setOnClickListener { showColorPicker(Weight.Good) }
        binding.divider1.setOnClickListener { showColorPicker(Weight.Bad) }
        binding.divider4.setOnClickListener { showColorPicker(Weight.Worst) }
        binding.primaryButton.setOnClickListener { onCustomizeClick() }
        binding.secondaryButton.setOnClickListener { showResetDialog() }
        binding.proInfo.panelLayout.setOnClickListener { openSupportScreen() }
    }

    /**
     * Subscribers store the colors and then take a new snapshot, so the current preview settings
     * survive back navigation; anyone else is sent to the support screen and nothing is saved.
     */
    private fun onCustomizeClick() {
        if (subscriptionHandler.isSubscribed()) {
            saveColorMap()
            loadPreferences()
            showColorsSavedSnack()
        } else {
            openSupportScreen()
        }
    }

    private fun openSupportScreen() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    private fun showColorsSavedSnack() {
        snackHelper.show(R.string.colors_saved)
    }

    private fun showResetDialog() {
        val title = getString(R.string.settings_color_reset_colors_title)
        val message = getString(R.string.settings_color_reset_dialog_yes)
        val label = getString(R.string.settings_color_reset_dialog_cancel)
        // DialogHelper was given this activity as its listener in onCreate, which is how
        // confirmation reaches onPositiveClick.
        dialogUtils.showConfirmDialog(title, message, label)
    }

    /**
     * Defaults are stored first and the color map is saved empty. Reloading then gets whatever
     * AppSettings returns for no stored colors. Switches and labels are set up again from the new
     * snapshot, and widgets are refreshed last.
     */
    private fun resetColors() {
        resetDefaults()
        weightColors.clear()
        preferenceUtils.saveWeightColors(weightColors)
        loadColorMap()
        setupSwitches()
        setupPreviewToggles()
        (binding.recyclerView.adapter as PlannerAdapter).notifyDataSetChanged()
        updater.updateAllWidgets()
    }

    /**
     * Copies the stored settings into the snapshot; callers run it at start and after a successful
     * save.
     */
    private fun loadPreferences() {
        layoutStyle = preferenceUtils.getDesignStyle()
        textColorStyle = preferenceUtils.getThemeColor()
        signsEnabled = preferenceUtils.isSignsEnabled()
        attributesEnabled = preferenceUtils.isAttributesEnabled()
    }

    private fun savePreferences() {
        preferenceUtils.setDesignStyle(layoutStyle)
        preferenceUtils.setThemeColor(textColorStyle)
        preferenceUtils.setSignsEnabled(signsEnabled)
        preferenceUtils.setAttributesEnabled(attributesEnabled)
    }

    /**
     * Writes the defaults to both the snapshot and storage, so a later back press keeps them too.
     */
    private fun resetDefaults() {
        layoutStyle = CalendarStyle.Modern
        textColorStyle = ThemeColor.Black
        signsEnabled = true
        attributesEnabled = true
        savePreferences()
    }

    /**
     * Builds one mock task per Weight with the same header and description and empty ids, so the
     * grid shows every weight side by side.
     */
    private fun createPreviewItems(): ArrayList<CategoryTaskItem> {
        val list = ArrayList<CategoryTaskItem>()
        Weight.values().forEach { weight ->
            val name = getString(R.string.settings_preview_mock_header)
            val value = getString(R.string.settings_preview_mock_description)
            val task = Task(
                id = "", header = name, description = value, weight = weight, categoryId = ""
            )
            val item = CategoryTaskItem(ItemType.Task, task, null, null)
            list.add(item)
        }
        return list
    }

    private fun getWeightLabel(weight: Weight): String {
        return when (weight) {
            Weight.Best -> getString(R.string.weight_0)
            Weight.Good -> getString(R.string.weight_1)
            Weight.Bad -> getString(R.string.weight_2)
            Weight.Worst -> getString(R.string.weight_3)
        }
    }
}
