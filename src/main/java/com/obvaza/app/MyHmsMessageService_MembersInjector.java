/*
 * Members injector for MyHmsMessageService. Its injectMembers body is empty, so it sets no field
 * on the service.
 */
package com.obvaza.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyHmsMessageService_MembersInjector implements MembersInjector<MyHmsMessageService> {

    @Override
    public void injectMembers(MyHmsMessageService instance) {
    }
}
