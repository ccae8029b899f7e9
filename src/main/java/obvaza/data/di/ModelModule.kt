/*
 * Declares an empty Dagger module class for Hilt, contributing no bindings.
 */
package obvaza.data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class ModelModule
