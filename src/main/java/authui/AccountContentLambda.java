package authui;

import kotlin.Unit;

import ru.evtatia.sdk.auth.AccountActivity;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.di.account.c_2;
import ru.evtatia.sdk.auth.router.account.m_2;
import ru.evtatia.sdk.auth.router.account.n_2;
import ru.evtatia.sdk.auth.utils.a0_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AccountContentLambda implements Function2 {
  public final c_2 component;
  public final AccountActivity activity;

  public AccountContentLambda(AccountActivity activity, c_2 component) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer)composerObject;
    int changed = ((Number)changedObject).intValue();
    // Skips the body via composer.skipToGroupEnd() only when the low two bits of changed equal 2 and
    // composer.getSkipping() is true. For example, changed = 6 gives 6 & 3 = 2.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Trace calls run only when isTraceInProgress() is true. Each traceEventStart here is paired with the
      // traceEventEnd at the end of the branch.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1141328706, changed, -1, "ru.evtatia.sdk.auth.AccountActivity.onCreate.<anonymous>.<anonymous> (AccountActivity.kt:63)");
      }

      Config config = (Config)this.activity.n.getValue();
      UserAccount account = (UserAccount)this.activity.o.getValue();
      ResultData resultData = this.activity.l;
      // The remote config carried by Config wins. activity.m is read only when that value is null.
      RemoteConfig remoteConfig = ((Config)this.activity.n.getValue()).getRemoteConfig();
      // The last argument, 0, is passed as the changed flags of this call.
      m_2.d(this.component, config, account, resultData, remoteConfig == null ? (RemoteConfig)this.activity.m.getValue() : remoteConfig, new n_2(), new a0_2(this.activity), composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    return Unit.INSTANCE;
  }
}
