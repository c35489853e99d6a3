/*
 * Writes a measure policy and a composition-local map through ComposeUiNode setters on the given
 * composers, then returns the composite-key-hash setter without applying it.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import d1.m5_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

public abstract class AcceptTermsScreenBinder {
   /**
    * Each value goes to the composer passed beside it: modifier to $composer, holder to
    * $composer_dikts.
    */
   public static final Function2 bindScreen(ComposeUiNode.Companion binder, Composer $composer, MeasurePolicy modifier, Composer $composer_dikts, CompositionLocalMap holder) {
      // Writes both values into their composers through the binder's setters.
      m5_2.e($composer, modifier, binder.getSetMeasurePolicy());
      m5_2.e($composer_dikts, holder, binder.getSetResolvedCompositionLocals());
      // No key hash is written here, so the caller still has to apply the returned setter.
      return binder.getSetCompositeKeyHash();
   }
}
