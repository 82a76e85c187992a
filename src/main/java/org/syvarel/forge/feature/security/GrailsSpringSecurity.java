package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.view.Scaffolding;

public class GrailsSpringSecurity implements PrimarySecurityFeature {

    private final Scaffolding scaffolding;

    public GrailsSpringSecurity(Scaffolding scaffolding) {
        this.scaffolding = scaffolding;
    }

    @Override
    public String getName() {
        return "grails-spring-security";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
