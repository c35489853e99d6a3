package app.viewmodel

import androidx.lifecycle.o1_2
import app.di4.AppComponent

/**
 * Components of this kind are built only through the nested builder.
 */
interface ViewModelComponent2 {

    fun getViewModelKey(): o1_2.c_2

    interface ViewModelComponentBuilder {
        /**
         * Builds the component from the app-wide component it depends on.
         */
        fun create(appComponent: AppComponent): ViewModelComponent2
    }
}
