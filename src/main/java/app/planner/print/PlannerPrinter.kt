/*
 * Builds printable HTML pages with j2html, loads them into an off-screen WebView and hands each
 * finished page to the Android print service. setOptions must be called first, because it stores
 * the PrintRequest, installs the WebViewClient that prints on page load, and starts loading data
 * for the chosen mode. In day view, ignored tasks are read first, then day tasks are observed,
 * then favorites; each favorites emission re-renders the page. In planner view, two observers fill
 * planners and ignoredTasks, and once both are present the next two months of planner days are
 * computed and rendered. Every render posts a WebView load to the main looper, and every finished
 * load starts a new print job.
 */
package app.planner.print

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.asLiveData
import app.favorites.DataViewModel
import app.favorites.FavoritesViewModel
import app.moon2.AppSettings
import app.moon2.DateUtils
import app.moon2.IconBinder
import app.moon2.TaskFilter
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.db.Favorite
import com.ixnora.of.couple.moony.data.db.Planner
import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.data.model.enums.Weight
import com.ixnora.of.couple.moony.ui.print.PrintActivity
import j2html.TagCreator.body
import j2html.TagCreator.div
import j2html.TagCreator.each
import j2html.TagCreator.h3
import j2html.TagCreator.head
import j2html.TagCreator.html
import j2html.TagCreator.img
import j2html.TagCreator.span
import j2html.TagCreator.table
import j2html.TagCreator.tbody
import j2html.TagCreator.td
import j2html.TagCreator.tr
import j2html.tags.ContainerTag
import j2html.tags.DomContent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.Executors
import print.FavoriteFilter
import print.PrintRequest
import print.PrintType

class PlannerPrinter(private val context: Context, private val dataViewModel: DataViewModel, private val settingsViewModel: FavoritesViewModel, private val activity: PrintActivity) {
    /**
     * Set only by setOptions and read by every builder, so building a page before setOptions
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var options: PrintRequest
    private var favorites: List<Favorite> = ArrayList()
    /**
     * Filled by the day-tasks observer, and its keys are matched to the requested dates by
     * buildDaySection.
     */
    private var dayTasks: Map<DayInformation, ArrayList<Category>> = emptyMap()
    /**
     * Iteration follows ascending Date keys, so planner days render in chronological order.
     */
    private var plannerDays: SortedMap<Date, ArrayList<Task>> = sortedMapOf()
    /**
     * Stays null until the first emission, and updatePlannerDays treats null as "not loaded yet".
     */
    private var planners: List<Planner>? = null
    private var ignoredTasks: List<Ignored>? = null
    /**
     * Inflated from a layout but never attached to a window here; it exists only to render HTML
     * for printing.
     */
    private var webView: WebView = View.inflate(context, R.layout._print, null).findViewById<View>(R.id.webViewPrint) as WebView
    /**
     * FULL date style in the default locale, used both for day-view titles and for planner day
     * headers.
     */
    private var dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())
    private var iconBinder: IconBinder = IconBinder(context)
    private var settings: AppSettings = AppSettings(context)
    /**
     * The 12/24-hour choice is read once at construction, so a later change to the setting does
     * not affect this instance.
     */
    private var signSwitchFormat: SimpleDateFormat = DateUtils.timeFormat(settings.is24HourMode)

    /**
     * Each emission replaces favorites and re-renders the whole day page, and onPageFinished then
     * prints that page again.
     */
    private fun observeFavorites() {
        settingsViewModel.favorites.observe(activity) { result ->
            favorites = result
            refreshDayView()
        }
    }

    /**
     * The two flows fill separate fields, and updatePlannerDays does nothing until both have
     * delivered, so their arrival order does not matter.
     */
    private fun observePlanner() {
        settingsViewModel.plannerTasks.asLiveData().observe(activity) { plans ->
            planners = plans
            updatePlannerDays()
        }
        settingsViewModel.ignoredTasks.asLiveData().observe(activity) { ignored ->
            ignoredTasks = ignored
            updatePlannerDays()
        }
    }

    /**
     * The range runs from now to the same time two months later. Calendar clamps overflowing days,
     * so the 31st of a month lands on the last day of a shorter target month.
     */
    private fun updatePlannerDays() {
        if(ignoredTasks ==null || planners == null) return
        val startDate = Date()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 2)
        val endDate = calendar.time
        val plannerIds = planners!!.map { it.id }
        plannerDays = dataViewModel.getPlannerDays(plannerIds , ignoredTasks!!, startDate, endDate,)
        refreshPlannerView()
    }

    /**
     * Returns false for null or blank checkedDays before it delegates the day match to
     * DateUtils.containsDay.
     */
    private fun isPlannedOn(date: Date, planner: Planner): Boolean {
         val checkedDays = planner.checkedDays
        if(checkedDays.isNullOrBlank()) return false
         return DateUtils.containsDay(planner.checkedDays,date)
    }
    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView handle navigations itself.
     * Because onPageFinished prints unconditionally, every load started by a refresh produces a
     * print job.
     */
    private fun bindWebViewClient() {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                printWebView(view)
            }
        }


    }


    private fun loadDayView() {
        loadDayTasks()
    }

    private fun loadPlannerView() {
        observePlanner()
    }
    /**
     * Returns silently when the print service is unavailable. The job name is print_header filled
     * with today's short date, and the media size is A4. Printing happens only when the context is
     * an Activity that is not finishing, so an application context prints nothing.
     */
    private fun printWebView(webView: WebView) {
        val printManager =
            context.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val currentDate = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
        val jobName =
            context.getString(R.string.print_header, currentDate)
        val printAdapter =
            webView.createPrintDocumentAdapter(jobName)
        val builder = PrintAttributes.Builder()
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        if (context is Activity && !context.isFinishing) {
            printManager.print(jobName, printAdapter, builder.build())
        }
    }

    /**
     * Returns the first row whose slot for this weight is still empty, or null when every row
     * already has that slot filled, which tells the caller to start a new row.
     */
    private fun findWeightRow(rows: ArrayList<WeightRow>, weight: Weight) : WeightRow? {
        for(row in rows) {
            val isEntryEmpty = when (weight) {
                Weight.Best -> row.best.isNullOrEmpty()
                Weight.Good -> row.good.isNullOrEmpty()
                Weight.Bad -> row.bad.isNullOrEmpty()
                Weight.Worst -> row.worst.isNullOrEmpty()
            }

            if(isEntryEmpty) {
                return row
            }
        }
        return null
    }

    /**
     * Maps the request's filter to visible weight columns. For example, OnlyGood shows the Best
     * and Good columns, and OnlyVeryGood shows Best alone.
     */
    private fun isWeightVisible(weight: Weight): Boolean {
        return when (options.weightFilter) {
            TaskFilter.All -> true
            TaskFilter.OnlyVeryGoodVeryBad ->
                weight == Weight.Worst || weight == Weight.Best

            TaskFilter.OnlyGood ->
                weight == Weight.Good || weight == Weight.Best

            TaskFilter.OnlyVeryGood ->
                weight == Weight.Best
        }
    }

    private fun newWeightEntry(weight: Weight, taskHeaderText: String): WeightRow = when (weight) {
        Weight.Best -> WeightRow(best = taskHeaderText)
        Weight.Good -> WeightRow(good = taskHeaderText)
        Weight.Bad -> WeightRow(bad = taskHeaderText)
        Weight.Worst -> WeightRow(worst = taskHeaderText)
    }

    private fun addWeightText(row: WeightRow, weight: Weight, taskHeaderText: String) {
        when (weight) {
            Weight.Best -> row.best = taskHeaderText
            Weight.Good -> row.good = taskHeaderText
            Weight.Bad -> row.bad = taskHeaderText
            Weight.Worst -> row.worst = taskHeaderText
        }
    }

    /**
     * Packs tasks so each weight column fills from the top independently. Tasks Best A, Best B,
     * Bad C give: A starts row 1 (best); B finds row 1's best slot taken and starts row 2; C finds
     * row 1's bad slot empty and fills it. The result is row 1 {best A, bad C} and row 2 {best B}.
     */
    private fun collectWeightRows(category: Category): ArrayList<WeightRow> {
        val result = ArrayList<WeightRow>()

        category.tasks.forEach { task ->
            val weight = task.weight
            val taskHeaderText = task.header
            val currentRow = findWeightRow(result, weight)

            if (currentRow != null) {
                addWeightText(currentRow, weight, taskHeaderText)
            } else {
                val newEntry = newWeightEntry(weight, taskHeaderText)
                result.add(newEntry)
            }
        }

        return result
    }

    /**
     * Rows still hold text for weights that isWeightVisible hides, so a row whose only entries are
     * in hidden columns renders as a blank line.
     */
    private fun buildCategoryTable(category: Category): DomContent {
        val rows = collectWeightRows(category)
        val categoryTitle = category.name
        // The icon is an asset named after the category id, so the favorites category looks for
        // favorites.png.
        val categoryIcon = "file:///android_asset/${category.id}.png"

        val headerElement =
            div(
                span(categoryTitle)
                    .withStyle("display:inline-block;margin:0px auto;font-weight:bold;")
            )
            .condWith(
                options.showIcons,
                img()
                    .withSrc(categoryIcon)
                    .withStyle("height:15px;width:15px;margin-left:10px;")
            )
            .withStyle("text-align:center;margin-bottom:10px;margin-top:20px;")

        // The header and body use the same isWeightVisible checks, which keeps the column counts
        // aligned.
        val tableHeader = tr()
            .condWith(isWeightVisible(Weight.Best), td(resolveString(R.string.best)).withStyle("font-weight:bold;"))
            .condWith(isWeightVisible(Weight.Good), td(resolveString(R.string.good)).withStyle("font-weight:bold;"))
            .condWith(isWeightVisible(Weight.Bad), td(resolveString(R.string.bad)).withStyle("font-weight:bold;"))
            .condWith(isWeightVisible(Weight.Worst), td(resolveString(R.string.worst)).withStyle("font-weight:bold;"))

        val tableBody =
            each(rows) { row ->
                div(
                    tr()
                        .condWith(
                            isWeightVisible(Weight.Best),
                            td(row.best).withStyle("text-overflow:ellipsis;overflow:hidden;white-space:nowrap;")
                        )
                        .condWith(
                            isWeightVisible(Weight.Good),
                            td(row.good).withStyle("text-overflow:ellipsis;overflow:hidden;white-space:nowrap;")
                        )
                        .condWith(
                            isWeightVisible(Weight.Bad),
                            td(row.bad).withStyle("text-overflow:ellipsis;overflow:hidden;white-space:nowrap;")
                        )
                        .condWith(
                            isWeightVisible(Weight.Worst),
                            td(row.worst).withStyle("text-overflow:ellipsis;overflow:hidden;white-space:nowrap;")
                        )
                )
            }

        return div(
                headerElement,
                table(tableHeader, tableBody)
                    .withStyle("width:100%;table-layout:fixed;font-size:12px;")
            )
    }

    private fun buildDateTitle(date: Date): ContainerTag {
        return h3(dateFormat.format(date)).withStyle("text-align:center;;font-weight:bold;")
    }

    /**
     * Builds a four-row table of sign, moon phase, garden and element, with an optional sign icon
     * to its right. All titles resolve through iconBinder ids, and the phase key is "phase_"
     * followed by the day's phase.
     */
    private fun buildSignHeader(day: DayInformation): ContainerTag {
    val sign = day.sign
        val signTitle = resolveString(iconBinder.getStringId(sign.id))
        val phaseTitle = resolveString(iconBinder.getStringId("phase_${day.phase}"))
        val elementTitle = resolveString(iconBinder.getStringId(sign.element))
        val gardenTitle = resolveString(iconBinder.getStringId(sign.garden))
        val directionTitle = if (sign.direction == DirectionEnum.Ascending) {
            resolveString(R.string.DHA_DayNotificationAspectsAscending)
        } else {
            resolveString(R.string.descending)
        }

        var signText = "$signTitle, $directionTitle"

        // With a sign switch, the sign cell reads "<sign>, <direction> (<next-sign label> <switch
        // time> <degree label>)", and the degree label's leading space is trimmed away there.
        if (day.signSwitch != null) {
            val degreeText = " " + resolveString(R.string.DHA_Degree)

            val switchTime = signSwitchFormat.format(day.signSwitch)
            val nextSignText =
                resolveString(R.string.DHA_NextSign) + " $switchTime"

            signText += " (${nextSignText} ${degreeText.trim()})"
        }
        // The icon file name is the settings prefix followed by the sign id, taken from the svg
        // asset folder.
        val signIconUrl = "file:///android_asset/svg/${settings.getSignPrefix(true)}${sign.id}.svg"

        val headerStack =
            div(
                div(
                    table(
                        tbody(
                            tr(
                                td(resolveString(R.string.DHA_SIgn)),
                                td(signText)
                            ),
                            tr(
                                td(resolveString(R.string.DHA_PhaseOfTheMoon)),
                                td(phaseTitle)
                            ),
                            tr(
                                td(resolveString(R.string.DHA_Garden)),
                                td(gardenTitle)
                            ),
                            tr(
                                td(resolveString(R.string.DHA_Element)),
                                td(elementTitle)
                            )
                        )
                    )
                )
                    .withStyle("font-size:12px;")
            )
            .withStyle("display: flex;align-items: center;")

        return headerStack
            .condWith(
                options.showIcons,
                div(
                        img()
                            .withSrc(signIconUrl)
                            .withStyle("height:50px;width:50px;float:left")
                    )
                    .withStyle("margin-left: 20px")
            )

    }

    private fun resolveString(stringId: Int) : String {
        return context.getString(stringId)
    }

    /**
     * Favorites are taken in their stored order, and a favorite whose task id is absent from this
     * day's categories is skipped. The break ends only the inner loop, so when several categories
     * hold the id, the task from the last such category is kept. A synthetic "favorites" category
     * is added only when at least one task matched.
     */
    private fun addFavoriteCategory(categories: ArrayList<Category>, dayCategories: ArrayList<Category>) {
        val favoriteTasks = ArrayList<Task>()

        favorites.forEach { fav ->
            var found: Task? = null
            for (category in dayCategories) {
                for (task in category.tasks) {
                    if (task.id == fav.task) {
                        found = task
                        break
                    }
                }
            }
            if (found != null) {
                favoriteTasks.add(found)
            }
        }

        if (favoriteTasks.isNotEmpty()) {
            val favoritesCategory = Category(
                id = "favorites",
                name = context.getString(R.string.df4)
            )
            favoritesCategory.tasks = favoriteTasks
            categories.add(favoritesCategory)
        }
    }


    /**
     * Requires day to be a key of dayTasks. Favorites always come first. The full category list is
     * added only for FavoriteFilter.ALL, so any other filter prints favorites alone, or the empty-day
     * message.
     */
    private fun buildDayTasks(day: DayInformation): ContainerTag {
        val dayCategories = dayTasks[day]!!
        val filteredCategories = ArrayList<Category>()
        if(favorites.isNotEmpty()) {
                addFavoriteCategory(filteredCategories, dayCategories)
            }
        if(options.listFilter == FavoriteFilter.ALL) {
            filteredCategories.addAll(dayCategories)
        }
        // Reached when no favorite matched and the filter excluded the full list, or when the day
        // simply has no categories.
        if(filteredCategories.isEmpty()) return div(context.getString(R.string.task_expecing)).withStyle("font-size:12px;;margin-top:10px")
        val tasksColumnStack =
            div(

                each(filteredCategories) { buildCategoryTable(it) }
            )
            .withStyle("float: none; clear: both;")

        return tasksColumnStack
    }


    private fun buildDaySection(date: Date): ContainerTag  {
        // Takes the first dayTasks key on the same calendar day as date. The !! throws when a
        // requested date has no loaded day information.
        val dayInformation = dayTasks.keys.find { DateUtils.isSameDay(it.day, date) }!!

        val daySection =
            div(
                buildDateTitle(date),
                buildSignHeader(dayInformation),
                buildDayTasks(dayInformation)
            )
        // With pageBreak, every section gets a page break before it, the first one included.
        return  if(options.pageBreak) daySection.withStyle("page-break-before: always;") else daySection
    }

    /**
     * Fetches day information directly for each planner date and flattens it into a single summary
     * line, instead of the table used in day view.
     */
    private fun buildDayHeader(date: Date): ContainerTag {
        val dayInfo = dataViewModel.getDayInformation(date)

        val signTitle = resolveString(iconBinder.getStringId(dayInfo.sign.id))
        val phaseTitle = resolveString(iconBinder.getStringId("phase_${dayInfo.phase}"))
        val elementTitle = resolveString(iconBinder.getStringId(dayInfo.sign.element))
        val gardenTitle = resolveString(iconBinder.getStringId(dayInfo.sign.garden))
        val directionTitle = if (dayInfo.sign.direction == DirectionEnum.Ascending) {
            resolveString(R.string.DHA_DayNotificationAspectsAscending)
        } else {
            resolveString(R.string.descending)
        }

        val summary =
            "$signTitle, $phaseTitle, $elementTitle, $gardenTitle, $directionTitle"

        val dateLabel = dateFormat.format(date)

        return  div(
                h3(dateLabel),
                span("($summary)")
            )
    }

    /**
     * The load is posted to the main looper because WebView must be used on the main thread, while
     * this method is called from observer callbacks.
     */
    private fun refreshDayView() {
        Handler(Looper.getMainLooper()).post {
            webView.loadDataWithBaseURL(
                null,
                renderDayPage(),
                "text/HTML",
                "UTF-8",
                null
            )
        }
    }
    /**
     * Produces one section per entry of options.days, in the order given.
     */
    private fun buildDayList(): DomContent {
        val dates = options.days
        return body(
            each(
            dates
        ) { buildDaySection(it) })
    }
    private fun renderPlannerPage(): String {
        val page =
            html(
                head(),
                buildPlannerContent()
            )

        return page.render()
    }

    /**
     * Tasks whose planner is checked on this date are hidden (the lambda yields null) unless
     * showCheckedTasks is set; otherwise they are shown struck through. Each task id must match a
     * planner id, or the !! lookup throws.
     */
    private fun buildPlannerTasks(entry : Map.Entry<Date, ArrayList<Task>>) : DomContent {

        val date = entry.key
        val tasks = entry.value

        val showCheckedTasks = options.showCheckedTasks

        val taskRows =  each(tasks) { task ->

            val plannedTask =planners!!.find {it.id == task.id}!!

            val plannedForToday = isPlannedOn(date, plannedTask)
            if(plannedForToday && !showCheckedTasks) {
                null
            } else {
                buildTaskRow(task, plannedForToday)
            }
        }

        return taskRows


    }

    private fun buildTaskRow(task: Task, plannedForToday: Boolean) : DomContent {

            // The header reads "<task header> (<category title>)".
            val header = task.header + " (" + resolveString(iconBinder.getStringId(task.categoryId)) + ")"
            val showCheckboxes = options.showCheckboxes
            // The box style applies only when checkboxes are shown, with a gray border for checked
            // tasks. Without checkboxes the first div gets no style and no text.
            val style = if(showCheckboxes) "width: 15px;height: 15px;border: 1px solid black;float: left;vertical-align: middle;margin-right: 10px;margin-bottom: 4px;padding: 4px;padding-left: 4px;" + (if(plannedForToday) "border: 1px solid gray; color: gray;" else "") else ""

             return  div(
                //left part containing the checkbox, only filled when checkboxes are shown
                div( if(plannedForToday && showCheckboxes) "✓" else "").withStyle(style),
                //task with category name
                 div(header).withStyle(if(plannedForToday) "color:gray; text-decoration: line-through;" else "")
            ).withStyle("display: flex; align-items: center;")

    }




    private fun buildPlannerContent() : DomContent {
        // Shows the no-tasks message while planners is null or empty; otherwise it renders one
        // block per plannerDays entry, in date order.
        val plan = if(planners == null || planners!!.isEmpty())  {
            div(
                context.getString(R.string.print_no_planner_tasks)
            )
        } else {
            each(
                plannerDays,) {
                    entry -> buildPlannerDay(entry)
            }

        }

        return body(plan)
    }

    private fun buildPlannerDay(
        plan: Map.Entry<Date, ArrayList<Task>>
    ): DomContent =
        div(
            buildDayHeader(plan.key),
            buildPlannerTasks(plan)
        )

    /**
     * Posted to the main looper for the same reason as refreshDayView, since it runs from
     * updatePlannerDays inside observers.
     */
    private fun refreshPlannerView() {
        Handler(Looper.getMainLooper()).post {
            webView.loadDataWithBaseURL(
                null,
                renderPlannerPage(),
                "text/HTML",
                "UTF-8",
                null
            )
        }
    }

    private fun renderDayPage(): String {
        val pageHead = head()
        return html(pageHead, buildDayList()).render()
    }

    /**
     * Both ends are inclusive, but the comparison includes the time of day. For a start at 09:00
     * on day 1 and an end at 08:00 on day 3, the result is day 1 and day 2 at 09:00, because day 3
     * at 09:00 is already past the end.
     */
    fun getDaysBetween(startDate: Date, endDate: Date): ArrayList<Date> {
        val dates = ArrayList<Date>()
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        while (calendar <= endCalendar) {
            dates.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }

        return dates
    }

    //Basic function to get all tasks and print them out
    private fun loadDayTasks() {
        val days = ArrayList<DayInformation>()
        // Builds one DayInformation per requested date, in the order of options.days.
        options.days.forEach{ days.add(dataViewModel.getDayInformation(it, )) }

        var ignored: List<Ignored> = ArrayList()
        // the ignored tasks are read on a background thread and awaited here
        val executor = Executors.newSingleThreadExecutor()
        // get() blocks the caller until the synchronous read finishes, so ignored is filled before
        // getDayTasks uses it. shutdown after submit lets the executor thread end once that single
        // task completes.
        executor
            .submit {
                ignored = settingsViewModel.getIgnoredTasksSync()

            }
            .also { executor.shutdown() }
            .get()
        // Favorites are observed only after day tasks arrive, and their callback is what renders,
        // so no day page loads until both are available.
        dataViewModel.getDayTasks(days, ignored).observe(activity) { result ->
            dayTasks = result
            observeFavorites()

        }
    }

    /**
     * Must run before any rendering, because every builder reads options. A mode other than
     * DAY_VIEW or PLANNER only binds the client and loads nothing, so nothing prints.
     */
    fun setOptions(options: PrintRequest) {
        this.options = options
        bindWebViewClient()
        when(options.mode) {
            PrintType.DAY_VIEW -> loadDayView()
            PrintType.PLANNER -> loadPlannerView()
            else -> {}
        }

    }


}
