package com.fenvelia.mobilock.nuovo.sdk;

import android.content.Intent;

import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

/**
 * Lets the application integrate with this library
 * based on events raised by the sdk.
 */
public interface NuovoEventListener {

    /**
     * This callback will come when the device is locked.
     * Returns the intent to present to the user.
     */
    @Nullable
    Intent onDeviceLocked();

    /**
     * Device has been unlocked.
     */
    void onDeviceUnLocked();

    /**
     * A callback which is raised when the enrollment status is updated.
     */
    boolean onEnrollmentStatusUpdated(final @Nullable EnrollmentStatus status);

    /**
     * Callback when library gets initialised successfully.
     */
    void onLibraryInitialised();

    /**
     * Callback to post new messages on the UI screen
     */
    boolean postNewReminder(final @NotNull Message message);
    
}
