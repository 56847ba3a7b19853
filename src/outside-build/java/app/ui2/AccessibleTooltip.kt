/*
 * Builds the anchor modifier and popup menu of an expandable dropdown. The menu opens and closes
 * through a tap, a key event or an accessibility click on the anchor, each routed through an
 * ExpandToggle to onExpandedChange. DropdownMenu keeps the Popup composed while its open or close
 * transition runs and re-places it when the layout changes. It hands this scope to MenuContent, so
 * the menu reads the same shared state (anchor type, enabled flag, anchor width, menu height) that
 * the anchor writes.
 */
package app.ui2

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.tokens.MenuTokens
import app.ui3.AccessibilityServiceState
import app.ui3.ObserveLifecycle

/** Scope of an expandable anchor: provides the anchor modifier and the popup menu shown below it. */
class DropdownScope(
  val focusRequester: FocusRequester,
  val expanded: Boolean,
  val enabledState: MutableState<Boolean>,
  val expandedDescription: String,
  val collapsedDescription: String,
  val toggleDescription: String,
  val keyboardController: SoftwareKeyboardController?,
  val anchorTypeState: MutableState<AnchorType>,
  val onExpandedChange: (Boolean) -> Unit,
  val anchorWidth: MutableIntState,
  val menuHeight: MutableIntState,
) {

  /**
   * The expanded value is captured when this is called, so the key handling and state description
   * follow the latest call, not later changes.
   */
  fun anchorModifier(): Modifier {
    val anchored = Modifier.focusRequester(focusRequester)
      .then(AnchorTypeElement { anchorTypeState.value })
    // The toggle is the pointerInput key, so the tap handler restarts whenever a toggle unequal to
    // the previous one is built.
    val toggle = ExpandToggle(anchorTypeState, onExpandedChange, expanded)
    return anchored.then(
      Modifier.pointerInput(toggle) { toggle.handleTaps(this) }
        .onKeyEvent { event -> toggle.onKeyEvent(event, expanded, enabledState.value) }
        .semantics(mergeDescendants = false) {
          stateDescription = if (expanded) expandedDescription else collapsedDescription
          // The accessibility action toggles and hides the software keyboard, then returns true to
          // report the action as handled.
          onClick(label = toggleDescription) {
            toggle.toggle()
            keyboardController?.hide()
            true
          }
        },
    )
  }

  @Composable
  fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    matchAnchorWidth: Boolean = true,
    shape: Shape = shapeFor(MenuTokens.ContainerShape),
    containerColor: Color = colorFor(MenuTokens.ContainerColor),
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    content: @Composable ColumnScope.() -> Unit,
  ) {
    // Written to force the position provider to recompute after layout changes
    val layoutTrigger = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val density = LocalDensity.current
    val topWindowInset = WindowInsets.statusBars.getTop(density)

    // Layout changes are observed only while expanded. Each write of Unit counts as a change under
    // neverEqualPolicy, so anything reading layoutTrigger is invalidated.
    if (expanded) {
      OnLayoutChanged { layoutTrigger.value = Unit }
    }

    // The transition state starts collapsed, so the first open has a state to animate from.
    val expandedState = remember { MutableTransitionState(false) }
    expandedState.targetState = expanded

    // The popup stays composed while either state is true, letting the closing animation finish
    // before it is removed; it goes away only once both are false.
    if (expandedState.currentState || expandedState.targetState) {
      val transformOrigin = remember { mutableStateOf(TransformOrigin.Center) }
      // The provider is rebuilt only when density or the status-bar inset changes, and it reports
      // the transform origin it computes back into transformOrigin.
      val positionProvider = remember(density, topWindowInset) {
        MenuPositionProvider(density, topWindowInset, layoutTrigger) { origin ->
          transformOrigin.value = origin
        }
      }

      // Reading these states here subscribes this composition to them, so a change in anchor type
      // or enabled flag recomposes the popup.
      anchorTypeState.value
      enabledState.value

      val accessibilityManager =
        LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
      val accessibilityState = remember(true, true, true) { AccessibilityServiceState() }
      // Forwards each lifecycle event to the accessibility state and passes a callback that
      // unregisters it from the manager.
      ObserveLifecycle(
        LocalLifecycleOwner.current,
        { event -> accessibilityState.onLifecycleEvent(event, accessibilityManager) },
        { accessibilityState.unregister(accessibilityManager) },
      )

      // One of two popup flag sets is chosen, depending on whether accessibilityState.value is
      // false.
      val popupFlags = if (!accessibilityState.value) 393248 else 393216
      Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(popupFlags, true),
      ) {
        // The scope itself is passed in, giving the menu content access to the shared anchor and
        // menu state.
        MenuContent(
          this@DropdownScope,
          modifier,
          matchAnchorWidth,
          expandedState,
          transformOrigin,
          scrollState,
          shape,
          containerColor,
          tonalElevation,
          shadowElevation,
          content,
        )
      }
    }
  }
}
