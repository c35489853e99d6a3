package app.ui.material3

import z2.r0_2

/**
 * One shared r0_2 instance, created with its single flag false.
 */
val defaultStyle: r0_2 = r0_2(false)
