/*
 * A read-only cast member model: the private fields have getters but no setters, and gender is a
 * plain int code.
 */
package com.thaidramapro.data.model.credits;

import java.io.Serializable;

/** One cast member. */
public class Cast implements Serializable {

    private String name;
    private int gender;
    private String profilePath;
    private String id;
    private String facebook;

    public String getId() {
        return id;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
