/*
 * Keeps one anniversary term and passes it to its view: the view shows it on first attach and gets
 * it back for the pay wall on request.
 */
package com.gartavio.womancalendar.anniversary.mvp

import moxy.MvpPresenter

import app.period.Period as AnniversaryTerm

import qa.AnniversaryView
import javax.inject.Inject

class AnniversaryPresenter @Inject constructor() : MvpPresenter<AnniversaryView>() {
    /**
     * Must be set before the first view attach or any pay-wall request, because reading a lateinit
     * property while unset throws.
     */
    private lateinit var anniversaryTerm: AnniversaryTerm

    fun setAnniversaryTerm(anniversaryTerm: AnniversaryTerm) {
        this.anniversaryTerm = anniversaryTerm
    }

    fun showAnniversaryTerm() {
        viewState.openPayWall(anniversaryTerm)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTerm(anniversaryTerm)
    }
}
