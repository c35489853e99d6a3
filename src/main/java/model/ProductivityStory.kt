/*
 * Makes app.content.ProductivityStory usable as model.ProductivityStory without a change of type.
 */
package model

typealias ProductivityStory = app.content.ProductivityStory
