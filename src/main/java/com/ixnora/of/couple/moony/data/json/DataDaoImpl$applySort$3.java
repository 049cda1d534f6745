package com.ixnora.of.couple.moony.data.json;

import com.ixnora.of.couple.moony.data.model.Task;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Primary sort key when tasks are not sorted by name. Tasks are ordered by Weight's natural order.
 */
final class DataDaoImpl$applySort$3 extends Lambda<Comparable<?>> implements Function1<Task, Comparable<?>> {
    public static final DataDaoImpl$applySort$3 INSTANCE = new DataDaoImpl$applySort$3();

    DataDaoImpl$applySort$3() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getWeight();
    }
}
