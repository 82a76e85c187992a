package org.syvarel.forge.feature;

import java.util.List;

/**
 * The names of the selected features, as the templates ask for them.
 */
public class Features {

    private final List<String> names;

    public Features(List<String> names) {
        this.names = List.copyOf(names);
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
