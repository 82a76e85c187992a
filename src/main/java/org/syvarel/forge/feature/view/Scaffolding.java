/*
 * When applied, adds the grails-scaffolding implementation dependency to the Gradle build; the
 * starter security feature pulls it in during feature processing.
 */
package org.syvarel.forge.feature.view;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;

/**
 * The Grails scaffolding plugin, which the security features' @Scaffold classes use.
 */
public class Scaffolding implements Feature {

    @Override
    public String getName() {
        return "scaffolding";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("implementation", "org.apache.grails", "grails-scaffolding"));
    }
}
