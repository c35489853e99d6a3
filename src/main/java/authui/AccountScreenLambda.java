package authui;

import l1.h_2;

import oj0.h0_2;

import app.style.parcel.b_2;

import ru.evtatia.sdk.auth.AccountActivity;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.di.account.c_2;

import ek0.p_2;

import d1.l_2;
import d1.v_2;

public final class AccountScreenLambda implements p_2 {
   public final c_2 component;
   public final AccountActivity activity;

   public AccountScreenLambda(AccountActivity activity, c_2 component) {
      this.activity = activity;
      this.component = component;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      l_2 composer = (l_2)composerObject;
      int changed = ((Number)changedObject).intValue();
      if ((changed & 3) == 2 && composer.k()) {
         composer.N();
      } else {
         if (v_2.P()) {
            v_2.Y(-110739834, changed, -1, "ru.evtatia.sdk.auth.AccountActivity.onCreate.<anonymous> (AccountActivity.kt:60)");
         }

         // The inner content is registered under key 1141328706, the same key AccountContentLambda
         // passes to its own trace call.
         sq0.c_2.b(
            ((Config)this.activity.n.getValue()).getStyle(),
            (p_2)h_2.e(1141328706, true, new AccountContentLambda(this.activity, this.component), composer, 54),
            composer,
            b_2.d | 48
         );
         // Closes the trace opened by v_2.Y above, under the same v_2.P() condition.
         if (v_2.P()) {
            v_2.X();
         }
      }

      return h0_2.a;
   }
}
