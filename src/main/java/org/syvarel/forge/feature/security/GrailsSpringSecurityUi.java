package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;
import org.syvarel.forge.feature.view.Scaffolding;

public class GrailsSpringSecurityUi implements Feature {

    private final GrailsSpringSecurity grailsSpringSecurity;

    private final Scaffolding scaffolding;

    public GrailsSpringSecurityUi(GrailsSpringSecurity grailsSpringSecurity, Scaffolding scaffolding) {
        this.grailsSpringSecurity = grailsSpringSecurity;
        this.scaffolding = scaffolding;
    }

    @Override
    public String getName() {
        return "grails-spring-security-ui";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
