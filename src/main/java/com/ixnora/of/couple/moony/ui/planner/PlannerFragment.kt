/*
 * Shows planned tasks under each good day and writes ticks and removals back to the planner table.
 * The planner and ignored tables arrive together through combinedTasks. onTasksChanged keeps the
 * latest rows in planners and then either redraws the cached days or starts a fresh load off the
 * main thread. showDays turns the days into header and task rows, reading each tick from planners.
 * Every tap or swipe writes to the table, asks the widget to refresh and relies on the next
 * emission to redraw the list.
 */
package com.ixnora.of.couple.moony.ui.planner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.DataViewModel
import app.favorites.FavoritesViewModel
import app.moon2.DateUtils
import app.moon2.WidgetUpdater
import app.ui.binding.FragmentPlannerBinding
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.db.Planner
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.ui.chooser.ChooserPlannerActivity
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import planner.EntryType
import planner.PlannerAdapter
import planner.PlannerListEntry
import planner.PlannerListener
import java.util.Calendar
import java.util.Date
import java.util.SortedMap

/**
 * The planner tab: each planned task under each of its good days, from the day before yesterday to
 * two months ahead. Tapping a task ticks or unticks it for that day, swiping it away takes it out of
 * the planner, tapping a day opens it in the day tab, and the add button opens the chooser, whose
 * changes come back through the planner table.
 */
class PlannerFragment : Fragment(), PlannerListener {

    private lateinit var binding: FragmentPlannerBinding
    private lateinit var adapter: PlannerAdapter
    /**
     * Created in onViewCreated, after which each write asks the planner widget to refresh.
     */
    private lateinit var updater: WidgetUpdater

    private val dataViewModel: DataViewModel by viewModel()
    private val taskViewModel: FavoritesViewModel by viewModel()

    /**
     * The latest planner rows. Ticks are read from them, and they supply the record to update or
     * delete.
     */
    private var planners: List<Planner> = emptyList()

    /** The good days last loaded, and the planned ids and ignored tasks they were loaded for. */
    private var plannerDays: SortedMap<Date, ArrayList<Task>>? = null
    private var loadedFor: Pair<List<String>, List<Ignored>>? = null
    /**
     * The load in progress, if any, which a newer request cancels.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_planner, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updater = WidgetUpdater(requireContext())
        // The adapter looks each task's category up in this list, so it holds them all.
        adapter = PlannerAdapter(requireContext(), dataViewModel.getCategories(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(SwipeToRemove()).attachToRecyclerView(binding.recyclerView)
        binding.fab.setOnClickListener { openChooser() }
        // The button shown when nothing is planned also opens the chooser.
        binding.button.setOnClickListener { openChooser() }

        // Bound to the view's lifecycle, so emissions stop once the view is destroyed.
        taskViewModel.combinedTasks.observe(viewLifecycleOwner) { (planned, ignored) ->
            onTasksChanged(planned, ignored)
        }
    }

    /**
     * A tick changes only checkedDays, so the good days already loaded are shown again with the new
     * ticks; a task added, removed or ignored loads them anew, off the main thread.
     */
    private fun onTasksChanged(planned: List<Planner>, ignored: List<Ignored>) {
        planners = planned
        binding.button.visibility = if (planned.isEmpty()) View.VISIBLE else View.GONE

        // Lists compare element by element, so an equal key means the same ids in the same order
        // and the same ignored rows.
        val request = Pair(planned.map { it.id }, ignored)
        val days = plannerDays
        if (days != null && request == loadedFor) {
            showDays(days)
            return
        }

        // plannerDays and loadedFor are set only after withContext returns, which a cancelled job
        // does not do normally. This keeps an older load from overwriting a newer one.
        loadJob?.cancel()
        // A single loading row stands in while the days are computed.
        adapter.submitList(listOf(PlannerListEntry(EntryType.Loading, Date(), null, false, true)))
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val start = DateUtils.startOfTodayCalendar()
            // The range runs from two days before to two months after the date DateUtils returns.
            // For 10 March that gives 8 March to 10 May.
            start.add(Calendar.DATE, -2)
            val end = DateUtils.startOfTodayCalendar()
            end.add(Calendar.MONTH, 2)
            val loaded = withContext(Dispatchers.Default) {
                // Runs on Dispatchers.Default. The result comes back on the main thread, where the
                // fields are set.
                dataViewModel.getPlannerDays(request.first, ignored, start.time, end.time)
            }
            plannerDays = loaded
            loadedFor = request
            showDays(loaded)
        }
    }

    private fun showDays(days: SortedMap<Date, ArrayList<Task>>) {
        val entries = ArrayList<PlannerListEntry>()
        for ((day, tasks) in days) {
            // Header row for the day, followed by that day's tasks.
            entries.add(PlannerListEntry(EntryType.Day, day, null, false, false))
            for (task in tasks) {
                // Ticked when the planner record's checkedDays contains this day.
                val checked = DateUtils.containsDay(plannerFor(task.id)?.checkedDays, day)
                entries.add(PlannerListEntry(EntryType.Task, day, task, checked, false))
            }
        }
        adapter.submitList(entries)
    }

    /**
     * Null when the task has no planner row in the latest list.
     */
    private fun plannerFor(taskId: String): Planner? = planners.firstOrNull { it.id == taskId }

    override fun onTaskClicked(entry: PlannerListEntry) {
        // Does nothing when the latest planner list has no record for the task.
        val planner = plannerFor(entry.task!!.id) ?: return
        // A null checkedDays counts as empty.
        val checkedDays = DateUtils.toggleDayInList(planner.checkedDays ?: "", entry.day)
        // The id stays the same, so the next emission keeps the load key and only the ticks are
        // redrawn.
        taskViewModel.updateTask(Planner(planner.id, checkedDays))
        updater.sendUpdate(PlannerWidgetProvider::class.java)
    }

    override fun onDayClicked(day: Date) {
        // Passes the day as epoch milliseconds under chosenDate.
        findNavController().navigate(R.id.nav_day, bundleOf("chosenDate" to day.time))
    }

    private fun openChooser() {
        startActivity(Intent(requireContext(), ChooserPlannerActivity::class.java))
    }

    /** Task rows swipe either way; a swiped task leaves the planner, on every one of its days. */
    private inner class SwipeToRemove :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder.itemViewType == 1) super.getSwipeDirs(recyclerView, viewHolder) else 0

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val entry = PlannerAdapter.getItemAt(adapter, viewHolder.adapterPosition)
            val planner = plannerFor(entry.task!!.id) ?: return
            // Removing a record changes the planned ids, so the next emission reloads the days and
            // the task goes from every day.
            taskViewModel.deleteTask(planner)
            updater.sendUpdate(PlannerWidgetProvider::class.java)
        }
    }
}
