/*
 * Binds the single chip of the view_filter_item layout and builds that binding through static
 * inflate methods. The three-argument inflate fetches DataBindingUtil's default component and
 * delegates to the four-argument form, which inflates the layout with
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.gartavio.womancalendar.R;

public abstract class FilterItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Chip chip;

    protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    @NonNull
    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding produced for R.layout.view_filter_item is a
        // FilterItemBinding; any other binding type makes it throw ClassCastException.
        return (FilterItemBinding)inflateInternal(inflater, R.layout.view_filter_item, root, attachToRoot, component);
    }
}
