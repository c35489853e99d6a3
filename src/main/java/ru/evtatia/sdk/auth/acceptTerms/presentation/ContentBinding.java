package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ContentBinding {
   /**
    * The key is passed to updateRememberedValue before content reaches apply; keep this order.
    */
   public static final void composeContent(int $composerKey, Composer $composer, int $changed, Function2 content) {
      $composer.updateRememberedValue($composerKey);
      $composer.apply($changed, content);
   }
}
