/*
 * Collects the Gradle entries that features add while they are applied, which the build script
 * templates render afterwards. Each list keeps insertion order and accepts duplicates, while the
 * repositories are fixed when the object is made.
 */
package org.syvarel.forge.build.gradle;

import java.util.ArrayList;
import java.util.List;

/**
 * What the features add to the generated Gradle scripts: the buildSrc dependencies, and the
 * plugin ids and dependencies of the root build.
 */
public class GradleBuild {

    /**
     * Made by List.of, so it cannot be changed and is the same for every project; the root
     * build.gradle writes one line or block per entry.
     */
    private final List<GradleRepository> buildRepositories = List.of(
        GradleRepository.mavenCentral(),
        GradleRepository.maven("https://repo.grails.org/grails/restricted"));

    private final List<GradleDependency> buildSrcDependencies = new ArrayList<>();

    /**
     * Plugin ids only; the root build.gradle writes one id line per entry, in the order the
     * features added them.
     */
    private final List<String> plugins = new ArrayList<>();

    private final List<GradleDependency> dependencies = new ArrayList<>();

    public List<GradleRepository> getBuildRepositories() {
        return buildRepositories;
    }

    public List<GradleDependency> getBuildSrcDependencies() {
        return buildSrcDependencies;
    }

    public List<String> getPlugins() {
        return plugins;
    }

    public List<GradleDependency> getDependencies() {
        return dependencies;
    }

    public void addBuildSrcDependency(GradleDependency dependency) {
        buildSrcDependencies.add(dependency);
    }

    public void addPlugin(String id) {
        plugins.add(id);
    }

    public void addDependency(GradleDependency dependency) {
        dependencies.add(dependency);
    }
}
