package compose

import androidx.navigation.NavController
import androidx.compose.runtime.Composer

class ComposableHolder {

    /**
     * Both stay null until the code that fills the holder sets them.
     */
    var owner: NavController? = null
    var content: ((String, Composer, Int) -> Unit)? = null
}
