package org.syvarel.forge.feature;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected features while the features they need are added.
 */
public class FeatureContext {

    private final List<Feature> selectedFeatures = new ArrayList<>();

    /**
     * Adds the feature unless one of the same name is selected already.
     */
    public void addFeature(Feature feature) {
        if (selectedFeatures.stream().noneMatch(f -> f.getName().equals(feature.getName()))) {
            selectedFeatures.add(feature);
        }
    }

    /**
     * @return the selected features in the order they were added; the list grows as features are
     *         added
     */
    public List<Feature> getSelectedFeatures() {
        return selectedFeatures;
    }
}
