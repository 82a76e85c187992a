/*
 * Adds Spring Boot devtools to the root build under the developmentOnly configuration, with no
 * version, so the Grails BOM supplies it.
 */
package org.syvarel.forge.feature.reloading;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;

/**
 * Spring Boot devtools, for the development run only.
 */
public class SpringBootDevTools implements Feature {

    @Override
    public String getName() {
        return "spring-boot-devtools";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("developmentOnly", "org.springframework.boot", "spring-boot-devtools"));
    }
}
