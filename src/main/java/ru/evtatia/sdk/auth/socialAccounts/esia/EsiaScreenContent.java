/*
 * Composes the ESIA activity's screen. It takes the view model from the activity and remembers two
 * function objects bound to that activity: one that shows effects and one that finishes. It passes
 * all three to EsiaController. Each remembered value sits in its own replace group, so the two
 * slot reads stay separate and in a fixed order.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.march.RuntimeViewModel;

import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaControllerKt;

// Lambda extracted from EsiaActivity.
public final class EsiaScreenContent implements Function2 {

    /**
     * The activity is the only captured state. Both remembered references and the view model come
     * from it.
     */
    public final EsiaActivity activity;

    public EsiaScreenContent(EsiaActivity esiaActivity) {
        this.activity = esiaActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1733910131, ((Number) obj2).intValue(), -1, "ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity.onCreate.<anonymous>.<anonymous> (EsiaActivity.kt:38)");
        }
        // The view model is fetched again on every run of this body and is not remembered.
        RuntimeViewModel screenViewModel = this.activity.getViewModel();

        // Remembered reference to the activity's effect handler.
        EsiaActivity showEffectActivity = this.activity;
        composer.startReplaceGroup(-1280058757);
        // changedInstance reports whether the activity differs from the one seen in the previous
        // composition. Together with the empty check, a new reference is built only on first
        // composition or after the activity instance changes; otherwise the stored object is
        // reused.
        boolean showEffectChanged = composer.changedInstance(showEffectActivity);
        Object showEffect = composer.rememberedValue();
        if (showEffectChanged || showEffect == Composer.Companion.getEmpty()) {
            showEffect = new ShowEffectReference(showEffectActivity);
            composer.updateRememberedValue(showEffect);
        }
        composer.endReplaceGroup();
        Function1 showEffectFunction = (Function1) showEffect;

        // Remembered reference to the activity's finish handler.
        EsiaActivity finishActivity = this.activity;
        // Same pattern as above for the finish reference. Its group key is different, so its
        // remembered slot never collides with the effect reference.
        composer.startReplaceGroup(-1280057385);
        boolean finishChanged = composer.changedInstance(finishActivity);
        Object finish = composer.rememberedValue();
        if (finishChanged || finish == Composer.Companion.getEmpty()) {
            finish = new FinishReference(finishActivity);
            composer.updateRememberedValue(finish);
        }
        composer.endReplaceGroup();

        // Both remembered objects are cast on the assumption that ShowEffectReference is a
        // Function1 and FinishReference is a Function0.
        EsiaControllerKt.EsiaController(screenViewModel, showEffectFunction, (Function0) finish, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
