package compose;

import effects.EffectScope;

/**
 * Keeps one host so its handler and dispatcher are disabled together.
 */
public final class DualToggle {

  public final ComposeHost holder;

  public DualToggle(EffectScope manager, ComposeHost holder) {
    this.holder = holder;
  }

  // Switches off both of the host's handlers.
  public final void disable() {
    holder.handler.setEnabled(false);
    holder.dispatcher.setEnabled(false);
  }
}
