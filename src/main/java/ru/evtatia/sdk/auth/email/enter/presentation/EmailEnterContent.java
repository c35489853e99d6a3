/*
 * Composable content for the email entry screen. It draws a title top bar with an empty title and
 * no navigation icon, with onNext as its callback. invoke skips the group when the mask and the
 * composer allow it, and otherwise draws the bar between paired trace calls while tracing is
 * active.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

public final class EmailEnterContent implements Function2 {
   /**
    * Passed to the bar on every draw; invoke does not call it.
    */
   public final Function0 onNext;

   public EmailEnterContent(Function0 onNext) {
      this.onNext = onNext;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      // Example: a mask of 14 gives 14 & 3 = 2 and may skip; 12 gives 0 and draws.
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1573177202, $changed, -1, "ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreen.<anonymous> (EmailEnterScreen.kt:51)");
         }

         // The icon argument is null, so no painter lookup happens for this screen.
         TopBarKt.TitleTopBarDefault("", null, null, null, this.onNext, null, 0L, 0L, false, $composer, 6, 494);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
