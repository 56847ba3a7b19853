/*
 * Starts seeding the built-in programs on a main-thread scope when the application is created, and
 * keeps that job in seeding, which other code can join. Reading seeding before onCreate has run
 * throws.
 */
package be.meldario.zonetrainer

import android.app.Application
import app.billing.ProgramRepository
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ZoneTrainerApp : Hilt_ZoneTrainerApp() {
    @Inject lateinit var programRepository: ProgramRepository

    lateinit var seeding: Job

    override fun onCreate() {
        super.onCreate()
        // The built-in programs are stored once, before the Programs screen first lists them.
        seeding = MainScope().launch { programRepository.seedPrograms() }
    }
}
