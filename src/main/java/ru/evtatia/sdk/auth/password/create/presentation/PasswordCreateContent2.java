/*
 * Composable lambda body for the password create or change screen's top bar: it picks a title
 * string resource from the process type, then hands that title and the stored callback to
 * TitleTopBarDefault. The title choice runs in its own replace group with a nested trace, and both
 * must close before the top bar is emitted.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import authui.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

import ru.evtatia.sdk.auth.api.ProcessType;

import androidx.compose.ui.res.StringResources_androidKt;

public final class PasswordCreateContent2 implements Function2 {
    public final Function0 $onClick;
    /**
     * Only compared against CHANGE_PASSWORD; any other value, including null, takes the
     * create-title branch.
     */
    public final ProcessType $processType;

    public PasswordCreateContent2(ProcessType $processType, Function0 $onClick) {
        this.$processType = $processType;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        String title;
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1724515455, changed, -1,
                        "ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreen.<anonymous> (PasswordCreateScreen.kt:105)");
            }
            // The replace group gives the title lookup a stable slot, and each branch opens its
            // own inner group with a distinct key, so switching processType replaces the stored
            // resource read instead of mismatching it.
            composer.startReplaceGroup(-300695222);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-300695222, 0, -1,
                        "ru.evtatia.sdk.auth.password.create.presentation.getTitle (PasswordCreateScreen.kt:377)");
            }
            if (this.$processType == ProcessType.CHANGE_PASSWORD) {
                composer.startReplaceGroup(-419049129);
                title = StringResources_androidKt.stringResource(ResourceIds.changePasswordTitle, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-418969769);
                title = StringResources_androidKt.stringResource(ResourceIds.createPasswordTitle, composer, 0);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Closes the outer title group only after the nested trace has ended, keeping trace
            // and group nesting in the same order.
            composer.endReplaceGroup();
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
