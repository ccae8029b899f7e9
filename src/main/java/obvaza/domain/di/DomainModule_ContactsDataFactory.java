/*
 * DomainModule provider factory that supplies ContactsData through get(); the empty qualifier and
 * scope metadata mark this binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.ContactsData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ContactsDataFactory implements Factory<ContactsData> {
  @Override
  public final ContactsData get() {
    throw null;
  }
}
