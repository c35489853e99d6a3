package ru.pellalor.platform.clickstream.clickstreamlite.internal.models;

import mn0.b_2;

public final class ClickstreamModels {
   public ClickstreamModels() {
   }

   /**
    * Returns the shared static entries, the same object on every call.
    */
   public final b_2<ClickstreamState> getState() {
      return ClickstreamStates.entries;
   }
}
