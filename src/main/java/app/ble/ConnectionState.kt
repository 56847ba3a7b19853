/*
 * Four phases; their declaration order fixes the ordinals 0 to 3.
 */
package app.ble

/**
 * Connection phase of the heart-rate strap.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    SCANNING,
}
