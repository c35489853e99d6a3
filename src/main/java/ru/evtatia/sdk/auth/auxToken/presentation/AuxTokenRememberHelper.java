/*
 * Makes three composer calls in a fixed order, passing $composerKey to the second and state to the
 * third, and returns the boolean from the last call.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.Composer;

import uistate.ChangeTarget;

public abstract class AuxTokenRememberHelper {
   public static final boolean rememberChanged(Composer $composer, int $composerKey, ChangeTarget state) {
      $composer.R();
      $composer.Y($composerKey);
      return $composer.G(state);
   }
}
