/*
 * Gathers one-line static wrappers over framework calls from API level 26 so callers reach them
 * through one class. They cover fragment lifecycle callback registration, notification channel
 * creation and lookup, bitmap decode color space and canvas clip-out.
 */
package app.platform;

import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import com.datadog.android.rum.internal.tracking.FragmentLifecycleCallbacks;

public abstract class PlatformApis {

    public static void registerLifecycleCallbacks(FragmentManager fragmentManager, FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks) {
        // Passing true also registers the callbacks for nested child fragment managers.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
    }

    public static FragmentManager.FragmentLifecycleCallbacks toFragmentCallbacks(FragmentLifecycleCallbacks fragmentLifecycleCallbacks) {
        // Plain cast that throws ClassCastException unless the object actually extends the
        // framework callback class.
        return (FragmentManager.FragmentLifecycleCallbacks) fragmentLifecycleCallbacks;
    }

    public static NotificationChannel createProactiveChannel() {
        return new NotificationChannel("PROACTIVE_MESSAGING_NOTIFICATION_CHANNEL_ID", "Proactive Messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null until a channel with this ID has been created; createAvailabilityChannel
        // builds one with the same ID.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableChannelLights(NotificationChannel notificationChannel) {
        // Like the vibration setting below, this takes effect only if applied before the channel
        // is registered with the NotificationManager.
        notificationChannel.enableLights(true);
    }

    public static void enableChannelVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
