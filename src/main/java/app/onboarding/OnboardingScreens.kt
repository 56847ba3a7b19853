/*
 * Builds the first-run onboarding flow in Compose. OnboardingScreen keeps the current step in
 * remembered state and swaps between the intro, the feature list and the zone setup, under a bar
 * indicator. The zone setup form holds every entry as text. createZoneConfig turns that text into
 * a ZoneMethod or sets an error message, and previewZones turns a method into five bpm ranges for
 * display. Finishing, with a method or with null when skipped, goes through a
 * CompleteOnboardingAction that is built once per scope, view model and callback.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ZoneColors

/**
 * Shown in this order on the features step. The icons are decorative and carry no content
 * description.
 */
private val features = listOf(
    Feature(Icons.Filled.Bluetooth, "Live Heart Rate", "Connect a Bluetooth chest strap and see your BPM and zone live."),
    Feature(Icons.AutoMirrored.Filled.VolumeUp, "Audio Zone Alerts", "Hear when you change zones without looking at your phone."),
    Feature(Icons.Filled.FitnessCenter, "Training Programs", "Follow guided programs built on heart rate zones."),
    Feature(Icons.Filled.History, "Session History", "Review past sessions and your time in each zone."),
)

/**
 * First start: intro, features and zone setup under a step indicator. Save & Continue and Skip
 * Setup both mark onboarding complete and then call [onFinish].
 */
@Composable
fun OnboardingScreen(onFinish: () -> Unit, viewModel: OnboardingViewModel) {
    // remember, not rememberSaveable, so the flow restarts at INTRO if the activity is recreated.
    val step = remember { mutableStateOf(OnboardingStep.INTRO) }
    // Handed to CompleteOnboardingAction. This composable does not read it itself.
    val isLoading = remember { mutableStateOf(false) }
    // Coroutines launched in this scope are cancelled when OnboardingScreen leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // The keys rebuild the action only when the scope, view model or callback changes. isLoading
    // is the same remembered holder across recompositions, so it is not a key.
    val onComplete = remember(scope, viewModel, onFinish) {
        CompleteOnboardingAction(scope, isLoading, viewModel, onFinish)
    }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // The ordinal drives progress, so the enum's declaration order is the visual order.
            // For example, FEATURES has ordinal 1 and lights two of the three bars.
            stepIndicator(
                current = step.value.ordinal,
                count = OnboardingStep.entries.size,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            )
            // Exhaustive over OnboardingStep, so a new step needs its own branch here. Moving
            // between steps happens only through the buttons' callbacks.
            when (step.value) {
                OnboardingStep.INTRO -> zoneTrainerIntro(onStart = { step.value = OnboardingStep.FEATURES })
                OnboardingStep.FEATURES -> featuresSection(
                    onNext = { step.value = OnboardingStep.ZONE_SETUP },
                    onBack = { step.value = OnboardingStep.INTRO },
                )
                // zoneSetup's remembered form state lives only while this branch is composed, so
                // going Back to FEATURES and returning starts with empty fields.
                OnboardingStep.ZONE_SETUP -> zoneSetup(
                    onBack = { step.value = OnboardingStep.FEATURES },
                    onComplete = onComplete,
                )
            }
        }
    }
}

/** The step indicator: one bar per step, lit up to the current one. */
@Composable
fun stepIndicator(current: Int, count: Int, modifier: Modifier = Modifier) {
    // Equal weights give every bar the same width, whatever the step count.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (index in 0 until count) {
            // index <= current lights every bar up to and including the current step. With count 3
            // and current 2, all three are lit.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(
                        if (index <= current) ZoneColors.brandBlue else ZoneColors.border,
                        RoundedCornerShape(2.dp),
                    )
            )
        }
    }
}

/**
 * Intro step: a centred icon, title and tagline, then a full-width button that calls onStart.
 */
@Composable
fun zoneTrainerIntro(onStart: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = null,
            tint = ZoneColors.brandBlue,
            modifier = Modifier.size(80.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "Welcome to Zone Trainer",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "Train in the right heart rate zone with live feedback from your chest strap.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { GetStartedButton() }
    }
}

/**
 * Features step: scrollable rows of icon, title and description from features, then Back and Next.
 */
@Composable
fun featuresSection(onNext: () -> Unit, onBack: () -> Unit) {
    // verticalScroll comes before padding, so the padding scrolls along with the content.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        Text(text = "Features", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        for (feature in features) {
            Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = feature.icon,
                    contentDescription = null,
                    tint = ZoneColors.brandBlue,
                    modifier = Modifier.size(32.dp),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    Text(text = feature.title, style = MaterialTheme.typography.titleMedium)
                    Text(text = feature.description, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Each button has weight 1f, so Back and Next split the row evenly.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f)) { BackButton() }
            Button(onClick = onNext, modifier = Modifier.weight(1f)) { NextButton() }
        }
    }
}

/**
 * The zone setup form. Preview Zones shows the five zones of the entered values; Save & Continue
 * passes the method to [onComplete], Skip Setup passes null. An invalid entry shows its error and
 * passes nothing on.
 */
@Composable
fun zoneSetup(onBack: () -> Unit, onComplete: (ZoneSetupData?) -> Unit) {
    // The form opens on the Max HR method with age entry. All text fields start empty.
    val method = remember { mutableStateOf(ZoneMethodOption.MAX_HR) }
    val useAge = remember { mutableStateOf(true) }
    val age = remember { mutableStateOf("") }
    val maxHr = remember { mutableStateOf("") }
    val restingHr = remember { mutableStateOf("") }
    val lthr = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // Null hides the preview card until the first valid preview.
    var zones by remember { mutableStateOf<List<IntRange>?>(null) }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // A local function, so every click reads the entries as they are at that moment. A failed read
    // also writes the error state.
    fun zoneConfig(): ZoneMethod? =
        createZoneConfig(method.value, useAge.value, age.value, maxHr.value, restingHr.value, lthr.value, error)

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = "Set Your Heart Rate Zones", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(text = "Choose how your five training zones are calculated.", style = MaterialTheme.typography.bodyMedium)
        // One radio row per ZoneMethodOption, in enum order.
        for (option in ZoneMethodOption.entries) {
            // The whole row is the click target. Selecting an option hands every field state and
            // the error to SelectMethodAndClear.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = method.value == option,
                        onClick = { SelectMethodAndClear(option, method, age, maxHr, restingHr, lthr, error).invoke() },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick = null leaves the radio button display-only, so taps fall through to the
                // row's selectable and there is a single click target.
                RadioButton(selected = method.value == option, onClick = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = option.label)
            }
        }
        // The lactate-threshold method needs no max HR, matching createZoneConfig, which returns
        // before reading age or max HR for it.
        if (method.value != ZoneMethodOption.LACTATE_THRESHOLD) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The Use Age chip passes the maxHr state to SetFlagAndClear, and the Enter Max HR
                // chip passes the age state, each with its own integer argument.
                FilterChip(
                    selected = useAge.value,
                    onClick = { SetFlagAndClear(useAge, maxHr, error, 0).invoke() },
                    label = { Text("Use Age") },
                )
                FilterChip(
                    selected = !useAge.value,
                    onClick = { SetFlagAndClear(useAge, age, error, 1).invoke() },
                    label = { Text("Enter Max HR") },
                )
            }
            // Only one of the two fields is shown. createZoneConfig reads only the one matching
            // useAge, so the hidden field's text has no effect.
            if (useAge.value) {
                numberField(age, error, "Age")
            } else {
                numberField(maxHr, error, "Max Heart Rate (bpm)")
            }
        }
        // Resting HR is asked for only by Karvonen, the only method that reads it.
        if (method.value == ZoneMethodOption.KARVONEN) {
            numberField(restingHr, error, "Resting Heart Rate (bpm)")
            Card(modifier = Modifier.fillMaxWidth()) { RestingHrCard() }
        }
        if (method.value == ZoneMethodOption.LACTATE_THRESHOLD) {
            numberField(lthr, error, "Lactate Threshold HR (bpm)")
            Card(modifier = Modifier.fillMaxWidth()) { LthrInfoCard() }
        }
        // Shows the latest message written by createZoneConfig. Each numberField hands this state
        // to its StateTextSetter.
        error.value?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        // Clears focus and hides the soft keyboard before validating, then shows the result below.
        OutlinedButton(
            onClick = {
                focusManager.clearFocus()
                keyboard?.hide()
                // An invalid entry keeps the zones shown before.
                zoneConfig()?.let { zones = previewZones(it) }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { PreviewZonesButton() }
        // Ranges are listed 1-based, so index 0 prints as Zone 1.
        zones?.let { ranges ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp)) {
                    ranges.forEachIndexed { index, range ->
                        Text(text = "Zone ${index + 1}: ${range.first}–${range.last} bpm")
                    }
                }
            }
        }
        // Only focus is cleared here, not the keyboard. When validation fails, onComplete is not
        // called and the error text appears instead.
        Button(
            onClick = {
                focusManager.clearFocus()
                zoneConfig()?.let(onComplete)
            },
            modifier = Modifier.fillMaxWidth(),
        ) { SaveAndContinueButton() }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            OutlinedButton(onClick = onBack) { BackOutlinedButton() }
            // Skipping bypasses validation entirely and passes null, whatever has been typed.
            TextButton(onClick = { onComplete(null) }) { SkipSetupButton() }
        }
    }
}

/**
 * KeyboardType.Number only picks the soft keyboard layout. Any text can still arrive, for example
 * by pasting, which is why createZoneConfig parses with toIntOrNull.
 */
@Composable
private fun numberField(value: MutableState<String>, error: MutableState<String?>, label: String) {
    OutlinedTextField(
        value = value.value,
        onValueChange = StateTextSetter(value, error),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Reads the form for [method]: max HR from the age (220 − age) or as entered, plus the resting HR
 * for Karvonen, or the lactate threshold HR alone. An empty or out-of-range entry sets [error] and
 * gives null.
 */
internal fun createZoneConfig(
    method: ZoneMethodOption,
    useAge: Boolean,
    age: String,
    maxHr: String,
    restingHr: String,
    lthr: String,
    error: MutableState<String?>,
): ZoneMethod? {
    // Trims the text, parses it and checks the range. On failure it overwrites the error with this
    // field's message and returns null. On success the error state is left as it is.
    fun read(text: String, range: IntRange, what: String): Int? {
        // Examples: " 45 " gives 45, "abc" gives null, and "250" against 10..100 gives null.
        val value = text.trim().toIntOrNull()?.takeIf { it in range }
        if (value == null) error.value = "Enter a valid $what (${range.first}–${range.last})"
        return value
    }
    // Lactate threshold reads only its own field, range 100..220.
    if (method == ZoneMethodOption.LACTATE_THRESHOLD) {
        return read(lthr, 100..220, "lactate threshold HR")?.let { LactateThresholdMethod(it) }
    }
    // An age of 30 gives a max of 190, and the age range 10..100 keeps a derived max between 120
    // and 210. An entered max must lie in 120..230. A failure returns early, so resting HR is not
    // read.
    val max = (if (useAge) read(age, 10..100, "age")?.let { 220 - it } else read(maxHr, 120..230, "max heart rate"))
        ?: return null
    // The Max HR method needs nothing beyond the max.
    if (method == ZoneMethodOption.MAX_HR) return SimpleMethod(max)
    // Karvonen adds the resting HR, range 30..100, and returns null, with its error set, if that
    // is invalid.
    return read(restingHr, 30..100, "resting heart rate")?.let { KarvonenMethod(max, it) }
}

/**
 * The five zones of [method], as [OnboardingViewModel] saves them: zones start at 50/60/70/80/90 %
 * of max HR (of the heart rate reserve above resting HR for Karvonen) or at 80/85/90/95/100 % of
 * LTHR; each zone ends one below the next start, and the top zone at max HR + 10 (LTHR + 20).
 */
internal fun previewZones(method: ZoneMethod): List<IntRange> {
    // toInt truncates. SimpleMethod(190) gives starts 95, 114, 133, 152, 171 and a top of 200. In
    // the lactate branch, `to` binds looser than `+`, so the pair is (the four starts plus lthr)
    // to (lthr + 20). An lthr of 160 gives starts 128, 136, 144, 152, 160 and a top of 180.
    val (starts, top) = when (method) {
        is SimpleMethod -> listOf(0.5, 0.6, 0.7, 0.8, 0.9).map { (it * method.maxHr).toInt() } to method.maxHr + 10
        is KarvonenMethod -> listOf(0.5, 0.6, 0.7, 0.8, 0.9)
            .map { (it * (method.maxHr - method.restingHr) + method.restingHr).toInt() } to method.maxHr + 10
        is LactateThresholdMethod ->
            listOf(0.8, 0.85, 0.9, 0.95).map { (it * method.lthr).toInt() } + method.lthr to method.lthr + 20
    }
    // Each start pairs with the next start minus one, and the last with top. For max 190 this
    // gives 95..113, 114..132, 133..151, 152..170 and 171..200.
    return starts.zip(starts.drop(1).map { it - 1 } + top) { low, high -> low..high }
}
