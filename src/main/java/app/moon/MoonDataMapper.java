/*
 * Converts parsed JSON moon entities into model objects (categories, tasks, signs and moon
 * events), filling localized text from the language that the shared languageSource reports at the
 * time of each call. tasksInCategory and toTask turn Linkage records from the linkage map into
 * weighted Task objects. The nested Companion maps raw phase numbers to the one-character codes
 * that MoonDataStore.dayKey appends to sign ids.
 */
package app.moon;

import com.ixnora.of.couple.moony.data.json.entities.JCategory;
import com.ixnora.of.couple.moony.data.json.entities.JData;
import com.ixnora.of.couple.moony.data.json.entities.JMoonEvent;
import com.ixnora.of.couple.moony.data.json.entities.JSign;
import com.ixnora.of.couple.moony.data.json.entities.JTask;
import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Linkage;
import com.ixnora.of.couple.moony.data.model.MoonEvent;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.moon2.LocaleUtils;

public final class MoonDataMapper {
    public static final MoonDataMapper.Companion Companion = new MoonDataMapper.Companion(null);
    /**
     * One language lookup per mapper; toCategory and toTask read its current language on every
     * call rather than storing it.
     */
    private final LocaleUtils languageSource = new LocaleUtils(null, null, 3, null);

    private final Category toCategory(JCategory jcategory) {
        String name = jcategory.getName();
        String translation = jcategory.getTranslationForLanguage(this.languageSource.getLanguage());
        // Each category starts with an empty mutable list of its own.
        return new Category(name, translation, new ArrayList());
    }

    /**
     * Bit 2 of mask picks Weight.Best over the given weight: mask 2 gives Best, mask 0 returns the
     * passed weight unchanged; other bits and marker are ignored.
     */
    public static Task toTask$default(MoonDataMapper mapper, JTask task, Weight weight, int mask, Object marker) {
        return mapper.toTask(task, (mask & 2) != 0 ? Weight.Best : weight);

    }

    public final ArrayList toCategories( JData jdata) {
        // A null dataset, which MoonDataStore.getData returns before init has run, yields an empty
        // list rather than an exception.
        if (jdata == null) {
            return new ArrayList();
        }
        ArrayList<JCategory> jCategories = jdata.getCategories();
        ArrayList categories = new ArrayList();
        for (JCategory jcategory : jCategories) {
            // A null element in the category list fails here instead of reaching toCategory.
            Intrinsics.checkNotNullExpressionValue(jcategory, "jcategory");
            categories.add(toCategory(jcategory));
        }


        return categories;
    }

    public final MoonEvent toMoonEvent( JMoonEvent jmoonEvent) {
        Intrinsics.checkNotNullParameter(jmoonEvent, "event");
        return new MoonEvent(jmoonEvent.getType(), jmoonEvent.getDate());
    }

    public final Sign toSign( JSign jsign) {
        Intrinsics.checkNotNullParameter(jsign, "sign");
        DirectionEnum direction = null;
        String directionName = jsign.getDirection();
        // Only the exact lowercase strings "ascending" and "descending" are accepted; null or any
        // other value, including other casing, throws IllegalStateException.
        if (Intrinsics.areEqual(directionName, "ascending")) {
            direction = DirectionEnum.Ascending;
        } else {
            if (!Intrinsics.areEqual(directionName, "descending")) {
                throw  new IllegalStateException("The direction " + jsign + ".direction is not valid.");
            }
            direction = DirectionEnum.Descending;
        }

        return new Sign(jsign.getId(), jsign.getElement(), jsign.getGarden(), direction);
    }

    public final Task toTask( JTask task, Weight weight) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(weight, "weight");
        return new Task(task.getName(), task.getHeaderForLanguage(this.languageSource.getLanguage()), task.getDescriptionForLanguage(this.languageSource.getLanguage()), weight, task.getCategory());
    }

    public final ArrayList tasksInCategory( List linkages, Category category) {
        Intrinsics.checkNotNullParameter(linkages, "tasks");
        Intrinsics.checkNotNullParameter(category, "category");
        ArrayList tasks = new ArrayList();
        Iterator it = linkages.iterator();

        while (it.hasNext()) {
            Linkage linkage = (Linkage)it.next();
            // The category id comparison is null-safe, so a task whose category is null matches
            // only a category whose id is null. Input order is kept, and each task carries its
            // linkage's weight.
            if (Intrinsics.areEqual(linkage.getTask().getCategory(), category.getId())) {
                tasks.add(this.toTask(linkage.getTask(), linkage.getWeight()));
            }
        }

        return tasks;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Phases 1 to 3 give "1", 0 gives "0", 4 gives "2", 8 and 9 give themselves, and every
         * other value, for example 5, 7 or -1, gives "3".
         */
        public final String phaseCode( int phase) {
            boolean flag;
            if (1 <= phase && phase < 4) {
                flag = true;
            } else {
                flag = false;
            }

            return flag ? "1" : (phase == 0 ? "0" : (phase == 4 ? "2" : (phase == 8 ? "8" : (phase == 9 ? "9" : "3"))));
        }



        private Companion() {
        }

    }
}
