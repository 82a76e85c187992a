package org.syvarel.forge.application;

/**
 * The kinds of Grails application the generator makes; the name is the command's --type value.
 */
public enum ApplicationType {
    WEB("web"),
    REST_API("rest-api"),
    PLUGIN("plugin"),
    WEB_PLUGIN("web-plugin");

    private final String name;

    ApplicationType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
