// Stand-in for Samsung Knox's KnoxEnterpriseLicenseManager, the vendor licence service of the
// device (not served by any registry). It always refuses: activateLicense answers, as the real
// service does, with a KNOX_LICENSE_STATUS broadcast, here always with status "fail".
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

public class KnoxEnterpriseLicenseManager {
    public static final String ACTION_LICENSE_STATUS = "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_STATUS = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_ERROR_CODE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE";
    public static final String EXTRA_LICENSE_RESULT_TYPE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE";
    public static final int ERROR_INVALID_LICENSE = 201;
    public static final int LICENSE_RESULT_TYPE_ACTIVATION = 800;

    private final Context context;

    private KnoxEnterpriseLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KnoxEnterpriseLicenseManager getInstance(Context context) {
        return new KnoxEnterpriseLicenseManager(context);
    }

    public void activateLicense(String licenseKey) {
        Intent result = new Intent(ACTION_LICENSE_STATUS)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_LICENSE_STATUS, "fail")
                .putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE)
                .putExtra(EXTRA_LICENSE_RESULT_TYPE, LICENSE_RESULT_TYPE_ACTIVATION);
        context.sendBroadcast(result);
    }
}
