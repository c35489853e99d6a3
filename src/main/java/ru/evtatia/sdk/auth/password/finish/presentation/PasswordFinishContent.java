/*
 * Composable lambda body for the password finish screen's top bar: it loads the top-bar icon
 * painter through the composer and passes it, a fixed title and the stored callback to
 * TitleTopBarDefault, or skips the group when nothing changed.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import authui.DrawableIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class PasswordFinishContent implements Function2 {
    public final Function0 $onClick;

    public PasswordFinishContent(Function0 $onClick) {
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // Low two bits equal to 2 mean the caller saw no change, so with a skipping composer the
        // previous output is kept; any other value renders.
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(242656864, changed, -1, "ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreen.<anonymous> (PasswordFinishScreen.kt:43)");
            }
            Function0 onClick = this.$onClick;
            String title = "";
            TopBarKt.TitleTopBarDefault(title, null, PainterResources_androidKt.painterResource(DrawableIds.topBarIcon, composer, 0), null, onClick, null, 0L, 0L, false, composer, 6, 490);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
