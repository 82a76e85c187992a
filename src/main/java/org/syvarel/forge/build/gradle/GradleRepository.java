package org.syvarel.forge.build.gradle;

/**
 * A repository of a Gradle repositories block: Maven Central, or a Maven repository at a URL.
 */
public class GradleRepository {

    private final String url;

    private GradleRepository(String url) {
        this.url = url;
    }

    public static GradleRepository mavenCentral() {
        return new GradleRepository(null);
    }

    public static GradleRepository maven(String url) {
        return new GradleRepository(url);
    }

    /**
     * @param indent the indent of the line the snippet starts on, repeated before each further
     *               line
     * @return {@code mavenCentral()}, or a {@code maven { url = '...' }} block over three lines
     */
    public String toSnippet(String indent) {
        if (url == null) {
            return "mavenCentral()";
        }
        return "maven {\n" + indent + "    url = '" + url + "'\n" + indent + "}";
    }
}
