/*
 * Builds an ACTION_SEND chooser intent that shares one task for a given day as plain text. The
 * subject is the task header plus a fixed suffix. The body fills a string template with the full
 * date, a weight label looked up by name through IconBinder, and the header.
 */
package app.moon2;

import android.content.Context;
import android.content.Intent;

import com.ixnora.of.couple.moony.R;

import com.ixnora.of.couple.moony.data.model.Task;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentFactory {
    private final Context context;
    private final LocaleUtils localeUtils;

    public ShareIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.localeUtils = new LocaleUtils(null, null, 3, null);
    }

    public final Intent createShareIntent(Date day, Task task) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(task, "task");
        // A new IconBinder is made on each call and is used here only for its string-id lookup.
        IconBinder binder = new IconBinder(this.context);
        // The long form with weekday, in the locale from LocaleUtils.
        String dateLabel = DateFormat.getDateInstance(DateFormat.FULL, this.localeUtils.getLocale()).format(day);
        String taskTitle = task.getHeader();
        // The key is "share_weight_" followed by the weight's value, so a value of "2" reads the
        // string share_weight_2.
        String weightLabel = this.context.getString(binder.getStringId(Intrinsics.stringPlus("share_weight_", task.getWeight().getValue())));
        Intrinsics.checkNotNullExpressionValue(weightLabel, "context.getString(resourceId)");
        String subject = Intrinsics.stringPlus(task.getHeader(), ", " + this.context.getString(R.string.share_subject_suffix));
        String body = this.context.getString(R.string.share_text, dateLabel, weightLabel, taskTitle);
        Intrinsics.checkNotNullExpressionValue(body, "context.getString(R.stri…g, weightText, taskTitle)");
        Intent sharingIntent = new Intent();
        sharingIntent.setType("text/plain");
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Passing a null chooser title leaves the chooser's heading to the system.
        Intent chooser = Intent.createChooser(sharingIntent, null);
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(sharingIntent, null)");
        return chooser;
    }
}
