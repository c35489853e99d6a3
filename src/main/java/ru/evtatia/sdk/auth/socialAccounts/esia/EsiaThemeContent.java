/*
 * Wraps the ESIA activity's screen in the app theme. It reads the activity's config to choose dark
 * or light mode, then passes a remembered composable lambda that builds EsiaScreenContent for the
 * same activity as the theme's content. Skipping and tracing follow the same pattern as the inner
 * body.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;

import app.style.parcel.ComposeStyle;

import theme.AppThemeKt;

// Lambda extracted from EsiaActivity.
public final class EsiaThemeContent implements Function2 {

    /**
     * This one activity instance supplies the config read here and is also handed to the nested
     * EsiaScreenContent, which takes its view model and handlers from it.
     */
    public final EsiaActivity activity;

    public EsiaThemeContent(EsiaActivity esiaActivity) {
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
            ComposerKt.traceEventStart(-2074391881, ((Number) obj2).intValue(), -1, "ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity.onCreate.<anonymous> (EsiaActivity.kt:35)");
        }
        Config config = this.activity.getConfig();
        // A null config or style gives the default style's theme, which is light. The inner
        // lambda's key equals the one EsiaScreenContent traces under.
        AppThemeKt.AppTheme(config != null && config.getStyle() != null && config.getStyle().getDarkTheme(), (Function2) ComposableLambdaKt.rememberComposableLambda(1733910131, true, new EsiaScreenContent(this.activity), composer, 54), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
