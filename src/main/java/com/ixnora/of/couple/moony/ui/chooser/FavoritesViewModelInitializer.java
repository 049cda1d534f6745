/*
 * Resolves a FavoritesViewModel through Koin when invoked. Construction stores the owner and three
 * optional inputs. Each invoke collects the owner's current store, creation extras and scope. It
 * hands them, with the view model class as a KClass, to resolveViewModel and returns the result.
 */
package com.ixnora.of.couple.moony.ui.chooser;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.reflect.KClass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.favorites.FavoritesViewModel;

/**
 * Builds the FavoritesViewModel for the given owner. It is held in the owner's view model store
 * and uses the owner's scope. The qualifier, extras producer and parameters may be null.
 */
public final class FavoritesViewModelInitializer extends Lambda implements Function0 {
   final Qualifier qualifier;
   final Function0 extrasProducer;
   final Function0 parameters;
   /**
    * Supplies the store and scope on every call.
    */
   final ComponentActivity owner;

   public FavoritesViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
      // Arity 0, matching a function with no arguments.
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.extrasProducer = extrasProducer;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ComponentActivity activity = this.owner;
      Qualifier qualifier = this.qualifier;
      Function0 extrasProducer = this.extrasProducer;
      Function0 parameters = this.parameters;
      // Taken at call time, not when the initializer is built.
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras extras;
      // Uses the producer's extras when a producer is given and returns non-null extras. Otherwise
      // it falls back to the owner's default creation extras.
      if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
         extras = activity.getDefaultViewModelCreationExtras();
         // A null default from the owner fails here with this message.
         Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      }

      Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
      // Koin expects a KClass, so the Java class is wrapped.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      // No key is given, so resolveViewModel picks it. The qualifier and parameters are forwarded
      // unchanged.
      return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
   }
}
