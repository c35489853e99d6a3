/*
 * Reads the link color from the link palette of the theme tokens' colors for the current
 * composition and returns it as a long.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import theme3.ThemeTokens;

public abstract class AcceptTermsColors {
   public static final long termsLinkColor(ThemeTokens $this$termsLinkColor, Composer $composer, int $changed) {
      // $changed is forwarded to getColors unchanged.
      return $this$termsLinkColor.getColors($composer, $changed).getLinkPalette().getLinkColor();
   }
}
