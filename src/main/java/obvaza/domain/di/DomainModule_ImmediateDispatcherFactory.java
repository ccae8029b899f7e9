package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Supplies Dispatchers.Main.immediate rather than the main dispatcher itself.
   * MainDispatcherFactory returns the main dispatcher directly.
   */
  @Override
  public final CoroutineDispatcher get() {
    // The result comes from getImmediate() on Dispatchers.Main. It is not Dispatchers.Main
    // itself, so this binding and the main binding can differ.
    MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
  }
}
