/*
 * Parses the command-line arguments into a package name, an application type and feature names,
 * then runs ProjectGenerator inside a Micronaut bean context that supplies the feature beans. The
 * project folder is the package's last dotted part, resolved against the working directory. run
 * reports refused input on standard error and returns a status, which main turns into the exit
 * code.
 */
package org.syvarel.forge.cli;

import io.micronaut.context.BeanContext;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.application.ProjectGenerator;

/**
 * The command line: {@code NAME [--type=web|rest-api|plugin|web-plugin] [--features=a,b]}.
 * NAME is the package; its last dotted part names the project and the folder made in the working
 * directory.
 */
public class CreateAppCommand {

    static final String USAGE =
        "Usage: java -jar forge.jar NAME [--type=web|rest-api|plugin|web-plugin] [--features=a,b]";

    public static void main(String[] args) throws IOException {
        // An empty path resolves to the current directory, so the project folder is made relative
        // to where the JVM was started.
        int status = run(args, Path.of(""));
        // Exits only on failure; on success main returns normally.
        if (status != 0) {
            System.exit(status);
        }
    }

    /**
     * @return 0 when the project is written, 1 when the arguments are refused
     */
    static int run(String[] args, Path workingDirectory) throws IOException {
        String name = null;
        ApplicationType applicationType = ApplicationType.WEB;
        List<String> featureNames = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("--type=")) {
                String typeName = arg.substring("--type=".length());
                applicationType = applicationType(typeName);
                if (applicationType == null) {
                    System.err.println("Unknown application type: " + typeName);
                    return 1;
                }
            } else if (arg.startsWith("--features=")) {
                // Each --features flag adds its comma-separated names, so --features=a,b
                // --features=c gives a, b and c; a bare --features= gives one empty name, which
                // the generator refuses as unknown.
                featureNames.addAll(Arrays.asList(arg.substring("--features=".length()).split(",")));
            } else {
                // Any argument that is not a flag is taken as the name, so when several are given
                // the last one wins.
                name = arg;
            }
        }
        if (name == null) {
            System.err.println(USAGE);
            return 1;
        }
        // Example: com.example.demo gives demo; a name without dots is used whole, because
        // lastIndexOf returns -1.
        String projectName = name.substring(name.lastIndexOf('.') + 1);
        // The context is closed whether generation ends normally or throws.
        try (BeanContext beanContext = BeanContext.run()) {
            new ProjectGenerator(beanContext).generate(new Project(projectName, name), applicationType,
                featureNames, workingDirectory.resolve(projectName));
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            return 1;
        }
        System.out.println("Created " + projectName);
        return 0;
    }

    private static ApplicationType applicationType(String name) {
        for (ApplicationType type : ApplicationType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
