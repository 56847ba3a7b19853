package app.main.workflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import be.meldario.zonetrainer.ui.main.MainActivity

// Runs collectEvents() each time the activity reaches the STARTED state.
internal suspend fun MainActivity.lifecycleStart() =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectEvents() }
