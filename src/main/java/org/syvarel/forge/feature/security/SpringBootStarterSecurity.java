package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.view.Scaffolding;

public class SpringBootStarterSecurity implements PrimarySecurityFeature {

    private final Scaffolding scaffolding;

    public SpringBootStarterSecurity(Scaffolding scaffolding) {
        this.scaffolding = scaffolding;
    }

    @Override
    public String getName() {
        return "spring-boot-starter-security";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
    }
}
