package com.thaidramapro.data.model.credits;

import java.io.Serializable;

/** One cast member. */
public class Cast implements Serializable {

    private String name;
    private int gender;
    private String profilePath;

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
