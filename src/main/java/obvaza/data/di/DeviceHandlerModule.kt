/*
 * Declares an empty abstract Dagger module for Hilt that provides no bindings.
 */
package obvaza.data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class DeviceHandlerModule
