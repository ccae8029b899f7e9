/*
 * Shows reminders by placing a RemindersFragment in the layout's message container. It also
 * declares an EventBus handler for sticky ReminderEvent posts on the main thread.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvelia.mobilock.nuovo.sdk.R;

import fragments.RemindersFragment;

import events.ReminderEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Displays reminders.
 */

public final class NuovoRemindersActivity extends NuovoBaseActivity {

    /**
     * The body is empty, so a delivered event changes nothing. EventBus calls it only while this
     * activity is registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEventMainThread$app_oemsdkRelease(@Nullable ReminderEvent event) { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminders_activity);

        // replace removes any fragment already in the container before adding this one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.message_container, new RemindersFragment())
                .commit();
    }
}
