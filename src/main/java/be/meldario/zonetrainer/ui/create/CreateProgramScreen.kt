/*
 * Builds the create-program form in Compose. The screen draws only what CreateProgramState holds
 * and sends every edit back to CreateProgramViewModel. Program fields go through
 * ProgramFieldUpdater, Save and Add through ProgramEditValidator, and each workout through
 * updateWorkout and WorkoutRemover. WorkoutEditCard edits one WorkoutDraft and hands back a
 * changed copy, and ZoneDropdown picks its target zone. The state's saveSuccess flag closes the
 * screen through onSaved, and a non-null error shows as a card at the top of the list.
 */
package be.meldario.zonetrainer.ui.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.program.ui.CreateProgramState
import app.program.ui.CreateProgramViewModel
import app.program.ui.ProgramEditValidator
import app.program.ui.ProgramFieldUpdater
import app.program.ui.StateCopyLambda
import app.program.ui.WorkoutDraft
import app.program.ui.WorkoutRemover

/**
 * Stored difficulty values; the chips compare state.difficulty with them as written and change the
 * case only for display.
 */
private val difficulties = listOf("BEGINNER", "INTERMEDIATE", "ADVANCED")
/**
 * A label's position sets the zone number: index 0 is zone 1, so "Z4 — Threshold" at index 3 picks
 * zone 4.
 */
private val zoneItems = listOf("Z1 — Recovery", "Z2 — Aerobic", "Z3 — Tempo", "Z4 — Threshold", "Z5 — VO2 Max")

/**
 * The create-program screen: the program's name, description, difficulty and weeks, its workouts
 * (at least one), and Save in the bar. It closes through [onSaved] once the program is stored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateProgramScreen(
    viewModel: CreateProgramViewModel,
    state: CreateProgramState,
    onBack: () -> Unit,
    onSaved: () -> Unit,
) {
    // Because the effect is keyed on saveSuccess, it runs again each time the flag changes and
    // calls onSaved only when the flag becomes true. If the flag is already true at first
    // composition, the screen closes at once.
    LaunchedEffect(state.saveSuccess) {
        if (state.saveSuccess) onSaved()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Create Program") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(onClick = { ProgramEditValidator(viewModel, 0).invoke() }, enabled = !state.isSaving) {
                        // The button around this label is disabled while isSaving is true, so Save
                        // cannot be sent twice during one save. It calls ProgramEditValidator with
                        // 0, and Add below uses 1.
                        Text("Save")
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The error card is the first list item and appears only when state.error is not null.
            state.error?.let { error ->
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                    ) {
                        Text(error, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer)
                    }
                }
            }
            item {
                // The index passed to ProgramFieldUpdater picks the field: 0 here for the name, 1
                // for the description, 2 for difficulty and 3 for weeks.
                OutlinedTextField(
                    value = state.name,
                    onValueChange = ProgramFieldUpdater(viewModel, 0),
                    label = { Text("Program Name *") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            item {
                OutlinedTextField(
                    value = state.description,
                    onValueChange = ProgramFieldUpdater(viewModel, 1),
                    label = { Text("Description") },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each tap sends the stored value, and the label is built from it:
                    // "INTERMEDIATE" becomes "intermediate" and then "Intermediate".
                    difficulties.forEach { difficulty ->
                        FilterChip(
                            selected = state.difficulty == difficulty,
                            onClick = { ProgramFieldUpdater(viewModel, 2)(difficulty) },
                            label = { Text(difficulty.lowercase().replaceFirstChar { it.uppercase() }) },
                        )
                    }
                }
            }
            // durationWeeks also caps each workout's week slider, through weekLimit.
            item {
                Column {
                    Text("${state.durationWeeks} weeks", style = MaterialTheme.typography.labelMedium)
                    // With 50 steps between the ends of 1..52, the slider has 52 stops spaced one
                    // apart, so each position maps to a whole week.
                    Slider(
                        value = state.durationWeeks.toFloat(),
                        onValueChange = { ProgramFieldUpdater(viewModel, 3)(it.toInt()) },
                        valueRange = 1f..52f,
                        steps = 50,
                    )
                }
            }
            item {
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Workouts", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    TextButton(onClick = { ProgramEditValidator(viewModel, 1).invoke() }) {
                        Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(16.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("Add")
                    }
                }
            }
            // Each card gets its list index, which updateWorkout and WorkoutRemover use to address
            // the draft. Remove shows only while more than one workout exists, so at least one
            // always remains.
            itemsIndexed(state.workouts) { index, draft ->
                WorkoutEditCard(
                    index = index,
                    draft = draft,
                    weekLimit = state.durationWeeks,
                    canRemove = state.workouts.size > 1,
                    onChange = { viewModel.updateWorkout(index, it) },
                    onRemove = { WorkoutRemover(viewModel, index).invoke() },
                )
            }
            item {
                Spacer(Modifier.height(8.dp))
                Text(
                    "Each workout auto-generates a warm-up, work, and cool-down interval based on the target zone and duration.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** One workout: name, week (up to the program's weeks), target zone, minutes, and Remove unless it is the only one. */
@Composable
private fun WorkoutEditCard(
    index: Int,
    draft: WorkoutDraft,
    weekLimit: Int,
    canRemove: Boolean,
    onChange: (WorkoutDraft) -> Unit,
    onRemove: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heading counts from 1, while index stays 0-based.
                Text("Workout ${index + 1}", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                if (canRemove) {
                    IconButton(onClick = onRemove) {
                        Icon(Icons.Default.Delete, contentDescription = "Remove", tint = MaterialTheme.colorScheme.error)
                    }
                }
            }
            // StateCopyLambda with 0 receives the name edits and with 1 the minute slider, both
            // given the current draft and onChange.
            OutlinedTextField(
                value = draft.name,
                onValueChange = StateCopyLambda(onChange, draft, 0),
                label = { Text("Workout Name *") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(8.dp))
            // The label shows draft.weekNumber even when the slider below is hidden.
            Text("Week ${draft.weekNumber}", style = MaterialTheme.typography.labelMedium)
            // A one-week program has only week 1 to pick.
            if (weekLimit > 1) {
                // steps = weekLimit - 2 gives one stop per week: for 4 weeks, 2 inner steps make
                // the stops 1, 2, 3 and 4.
                Slider(
                    value = draft.weekNumber.toFloat(),
                    onValueChange = { onChange(draft.copy(weekNumber = it.toInt())) },
                    valueRange = 1f..weekLimit.toFloat(),
                    steps = weekLimit - 2,
                )
            }
            ZoneDropdown(draft, onChange)
            Spacer(Modifier.height(8.dp))
            Text("${draft.durationMinutes} min", style = MaterialTheme.typography.labelMedium)
            // Without steps, this slider moves freely between 5 and 120 minutes.
            Slider(
                value = draft.durationMinutes.toFloat(),
                onValueChange = StateCopyLambda(onChange, draft, 1),
                valueRange = 5f..120f,
            )
        }
    }
}

/**
 * Shows the draft's zone in a read-only field that opens a menu of the five zones. Choosing a zone
 * sends a copy of the draft with that zone and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZoneDropdown(draft: WorkoutDraft, onChange: (WorkoutDraft) -> Unit) {
    // expanded is remembered for each dropdown and only controls whether the menu is open.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // readOnly together with an empty onValueChange keeps typing out, and the
        // PrimaryNotEditable anchor makes a tap on the field open the menu.
        OutlinedTextField(
            value = "Zone ${draft.targetZone}",
            onValueChange = {},
            readOnly = true,
            label = { Text("Target Zone") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        )
        // Tapping outside the menu closes it without changing the zone.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            zoneItems.forEachIndexed { i, label ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        onChange(draft.copy(targetZone = i + 1))
                        expanded = false
                    },
                )
            }
        }
    }
}
