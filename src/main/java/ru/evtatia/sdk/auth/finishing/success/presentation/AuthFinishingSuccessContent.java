package ru.evtatia.sdk.auth.finishing.success.presentation;

import authui.Icons;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Top bar content for the finishing success screen; whether a navigation icon appears depends on
 * icon's type.
 */
public final class AuthFinishingSuccessContent implements Function2 {
   public final ScreenState icon;
   public final Function0 onContinue;

   public AuthFinishingSuccessContent(ScreenState icon, Function0 onContinue) {
      this.icon = icon;
      this.onContinue = onContinue;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-383546764, $changed, -1, "ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreen.<anonymous> (AuthFinishingSuccessScreen.kt:52)");
         }

         // startReplaceGroup here and endReplaceGroup after the icon lookup bracket the conditional
         // call; add or remove them only as a pair.
         $composer.startReplaceGroup(-1886872090);
         // The navigation icon is hidden while the content state is shown.
         Painter navigationIcon = !(this.icon instanceof ContentState) ? PainterResources_androidKt.painterResource(Icons.navigationIcon, $composer, 0) : null;
         $composer.endReplaceGroup();
         // navigationIcon may be null here, and the title bar gets it as is.
         TopBarKt.TitleTopBarDefault("", null, navigationIcon, null, this.onContinue, null, 0L, 0L, false, $composer, 6, 490);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
