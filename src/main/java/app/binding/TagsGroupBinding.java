/*
 * Holds final references to a FlexboxLayout and four text views. A subclass resolves them and
 * passes them to the protected constructor, which initialises the ViewDataBinding base with the
 * root before storing them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class TagsGroupBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected TagsGroupBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.google.android.flexbox.FlexboxLayout tagsLayout,
        com.google.android.material.textview.MaterialTextView textView1,
        com.google.android.material.textview.MaterialTextView textView2,
        com.google.android.material.textview.MaterialTextView textView3,
        com.google.android.material.textview.MaterialTextView textView4) {
        // The four text views share a type, so only argument position decides which of textView1
        // to textView4 each one becomes.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsLayout = tagsLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * FlexboxLayout wraps the children placed in it onto new lines as space runs out.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView4;
}
