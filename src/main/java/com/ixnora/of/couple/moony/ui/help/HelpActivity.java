/*
 * Shows a help screen of five FAQ answers. Each answer is loaded from a string resource and run
 * through the shared DescriptionFormatter.formatter before it is put into its TextView. onCreate
 * inflates the layout, assigns binding, sets the content view and enables the up arrow before
 * filling the answers. Each answer view is read through binding, which is checked and throws if
 * unset. attachBaseContext sets the locale beforehand, so getString returns text for that locale.
 * Any menu selection is routed to the back dispatcher.
 */
package com.ixnora.of.couple.moony.ui.help;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnora.of.couple.moony.R;

import databinding.ActivityHelpBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.moon2.DescriptionFormatter;
import app.moon2.LocaleUtils;

public final class HelpActivity extends AppCompatActivity {
  private ActivityHelpBinding binding;

  /**
   * Enables the home/up arrow on the platform and the support action bar, skipping whichever of
   * them is null.
   */
  private final void initBackButton() {
    ActionBar actionBar = this.getActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
    }

    androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setHomeButtonEnabled(true);
    }

    actionBar = this.getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

  }

  @Override
  public void attachBaseContext(Context base) {
    Intrinsics.checkNotNullParameter(base, "base");
    android.content.res.Resources resources = base.getResources();
    Locale locale = (new LocaleUtils(null, null, 3, null)).getLocale();
    resources.getConfiguration().setLocale(locale);
    super.attachBaseContext(base.createConfigurationContext(resources.getConfiguration()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelpBinding inflated = ActivityHelpBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    ActivityHelpBinding created = this.binding;
    ActivityHelpBinding current = created;
    if (created == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      current = null;
    }

    this.setContentView(current.getRoot());
    // Runs after setContentView, so the action bar for this layout already exists.
    this.initBackButton();
    current = this.binding;
    ActivityHelpBinding checked = current;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      checked = null;
    }

    TextView answerView = checked.faq1Answer;
    // One formatter reference is read once and reused for all five answers.
    DescriptionFormatter.TextFormatterHelper formatter = DescriptionFormatter.formatter;
    String answer = this.getString(R.string.faq_1_answer);
    // Throws if getString returned null, so format is never given a null string.
    Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.faq_1_answer)");
    answerView.setText(formatter.format(answer));
    current = this.binding;
    checked = current;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      checked = null;
    }

    answerView = checked.faq2Answer;
    answer = this.getString(R.string.faq_2_answer);
    Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.faq_2_answer)");
    answerView.setText(formatter.format(answer));
    current = this.binding;
    checked = current;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      checked = null;
    }

    answerView = checked.faq3Answer;
    answer = this.getString(R.string.faq_3_answer);
    Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.faq_3_answer)");
    answerView.setText(formatter.format(answer));
    current = this.binding;
    checked = current;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      checked = null;
    }

    answerView = checked.faq4Answer;
    answer = this.getString(R.string.faq_4_answer);
    Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.faq_4_answer)");
    answerView.setText(formatter.format(answer));
    current = this.binding;
    checked = current;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      checked = null;
    }

    answerView = checked.faq5Answer;
    answer = this.getString(R.string.faq_5_answer);
    Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.faq_5_answer)");
    answerView.setText(formatter.format(answer));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    this.getOnBackPressedDispatcher().onBackPressed();
    return super.onOptionsItemSelected(item);
  }
}
