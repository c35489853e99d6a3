/*
 * Keeps process-wide static slots for a provider and a helper, which stay null until assigned. It
 * also holds a value built once from ClickstreamDefaults.INSTANCE when the class is initialized.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.factory;

import oj0.k_2;
import oj0.l_2;

import ru.pellalor.platform.clickstream.clickstreamlite.internal.data.providers.ClickstreamProvider;
import ru.pellalor.platform.clickstream.clickstreamlite.internal.data.providers.helpers.ClickstreamHelper;

public abstract class ClickstreamFactory {
   public static ClickstreamProvider provider;
   public static ClickstreamHelper helper;
   public static final k_2 lazyLogger;

   static {
      // Runs once during class initialization, before any static field of this class is read.
      lazyLogger = l_2.a(ClickstreamDefaults.INSTANCE);
   }
}
