/*
 * Shows the offline page by placing an OfflinePageFragment in the layout's message container when
 * the activity is created.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvelia.mobilock.nuovo.sdk.R;

import fragments.OfflinePageFragment;

/**
 * Displays the offline page.
 */
public final class NuovoOfflinePageActivity extends NuovoBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_page_activity);

        // replace removes any fragment already in message_container, so a recreated activity ends
        // up holding one fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.message_container, OfflinePageFragment.Companion.newInstance(true, null))
                .commit();
    }
}
