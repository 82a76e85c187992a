package org.syvarel.forge.build.gradle;

import org.syvarel.forge.build.dependencies.Coordinate;

/**
 * One line of a Gradle dependencies block: a configuration and a coordinate.
 */
public class GradleDependency {

    private final String configuration;

    private final Coordinate coordinate;

    public GradleDependency(String configuration, Coordinate coordinate) {
        this.configuration = configuration;
        this.coordinate = coordinate;
    }

    public GradleDependency(String configuration, String groupId, String artifactId) {
        this(configuration, new Coordinate(groupId, artifactId, null));
    }

    /**
     * @return for example {@code implementation "org.apache.grails:grails-scaffolding"}, with
     *         {@code :version} added when the coordinate has one
     */
    public String toSnippet() {
        String notation = coordinate.getGroupId() + ":" + coordinate.getArtifactId();
        if (coordinate.getVersion() != null) {
            notation += ":" + coordinate.getVersion();
        }
        return configuration + " \"" + notation + "\"";
    }
}
