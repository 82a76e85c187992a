package org.syvarel.forge.feature.grailsProfiles;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;

public class GrailsProfiles implements Feature {

    @Override
    public String getName() {
        return "grails-profiles";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
