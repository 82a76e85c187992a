package org.syvarel.forge.feature.reloading;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;

public class SpringBootDevTools implements Feature {

    @Override
    public String getName() {
        return "spring-boot-devtools";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
