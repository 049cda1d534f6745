/*
 * Loads the bundled raw JSON dataset once into static state and derives from it a map of Linkage
 * lists keyed by sign id plus phase code. init must run first: it parses the resource into
 * cachedData, then rebuilds linkagesByKey through MoonLinkageBuilder. dayKey produces the lookup
 * key for a given day.
 */
package app.moon;

import android.content.Context;

import com.ixnora.of.couple.moony.data.json.DateTypeAdapter;
import com.ixnora.of.couple.moony.data.json.entities.JData;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;

import com.google.gson.GsonBuilder;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import com.ixnora.of.couple.moony.R;

/**
 * Singleton-ish loader and linkage cache for the bundled moon data.
 */
public final class MoonDataStore {
    public static final MoonDataStore INSTANCE;
    private static final Charset charset;
    private static JData cachedData;
    /**
     * Starts as an empty map, and each rebuild assigns a new non-null map, so getLinkages does not
     * return null even before init.
     */
    private static HashMap linkagesByKey;

    private final void rebuildLinkages() {
        // If the cached dataset has not been set yet, exit early.
        if (MoonDataStore.cachedData == null) {
            return;
        }

        MoonLinkageBuilder builder = new MoonLinkageBuilder();
        JData data = MoonDataStore.cachedData;
        Intrinsics.checkNotNull(data);
        // The whole map is replaced on each rebuild, not merged with the previous one.
        MoonDataStore.linkagesByKey = builder.buildLinkageMap(data);
    }

    public final void init( Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Order matters: rebuildLinkages reads cachedData, so running it before loadData would
        // leave the previous map in place.
        MoonDataStore.INSTANCE.loadData(context);
        MoonDataStore.INSTANCE.rebuildLinkages();
    }

    private final void loadData( Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.data);
        Intrinsics.checkNotNullExpressionValue(inputStream, "context.resources.openRawResource(R.raw.data)");
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, MoonDataStore.charset));
        JsonReader jsonReader = new JsonReader(reader);
        DateTypeAdapter dateAdapter = new DateTypeAdapter();
        // Date fields in the data are parsed through DateTypeAdapter. Closing the reader closes the stream.
        try {
            // If parsing throws, the finally block still closes the reader, and cachedData keeps
            // its previous value, which is null on first load.
            MoonDataStore.cachedData = (JData) new GsonBuilder().registerTypeAdapter(Date.class, dateAdapter).create().fromJson(jsonReader, JData.class);
        } finally {
            CloseableKt.closeFinally(jsonReader, null);
        }
    }

    public final JData getData() {
        // Null until init has loaded the data.
        return MoonDataStore.cachedData;
    }

    public final HashMap getLinkages() {
        return MoonDataStore.linkagesByKey;
    }

    public final String dayKey( DayInformation dayInformation) {
        Intrinsics.checkNotNullParameter(dayInformation, "dayInformation");
        // Phases above 7 fall back to index 4.
        int phaseIndex = dayInformation.getPhase() <= 7 ? dayInformation.getPhase() : 4;
        String phase = MoonDataMapper.Companion.phaseCode(phaseIndex);
        // Example: phase 6 becomes code "3", and phase 9 is clamped to 4, giving code "2". A sign
        // id S then gives "S3" or "S2", the same form as the keys MoonLinkageBuilder builds for
        // indices 0 to 3.
        return dayInformation.getSign().getId() + phase;
    }

    static {
        INSTANCE = new MoonDataStore();
        charset = StandardCharsets.UTF_8;
        linkagesByKey = new HashMap();
    }

    private MoonDataStore() {
    }
}
