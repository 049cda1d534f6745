package com.ixnora.of.couple.moony.data.json;

import com.ixnora.of.couple.moony.data.model.Task;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Secondary sort key, used only to order tasks whose weights compare equal.
 */
final class DataDaoImpl$applySort$4 extends Lambda<Comparable<?>> implements Function1<Task, Comparable<?>> {
    public static final DataDaoImpl$applySort$4 INSTANCE = new DataDaoImpl$applySort$4();

    DataDaoImpl$applySort$4() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getHeader();
    }
}
