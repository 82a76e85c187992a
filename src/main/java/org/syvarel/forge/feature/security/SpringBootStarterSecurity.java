/*
 * Makes Spring Security on its own the project's primary security feature. While features are
 * being processed it pulls the Scaffolding feature into the selection. When applied, it writes the
 * User files under the project's package and adds the spring-boot-starter-security implementation
 * dependency.
 */
package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.FeatureContext;
import org.syvarel.forge.feature.security.template.user;
import org.syvarel.forge.feature.security.template.userService;
import org.syvarel.forge.feature.security.template.userSpec;
import org.syvarel.forge.feature.view.Scaffolding;

/**
 * Spring Security on its own: a User domain class that is the UserDetails, with its scaffolded
 * service and controller and a spec.
 */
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
    public void processSelectedFeatures(FeatureContext featureContext) {
        // This puts grails-scaffolding into every project that selects the starter.
        featureContext.addFeature(scaffolding);
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        Project project = generatorContext.getProject();
        // Only the User template gets the selected features, so its mapping block follows the data
        // store: collection 'users' with gorm-mongodb, table 'users' with gorm-hibernate7, and
        // none otherwise.
        UserFiles.add(generatorContext, user.template(project, generatorContext.getFeatures()),
            userService.template(project), userSpec.template(project));
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("implementation", "org.springframework.boot", "spring-boot-starter-security"));
    }
}
