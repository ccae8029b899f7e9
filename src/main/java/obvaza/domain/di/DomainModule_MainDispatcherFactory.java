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
public final class DomainModule_MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Returns Dispatchers.Main as is. ImmediateDispatcherFactory derives its own dispatcher from this
   * same object.
   */
  @Override
  public final CoroutineDispatcher get() {
    // The object is returned directly, with no getImmediate() call. That call is what separates
    // this binding from the immediate one.
    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    Preconditions.checkNotNullFromProvides(mainDispatcher);
    return mainDispatcher;
  }

  public static final class InstanceHolder {
  }
}
