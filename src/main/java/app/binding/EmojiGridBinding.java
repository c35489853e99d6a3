/*
 * Holds direct references to the 42 views of an emoji grid: seven shapeable images, twenty-one row
 * layouts and fourteen text labels. A subclass passes the views to the protected constructor,
 * which lets ViewDataBinding record the root first and then copies every argument into the public
 * final field of the same name. The parameters follow the field order group by group, images
 * first, then rows, then labels, so any caller building the argument list must keep that sequence.
 * Nothing else happens here: no view is looked up, checked or changed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmojiGridBinding extends ViewDataBinding {
    /**
     * The seven images come first, both in the fields and in the constructor's parameters.
     */
    @NonNull
    public final ShapeableImageView shapeImage1 ;
    @NonNull
    public final ShapeableImageView shapeImage2 ;
    @NonNull
    public final ShapeableImageView shapeImage3 ;
    @NonNull
    public final ShapeableImageView shapeImage4 ;
    @NonNull
    public final ShapeableImageView shapeImage5 ;
    @NonNull
    public final ShapeableImageView shapeImage6 ;
    @NonNull
    public final ShapeableImageView shapeImage7 ;
    /**
     * There are 21 rows against 7 images and 14 labels, so the rows do not pair one to one with
     * either group; nothing in this class ties a row to an image or a label.
     */
    @NonNull
    public final LinearLayout rowLayout1 ;
    @NonNull
    public final LinearLayout rowLayout2 ;
    @NonNull
    public final LinearLayout rowLayout3 ;
    @NonNull
    public final LinearLayout rowLayout4 ;
    @NonNull
    public final LinearLayout rowLayout5 ;
    @NonNull
    public final LinearLayout rowLayout6 ;
    @NonNull
    public final LinearLayout rowLayout7 ;
    @NonNull
    public final LinearLayout rowLayout8 ;
    @NonNull
    public final LinearLayout rowLayout9 ;
    @NonNull
    public final LinearLayout rowLayout10 ;
    @NonNull
    public final LinearLayout rowLayout11 ;
    @NonNull
    public final LinearLayout rowLayout12 ;
    @NonNull
    public final LinearLayout rowLayout13 ;
    @NonNull
    public final LinearLayout rowLayout14 ;
    @NonNull
    public final LinearLayout rowLayout15 ;
    @NonNull
    public final LinearLayout rowLayout16 ;
    @NonNull
    public final LinearLayout rowLayout17 ;
    @NonNull
    public final LinearLayout rowLayout18 ;
    @NonNull
    public final LinearLayout rowLayout19 ;
    @NonNull
    public final LinearLayout rowLayout20 ;
    @NonNull
    public final LinearLayout rowLayout21 ;
    /**
     * There are fourteen labels, two for each image by count, but no code here links any label to
     * an image.
     */
    @NonNull
    public final MaterialTextView label1 ;
    @NonNull
    public final MaterialTextView label2 ;
    @NonNull
    public final MaterialTextView label3 ;
    @NonNull
    public final MaterialTextView label4 ;
    @NonNull
    public final MaterialTextView label5 ;
    @NonNull
    public final MaterialTextView label6 ;
    @NonNull
    public final MaterialTextView label7 ;
    @NonNull
    public final MaterialTextView label8 ;
    @NonNull
    public final MaterialTextView label9 ;
    @NonNull
    public final MaterialTextView label10 ;
    @NonNull
    public final MaterialTextView label11 ;
    @NonNull
    public final MaterialTextView label12 ;
    @NonNull
    public final MaterialTextView label13 ;
    @NonNull
    public final MaterialTextView label14 ;
    /**
     * All parameters of one type sit next to each other, so passing two rows or two labels in the
     * wrong order still compiles and simply swaps the views that the fields point to.
     */
    protected EmojiGridBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ShapeableImageView shapeImage1
        , ShapeableImageView shapeImage2
        , ShapeableImageView shapeImage3
        , ShapeableImageView shapeImage4
        , ShapeableImageView shapeImage5
        , ShapeableImageView shapeImage6
        , ShapeableImageView shapeImage7
        , LinearLayout rowLayout1
        , LinearLayout rowLayout2
        , LinearLayout rowLayout3
        , LinearLayout rowLayout4
        , LinearLayout rowLayout5
        , LinearLayout rowLayout6
        , LinearLayout rowLayout7
        , LinearLayout rowLayout8
        , LinearLayout rowLayout9
        , LinearLayout rowLayout10
        , LinearLayout rowLayout11
        , LinearLayout rowLayout12
        , LinearLayout rowLayout13
        , LinearLayout rowLayout14
        , LinearLayout rowLayout15
        , LinearLayout rowLayout16
        , LinearLayout rowLayout17
        , LinearLayout rowLayout18
        , LinearLayout rowLayout19
        , LinearLayout rowLayout20
        , LinearLayout rowLayout21
        , MaterialTextView label1
        , MaterialTextView label2
        , MaterialTextView label3
        , MaterialTextView label4
        , MaterialTextView label5
        , MaterialTextView label6
        , MaterialTextView label7
        , MaterialTextView label8
        , MaterialTextView label9
        , MaterialTextView label10
        , MaterialTextView label11
        , MaterialTextView label12
        , MaterialTextView label13
        , MaterialTextView label14
    ) {
        // ViewDataBinding's constructor runs first, as Java requires; it receives the root view
        // and localFieldCount, the number of observable fields it will track.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one argument into the field of the same name; a null argument is
        // stored as is, because @NonNull is only an annotation, and it shows up later as a
        // NullPointerException wherever the field is used.
        this.shapeImage1 = shapeImage1;
        this.shapeImage2 = shapeImage2;
        this.shapeImage3 = shapeImage3;
        this.shapeImage4 = shapeImage4;
        this.shapeImage5 = shapeImage5;
        this.shapeImage6 = shapeImage6;
        this.shapeImage7 = shapeImage7;
        // The 21 row assignments run in numeric order; adding a row means adding a field, a
        // parameter and an assignment at matching positions.
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout18 = rowLayout18;
        this.rowLayout19 = rowLayout19;
        this.rowLayout20 = rowLayout20;
        this.rowLayout21 = rowLayout21;
        // The labels are stored last, matching their place at the end of the parameter list.
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
    }
}
