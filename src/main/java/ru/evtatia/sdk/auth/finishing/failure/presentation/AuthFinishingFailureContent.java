/*
 * Composable content for the screen shown when finishing authentication fails. It draws a title
 * top bar with an empty title and the navigation icon, and hands onRetry to the bar. invoke skips
 * the group when the change mask's low bits are 2 and the composer is skipping. Otherwise it draws
 * the bar, with trace start and end calls in pairs while tracing is on.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation;

import authui.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class AuthFinishingFailureContent implements Function2 {
   /**
    * Reaches the bar as its fifth argument; this class never calls it.
    */
   public final Function0 onRetry;

   public AuthFinishingFailureContent(Function0 onRetry) {
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      // Example: a mask of 2 gives 2 & 3 = 2 and may skip; a mask of 7 gives 3 and always draws.
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, and each start is paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-510883620, $changed, -1, "ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureScreen.<anonymous> (AuthFinishingFailureScreen.kt:45)");
         }

         // The painter is looked up on every pass that is not skipped, before the bar is drawn.
         TopBarKt.TitleTopBarDefault("", null, PainterResources_androidKt.painterResource(Icons.navigationIcon, $composer, 0), null, this.onRetry, null, 0L, 0L, false, $composer, 6, 490);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
