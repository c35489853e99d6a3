package compose

import androidx.navigation.NavController
import androidx.compose.runtime.Composer

class ComposableHolder {

    /**
     * Setters are private, so code outside this class can only read owner and content.
     */
    var owner: NavController? = null
        private set
    var content: ((String, Composer, Int) -> Unit)? = null
        private set
}
