/*
 * Dagger factory binding for CalendarData's own constructor; empty qualifier and scope metadata
 * mark it unqualified and unscoped.
 */
package obvaza.domain.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalendarData_Factory implements Factory<CalendarData> {
  @Override
  public final CalendarData get() {
    throw null;
  }
}
