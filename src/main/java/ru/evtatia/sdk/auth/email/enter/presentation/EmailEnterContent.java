package ru.evtatia.sdk.auth.email.enter.presentation;

import d1.l_2;
import d1.v_2;

import ek0.a_2;
import ek0.p_2;

import topbar.compose.TopBarKt;

import oj0.h0_2;

/**
 * Top bar content for the email entry screen; unlike its siblings it passes no navigation icon.
 */
public final class EmailEnterContent implements p_2 {
   public final a_2 onNext;

   public EmailEnterContent(a_2 onNext) {
      this.onNext = onNext;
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
            v_2.Y(-1573177202, $changed, -1, "ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreen.<anonymous> (EmailEnterScreen.kt:51)");
         }

         TopBarKt.TitleTopBarDefault("", null, null, null, this.onNext, null, 0L, 0L, false, $composer, 6, 494);
         if (v_2.P()) {
            v_2.X();
         }
      }

      return h0_2.a;
   }
}
