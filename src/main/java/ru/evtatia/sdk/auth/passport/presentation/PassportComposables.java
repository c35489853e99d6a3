/*
 * Holds one static ComposableLambda, built once at class initialization around the shared
 * PassportContentLambda instance.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PassportComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1811639612, false, PassportContentLambda.INSTANCE);
}
