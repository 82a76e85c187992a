package org.syvarel.forge.feature.reloading;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;

public class Jrebel implements Feature {

    @Override
    public String getName() {
        return "jrebel";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
