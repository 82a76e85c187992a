/*
 * Every primary security feature reports this interface as its feature class through a shared
 * default method.
 */
package org.syvarel.forge.feature.security;

import org.syvarel.forge.feature.OneOfFeature;

public interface PrimarySecurityFeature extends OneOfFeature {
    /**
     * @return the feature class shared by all primary security features
     */
    @Override
    default Class<?> getFeatureClass() {
        // Returns the interface rather than the implementing class, so all implementers report the
        // same value.
        return PrimarySecurityFeature.class;
    }
}
