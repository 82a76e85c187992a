/*
 * Adds the Spring Security UI plugin dependency and makes sure Grails Spring Security and
 * Scaffolding are selected too. Selecting only grails-spring-security-ui still yields the User,
 * Role and UserRole files, because the security feature it adds runs its own
 * processSelectedFeatures and apply.
 */
package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;
import org.syvarel.forge.feature.FeatureContext;
import org.syvarel.forge.feature.view.Scaffolding;

/**
 * The Spring Security UI plugin, on top of the Grails Spring Security plugin.
 */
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
    public void processSelectedFeatures(FeatureContext featureContext) {
        // Added before scaffolding, so security is applied ahead of scaffolding unless either one
        // was selected earlier.
        featureContext.addFeature(grailsSpringSecurity);
        featureContext.addFeature(scaffolding);
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        // Only the dependency is added here; the security settings are written by
        // GrailsSpringSecurity, which checks whether this feature is selected.
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("implementation", "org.apache.grails", "grails-spring-security-ui"));
    }
}
