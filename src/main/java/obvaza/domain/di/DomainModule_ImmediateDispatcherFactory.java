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
public final class DomainModule_ImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Supplies a dispatcher derived from the loaded main dispatcher rather than the main dispatcher
   * itself. MainDispatcherFactory returns the main dispatcher directly.
   */
  @Override
  public final CoroutineDispatcher get() {
    // Touches Dispatchers so its static state is initialised first.
    Dispatchers dispatchers = Dispatchers.a;
    // The result comes from G0() on MainDispatcherLoader.a. It is not MainDispatcherLoader.a
    // itself, so this binding and the main binding can differ.
    MainCoroutineDispatcher dispatcher = MainDispatcherLoader.a.G0();
    Preconditions.b(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
  }
}
