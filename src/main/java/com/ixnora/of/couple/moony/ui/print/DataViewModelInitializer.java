/*
 * The constructor fixes four fields, and invoke can run with the qualifier and both producers
 * null. invoke gathers the store, creation extras, scope and KClass at call time. It returns what
 * resolveViewModel gives for them together with the stored qualifier and parameters.
 */
package com.ixnora.of.couple.moony.ui.print;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.favorites.DataViewModel;

/**
 * Zero-argument function handed to a lazy delegate by the activity. Each call resolves a
 * DataViewModel against the activity's ViewModelStore, using a scope taken from the activity.
 */
public final class DataViewModelInitializer extends Lambda implements Function0 {
    /**
     * Supplies the store, the default extras and the scope.
     */
    final ComponentActivity activity;
    final Qualifier qualifier;
    /**
     * May be null; when present, it is called on every invoke.
     */
    final Function0 extrasProducer;
    /**
     * Passed through to resolveViewModel without being invoked here.
     */
    final Function0 parametersProducer;

    public DataViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Function0 extrasProducer, Function0 parametersProducer) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.activity;
        Qualifier ownerQualifier = this.qualifier;
        Function0 extrasSource = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        // Read per call rather than captured at construction.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras extras;
        // Fall back to the activity's default extras when none are produced.
        if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
            extras = owner.getDefaultViewModelCreationExtras();
            // Throws with this message if the activity returns null default extras.
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
        // resolveViewModel needs a KClass, so the Java class is converted.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
        // Checks the store read above before it is passed on.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // Qualifier and parameters pass through unchanged. PrintActivity passes null for both and
        // for the extras producer, so the default extras apply there.
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, ownerQualifier, scope, parameters);
    }
}
