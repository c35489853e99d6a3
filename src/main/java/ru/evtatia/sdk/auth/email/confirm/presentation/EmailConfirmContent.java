/*
 * Composable content for the email confirmation screen. It forwards its four captured values to
 * EmailConfirmScreenKt.TopBar on each pass that is not skipped. Compose supplies the composer and
 * the change mask. When the mask's low two bits are 2 and the composer allows skipping, nothing is
 * drawn. Otherwise the TopBar call runs between trace start and end calls while tracing is on.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.auth.Config;

public final class EmailConfirmContent implements Function2 {
   public final Config.ProductType productType;
   public final Function0 onConfirm;
   public final Function0 onChangeEmail;
   /**
    * State object handed straight to TopBar; this class only keeps a reference to it and does not
    * read it.
    */
   public final ConfirmScreenState viewModel;

   /**
    * Arguments are stored as given, and TopBar later receives them in the same order as this
    * constructor.
    */
   public EmailConfirmContent(ConfirmScreenState viewModel, Config.ProductType productType, Function0 onConfirm, Function0 onChangeEmail) {
      this.viewModel = viewModel;
      this.productType = productType;
      this.onConfirm = onConfirm;
      this.onChangeEmail = onChangeEmail;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      // A mask of 2 can skip (2 & 3 = 2); a mask of 0 always reaches the TopBar call.
      int $changed = ((Number) p2).intValue();
      // Skips the content when nothing changed and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Tracing runs only when ComposerKt.isTraceInProgress() is true, paired with ComposerKt.traceEventEnd() below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(657547690, $changed, -1, "ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreen.<anonymous> (EmailConfirmScreen.kt:71)");
         }

         // The last argument is 0 whatever $changed was.
         EmailConfirmScreenKt.TopBar(this.viewModel, this.productType, this.onConfirm, this.onChangeEmail, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
