package ru.evtatia.sdk.auth.acceptTerms.presentation;

import d1.l_2;

import notice.NoticeFactory;
import notice.NoticeManager;

import androidx.compose.material.SnackbarHostState;

public abstract class AcceptTermsLayouts {
   /**
    * Only $$composer_dikts and $changed reach the factory; $composer is used just around that
    * call.
    */
   public static final NoticeManager scrollableColumn(l_2 $composer, SnackbarHostState scrollState, l_2 $$composer_dikts, int $changed, int $composerKey) {
      // R runs before the content is built and Y after; keep this order.
      $composer.R();
      NoticeManager content = NoticeFactory.create(scrollState, $$composer_dikts, $changed);
      $composer.Y($composerKey);
      return content;
   }
}
