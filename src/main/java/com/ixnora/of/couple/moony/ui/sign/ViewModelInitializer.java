package com.ixnora.of.couple.moony.ui.sign;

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
    final db.a_2 qualifier;

    final Function0 extrasProducer;

    final Function0 parameters;

    final ComponentActivity owner;

    @java.lang.Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.owner;
        db.a_2 qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        // Both branches request DataViewModel from the owner's ViewModelStore. They differ only in
        // which CreationExtras they pass.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras creationExtras;
        // Produced extras are used only when a producer is given and it returns non-null.
        // SignActivity passes null, so it always gets the owner's default extras.
        if (extrasProducer != null) {
            CreationExtras producedExtras = (CreationExtras) extrasProducer.invoke();
            if (producedExtras != null) {
                creationExtras = producedExtras;
                fb.a_2 scope = pa.a_2.a(owner);
                KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
                ViewModel viewModel = sa.a_2.b(kClass, viewModelStore, null, creationExtras, qualifier, scope, parameters, 4, null);
                return viewModel;
            }
        }
        creationExtras = owner.getDefaultViewModelCreationExtras();
        fb.a_2 scope = pa.a_2.a(owner);
        KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
        ViewModel viewModel = sa.a_2.b(kClass, viewModelStore, null, creationExtras, qualifier, scope, parameters, 4, null);
        return viewModel;
    }

    public ViewModelInitializer(ComponentActivity owner, db.a_2 qualifier, Function0 extrasProducer, Function0 parameters) {
        // Arity 0 because this is the no-argument function that the lazy holder invokes.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }
}
