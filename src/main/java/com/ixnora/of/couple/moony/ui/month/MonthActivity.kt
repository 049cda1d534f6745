/*
 * Shows a swipeable pager of 36 months around today and returns a chosen day to the caller as an
 * activity result. onCreate sets up the menu, the up button, the optional starting day from the
 * intent and then the pager, in that order, because the pager's first page depends on currentDay.
 * A tap on a day finishes the activity at once with that day. A long press opens a bottom sheet
 * that can also return a day or, when dismissed, restore the cell's background. Menu items are
 * handled through a MenuProvider that routes to handleMenuItem.
 */
package com.ixnora.of.couple.moony.ui.month

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import app.calendar.CalendarListener
import app.calendar.MonthPagerAdapter
import com.ixnora.of.couple.moony.data.model.DayInformation
import app.ui.binding.ActivityMonthBinding
import app.dialogs.DatePickerListener
import app.dialogs.DayInfoBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ixnora.of.couple.moony.R
import app.moon2.DateUtils
import app.moon2.LocaleUtils
import app.favorites.DataViewModel
import java.util.Calendar
import java.util.Date

class MonthActivity : AppCompatActivity(), CalendarListener {

    private lateinit var binding: ActivityMonthBinding
    /**
     * Day passed in by the caller; stays null when the extra is missing or not positive, which
     * makes the pager open on the current month.
     */
    private var currentDay: Date? = null
    private val viewModel: DataViewModel by viewModel()

    fun getHostActivity(): Activity {
        return this
    }

    private fun inflateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.months, menu)
    }

    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_month -> {
                scrollToCurrentMonth()
                return true
            }
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return false
        }
    }

    /**
     * Searches the adapter's months for the one containing today and jumps to it; with the list
     * from buildMonthList that is position 12.
     */
    private fun scrollToCurrentMonth() {
        val today = Date()
        val adapter = binding.viewPager.adapter as MonthPagerAdapter
        var index = -1
        adapter.months.forEachIndexed { position, date ->
            // Keep the first matching month
            if (index == -1 && DateUtils.instance.isSameMonth(date, today)) {
                index = position
                return@forEachIndexed
            }
        }
        binding.viewPager.currentItem = index
    }

    /**
     * Opens on position 12, which is the current month in buildMonthList's layout, when no day was
     * passed or that day falls in this month; otherwise picks the first month containing
     * currentDay.
     */
    private fun scrollToSelectedDay(months: List<Date>) {
        if (currentDay == null || DateUtils.instance.isSameMonth(currentDay!!, Date())) {
            binding.viewPager.currentItem = 12
        } else {
            var index = -1
            months.forEachIndexed { position, date ->
                // Keep the first matching month
                if (index == -1 && DateUtils.instance.isSameMonth(currentDay!!, date)) {
                    index = position
                    return@forEachIndexed
                }
            }
            binding.viewPager.currentItem = index
        }
    }

    private fun setupMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                inflateMenu(menu, menuInflater)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return handleMenuItem(item)
            }
        })
    }

    private fun initBackButton() {
        actionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts 13 months back and adds one month before each of 36 inserts, so entry 0 is 12 months
     * ago, entry 12 is this month and entry 35 is 23 months ahead. Each Date keeps the time of day
     * from startOfTodayCalendar.
     */
    private fun buildMonthList(): List<Date> {
        val months = mutableListOf<Date>()
        val calendar = DateUtils.startOfTodayCalendar()
        calendar.add(Calendar.MONTH, -13)

        for (i in 0 until 36) {
            calendar.add(Calendar.MONTH, 1)
            months.add(calendar.time)
        }

        return months
    }

    /**
     * Hands the day to the caller as epoch milliseconds under "month_clicked_day" with RESULT_OK,
     * then closes this screen.
     */
    private fun returnSelectedDay(day: Date) {
        val returnIntent = Intent().apply {
            putExtra("month_clicked_day", day.time)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onDayClick(day: Date) {
        returnSelectedDay(day)
    }

    /**
     * Builds a rounded rectangle with a 5px stroke in the accent color and no fill color set; used
     * to mark today's cell again after the bottom sheet closes.
     */
    private fun createSelectedBackground(activity: Activity): Drawable {

        fun GradientDrawable.applySquareBackground() {
            val cornerRadius = 5f

            val strokeColor = ContextCompat.getColor(activity, R.color.colorAccent)


            this.cornerRadius = cornerRadius
            this.setStroke(5, strokeColor)
        }

        return GradientDrawable().apply {
            applySquareBackground()
        }

    }

    /**
     * Gives the pressed cell the long-press background while the sheet is open; if view is null,
     * only the sheet is shown.
     */
    override fun onDayLongClick(view: View?, dayInformation: DayInformation) {
        val activity = getHostActivity() ?: return

        view?.background = ContextCompat.getDrawable(activity, R.drawable.baseDayBackgroundLong)

        val modalBottomSheet = DayInfoBottomSheet(dayInformation, object : DatePickerListener {
            override fun onDateSelected(day: Date) {
                returnSelectedDay(day)
            }

            // Restores the cell's normal look: today's cell gets the stroked outline, and any
            // other day gets the base background.
            override fun onDismiss() {
                val activity = getHostActivity() ?: return

                if (DateUtils.isToday(dayInformation.day)) {
                    val background = createSelectedBackground(activity)
                    view?.background = background
                } else {
                    view?.background =
                        ContextCompat.getDrawable(activity, R.drawable.baseDayBackground)
                }
            }
        })
        modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
    }


    private fun readCurrentDayExtra() {
        // A value of 0 (the default when the extra is absent) or any negative value leaves
        // currentDay null.
        val currentDayValue = intent.getLongExtra("extra_current_day", 0)
        if (currentDayValue > 0) {
            currentDay = Date(currentDayValue)
        }
    }

    /**
     * The adapter must be attached before the tabs are linked and before scrollToSelectedDay sets
     * currentItem, because both take their pages from it.
     */
    private fun setupPager() {
        val months: List<Date> = buildMonthList()
        val adapter = MonthPagerAdapter(this, viewModel, months, this, this)
        binding.viewPager.adapter = adapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        scrollToSelectedDay(months)
    }

    /**
     * Rebuilds the base context with the locale from LocaleUtils, so resources loaded by this
     * activity resolve in that locale.
     */
    public override fun attachBaseContext(base: Context) {
        // Apply custom locale
        val locale = LocaleUtils(null, null, 3, null).getLocale()
        val config = base.resources.configuration
        config.setLocale(locale)


        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupMenuProvider()
        initBackButton()
        readCurrentDayExtra()
        setupPager()

    }
}
