/*
 * Provider factory that ignores the creation extras and passes the Java class to the shared
 * ViewModelCreator, so it can only build classes with a public no-argument constructor.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactory private constructor() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelCreator.instance.createViewModel(modelClass.java)
    }

    companion object {
        val instance = ViewModelFactory()
    }
}
