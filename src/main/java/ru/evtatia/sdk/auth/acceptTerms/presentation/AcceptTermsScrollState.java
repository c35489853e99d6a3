package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.material.SnackbarHostState;

public abstract class AcceptTermsScrollState {
   /**
    * Returns the remembered state, creating it only when nothing is remembered yet.
    */
   public static final SnackbarHostState rememberScrollState(Composer $composer) {
      // Creates a new state and stores it as the remembered value when none exists.
      Object state = $composer.rememberedValue();
      if (state == Composer.Companion.getEmpty()) {
         state = new SnackbarHostState();
         $composer.updateRememberedValue(state);
      }
      return (SnackbarHostState) state;
   }
}
