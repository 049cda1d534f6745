/*
 * Only constants, no state: binding code compares variable ids against these values, so each must
 * stay distinct.
 */
package com.ixnora.of.couple.moony;

/**
 * Ids of the data-binding variables the layouts declare (the Android Gradle plugin generates this
 * class in a Gradle build); 0 stands for all of them.
 */
public class BR {
  public static final int _all = 0;

  public static final int preferencesModel = 1;

  public static final int settingsModel = 2;
}
