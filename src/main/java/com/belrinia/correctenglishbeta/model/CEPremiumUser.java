/*
 * Value object for a subscription, made of a product name and an active flag, with equals,
 * hashCode and toString built from both fields. No constructor sets them, so productName starts
 * null and subscriptionActive starts false until other code writes them.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;
import kotlin.jvm.internal.Intrinsics;

public final class CEPremiumUser
        extends aum {
    private boolean subscriptionActive;
    private String productName;

    public final String getProductName() {
        return this.productName;
    }

    public final boolean getSubscriptionActive() {
        return this.subscriptionActive;
    }

    @Override
    public String toString() {
        return "CEPremiumUser(productName=" + this.productName + ", subscriptionActive=" + this.subscriptionActive + ")";
    }

    @Override
    public int hashCode() {
        int flag = 0;
        String name = this.productName;
        // A null name hashes as 0. For productName "A" (hash 65) and an active subscription the
        // result is 65 * 31 + 1 = 2016.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        flag = this.subscriptionActive ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }
        return hash + flag;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CEPremiumUser) {
            CEPremiumUser user = (CEPremiumUser) object;
            // Intrinsics.areEqual treats two nulls as equal, so two users with no product name and
            // the same flag compare equal, matching hashCode.
            if (Intrinsics.areEqual(this.productName, user.productName)) {
                boolean active = this.subscriptionActive;
                boolean otherActive = user.subscriptionActive;
                if (active == otherActive) {
                    return true;
                }
            }
        }
        return false;
    }
}
