package app.otp

import androidx.fragment.app.DialogFragment

/**
 * Dialog of the bank-app pay screens; DismissAction closes it.
 */
open class PaymentDialogFragment : DialogFragment()
