/*
 * Maps Android layout resource ids to data-binding objects for 63 tagged layouts. getDataBinder
 * turns a resource id into an internal number from 1 to 63 through layoutIds and checks the root
 * view's tag. It then picks one of two switch methods by (number - 1) / 50, where each case
 * compares the tag with "layout/<name>_0" and either builds the matching binding or throws.
 * getLayoutId runs the other way, from a tag string back to the resource id, and
 * convertBrIdToString names the three registered BR ids.
 */
package com.ixnora.of.couple.moony;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutDialogBindingImpl;
import app.ui.binding.AboutProCarouselBindingImpl;
import app.ui.binding.ActivityChooserPlannerBindingImpl;
import app.ui.binding.ActivityChooserSettingsBindingImpl;
import app.ui.binding.ActivityColorBindingImpl;
import app.ui.binding.ActivityElementBindingImpl;
import app.ui.binding.ActivityGardenBindingImpl;
import app.ui.binding.ActivityHelpBindingImpl;
import app.ui.binding.ActivityIconBindingImpl;
import app.ui.binding.ActivityIconPreviewBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ActivityMonthBindingImpl;
import app.ui.binding.ActivityPrintBindingImpl;
import app.ui.binding.ActivitySignBindingImpl;
import app.ui.binding.ActivitySupportBindingImpl;
import app.ui.binding.ActivityTaskDetailBindingImpl;
import app.ui.binding.DayInformationBindingImpl;
import app.ui.binding.DayNewsBinding;
import app.ui.binding.DayNews631BindingImpl;
import app.ui.binding.DayNews64BindingImpl;
import app.ui.binding.DayNews65Binding;
import app.ui.binding.DayPageTabBindingImpl;
import app.ui.binding.DialogCalendarDayEnlargeBindingImpl;
import app.ui.binding.DialogFragmentRateBindingImpl;
import app.ui.binding.ElementPageBindingImpl;
import app.ui.binding.ElementPageTabBindingImpl;
import app.ui.binding.FragmentAboutBindingImpl;
import app.ui.binding.FragmentDayBindingImpl;
import app.ui.binding.FragmentDayPageBindingImpl;
import app.ui.binding.FragmentMoonInformationBindingImpl;
import app.ui.binding.FragmentPlannerBindingImpl;
import app.ui.binding.FragmentSearchBindingImpl;
import app.ui.binding.GardenPageBinding;
import app.ui.binding.GardenPageTabBinding;
import app.ui.binding.MonthPageBindingImpl;
import app.ui.binding.ProFeatureListBindingImpl;
import app.ui.binding.ProInfoBindingImpl;
import app.ui.binding.PromotionBellsBindingImpl;
import app.ui.binding.RvDayCategoryBindingImpl;
import app.ui.binding.RvDayInfoBindingImpl;
import app.ui.binding.RvDayNewsBindingImpl;
import app.ui.binding.RvDayTaskBindingImpl;
import app.ui.binding.RvMonthCalendarBindingImpl;
import app.ui.binding.RvMonthHeaderBindingImpl;
import app.ui.binding.RvMonthLegendBindingImpl;
import app.ui.binding.RvMonthLegendMoonBindingImpl;
import app.ui.binding.RvMonthLegendMoonOtherBindingImpl;
import app.ui.binding.RvMonthLegendSignBindingImpl;
import app.ui.binding.RvPlannerDayBindingImpl;
import app.ui.binding.RvPlannerLoadingBindingImpl;
import app.ui.binding.RvPlannerTaskBindingImpl;
import app.ui.binding.RvSearchCategoryBindingImpl;
import app.ui.binding.RvSearchTaskBindingImpl;
import app.ui.binding.RvTaskChooserCategoryBindingImpl;
import app.ui.binding.RvTaskChooserTaskBindingImpl;
import app.ui.binding.RvTaskOccasionBindingImpl;
import app.ui.binding.SettingsCategoriesChooseDialogBindingImpl;
import app.ui.binding.SettingsCategoriesChooseLvItemBindingImpl;
import com.ixnora.of.couple.moony.databinding.SettingsCategoriesSortDialogBinding;
import app.ui.binding.SettingsCategoriesSortLvItemBinding;
import app.ui.binding.SignPageBindingImpl;
import app.ui.binding.SignPageTabBindingImpl;
import app.ui.binding.TaskDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for each layout: an entry in layoutIds, a case with the same
 * number in bindGroupOne or bindGroupTwo, and a tag entry in InnerLayoutIdLookup. A layout with a
 * layoutIds entry but no case yields a null binding, and one missing from InnerLayoutIdLookup
 * gives 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates R.layout ids into the internal numbers 1 to 63 used by the switch methods.
   * SparseIntArray.get returns 0 for an id it does not hold, so no entry may map to 0; the > 0
   * test in both getDataBinder overloads depends on that.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(63);
  static {
    // Numbers run in layout-name order without gaps, starting at 1, and match the case labels
    // below one for one.
    layoutIds.put(R.layout.about_dialog, 1); 
    layoutIds.put(R.layout.about_pro_carousel, 2); 
    layoutIds.put(R.layout.activity_chooser_planner, 3); 
    layoutIds.put(R.layout.activity_chooser_settings, 4); 
    layoutIds.put(R.layout.activity_color, 5); 
    layoutIds.put(R.layout.activity_element, 6); 
    layoutIds.put(R.layout.activity_garden, 7); 
    layoutIds.put(R.layout.activity_help, 8); 
    layoutIds.put(R.layout.activity_icon, 9); 
    layoutIds.put(R.layout.activity_icon_preview, 10); 
    layoutIds.put(R.layout.activity_main, 11); 
    layoutIds.put(R.layout.activity_month, 12); 
    layoutIds.put(R.layout.activity_print, 13); 
    layoutIds.put(R.layout.activity_sign, 14); 
    layoutIds.put(R.layout.activity_support, 15); 
    layoutIds.put(R.layout.activity_task_detail, 16); 
    layoutIds.put(R.layout.day_information, 17); 
    // day_news and its three numbered variants take 18 to 21, each with its own tag and binding
    // class, so a view tagged for one variant throws if passed with another variant's layout id.
    layoutIds.put(R.layout.day_news, 18); 
    layoutIds.put(R.layout.day_news_6_3_1, 19); 
    layoutIds.put(R.layout.day_news_6_4, 20); 
    layoutIds.put(R.layout.day_news_6_5, 21); 
    layoutIds.put(R.layout.day_page_tab, 22); 
    layoutIds.put(R.layout.dialog_calendar_day_enlarge, 23); 
    layoutIds.put(R.layout.dialog_fragment_rate, 24); 
    layoutIds.put(R.layout.element_page, 25); 
    layoutIds.put(R.layout.element_page_tab, 26); 
    layoutIds.put(R.layout.fragment_about, 27); 
    layoutIds.put(R.layout.fragment_day, 28); 
    layoutIds.put(R.layout.fragment_day_page, 29); 
    layoutIds.put(R.layout.fragment_moon_information, 30); 
    layoutIds.put(R.layout.fragment_planner, 31); 
    layoutIds.put(R.layout.fragment_search, 32); 
    layoutIds.put(R.layout.garden_page, 33); 
    layoutIds.put(R.layout.garden_page_tab, 34); 
    layoutIds.put(R.layout.month_page, 35); 
    layoutIds.put(R.layout.pro_feature_list, 36); 
    layoutIds.put(R.layout.pro_info, 37); 
    layoutIds.put(R.layout.promotion_bells, 38); 
    layoutIds.put(R.layout.rv_day_category, 39); 
    layoutIds.put(R.layout.rv_day_info, 40); 
    layoutIds.put(R.layout.rv_day_news, 41); 
    layoutIds.put(R.layout.rv_day_task, 42); 
    layoutIds.put(R.layout.rv_month_calendar, 43); 
    layoutIds.put(R.layout.rv_month_header, 44); 
    layoutIds.put(R.layout.rv_month_legend, 45); 
    layoutIds.put(R.layout.rv_month_legend_moon, 46); 
    layoutIds.put(R.layout.rv_month_legend_moon_other, 47); 
    layoutIds.put(R.layout.rv_month_legend_sign, 48); 
    layoutIds.put(R.layout.rv_planner_day, 49); 
    layoutIds.put(R.layout.rv_planner_loading, 50); 
    // 51 starts the second group, since (51 - 1) / 50 = 1, so its case lives in bindGroupTwo.
    layoutIds.put(R.layout.rv_planner_task, 51); 
    layoutIds.put(R.layout.rv_search_category, 52); 
    layoutIds.put(R.layout.rv_search_task, 53); 
    layoutIds.put(R.layout.rv_task_chooser_category, 54); 
    layoutIds.put(R.layout.rv_task_chooser_task, 55); 
    layoutIds.put(R.layout.rv_task_occasion, 56); 
    layoutIds.put(R.layout.settings_categories_choose_dialog, 57); 
    layoutIds.put(R.layout.settings_categories_choose_lv_item, 58); 
    layoutIds.put(R.layout.settings_categories_sort_dialog, 59); 
    layoutIds.put(R.layout.settings_categories_sort_lv_item, 60); 
    layoutIds.put(R.layout.sign_page, 61); 
    layoutIds.put(R.layout.sign_page_tab, 62); 
    // 63 is the highest number. Group index 1 spans 51 to 100, so numbers up to 100 only need a
    // new case in bindGroupTwo; 101 would give index 2, which getDataBinder has no case for, and
    // the binding would be null.
    layoutIds.put(R.layout.task_dialog, 63); 
  }

  /**
   * Returns one further mapper, the data-binding base-adapters DataBinderMapperImpl, in a list
   * sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. Ids outside layoutIds
   * give null; for known ids a missing tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads as 0 and skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before any dispatch, so an untagged view fails here with the same
      // message whatever layout it came from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Stays null only if the group index has no case below.
      ViewDataBinding result = null;
      // Internal ids are split into groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Index 0 covers internal numbers 1 to 50: for 1, (1 - 1) / 50 = 0, and for 50, 49 / 50 =
        // 0.
        case 0: {
          result = bindGroupOne(component, view, localizedLayoutId, tag);
          break;
        }
        // Index 1 covers 51 to 100; with 63 as the top entry, 51 to 63 reach bindGroupTwo, for
        // example 63 gives 62 / 50 = 1.
        case 1: {
          result = bindGroupTwo(component, view, localizedLayoutId, tag);
          break;
        }
      }
      // With only indexes 0 and 1 in use, a null here means the number had no case in its group
      // method.
      return result;
    }
    return null;
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only its exact tag and
   * otherwise throws IllegalArgumentException naming the layout and the received tag, so a view
   * inflated from a different layout than the id claims never gets a binding of the wrong class.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent
      component, View view, int internalId, Object tag) {
    switch(internalId) {
      case 1: {
        // equals is called on the string literal, so a tag of any other type simply fails the
        // match and reaches the throw instead of causing a ClassCastException.
        if ("layout/about_dialog_0".equals(tag)) {
          return new AboutDialogBindingImpl(component, view);
        }
        // Thrown rather than returning null, so the caller sees the mismatch together with the tag
        // it actually got.
        throw new IllegalArgumentException("The tag for about_dialog is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/about_pro_carousel_0".equals(tag)) {
          return new AboutProCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_pro_carousel is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_chooser_planner_0".equals(tag)) {
          return new ActivityChooserPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chooser_planner is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_chooser_settings_0".equals(tag)) {
          return new ActivityChooserSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chooser_settings is invalid. Received: " + tag);
      }
      // Cases 5 to 16 cover the activity_* layouts; each number must equal that layout's value in
      // layoutIds, or a correctly tagged view is checked against another layout's tag and
      // rejected.
      case 5: {
        if ("layout/activity_color_0".equals(tag)) {
          return new ActivityColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_color is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_element_0".equals(tag)) {
          return new ActivityElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_element is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_garden_0".equals(tag)) {
          return new ActivityGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garden is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_icon_0".equals(tag)) {
          return new ActivityIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icon is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_icon_preview_0".equals(tag)) {
          return new ActivityIconPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icon_preview is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_month_0".equals(tag)) {
          return new ActivityMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_month is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_print_0".equals(tag)) {
          return new ActivityPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_sign_0".equals(tag)) {
          return new ActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/day_information_0".equals(tag)) {
          return new DayInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_information is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/day_news_0".equals(tag)) {
          // This case and cases 21, 33, 34, 59 and 60 construct classes imported without the Impl
          // suffix; whatever class is named in a case is the one callers receive for that layout.
          return new DayNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for day_news is invalid. Received: " + tag);
      }
      // The tag is the layout name day_news_6_3_1 followed by the "_0" suffix that every tag here
      // carries.
      case 19: {
        if ("layout/day_news_6_3_1_0".equals(tag)) {
          return new DayNews631BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_news_6_3_1 is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/day_news_6_4_0".equals(tag)) {
          return new DayNews64BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_news_6_4 is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/day_news_6_5_0".equals(tag)) {
          return new DayNews65Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for day_news_6_5 is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/day_page_tab_0".equals(tag)) {
          return new DayPageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_page_tab is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_calendar_day_enlarge_0".equals(tag)) {
          return new DialogCalendarDayEnlargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_day_enlarge is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_fragment_rate_0".equals(tag)) {
          return new DialogFragmentRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rate is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/element_page_0".equals(tag)) {
          return new ElementPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for element_page is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/element_page_tab_0".equals(tag)) {
          return new ElementPageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for element_page_tab is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_day_0".equals(tag)) {
          return new FragmentDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day is invalid. Received: " + tag);
      }
      // fragment_day (28) and fragment_day_page (29) are separate entries; the check is an exact
      // equals, so "layout/fragment_day_0" never matches this case.
      case 29: {
        if ("layout/fragment_day_page_0".equals(tag)) {
          return new FragmentDayPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_page is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_moon_information_0".equals(tag)) {
          return new FragmentMoonInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moon_information is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_planner_0".equals(tag)) {
          return new FragmentPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_planner is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/garden_page_0".equals(tag)) {
          return new GardenPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for garden_page is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/garden_page_tab_0".equals(tag)) {
          return new GardenPageTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for garden_page_tab is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/month_page_0".equals(tag)) {
          return new MonthPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for month_page is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/pro_feature_list_0".equals(tag)) {
          return new ProFeatureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_feature_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/pro_info_0".equals(tag)) {
          return new ProInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_info is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/promotion_bells_0".equals(tag)) {
          return new PromotionBellsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_bells is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/rv_day_category_0".equals(tag)) {
          return new RvDayCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_day_category is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/rv_day_info_0".equals(tag)) {
          return new RvDayInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_day_info is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/rv_day_news_0".equals(tag)) {
          return new RvDayNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_day_news is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/rv_day_task_0".equals(tag)) {
          return new RvDayTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_day_task is invalid. Received: " + tag);
      }
      // Cases 43 to 48 cover the rv_month_* layouts; rv_month_legend and its moon, moon_other and
      // sign variants each need their own tag.
      case 43: {
        if ("layout/rv_month_calendar_0".equals(tag)) {
          return new RvMonthCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_calendar is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/rv_month_header_0".equals(tag)) {
          return new RvMonthHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_header is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/rv_month_legend_0".equals(tag)) {
          return new RvMonthLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_legend is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/rv_month_legend_moon_0".equals(tag)) {
          return new RvMonthLegendMoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_legend_moon is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/rv_month_legend_moon_other_0".equals(tag)) {
          return new RvMonthLegendMoonOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_legend_moon_other is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/rv_month_legend_sign_0".equals(tag)) {
          return new RvMonthLegendSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_month_legend_sign is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/rv_planner_day_0".equals(tag)) {
          return new RvPlannerDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_planner_day is invalid. Received: " + tag);
      }
      // 50 is the last case in this method, since (50 - 1) / 50 = 0, while 51 falls to
      // bindGroupTwo.
      case 50: {
        if ("layout/rv_planner_loading_0".equals(tag)) {
          return new RvPlannerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_planner_loading is invalid. Received: " + tag);
      }
    }
    // Every number 1 to 50 has a case above, so getDataBinder reaches this return only if
    // layoutIds gains a number in that range without a matching case.
    return null;
  }

  /**
   * Same contract as bindGroupOne for internal numbers 51 to 63: an exact tag match builds the
   * binding, and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent
      component, View view, int internalId, Object tag) {
    switch(internalId) {
      // rv_planner_task is number 51, the first one routed to this method.
      case 51: {
        if ("layout/rv_planner_task_0".equals(tag)) {
          return new RvPlannerTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_planner_task is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/rv_search_category_0".equals(tag)) {
          return new RvSearchCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_search_category is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/rv_search_task_0".equals(tag)) {
          return new RvSearchTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_search_task is invalid. Received: " + tag);
      }
      // The two task chooser layouts, 54 and 55, differ only in the category or task part of their
      // tags, so a view from one always fails the other's check.
      case 54: {
        if ("layout/rv_task_chooser_category_0".equals(tag)) {
          return new RvTaskChooserCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_task_chooser_category is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/rv_task_chooser_task_0".equals(tag)) {
          return new RvTaskChooserTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_task_chooser_task is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/rv_task_occasion_0".equals(tag)) {
          return new RvTaskOccasionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_task_occasion is invalid. Received: " + tag);
      }
      // Cases 57 to 60 cover the settings_categories choose and sort layouts, each as a dialog
      // plus an lv_item.
      case 57: {
        if ("layout/settings_categories_choose_dialog_0".equals(tag)) {
          return new SettingsCategoriesChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_categories_choose_dialog is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/settings_categories_choose_lv_item_0".equals(tag)) {
          return new SettingsCategoriesChooseLvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_categories_choose_lv_item is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/settings_categories_sort_dialog_0".equals(tag)) {
          // This binding class is imported from a different package than the other binding classes
          // used in this file.
          return new SettingsCategoriesSortDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_categories_sort_dialog is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/settings_categories_sort_lv_item_0".equals(tag)) {
          return new SettingsCategoriesSortLvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_categories_sort_lv_item is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/sign_page_0".equals(tag)) {
          return new SignPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_page is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/sign_page_tab_0".equals(tag)) {
          return new SignPageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_page_tab is invalid. Received: " + tag);
      }
      // 63 is the last internal number; task_dialog's tag must match exactly, like every other
      // case.
      case 63: {
        if ("layout/task_dialog_0".equals(tag)) {
          return new TaskDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_dialog is invalid. Received: " + tag);
      }
    }
    // Numbers 64 to 100 would also be routed here by getDataBinder and end at this null, as would
    // any number in 51 to 63 that lost its case.
    return null;
  }

  /**
   * Overload that takes an array of root views. Null or empty arrays give null; for a known layout
   * id the first view's tag must be non-null or RuntimeException is thrown. No binding is built
   * here for any id, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a BR id back to its name through InnerBrLookup; SparseArray.get yields null for any id
   * outside the three registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the layoutIds path: a tag such as "layout/task_dialog_0" gives
   * R.layout.task_dialog. A null tag, or one not in the table such as "layout/task_dialog_1",
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Static nested holder whose table is filled when the class is first initialised, which here
   * happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These three ids are the only ones given names, and each value is the BR field name as
      // written.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.preferencesModel, "preferencesModel");
      sKeys.put(BR.settingsModel, "settingsModel");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys are the same literal tags that the bindGroup
   * methods compare, so a renamed tag must change in both places or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Entries follow the same name order as layoutIds, but each value is the R.layout id rather
      // than the internal number.
      sKeys.put("layout/about_dialog_0", R.layout.about_dialog);
      sKeys.put("layout/about_pro_carousel_0", R.layout.about_pro_carousel);
      sKeys.put("layout/activity_chooser_planner_0", R.layout.activity_chooser_planner);
      sKeys.put("layout/activity_chooser_settings_0", R.layout.activity_chooser_settings);
      sKeys.put("layout/activity_color_0", R.layout.activity_color);
      sKeys.put("layout/activity_element_0", R.layout.activity_element);
      sKeys.put("layout/activity_garden_0", R.layout.activity_garden);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_icon_0", R.layout.activity_icon);
      sKeys.put("layout/activity_icon_preview_0", R.layout.activity_icon_preview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_month_0", R.layout.activity_month);
      sKeys.put("layout/activity_print_0", R.layout.activity_print);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_task_detail_0", R.layout.activity_task_detail);
      sKeys.put("layout/day_information_0", R.layout.day_information);
      sKeys.put("layout/day_news_0", R.layout.day_news);
      sKeys.put("layout/day_news_6_3_1_0", R.layout.day_news_6_3_1);
      sKeys.put("layout/day_news_6_4_0", R.layout.day_news_6_4);
      sKeys.put("layout/day_news_6_5_0", R.layout.day_news_6_5);
      sKeys.put("layout/day_page_tab_0", R.layout.day_page_tab);
      sKeys.put("layout/dialog_calendar_day_enlarge_0", R.layout.dialog_calendar_day_enlarge);
      sKeys.put("layout/dialog_fragment_rate_0", R.layout.dialog_fragment_rate);
      sKeys.put("layout/element_page_0", R.layout.element_page);
      sKeys.put("layout/element_page_tab_0", R.layout.element_page_tab);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_day_0", R.layout.fragment_day);
      sKeys.put("layout/fragment_day_page_0", R.layout.fragment_day_page);
      sKeys.put("layout/fragment_moon_information_0", R.layout.fragment_moon_information);
      sKeys.put("layout/fragment_planner_0", R.layout.fragment_planner);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/garden_page_0", R.layout.garden_page);
      sKeys.put("layout/garden_page_tab_0", R.layout.garden_page_tab);
      sKeys.put("layout/month_page_0", R.layout.month_page);
      sKeys.put("layout/pro_feature_list_0", R.layout.pro_feature_list);
      sKeys.put("layout/pro_info_0", R.layout.pro_info);
      sKeys.put("layout/promotion_bells_0", R.layout.promotion_bells);
      sKeys.put("layout/rv_day_category_0", R.layout.rv_day_category);
      sKeys.put("layout/rv_day_info_0", R.layout.rv_day_info);
      sKeys.put("layout/rv_day_news_0", R.layout.rv_day_news);
      sKeys.put("layout/rv_day_task_0", R.layout.rv_day_task);
      sKeys.put("layout/rv_month_calendar_0", R.layout.rv_month_calendar);
      sKeys.put("layout/rv_month_header_0", R.layout.rv_month_header);
      sKeys.put("layout/rv_month_legend_0", R.layout.rv_month_legend);
      sKeys.put("layout/rv_month_legend_moon_0", R.layout.rv_month_legend_moon);
      sKeys.put("layout/rv_month_legend_moon_other_0", R.layout.rv_month_legend_moon_other);
      sKeys.put("layout/rv_month_legend_sign_0", R.layout.rv_month_legend_sign);
      sKeys.put("layout/rv_planner_day_0", R.layout.rv_planner_day);
      sKeys.put("layout/rv_planner_loading_0", R.layout.rv_planner_loading);
      // From here on the layouts carry internal numbers 51 and up, but this table does not use
      // those numbers.
      sKeys.put("layout/rv_planner_task_0", R.layout.rv_planner_task);
      sKeys.put("layout/rv_search_category_0", R.layout.rv_search_category);
      sKeys.put("layout/rv_search_task_0", R.layout.rv_search_task);
      sKeys.put("layout/rv_task_chooser_category_0", R.layout.rv_task_chooser_category);
      sKeys.put("layout/rv_task_chooser_task_0", R.layout.rv_task_chooser_task);
      sKeys.put("layout/rv_task_occasion_0", R.layout.rv_task_occasion);
      sKeys.put("layout/settings_categories_choose_dialog_0", R.layout.settings_categories_choose_dialog);
      sKeys.put("layout/settings_categories_choose_lv_item_0", R.layout.settings_categories_choose_lv_item);
      sKeys.put("layout/settings_categories_sort_dialog_0", R.layout.settings_categories_sort_dialog);
      sKeys.put("layout/settings_categories_sort_lv_item_0", R.layout.settings_categories_sort_lv_item);
      sKeys.put("layout/sign_page_0", R.layout.sign_page);
      sKeys.put("layout/sign_page_tab_0", R.layout.sign_page_tab);
      // Last of the 63 entries; its key is the tag checked in case 63 of bindGroupTwo.
      sKeys.put("layout/task_dialog_0", R.layout.task_dialog);
    }
  }
}
