/*
 * A RecyclerView adapter that shows one mixed list of category rows and task rows. getItemViewType
 * maps each item's ItemType to CATEGORY or TASK, and onCreateViewHolder inflates the matching
 * data-binding layout. onBindViewHolder dispatches on the holder's view type. Category rows get a
 * name, a spoken label and an icon. Task rows get a header and a formatted description, and when a
 * search term is set, matching text is highlighted in the accent color. updateItems replaces the
 * list and the term together. Tapping a task card passes that row's Task to the listener.
 */
package app.tasklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.moon2.DescriptionFormatter;
import app.moon2.IconBinder;
import app.moon2.TextHighlighter;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.RvSearchTaskBinding;
import app.ui.binding.RvSearchCategoryBinding;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

import java.util.ArrayList;

/**
 * items is the caller's ArrayList itself, and updateItems clears and refills it in place, so the
 * caller sees those changes.
 */
class CategoryTaskAdapter(
    private val context: Context,
    private val items: ArrayList<CategoryTaskItem>,
    private val listener: TaskClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no highlighting. It is set only by updateItems and read at bind time, so it
     * affects rows bound after that call.
     */
    private var highlight: String? = null

    private var iconBinder = IconBinder(context)

    // Color used to highlight matching text
    private val accentColor: Int = ContextCompat.getColor(context, R.color.highlight)

    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder match.
     */
    companion object {
        // Define constants
        const val CATEGORY = 0
        const val TASK = 1
    }

    private inner class CategoryViewHolder(val binding: RvSearchCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TaskViewHolder(
        val binding: RvSearchTaskBinding,
        val listener: TaskClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One listener per holder, reused across rebinds, because it looks up the position only
         * when a click happens.
         */
        private val clickListener = TaskItemClickListener()

        init {
            binding.card.setOnClickListener(clickListener)
        }

        // Implements an OnClickListener
        inner class TaskItemClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                // NO_POSITION comes back while the holder has no valid adapter position, for
                // example right after notifyDataSetChanged. The click is ignored then.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                // Throws if the item at this position has a null task. Only TASK rows get this
                // holder.
                val task = items[adapterPosition].task!!
                listener.onTaskClick(task)
            }
        }
    }

    /**
     * Sets the highlight before notifying, so the rebinds triggered here already use the new term.
     */
    fun updateItems(items: List<CategoryTaskItem>, highlighted: String?) {
        this.highlight = highlighted

        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any type other than ItemType.Category, which here can only be Task, maps to TASK.
        return if (items[position].type == ItemType.Category) {
            CATEGORY
        } else {
            TASK
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the code onCreateViewHolder received for this holder, so each cast
        // matches the holder class it created.
        when (holder.itemViewType) {
            CATEGORY -> bindCategory(holder as CategoryViewHolder, position)
            TASK -> bindTask(holder as TaskViewHolder, position)
        }
    }

    private fun bindCategory(holder: CategoryViewHolder, position: Int) {
        // Throws if a Category item has no category.
        val category: Category = items[position].category!!

        // The category's name and the spoken word for a category
        val name = category.name
        val categoryLabel = context.getString(R.string.category)

        // Set the name of the category
        holder.binding.labelText.text = name
        // For example, a label string "Category" and the name "Chores" give a description of
        // "Category Chores".
        holder.binding.labelText.contentDescription = "$categoryLabel $name"

        val id = category.id

        // Set the associated icon drawable
        val drawableId = iconBinder.getDrawableId(id)
        // The icon is set as the view's background, not as its image source.
        holder.binding.iconImage.background = ContextCompat.getDrawable(context, drawableId)
    }

    private fun bindTask(holder: TaskViewHolder, position: Int) {
        val task: Task = items[position].task!!

        // Set the task header and description
        holder.binding.tvTaskHeader.text = task.header
        // The description goes through DescriptionFormatter first, so highlighting works on the
        // formatted text.
        holder.binding.tvTaskDescription.text = DescriptionFormatter.formatter.format(task.description)

        // Highlight the following text
        highlightText(
            holder.binding.tvTaskHeader,
            holder.binding.tvTaskDescription
        )
    }

    // Function to highlight text views
    private fun highlightText(vararg views: TextView) {
        // With no search term, the rows keep the plain text that bindTask has just set.
        if (highlight == null) {
            return
        }

        // Highlight task text views
        views.forEach {
            // The !! is needed because highlight is a mutable var that cannot be smart-cast, even
            // though the null check above already passed.
            TextHighlighter.INSTANCE.highlight(accentColor, it, highlight!!)
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Get parent context to create the layout inflater
        val layoutInflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            CATEGORY -> {
                // Inflate the layout views
                val categoryBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater, R.layout.rv_search_category,
                    parent, false
                ) as RvSearchCategoryBinding

                // Create a new ViewHolder instance and return it
                CategoryViewHolder(categoryBinding)
            }
            else -> {
                // Inflate task views
                val taskBinding: ViewDataBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.rv_search_task,
                    parent, false
                )
                // Get the extended binding class
                val binding = taskBinding as RvSearchTaskBinding

                // Create a new ViewHolder instance and return it
                TaskViewHolder(binding, listener)
            }
        }
    }
}
