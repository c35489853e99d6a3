package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the profile screen's back button (the back arrow of its top bar). It captures
 * nothing, so {@link PassportComposables} holds one shared instance of it.
 */
public final class PassportContentLambda implements Function2 {
   public static final PassportContentLambda INSTANCE = new PassportContentLambda();

   private PassportContentLambda() {
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         PassportBackIconKt.PassportBackIcon($composer, 0);
      }
      return Unit.INSTANCE;
   }
}
