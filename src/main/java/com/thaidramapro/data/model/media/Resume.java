package com.thaidramapro.data.model.media;

import java.io.Serializable;

/** Where a user stopped watching a media. */
public class Resume implements Serializable {

    private String mediaId;
    private Integer position;
    private Integer duration;
    private Integer userId;
    private String deviceId;

    public String getMediaId() {
        return mediaId;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getProgress() {
        return position;
    }

    public Integer getResumePosition() {
        return position;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getMovieDuration() {
        return duration;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getOwnerId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
