/*
 * Checks the URL mappings, plugin-source annotation and Gradle plugin id that each application
 * type produces. Each run generates a project with no features into a temporary folder, then reads
 * back UrlMappings.groovy, Application.groovy and build.gradle.
 */
package org.syvarel.forge.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.syvarel.forge.GeneratedProject;

class ProjectGeneratorTest {

    @TempDir
    Path directory;

    @ParameterizedTest
    @CsvSource({
        "WEB,        true,  true,  false, false, grails-web",
        "REST_API,   false, false, true,  false, grails-web",
        "PLUGIN,     false, false, false, true,  grails-plugin",
        "WEB_PLUGIN, true,  false, false, true,  grails-plugin"})
    void theApplicationTypeChoosesTheMappingsThePluginSourceAndThePluginId(ApplicationType type,
            boolean webMappings, boolean favicon, boolean restMappings, boolean pluginSource, String plugin)
            throws Exception {
        GeneratedProject project = GeneratedProject.generate(directory, type);

        String urlMappings = project.read("grails-app/controllers/P/UrlMappings.groovy");
        assertEquals(webMappings, urlMappings.contains("\"/$controller/$action?/$id?(.$format)?\"{"));
        assertEquals(favicon, urlMappings.contains("\"/favicon.ico\""));
        assertEquals(restMappings, urlMappings.contains("get \"/$controller(.$format)?\"(action:\"index\")"));
        String application = project.read("grails-app/init/P/Application.groovy");
        // The import and the annotation placed right above @CompileStatic are both checked, so a
        // plugin must have both and an application neither.
        assertEquals(pluginSource, application.contains("import grails.plugins.metadata.PluginSource\n"));
        assertEquals(pluginSource, application.contains("@PluginSource\n@CompileStatic\nclass Application"));
        // With no features selected, the type's plugin id has to be the only entry in the plugins
        // block that opens build.gradle.
        assertTrue(project.read("build.gradle").startsWith("plugins {\n    id \"org.apache.grails.gradle." + plugin + "\"\n}\n"));
    }
}
