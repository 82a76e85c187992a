/*
 * Runs the create-app command in-process against a temporary working directory. One test checks
 * the complete build.gradle text plus key lines of the other written files. The other captures the
 * error stream to compare each refusal message and exit code.
 */
package org.syvarel.forge.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateAppCommandTest {

    @TempDir
    Path workingDirectory;

    private String read(String path) throws Exception {
        return Files.readString(workingDirectory.resolve("demo").resolve(path));
    }

    @Test
    void createsAWebApplicationInTheFolderNamedByTheLastPartOfTheName() throws Exception {
        // The name decides both the folder and the package; without --type, a web project is
        // expected, which the grails-web plugin id below confirms.
        assertEquals(0, CreateAppCommand.run(new String[] {"com.example.demo", "--features=grails-wrapper"},
            workingDirectory));

        assertTrue(read("grails-app/init/com/example/demo/Application.groovy").startsWith("package com.example.demo\n"));
        assertTrue(read("grails-app/init/com/example/demo/BootStrap.groovy").contains("class BootStrap {"));
        assertTrue(read("grails-app/controllers/com/example/demo/UrlMappings.groovy").startsWith("package com.example.demo\n"));
        assertTrue(read("gradle/wrapper/gradle-wrapper.properties").contains("distributionUrl="));
        // gradle.properties must hold only the Grails version line, which the $grailsVersion
        // placeholders in both build files resolve against.
        assertEquals("grailsVersion=7.0.0\n", read("gradle.properties"));
        assertTrue(read("buildSrc/build.gradle").contains(
            "    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n"
                + "    implementation \"org.apache.grails:grails-gradle-plugins\"\n}\n"));
        assertEquals("plugins {\n"
            + "    id \"org.apache.grails.gradle.grails-web\"\n"
            + "}\n\n"
            + "group = \"com.example.demo\"\n\n"
            + "repositories {\n"
            + "    mavenCentral()\n"
            + "    maven {\n"
            + "        url = 'https://repo.grails.org/grails/restricted'\n"
            + "    }\n"
            + "}\n\n"
            + "dependencies {\n"
            + "    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n"
            + "}\n", read("build.gradle"));
    }

    @Test
    void refusesAMissingNameAnUnknownTypeAndAnUnknownFeature() throws Exception {
        // The --type option does not count as a name, so the usage text is printed, followed by a
        // newline.
        assertEquals(CreateAppCommand.USAGE + "\n", refusal("--type=web"));
        assertEquals("Unknown application type: console\n", refusal("demo", "--type=console"));
        assertEquals("Unknown feature: nope\n", refusal("demo", "--features=grails-wrapper,nope"));
        // None of the three refusals may leave a demo folder behind, so each check has to happen
        // before anything is written.
        assertFalse(Files.exists(workingDirectory.resolve("demo")));
    }

    /**
     * @return what the command prints on the error stream, having checked that it exits with 1
     */
    String refusal(String... args) throws Exception {
        // System.err is restored in finally, so the real error stream comes back even when the
        // exit-code assertion fails.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            assertEquals(1, CreateAppCommand.run(args, workingDirectory));
        } finally {
            System.setErr(err);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
