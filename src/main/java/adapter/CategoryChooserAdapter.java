/*
 * Supplies the rows of a category check list. getView shows each Category's name and sets its box
 * from the caller's chosen map. Every tick or untick is written straight back into that same map,
 * so the caller reads the choices from its own map without asking the adapter. Clicking a row
 * toggles its box, and that goes through the same listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SettingsCategoriesChooseLvItemBinding;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.data.model.Category;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the choose-categories dialog: a category name with a check box. Ticking a box writes
 * into the map the dialog saves from.
 */
public final class CategoryChooserAdapter extends BaseAdapter {
    private final Context context;
    private final List<Category> categories;
    /**
     * Shared with the caller, not copied. A category missing from it counts as unchosen.
     */
    private final HashMap<Category, Boolean> chosen;

    public CategoryChooserAdapter(Context context, List<Category> categories, HashMap<Category, Boolean> chosen) {
        this.context = context;
        this.categories = categories;
        this.chosen = chosen;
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
        // A recycled row already carries its binding, so only new rows are inflated.
        SettingsCategoriesChooseLvItemBinding binding = convertView != null ? DataBindingUtil.getBinding(convertView)
                : DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings_categories_choose_lv_item, parent, false);
        Category category = categories.get(position);
        binding.labelText.setText(category.getName());
        // The listener is cleared first so that setting the recycled box does not write the map.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(Boolean.TRUE.equals(chosen.get(category)));
        // The listener captures this row's category, so a recycled row writes to the category it
        // now shows and not to the one it showed before.
        binding.checkBox.setOnCheckedChangeListener((box, checked) -> chosen.put(category, checked));
        binding.getRoot().setOnClickListener(view -> binding.checkBox.toggle());
        return binding.getRoot();
    }
}
