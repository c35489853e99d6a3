/*
 * Wraps one note row of the analysis card around an already inflated root. The root itself is the
 * container, and the icon, title and count are found under it by id. Nothing is bound, so
 * executeBindings only clears the single dirty flag that the constructor sets.
 */
package com.gartavio.womancalendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds note_item, a note row of the older event analysis card: the row itself (noteContainer, the
 * include's root, which takes the include's id), its icon, title and count.
 */
public class NoteItemBinding extends ViewDataBinding {

    public final View noteContainer;
    public final ImageView noteIcon;
    public final TextView noteTitle;
    public final TextView noteCount;

    public NoteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is no lookup here, so the container is never null even when a child id is absent
        // from the row and its field comes back null.
        this.noteContainer = root;
        this.noteIcon = root.findViewById(R.id.noteIcon);
        this.noteTitle = root.findViewById(R.id.noteTitle);
        this.noteCount = root.findViewById(R.id.noteCount);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
