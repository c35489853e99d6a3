/*
 * Supplies the outer body of the account screen. It skips when the composer allows it, and
 * otherwise passes the activity's configured style and a remembered AccountContentLambda to
 * sq0.c_2.b. AccountContentLambda then reads the activity's config, account, result data and
 * remote config. Both lambdas are built from the same activity and component.
 */
package authui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.style.parcel.b_2;

import ru.evtatia.sdk.auth.AccountActivity;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.di.account.c_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AccountScreenLambda implements Function2 {
   public final c_2 component;
   public final AccountActivity activity;

   public AccountScreenLambda(AccountActivity activity, c_2 component) {
      this.activity = activity;
      this.component = component;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = ((Number)changedObject).intValue();
      // The body is skipped only when the low two bits of changed equal 2 and the composer reports
      // skipping; any other flag value runs the body.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-110739834, changed, -1, "ru.evtatia.sdk.auth.AccountActivity.onCreate.<anonymous> (AccountActivity.kt:60)");
         }

         // The remembered lambda's key, 1141328706, matches the key that AccountContentLambda
         // passes to traceEventStart.
         sq0.c_2.b(
            ((Config)this.activity.n.getValue()).getStyle(),
            (Function2)ComposableLambdaKt.rememberComposableLambda(1141328706, true, new AccountContentLambda(this.activity, this.component), composer, 54),
            composer,
            b_2.d | 48
         );
         // Closes the trace opened by ComposerKt.traceEventStart above, under the same ComposerKt.isTraceInProgress() condition.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
