/*
 * Declares an empty Hilt module installed in the activity component.
 */
package com.obvaza.app.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@InstallIn(ActivityComponent::class)
@dagger.Module
abstract class ActivityModule {
}
