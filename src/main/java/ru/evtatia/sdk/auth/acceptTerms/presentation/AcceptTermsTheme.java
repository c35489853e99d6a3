/*
 * Reads the secondary color from the secondary palette of the theme tokens' colors for the current
 * composition, returned as a long.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import theme3.ThemeTokens;

public abstract class AcceptTermsTheme {
   public static final long secondaryColor(ThemeTokens $this$secondaryColor, Composer $composer, int $changed) {
      // $changed is forwarded to getColors unchanged.
      return $this$secondaryColor.getColors($composer, $changed).getSecondaryPalette().getSecondaryColor();
   }
}
