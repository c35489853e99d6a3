/*
 * Obtains a NoticeManager for a SnackbarHostState while the caller's current replace group is
 * closed, then opens a new group with the caller's key before returning.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import notice.NoticeHostKt;
import notice.NoticeManager;

import androidx.compose.material.SnackbarHostState;

public abstract class AcceptTermsLayouts {
   public static final NoticeManager scrollableColumn(Composer $composer, SnackbarHostState scrollState, Composer $$composer_dikts, int $changed, int $composerKey) {
      // endReplaceGroup runs before the content is built and startReplaceGroup after; keep this order.
      $composer.endReplaceGroup();
      // This call goes to the second composer argument, not to $composer, and only this call
      // receives $changed.
      NoticeManager content = NoticeHostKt.rememberNoticeManager(scrollState, $$composer_dikts, $changed);
      // A group is left open on return, so the caller must close it with a matching
      // endReplaceGroup.
      $composer.startReplaceGroup($composerKey);
      return content;
   }
}
