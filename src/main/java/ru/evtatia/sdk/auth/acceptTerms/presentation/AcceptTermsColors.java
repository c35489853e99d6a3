package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import theme3.ThemeTokens;

public abstract class AcceptTermsColors {
   /**
    * Composer and change flags go straight to the theme lookup unchanged.
    */
   public static final long termsLinkColor(ThemeTokens $this$termsLinkColor, l_2 $composer, int $changed) {
      return $this$termsLinkColor.getColors($composer, $changed).getLinkPalette().getLinkColor();
   }
}
