/*
 * Shows a swipeable strip of day pages around a chosen date, with menu actions that open the
 * month, print and settings screens. On view creation the start date is read from the fragment
 * arguments, a list of DayInformation entries is built from the shared DataViewModel and handed to
 * DayPagerAdapter, and the pager is placed on that date. Swiping updates currentDay, which is the
 * date sent to the month screen; a day picked there comes back through monthLauncher and rebuilds
 * the pager around it. Returning from settings reapplies the tab preference and refreshes widgets.
 */
package com.ixnora.of.couple.moony.ui.day

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.favorites.DataViewModel
import app.moon2.AppSettings
import app.moon2.DateUtils
import app.moon2.IconBinder
import app.moon2.Logger
import app.moon2.ShareIntentFactory
import app.moon2.WidgetUpdater
import app.planner.DayHandler
import app.planner.DayPagerAdapter
import app.planner.HighlightStyle
import com.ixnora.of.couple.moony.R
import app.ui.binding.FragmentDayBinding
import app.dialogs.DialogHelper
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.ui.MainActivity
import com.ixnora.of.couple.moony.ui.month.MonthActivity
import com.ixnora.of.couple.moony.ui.print.PrintActivity
import com.ixnora.of.couple.moony.ui.settings.SettingsActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar
import java.util.Date

/**
 * Passes itself to DayPagerAdapter as the DayHandler for the pages it creates.
 */
class DayFragment : Fragment(), DayHandler {

    private lateinit var binding: FragmentDayBinding
    /**
     * Date the pager is built around (index 2); after a swipe it follows the selected page.
     */
    private lateinit var currentDay: Date
    private val dataViewModel: DataViewModel by activityViewModel()
    private lateinit var iconBinder: IconBinder
    private lateinit var shareIntentFactory: ShareIntentFactory
    private lateinit var preferenceUtils: AppSettings
    private lateinit var dialogHelper: DialogHelper
    private lateinit var updater: WidgetUpdater
    private var adapter : DayPagerAdapter? = null
    /**
     * Kept from the last onCreateMenu call so the calendar icon can be changed later; null until
     * the menu has been created.
     */
    private var menu: Menu? = null

    /**
     * List index equals pager position, which onPageSelected relies on.
     */
    private var days = ArrayList<DayInformation>()
    /**
     * Declared as a field initializer so it is registered before the fragment starts, as the
     * Activity Result API requires.
     */
    private val monthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing intent or extra yields 0, which the check below treats as no selection
                // and leaves the pager as it was.
                val clickedDayEpoch = result.data?.getLongExtra("month_clicked_day", 0L) ?: 0L
                if (clickedDayEpoch > 0L) {
                    currentDay = Date(clickedDayEpoch)
                    initViewPager()
                }
            }
        }

    /**
     * Runs for any result code, so backing out of settings also reapplies the tab preference and
     * refreshes widgets.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            updateTabVisibility()
            updateWidgets()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_day, container, false)
        iconBinder = IconBinder(requireContext())
        shareIntentFactory = ShareIntentFactory(requireContext())
        dialogHelper = DialogHelper(requireContext(), null)
        preferenceUtils = AppSettings(requireContext())
        updater = WidgetUpdater(requireContext())

        setupMenuProvider()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Forces the menu to be rebuilt, which also refreshes the stored menu reference used by
        // resetAddIconAfterDelay.
        activity?.invalidateOptionsMenu()
        resetAdRetryCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readChosenDate must run before initViewPager because loadDayInformations reads
        // currentDay.
        setupPageListener()
        readChosenDate()
        initViewPager()
    }

    private fun readChosenDate() {
        // requireArguments throws when the fragment has no arguments; a bundle without this key
        // gives 0, which means today.
        val ms = requireArguments().getLong("chosenDate")

        currentDay = if (ms == 0L) Date() else Date(ms)
    }

    private fun initViewPager() {
        Logger.companion.logMessage("bla initViewPager()")
        loadDayInformations()

        // Stops before requireContext, which would throw if a month result or updateDayFragment
        // arrives while the fragment is not attached.
        if (!isAdded) return

        val context = requireContext()

        adapter =
            DayPagerAdapter(childFragmentManager, context, days, this)
        binding.pager.adapter = adapter
        // Creates one tab per page; the loop below then swaps in the adapter's custom tab views,
        // so it must come after this call.
        binding.tabLayout.setupWithViewPager(binding.pager)

        days.indices.forEach { i ->
            binding.tabLayout.getTabAt(i)?.customView = adapter?.createTabView(i)
        }

        // Index 2 is currentDay, because the list starts two days earlier; false skips the scroll
        // animation.
        binding.pager.setCurrentItem(2, false)
        updateTabVisibility()
    }

    private fun setupMenuProvider() {
        // Tied to viewLifecycleOwner at RESUMED, so the items show only while the fragment is
        // resumed and the provider is dropped with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                inflateMenu(menu, menuInflater)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return handleMenuItem(menuItem)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.menu_day, menu)

        // Printing is offered only from API 24; handleMenuItem checks the version again before
        // opening it.
        if (!isNougatOrLater()) {
            menu.findItem(R.id.action_print).isVisible = false
        }
    }

    private fun isNougatOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_print -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) openPrint()
                true
            }
            R.id.action_mail -> {
                openSettings()
                true
            }
            R.id.action_calendar -> {
                openMonth()
                true
            }
            else -> false
        }
    }

    private fun openMonth() : Unit {
        val intent = Intent(requireContext(), MonthActivity::class.java).apply {
            // Sends the day as epoch milliseconds; any answer arrives in monthLauncher's callback.
            putExtra("extra_current_day", currentDay.time)
        }
        monthLauncher.launch(intent)
    }

    private fun openPrint() : Unit {
        startActivity(Intent(requireContext(), PrintActivity::class.java))
    }

    private fun openSettings(highlight: HighlightStyle = HighlightStyle.None) : Unit {
        val intent = Intent(requireContext(), SettingsActivity::class.java).apply {
            // Sent as the enum constant's name, e.g. "None" for the default.
            putExtra("highlight", highlight.name)
        }
        settingsLauncher.launch(intent)
    }

    private fun setupPageListener() {
        // Clears earlier listeners so only this one reacts when onViewCreated runs again for a
        // recreated view.
        binding.pager.clearOnPageChangeListeners()
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // True once the pager entered the settling phase after the latest drag; reset when a
            // new drag starts.
            private var settling: Boolean = false

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    settling = false
                }
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    settling = true
                }
                // Idle with no settling phase since the last drag start triggers the icon swap;
                // the method then limits it to the first and last page.
                if (state == ViewPager.SCROLL_STATE_IDLE && !settling) {
                    resetAddIconAfterDelay()
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentDay on the visible page so openMonth sends that day.
                currentDay = days[position].day

                showAdIfNeeded()
            }
        })
    }

    // Briefly swaps the calendar icon when a drag ends on the first or last page.
    private fun resetAddIconAfterDelay() {
        val currentPage = binding.pager.currentItem

        // With 17 days, only positions 0 and 16 pass this check.
        if (currentPage != 0 && currentPage != (days.size - 1)) return

        val addIcon = R.drawable.vector_paper_clip_add
        val doneIcon = R.drawable.vector_paper_clip_done
        val calendarItem = menu?.findItem(R.id.action_calendar)

        calendarItem?.setIcon(doneIcon)
        // The restore runs on the main thread 500 ms later on the captured calendarItem, so a menu
        // rebuilt in between is not touched.
        Handler(Looper.getMainLooper()).postDelayed({
            calendarItem?.setIcon(addIcon)
        }, 500)
    }

    private fun resetAdRetryCount() {
        // Ad calls happen only when hosted by MainActivity; in any other activity these do
        // nothing.
        if (activity is MainActivity) (activity as MainActivity).resetAdRetryCount()
    }

    private fun showAdIfNeeded() {
        if (activity is MainActivity) (activity as MainActivity).showAdIfNeeded()
    }

    private fun updateTabVisibility() {
        // GONE rather than INVISIBLE, so the hidden tab bar frees its space.
        val vis = if (preferenceUtils.isDayTabsEnabled) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = vis
    }

    // Seventeen days, starting two days before the current one.
    private fun loadDayInformations() {
        // A fresh list each time, so entries from an earlier build are dropped rather than
        // appended to.
        days = ArrayList()

        val calendar = DateUtils.startOfDayCalendar(currentDay)
        // Example: currentDay on the 10th starts here at the 7th; the first add gives the 8th and
        // the loop ends on the 24th, putting the 10th at index 2.
        calendar.add(Calendar.DAY_OF_MONTH, -3)

        for (pos in 0..16) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val newDate = calendar.time
            val info = dataViewModel.getDayInformation(newDate)
            days.add(info)
        }
    }

    fun updateDayFragment() {
        // Returns when called before readChosenDate has set currentDay.
        if (!this::currentDay.isInitialized) return

        Logger.companion.logMessage("DayFragment updateDayFragment()")
        // Always jumps back to today, discarding the page the user was on.
        currentDay = Date()
        initViewPager()
    }

    private fun updateWidgets() {
        updater.updateAllWidgets()
    }

    companion object
}
