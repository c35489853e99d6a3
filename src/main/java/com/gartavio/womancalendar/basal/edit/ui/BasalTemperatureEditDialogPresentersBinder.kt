/*
 * A Moxy presenter binder for BasalTemperatureEditDialog. It declares the dialog's single
 * presenter field. Moxy obtains the presenter from the dialog's providePresenter and then assigns
 * it back to the dialog's presenter property.
 */
package com.gartavio.womancalendar.basal.edit.ui

import com.gartavio.womancalendar.basal.edit.mvp.BasalTemperatureEditPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BasalTemperatureEditDialog$$PresentersBinder` : PresenterBinder<BasalTemperatureEditDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BasalTemperatureEditDialog>> {
        // Sized for exactly one field, the dialog's only presenter.
        val binding = ArrayList<PresenterField<in BasalTemperatureEditDialog>>(1)
        binding.add(PresenterBinding())
        return binding
    }

    /**
     * Describes the field named "presenter", with a null tag and the BasalTemperatureEditPresenter
     * type.
     */
    inner class PresenterBinding : PresenterField<BasalTemperatureEditDialog>("presenter",
                                                                              null,
                                                                              BasalTemperatureEditPresenter::class.java) {

        override fun bind(dialog: BasalTemperatureEditDialog, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the instance that providePresenter supplied.
            dialog.presenter = presenter as BasalTemperatureEditPresenter
        }

        override fun providePresenter(dialog: BasalTemperatureEditDialog): MvpPresenter<*> {
            return dialog.providePresenter()
        }

    }

}
