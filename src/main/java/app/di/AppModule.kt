/*
 * Hilt module for the singleton component. Every preference store gets the same DataStore, because
 * DataStore allows only one active instance per file, and the Room AppDatabase is shared in the
 * same way. The DAOs, repositories, billing, BLE client and coach are built from these, once each.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.billing.BillingManager
import app.billing.DevicePreferences
import app.billing.SessionTracker
import app.billing.ProgramRepository
import app.billing.SessionRepository
import app.billing.TrialPreferences
import app.billing.ZonePreferences
import app.ble.BleClient
import app.coach.CoachViewModel
import app.coach.MetronomeManager
import app.coach.ReviewPromptPolicy
import app.coach.TtsManager
import app.common.MetronomeState
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.ProgramDao
import be.meldario.zonetrainer.data.database.SessionDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's singletons: one DataStore for every preference store, the Room database and its
 * DAOs, and the stores and repositories built on them.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * preferencesDataStoreFile places the file under the app's files directory.
     */
    @Provides @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("zonetrainer_preferences") }

    @Provides @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getDatabase(context)

    /**
     * These two are not scoped, so each injection calls the DAO getter again on the single
     * database.
     */
    @Provides fun provideSessionDao(database: AppDatabase): SessionDao = database.sessionDao()
    @Provides fun provideProgramDao(database: AppDatabase): ProgramDao = database.programDao()

    @Provides @Singleton
    fun provideProgramRepository(programDao: ProgramDao) = ProgramRepository(programDao)

    @Provides @Singleton
    fun provideSessionRepository(sessionDao: SessionDao) = SessionRepository(sessionDao)

    @Provides @Singleton
    fun provideZonePreferences(dataStore: DataStore<Preferences>) = ZonePreferences(dataStore)

    @Provides @Singleton
    fun provideDevicePreferences(dataStore: DataStore<Preferences>) = DevicePreferences(dataStore)

    /**
     * Uses the default clock, System.currentTimeMillis.
     */
    @Provides @Singleton
    fun provideTrialPreferences(dataStore: DataStore<Preferences>) = TrialPreferences(dataStore)

    /**
     * Building this singleton starts the Play Billing connection, so the connection begins when
     * the manager is first injected.
     */
    @Provides @Singleton
    fun provideBillingManager(@ApplicationContext context: Context, preferences: TrialPreferences) =
        BillingManager(context, preferences)

    @Provides @Singleton
    fun provideSessionTracker() = SessionTracker()

    @Provides @Singleton
    fun provideBleClient(@ApplicationContext context: Context) = BleClient(context)

    /**
     * Shares the DataStore with the preference stores above.
     */
    @Provides @Singleton
    fun provideReviewPromptPolicy(dataStore: DataStore<Preferences>, sessionRepository: SessionRepository) =
        ReviewPromptPolicy(dataStore, sessionRepository)

    /**
     * The TtsManager, MetronomeManager and MetronomeState are created here, one set for the app's
     * single CoachViewModel. Both managers get the application context.
     */
    @Provides @Singleton
    fun provideCoach(
        @ApplicationContext context: Context,
        zonePreferences: ZonePreferences,
        billingManager: BillingManager,
    ) = CoachViewModel(TtsManager(context), MetronomeManager(context), MetronomeState(), zonePreferences, billingManager)
}
