package zendesk.messaging.android.internal.di
