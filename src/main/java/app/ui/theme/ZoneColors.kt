/*
 * Holds the app's fixed ARGB colours; the theme takes its primary, secondary, background, surface
 * and error roles from here.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette. The in-zone accent is the teal the theme uses as primary; out of zone is
 * amber.
 */
object ZoneColors {
    val brandBlue = Color(0xFF2DD4BF)
    val outOfZone = Color(0xFFFBBF24)
    val border = Color(0x14FFFFFF)
    val background = Color(0xFF0B0F19)
    val surface = Color(0xB30F172A)
    val onBackground = Color(0xFFF8FAFC)
    val errorRed = Color(0xFFF43F5E)
}
