/*
 * Keeps the shared consent information and decides, from stored TCF bit strings, whether the
 * vendor may use a list of purposes. checkConsent walks the purposes and reads both the consent
 * string and the legitimate-interest string with hasConsent. One purpose allowed by neither route
 * makes the whole answer false.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

/**
 * The user's ad consent: the consent information of the consent form, and the reading of the IAB
 * TCF strings (one '0' or '1' per purpose or vendor, the first for id 1) that the form stores.
 */
public final class ConsentHelper {
    /** The consent information once the consent form's update ran; null before. */
    @Nullable
    public static ConsentInformation consentInformation;

    private ConsentHelper() {
    }

    /** Told when the consent form has been shown or was not needed, with the form's error if any. */
    public interface Listener {
        void onConsentFormLoaded(@Nullable FormError formError);
    }

    /** Whether the TCF string grants the purpose or vendor {@code id}. */
    public static boolean hasConsent(int id, String bits) {
        // Ids start at 1, so id 3 reads charAt(2). For example, with "101", ids 1 and 3 are
        // granted and ids 2 and 4 are not. A string shorter than id, such as an empty one, grants
        // nothing, and the length check also keeps charAt in range.
        return bits.length() >= id && bits.charAt(id - 1) == '1';
    }

    /**
     * Whether each purpose is allowed, by consent (with the vendor's consent) or by legitimate
     * interest (with the vendor's legitimate interest).
     */
    public static boolean checkConsent(String purposeConsents, String purposeLegitimateInterests, boolean vendorConsent,
            List<Integer> purposes, boolean vendorLegitimateInterest) {
        for (Integer purpose : purposes) {
            // A purpose passes by either route. For example, with vendorConsent false, only the
            // legitimate-interest string can allow it.
            boolean byConsent = vendorConsent && hasConsent(purpose, purposeConsents);
            boolean byInterest = vendorLegitimateInterest && hasConsent(purpose, purposeLegitimateInterests);
            if (!byConsent && !byInterest) {
                return false;
            }
        }
        // An empty purpose list gives true.
        return true;
    }
}
