/*
 * Displays a mixed list of category headers and selectable tasks in a RecyclerView and reports
 * task taps to a listener supplied by the caller. The base ListAdapter diffs each submitted list
 * with the shared callback. getItemViewType maps every entry to view type 0 or 1,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills it from
 * the entry at that position. Task holders keep the listener and look up their entry only when
 * clicked, while category rows get no click handler.
 */
package chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RvTaskChooserCategoryBinding;
import app.ui.binding.RvTaskChooserTaskBinding;
import app.moon2.IconBinder;
import com.ixnora.of.couple.moony.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

public final class TaskChooserAdapter extends ListAdapter<TaskChooserListEntry, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Identity is full equality of the entry, so type, category, task, checked and shown must all
     * match. An entry whose checked flag flips is therefore seen by the diff as a different item
     * rather than the same item with changed content.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((TaskChooserListEntry) oldItem, (TaskChooserListEntry) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((TaskChooserListEntry) oldItem, (TaskChooserListEntry) newItem);
        }

        public boolean isSameItem(TaskChooserListEntry oldItem, TaskChooserListEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(TaskChooserListEntry oldItem, TaskChooserListEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content compares the type, the category by equals, and the tasks only by id. Two
            // entries without a task pass the id check because both sides yield null.
            return oldItem.getType() == newItem.getType() && Intrinsics.areEqual(oldItem.getCategory(), newItem.getCategory()) && Intrinsics.areEqual(oldItem.getTask() != null ? oldItem.getTask().getId() : null, newItem.getTask() != null ? newItem.getTask().getId() : null);
        }
    };
    /**
     * Used both to create the layout inflater and to resolve drawables while binding.
     */
    private final Context context;
    private final TaskChooserListener listener;

    public TaskChooserAdapter(Context context, TaskChooserListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * Assumes the entry at this position is a category row. A new IconBinder is built on every
     * bind, and it maps the category id to the drawable that is set as the image background.
     */
    private final void bindCategory(CategoryViewHolder holder, int position) {
        TaskChooserListEntry item = (TaskChooserListEntry) this.getItem(position);
        Category category = item.getCategory();

        IconBinder iconBinder = new IconBinder(this.context);

        holder.getBinding().nameText.setText(category.getName());
        int drawableId = iconBinder.getDrawableId(category.getId());
        holder.getBinding().image.setBackground(androidx.core.content.ContextCompat.getDrawable(context, drawableId));
    }

    /**
     * The checked background is applied before the header text is set. A task entry must carry a
     * non-null task, and the checkNotNull call throws if it does not.
     */
    private final void bindTask(TaskViewHolder holder, int position) {
        TaskChooserListEntry taskEntry = (TaskChooserListEntry) this.getItem(position);
        RvTaskChooserTaskBinding binding = holder.getBinding();
        Intrinsics.checkNotNullExpressionValue(taskEntry, "taskEntry");
        this.applyCheckedBackground(binding, taskEntry);

        Task task = taskEntry.getTask();
        Intrinsics.checkNotNull(task);
        this.bindTaskHeader(binding, task);
    }

    /**
     * Only the icon's background shows the checked state; the label text is not affected by it.
     */
    private final void applyCheckedBackground(RvTaskChooserTaskBinding binding, TaskChooserListEntry entry) {
        int background = entry.isChecked() ? R.drawable.bg_task_checked : R.drawable.bg_task_unchecked;
        binding.icon.setBackground(androidx.core.content.ContextCompat.getDrawable(context, background));
    }

    private final void bindTaskHeader(RvTaskChooserTaskBinding binding, Task task) {
        binding.label.setText(task.getHeader());
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 means category and 1 means task. onCreateViewHolder and onBindViewHolder
        // rely on the same two numbers, so changing the mapping here means changing it in all
        // three places.
        return ((TaskChooserListEntry) this.getItem(position)).getType() == EntryType.Category ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch uses the holder's own view type, so each cast matches the holder that
        // onCreateViewHolder created for that type. Any other type is left unbound.
        switch(holder.getItemViewType()) {
            case 0:
                this.bindCategory((CategoryViewHolder) holder, position);
                break;
            case 1:
                this.bindTask((TaskViewHolder)holder, position);
                break;
            default:
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        // Any view type other than 0 inflates the task layout, so only 0 produces a category
        // holder. Layouts are inflated without attaching to the parent because RecyclerView
        // attaches item views itself.
        if (viewType == 0) {
            ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_task_chooser_category, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026_category, parent, false)");
            RvTaskChooserCategoryBinding binding = (RvTaskChooserCategoryBinding)inflated;
            return new CategoryViewHolder(binding);
        } else {
            ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_task_chooser_task, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026oser_task, parent, false)");
            RvTaskChooserTaskBinding binding = (RvTaskChooserTaskBinding)inflated;
            return new TaskViewHolder(binding, this.listener);
        }
    }

    /**
     * Holds the category row binding and sets no click handler, so taps on category rows are not
     * reported.
     */
    private final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RvTaskChooserCategoryBinding binding;

        public CategoryViewHolder(RvTaskChooserCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RvTaskChooserCategoryBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Each task holder creates one click listener when it is constructed and attaches it to the
     * row's layout view. Recycling the holder reuses the same handler for whatever position it is
     * bound to next.
     */
    private final class TaskViewHolder extends RecyclerView.ViewHolder {
        private final RvTaskChooserTaskBinding binding;
        private final TaskChooserListener listener;
        private final TaskClickListener clickListener;

        public TaskViewHolder(RvTaskChooserTaskBinding binding, TaskChooserListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.binding = binding;
            this.listener = listener;
            this.clickListener = new TaskClickListener();
            this.binding.layout.setOnClickListener(this.clickListener);
        }

        public final RvTaskChooserTaskBinding getBinding() {
            return this.binding;
        }

        public final class TaskClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // A negative adapter position drops the click; otherwise the entry is looked up
                // now, so it reflects the current list.
                if (TaskViewHolder.this.getAdapterPosition() >= 0) {
                    // The listener receives the whole entry, including its checked state at the
                    // moment of the tap.
                    TaskChooserListEntry item = (TaskChooserListEntry)TaskChooserAdapter.this.getItem(TaskViewHolder.this.getAdapterPosition());
                    TaskChooserListener taskListener = TaskViewHolder.this.listener;
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    taskListener.onTaskSelected(item);
                }
            }
        }
    }

    /**
     * Holds no members; the constructor that takes the marker only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
