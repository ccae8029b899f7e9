package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Contract for an app tile in a list: position, label, icon and launch intent, plus per-item flags
 * for visibility, selection, notification shade, task clearing, clickability, install-first,
 * uninstall and update. The label and icon are nullable, and the label is filled through loadLabel
 * with a context. The launch intent is built from a ResolveInfo by buildLaunchIntent before
 * getLaunchIntent can return it.
 */
public interface IListItem {

    /**
     * Unlike most flags here, this one has no setter in the contract, so each implementation
     * decides it on its own.
     */
    boolean isChildApp();

    /**
     * Helps know the position of this item in the list
     *
     * @return position in the list of this app item
     */
    int getPosition();

    /**
     * Sets the position of this item in the list
     */
    void setPosition(int position);

    /**
     * Gets the text to be displayed on the UI layer
     */
    @Nullable
    String getLabel();

    /**
     * Stateful flag marking this item as visible
     */
    boolean isVisible();

    /**
     * Sets the visibility state for the tile
     */
    void setVisible(boolean visibility);

    /**
     * Checks to see if notification shade is allowed from this view
     */
    boolean isNotificationEnabled();

    /**
     * Sets notification shade permission
     */
    void setNotificationEnabled(boolean notificationEnable);

    /**
     * Checks if the item is in selected mode
     */
    boolean isSelected();

    /**
     * Sets the item in selected mode
     */
    void setSelected(boolean selected);

    /**
     * Enumeration for different view type in application checks
     */
    int getType();

    /**
     * An application may or may have more launchers
     */
    boolean hasManyLaunchers();

    /**
     * Marks the this view item app to be having more than 1 launch activities
     */
    void setHasManyLaunchers(boolean hasManyLaunchers);

    /**
     * Checks if the task should be cleared on launch
     */
    boolean isToClearTask();

    /**
     * Sets whether the task should be cleared on launch
     */
    void setClearTask(boolean clearTask);

    /**
     * Checks if the item is clickable
     */
    boolean isClickable();

    /**
     * Sets whether the item is clickable
     */
    void setClickable(boolean clickable);

    /**
     * Gets the tile icon if available
     */
    @Nullable
    Drawable getIcon();

    /**
     * Initialises and loads the label value in this context
     */
    void loadLabel(@Nullable Context context);

    /**
     * Build launching intent for this activity
     */
    void buildLaunchIntent(@Nullable ResolveInfo resolveInfo);

    /**
     * Gets the launcher intent for the tile
     */
    @Nullable
    Intent getLaunchIntent();

    /**
     * Checks if this item is a browser
     */
    boolean isBrowser();

    /**
     * Marks this item as a browser
     */
    void setBrowser(boolean isBrowser);

    /**
     * Returns the application info for the item
     */
    @Nullable
    ApplicationInfo getAppInfo();

    /**
     * Gets the original package name of the application
     */
    @Nullable
    String getApplicationPackageName();

    /**
     * Checks if this item needs to be installed first
     */
    boolean hasInstallFirst();

    /**
     * Marks this item as needing to be installed first
     */
    void setInstallFirst(boolean installFirst);

    /**
     * Marks this item for uninstall
     */
    void setUninstall(boolean uninstall);

    /**
     * Checks if the item is configured to be
     * uninstall-able or not
     */
    boolean hasUnInstall();

    /**
     * Marks this items as having some update available
     */
    void setUpdate(boolean update);

    /**
     * Checks if the item has an update available
     */
    boolean hasUpdate();

    /**
     * Returns the local icon's file path
     */
    @Nullable
    String getFirstInstallLocalIconPath();

    /**
     * Returns the remote icon URL
     */
    @Nullable
    String getFirstInstallIconUri();

    /**
     * Checks if this item is a browser shortcut
     */
    boolean isBrowserShortcut();

}
