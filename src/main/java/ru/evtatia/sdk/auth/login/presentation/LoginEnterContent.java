/*
 * Composable lambda body for the login entry screen's top bar: each render looks up the title
 * string resource and passes it with the stored callback to TitleTopBarDefault, while an unchanged
 * call on a skipping composer is skipped instead.
 */
package ru.evtatia.sdk.auth.login.presentation;

import authui.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

public final class LoginEnterContent implements Function2 {
    public final Function0 $onClick;

    public LoginEnterContent(Function0 $onClick) {
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // The only skipping case is low two bits of changed equal to 2 together with getSkipping
        // true; changed 0 or a non-skipping composer renders.
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1946490991, changed, -1, "ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen.<anonymous> (LoginEnterScreen.kt:52)");
            }
            // stringResource needs the composer, so the title is resolved inside composition on
            // each render and is never cached in a field.
            String title = StringResources_androidKt.stringResource(ResourceIds.loginEnterTitle, composer, 0);
            Function0 onClick = this.$onClick;
            TopBarKt.TitleTopBarDefault(title, null, null, null, onClick, null, 0L, 0L, false, composer, 0, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
