/*
 * Holds an icon, title and description as one immutable value.
 */
package app.onboarding

import androidx.compose.ui.graphics.vector.ImageVector

data class Feature(
    val icon:        ImageVector,
    val title:       String,
    val description: String,
)
