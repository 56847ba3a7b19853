package be.meldario.zonetrainer

import be.meldario.zonetrainer.data.database.AppDatabase

/** Closes the app's database singleton so the next test opens its own. */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
