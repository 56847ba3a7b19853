/*
 * Abstract fragment-scoped component type combining Hilt's fragment component with entry points
 * for view-model factories and for building view-with-fragment components; it declares nothing
 * itself.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {}
