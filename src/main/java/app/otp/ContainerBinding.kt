package app.otp

import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * The binding of the pay SDK's container screen (ViewBindingFragment): its whole layout is one
 * FragmentContainerView.
 */
class ContainerBinding(private val rootView: FragmentContainerView) : ViewBinding {

    override fun getRoot(): FragmentContainerView = rootView
}
