package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import ek0.p_2;

public abstract class ContentBinding {
   /**
    * The key is passed to u before content reaches H; keep this order.
    */
   public static final void composeContent(int $composerKey, l_2 $composer, int $changed, p_2 content) {
      $composer.u($composerKey);
      $composer.H($changed, content);
   }
}
