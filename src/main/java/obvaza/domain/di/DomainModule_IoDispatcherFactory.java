package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Reads the DefaultIoScheduler from a static field of Dispatchers instead of building one, so
   * callers of this binding share that field's value.
   */
  @Override
  public final CoroutineDispatcher get() {
    // This is the DefaultIoScheduler field, not the DefaultScheduler one; the default dispatcher
    // binding reads the other field.
    DefaultIoScheduler ioScheduler = Dispatchers.d;
    Preconditions.b(ioScheduler);
    return ioScheduler;
  }

  public static final class InstanceHolder {
  }
}
