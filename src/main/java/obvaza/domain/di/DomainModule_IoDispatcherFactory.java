package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Returns the shared Dispatchers.IO instead of building one, so callers of this binding share
   * the same dispatcher.
   */
  @Override
  public final CoroutineDispatcher get() {
    // Dispatchers.IO, not Dispatchers.Default; the default dispatcher binding reads the other one.
    CoroutineDispatcher ioScheduler = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(ioScheduler);
    return ioScheduler;
  }

  public static final class InstanceHolder {
  }
}
