package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of view_calendar_week with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewCalendarWeekBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage4;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage5;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage6;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage7;
    @NonNull
    public final android.widget.LinearLayout rowLayout1;
    @NonNull
    public final android.widget.LinearLayout rowLayout2;
    @NonNull
    public final android.widget.LinearLayout rowLayout3;
    @NonNull
    public final android.widget.LinearLayout rowLayout4;
    @NonNull
    public final android.widget.LinearLayout rowLayout5;
    @NonNull
    public final android.widget.LinearLayout rowLayout6;
    @NonNull
    public final android.widget.LinearLayout rowLayout7;
    @NonNull
    public final android.widget.LinearLayout rowLayout8;
    @NonNull
    public final android.widget.LinearLayout rowLayout9;
    @NonNull
    public final android.widget.LinearLayout rowLayout10;
    @NonNull
    public final android.widget.LinearLayout rowLayout11;
    @NonNull
    public final android.widget.LinearLayout rowLayout12;
    @NonNull
    public final android.widget.LinearLayout rowLayout13;
    @NonNull
    public final android.widget.LinearLayout rowLayout14;
    @NonNull
    public final android.widget.LinearLayout rowLayout15;
    @NonNull
    public final android.widget.LinearLayout rowLayout16;
    @NonNull
    public final android.widget.LinearLayout rowLayout17;
    @NonNull
    public final android.widget.LinearLayout rowLayout18;
    @NonNull
    public final android.widget.LinearLayout rowLayout19;
    @NonNull
    public final android.widget.LinearLayout rowLayout20;
    @NonNull
    public final android.widget.LinearLayout rowLayout21;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label4;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label5;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label6;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label7;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label8;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label9;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label10;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label11;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label12;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label13;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label14;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shapeImage1, 1);
        sViewsWithIds.put(R.id.shapeImage2, 2);
        sViewsWithIds.put(R.id.shapeImage3, 3);
        sViewsWithIds.put(R.id.shapeImage4, 4);
        sViewsWithIds.put(R.id.shapeImage5, 5);
        sViewsWithIds.put(R.id.shapeImage6, 6);
        sViewsWithIds.put(R.id.shapeImage7, 7);
        sViewsWithIds.put(R.id.rowLayout1, 8);
        sViewsWithIds.put(R.id.rowLayout2, 9);
        sViewsWithIds.put(R.id.rowLayout3, 10);
        sViewsWithIds.put(R.id.rowLayout4, 11);
        sViewsWithIds.put(R.id.rowLayout5, 12);
        sViewsWithIds.put(R.id.rowLayout6, 13);
        sViewsWithIds.put(R.id.rowLayout7, 14);
        sViewsWithIds.put(R.id.rowLayout8, 15);
        sViewsWithIds.put(R.id.rowLayout9, 16);
        sViewsWithIds.put(R.id.rowLayout10, 17);
        sViewsWithIds.put(R.id.rowLayout11, 18);
        sViewsWithIds.put(R.id.rowLayout12, 19);
        sViewsWithIds.put(R.id.rowLayout13, 20);
        sViewsWithIds.put(R.id.rowLayout14, 21);
        sViewsWithIds.put(R.id.rowLayout15, 22);
        sViewsWithIds.put(R.id.rowLayout16, 23);
        sViewsWithIds.put(R.id.rowLayout17, 24);
        sViewsWithIds.put(R.id.rowLayout18, 25);
        sViewsWithIds.put(R.id.rowLayout19, 26);
        sViewsWithIds.put(R.id.rowLayout20, 27);
        sViewsWithIds.put(R.id.rowLayout21, 28);
        sViewsWithIds.put(R.id.label1, 29);
        sViewsWithIds.put(R.id.label2, 30);
        sViewsWithIds.put(R.id.label3, 31);
        sViewsWithIds.put(R.id.label4, 32);
        sViewsWithIds.put(R.id.label5, 33);
        sViewsWithIds.put(R.id.label6, 34);
        sViewsWithIds.put(R.id.label7, 35);
        sViewsWithIds.put(R.id.label8, 36);
        sViewsWithIds.put(R.id.label9, 37);
        sViewsWithIds.put(R.id.label10, 38);
        sViewsWithIds.put(R.id.label11, 39);
        sViewsWithIds.put(R.id.label12, 40);
        sViewsWithIds.put(R.id.label13, 41);
        sViewsWithIds.put(R.id.label14, 42);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewCalendarWeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewCalendarWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shapeImage1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.shapeImage2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.shapeImage3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.shapeImage4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.shapeImage5 = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.shapeImage6 = (com.google.android.material.imageview.ShapeableImageView) bindings[6];
        this.shapeImage7 = (com.google.android.material.imageview.ShapeableImageView) bindings[7];
        this.rowLayout1 = (android.widget.LinearLayout) bindings[8];
        this.rowLayout2 = (android.widget.LinearLayout) bindings[9];
        this.rowLayout3 = (android.widget.LinearLayout) bindings[10];
        this.rowLayout4 = (android.widget.LinearLayout) bindings[11];
        this.rowLayout5 = (android.widget.LinearLayout) bindings[12];
        this.rowLayout6 = (android.widget.LinearLayout) bindings[13];
        this.rowLayout7 = (android.widget.LinearLayout) bindings[14];
        this.rowLayout8 = (android.widget.LinearLayout) bindings[15];
        this.rowLayout9 = (android.widget.LinearLayout) bindings[16];
        this.rowLayout10 = (android.widget.LinearLayout) bindings[17];
        this.rowLayout11 = (android.widget.LinearLayout) bindings[18];
        this.rowLayout12 = (android.widget.LinearLayout) bindings[19];
        this.rowLayout13 = (android.widget.LinearLayout) bindings[20];
        this.rowLayout14 = (android.widget.LinearLayout) bindings[21];
        this.rowLayout15 = (android.widget.LinearLayout) bindings[22];
        this.rowLayout16 = (android.widget.LinearLayout) bindings[23];
        this.rowLayout17 = (android.widget.LinearLayout) bindings[24];
        this.rowLayout18 = (android.widget.LinearLayout) bindings[25];
        this.rowLayout19 = (android.widget.LinearLayout) bindings[26];
        this.rowLayout20 = (android.widget.LinearLayout) bindings[27];
        this.rowLayout21 = (android.widget.LinearLayout) bindings[28];
        this.label1 = (com.google.android.material.textview.MaterialTextView) bindings[29];
        this.label2 = (com.google.android.material.textview.MaterialTextView) bindings[30];
        this.label3 = (com.google.android.material.textview.MaterialTextView) bindings[31];
        this.label4 = (com.google.android.material.textview.MaterialTextView) bindings[32];
        this.label5 = (com.google.android.material.textview.MaterialTextView) bindings[33];
        this.label6 = (com.google.android.material.textview.MaterialTextView) bindings[34];
        this.label7 = (com.google.android.material.textview.MaterialTextView) bindings[35];
        this.label8 = (com.google.android.material.textview.MaterialTextView) bindings[36];
        this.label9 = (com.google.android.material.textview.MaterialTextView) bindings[37];
        this.label10 = (com.google.android.material.textview.MaterialTextView) bindings[38];
        this.label11 = (com.google.android.material.textview.MaterialTextView) bindings[39];
        this.label12 = (com.google.android.material.textview.MaterialTextView) bindings[40];
        this.label13 = (com.google.android.material.textview.MaterialTextView) bindings[41];
        this.label14 = (com.google.android.material.textview.MaterialTextView) bindings[42];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
