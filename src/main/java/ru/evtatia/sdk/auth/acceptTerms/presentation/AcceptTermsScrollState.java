package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import x0.f4_2;

public abstract class AcceptTermsScrollState {
   /**
    * Always creates a new state; nothing previously remembered is read back.
    */
   public static final f4_2 rememberScrollState(l_2 $composer) {
      // Creates a new state and stores it as the remembered value.
      f4_2 state = new f4_2();
      $composer.u(state);
      return state;
   }
}
