/*
 * Collects Boolean values and, for each one, sets the visibility of the progress view on the
 * host's binding.
 */
package app.otp;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.flow.FlowCollector;

import npi.spay.BindingErrors;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ProgressVisibilityHandler implements FlowCollector {
    public final ProgressHost host;

    public ProgressVisibilityHandler(ProgressHost progressHost) {
        this.host = progressHost;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Unboxing throws a NullPointerException if a null Boolean is emitted, so the flow must
        // carry non-null values.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProgressHost progressHost = this.host;
        int screenId = ProgressHost.screenId;
        // shown progress -> INVISIBLE (4), hidden progress -> VISIBLE (0)
        int i = booleanValue ? 4 : 0;
        ViewBinding bindingHolder = progressHost.binding;
        // If the host's binding is null, BindingErrors.notBound is thrown and the value is not
        // applied.
        if (bindingHolder != null) {
            ((ProgressBinding) bindingHolder).progressView.setVisibility(i);
            return Unit.INSTANCE;
        }
        throw BindingErrors.notBound;
    }
}
