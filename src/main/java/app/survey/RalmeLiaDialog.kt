package app.survey

/**
 * The button that ends a chat survey (RemoteStorySlotMapper.button); text is its label.
 */
sealed class RalmeLiaDialog(val text: String) {

    /**
     * Submits the selected options.
     */
    class Submit(text: String) : RalmeLiaDialog(text)
}
