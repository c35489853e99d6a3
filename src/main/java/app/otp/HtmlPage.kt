/*
 * Immutable value type holding one page content value, with generated equality and copy.
 */
package app.otp

import ep0.f_2

data class HtmlPage(val content: f_2)
