/*
 * Adds the Grails profiles Gradle plugin, and a profile dependency whose artifact is the
 * application type's name.
 */
package org.syvarel.forge.feature.grailsProfiles;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;

/**
 * The Grails profiles plugin, with the profile named after the application type.
 */
public class GrailsProfiles implements Feature {

    @Override
    public String getName() {
        return "grails-profiles";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        GradleBuild gradleBuild = generatorContext.getGradleBuild();
        gradleBuild.addPlugin("org.apache.grails.gradle.grails-profiles");
        // Example: --type=rest-api renders profile "org.apache.grails.profiles:rest-api", with no
        // version.
        gradleBuild.addDependency(new GradleDependency("profile", "org.apache.grails.profiles",
            generatorContext.getApplicationType().getName()));
    }
}
