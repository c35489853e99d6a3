package app.survey

import app.input.model.Choice

/**
 * An option of a chat survey (RemoteStorySlotMapper.options): the choice that
 * app.input.ChoiceSelector selects and the survey panel (app.input.InputSurvey) submits.
 */
typealias SurveyOption = Choice
