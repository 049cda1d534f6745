/*
 * Supplies read-only rows for ordering categories. getView looks each Category up in the caller's
 * sortOrder map and puts the stored number before its name when that number is positive. The rows
 * set no listeners, so a shown number changes only when the map changes and the row is drawn
 * again.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SettingsCategoriesSortLvItemBinding;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.data.model.Category;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the sort-categories dialog: each category with its position in the order ("2. Name"),
 * or the name alone while it has no position (0 or none).
 */
public final class CategorySortAdapter extends BaseAdapter {
    private final Context context;
    private final List<Category> categories;
    /**
     * Shared with the caller and read on every getView call, never written here.
     */
    private final HashMap<Category, Integer> sortOrder;

    public CategorySortAdapter(Context context, List<Category> categories, HashMap<Category, Integer> sortOrder) {
        this.context = context;
        this.categories = categories;
        this.sortOrder = sortOrder;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingsCategoriesSortLvItemBinding binding = convertView != null ? DataBindingUtil.getBinding(convertView)
                : DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings_categories_sort_lv_item, parent, false);
        Category category = categories.get(position);
        Integer order = sortOrder.get(category);
        // With order 3 and the name Sun the label is "3. Sun". A null, zero or negative order
        // shows the name alone.
        binding.labelText.setText(order != null && order > 0 ? order + ". " + category.getName() : category.getName());
        return binding.getRoot();
    }
}
