package org.syvarel.forge.feature.grails;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;

public class GrailsWebConsole implements Feature {

    @Override
    public String getName() {
        return "grails-web-console";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
