/*
 * DomainModule provider factory that supplies CalendarData through get(); the empty qualifier and
 * scope metadata mark this binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.CalendarData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_CalendarDataFactory implements Factory<CalendarData> {
  @Override
  public final CalendarData get() {
    throw null;
  }
}
