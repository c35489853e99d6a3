package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.h0_2;
import d1.l_2;
import d1.m5_2;

import kotlin.jvm.functions.Function2;

import o2.d0_2;

import q2.g_2;

public abstract class AcceptTermsScreenBinder {
   /**
    * modifier is written to $composer and holder to $$composer_dikts; swapping them changes which
    * composer gets each.
    */
   public static final Function2 bindScreen(g_2.a_2 binder, l_2 $composer, d0_2 modifier, l_2 $composer_dikts, h0_2 holder) {
      // Writes both values into their composers through the binder's setters.
      m5_2.e($composer, modifier, binder.e());
      m5_2.e($composer_dikts, holder, binder.g());
      return binder.b();
   }
}
