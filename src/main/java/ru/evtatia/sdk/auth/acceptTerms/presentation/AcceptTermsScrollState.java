package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.material.SnackbarHostState;

public abstract class AcceptTermsScrollState {
   /**
    * Always creates a new state; nothing previously remembered is read back.
    */
   public static final SnackbarHostState rememberScrollState(Composer $composer) {
      // Creates a new state and stores it as the remembered value.
      SnackbarHostState state = new SnackbarHostState();
      $composer.updateRememberedValue(state);
      return state;
   }
}
