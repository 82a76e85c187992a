/*
 * Generates a web or REST project with a single build feature and checks where its Gradle entries
 * land: plugin artifacts in buildSrc, plugin ids in the plugins block, and dependencies in
 * build.gradle. The endsWith checks also fix each entry as the last one in its block, placed right
 * after the Grails lines.
 */
package org.syvarel.forge.feature;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syvarel.forge.GeneratedProject;
import org.syvarel.forge.application.ApplicationType;

class BuildFeaturesTest {

    /**
     * The Grails BOM platform line that each expected dependency follows directly.
     */
    private static final String BOM = "    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n";

    @TempDir
    Path directory;

    @Test
    void jrebelAddsItsGradlePluginToBuildSrcAndAppliesIt() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB, "jrebel");

        // The jrebel plugin artifact goes after the Grails Gradle plugins in buildSrc, where
        // Gradle puts it on the build script classpath so the id below can be applied.
        assertTrue(project.read("buildSrc/build.gradle").endsWith(
            "    implementation \"org.apache.grails:grails-gradle-plugins\"\n"
                + "    implementation \"org.zeroturnaround:gradle-jrebel-plugin:1.2.1\"\n}\n"));
        // The application's own plugin id stays first and jrebel's comes second.
        assertTrue(project.read("build.gradle").startsWith("plugins {\n"
            + "    id \"org.apache.grails.gradle.grails-web\"\n"
            + "    id \"org.zeroturnaround.gradle.jrebel\"\n}\n"));
    }

    @Test
    void springBootDevToolsIsADevelopmentOnlyDependency() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB, "spring-boot-devtools");

        // The expected configuration is developmentOnly, not implementation.
        assertTrue(project.read("build.gradle").endsWith(
            BOM + "    developmentOnly \"org.springframework.boot:spring-boot-devtools\"\n}\n"));
    }

    @Test
    void grailsWebConsoleIsAnImplementationDependency() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.WEB, "grails-web-console");

        assertTrue(project.read("build.gradle").endsWith(
            BOM + "    implementation \"org.grails.plugins:grails-web-console\"\n}\n"));
    }

    @Test
    void grailsProfilesAppliesItsPluginAndNamesTheProfileAfterTheType() throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, ApplicationType.REST_API, "grails-profiles");

        String buildGradle = project.read("build.gradle");
        assertTrue(buildGradle.contains("    id \"org.apache.grails.gradle.grails-profiles\"\n}\n"));
        // The profile coordinate comes from the type: REST_API yields rest-api, added under the
        // profile configuration after the BOM.
        assertTrue(buildGradle.endsWith(BOM + "    profile \"org.apache.grails.profiles:rest-api\"\n}\n"));
    }
}
