package org.syvarel.forge.feature;

import org.syvarel.forge.application.GeneratorContext;

/**
 * A selectable part of a generated application: it may need other features, and it adds its
 * files and build entries.
 */
public interface Feature {

    /**
     * @return the name the command line selects the feature by
     */
    String getName();

    /**
     * Adds the features this one needs; it is called for every selected feature, those added here
     * included.
     */
    default void processSelectedFeatures(FeatureContext featureContext) {
    }

    /**
     * Adds the feature's files and build entries.
     */
    void apply(GeneratorContext generatorContext);
}
