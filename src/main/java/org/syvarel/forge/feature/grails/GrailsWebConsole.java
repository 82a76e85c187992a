/*
 * Adds the Grails web console plugin as an implementation dependency of the root build; it needs
 * no other feature and writes no file of its own.
 */
package org.syvarel.forge.feature.grails;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;

/**
 * The Grails web console plugin.
 */
public class GrailsWebConsole implements Feature {

    @Override
    public String getName() {
        return "grails-web-console";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        // Given no version, so the Grails BOM line in build.gradle manages it.
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("implementation", "org.grails.plugins", "grails-web-console"));
    }
}
