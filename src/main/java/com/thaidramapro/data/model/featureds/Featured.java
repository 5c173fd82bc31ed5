/*
 * A read-only model of a home-screen featured entry: id, title, image, link and a type string,
 * each with a getter and no setter.
 */
package com.thaidramapro.data.model.featureds;

import java.io.Serializable;

/** A featured item of the home screen. */
public class Featured implements Serializable {

    private Integer id;
    private String title;
    private String image;
    private String link;
    private String type;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
