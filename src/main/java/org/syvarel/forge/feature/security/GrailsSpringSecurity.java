/*
 * Writes the Spring Security files and adds the plugin dependency. Before apply,
 * processSelectedFeatures pulls in the injected Scaffolding feature. apply hands the User class,
 * its service and its spec to UserFiles, writes Role and UserRole under grails-app/domain and
 * writes grails-app/conf/application.groovy. That file is told whether the UI feature is selected.
 */
package org.syvarel.forge.feature.security;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.feature.FeatureContext;
import org.syvarel.forge.feature.security.template.role;
import org.syvarel.forge.feature.security.template.securityApplicationGroovy;
import org.syvarel.forge.feature.security.template.userClassic;
import org.syvarel.forge.feature.security.template.userClassicService;
import org.syvarel.forge.feature.security.template.userClassicSpec;
import org.syvarel.forge.feature.security.template.userRole;
import org.syvarel.forge.feature.view.Scaffolding;

/**
 * The Grails Spring Security plugin: User, Role and UserRole domain classes, the scaffolded user
 * service and controller, a spec, and the plugin's settings in grails-app/conf/application.groovy.
 */
public class GrailsSpringSecurity implements PrimarySecurityFeature {

    /**
     * Injected; adding it when scaffolding is already selected changes nothing, because
     * FeatureContext matches features by name.
     */
    private final Scaffolding scaffolding;

    public GrailsSpringSecurity(Scaffolding scaffolding) {
        this.scaffolding = scaffolding;
    }

    @Override
    public String getName() {
        return "grails-spring-security";
    }

    @Override
    public void processSelectedFeatures(FeatureContext featureContext) {
        featureContext.addFeature(scaffolding);
    }

    @Override
    public void apply(GeneratorContext generatorContext) {
        Project project = generatorContext.getProject();
        UserFiles.add(generatorContext, userClassic.template(project, generatorContext.getFeatures()),
            userClassicService.template(project), userClassicSpec.template(project));
        String packagePath = project.getPackagePath();
        // Example: package com.example gives grails-app/domain/com/example/Role.groovy.
        generatorContext.addTemplate("grails-app/domain/" + packagePath + "/Role.groovy", role.template(project));
        generatorContext.addTemplate("grails-app/domain/" + packagePath + "/UserRole.groovy",
            userRole.template(project));
        // Checks the full selection, so the result is the same whether the UI feature is applied
        // before or after this one.
        generatorContext.addTemplate("grails-app/conf/application.groovy", securityApplicationGroovy.template(project,
            generatorContext.getFeatures().contains("grails-spring-security-ui")));
        generatorContext.getGradleBuild().addDependency(
            new GradleDependency("implementation", "org.apache.grails", "grails-spring-security"));
    }
}
