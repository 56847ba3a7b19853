package app.billing;

import app.ui.actions.DefaultValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedScopeHolder {
	/**
	 * Built once on first access, under a lock, then shared by every reader.
	 */
	public static final Lazy scope$delegate = LazyKt.lazy(new DefaultValueProvider(1));

	public SharedScopeHolder() {
		super();
		return;
	}
}
