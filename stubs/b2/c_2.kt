// Stand-in for androidx.compose.ui.graphics.painter.Painter (obfuscated name)
package b2

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
