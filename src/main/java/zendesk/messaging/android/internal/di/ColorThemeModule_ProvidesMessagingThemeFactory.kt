/*
 * Builds a MessagingTheme on each get call by fetching a context, messaging settings and two
 * user-color sets from their providers, then passing them to a helper.
 */
package zendesk.messaging.android.internal.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import zendesk.android.messaging.model.MessagingSettings
import zendesk.android.messaging.model.UserColors
import zendesk.messaging.android.internal.model.MessagingTheme

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class ColorThemeModule_ProvidesMessagingThemeFactory(
    private val a: ColorThemeModule,
    private val b: Provider<Context>,
    private val c: Provider<MessagingSettings>,
    private val d: Provider<UserColors>,
    e: InstanceFactory<UserColors>,
) : Factory<MessagingTheme> {
    /**
     * An InstanceFactory returns the one instance it wraps on every get.
     */
    private val e: Provider<UserColors> = e

    override fun `get`(): MessagingTheme {
        val context = b.`get`()
        val settings = c.`get`()
        val darkColors = d.`get`()
        val lightColors = e.`get`()
        // Light colors (from e) come before dark colors (from d) here, the reverse of the field
        // order, so keep this order when editing.
        return zendesk.messaging.android.internal.extension.a(context, settings, lightColors, darkColors)
    }
}
