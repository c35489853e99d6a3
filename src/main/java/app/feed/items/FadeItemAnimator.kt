package app.feed.items

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FadeItemAnimator : DefaultItemAnimator() {
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        // Alpha is reset first so a recycled view fades out from fully visible.
        holder?.itemView?.alpha = 1f

        // At the end the view is made opaque again for reuse, and RecyclerView is told so it can
        // detach and recycle it.
        holder?.itemView?.animate()
            ?.alpha(0f)
            ?.setDuration(250)
            ?.withEndAction {
                holder?.itemView?.alpha = 1f
                dispatchRemoveFinished(holder)
            }
            ?.start()

        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // The fade-in starts from fully transparent and reaches opaque over 250 ms.
        holder?.itemView?.alpha = 0f

        holder?.itemView?.animate()
            ?.alpha(1f)
            ?.setDuration(250)
            ?.withEndAction { dispatchAddFinished(holder) }
            ?.start()

        return true
    }
}
