package org.syvarel.forge.feature;

/**
 * A feature of which at most one may be selected among those reporting the same feature class.
 */
public interface OneOfFeature extends Feature {

    Class<?> getFeatureClass();
}
