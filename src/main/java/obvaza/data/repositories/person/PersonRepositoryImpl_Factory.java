/*
 * Dagger factory binding for PersonRepositoryImpl; empty qualifier and scope metadata mark it
 * unqualified and unscoped, and components reach it through get().
 */
package obvaza.data.repositories.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonRepositoryImpl_Factory implements Factory<PersonRepositoryImpl> {
  @Override
  public final PersonRepositoryImpl get() {
    throw null;
  }
}
