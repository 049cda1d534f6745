/*
 * Robolectric tests of the search tab, MainActivity's third tab, where a list of category rows and
 * task rows is filtered by the typed text. expectedRows works out the expected row counts on its
 * own from DataDaoImpl.getAllTasks: one row for each category with a hit, plus one for each
 * matching task. The list waits for ignored tasks from Room, which arrive on another thread, so
 * setUp and the hiding test poll with waitFor instead of idling the looper once. type sets the
 * text and then forces a measure and layout, so findViewHolderForAdapterPosition has view holders
 * to return.
 */
package com.ixnora.of.couple.moony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.StartAppTest;
import app.favorites.FavoritesViewModel;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.ui.detail.TaskDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search tab (issue 8): typing filters every task by header and description, hits are marked and open task detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    private Application app;
    private MainActivity main;
    private RecyclerView list;
    private EditText field;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tapTab returns the tab's fragment; requireView fails if its view was not created by the
        // tap.
        View tab = StartAppTest.tapTab(main, R.id.third_tab).requireView();
        list = tab.findViewById(R.id.fab_list_recycler);
        field = tab.findViewById(R.id.fab_list_input);
        // The ignored tasks come from Room; all tasks are listed once they arrive.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each time, which is about 5
     * seconds. The sleep gives Room's background thread real time that looper idling alone does
     * not give. If the condition still fails, it ends with a "timed out" assertion.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void type(String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        // An exact height of 20000 px lays out every row. With a screen-sized height, rows below
        // the bottom would have no view holder and the lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Tasks of the bundled data whose header or description holds the text, and the categories they fall in. */
    private static int[] expectedRows(List<Category> categories, String text) {
        int tasks = 0;
        int headers = 0;
        for (Category category : categories) {
            int hits = 0;
            for (Task task : category.getTasks()) {
                // text is expected in lower case already. Header and description are lower-cased
                // with Locale.ROOT, so matching ignores case. An empty text matches every task, so
                // expectedRows(all, "") counts the whole list.
                if (task.getHeader().toLowerCase(Locale.ROOT).contains(text) || task.getDescription().toLowerCase(Locale.ROOT).contains(text)) {
                    hits++;
                }
            }
            tasks += hits;
            // A category with no hit gets no header row. For example, categories with 3, 0 and 2
            // hits give {2, 5}, which is 7 rows.
            headers += hits > 0 ? 1 : 0;
        }
        return new int[]{headers, tasks};
    }

    @Test
    public void typingFiltersAllTasksAndMarksTheWords() {
        // An empty ignored list hides nothing, which matches the fresh database behind the tab.
        ArrayList<Category> all = new DataDaoImpl(app).getAllTasks(new ArrayList<>());
        int[] everything = expectedRows(all, "");
        assertEquals(everything[0] + everything[1], list.getAdapter().getItemCount());

        // Typed with a capital letter but counted in lower case, so the filter must ignore case.
        type("Lettuce");
        int[] hits = expectedRows(all, "lettuce");
        assertTrue(hits[1] > 0);
        assertEquals(hits[0] + hits[1], list.getAdapter().getItemCount());
        // The first row is the category; the task after it has the word marked in its description.
        TextView description = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_description);
        Spanned marked = (Spanned) description.getText();
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        assertTrue(spans.length > 0);
        assertEquals(ContextCompat.getColor(app, R.color.highlight), spans[0].getBackgroundColor());
        // The span covers exactly the matched word; both sides are lower-cased because the
        // description may capitalise it.
        assertEquals("lettuce", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString().toLowerCase(Locale.ROOT));

        type("no such garden work");
        assertEquals(0, list.getAdapter().getItemCount());

        // One letter filters but marks nothing.
        type("e");
        // A single letter still filters, so the counts must equal the hits for "e".
        int[] letter = expectedRows(all, "e");
        assertEquals(letter[0] + letter[1], list.getAdapter().getItemCount());
        description = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_description);
        CharSequence text = description.getText();
        // The text may be a plain string or a Spanned with no background spans; both pass.
        assertTrue(!(text instanceof Spanned) || ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class).length == 0);

        type("");
        assertEquals(everything[0] + everything[1], list.getAdapter().getItemCount());
    }

    @Test
    public void hidingATaskKeepsTheTypedSearch() {
        type("lettuce");
        List<Ignored> ignored = new ArrayList<>();
        for (Category category : new DataDaoImpl(app).getAllTasks(ignored)) {
            for (Task task : category.getTasks()) {
                // ignored is still empty while getAllTasks runs, so every task is listed. The
                // isEmpty check then keeps only the first task whose description holds "lettuce".
                if (ignored.isEmpty() && task.getDescription().toLowerCase(Locale.ROOT).contains("lettuce")) ignored.add(new Ignored(task.getId()));
            }
        }
        ((FavoritesViewModel) KoinJavaComponent.get(FavoritesViewModel.class)).addIgnored(ignored.get(0));
        // The ignored list emits again: the rows are still the hits, less the hidden task.
        int[] hits = expectedRows(new DataDaoImpl(app).getAllTasks(ignored), "lettuce");
        // The expected counts are built with the hidden task left out: one task row fewer, and one
        // header fewer if that category loses its only hit. The typed query must stay applied when
        // the new ignored list arrives.
        waitFor(() -> list.getAdapter().getItemCount() == hits[0] + hits[1]);
    }

    @Test
    public void aHitOpensTaskDetailInSearchMode() {
        type("lettuce");
        // A tap between an edit and the next layout has no row to read and is dropped.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // setText without an idle or a layout leaves the row stale; the click on it is dropped and
        // starts nothing.
        field.setText("lettuc");
        row.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Typing again lays out fresh rows before the real tap.
        type("lettuce");
        TextView header = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_header);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // The view_id extra "Search" is the search mode. The task_id extra is looked up again so
        // the opened task can be compared with the tapped header.
        assertEquals("Search", started.getStringExtra("view_id"));
        Task task = new DataDaoImpl(app).getTaskWithId(started.getStringExtra("task_id"));
        assertEquals(header.getText().toString(), task.getHeader());
        // Task detail opens from these extras and shows the task.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get();
        assertEquals(task.getHeader(), ((TextView) detail.findViewById(R.id.caption_text)).getText().toString());
    }
}
