package ru.evtatia.sdk.auth.acceptTerms.presentation;

import authui.Icons;

import androidx.compose.runtime.Composer;
import d1.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

import v2.d_2;

/**
 * Top bar content for the accept terms screen; action goes straight to the title bar.
 */
public final class AcceptTermsScreenContent implements Function2 {
   public final Function0 action;

   public AcceptTermsScreenContent(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when v_2.P() is true, and each start is paired with v_2.X() below.
         if (v_2.P()) {
            v_2.Y(-137184451, $changed, -1, "ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreen.<anonymous> (AcceptTermsScreen.kt:47)");
         }

         TopBarKt.TitleTopBarDefault("", null, d_2.c(Icons.navigationIcon, $composer, 0), null, this.action, null, 0L, 0L, false, $composer, 6, 490);
         if (v_2.P()) {
            v_2.X();
         }
      }

      return Unit.INSTANCE;
   }
}
