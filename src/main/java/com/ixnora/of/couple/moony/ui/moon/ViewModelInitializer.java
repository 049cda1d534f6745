/*
 * Resolves the activity-shared DataViewModel through Koin when the fragment's lazy delegate first
 * asks for it. invoke gets the ViewModelStore from storeProducer and takes creation extras from
 * extrasProducer or else the fragment's defaults. It then takes the Koin scope from the fragment
 * and passes all of these, with the qualifier and parameters producer, to resolveViewModel.
 */
package com.ixnora.of.couple.moony.ui.moon;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.favorites.DataViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {

    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 storeProducer;
    final Function0 extrasProducer;
    final Function0 parametersProducer;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 storeProducer = this.storeProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parametersProducer = this.parametersProducer;
        // The store chosen decides sharing: with ActivityProvider it is the activity's store, so a
        // model already held there is returned instead of a new one. The cast fails if the
        // producer returns something that is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)storeProducer.invoke()).getViewModelStore();
        CreationExtras creationExtras;
        // Falls back to the fragment's default extras when none are supplied
        if (extrasProducer == null || (creationExtras = (CreationExtras)extrasProducer.invoke()) == null) {
            // A producer that returns null also lands here.
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        // The scope comes from the fragment even when the store belongs to the activity, so Koin
        // definitions are looked up in the fragment's scope.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DataViewModel.class), viewModelStore, null, creationExtras, qualifier, scope, parametersProducer);
    }
}
