package org.syvarel.forge.feature.view;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;

public class Scaffolding implements Feature {

    @Override
    public String getName() {
        return "scaffolding";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
