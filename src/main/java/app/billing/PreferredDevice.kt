/*
 * Holds a stored device address and name, either of which may be null.
 */
package app.billing

data class PreferredDevice(
    val address: String?,
    val name: String?
)
