/*
 * Room row of one purchase, keyed by productId, so a product has at most one stored purchase. The
 * flag 16 is bit 1 << 4, so it is tested with (flags & 16) != 0 and leaves the other bits intact.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One bought product as the store reported it: a row of the iab_info table. */
@Entity(tableName = "iab_info")
public class IabInfo {
    @PrimaryKey
    @NonNull
    public String productId = "";
    public String purchaseToken;
    /** 1 once the purchase is acknowledged. */
    public int acknowledged;
    /** The store's purchase state. */
    public int purchaseState;
    /** Bit flags of the row; 16 marks a row written from a purchase update. */
    public int flags;

    public IabInfo() {
    }

    /**
     * The arguments run acknowledged, purchaseState, flags, productId, token, which is not the
     * field order, so callers must pass them in this order.
     */
    public IabInfo(int acknowledged, int purchaseState, int flags, @NonNull String productId, String purchaseToken) {
        this.acknowledged = acknowledged;
        this.purchaseState = purchaseState;
        this.flags = flags;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
