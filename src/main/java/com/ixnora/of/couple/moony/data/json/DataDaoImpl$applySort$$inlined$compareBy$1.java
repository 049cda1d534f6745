package com.ixnora.of.couple.moony.data.json;

import com.ixnora.of.couple.moony.data.model.Task;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders tasks by header, placing a null header before any non-null one.
 */
public final class DataDaoImpl$applySort$$inlined$compareBy$1<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Task) t).getHeader(), ((Task) t2).getHeader());
    }
}
