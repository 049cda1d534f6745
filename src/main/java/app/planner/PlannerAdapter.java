/*
 * Binds the planner's mixed row list to a RecyclerView and forwards taps to an optional
 * PlannerListener. getItemViewType turns a row's ItemType into a number, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends the holder to a bind method that reads
 * that row's payload. Appearance comes from AppSettings (design style, theme, icon sizes,
 * description lines, attribute and sign switches), a per-weight color map and the subscription
 * state. The items list is shared by reference with every TaskViewHolder, so it has to stay the
 * same object.
 */
package app.planner;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.billing.SubscriptionHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RvDayTaskBinding;
import app.ui.binding.RvDayInfoBinding;
import app.ui.binding.RvDayNewsBinding;
import app.ui.binding.RvDayCategoryBinding;

import com.ixnora.of.couple.moony.R;

import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ColorUtils;
import app.moon2.DateUtils;
import app.moon2.DescriptionFormatter;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;
import app.moon2.ThemeColor;

import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.data.model.Task;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a mixed list of CategoryTaskItem rows: category headers, task cards, the day information
 * block and the news card. The view type numbers 0–3 returned by getItemViewType must match the
 * cases in onBindViewHolder and onCreateViewHolder.
 */
public final class PlannerAdapter extends RecyclerView.Adapter {
    public static final AdapterCompanion Companion = new AdapterCompanion(null);
    private final Context context;
    private final PlannerListener listener;
    /**
     * Its isSubscribed answer selects the icon prefix used for the element and garden icons.
     */
    private final SubscriptionHandler themeResources;
    /**
     * Read once in the constructor and never changed afterwards in this class, so the moon peak
     * and sign switch times keep the clock mode that was in force at creation.
     */
    private boolean use24Hour;
    /**
     * The same list object is handed to every TaskViewHolder. setItems refills it in place so
     * those holders keep reading current rows.
     */
    private ArrayList items;
    private final AppSettings settings;
    private final IconBinder iconResolver;
    private final LocaleUtils localeProvider;
    /**
     * Optional map from a task's weight to a color. It may be null, and weights missing from it
     * fall back to ColorUtils.colorForWeight.
     */
    private Map colors;

    public static final class AdapterCompanion {
        private AdapterCompanion() {
        }

        public AdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RvDayCategoryBinding binding;

        public CategoryViewHolder(RvDayCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RvDayCategoryBinding getBinding() {
            return this.binding;
        }
    }

    public static final class DayInfoViewHolder extends RecyclerView.ViewHolder {
        private final RvDayInfoBinding binding;

        public DayInfoViewHolder(RvDayInfoBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RvDayInfoBinding getBinding() {
            return this.binding;
        }
    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        private final RvDayNewsBinding binding;

        public NewsViewHolder(RvDayNewsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RvDayNewsBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Keeps a reference to the adapter's items list. One click listener is created per holder and
     * attached to the card once, in the constructor, so rebinding never stacks listeners.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder {
        private final TaskClickListener clickListener;
        private final RvDayTaskBinding binding;
        private final PlannerListener listener;
        private final List items;

        /**
         * Reads the task from items when clicked, using getAdapterPosition(), rather than keeping
         * one from bind time.
         */
        public final class TaskClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // A negative position is never used as an index; the click is ignored.
                if (TaskViewHolder.this.getAdapterPosition() < 0) {
                    return;
                }
                // The row at the holder's current position must be a Task row with a non-null
                // task; checkNotNull throws otherwise.
                Task task = ((CategoryTaskItem) TaskViewHolder.this.getItems().get(TaskViewHolder.this.getAdapterPosition())).getTask();
                Intrinsics.checkNotNull(task);
                PlannerListener listener = TaskViewHolder.this.getListener();
                // With no listener the tap is dropped without effect.
                if (listener != null) {
                    listener.onTaskClick(task);
                }
            }
        }

        public TaskViewHolder(RvDayTaskBinding binding, List items, PlannerListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(items, "items");
            this.binding = binding;
            this.items = items;
            this.listener = listener;
            this.clickListener = new TaskClickListener();
            binding.card.setOnClickListener(this.clickListener);
        }

        public final RvDayTaskBinding getBinding() {
            return this.binding;
        }

        public final List getItems() {
            return this.items;
        }

        public final PlannerListener getListener() {
            return this.listener;
        }
    }

    /**
     * items is kept by reference, not copied, and listener and colors may be null. AppSettings,
     * IconBinder and SubscriptionHandler are each built once from this context.
     */
    public PlannerAdapter(Context context, ArrayList items, PlannerListener listener, Map colors) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.colors = colors;
        this.settings = new AppSettings(context);
        this.iconResolver = new IconBinder(context);
        this.themeResources = new SubscriptionHandler(context);
        this.localeProvider = new LocaleUtils(null, null, 3, null);
        this.use24Hour = this.settings.is24HourMode();
    }

    // Default-arguments constructor: bit 8 of the mask leaves the colors null
    public PlannerAdapter(Context context, ArrayList items, PlannerListener listener, Map colors, int mask, DefaultConstructorMarker marker) {
        this(context, items, listener, (mask & 8) != 0 ? null : colors);
    }

    /**
     * Each row reports a fixed InfoSection: first row Moon, second Sign, third Element, fourth
     * Garden, each with the info bound in this call. setOnClickListener replaces any listener left
     * from an earlier bind of a recycled holder, so only the current day is reported.
     */
    private final void bindDayInfoClicks(RvDayInfoBinding binding, final DayInformation info) {
        binding.dayInformation.fourthRow.setOnClickListener(view -> onGardenClicked(this, info, view));
        binding.dayInformation.thirdRow.setOnClickListener(view -> onElementClicked(this, info, view));
        binding.dayInformation.secondRow.setOnClickListener(view -> onSignClicked(this, info, view));
        binding.dayInformation.firstRow.setOnClickListener(view -> onMoonClicked(this, info, view));
    }

    private static final void onGardenClicked(PlannerAdapter plannerAdapter, DayInformation dayInformation, View view) {
        PlannerListener plannerListener;
        Intrinsics.checkNotNullParameter(plannerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dayInformation, "$info");
        // A null listener means the tap does nothing; the same check guards the other three row
        // handlers and the news button.
        if (plannerAdapter.listener == null || (plannerListener = plannerAdapter.listener) == null) {
            return;
        }
        plannerListener.onInfoClick(InfoSection.Garden, dayInformation);
    }

    private static final void onElementClicked(PlannerAdapter plannerAdapter, DayInformation dayInformation, View view) {
        PlannerListener plannerListener;
        Intrinsics.checkNotNullParameter(plannerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dayInformation, "$info");
        if (plannerAdapter.listener == null || (plannerListener = plannerAdapter.listener) == null) {
            return;
        }
        plannerListener.onInfoClick(InfoSection.Element, dayInformation);
    }

    private static final void onSignClicked(PlannerAdapter plannerAdapter, DayInformation dayInformation, View view) {
        PlannerListener plannerListener;
        Intrinsics.checkNotNullParameter(plannerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dayInformation, "$info");
        if (plannerAdapter.listener == null || (plannerListener = plannerAdapter.listener) == null) {
            return;
        }
        plannerListener.onInfoClick(InfoSection.Sign, dayInformation);
    }

    private static final void onMoonClicked(PlannerAdapter plannerAdapter, DayInformation dayInformation, View view) {
        PlannerListener plannerListener;
        Intrinsics.checkNotNullParameter(plannerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dayInformation, "$info");
        if (plannerAdapter.listener == null || (plannerListener = plannerAdapter.listener) == null) {
            return;
        }
        plannerListener.onInfoClick(InfoSection.Moon, dayInformation);
    }

    private final void bindCategory(CategoryViewHolder holder, int position) {
        // The row must carry a non-null Category, or checkNotNull throws.
        Category category = ((CategoryTaskItem) this.items.get(position)).getCategory();
        Intrinsics.checkNotNull(category);
        String categoryText = category.getName();
        holder.getBinding().labelText.setText(categoryText);
        String categoryLabel = this.context.getString(R.string.category);
        Intrinsics.checkNotNullExpressionValue(categoryLabel, "context.getString(R.string.category)");
        // Spoken text is the R.string.category text, a space, then the category name.
        holder.getBinding().labelText.setContentDescription(categoryLabel + " " + categoryText);
        // The icon is set as the view's background, from the drawable id that IconBinder resolves
        // from the category id.
        int iconId = this.iconResolver.getDrawableId(category.getId());
        holder.getBinding().iconImage.setBackground(ContextCompat.getDrawable(this.context, iconId));
    }

    private final void bindDayInfo(DayInfoViewHolder holder, int position) {
        // The row must carry non-null DayInformation. The date, moon and sign rows come from it
        // directly, while element and garden are read from its sign; click listeners are attached
        // last.
        DayInformation info = ((CategoryTaskItem) this.items.get(position)).getInfo();
        Intrinsics.checkNotNull(info);
        bindDate(holder.getBinding(), info.getDay());
        bindMoon(holder.getBinding(), info);
        bindSign(holder.getBinding(), info);
        bindElement(holder.getBinding(), info.getSign().getElement());
        bindGarden(holder.getBinding(), info.getSign().getGarden());
        bindDayInfoClicks(holder.getBinding(), info);
    }

    private final void bindNews(NewsViewHolder holder) {
        // The literal "6.6" is the format argument inserted into R.string.newsVersion.
        holder.getBinding().dayNews.newsText.setText(this.context.getString(R.string.newsVersion, "6.6"));
        bindNewsClick(holder.getBinding());
    }

    private final void bindTask(TaskViewHolder holder, int position) {
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        Task task = ((CategoryTaskItem) item).getTask();
        // Text and colors both need the row's non-null Task; checkNotNull throws for a Task row
        // without one.
        Intrinsics.checkNotNull(task);
        bindTaskText(holder.getBinding(), task);
        bindTaskColors(holder.getBinding(), task);
    }

    private final void bindTaskText(RvDayTaskBinding binding, Task task) {
        binding.headerText.setText(task.getHeader());
        binding.descriptionText.setText(DescriptionFormatter.formatter.format(task.getDescription()));
        // The line count is read from settings on every bind, so a changed setting reaches rows as
        // they rebind.
        binding.descriptionText.setLines(this.settings.getDescriptionLines());
    }

    private final void bindTaskColors(RvDayTaskBinding binding, Task task) {
        // Recycled cards can arrive from either style, so each branch sets every property the
        // other one changes: divider and subtitle visibility, container background and text
        // colors.
        boolean isSimple = this.settings.getDesignStyle() == CalendarStyle.Simple;
        // Computed before the branch because both styles use it: as the card fill in the Simple
        // style, and as the divider and badge color otherwise.
        int currentColor = taskColor(task);
        if (isSimple) {
            int textColor = themeTextColor();
            binding.divider.setVisibility(View.GONE);
            binding.container.setBackgroundColor(currentColor);
            binding.headerText.setTextColor(textColor);
            binding.descriptionText.setTextColor(textColor);
            binding.divider.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            return;
        }
        binding.divider.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.divider.setBackgroundColor(currentColor);
        // No card fill shows behind the colored divider.
        binding.container.setBackgroundColor(Color.TRANSPARENT);
        // This style takes header and description color from ColorUtils.primaryTextColor, not from
        // the theme-based white or black used by the Simple style.
        int textColor2 = ColorUtils.companion.primaryTextColor(this.context);
        binding.headerText.setTextColor(textColor2);
        binding.descriptionText.setTextColor(textColor2);
        // With attributes enabled, the badge uses the task color for text and stroke over the
        // withAlpha(currentColor, 0.2f) fill. Otherwise it uses the primary text color over a
        // transparent fill.
        boolean attributesEnabled = this.settings.isAttributesEnabled();
        int fg = attributesEnabled ? currentColor : ColorUtils.companion.primaryTextColor(this.context);
        int bg = attributesEnabled ? ColorUtils.companion.withAlpha(currentColor, 0.2f) : Color.TRANSPARENT;
        StringBuilder weightKey = new StringBuilder().append("weight_");
        // The weight label is found by resource name; for example, a weight whose value is 2 gives
        // the key "weight_2".
        int resourceId = this.iconResolver.getStringId(weightKey.append(task.getWeight().getValue()).toString());
        binding.subtitleText.setText(this.context.getString(resourceId));
        binding.subtitleText.setTextColor(fg);
        // A new drawable is made on every bind, with a 1 px stroke and an 8 px corner radius, so
        // recycled badges never share one.
        GradientDrawable badge = new GradientDrawable();
        badge.setStroke(1, fg);
        badge.setCornerRadius(8.0f);
        badge.setColor(bg);
        binding.subtitleText.setBackground(badge);
        // Visibility was set to VISIBLE earlier on this path, so hiding for disabled signs is
        // decided afresh on every bind.
        if (!this.settings.isSignsEnabled()) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    private final int themeTextColor() {
        // Only the Black theme gets black text.
        return this.settings.getThemeColor() == ThemeColor.Black ? Color.BLACK : Color.WHITE;
    }

    private final int taskColor(Task task) {
        int color;
        Map map = this.colors;
        if (map != null) {
            // Keys are the task weights as returned by getWeight, and values are cast to Integer.
            // For example, a map holding a color only for weight A returns that color for A-weight
            // tasks, while every other weight, or a null map, gets colorForWeight's color.
            Integer mappedColor = (Integer) map.get(task.getWeight());
            if (mappedColor != null) {
                color = mappedColor.intValue();
                return color;
            }
        }
        color = ColorUtils.companion.colorForWeight(this.context, task.getWeight());
        return color;
    }

    private final void bindDate(RvDayInfoBinding binding, Date date) {
        SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("E", this.localeProvider.getLocale());
        String dayOfWeek = dayOfWeekFormat.format(date);
        // The shown text is the short weekday name, a comma, then the medium date in the locale's
        // layout.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, this.localeProvider.getLocale());
        String dateStr = df.format(date);
        binding.dayInformation.titleText.setText(dayOfWeek + ", " + dateStr);
        // The content description spells out the full weekday name followed by a dd.MM.yyyy date,
        // in the adapter's locale.
        SimpleDateFormat fullFormat = new SimpleDateFormat("EEEE, dd.MM.yyyy", this.localeProvider.getLocale());
        String fullDate = fullFormat.format(date);
        binding.dayInformation.titleText.setContentDescription(fullDate);
    }

    private final void bindElement(RvDayInfoBinding binding, String elementId) {
        // The icon prefix depends on the subscription state. The drawable is resolved from that
        // prefix and the element id, and the label from a string resource named by the element id.
        String prefix = this.settings.getElementPrefix(this.themeResources.isSubscribed());
        ImageView imageView = binding.dayInformation.rightIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.dayInfo.ivElement");
        setIconBackground(imageView, prefix, elementId);
        ImageView imageView2 = binding.dayInformation.rightIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dayInfo.ivElement");
        // Icon size comes from the attribute icon size setting, in dp, and is applied as both
        // width and height.
        sizeIcon(imageView2, this.settings.getAttributeIconSize());
        int resourceId = this.iconResolver.getStringId(elementId);
        binding.dayInformation.labelText.setText(this.context.getString(resourceId));
    }

    private final void bindGarden(RvDayInfoBinding binding, String gardenId) {
        // Same steps as bindElement, applied to the bottom icon and the caption text with the
        // garden prefix and id.
        String prefix = this.settings.getGardenPrefix(this.themeResources.isSubscribed());
        ImageView imageView = binding.dayInformation.bottomIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.dayInfo.ivGarden");
        setIconBackground(imageView, prefix, gardenId);
        ImageView imageView2 = binding.dayInformation.bottomIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dayInfo.ivGarden");
        sizeIcon(imageView2, this.settings.getAttributeIconSize());
        int resourceId = this.iconResolver.getStringId(gardenId);
        binding.dayInformation.captionText.setText(this.context.getString(resourceId));
    }

    private final void sizeIcon(ImageView view, int sizeDp) {
        // The result is truncated, e.g. 24 dp at density 1.5 gives 36 px. Width and height get the
        // same value.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, this.context.getResources().getDisplayMetrics());
        // Mutates the view's existing LayoutParams rather than assigning new ones.
        view.getLayoutParams().height = px;
        view.getLayoutParams().width = px;
    }

    private final void setIconBackground(ImageView view, String themeId, String iconName) {
        // The drawable id is resolved from the theme prefix and icon name, and the drawable is set
        // as the view's background, not its image.
        int resourceId = this.iconResolver.getIconId(themeId, iconName);
        view.setBackground(ContextCompat.getDrawable(this.context, resourceId));
    }

    private final void bindMoon(RvDayInfoBinding binding, DayInformation info) {
        int phase = info.getPhase();
        IconBinder iconBinder = this.iconResolver;
        ImageView imageView = binding.dayInformation.leftIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.dayInfo.ivMoon");
        // Mask 4: the third argument takes its default value
        IconBinder.setMoonPhaseIcon$default(iconBinder, imageView, phase, null, 4, null);
        ImageView imageView2 = binding.dayInformation.leftIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dayInfo.ivMoon");
        sizeIcon(imageView2, this.settings.getMoonIconSize());
        // The phase name comes from the string resource named "phase_long_" plus the phase number;
        // for example, phase 3 gives "phase_long_3".
        int stringId = this.iconResolver.getStringId("phase_long_" + phase);
        String phaseName = this.context.getString(stringId);
        Intrinsics.checkNotNullExpressionValue(phaseName, "context.getString(stringId)");
        Date peak = info.getMoonPeak();
        // Without a peak time the subtitle is the phase name alone. A peak on the shown day adds
        // one line with the R.string.at text, the time in the construction-time clock mode, and
        // the R.string.hour text. A peak on another day also adds a third line with R.string.on
        // and the dotted date in parentheses.
        if (peak != null) {
            String atText = this.context.getString(R.string.at);
            Intrinsics.checkNotNullExpressionValue(atText, "context.getString(R.string.at)");
            if (DateUtils.isSameDay(peak, info.getDay())) {
                phaseName = phaseName + "\n " + atText + " " + DateUtils.timeFormat(this.use24Hour).format(peak) + " " + this.context.getString(R.string.hour);
            } else {
                String dateString = DateUtils.dottedDateFormat().format(peak);
                String timeString = DateUtils.timeFormat(this.use24Hour).format(peak);
                String onText = this.context.getString(R.string.on);
                Intrinsics.checkNotNullExpressionValue(onText, "context.getString(R.string.on)");
                phaseName = phaseName + "\n " + atText + " " + timeString + " " + this.context.getString(R.string.hour) + "\n(" + onText + " " + dateString + ") ";
            }
        }
        binding.dayInformation.subtitleText.setText(phaseName);
    }

    private final void bindNewsClick(RvDayNewsBinding binding) {
        // Replaces any earlier listener on the button, so rebinding a recycled holder leaves only
        // one.
        binding.dayNews.newsButton.setOnClickListener(view -> onNewsClicked(this, view));
    }

    private static final void onNewsClicked(PlannerAdapter plannerAdapter, View view) {
        PlannerListener plannerListener;
        Intrinsics.checkNotNullParameter(plannerAdapter, "this$0");
        if (plannerAdapter.listener == null || (plannerListener = plannerAdapter.listener) == null) {
            return;
        }
        plannerListener.onNewsClick();
    }

    private final void bindSign(RvDayInfoBinding binding, DayInformation info) {
        Sign sign = info.getSign();
        IconBinder iconBinder = this.iconResolver;
        ImageView imageView = binding.dayInformation.centerIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.dayInfo.ivSign");
        // Mask 4: the third argument takes its default value
        IconBinder.setSignIcon$default(iconBinder, imageView, sign.getId(), null, 4, null);
        ImageView imageView2 = binding.dayInformation.centerIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dayInfo.ivSign");
        sizeIcon(imageView2, this.settings.getSignIconSize());
        int resId = this.iconResolver.getStringId(sign.getId());
        String signName = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(signName, "context.getString(resour…getStringByName(sign.id))");
        // Any direction other than Ascending shows the descending text.
        String directionString = sign.getDirection() == DirectionEnum.Ascending ? this.context.getString(R.string.ascending) : this.context.getString(R.string.descending);
        Intrinsics.checkNotNullExpressionValue(directionString, "if (sign.direction == Di…ing.descending)\n        }");
        // With no sign switch the text is the name and the direction on two lines. A switch time
        // adds a third line: the R.string.df3 text, the formatted time and the hour text.
        if (info.getSignSwitch() == null) {
            signName = signName + "\n" + directionString;
        } else {
            String switchTime = DateUtils.timeFormat(this.use24Hour).format(info.getSignSwitch());
            String switchLabel = this.context.getString(R.string.df3);
            Intrinsics.checkNotNullExpressionValue(switchLabel, "context.getString(R.string.df3)");
            String hourText = this.context.getString(R.string.hour);
            Intrinsics.checkNotNullExpressionValue(hourText, "context.getString(R.string.hour)");
            signName = signName + "\n" + directionString + "\n" + switchLabel + " " + switchTime + " " + hourText;
        }
        binding.dayInformation.valueText.setText(signName);
    }

    /**
     * Returns the live list, not a copy; changes made through it are not announced to the
     * RecyclerView by this method.
     */
    public final ArrayList<CategoryTaskItem> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Refills the held list in place rather than replacing the reference, which keeps the list
     * seen by each TaskViewHolder current. It then redraws every row.
     */
    public final void setItems(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the map reference and rebinds every row, so taskColor picks up the new colors.
     */
    public final void setColors(HashMap colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        CategoryTaskItem item = (CategoryTaskItem) obj;
        ItemType type = item.getType();

        // These numbers must match the cases in onBindViewHolder and onCreateViewHolder.
        switch (type) {
            case Category:
                return 0;
            case Task:
                return 1;
            case DayInfo:
                return 2;
            case News:
                return 3;
            default:
                // Reached only if ItemType gains a constant that is not listed here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Switches on the holder's own view type, so each cast matches the holder built in
        // onCreateViewHolder. A type outside 0–3 binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                bindCategory((CategoryViewHolder) holder, position);
                break;
            case 1:
                bindTask((TaskViewHolder) holder, position);
                break;
            case 2:
                bindDayInfo((DayInfoViewHolder) holder, position);
                break;
            case 3:
                bindNews((NewsViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                ViewDataBinding inflated = DataBindingUtil.inflate(
                        inflater,
                        R.layout.rv_day_category,
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_category, parent, false)");
                RvDayCategoryBinding binding = (RvDayCategoryBinding) inflated;
                return new CategoryViewHolder(binding);
            }
            case 1: {
                ViewDataBinding inflated = DataBindingUtil.inflate(
                        inflater,
                        R.layout.rv_day_task,
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_day_task, parent, false)");
                RvDayTaskBinding taskBinding = (RvDayTaskBinding) inflated;
                // The holder receives this.items itself, so its clicks read rows from the current
                // list.
                return new TaskViewHolder(taskBinding, this.items, this.listener);
            }
            case 3: {
                ViewDataBinding inflated = DataBindingUtil.inflate(
                        inflater,
                        R.layout.rv_day_news,
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_day_news, parent, false)");
                RvDayNewsBinding newsBinding = (RvDayNewsBinding) inflated;
                return new NewsViewHolder(newsBinding);
            }
            // Type 2 and any number not handled above both produce the day-information holder.
            default: {
                ViewDataBinding inflated = DataBindingUtil.inflate(
                        inflater,
                        R.layout.rv_day_info,
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_day_info, parent, false)");
                RvDayInfoBinding dayInfoBinding = (RvDayInfoBinding) inflated;
                return new DayInfoViewHolder(dayInfoBinding);
            }
        }
    }
}
