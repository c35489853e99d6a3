/*
 * Draws the QR sign-in info screen's top bar. Unless composition can be skipped, it loads
 * AuthUiIcons.icon as a painter and passes it, an empty title and the captured back callback to
 * TitleTopBarDefault. Tracing brackets the call only when a trace is in progress.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import authui.AuthUiIcons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

// Lambda extracted from QrAuthInfoScreen.
public final class QrAuthInfoScreenContent implements Function2 {

    public final Function0 onBack;

    public QrAuthInfoScreenContent(Function0 function0) {
        this.onBack = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composable.getSkipping()) {
            composable.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1982494801, ((Number) obj2).intValue(), -1, "ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen.<anonymous> (QrAuthInfoScreen.kt:63)");
        }
        // Except for the trace key and the callback it captures, this call matches the one in the
        // QR failure and success screens, so a change to the bar layout may need to be made in all
        // three.
        TopBarKt.TitleTopBarDefault("", null, PainterResources_androidKt.painterResource(AuthUiIcons.icon, composable, 0), null, this.onBack, null, 0L, 0L, false, composable, 6, 490);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
