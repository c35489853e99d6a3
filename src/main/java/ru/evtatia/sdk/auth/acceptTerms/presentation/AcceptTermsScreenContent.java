/*
 * Draws a title top bar with an empty title and the navigation icon, and passes the stored action
 * to the bar. Compose calls invoke with a composer and a boxed change mask. invoke either skips
 * the whole group or draws the bar, with trace events around the draw when tracing is on.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import authui.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class AcceptTermsScreenContent implements Function2 {
   /**
    * Handed to TitleTopBarDefault as its fifth argument; invoke never calls it itself.
    */
   public final Function0 action;

   public AcceptTermsScreenContent(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      // Example: a mask of 2 gives 2 & 3 = 2, so the group may be skipped; masks of 0 or 3 give 0
      // and 3, so the bar is always drawn.
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, and each start is paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-137184451, $changed, -1, "ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreen.<anonymous> (AcceptTermsScreen.kt:47)");
         }

         // The icon painter is looked up on every pass that is not skipped.
         TopBarKt.TitleTopBarDefault("", null, PainterResources_androidKt.painterResource(Icons.navigationIcon, $composer, 0), null, this.action, null, 0L, 0L, false, $composer, 6, 490);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Unit is returned on both branches.
      return Unit.INSTANCE;
   }
}
