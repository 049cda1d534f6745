/*
 * Reads a day from the fragment's "date" argument, loads that day's information and turns three
 * observed streams into one flat list of rows for PlannerAdapter. An emission of ignored tasks
 * starts a category build in DataViewModel. New categories and new favorites each call
 * rebuildList, which waits until both have arrived and then lays out day info, an optional news
 * row, favorites and the categories. A global layout listener recomputes the column count, and it
 * is active only between onResume and onPause. Task clicks open a detail screen through an
 * activity-result launcher, and its result either navigates to another day or asks MainActivity to
 * schedule a rating prompt.
 */
package app.planner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.DialogHelper
import app.favorites.DataViewModel
import app.favorites.FavoritesViewModel
import app.moon.MoonDataMapper
import app.moon2.AppSettings
import app.moon2.DateUtils
import app.moon2.IconBinder
import app.moon2.SnackbarHelper
import com.ixnora.of.couple.moony.R
import app.ui.binding.FragmentDayPageBinding
import com.ixnora.of.couple.moony.data.db.Favorite
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.db.Planner
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.ui.MainActivity
import com.ixnora.of.couple.moony.ui.detail.TaskDetailActivity
import com.ixnora.of.couple.moony.ui.element.ElementActivity
import com.ixnora.of.couple.moony.ui.garden.GardenActivity
import com.ixnora.of.couple.moony.ui.sign.SignActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Date

/**
 * Shows one day's planner: a day-info header, an optional news row, a favorites section and every
 * category with its tasks, in a grid whose column count follows screen width when several
 * columns are enabled.
 */
class DayFragment(private val handler: DayHandler?) :
    Fragment(),
    PlannerListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The no-argument constructor leaves handler null. The framework uses this constructor when it
     * re-creates a fragment on its own, because it instantiates fragments without arguments.
     */
    constructor() : this(null)

    private lateinit var binding: FragmentDayPageBinding
    /**
     * Assigned in loadDayInformation during onViewCreated, before any observer is attached.
     * observeCategories and rebuildList both read it, so a lateinit access before that point would
     * throw.
     */
    private lateinit var dayInformation: DayInformation

    /**
     * Stays null until the favorites LiveData first emits. rebuildList treats null as "not loaded
     * yet" and does nothing until this and categories are both set.
     */
    private var favorites: ArrayList<Favorite>? = null
    private var planner: ArrayList<Planner>? = null
    /**
     * Holds the latest list delivered by buildCategories. It is null until the first emission,
     * which can only follow an ignored-tasks emission.
     */
    private var categories: ArrayList<Category>? = null

    private var dayAdapter: PlannerAdapter? = null

    private lateinit var currentDay: Date

    private lateinit var snackbarHelper: SnackbarHelper
    private lateinit var iconBinder: IconBinder
    private lateinit var settings: AppSettings
    private lateinit var dialogHelper: DialogHelper

    private val dataViewModel: DataViewModel by activityViewModel()
    private val favoritesViewModel: FavoritesViewModel by activityViewModel()

    /**
     * Starts at 1 and is recomputed in onViewCreated and on each global layout. The span-size
     * lookup reads this field live, so full-width rows follow the current column count.
     */
    private var spanCount = 1
    /**
     * One reused list. rebuildList clears and refills it, removeNewsItem edits it, and after
     * either change it is handed to the adapter again with setItems.
     */
    private val items = ArrayList<CategoryTaskItem>()

    private var gridLayoutManager: GridLayoutManager? = null
    private var secondLayoutManager: GridLayoutManager? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which is before it is created, as the Activity Result API requires. Every
     * result is routed to onTaskResult.
     */
    private val detailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onTaskResult(result)
        }

    companion object {
        /**
         * Stores the day as epoch milliseconds under "date". onCreateView reads it back through
         * requireArguments, which throws if the fragment has no arguments at all.
         */
        fun create(
            date: Long,
            handler: DayHandler,
        ): DayFragment {
            return DayFragment(
                handler
            ).apply {
                arguments =
                    Bundle().apply {
                        putLong(
                            "date",
                            date
                        )
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_day_page,
            container,
            false
        )

        snackbarHelper =
            SnackbarHelper(
                view = binding.root,
                context = requireContext()
            )

        // Bundle.getLong returns 0 when "date" is absent, which gives the epoch start rather than
        // an error.
        currentDay =
            Date(requireArguments().getLong("date"))

        iconBinder =
            IconBinder(requireContext())

        dialogHelper =
            DialogHelper(requireContext(), null)

        // computeSpanCount reads settings, and onViewCreated calls it. The field is therefore set
        // here, in onCreateView, which always runs first.
        settings =
            AppSettings(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed before setupRecyclerView so that the GridLayoutManager is built with the right
        // column count from the start.
        spanCount = computeSpanCount()

        setupRecyclerView()
        bindClickListeners()
        // Must come before the observers. observeCategories passes dayInformation to
        // buildCategories, and a LiveData can deliver its value as soon as it is observed.
        loadDayInformation()

        observePlanner()
        observeFavorites()
        observeData()
    }

    override fun onResume() {
        super.onResume()

        // The ViewTreeObserver keeps a reference to this fragment while the listener is
        // registered. Pairing the add here with the removal in onPause limits column updates to
        // the time the page is visible.
        addLayoutListener()
    }

    override fun onPause() {
        super.onPause()

        removeLayoutListener()
    }

    override fun onGlobalLayout() {
        // Runs on every layout pass, so the new count is pushed to the layout managers only when
        // it differs. For example, turning a 1080 px wide screen to 1920 px with a 320 px column
        // moves from 3 to 6 columns.
        val previousSpanCount =
            gridLayoutManager?.spanCount

        spanCount = computeSpanCount()

        if (previousSpanCount == null ||
            previousSpanCount != spanCount
        ) {
            gridLayoutManager?.spanCount = spanCount
            secondLayoutManager?.spanCount = spanCount
        }
    }

    private fun addLayoutListener() {
        binding.itemList.viewTreeObserver
            .addOnGlobalLayoutListener(this)
    }

    private fun removeLayoutListener() {
        binding.itemList.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list. Real rows arrive later through setItems from
        // rebuildList once favorites and categories have both loaded.
        dayAdapter =
            PlannerAdapter(
                requireContext(),
                ArrayList<CategoryTaskItem>(),
                this,
                null
            )

        binding.itemList.adapter =
            dayAdapter

        gridLayoutManager =
            GridLayoutManager(
                requireContext(),
                spanCount
            )

        binding.itemList.layoutManager =
            gridLayoutManager

        binding.itemList.isNestedScrollingEnabled =
            false

        // Tells RecyclerView that adapter content changes do not alter the list's own size, so it
        // can skip re-measuring itself on updates.
        binding.itemList.setHasFixedSize(true)

        // Every row except tasks spans the whole width
        gridLayoutManager?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val currentItems =
                        dayAdapter!!.items

                    return when {
                        // A lookup for a position past the adapter's current list returns a single
                        // column instead of indexing out of bounds.
                        position >= currentItems.size ->
                            1

                        // With spanCount 3, the DayInfo, News and Category rows return 3 and each
                        // fill a line, while task rows return 1 so three tasks share a line.
                        currentItems[position].type !=
                                ItemType.Task ->
                            spanCount

                        else ->
                            1
                    }
                }
            }

        try {
            binding.itemList.addOnScrollListener(
                object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView:
                        RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(
                            recyclerView,
                            dx,
                            dy
                        )

                        // Scrolling down (dy > 0) shows the button that jumps back to the top, and
                        // scrolling up hides it. A dy of 0 leaves the button as it is.
                        if (dy > 0) {
                            binding.addButton
                                .visibility =
                                View.VISIBLE
                        } else if (dy < 0) {
                            binding.addButton
                                .visibility =
                                View.GONE
                        }
                    }
                }
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns one column unless several columns are enabled. Otherwise it returns the whole columns that fit
     * across the screen, truncated: a 1080 px screen with a 320 px column gives 3.375, so 3.
     */
    private fun computeSpanCount(): Int {
        return if (settings.isSeveralColumnsEnabled &&
            context != null
        ) {
            val metrics =
                requireContext().resources.displayMetrics

            // getDimension returns pixels as a float, so the division below is done in floating
            // point and toInt then drops the fraction.
            val columnWidth =
                requireContext().resources.getDimension(
                    R.dimen.day_column_width
                )

            (metrics.widthPixels / columnWidth).toInt()
        } else {
            1
        }
    }

    private fun bindClickListeners() {
        binding.addButton.setOnClickListener {
            scrollToTopClicked(it)
        }
    }

    private fun scrollToTopClicked(view: View) {
        scrollToTop()
    }

    private fun observeData() {
        observeIgnoredTasks()
    }

    /**
     * plannerTasks is collected as LiveData bound to the view lifecycle. Its handler only stores
     * the list and never triggers rebuildList.
     */
    private fun observePlanner() {
        favoritesViewModel.plannerTasks
            .asLiveData()
            .observe(
                viewLifecycleOwner
            ) { plannerList ->
                onPlannerChanged(plannerList)
            }
    }

    private fun onPlannerChanged(
        plannerList: List<Planner>,
    ) {
        planner =
            ArrayList(plannerList)
    }

    private fun observeFavorites() {
        favoritesViewModel.favorites
            .observe(
                viewLifecycleOwner
            ) { favoriteList ->
                onFavoritesChanged(favoriteList)
            }
    }

    private fun onFavoritesChanged(
        favoriteList: List<Favorite>,
    ) {
        favorites =
            ArrayList(favoriteList)

        // Favorites affect both the favorites section and, when favorites are shown only once,
        // which tasks the other categories keep, so the whole list is rebuilt.
        rebuildList()
    }

    /**
     * Each emission of the ignored list calls observeCategories, which attaches an observer to a
     * new buildCategories result built from that list.
     */
    private fun observeIgnoredTasks() {
        favoritesViewModel.ignoredTasks
            .asLiveData()
            .observe(
                viewLifecycleOwner
            ) { ignoredTasks ->
                onIgnoredTasksChanged(
                    ignoredTasks
                )
            }
    }

    private fun onIgnoredTasksChanged(
        ignoredTasks: List<Ignored>,
    ) {
        observeCategories(
            ignoredTasks
        )
    }

    private fun loadDayInformation() {
        dayInformation =
            dataViewModel.getDayInformation(
                currentDay
            )
    }

    private fun observeCategories(
        ignoredTasks: List<Ignored>,
    ) {
        // Categories are built from this day's information and the current ignored tasks. Each
        // delivered list replaces the stored one and rebuilds the rows.
        dataViewModel
            .buildCategories(
                dayInformation,
                ignoredTasks
            )
            .observe(
                viewLifecycleOwner
            ) { categoryList ->
                onCategoriesChanged(
                    categoryList
                )
            }
    }

    private fun onCategoriesChanged(
        categoryList: ArrayList<Category>,
    ) {
        categories =
            categoryList

        rebuildList()
    }

    /**
     * Row order is fixed: DayInfo, then optional News, then favorites, then each category. With 2
     * favorites, category A holding 3 tasks and category B holding 1, and favorites shown only
     * once switched off, that gives 10 rows, or 11 with news.
     */
    private fun rebuildList() {
        if (categories == null ||
            favorites == null
        ) {
            return
        }

        items.clear()

        items.add(
            CategoryTaskItem(
                ItemType.DayInfo,
                null, null, dayInformation
            )
        )

        if (shouldShowNews()) {
            items.add(
                CategoryTaskItem(
                    ItemType.News, null, null, null
                )
            )
        }

        val favoritesCategory =
            buildFavoritesCategory()

        // The favorites section, including its header, is left out when no favorite matches a task
        // in any loaded category.
        if (favoritesCategory.tasks
                .isNotEmpty()
        ) {
            items.addAll(
                buildItems(
                    favoritesCategory
                )
            )
        }

        // Every category adds its header row, even when all of its tasks are skipped by the
        // favorites-only-once rule.
        categories?.forEach {
            items.addAll(
                buildItems(it)
            )
        }

        dayAdapter?.setItems(
            items
        )
    }

    /**
     * The news row appears only when the setting is on and the shown day is today. onNewsClick
     * switches the setting off, so later rebuilds leave the row out.
     */
    private fun shouldShowNews(): Boolean {
        return settings.isNewsShown &&
                DateUtils.isToday(
                    currentDay
                )
    }

    private fun clearNewsFlag() {
        settings.isNewsShown =
            false
    }

    /**
     * Each favorite is matched by task id against the categories in order, and the first category
     * holding that task supplies it. A favorite whose task is in no category adds nothing, and a
     * task id listed twice in favorites is added twice. categories!! is non-null here because the
     * only caller, rebuildList, returns early otherwise.
     */
    private fun buildFavoritesCategory(
    ): Category {
        val list =
            ArrayList<Task>()

        val favoriteList =
            favorites

        if (favoriteList != null) {
            for (favorite in favoriteList) {
                for (category in categories!!) {
                    val task =
                        category.tasks.find {
                            it.id ==
                                    favorite.task
                        }

                    if (task != null) {
                        list.add(task)
                        break
                    }
                }
            }
        }

        // With sort by name on, tasks are sorted by header alone. Otherwise they are sorted by
        // weight, with header breaking ties.
        val sortedTasks =
            if (settings
                    .isSortByName
            ) {
                list.sortedBy(
                    Task::header
                )
            } else {
                list.sortedWith(
                    compareBy(
                        Task::weight,
                        Task::header
                    )
                )
            }

        return Category(
            "favorites",
            getString(
                R.string.df4
            )
        ).apply {
            tasks =
                ArrayList(
                    sortedTasks
                )
        }
    }

    /**
     * A result carrying a non-zero "clicked_day" navigates to that day. Data without that extra,
     * or with it set to 0, does nothing. A result with no data only schedules the rating prompt,
     * and only when the host is MainActivity.
     */
    private fun onTaskResult(
        result: ActivityResult?,
    ) {
        val data =
            result?.data

        if (data != null) {
            val day =
                data.getLongExtra(
                    "clicked_day",
                    0L
                )

            if (day != 0L) {
                navigateToDay(
                    Date(day)
                )
            }
        } else if (activity is MainActivity) {
            (activity as MainActivity)
                .scheduleRatingPrompt()
        }
    }

    private fun buildItems(
        category: Category,
    ): ArrayList<CategoryTaskItem> {
        val list =
            ArrayList<CategoryTaskItem>()

        // The category header always comes first, so each category contributes one full-width row
        // followed by its task rows.
        list.add(
            CategoryTaskItem(
                ItemType.Category,
                null, category, null
            )
        )

        category.tasks
            .forEach { task ->
                val item =
                    CategoryTaskItem(
                        ItemType.Task,
                        task, null, null
                    )

                // When favorites are shown only once, tasks already listed under favorites are skipped
                // in ordinary categories, so each task appears once.
                if (
                    settings
                        .isFavoritesOnlyOnce &&
                    !category.isFavorites
                ) {
                    val favoriteIds =
                        favorites?.map {
                            it.task
                        } ?: emptyList()

                    // A task whose id appears in any favorite is dropped here. A favorite task
                    // that a category lists therefore shows only in the favorites section.
                    if (!favoriteIds.contains(
                            task.id
                        )
                    ) {
                        list.add(item)
                    }
                } else {
                    list.add(item)
                }
            }

        return list
    }

    private fun navigateToDay(
        date: Date,
    ) {
        // The chosen day travels to the nav_day destination as epoch milliseconds under
        // "chosenDate".
        val bundle =
            bundleOf(
                "chosenDate" to
                        date.time
            )

        findNavController().navigate(
            R.id.nav_day,
            bundle
        )
    }

    private fun removeNewsItem() {
        // Only the first News row is removed. rebuildList adds at most one, so this removes it
        // entirely.
        val existingNews =
            items.firstOrNull {
                it.type ==
                        ItemType.News
            }

        existingNews?.let {
            items.remove(it)
        }

        dayAdapter?.setItems(items)

        // Jumps to the top after the row is removed, so the list opens on the day header again.
        scrollToTop()
    }

    private fun scrollToTop() {
        binding.itemList
            .scrollToPosition(0)
    }

    override fun onTaskClick(
        task: Task,
    ) {
        // The extras identify the task, the calling view, the task weight as a string and this day
        // in milliseconds. The detail screen's answer returns through detailLauncher to
        // onTaskResult.
        val intent =
            Intent(
                activity,
                TaskDetailActivity::class.java
            )

        intent.putExtra(
            "task_id",
            task.id
        )

        intent.putExtra(
            "view_id",
            "Day"
        )

        intent.putExtra(
            "weight",
            task.weight.toString()
        )

        intent.putExtra(
            "day",
            currentDay.time
        )

        detailLauncher.launch(
            intent
        )
    }

    override fun onInfoClick(
        type: InfoSection,
        dayInformation: DayInformation,
    ) {
        when (type) {
            InfoSection.Moon -> {
                // The title is looked up by resource name from the raw phase value. The body text
                // uses the code that MoonDataMapper derives from that same phase.
                val titleId =
                    iconBinder
                        .getStringId(
                            "phase_long_" +
                                    dayInformation
                                        .phase
                        )

                val textId =
                    iconBinder
                        .getStringId(
                            "df_phase_" +
                                    MoonDataMapper.Companion(null)
                                        .phaseCode(
                                            dayInformation
                                                .phase
                                        )
                        )

                dialogHelper
                    .showMessageDialog(
                        getString(titleId),
                        getString(textId)
                    )
            }

            // Sign, element and garden details open as plain activities. Unlike the task detail
            // screen, no result is expected back from them.
            InfoSection.Sign -> {
                val intent =
                    Intent(
                        requireContext(),
                        SignActivity::class.java
                    )

                intent.putExtra(
                    "sign_id",
                    dayInformation.sign.id
                )

                startActivity(
                    intent
                )
            }

            InfoSection.Element -> {
                val intent =
                    Intent(
                        requireContext(),
                        ElementActivity::class.java
                    )

                intent.putExtra(
                    "element",
                    dayInformation
                        .sign.element
                )

                startActivity(
                    intent
                )
            }

            InfoSection.Garden -> {
                val intent =
                    Intent(
                        requireContext(),
                        GardenActivity::class.java
                    )

                intent.putExtra(
                    "garden",
                    dayInformation
                        .sign.garden
                )

                startActivity(
                    intent
                )
            }
        }
    }

    override fun onNewsClick() {
        removeNewsItem()

        // Clearing the flag after removing the row keeps the next rebuildList, triggered by new
        // favorites or categories, from adding the news row back.
        clearNewsFlag()
    }
}
