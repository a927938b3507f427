/*
 * Supplies a j8 array through the n8 interface, picking the source by the caseId fixed at
 * construction: 0, 1 and 2 map to fixed sources, any other value to q0.e().
 */
package com.ixvonix.lib;

public final class AdapterFactory implements com.applovin.impl.n8 {
    public final int caseId;

    @Override // com.applovin.impl.n8
    public final com.applovin.impl.j8[] a() {
        switch (caseId) {
            case 0:
                return com.applovin.impl.cp.e();
            case 1:
                return com.applovin.impl.d9.e();
            case 2:
                return com.applovin.impl.of.h();
            default:
                return com.applovin.impl.q0.e();
        }
    }

    public AdapterFactory(int caseId) {
        this.caseId = caseId;
    }
}
