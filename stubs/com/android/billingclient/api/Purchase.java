// Stand-in for Play Billing's Purchase (com.android.billingclient.api): a purchase record read
// from its JSON. The billing stand-in makes none; only a test's own call may build one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        // Prefers purchaseToken, while Play Billing reads token first.
        return json.optString("purchaseToken", json.optString("token"));
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    /** 0 unspecified, 1 purchased, 2 pending. */
    public int getPurchaseState() {
        // Returns the raw JSON value, while Play Billing gives 2 when the stored state is 4 and 1
        // otherwise.
        return json.optInt("purchaseState", 1);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
