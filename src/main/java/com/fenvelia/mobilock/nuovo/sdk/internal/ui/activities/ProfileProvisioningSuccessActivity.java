package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvelia.mobilock.nuovo.sdk.Nuovo;
import com.fenvelia.mobilock.nuovo.sdk.internal.component.ProfileComponent;
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion;

/**
 * Started after the work profile has been provisioned; hands the provisioning intent to
 * the profile component and finishes.
 */
public final class ProfileProvisioningSuccessActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On versions without profile provisioning support, the provisioning intent is ignored.
        if (AndroidVersion.INSTANCE.supportsProfileProvisioning()) {
            ProfileComponent.INSTANCE
                    .handleProvisioningSuccess(Nuovo.instance().context(), getIntent());
        }
        // This always finishes, because the activity sets no layout and shows no UI.
        finish();
    }
}
