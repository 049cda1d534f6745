package com.ixnora.of.couple.moony.ui.chooser;

import androidx.lifecycle.e0_2;

import h9.c_2;

import t9.l_2;

import app.util.h_2;

/**
 * Adapts a one-argument function to an observer. Two such observers are equal when they wrap the
 * same function.
 */
final class FunctionObserver implements e0_2, h_2 {
   private final l_2 function;

   FunctionObserver(l_2 function) {
      super();
      u9.l_2.f(function, "function");
      this.function = function;
   }

   @Override
   public final c_2 a() {
      return this.function;
   }

   @Override
   public final void b(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isObserver = other instanceof e0_2;
      boolean result = false;
      if (isObserver && other instanceof h_2) {
         result = u9.l_2.a(this.a(), ((h_2) other).a());
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the wrapped function so that hashCode agrees with equals.
      return this.a().hashCode();
   }
}
