package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import androidx.compose.material.SnackbarHostState;

public abstract class AcceptTermsScrollState {
   /**
    * Always creates a new state; nothing previously remembered is read back.
    */
   public static final SnackbarHostState rememberScrollState(l_2 $composer) {
      // Creates a new state and stores it as the remembered value.
      SnackbarHostState state = new SnackbarHostState();
      $composer.u(state);
      return state;
   }
}
