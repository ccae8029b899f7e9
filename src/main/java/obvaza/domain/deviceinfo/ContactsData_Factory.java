/*
 * Dagger factory binding for ContactsData's own constructor; empty qualifier and scope metadata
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
public final class ContactsData_Factory implements Factory<ContactsData> {
  @Override
  public final ContactsData get() {
    throw null;
  }
}
