// Stand-in for an Android interpolator (obfuscated name): which library interpolator the short name
// stood for is not known, so it is the framework's ease in and out, the default of a view animation.
package D1

import android.view.animation.AccelerateDecelerateInterpolator

class a_2 : AccelerateDecelerateInterpolator()
