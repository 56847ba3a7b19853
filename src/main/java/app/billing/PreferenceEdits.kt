package app.billing

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/**
 * Runs one of the Java edit blocks (suspend lambdas over [MutablePreferences], such as
 * [TargetZoneWriter]) as a DataStore edit.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.edit(block: Function2<MutablePreferences, Continuation<Unit>, Any?>): Preferences =
    edit(block as suspend (MutablePreferences) -> Unit)
