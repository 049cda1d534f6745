/*
 * Resolves the FavoritesViewModel for a fragment through Koin when invoked, and is meant to
 * initialize a lazy property. The owner function picks the view-model store, the extras function
 * may replace the fragment's default creation extras, and the parameters function is handed on to
 * Koin. The scope used is always the one attached to the fragment.
 */
package com.ixnora.of.couple.moony.ui.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.favorites.FavoritesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class IgnoredTasksViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 ownerProvider;
    final Function0 extrasProvider;
    final Function0 parametersProvider;

    public IgnoredTasksViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 ownerProvider, Function0 extrasProvider, Function0 parametersProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProvider = ownerProvider;
        this.extrasProvider = extrasProvider;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        Fragment hostFragment = this.fragment;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 owner = this.ownerProvider;
        Function0 extrasSource = this.extrasProvider;
        Function0 parameters = this.parametersProvider;
        // With an activity as owner, the instance lives in the activity's store, so it is shared
        // there and survives this fragment's view.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        CreationExtras extras;
        if (extrasSource != null) {
            extras = (CreationExtras) extrasSource.invoke();
        } else {
            extras = null;
        }

        // Reached when no extras provider was given or when the provider returned null.
        if (extras == null) {
            extras = hostFragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }

        Scope scope = AndroidKoinScopeExtKt.getKoinScope(hostFragment);
        // Without a key, every later call for this class and qualifier gets back the instance
        // already stored.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), viewModelStore, null, extras, viewModelQualifier, scope, parameters);
    }
}
