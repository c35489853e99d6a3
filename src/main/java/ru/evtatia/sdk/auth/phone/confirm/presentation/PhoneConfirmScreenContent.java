/*
 * Renders the phone confirmation screen's top bar as a composable body. It reads the current
 * loading flag from a Compose State and passes the back callback and that flag to TopBarDefault.
 * It also builds the bar's slot content as a remembered composable lambda from PhoneConfirmTopBar,
 * which gets the product type, confirm state and confirm callback. Because the State is read
 * during composition, a change in its value makes Compose run this body again.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import topbar.compose.TopBarKt;

import ru.evtatia.sdk.auth.Config;

// Lambda extracted from PhoneConfirmScreen.
public final class PhoneConfirmScreenContent implements Function2 {

    public final Function0 onBack;
    public final State loadingState;
    public final Config.ProductType productType;
    public final PhoneConfirmState phoneInput;
    public final Function0 onConfirm;

    public PhoneConfirmScreenContent(Function0 function0, State state, Config.ProductType productType, PhoneConfirmState phoneConfirmState, Function0 function02) {
        this.onBack = function0;
        this.loadingState = state;
        this.productType = productType;
        this.phoneInput = phoneConfirmState;
        this.onConfirm = function02;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the low two bits of the change flags equal 2 and the composer
        // allows skipping. In that case no captured field is read.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1720972053, ((Number) obj2).intValue(), -1, "ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen.<anonymous> (PhoneConfirmScreen.kt:76)");
        }
        // The cast assumes the State always holds a non-null Boolean; any other value fails here
        // with an exception.
        boolean loading = ((Boolean) this.loadingState.getValue()).booleanValue();
        // The slot lambda is remembered under a fixed key, so the same lambda object is reused
        // across recompositions instead of being rebuilt each time.
        TopBarKt.TopBarDefault(null, null, null, this.onBack, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1361811648, true, new PhoneConfirmTopBar(this.productType, this.phoneInput, this.onConfirm), composer, 54), 0L, 0L, loading, composer, 196608, 215);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
