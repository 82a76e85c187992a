/*
 * Adds the Application, BootStrap and UrlMappings Groovy sources under the project's package path,
 * puts the Grails Gradle plugins into buildSrc, and picks the web or plugin plugin id from the
 * application type. ProjectGenerator selects this feature before any other, so its plugin id heads
 * the plugins block.
 */
package org.syvarel.forge.feature.lang.groovy;

import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.Feature;
import org.syvarel.forge.feature.grails.templates.urlMappings;

/**
 * The Grails application itself, always selected: the Application, BootStrap and UrlMappings
 * classes, the Grails Gradle plugins and the web or plugin plugin id.
 */
public class GrailsApplication implements Feature {

    @Override
    public String getName() {
        return "grails-application";
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        Project project = generatorContext.getProject();
        ApplicationType applicationType = generatorContext.getApplicationType();
        String packagePath = project.getPackagePath();
        // Example: package com.example.demo gives
        // grails-app/init/com/example/demo/Application.groovy.
        generatorContext.addTemplate("grails-app/init/" + packagePath + "/Application.groovy",
            application.template(applicationType, project, generatorContext.getFeatures()));
        generatorContext.addTemplate("grails-app/init/" + packagePath + "/BootStrap.groovy",
            bootStrap.template(project, generatorContext.getFeatures()));
        generatorContext.addTemplate("grails-app/controllers/" + packagePath + "/UrlMappings.groovy",
            urlMappings.template(project, applicationType));

        GradleBuild gradleBuild = generatorContext.getGradleBuild();
        // Versionless like the other Grails coordinates, and it goes into buildSrc's dependencies
        // rather than the root build's.
        gradleBuild.addBuildSrcDependency(
            new GradleDependency("implementation", "org.apache.grails", "grails-gradle-plugins"));
        // WEB and REST_API get grails-web; the other two types, PLUGIN and WEB_PLUGIN, get
        // grails-plugin.
        if (applicationType == ApplicationType.WEB || applicationType == ApplicationType.REST_API) {
            gradleBuild.addPlugin("org.apache.grails.gradle.grails-web");
        } else {
            gradleBuild.addPlugin("org.apache.grails.gradle.grails-plugin");
        }
    }
}
