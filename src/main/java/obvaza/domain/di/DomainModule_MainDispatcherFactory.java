package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Returns the loaded MainCoroutineDispatcher as is. ImmediateDispatcherFactory derives its own
   * dispatcher from this same object.
   */
  @Override
  public final CoroutineDispatcher get() {
    // Touches Dispatchers so its static state is initialised first.
    Dispatchers dispatchers = Dispatchers.a;
    // The object is returned directly, with no G0() call. That call is what separates this binding
    // from the immediate one.
    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a;
    Preconditions.b(mainDispatcher);
    return mainDispatcher;
  }

  public static final class InstanceHolder {
  }
}
