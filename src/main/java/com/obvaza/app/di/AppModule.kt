/*
 * Declares an empty Hilt module installed in the application-wide singleton component.
 */
package com.obvaza.app.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@dagger.Module
class AppModule {
}
