/*
 * Holds one shared ProvidableLocal whose default comes from DefaultValueProvider(29).
 */
package compose;

import app.ui.actions.DefaultValueProvider;

import locals.ProvidableLocal;

public abstract class SpecHolder29 {

  public static final ProvidableLocal DEFAULT_SPEC = new ProvidableLocal(new DefaultValueProvider(29));
}
