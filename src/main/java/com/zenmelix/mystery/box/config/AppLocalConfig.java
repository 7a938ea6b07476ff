/*
 * Keeps three one-way boolean flags in a single shared PreferenceConfig instance created with the
 * name LocalConfig. Each flag has a static setter that writes true and a static reader that
 * returns false until that setter has run. No method here writes false, so once a flag is set it
 * stays set.
 */
package com.zenmelix.mystery.box.config;

import com.zenmelix.mystery.box.network.preference.PreferenceConfig;

public class AppLocalConfig extends PreferenceConfig {

    private static final AppLocalConfig INSTANCE = new AppLocalConfig();

    private static final String HAS_REQUEST_READ_PHONE_STATE = "has_request_read_phone_state";

    private static final String ALL_PERMISSION = "all_permission";

    private static final String USER_AGREEMENT_SUPPORT = "user_agreement_support";

    /**
     * Private so that every static method goes through INSTANCE.
     */
    private AppLocalConfig() {
        super("LocalConfig");
    }

    public static void setReadPhoneState() {
        INSTANCE.put(HAS_REQUEST_READ_PHONE_STATE, true);
    }

    public static boolean hasRequestReadPhoneState() {
        return INSTANCE.getBoolean(HAS_REQUEST_READ_PHONE_STATE, false);
    }

    public static void setAllPermission() {
        INSTANCE.put(ALL_PERMISSION, true);
    }

    public static boolean hasRequestAllPermission() {
        return INSTANCE.getBoolean(ALL_PERMISSION, false);
    }

    public static void agreementSupport() {
        INSTANCE.put(USER_AGREEMENT_SUPPORT, true);
    }

    public static boolean hasAgreementSupport() {
        return INSTANCE.getBoolean(USER_AGREEMENT_SUPPORT, false);
    }

}
