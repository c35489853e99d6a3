/*
 * Holds one t_2 value in a final field set by the constructor.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.data;

import cn0.t_2;

public final class CollectorWrapper {
   public final t_2 collector;

   public CollectorWrapper(t_2 collector) {
      this.collector = collector;
   }
}
