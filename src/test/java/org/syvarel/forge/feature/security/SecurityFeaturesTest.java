/*
 * Generates a web project with each of the three security features and checks the domain, service,
 * controller, spec, settings and build files written. It also checks that two primary security
 * features cannot be combined, whether named directly or brought in by the UI feature. Finally it
 * renders the two User templates on their own to see how the selected data store shapes their
 * mapping block.
 */
package org.syvarel.forge.feature.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.syvarel.forge.GeneratedProject;
import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.feature.Features;
import org.syvarel.forge.feature.security.template.user;
import org.syvarel.forge.feature.security.template.userClassic;

class SecurityFeaturesTest {

    /**
     * Expected as the last dependency in every security case, after that feature's own
     * dependencies.
     */
    private static final String SCAFFOLDING = "    implementation \"org.apache.grails:grails-scaffolding\"\n";

    @TempDir
    Path directory;

    @Test
    void springBootStarterSecurityWritesTheUserClassesAndSecuresTheApplication() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB,
            "spring-boot-starter-security");

        // The starter's User is itself the UserDetails, and its scaffolded service is also the
        // UserDetailsService.
        assertTrue(project.read("grails-app/domain/P/User.groovy").contains("class User implements UserDetails {"));
        assertTrue(project.read("grails-app/services/P/UserService.groovy").contains(
            "@Scaffold(GormService<User>)\nclass UserService implements UserDetailsService {"));
        assertTrue(project.read("grails-app/controllers/P/UserController.groovy").startsWith("package com.example.demo\n"));
        assertTrue(project.read("src/test/groovy/P/UserSpec.groovy").contains("DomainUnitTest<User>"));
        // The starter writes no Role class; only the classic domain of grails-spring-security has
        // roles.
        assertFalse(project.exists("grails-app/domain/P/Role.groovy"));
        assertTrue(project.read("grails-app/init/P/Application.groovy").contains("@EnableWebSecurity\n"));
        assertTrue(project.read("grails-app/init/P/BootStrap.groovy").contains("new User(username: 'user'"));
        // The starter's dependency comes just before scaffolding's.
        assertTrue(project.read("build.gradle").endsWith(
            "    implementation \"org.springframework.boot:spring-boot-starter-security\"\n" + SCAFFOLDING + "}\n"));
    }

    @Test
    void grailsSpringSecurityWritesTheClassicDomainAndRulesWithoutTheUi() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB, "grails-spring-security");

        // The classic User returns Set<Role> from getAuthorities, and Role and UserRole are
        // written alongside it.
        assertTrue(project.read("grails-app/domain/P/User.groovy").contains("Set<Role> getAuthorities()"));
        assertTrue(project.read("grails-app/domain/P/Role.groovy").contains("class Role implements Serializable {"));
        assertTrue(project.read("grails-app/domain/P/UserRole.groovy").contains("class UserRole implements Serializable {"));
        // Here the service is only the empty @Scaffold class, without UserDetailsService, and the
        // file ends with it.
        assertTrue(project.read("grails-app/services/P/UserService.groovy").endsWith(
            "import grails.plugin.scaffolding.GormService\nimport grails.plugin.scaffolding.annotation.Scaffold\n\n"
                + "@Scaffold(GormService<User>)\nclass UserService {\n}\n"));
        assertTrue(project.read("grails-app/controllers/P/UserController.groovy").contains("class UserController {"));
        // The spec mocks all three domain classes, unlike the starter's DomainUnitTest<User>.
        assertTrue(project.read("src/test/groovy/P/UserSpec.groovy").contains("[User, Role, UserRole]"));
        String settings = project.read("grails-app/conf/application.groovy");
        assertTrue(settings.contains("userDomainClassName = 'com.example.demo.User'\n"));
        assertFalse(settings.contains("encodePassword"));
        assertFalse(settings.contains("/register/**"));
        assertTrue(project.read("grails-app/init/P/BootStrap.groovy").contains("def springSecurityService\n"));
        assertTrue(project.read("build.gradle").endsWith(
            "    implementation \"org.apache.grails:grails-spring-security\"\n" + SCAFFOLDING + "}\n"));
    }

    @Test
    void grailsSpringSecurityUiBringsTheSecurityPluginAndTheUiRules() throws Exception {
        // Naming only the UI feature is enough to get the classic domain, as UserRole shows, along
        // with both plugin dependencies.
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB, "grails-spring-security-ui");

        assertTrue(project.read("grails-app/domain/P/UserRole.groovy").startsWith("package com.example.demo\n"));
        String settings = project.read("grails-app/conf/application.groovy");
        assertTrue(settings.contains("grails.plugin.springsecurity.ui.encodePassword = true\n"));
        assertTrue(settings.contains("[pattern: '/register/**',         access: ['permitAll']],\n"));
        assertTrue(settings.contains("[pattern: '/securityInfo/**',     access: ['ROLE_ADMIN']],\n]\n"));
        // The UI dependency comes first, then the security plugin it brings in, then scaffolding.
        assertTrue(project.read("build.gradle").endsWith(
            "    implementation \"org.apache.grails:grails-spring-security-ui\"\n"
                + "    implementation \"org.apache.grails:grails-spring-security\"\n" + SCAFFOLDING + "}\n"));
    }

    @Test
    void onlyOnePrimarySecurityFeatureMayBeSelected() {
        IllegalArgumentException both = assertThrows(IllegalArgumentException.class, () -> GeneratedProject.generate(
            directory, ApplicationType.WEB, "grails-spring-security", "spring-boot-starter-security"));
        assertEquals("There can only be one of the following features selected: "
            + "grails-spring-security, spring-boot-starter-security", both.getMessage());
        IllegalArgumentException throughUi = assertThrows(IllegalArgumentException.class, () -> GeneratedProject.generate(
            directory, ApplicationType.WEB, "grails-spring-security-ui", "spring-boot-starter-security"));
        // In the first case the names keep the order they were given; here grails-spring-security,
        // though never named, is listed after the starter, so the feature brought in by the UI
        // counts as a selection too.
        assertEquals("There can only be one of the following features selected: "
            + "spring-boot-starter-security, grails-spring-security", throughUi.getMessage());
    }

    /**
     * Each row gives a feature and the mapping line expected from user and userClassic. An empty
     * CSV cell arrives as null and means no static mapping block, as for grails-wrapper.
     * gorm-hibernate7 gives table 'users' but the quoted `user` table name.
     */
    @ParameterizedTest
    @CsvSource({
        "gorm-mongodb,    collection 'users', collection 'user'",
        "gorm-hibernate7, table 'users',      table name: '`user`'",
        "grails-wrapper,  ,                   "})
    void theUserTemplatesMapTheUserForTheDataStore(String feature, String mapping, String classicMapping) {
        Project project = new Project("demo", "com.example.demo");
        // The templates are rendered without a generator, so only this one-name Features list
        // decides the mapping.
        Features features = new Features(List.of(feature));
        assertMapping(mapping, user.template(project, features).render().toString());
        assertMapping(classicMapping, userClassic.template(project, features).render().toString());
    }

    private static void assertMapping(String mapping, String domainClass) {
        if (mapping == null) {
            assertFalse(domainClass.contains("static mapping"));
        } else {
            // The mapping has to be the only line of a static mapping closure, indented four
            // spaces with its line at eight.
            assertTrue(domainClass.contains("    static mapping = {\n        " + mapping + "\n    }\n"));
        }
    }
}
