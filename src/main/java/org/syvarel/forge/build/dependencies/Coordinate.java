package org.syvarel.forge.build.dependencies;

/**
 * A Maven coordinate; the version is null where the Grails BOM manages it.
 */
public class Coordinate {

    private final String groupId;

    private final String artifactId;

    private final String version;

    public Coordinate(String groupId, String artifactId, String version) {
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.version = version;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public String getVersion() {
        return version;
    }
}
