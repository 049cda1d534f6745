/*
 * Shows a searchable list of tasks grouped by category and opens a task's detail screen on tap.
 * Ignored tasks arrive as a Flow from FavoritesViewModel, observed as LiveData. Each emission asks
 * DataViewModel for the categories, and buildItems flattens them into header and task rows
 * filtered by the current query. Each edit in the search field runs applyFilter, which lowercases
 * the text into query and rebuilds the rows from the last categories. The detail screen is started
 * through resultLauncher, and a returned day becomes navigation to the first tab.
 */
package com.ixnora.of.couple.moony.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;
import app.moon2.LocaleUtils;
import com.ixnora.of.couple.moony.R;
import app.tasklist.CategoryTaskAdapter;
import app.tasklist.CategoryTaskItem;
import app.tasklist.ItemType;
import app.tasklist.TaskClickListener;
import app.ui.binding.FragmentSearchBinding;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.ui.detail.TaskDetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchFragment extends Fragment implements TaskClickListener {
    /**
     * Set in onCreateView, and every access before that throws
     * UninitializedPropertyAccessException through the checks below.
     */
    private FragmentSearchBinding binding;
    /**
     * Categories last returned by DataViewModel for the ignored tasks. The list is empty until the
     * first emission, so filtering before then yields no rows.
     */
    private ArrayList categories = new ArrayList();
    private CategoryTaskAdapter adapter;
    /**
     * Rows handed to the adapter; each ignored-task update replaces the list instead of changing
     * it.
     */
    private ArrayList tasks = new ArrayList();
    /**
     * Lowercased search text. It is null until applyFilter first runs, and a null or blank value
     * lets every task match.
     */
    private String query;
    private LocaleUtils localeUtils = new LocaleUtils(null, null, 3, null);
    /**
     * Assigned in the constructor, because the activity result API only accepts registration
     * before the fragment is created.
     */
    private ActivityResultLauncher resultLauncher;

    /**
     * Resolved on first use without locking (NONE), and both readers here run on the main thread.
     * The store comes from the host activity, so the instance outlives this fragment's view.
     */
    private final Lazy dataViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DataViewModelFactory(this, null, new ActivityProvider(this), null, null));

    /**
     * Same scheme for FavoritesViewModel, which supplies the ignored-task stream.
     */
    private final Lazy ignoredViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IgnoredTasksViewModelFactory(this, null, new ActivityOwnerProvider(this), null, null));

    public SearchFragment() {
        super();
        // Results from the detail screen launched in onTaskClick come back to onCalendarPicked.
        this.resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> onCalendarPicked(this, result)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…search, container, false)");
        this.binding = (FragmentSearchBinding) inflated;
        // Each new view gets a fresh LocaleUtils, whose locale is used for lowercasing both
        // the query and the task text.
        this.localeUtils = new LocaleUtils(null, null, 3, null);
        FragmentSearchBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setupRecyclerView creates the adapter that both applyFilter and the
        // ignored-task observer use, and the binding must already exist from onCreateView.
        this.setupSearchField();
        this.setupAddButton();
        this.setupRecyclerView();
        this.observeIgnoredTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-filters with the text still in the field on each return to the screen. Before the
        // first ignored-task emission, categories is empty, so this shows no rows.
        this.applyFilter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private final void setupSearchField() {
        FragmentSearchBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        String hint = getString(R.string.layout_search_hint);
        localBinding.editText.setHint(hint);
        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Every text change, including clearing the field, re-runs applyFilter. An empty field
        // gives a blank query and so the full list.
        localBinding.editText.addTextChangedListener(this.createTextWatcher());
    }

    private final void setupAddButton() {
        FragmentSearchBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The fab smoothly scrolls the list back to row 0.
        localBinding.fab.setOnClickListener((view) -> {
            scrollToTop(this, view);
        });
    }

    private final void setupRecyclerView() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The adapter starts with the current tasks list, and later updates pass new lists through
        // updateItems.
        this.adapter = new CategoryTaskAdapter(context, this.tasks, this);
        FragmentSearchBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        CategoryTaskAdapter localAdapter = this.adapter;
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        localBinding.recyclerView.setAdapter(localAdapter);
        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        localBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        localBinding.recyclerView.setNestedScrollingEnabled(false);
        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        localBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // dy is the vertical change of this scroll step: a positive value shows the fab, a
                // negative one hides it, and zero leaves it as it is.
                if (dy > 0) {
                    FragmentSearchBinding scrolledBinding = SearchFragment.this.binding;
                    if (scrolledBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    scrolledBinding.fab.setVisibility(View.VISIBLE);
                } else if (dy < 0) {
                    FragmentSearchBinding scrolledBinding = SearchFragment.this.binding;
                    if (scrolledBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    scrolledBinding.fab.setVisibility(View.GONE);
                }
            }
        });
    }

    private final void observeIgnoredTasks() {
        Observer observer = (Object value) -> {
            List ignored = (List) value;
            onIgnoredTasksChanged(this, ignored);
        };

        // Observing with the view lifecycle owner stops delivery once the view is destroyed and
        // gives a new view the latest list.
        FlowLiveDataConversions.asLiveData(this.getIgnoredTasksViewModel().getIgnoredTasks()).observe(this.getViewLifecycleOwner(), observer);
    }

    private static final void onIgnoredTasksChanged(SearchFragment fragment, List ignoredTasks) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(ignoredTasks, "ignoredTasks");
        fragment.updateIgnoredTasks(ignoredTasks);
    }

    private final void updateIgnoredTasks(List ignoredTasks) {
        // Each emission recomputes the categories from the full ignored list before the rows are
        // rebuilt.
        this.categories = this.getDataViewModel().getCategories(ignoredTasks);
        // Filtered by the current query, the one handed to the adapter alongside it.
        this.tasks = this.buildItems(this.query);
        CategoryTaskAdapter localAdapter = this.adapter;
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        localAdapter.updateItems(this.tasks, this.query);
    }

    private final DataViewModel getDataViewModel() {
        return (DataViewModel) this.dataViewModelLazy.getValue();
    }

    private final FavoritesViewModel getIgnoredTasksViewModel() {
        return (FavoritesViewModel) this.ignoredViewModelLazy.getValue();
    }

    /**
     * Flattens the categories into each header followed by its matching task rows. A category with
     * no matching task, or with no tasks at all, adds nothing. For example, with query "re" a
     * category holding "Walk" and "Read" yields its header plus "Read", while query "zz" drops it
     * entirely. matchesQuery reads the query field instead of this parameter, so the callers pass
     * this.query.
     */
    private final ArrayList buildItems(String filter) {
        ArrayList result = new ArrayList();
        for (Category category : (ArrayList<Category>) categories) {
            // The header goes in first to keep its place and is taken out below if no task
            // matched.
            CategoryTaskItem categoryItem = new CategoryTaskItem(ItemType.Category, category, null);
            result.add(categoryItem);

            ArrayList taskItems = new ArrayList();
            for (Task task : category.getTasks()) {
                // Blank covers whitespace-only text, so "  " shows everything, while " a" with a
                // leading space is matched literally.
                boolean matches = filter == null || StringsKt.isBlank(filter) || matchesQuery(task);
                if (matches) {
                    taskItems.add(new CategoryTaskItem(ItemType.Task, null, task));
                }
            }
            if (taskItems.isEmpty()) {
                result.remove(categoryItem);
            } else {
                result.addAll(taskItems);
            }
        }

        return result;
    }

    private final void openCalendarDay(Date chosenDate) {
        // The date travels as epoch milliseconds under "chosenDate".
        Bundle args = BundleKt.bundleOf(TuplesKt.to("chosenDate", chosenDate.getTime()));
        FragmentKt.findNavController(this).navigate(R.id.first_tab, args);
    }

    private static final void onCalendarPicked(SearchFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent data;
        if (result != null && (data = result.getData()) != null) {
            // 0 is the default for a missing extra, so an absent or zero "clicked_day" leaves the
            // screen in place, and any other value navigates.
            long epoch = data.getLongExtra("clicked_day", 0L);
            if (epoch != 0L) {
                fragment.openCalendarDay(new Date(epoch));
            }
        }

    }

    private final void applyFilter() {
        FragmentSearchBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Lowercasing with this locale matches how matchesQuery lowercases task text.
        String lowered = localBinding.editText.getText().toString().toLowerCase(this.localeUtils.getLocale());
        Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
        // Stored before buildItems because matchesQuery reads this field.
        this.query = lowered;
        ArrayList filteredItems = this.buildItems(lowered);

        CategoryTaskAdapter localAdapter = this.adapter;
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        localAdapter.updateItems(filteredItems, this.query);
    }

    private final boolean matchesQuery(Task task) {
        // A match is a substring of the lowercased header or description, so query "rea" hits a
        // header "Read" through "read".
        String header = task.getHeader().toLowerCase(this.localeUtils.getLocale());
        Intrinsics.checkNotNullExpressionValue(header, "toLowerCase(...)");
        String description = task.getDescription().toLowerCase(this.localeUtils.getLocale());
        Intrinsics.checkNotNullExpressionValue(description, "toLowerCase(...)");
        // Non-null here, because buildItems only calls this when the filter, which equals query,
        // is non-blank.
        Intrinsics.checkNotNull(this.query);
        return StringsKt.contains(header, this.query, false) || StringsKt.contains(description, this.query, false);
    }

    private final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "editable");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // Runs during each edit, before afterTextChanged. The other two callbacks only
                // check their arguments.
                SearchFragment.this.applyFilter();
            }
        };
    }

    private static final void scrollToTop(SearchFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentSearchBinding localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        localBinding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onTaskClick(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // view_id names this screen as the caller, and the result returns through resultLauncher
        // to onCalendarPicked.
        intent.putExtra("task_id", task.getId());
        intent.putExtra("view_id", "Search");
        resultLauncher.launch(intent);
    }

}
