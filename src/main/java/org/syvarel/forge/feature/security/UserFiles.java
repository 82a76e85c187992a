package org.syvarel.forge.feature.security;

import com.fizzed.rocker.RockerModel;

import org.syvarel.forge.application.GeneratorContext;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.feature.security.template.userController;

/**
 * The files both primary security features write for their User: the domain class, its service,
 * the scaffolded controller and the spec.
 */
final class UserFiles {

    private UserFiles() {
    }

    static void add(GeneratorContext generatorContext, RockerModel user, RockerModel userService, RockerModel userSpec) {
        Project project = generatorContext.getProject();
        String packagePath = project.getPackagePath();
        generatorContext.addTemplate("grails-app/domain/" + packagePath + "/User.groovy", user);
        generatorContext.addTemplate("grails-app/services/" + packagePath + "/UserService.groovy", userService);
        generatorContext.addTemplate("grails-app/controllers/" + packagePath + "/UserController.groovy",
            userController.template(project));
        generatorContext.addTemplate("src/test/groovy/" + packagePath + "/UserSpec.groovy", userSpec);
    }
}
