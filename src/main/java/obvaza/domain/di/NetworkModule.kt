/*
 * Hilt module class that declares no bindings or provider methods.
 */
package obvaza.domain.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class NetworkModule {

}
