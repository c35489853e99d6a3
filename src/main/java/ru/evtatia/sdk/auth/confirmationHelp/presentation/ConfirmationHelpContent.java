/*
 * Composable content for the confirmation help screen. It draws a TopBarDefault with the
 * navigation icon and the onBack callback. Whether the bar is enabled comes from a State that is
 * read on each pass that is not skipped. invoke skips the group when the mask's low two bits equal
 * 2 and the composer allows skipping, and brackets the draw with trace events while tracing runs.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import authui.Icons;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class ConfirmationHelpContent implements Function2 {
   /**
    * Read through getValue inside composition, so a change to this State can cause Compose to draw
    * the bar again.
    */
   public final State enabledState$delegate;
   public final Function0 onBack;

   /**
    * Parameter order differs from field order; callers pass the callback first and the State
    * second.
    */
   public ConfirmationHelpContent(Function0 onBack, State enabledState) {
      this.onBack = onBack;
      this.enabledState$delegate = enabledState;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      // Example: a mask of 10 gives 10 & 3 = 2, which allows a skip; 11 gives 3 and draws.
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1802810118, $changed, -1, "ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreen.<anonymous> (ConfirmationHelpScreen.kt:55)");
         }

         // The State value is cast to Boolean; a value of any other type throws ClassCastException
         // here.
         TopBarKt.TopBarDefault(null, PainterResources_androidKt.painterResource(Icons.navigationIcon, $composer, 0), null, this.onBack, null, null, 0L, 0L, (Boolean) this.enabledState$delegate.getValue(), $composer, 0, 245);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
