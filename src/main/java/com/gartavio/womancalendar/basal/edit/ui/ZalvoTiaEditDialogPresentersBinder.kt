package com.gartavio.womancalendar.basal.edit.ui

import com.gartavio.womancalendar.basal.edit.mvp.ZalvoTiaEditPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy about the dialog's single presenter field named "presenter" and how to fill it.
 */
class `ZalvoTiaEditDialog$$PresentersBinder` : PresenterBinder<ZalvoTiaEditDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ZalvoTiaEditDialog>> {
        val binding = ArrayList<PresenterField<in ZalvoTiaEditDialog>>(1)
        binding.add(PresenterBinding())
        return binding
    }

    inner class PresenterBinding : PresenterField<ZalvoTiaEditDialog>("presenter",
                                                                              null,
                                                                              ZalvoTiaEditPresenter::class.java) {

        override fun bind(dialog: ZalvoTiaEditDialog, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy hands over any other presenter type.
            dialog.presenter = presenter as ZalvoTiaEditPresenter
        }

        override fun providePresenter(dialog: ZalvoTiaEditDialog): MvpPresenter<*> {
            // Delegates to the dialog's @ProvidePresenter method.
            return dialog.providePresenter()
        }

    }

}
