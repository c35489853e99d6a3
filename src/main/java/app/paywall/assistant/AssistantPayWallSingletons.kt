/*
 * Holds a fixed set of composable lambdas, each built once by composableLambdaInstance under its
 * own integer key and kept for the life of the object. The public progressIndicator passes the
 * palette accent and a modifier built from the value 32 to a3_2.e. The private fields form three
 * chains of three lambdas. In each chain, a preview lambda calls AppTheme with a styled lambda.
 * The styled lambda turns palette colors into a PaywallStyle and hands it, with a screen lambda,
 * to d1.g0_2.c. The screen lambda lays out two nested nodes and calls
 * AssistantPayWallContent.render. The light, light-variant and dark chains differ only in the
 * Boolean flags they pass to AppTheme and render.
 */
package app.paywall.assistant

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.c_2
import ui.toolbar.j_2
import d1.b3_2
import androidx.compose.runtime.Composer
import d1.m5_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import ek0.q_2
import androidx.compose.runtime.internal.composableLambdaInstance
import oj0.h0_2
import palette.AppPalette
import androidx.compose.ui.node.ComposeUiNode
import t.e_2
import theme.AppThemeKt
import x0.a3_2
import y1.g0_2

/**
 * The suppression covers the cast on each composableLambdaInstance result below. Generic arguments are erased, so at
 * runtime these casts check only the raw type.
 */
@Suppress("UNCHECKED_CAST")
object AssistantPayWallSingletons {
    /**
     * This is the only public lambda here. Unlike the private ones, it has no composer.q gate, so
     * every invocation runs the whole body. Its first parameter is received but never read, and
     * changed goes only to the trace call.
     */
    val progressIndicator: q_2<e_2, Composer, Int, h0_2> =
        composableLambdaInstance(
            1475971852,
            false,
            { animatedVisibilityScope: e_2, composer: Composer, changed: Int ->
                if (isTraceInProgress()) {
                    // Each lambda passes the same number here as to its own composableLambdaInstance call, so keep
                    // the two equal when copying a block.
                    traceEventStart(
                        1475971852,
                        changed,
                        -1,
                        "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$1475971852.<anonymous> (AssistantPayWallScreen.kt:163)",
                    )
                }

                // The color is fetched through the composer on every run rather than stored in the
                // object, so each invocation reads the accent that the STABLE palette gives at
                // that moment.
                val indicatorColor =
                    AppPalette.INSTANCE.getColors(composer, AppPalette.STABLE).accent()
                // The modifier starts from the plain modifier at androidx.compose.ui.e_2.a_5 and
                // is given the value 32 through i0_2.t. The other arguments (0.0f, 0L, 0, 6 and
                // 28) are fixed and never change between runs.
                a3_2.e(
                    i0_2.t(
                        androidx.compose.ui.e_2.a_5,
                        o3.h_2.h(32),
                    ),
                    indicatorColor,
                    0.0f,
                    0L,
                    0,
                    composer,
                    6,
                    28,
                )

                // This pairs with the traceEventStart call above. Both sit behind the same isTraceInProgress() check, so
                // they run together or not at all.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        ) as q_2<e_2, Composer, Int, h0_2>

    /**
     * This is the screen body of the light chain. It opens an outer node, nests an inner node
     * inside it, calls render with the light flags and then closes both nodes. lightScreenStyled
     * reads this field, so it must stay declared above it. Object properties initialize top to
     * bottom, and a field declared later would still be null when read here.
     */
    private val lightScreen: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            1641866932,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1641866932,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$1641866932.<anonymous> (AssistantPayWallScreen.kt:204)",
                        )
                    }

                    // Outer box filling the screen with a background
                    val modifier = androidx.compose.ui.e_2.a_5
                    // The modifier is built inside out. i0_2.h wraps the plain modifier first,
                    // then b_2.d wraps that result with the color from g0_2.b.c(), so b_2.d always
                    // receives the output of i0_2.h.
                    val backgroundModifier =
                        b_2.d(
                            i0_2.h(
                                modifier,
                                0.0f,
                                1,
                                null,
                            ),
                            g0_2.b.c(),
                            null,
                            2,
                            null,
                        )
                    val alignment = r1.e_2.a
                    // The policy comes from alignment.o() with false. The inner block builds its
                    // own policy the same way.
                    val outerPolicy = i_2.i(alignment.o(), false)
                    // The hash is taken before the node starts and is compared against the stored
                    // one further down, so it is written only when it changes.
                    val outerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val outerLocals = composer.s()
                    // The modifier passes through c_2.f with the composer before the updater
                    // stores it on the node.
                    val outerModifier = c_2.f(composer, backgroundModifier)
                    val uiNode = ComposeUiNode
                    val outerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    // Only the true branch hands outerFactory to composer.o. On the false branch
                    // composer.t() runs and the factory goes unused.
                    if (composer.g()) {
                        composer.o(outerFactory)
                    } else {
                        composer.t()
                    }
                    // The updater writes the measure policy, then the resolved locals, then the
                    // key hash (conditionally), and the modifier last.
                    val outerUpdater = m5_2.b(composer)
                    m5_2.e(outerUpdater, outerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(outerUpdater, outerLocals, uiNode.SetResolvedCompositionLocals)
                    val outerSetKeyHash = uiNode.SetCompositeKeyHash
                    // The hash is written when outerUpdater.g() is true or when the stored value
                    // from E() differs. If a later run yields the same hash, both calls are
                    // skipped. updateRememberedValue comes first so that the next run's comparison
                    // sees the new value.
                    if (outerUpdater.g() || outerUpdater.E() != outerKeyHash) {
                        outerUpdater.updateRememberedValue(outerKeyHash)
                        outerUpdater.apply(outerKeyHash, outerSetKeyHash)
                    }
                    // The modifier is set last, with the setter returned by uiNode.f().
                    m5_2.e(outerUpdater, outerModifier, uiNode.f())

                    // Inner box aligned inside the outer one
                    val alignedModifier =
                        i0_2.h(
                            androidx.compose.foundation.layout.n_2.a.b(modifier, alignment.d()),
                            0.0f,
                            1,
                            null,
                        )
                    // The inner block repeats the outer steps with alignedModifier, which is the
                    // plain modifier aligned by alignment.d() through n_2.a.b and then passed
                    // through i0_2.h. It starts before either block is closed, which places it
                    // inside the outer node.
                    val innerPolicy = i_2.i(alignment.o(), false)
                    val innerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val innerLocals = composer.s()
                    val innerModifier = c_2.f(composer, alignedModifier)
                    val innerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    if (composer.g()) {
                        composer.o(innerFactory)
                    } else {
                        composer.t()
                    }
                    val innerUpdater = m5_2.b(composer)
                    m5_2.e(innerUpdater, innerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(innerUpdater, innerLocals, uiNode.SetResolvedCompositionLocals)
                    val innerSetKeyHash = uiNode.SetCompositeKeyHash
                    if (innerUpdater.g() || innerUpdater.E() != innerKeyHash) {
                        innerUpdater.updateRememberedValue(innerKeyHash)
                        innerUpdater.apply(innerKeyHash, innerSetKeyHash)
                    }
                    m5_2.e(innerUpdater, innerModifier, uiNode.f())

                    // The light chain passes false, true, false, then 0, false and five nulls. The
                    // light-variant chain changes only the third flag, to true. The dark chain
                    // passes true, false for the first two. The last two integers are the same in
                    // all three calls.
                    AssistantPayWallContent.render(
                        false,
                        true,
                        false,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        438,
                        1016,
                    )
                    // These two calls mirror the two composer.K() calls that open the outer and
                    // inner blocks. The first call matches the inner block and the second the
                    // outer one. Keep the counts equal if a block is added or removed.
                    composer.w()
                    composer.w()

                    // This closes the traceEventStart call at the top of this lambda under the same isTraceInProgress()
                    // check.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This branch runs when composer.q returns false for its two arguments,
                    // (changed and 3) != 2 and changed and 1. For example, changed = 6 gives 6 and
                    // 3 = 2, so the first argument is false and the second is 0. In that case
                    // nothing above runs, including the trace calls.
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda reads the STABLE palette colors, builds a PaywallStyle from them, passes that
     * through j_2.e().d(...) and gives the result with lightScreen to d1.g0_2.c. It must come
     * after lightScreen and before lightPreview.
     */
    private val lightScreenStyled: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            -826359308,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -826359308,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$-826359308.<anonymous> (AssistantPayWallScreen.kt:200)",
                        )
                    }

                    val compose_param =
                        AppPalette.INSTANCE.getColors(composer, AppPalette.STABLE)
                    // The last argument is b3_2.i with 48 also OR-ed in. It is identical in all
                    // three styled lambdas.
                    d1.g0_2.c(
                        j_2.e().d(PaywallStyle.INSTANCE.from(compose_param)),
                        lightScreen,
                        composer,
                        b3_2.i or 48,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda ends the light chain. It gives lightScreenStyled to AppTheme as the content, so
     * it has to be declared after that field.
     */
    private val lightPreview: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            -1716431630,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1716431630,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$-1716431630.<anonymous> (AssistantPayWallScreen.kt:199)",
                        )
                    }

                    // The first argument, false, is what separates this call from darkPreview's
                    // call, which passes true. The values 3078 and 6 match in all three AppTheme
                    // calls.
                    AppThemeKt.AppTheme(
                        false,
                        null,
                        null,
                        lightScreenStyled,
                        composer,
                        3078,
                        6,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda repeats lightScreen's two-node layout step for step. The only difference is the
     * third render flag. lightScreenVariantStyled depends on it, so it must be declared above that
     * field.
     */
    private val lightScreenVariant: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            1152884696,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1152884696,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$1152884696.<anonymous> (AssistantPayWallScreen.kt:235)",
                        )
                    }

                    // Outer box filling the screen with a background
                    val modifier = androidx.compose.ui.e_2.a_5
                    // The background modifier and alignment are built exactly as in lightScreen.
                    val backgroundModifier =
                        b_2.d(
                            i0_2.h(
                                modifier,
                                0.0f,
                                1,
                                null,
                            ),
                            g0_2.b.c(),
                            null,
                            2,
                            null,
                        )
                    val alignment = r1.e_2.a
                    val outerPolicy = i_2.i(alignment.o(), false)
                    val outerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val outerLocals = composer.s()
                    val outerModifier = c_2.f(composer, backgroundModifier)
                    val uiNode = ComposeUiNode
                    val outerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    if (composer.g()) {
                        composer.o(outerFactory)
                    } else {
                        composer.t()
                    }
                    val outerUpdater = m5_2.b(composer)
                    m5_2.e(outerUpdater, outerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(outerUpdater, outerLocals, uiNode.SetResolvedCompositionLocals)
                    val outerSetKeyHash = uiNode.SetCompositeKeyHash
                    // As in the other screens, the key hash is written only when g() is true or
                    // when the stored value differs.
                    if (outerUpdater.g() || outerUpdater.E() != outerKeyHash) {
                        outerUpdater.updateRememberedValue(outerKeyHash)
                        outerUpdater.apply(outerKeyHash, outerSetKeyHash)
                    }
                    m5_2.e(outerUpdater, outerModifier, uiNode.f())

                    // Inner box aligned inside the outer one
                    val alignedModifier =
                        i0_2.h(
                            androidx.compose.foundation.layout.n_2.a.b(modifier, alignment.d()),
                            0.0f,
                            1,
                            null,
                        )
                    // The inner node uses the same policy source as the outer one and is opened
                    // while the outer node is still open.
                    val innerPolicy = i_2.i(alignment.o(), false)
                    val innerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val innerLocals = composer.s()
                    val innerModifier = c_2.f(composer, alignedModifier)
                    val innerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    if (composer.g()) {
                        composer.o(innerFactory)
                    } else {
                        composer.t()
                    }
                    val innerUpdater = m5_2.b(composer)
                    m5_2.e(innerUpdater, innerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(innerUpdater, innerLocals, uiNode.SetResolvedCompositionLocals)
                    val innerSetKeyHash = uiNode.SetCompositeKeyHash
                    if (innerUpdater.g() || innerUpdater.E() != innerKeyHash) {
                        innerUpdater.updateRememberedValue(innerKeyHash)
                        innerUpdater.apply(innerKeyHash, innerSetKeyHash)
                    }
                    m5_2.e(innerUpdater, innerModifier, uiNode.f())

                    // Here the third flag is true. This is the only argument that differs from the
                    // render call in lightScreen.
                    AssistantPayWallContent.render(
                        false,
                        true,
                        true,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        438,
                        1016,
                    )
                    // These two closing calls match the inner and outer blocks above, in that
                    // order.
                    composer.w()
                    composer.w()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This is the skip path: it runs when composer.q rejects the change bits, so
                    // the two-node layout is left as is.
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda uses the same palette-to-PaywallStyle step as lightScreenStyled, but its content
     * is lightScreenVariant, which is declared just above.
     */
    private val lightScreenVariantStyled: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            1650760856,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1650760856,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$1650760856.<anonymous> (AssistantPayWallScreen.kt:231)",
                        )
                    }

                    val compose_param =
                        AppPalette.INSTANCE.getColors(composer, AppPalette.STABLE)
                    // Only the content lambda differs from the call in lightScreenStyled. The
                    // style expression and the flags are the same.
                    d1.g0_2.c(
                        j_2.e().d(PaywallStyle.INSTANCE.from(compose_param)),
                        lightScreenVariant,
                        composer,
                        b3_2.i or 48,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda ends the light-variant chain. Its first AppTheme argument is false, as in
     * lightPreview, and its content is lightScreenVariantStyled.
     */
    private val lightVariantPreview: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            1077170138,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1077170138,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$1077170138.<anonymous> (AssistantPayWallScreen.kt:230)",
                        )
                    }

                    // The arguments here are the same as in lightPreview's AppTheme call, apart
                    // from the content lambda.
                    AppThemeKt.AppTheme(
                        false,
                        null,
                        null,
                        lightScreenVariantStyled,
                        composer,
                        3078,
                        6,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This is the screen body of the dark chain. It uses the same two-node layout as the light
     * screens and differs only in the flags passed to render.
     */
    private val darkScreen: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            -1200369718,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1200369718,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$-1200369718.<anonymous> (AssistantPayWallScreen.kt:266)",
                        )
                    }

                    // Outer box filling the screen with a background
                    val modifier = androidx.compose.ui.e_2.a_5
                    val backgroundModifier =
                        b_2.d(
                            i0_2.h(
                                modifier,
                                0.0f,
                                1,
                                null,
                            ),
                            g0_2.b.c(),
                            null,
                            2,
                            null,
                        )
                    val alignment = r1.e_2.a
                    val outerPolicy = i_2.i(alignment.o(), false)
                    val outerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val outerLocals = composer.s()
                    val outerModifier = c_2.f(composer, backgroundModifier)
                    val uiNode = ComposeUiNode
                    val outerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    if (composer.g()) {
                        composer.o(outerFactory)
                    } else {
                        composer.t()
                    }
                    val outerUpdater = m5_2.b(composer)
                    m5_2.e(outerUpdater, outerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(outerUpdater, outerLocals, uiNode.SetResolvedCompositionLocals)
                    val outerSetKeyHash = uiNode.SetCompositeKeyHash
                    if (outerUpdater.g() || outerUpdater.E() != outerKeyHash) {
                        outerUpdater.updateRememberedValue(outerKeyHash)
                        outerUpdater.apply(outerKeyHash, outerSetKeyHash)
                    }
                    m5_2.e(outerUpdater, outerModifier, uiNode.f())

                    // Inner box aligned inside the outer one
                    val alignedModifier =
                        i0_2.h(
                            androidx.compose.foundation.layout.n_2.a.b(modifier, alignment.d()),
                            0.0f,
                            1,
                            null,
                        )
                    val innerPolicy = i_2.i(alignment.o(), false)
                    val innerKeyHash = d1.h_2.b(composer, 0).hashCode()
                    val innerLocals = composer.s()
                    val innerModifier = c_2.f(composer, alignedModifier)
                    val innerFactory = uiNode.a()
                    if (composer.l() == null) {
                        d1.h_2.d()
                    }
                    composer.K()
                    if (composer.g()) {
                        composer.o(innerFactory)
                    } else {
                        composer.t()
                    }
                    val innerUpdater = m5_2.b(composer)
                    m5_2.e(innerUpdater, innerPolicy, uiNode.SetMeasurePolicy)
                    m5_2.e(innerUpdater, innerLocals, uiNode.SetResolvedCompositionLocals)
                    val innerSetKeyHash = uiNode.SetCompositeKeyHash
                    if (innerUpdater.g() || innerUpdater.E() != innerKeyHash) {
                        innerUpdater.updateRememberedValue(innerKeyHash)
                        innerUpdater.apply(innerKeyHash, innerSetKeyHash)
                    }
                    m5_2.e(innerUpdater, innerModifier, uiNode.f())

                    // The first two flags are swapped to true, false compared with the light
                    // screens, and the third stays false.
                    AssistantPayWallContent.render(
                        true,
                        false,
                        false,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        438,
                        1016,
                    )
                    // These close the inner node, then the outer one, as in the other two screens.
                    composer.w()
                    composer.w()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda builds the style in the same way as the light chains, but passes darkScreen as
     * the content, so it must follow darkScreen.
     */
    private val darkScreenStyled: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            -562689270,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -562689270,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$-562689270.<anonymous> (AssistantPayWallScreen.kt:262)",
                        )
                    }

                    val compose_param =
                        AppPalette.INSTANCE.getColors(composer, AppPalette.STABLE)
                    // Apart from the content lambda, this call is the same as the one in
                    // lightScreenStyled.
                    d1.g0_2.c(
                        j_2.e().d(PaywallStyle.INSTANCE.from(compose_param)),
                        darkScreen,
                        composer,
                        b3_2.i or 48,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>

    /**
     * This lambda ends the dark chain and is the last field, so every lambda it reaches through
     * darkScreenStyled is already initialized when it is built.
     */
    private val darkPreview: Function2<Composer, Int, h0_2> =
        composableLambdaInstance(
            -137695480,
            false,
            { composer: Composer, changed: Int ->
                if (composer.q((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -137695480,
                            changed,
                            -1,
                            "com.example.womancalendar.paywall.assistant.ui.ComposableSingletons\$AssistantPayWallScreenKt.lambda\$-137695480.<anonymous> (AssistantPayWallScreen.kt:261)",
                        )
                    }

                    // Passing true as the first argument is the only difference from the two light
                    // preview calls.
                    AppThemeKt.AppTheme(
                        true,
                        null,
                        null,
                        darkScreenStyled,
                        composer,
                        3078,
                        6,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in the other gated lambdas, this runs when composer.q returns false, and
                    // AppTheme is not called.
                    composer.N()
                }
            }
        ) as Function2<Composer, Int, h0_2>
}
