/*
 * Runs a two-step PIN setup. The first entry is stored, and a second entry is compared with it.
 * Only a match is saved through SavePassUseCase, and the view is switched between the entry and
 * confirmation stages and shown the result.
 */
package com.gartavio.womancalendar.pin.setup.mvp

import app.view.EditableView
import app.auth2.Reminder as BiometricPass
import device.sync.SavePassUseCase
import moxy.MvpPresenter

class PinSetupPresenter constructor(
    private val savePassUseCase: SavePassUseCase
) : MvpPresenter<EditableView>() {

    /**
     * This flag is set by the first entry and never cleared here, so the start/cancel illustration
     * reacts only before the first PIN is entered.
     */
    private var pinEntered: Boolean = false
    private var savedPin: String? = null
    private var editMode: Boolean = false
    /**
     * This is lateinit, so init must run before a matching confirmation reaches savePin.
     */
    private lateinit var source: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setEditModeVisible(editMode)
    }

    fun init(editMode: Boolean, source: String) {
        this.editMode = editMode
        this.source = source
    }

    fun onInputStarted() {
        if (!pinEntered) viewState.showStartedState(true)
    }

    fun onInputCancelled() {
        if (!pinEntered) viewState.showStartedState(false)
    }

    fun onFirstPinEntered(pin: String) {
        this.savedPin = pin
        this.pinEntered = true
        viewState.setEditMode(editMode)
    }

    fun clearPin() {
        savedPin = null
        viewState.setEditModeVisible(editMode)
    }

    /**
     * The view is told to play the success result and a delayed dismissal on a match, or to show
     * the mismatch result through showSaveSuccess.
     */
    fun confirmPin(pinConfirmed: String) {
        if (pinConfirmed == savedPin) {
            savePin()
            viewState.showLoading()
            viewState.showNothing()
        } else {
            viewState.showSaveSuccess()
        }
    }

    /**
     * Throws RuntimeException if no first PIN is stored or if the use case returns null.
     */
    private fun savePin(): BiometricPass {
        return savePassUseCase.execute(
            SavePassUseCase.Params(
                1,
                savedPin ?: throw RuntimeException("Invalid pin"),
                source
            ),
            null
        ) ?: throw RuntimeException("Invalid pin")
    }
}
