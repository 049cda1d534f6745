/*
 * Supplies DataViewModel to an activity as a no-argument function, so that a Kotlin Lazy can call
 * it on first use. invoke collects the owner's ViewModelStore, its creation extras and its Koin
 * scope. It passes these, with the qualifier and the parameter producer, to Koin's
 * resolveViewModel, which reuses a model already in the store or creates one through Koin.
 */
package com.ixnora.of.couple.moony.ui.element;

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

// Lazily resolves the DataViewModel for the owning activity
public final class ViewModelInitializer extends Lambda implements Function0 {
   /**
    * All four values come from the constructor; the activities shown pass themselves and null for
    * the other three.
    */
   final ComponentActivity owner;
   final Qualifier qualifier;
   final Function0 extrasProducer;
   final Function0 parameters;

   public ViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
      // Arity 0 matches Function0, because invoke takes no arguments.
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.extrasProducer = extrasProducer;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ComponentActivity activity = this.owner;
      Qualifier viewModelQualifier = this.qualifier;
      Function0 extrasSource = this.extrasProducer;
      Function0 viewModelParameters = this.parameters;
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras extras;
      // Extras come from the producer when one is given and it returns non-null; otherwise the
      // activity's defaults are used. Either way, resolution always receives a non-null extras
      // object.
      if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
         extras = activity.getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      }

      Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, viewModelQualifier, scope, viewModelParameters);
   }
}
