// Stand-in for the bank-app pay SDK's button (the SDK is not served by the registry)
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class SPayMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs)
