package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import kotlin.jvm.functions.Function2;

public abstract class ContentBinding {
   /**
    * The key is passed to u before content reaches H; keep this order.
    */
   public static final void composeContent(int $composerKey, l_2 $composer, int $changed, Function2 content) {
      $composer.u($composerKey);
      $composer.H($changed, content);
   }
}
