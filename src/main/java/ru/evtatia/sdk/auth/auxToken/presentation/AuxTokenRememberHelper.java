package ru.evtatia.sdk.auth.auxToken.presentation;

import d1.l_2;

import uistate.ChangeTarget;

public abstract class AuxTokenRememberHelper {
   public static final boolean rememberChanged(l_2 $composer, int $composerKey, ChangeTarget state) {
      // G runs only after R and Y, and its result is returned unchanged.
      $composer.R();
      $composer.Y($composerKey);
      return $composer.G(state);
   }
}
