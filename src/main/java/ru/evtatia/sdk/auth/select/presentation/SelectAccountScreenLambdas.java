/*
 * Holds one shared composable lambda, created when the class is initialised from
 * ItemContent.INSTANCE under a fixed key.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SelectAccountScreenLambdas {
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(-279932028, false, ItemContent.INSTANCE);
}
