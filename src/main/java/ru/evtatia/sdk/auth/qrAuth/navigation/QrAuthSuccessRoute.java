/*
 * Supplies the body of the QR sign-in success destination in the navigation host. When invoked
 * with the animation scope, back stack entry, composer and change flags, it obtains the success
 * view model from the current ViewModelStoreOwner. It then hands that model and the QR part of the
 * captured config to QrAuthSuccessController. The view model lookup runs inside its own replace
 * group, and tracing wraps the whole body when active.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import viewmodel.QrAuthSuccessViewModel;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent;
import ru.evtatia.sdk.auth.qrAuth.success.di.QrAuthSuccessComponent;
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessFactory;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessKt;

// Lambda extracted from QrAuthNavHost.
public final class QrAuthSuccessRoute implements Function4 {

    public final Config config;
    public final QrAuthComponent diComponent;

    public QrAuthSuccessRoute(Config config, QrAuthComponent qrAuthComponent) {
        this.config = config;
        this.diComponent = qrAuthComponent;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The helper receives both arguments along with their parameter names, and its result is
        // used as the change flags given to tracing.
        int changed = NavArgChecker.checkNavArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-191054401, changed, -1, "ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavHost.<anonymous>.<anonymous>.<anonymous> (QrAuthNavHost.kt:87)");
        }
        QrAuthComponent qrAuthComponent = this.diComponent;
        // The replace group keeps the composition-local read and the view model lookup in their
        // own slot group, which is closed before the controller is composed.
        composer.startReplaceGroup(1313786874);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // Fails fast when no owner is provided in composition, because a view model cannot be
        // scoped without one.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
        }
        ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        QrAuthSuccessComponent qrAuthSuccessComponent = qrAuthComponent.qrAuthSuccessComponent;
        QrAuthSuccessFactory factory = Preconditions.checkNotNullFromProvides(new QrAuthSuccessFactory());
        // ViewModelProvider returns the model already stored under the key "QrAuthSuccess" in this
        // store and creates one through the factory only if none exists yet, so recompositions and
        // returns to this entry reuse the same instance.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get("QrAuthSuccess", QrAuthSuccessViewModel.class);
        composer.endReplaceGroup();
        // If the config has no QR section, getQrAuthConfig decides what is passed here; this code
        // adds no null check.
        QrAuthSuccessKt.QrAuthSuccessController((QrAuthSuccessViewModel) viewModel, this.config.getQrAuthConfig(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
