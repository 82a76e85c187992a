package org.syvarel.forge;

import io.micronaut.context.BeanContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.application.ProjectGenerator;

/**
 * Runs the generator as the command does, for the package com.example.demo, and reads what it
 * wrote.
 */
public final class GeneratedProject {

    private final Path directory;

    private GeneratedProject(Path directory) {
        this.directory = directory;
    }

    public static GeneratedProject generate(Path parent, ApplicationType applicationType,
            String... featureNames) throws IOException {
        Path directory = parent.resolve("demo");
        try (BeanContext beanContext = BeanContext.run()) {
            new ProjectGenerator(beanContext).generate(new Project("demo", "com.example.demo"),
                applicationType, List.of(featureNames), directory);
        }
        return new GeneratedProject(directory);
    }

    /**
     * @param path relative to the project's folder, with P standing for com/example/demo
     */
    public String read(String path) throws IOException {
        return Files.readString(resolve(path));
    }

    public boolean exists(String path) {
        return Files.exists(resolve(path));
    }

    private Path resolve(String path) {
        return directory.resolve(path.replace("/P/", "/com/example/demo/"));
    }
}
