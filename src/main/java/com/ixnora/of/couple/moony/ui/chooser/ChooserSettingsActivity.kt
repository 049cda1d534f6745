/*
 * Lets the user tick tasks to hide them and untick them to show them again. Categories are read
 * once in onCreate, while the ignored list arrives from a flow observed as LiveData. Every
 * emission, text change and switch toggle rebuilds the whole list from those two fields. A tap
 * writes only to the ignored table, and the row's tick changes when that table emits again.
 */
package com.ixnora.of.couple.moony.ui.chooser

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.favorites.DataViewModel
import app.favorites.FavoritesViewModel
import app.ui.binding.ActivityChooserSettingsBinding
import chooser.EntryType
import chooser.TaskChooserAdapter
import chooser.TaskChooserListEntry
import chooser.TaskChooserListener
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.Task
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Hides tasks from every list (the ignored table) or shows them again, opened from the general
 * settings. Rows are grouped by category and filtered by a search text and a hidden-only switch;
 * a ticked row is a hidden task.
 */
class ChooserSettingsActivity : AppCompatActivity(), TaskChooserListener {

    private val dataViewModel: DataViewModel by viewModel()
    private val favoritesViewModel: FavoritesViewModel by viewModel()

    private lateinit var binding: ActivityChooserSettingsBinding
    private lateinit var adapter: TaskChooserAdapter
    private var categories: List<Category> = emptyList()
    /**
     * Empty until the first emission, so every row shows unticked until the table has been read.
     */
    private var ignored: List<Ignored> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chooser_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.helperText.setText(R.string.chooser_settings_title)
        binding.toggleSwitch.setText(R.string.chooser_settings_switch)

        adapter = TaskChooserAdapter(this, this)
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter

        // Every task, hidden ones included, so that a hidden task can be shown again.
        categories = dataViewModel.getCategories(emptyList())
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        favoritesViewModel.ignoredTasks.asLiveData().observe(this) {
            ignored = it
            updateList()
        }
        binding.inputField.doAfterTextChanged { updateList() }
        binding.toggleSwitch.setOnCheckedChangeListener { _, _ -> updateList() }
    }

    override fun onTaskSelected(entry: TaskChooserListEntry) {
        // Category header rows carry no task, so tapping one does nothing.
        val task = entry.task ?: return
        // The list is rebuilt when the ignored table emits its new content.
        if (isIgnored(task)) {
            favoritesViewModel.deleteIgnored(Ignored(task.id))
        } else {
            favoritesViewModel.addIgnored(Ignored(task.id))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Compares ids against the whole ignored list on every call.
     */
    private fun isIgnored(task: Task) = ignored.any { it.id == task.id }

    private fun matches(task: Task): Boolean {
        // Both sides are lower-cased with Locale.ROOT, so "Moon" matches the query "mOO". An empty
        // query matches every task.
        val query = binding.inputField.text.toString().lowercase(Locale.ROOT)
        // With the switch on, only hidden tasks pass, and they are excluded before the text is
        // checked.
        if (binding.toggleSwitch.isChecked && !isIgnored(task)) return false
        return task.header.lowercase(Locale.ROOT).contains(query)
    }

    private fun updateList() {
        val entries = ArrayList<TaskChooserListEntry>()
        for (category in categories) {
            val tasks = category.tasks.filter { matches(it) }
            // A category in which no task passes gets no header row either.
            if (tasks.isEmpty()) continue
            // Header rows have a null task and are never ticked. Task rows are ticked when the
            // task is hidden.
            entries.add(TaskChooserListEntry(EntryType.Category, category, null, false, true))
            tasks.mapTo(entries) { TaskChooserListEntry(EntryType.Task, category, it, isIgnored(it), true) }
        }
        adapter.submitList(entries)
    }
}
