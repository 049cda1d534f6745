/*
 * Builds the general settings screen from an XML preference resource and wires its entries. One
 * entry opens a chooser activity, and two open dialogs: one picks which categories are shown and
 * one sets their order. Several value changes refresh every widget. onCreate creates WidgetUpdater
 * and AppSettings first, then hides, wires and highlights preferences. Both dialogs read
 * categories from the activity-scoped DataViewModel and keep edits in a map keyed by Category.
 * They write to AppSettings as comma-separated id strings only when Done is pressed, then update
 * widgets, while Cancel only dismisses.
 */
package com.ixnora.of.couple.moony.ui.settings

import adapter.CategoryChooserAdapter
import adapter.CategorySortAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.enums.LanguageEnum
import app.ui.binding.SettingsCategoriesChooseDialogBinding
import com.ixnora.of.couple.moony.databinding.SettingsCategoriesSortDialogBinding
import com.ixnora.of.couple.moony.ui.chooser.ChooserSettingsActivity
import com.google.android.material.button.MaterialButton
import app.planner.HighlightStyle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.moon2.AppSettings
import app.moon2.LocaleUtils
import app.moon2.WidgetUpdater
import app.favorites.DataViewModel

class SettingsGeneralFragment : PreferenceFragmentCompat() {

    private val dataViewModel: DataViewModel by activityViewModel()
    /**
     * Read only by hideSettings to get the current language.
     */
    private val localeUtils = LocaleUtils(null, null, 3, null)

    /**
     * Both are assigned in onCreate, so any use before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updater: WidgetUpdater
    private lateinit var preferenceUtils: AppSettings

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * The result is ignored: widgets refresh whenever the chooser activity returns, whatever its
     * result code.
     */
    private val taskChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { updateWidgets() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, so the findPreference
        // lookups in the steps below see the inflated preferences.
        super.onCreate(savedInstanceState)
        updater = WidgetUpdater(requireContext())
        preferenceUtils = AppSettings(requireContext())
        hideSettings()
        addClickListeners()
        addUpdateListeners()
        setActionBarTitle()
        highlightPreferences()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_general, rootKey)
    }

    /**
     * Each listener returns true to mark the click handled. A key missing from the XML makes
     * findPreference return null, and that entry is silently left unwired.
     */
    private fun addClickListeners() {
        findPreference<Preference>(getString(R.string.pref_key_chooser_settings))?.setOnPreferenceClickListener {
            openChooserActivity()
            return@setOnPreferenceClickListener true
        }
        findPreference<Preference>(getString(R.string.pref_key_category_sort))?.setOnPreferenceClickListener {
            createCategorySortDialog()
            return@setOnPreferenceClickListener true
        }
        findPreference<Preference>(getString(R.string.pref_key_category_choose))?.setOnPreferenceClickListener {
            createCategoryChooseDialog()
            return@setOnPreferenceClickListener true
        }
    }

    /**
     * Returning true accepts the new value so it is stored; widgets are refreshed from inside the
     * change listener.
     */
    private fun addUpdateListeners() {
        findPreference<Preference>(getString(R.string.pref_key_widget_show_category))?.setOnPreferenceChangeListener { _, _ ->
            updateWidgets()
            return@setOnPreferenceChangeListener true
        }
        findPreference<Preference>(getString(R.string.key_default_filter))?.setOnPreferenceChangeListener { _, _ ->
            updateWidgets()
            return@setOnPreferenceChangeListener true
        }
        findPreference<Preference>(getString(R.string.pref_key_data_categories))?.setOnPreferenceChangeListener { _, _ ->
            updateWidgets()
            return@setOnPreferenceChangeListener true
        }
    }

    private fun createCategoryChooseDialog() {
        val categoryListString = preferenceUtils.getCategoriesNew()
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val fullCategoryList = dataViewModel.getCategories()
        // Starts from the saved choice, or from everything chosen if nothing has been saved yet.
        val chosenCategoriesMap = initChosenCategories(categoryListString, fullCategoryList)
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: SettingsCategoriesChooseDialogBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.settings_categories_choose_dialog,
                null,
                false
            )
        val categoriesListView: ListView = binding.list
        val doneButton: View = binding.positiveButton
        val cancelButton: View = binding.negativeButton

        // Only Done writes the chosen ids, so edits made before Cancel are dropped with the
        // dialog.
        doneButton.setOnClickListener {
            val chosenCategoryListString = getChosenCategoryString(chosenCategoriesMap)
            preferenceUtils.setCategoriesNew(chosenCategoryListString)
            updateWidgets()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        val adapter = CategoryChooserAdapter(requireContext(), fullCategoryList, chosenCategoriesMap)
        categoriesListView.adapter = adapter
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun createCategorySortDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val fullCategoryList = dataViewModel.getCategories()
        // Next position to hand out; it starts at 1 and ends at size + 1 once every category has
        // been placed.
        var counter = 1
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: SettingsCategoriesSortDialogBinding = DataBindingUtil.inflate(inflater, R.layout.settings_categories_sort_dialog, null, false)
        val categoriesListView: ListView = binding.lvSettingsCategoriesDialog
        val doneButton: MaterialButton = binding.btnCategoriesDialogOk
        val cancelButton: View = binding.btnCategoriesDialogCancel
        // Done stays disabled until every category has been tapped once, so a partial order can
        // never be saved.
        doneButton.isEnabled = false

        val categorySortOrderMap = initSortOrder(fullCategoryList)

        doneButton.setOnClickListener {
            val sortOrderString = getSortOrderString(categorySortOrderMap)
            preferenceUtils.setCategoriesSort(sortOrderString)
            updateWidgets()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        val adapter = CategorySortAdapter(requireContext(), fullCategoryList, categorySortOrderMap)
        categoriesListView.adapter = adapter

        // Categories get their new position in the order they are tapped; the first tap clears the old order
        categoriesListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val category = adapter.getItem(position) as Category

            // The first tap sets every category of fullCategoryList to 0. After that the map holds
            // an entry for each of them, and the non-null assertion below finds a value.
            if (counter == 1) {
                for (item in fullCategoryList) {
                    categorySortOrderMap[item] = 0
                    adapter.notifyDataSetChanged()
                }
            }
            // A category already given a position (value > 0) ignores further taps. With 3
            // categories, tapping B, B, A, C gives B=1, A=2, C=3, and counter reaches 4.
            if (categorySortOrderMap[category]!! <= 0) {
                if (counter <= fullCategoryList.size) {
                    categorySortOrderMap[category] = counter
                    adapter.notifyDataSetChanged()
                    counter++
                }
            }
            if (counter == fullCategoryList.size + 1) {
                doneButton.isEnabled = true
            }
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Keeps only entries marked true. Ids are joined in HashMap iteration order, not list order:
     * {A:true, B:false, C:true} gives the ids of A and C in some order.
     */
    private fun getChosenCategoryString(chosenCategoriesMap: HashMap<Category, Boolean>): String {
        val chosenCategories = chosenCategoriesMap.filterValues { it }
        return chosenCategories.keys.joinToString(",") { it.id }
    }

    /**
     * For each position 1..size, the first entry holding that value contributes its id. For
     * example, {A:2, B:1, C:3} gives "B,A,C" as ids. A position no entry holds is skipped, and a
     * map with no entries gives "".
     */
    private fun getSortOrderString(categorySortOrderMap: Map<Category, Int>): String {
        val sortOrderList = mutableListOf<String>()
        for (i in 1..categorySortOrderMap.size) {
            for (entry in categorySortOrderMap.entries) {
                if (i == entry.value) {
                    sortOrderList.add(entry.key.id)
                    break
                }
            }
        }
        return sortOrderList.joinToString(",")
    }

    /**
     * The time category stays visible only when the language is English.
     */
    private fun hideSettings() {
        val language = localeUtils.getLanguage()
        if (language == LanguageEnum.EN) {
            return
        }
        val unnecessarySettings = findPreference<PreferenceCategory>(getString(R.string.pref_key_category_time))
        unnecessarySettings?.isVisible = false
    }

    /**
     * Swaps the default-filter entry's layout for a highlighted one when the host activity asks
     * for it.
     */
    private fun highlightPreferences() {
        if (shouldHighlightTaskFilter()) {
            val taskFilter = findPreference<Preference>(getString(R.string.key_default_filter))
            taskFilter?.layoutResource = R.layout.highlight
        }
    }

    /**
     * Ids in the saved string that match no category are ignored. A category whose id is absent
     * from a saved string starts unchosen.
     */
    private fun initChosenCategories(chosenCategoriesString: String, fullCategoryList: List<Category>): HashMap<Category, Boolean> {
        val categoryChosenMap = HashMap<Category, Boolean>()
        for (category in fullCategoryList) {
            // "init" means no choice was saved yet, so every category counts as chosen
            val chosen = when (chosenCategoriesString != "init") {
                // When a choice has been saved, a category counts as chosen if its id is one of
                // the saved string's comma-separated ids.
                true -> chosenCategoriesString.split(",").contains(category.id)
                else -> true
            }
            categoryChosenMap[category] = chosen
        }
        return categoryChosenMap
    }

    private fun initSortOrder(fullCategoryList: List<Category>): HashMap<Category, Int> {
        val currentCategorySortOrderString = preferenceUtils.getCategoriesSort()
        // An empty saved order falls back to a name-sorted default.
        val currentCategorySortOrder = currentCategorySortOrderString.ifEmpty { createCategoryDefaultSortOrder(fullCategoryList) }
        val categorySortOrderMap = HashMap<Category, Int>()
        var counter = 0
        for (id in currentCategorySortOrder.split(",")) {
            // The counter advances for every id, including ids with no matching category. With
            // "X,A,B" where X no longer exists, A gets 2 and B gets 3. Categories missing from the
            // string get no entry until the sort dialog's first tap resets the map.
            counter++
            val category = fullCategoryList.firstOrNull { it.id == id }
            if (category != null) {
                categorySortOrderMap[category] = counter
            }
        }
        return categorySortOrderMap
    }

    private fun createCategoryDefaultSortOrder(fullCategoryList: List<Category>): String {
        // sortedBy is stable, so categories with equal names keep their list order.
        val sortedCategoriesList = fullCategoryList.sortedBy { it.name }
        return sortedCategoriesList.joinToString(",") { it.id }
    }

    private fun openChooserActivity() {
        val intent = Intent(context, ChooserSettingsActivity::class.java)
        // Launching through taskChooserLauncher means widgets refresh when the chooser activity
        // returns.
        taskChooserLauncher.launch(intent)
    }

    private fun setActionBarTitle() {
        val activity = activity
        // The title is set only when the host is SettingsActivity; any other host is left
        // untouched.
        if (activity is SettingsActivity) activity.setActionBarTitle(getString(R.string.settings_general))
    }

    private fun shouldHighlightTaskFilter(): Boolean {
        // The cast requires the host to be SettingsActivity. Any other host makes it throw
        // ClassCastException, unlike setActionBarTitle, which checks the host type first.
        val activity = activity as SettingsActivity
        return activity.highlight == HighlightStyle.TaskFilter
    }

    /**
     * Every change path on this screen ends here, refreshing all widgets instead of only the ones
     * affected.
     */
    private fun updateWidgets() {
        updater.updateAllWidgets()
    }
}
