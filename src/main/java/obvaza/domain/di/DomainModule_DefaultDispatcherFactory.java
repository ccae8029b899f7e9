package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Reads the DefaultScheduler from a static field of Dispatchers instead of building one. Every
   * caller therefore gets whatever that field holds.
   */
  @Override
  public final CoroutineDispatcher get() {
    // This is the DefaultScheduler field, not the DefaultIoScheduler one; the IO binding reads the
    // other field.
    DefaultScheduler scheduler = Dispatchers.b;
    Preconditions.b(scheduler);
    return scheduler;
  }

  public static final class InstanceHolder {
  }
}
