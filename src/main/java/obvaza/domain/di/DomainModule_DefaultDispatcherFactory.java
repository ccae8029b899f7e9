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
public final class DomainModule_DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Returns the shared Dispatchers.Default instead of building one, so every caller gets the same
   * dispatcher.
   */
  @Override
  public final CoroutineDispatcher get() {
    // Dispatchers.Default, not Dispatchers.IO; the IO binding reads the other one.
    CoroutineDispatcher scheduler = Dispatchers.getDefault();
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }

  public static final class InstanceHolder {
  }
}
