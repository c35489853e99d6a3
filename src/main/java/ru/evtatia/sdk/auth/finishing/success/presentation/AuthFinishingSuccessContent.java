package ru.evtatia.sdk.auth.finishing.success.presentation;

import authui.Icons;

import c2.e_2;

import d1.l_2;
import d1.v_2;

import ek0.a_2;
import ek0.p_2;

import oj0.h0_2;

import topbar.compose.TopBarKt;

import v2.d_2;

/**
 * Top bar content for the finishing success screen; whether a navigation icon appears depends on
 * icon's type.
 */
public final class AuthFinishingSuccessContent implements p_2 {
   public final ScreenState icon;
   public final a_2 onContinue;

   public AuthFinishingSuccessContent(ScreenState icon, a_2 onContinue) {
      this.icon = icon;
      this.onContinue = onContinue;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      l_2 $composer = (l_2) p1;
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.k()) {
         $composer.N();
      } else {
         // Tracing runs only when v_2.P() is true, paired with v_2.X() below.
         if (v_2.P()) {
            v_2.Y(-383546764, $changed, -1, "ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreen.<anonymous> (AuthFinishingSuccessScreen.kt:52)");
         }

         // Y here and R after the icon lookup bracket the conditional call; add or remove them
         // only as a pair.
         $composer.Y(-1886872090);
         // The navigation icon is hidden while the content state is shown.
         e_2 navigationIcon = !(this.icon instanceof ContentState) ? d_2.c(Icons.navigationIcon, $composer, 0) : null;
         $composer.R();
         // navigationIcon may be null here, and the title bar gets it as is.
         TopBarKt.TitleTopBarDefault("", null, navigationIcon, null, this.onContinue, null, 0L, 0L, false, $composer, 6, 490);
         if (v_2.P()) {
            v_2.X();
         }
      }

      return h0_2.a;
   }
}
