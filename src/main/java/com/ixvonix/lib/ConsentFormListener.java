/*
 * Runs when the consent form has loaded. It logs any form error and initializes the ad context
 * once if ads may be requested. It then reads the IAB TCF strings from default shared preferences
 * and checks id 755 and the listed purposes. The resulting user-consent flag is handed to
 * AppLovinPrivacySettings.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.norsalix.art.activity.PaintingTaskListActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ConsentFormListener implements ConsentHelper.Listener {
    /**
     * Kept to reach the activity's application context and its consentAdsInitialized flag.
     */
    public final PaintingTaskListActivity activity;

    public ConsentFormListener(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onConsentFormLoaded(@Nullable FormError formError) {
        boolean canRequestAds = false;

        if (formError != null) {
            // The error is logged as "code: message", e.g. code 2 with message "x" gives "2: x".
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            KotlinChecks.checkValue(format, "format(...)");
            Logger2.log("PaintingTaskListActivity", format);
        }
        ConsentInformation consentInformation = ConsentHelper.consentInformation;
        // A null consentInformation counts as ads not allowed.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            canRequestAds = true;
        }
        if (canRequestAds) {
            PaintingTaskListActivity activity = this.activity;
            int i = PaintingTaskListActivity.unusedZero;
            // getAndSet(true) lets only the first allowed callback initialize the context; later
            // ones see true and skip.
            if (!activity.consentAdsInitialized.getAndSet(true)) {
                AppContextHolder.init(activity.getApplicationContext());
            }
        }

        Context applicationContext = activity.getApplicationContext();
        KotlinChecks.checkValue(applicationContext, "applicationContext");
        applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), 0).getInt("IABTCF_gdprApplies", 0);



        Context applicationContext2 = activity.getApplicationContext();
        KotlinChecks.checkValue(applicationContext2, "applicationContext");
        SharedPreferences sharedPreferences = applicationContext2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext2), 0);
        String str = "";
        // A stored null is treated as "", so each consent check always receives a string.
        String string = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        if (string == null) {
            string = "";
        }
        String string1 = sharedPreferences.getString("IABTCF_VendorConsents", "");
        if (string1 == null) {
            string1 = "";
        }
        String string2 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (string2 == null) {
            string2 = "";
        }
        String string3 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (string3 == null) {
            string3 = "";
        }

        // Checks position 755 in both the vendor consent string and the vendor legitimate-interest
        // string.
        boolean hasVendorConsent = ConsentHelper.hasConsent(755, string1);
        boolean hasVendorLegitInterest = ConsentHelper.hasConsent(755, string2);

        // Purposes 1, 3 and 4 must all pass in the purpose-consent string; the loop stops at the
        // first failure.
        List requiredPurposes = KtUtils.listOf(new Integer[]{1, 3, 4});
        boolean hasAllPurposeConsents = true;
        if (!requiredPurposes.isEmpty()) {
            Iterator iterator = requiredPurposes.iterator();

            while (iterator.hasNext()) {
                if (!ConsentHelper.hasConsent(((Number) iterator.next()).intValue(), string)) {
                    hasAllPurposeConsents = false;
                    break;
                }
            }
        }

        int userConsent = hasAllPurposeConsents ? 1 : 0;
        // Stays 1 only when all required purposes pass and vendor consent holds.
        if (userConsent != 0 && hasVendorConsent) {
            userConsent = 1;
        } else {
            userConsent = 0;
        }

        if (userConsent != 0) {
            String str2 = string;
            String str3 = string3;
            boolean vendorConsent = hasVendorConsent;
            // The final value comes from checkConsent, using both purpose strings, both vendor
            // flags and the purpose list 2, 7, 9, 10.
            userConsent = ConsentHelper.checkConsent(str2, str3, vendorConsent, KtUtils.listOf(new Integer[]{2, 7, 9, 10}), hasVendorLegitInterest) ? 1 : 0;
        } else {
            userConsent = 0;
        }


        Context applicationContext3 = activity.getApplicationContext();
        KotlinChecks.checkValue(applicationContext3, "applicationContext");
        SharedPreferences sharedPreferences2 = applicationContext3.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext3), 0);
        String string4 = sharedPreferences2.getString("IABTCF_PurposeConsents", "");
        if (string4 == null) string4 = "";
        String string5 = sharedPreferences2.getString("IABTCF_VendorConsents", "");
        if (string5 == null) string5 = "";
        String string6 = sharedPreferences2.getString("IABTCF_VendorLegitimateInterests", "");
        if (string6 == null) string6 = "";
        String string7 = sharedPreferences2.getString("IABTCF_PurposeLegitimateInterests", "");
        if (string7 != null) str = string7;

        boolean hasVendorConsent2 = ConsentHelper.hasConsent(755, string5);
        boolean hasVendorLegitInterest2 = ConsentHelper.hasConsent(755, string6);

        ConsentHelper.checkConsent(string4, str, hasVendorConsent2, KtUtils.singletonList(2), hasVendorLegitInterest2);



        boolean rewardsEnabled = TaskRewardHelper.enabled;
        try {
            // A NullPointerException from the SDK is printed and sent to CrashReporter instead of
            // propagating.
            AppLovinPrivacySettings.setHasUserConsent(userConsent != 0, activity.getApplicationContext());
        } catch (NullPointerException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
    }
}
