// Stand-in for the ironSource mediation SDK's Placement (mediationsdk, not served by a registry): the
// placement a reward was granted for; toString() gives its name.
package com.ironsource.mediationsdk.model;

/**
 * Keeps only a name, without the reward name and amount the SDK's Placement carries.
 */
public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
