/*
 * Supplies the DataViewModel to a lazy holder by asking Koin to resolve it against the owning
 * activity's ViewModelStore and Koin scope, so the instance lives as long as that store. The
 * qualifier, extras producer and parameters are given at construction and may each be null.
 */
package com.ixnora.of.couple.moony.ui.sign;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.favorites.DataViewModel;

/**
 * Resolves the sign screen's view model from the injection scope of its activity.
 */
public final class ViewModelInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    final Qualifier qualifier;

    final Function0 extrasProducer;

    final Function0 parameters;

    final ComponentActivity owner;

    @java.lang.Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras creationExtras;
        // Extras come from the producer only when one is given and it returns non-null. Otherwise
        // the activity's default creation extras are used. SignActivity passes a null producer, so
        // it always takes the default path.
        if (extrasProducer != null) {
            CreationExtras producedExtras = (CreationExtras) extrasProducer.invoke();
            if (producedExtras != null) {
                creationExtras = producedExtras;
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, creationExtras, qualifier, scope, parameters);
            }
        }
        creationExtras = owner.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
        KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
        return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, creationExtras, qualifier, scope, parameters);
    }

    public ViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        // super(0) declares that this function takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }
}
