/*
 * Moxy reads the field list to create or reuse a WeightEditPresenter, then calls bind to store
 * that presenter in the dialog.
 */
package com.gartavio.womancalendar.weight.edit.ui

import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the dialog's single presenter field named "presenter" and how to fill it.
 */
class `WeightEditDialog$$PresentersBinder` : PresenterBinder<WeightEditDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WeightEditDialog>> {
        // The capacity of 1 matches the single field.
        val binding = ArrayList<PresenterField<in WeightEditDialog>>(1)
        binding.add(PresenterBinding())
        return binding
    }

    inner class PresenterBinding : PresenterField<WeightEditDialog>("presenter",
                                                                     null,
                                                                     WeightEditPresenter::class.java) {

        override fun bind(dialog: WeightEditDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            dialog.presenter = presenter as WeightEditPresenter
        }

        override fun providePresenter(dialog: WeightEditDialog): MvpPresenter<*> {
            // Delegates to the dialog's @ProvidePresenter method.
            return dialog.createPresenter()
        }
    }
}
