/*
 * Puts the JRebel Gradle plugin into buildSrc with a fixed version and applies its plugin id in
 * the root build.
 */
package org.syvarel.forge.feature.reloading;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.build.dependencies.Coordinate;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;

/**
 * The JRebel Gradle plugin, taken into buildSrc and applied by its id.
 */
public class Jrebel implements Feature {

    @Override
    public String getName() {
        return "jrebel";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        GradleBuild gradleBuild = generatorContext.getGradleBuild();
        // Given a version, unlike the BOM-managed coordinates, so toSnippet renders implementation
        // "org.zeroturnaround:gradle-jrebel-plugin:1.2.1".
        gradleBuild.addBuildSrcDependency(new GradleDependency("implementation",
            new Coordinate("org.zeroturnaround", "gradle-jrebel-plugin", "1.2.1")));
        gradleBuild.addPlugin("org.zeroturnaround.gradle.jrebel");
    }
}
