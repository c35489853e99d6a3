package feed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FadeItemAnimator : DefaultItemAnimator() {

        override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
                // Alpha is reset first because a recycled view may keep an earlier value, then
                // fades out over 250 ms. At the end the view is made opaque again for reuse, and
                // RecyclerView is told so it can detach and recycle it.
                holder?.itemView?.alpha = 1f
                holder?.itemView?.animate()?.alpha(0f)?.setDuration(250)?.withEndAction {
                        holder?.itemView?.alpha = 1f
                        dispatchRemoveFinished(holder)
                }?.start()
                return true
        }

        override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
                // New rows start invisible and fade in over 250 ms.
                holder?.itemView?.alpha = 0f
                holder?.itemView?.animate()?.alpha(1f)?.setDuration(250)
                        ?.withEndAction { dispatchAddFinished(holder) }?.start()
                return true
        }
}
