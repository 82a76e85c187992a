package org.syvarel.forge.feature.grailsWrapper;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.feature.Feature;
import org.syvarel.forge.feature.build.gradle.templates.gradleWrapperProperties;

/**
 * The Gradle wrapper's properties file.
 */
public class GrailsWrapper implements Feature {

    @Override
    public String getName() {
        return "grails-wrapper";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        // the template writes a fixed text, so no coordinate resolver is handed in
        generatorContext.addTemplate("gradle/wrapper/gradle-wrapper.properties",
            gradleWrapperProperties.template(generatorContext.getProject(), generatorContext.getGradleBuild(),
                null, generatorContext.getFeatures()));
    }
}
