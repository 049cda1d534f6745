package com.ixnora.of.couple.moony.ui.chooser;

import aa.b_2;

import androidx.activity.h_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.w0_2;

import t9.a_2;

import app.util.l_2;
import app.util.m_2;
import app.util.u_2;

import app.favorites.DataViewModel;

/**
 * Builds the DataViewModel for the given owner. It is held in the owner's view model store and
 * uses the owner's scope. The qualifier, extras producer and parameters may be null.
 */
public final class ChooserViewModelInitializer extends m_2 implements a_2 {
   final db.a_2 $qualifier;
   final a_2 $extrasProducer;
   final a_2 $parameters;
   final h_2 owner;

   public ChooserViewModelInitializer(h_2 owner, db.a_2 qualifier, a_2 extrasProducer, a_2 parameters) {
      super(0);
      this.owner = owner;
      this.$qualifier = qualifier;
      this.$extrasProducer = extrasProducer;
      this.$parameters = parameters;
   }

   @Override
   public final w0_2 invoke() {
      h_2 activity = this.owner;
      db.a_2 qualifier = this.$qualifier;
      a_2 extrasProducer = this.$extrasProducer;
      a_2 parameters = this.$parameters;
      a1_2 viewModelStore = activity.getViewModelStore();
      w0.a_2 extras;
      // Uses the producer's extras when a producer is given and returns non-null extras. Otherwise
      // it falls back to the owner's default creation extras.
      if (extrasProducer == null || (extras = (w0.a_2) extrasProducer.invoke()) == null) {
         extras = activity.getDefaultViewModelCreationExtras();
         l_2.e(extras, "this.defaultViewModelCreationExtras");
      }

      fb.a_2 scope = pa.a_2.a(activity);
      b_2 viewModelClass = u_2.b(DataViewModel.class);
      l_2.e(viewModelStore, "viewModelStore");
      return sa.a_2.b(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters, 4, null);
   }
}
