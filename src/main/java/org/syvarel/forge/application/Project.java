package org.syvarel.forge.application;

/**
 * The generated project's name and the package its sources go in.
 */
public class Project {

    private final String name;

    private final String packageName;

    public Project(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * @return the package as a path, with / for each dot
     */
    public String getPackagePath() {
        return packageName.replace('.', '/');
    }
}
