package com.ixnora.of.couple.moony.ui.element;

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
   final ComponentActivity owner;
   final db.a_2 qualifier;
   final Function0 extrasProducer;
   final Function0 parameters;

   /**
    * ElementActivity passes null for the qualifier, extras producer and parameters, so the
    * defaults below apply.
    */
   public ViewModelInitializer(ComponentActivity owner, db.a_2 qualifier, Function0 extrasProducer, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.extrasProducer = extrasProducer;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ComponentActivity activity = this.owner;
      db.a_2 viewModelQualifier = this.qualifier;
      Function0 extrasSource = this.extrasProducer;
      Function0 viewModelParameters = this.parameters;
      // The store belongs to the activity, so repeat lookups return the same model while that
      // store lives, including across configuration changes.
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras extras;
      // Falls back to the activity's default extras when there is no producer or the producer
      // returns null.
      if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
         extras = activity.getDefaultViewModelCreationExtras();
         Intrinsics.e(extras, "this.defaultViewModelCreationExtras");
      }

      fb.a_2 scope = pa.a_2.a(activity);
      KClass viewModelClass = Reflection.b(DataViewModel.class);
      Intrinsics.e(viewModelStore, "viewModelStore");
      return sa.a_2.b(viewModelClass, viewModelStore, null, extras, viewModelQualifier, scope, viewModelParameters, 4, null);
   }
}
