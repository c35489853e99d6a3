package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import theme3.ThemeTokens;

public abstract class AcceptTermsTheme {
   /**
    * Composer and flags go straight to the theme; only the secondary palette is read.
    */
   public static final long secondaryColor(ThemeTokens $this$secondaryColor, l_2 $composer, int $changed) {
      return $this$secondaryColor.getColors($composer, $changed).getSecondaryPalette().getSecondaryColor();
   }
}
