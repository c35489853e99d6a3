/*
 * Lays out RecyclerView items as wrapping rows of tags, left to right or right to left by layout
 * direction, with no scrolling. Each pass scraps attached views, then fillLayout measures and adds
 * each item in order, asks layoutTag for its rect, wraps to the next row when the tag overruns the
 * edge, and advances the cursor. With alignMode 1, computeRowOffsets first runs the same placement
 * to find a horizontal shift per item that centers each row, and fillLayout adds it.
 */
package com.gartavio.womancalendar.extras;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TaggedLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Set at the start of each pass and read by every placement helper, which are only valid after
     * onLayoutChildren sets it.
     */
    private boolean reverseLayout = false;

    /**
     * 1 centers each row; any other value keeps rows aligned to the start edge.
     */
    private final int alignMode;

    public TaggedLayoutManager() {
        alignMode = 0;
    }

    public TaggedLayoutManager(int alignMode) {
        this.alignMode = alignMode;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        reverseLayout = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Skips the pass only when the usable width is not positive and views are already
        // attached.
        if (getAvailableWidth() <= 0 && getChildCount() != 0) {
            return;
        }

        fillLayout(recycler);
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Returns true when the tag overruns the row, in which case layoutTag has already put rect at
     * the next row's start, so fillLayout's fitInline means wrapped.
     */
    private boolean fitsInLine(View view, int xOffset, int yOffset, int offsetGain, Rect rect) {
        return layoutTag(view, xOffset, yOffset, offsetGain, rect) < 0;
    }

    /**
     *
     * @param view Current tag view
     * @param currentX Current x offset
     * @param currentY Current y offset
     * @param offsetY Height offset applied when the tag moves to the next line
     * @param rect Current rect where tags will be placed
     * @return Remaining space in the line after tag is placed
     */
    private int layoutTag(View view, int currentX, int currentY, int offsetY, Rect rect) {
        int tagWidth = getDecoratedMeasuredWidth(view);
        int tagHeight = getDecoratedMeasuredHeight(view);

        int remainingSpace;
        // For example, with width 300, no padding and x at 240 left to right, a 100-wide tag
        // leaves 300 - 340 = -40, so it wraps to x 0 one row lower.
        if (reverseLayout) {
            remainingSpace = currentX - tagWidth - getPaddingLeft();
        } else {
            remainingSpace = getRightEdge() - (currentX + tagWidth);
        }
        boolean needToMoveLine = remainingSpace < 0;

        if (reverseLayout) {
            rect.left = needToMoveLine ? getRightEdge() - tagWidth : currentX - tagWidth;
            rect.top = needToMoveLine ? currentY + offsetY : currentY;
            rect.right = needToMoveLine ? getRightEdge() : currentX;
            rect.bottom = rect.top + tagHeight;
        } else {
            rect.left = needToMoveLine ? getPaddingLeft() : currentX;
            rect.top = needToMoveLine ? currentY + offsetY : currentY;
            rect.right = rect.left + tagWidth;
            rect.bottom = rect.top + tagHeight;
        }
        return remainingSpace;
    }

    private int getRightEdge() {
        return getWidth() - getPaddingRight();
    }

    /**
     *
     * @param rect Last placed tag rect
     * @return Point right after the tag that starts a line
     */
    private Point nextLineStart(Rect rect) {
        return reverseLayout ?
                new Point(getRightEdge() - rect.width(), rect.top) :
                new Point(getPaddingLeft() + rect.width(), rect.top);
    }

    private Point getStartPoint() {
        return reverseLayout ?
                new Point(getWidth() - getPaddingRight(), getPaddingTop()) :
                new Point(getPaddingLeft(), getPaddingTop());
    }

    /**
     *
     * @param currentX Current offset by x
     * @param rect Last placed tag rect
     * @return Next x offset on the current line
     */
    private int advanceX(int currentX, Rect rect) {
        return reverseLayout ? currentX - rect.width() : currentX + rect.width();
    }

    private void fillLayout(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);

        Point cursor = getStartPoint();
        int x = cursor.x;
        int y = cursor.y;

        // Tallest tag on the current row, added to y when the next tag wraps; it is 0 for the
        // first tag, so a first tag wider than the row stays on the top row.
        int heightGain = 0;
        Rect lastTagRect = new Rect();
        int[] tagsPaddings = new int[0];

        if (alignMode == 1) {
            tagsPaddings = computeRowOffsets(recycler);
        }

        for (int i = 0; i < getItemCount(); i++) {
            View tag = recycler.getViewForPosition(i);

            measureChildWithMargins(tag,0 ,  0);
            addView(tag);
            boolean fitInline = fitsInLine(tag, x, y, heightGain, lastTagRect);

            // Right-to-left rows start at the right edge, so the shift is negated; a shift of 30
            // moves those tags 30 pixels left.
            int leftPadding = alignMode == 1 ? tagsPaddings[i] * (reverseLayout ? -1 : 1) : 0;
            layoutDecorated(tag, leftPadding + lastTagRect.left, lastTagRect.top, lastTagRect.right + leftPadding, lastTagRect.bottom);
            if (fitInline) {
                Point nextCursor = nextLineStart(lastTagRect);
                x = nextCursor.x; y = nextCursor.y;
                heightGain = lastTagRect.height();
            } else {
                x = advanceX(x, lastTagRect);
                heightGain = Math.max(heightGain, lastTagRect.height());
            }
        }

    }

    /**
     * Runs the placement once to find, per item, half the space left at the end of its row;
     * lastSpaceLeft is the space after the last tag that fitted, and totalPaddingWidth is the
     * index of the row's first item. With 300 available and widths 120, 120, 100, the first two
     * leave 60, the third wraps, and items 0 to 2 get 30; being last, the third then gets 100.
     */
    private int[] computeRowOffsets(RecyclerView.Recycler recycler) {
        int tmpX, tmpY, lastSpaceLeft, totalPaddingWidth;

        Point startPoint = getStartPoint();
        int x = startPoint.x;
        int y = startPoint.y;
        int heightGain = 0;
        int spaceLeft;
        boolean needMoveLine = false;

        Rect rect = new Rect();
        View tag;

        int count = getItemCount();
        tmpX = x;
        tmpY = y;
        lastSpaceLeft = 0;
        totalPaddingWidth = 0;
        spaceLeft = 0;
        int[] paddings = new int[count];
        for (int i = 0; i < count; i++) {
            tag = recycler.getViewForPosition(i);

            measureChildWithMargins(tag, 0, 0);
            addView(tag);

            spaceLeft = layoutTag(tag, tmpX, tmpY, heightGain, rect);
            // Only a tag that wraps closes the row, as in layoutTag; zero remaining space still
            // fits.
            needMoveLine = spaceLeft < 0;
            if (!needMoveLine) {
                lastSpaceLeft = spaceLeft;
            }

            layoutDecorated(tag, rect.left, rect.top, rect.right, rect.bottom);
            if (!needMoveLine && i != count - 1) {
                tmpX = advanceX(tmpX, rect);
                heightGain = Math.max(heightGain, rect.height());
            } else {
                // Items from the row's first index through i get half the space left; a wrapping i
                // gets a provisional value, overwritten when its own row closes or just below if
                // it is last.
                for (int j = totalPaddingWidth; j <= i; j++) {
                    paddings[j] = Math.round((float) lastSpaceLeft / 2);
                }
                lastSpaceLeft = getAvailableWidth() - rect.width();

                Point nextCursor = nextLineStart(rect);
                tmpX = nextCursor.x;
                tmpY = nextCursor.y;
                heightGain = rect.height();

                // A last item that wrapped sits alone on its row, so it is centered by half of the
                // width left beside it.
                if (needMoveLine && i == count - 1) {
                    float padding = getAvailableWidth() - getDecoratedMeasuredWidth(tag);
                    paddings[i] = Math.round(padding / 2);
                }
                totalPaddingWidth = i;
            }
        }
        // Scraps every view added for measuring so fillLayout can take the same items back from
        // the recycler.
        detachAndScrapAttachedViews(recycler);
        return paddings;
    }
}
