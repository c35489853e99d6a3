/*
 * Returns the entries of ClickstreamState through ClickstreamStates.entries; instances hold no
 * state.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.models;

import kotlin.enums.EnumEntries;

public final class ClickstreamModels {
   public ClickstreamModels() {
   }

   public final EnumEntries<ClickstreamState> getState() {
      return ClickstreamStates.entries;
   }
}
