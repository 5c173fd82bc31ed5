package com.thaidramapro.data.model.media;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Where a user stopped watching a media; id is the played movie or episode. */
@Entity(tableName = "resume")
public class Resume implements Serializable {

    @PrimaryKey
    public int id;
    public String mediaId;
    /**
     * Boxed values can be null, and unboxing a null into an int throws NullPointerException.
     */
    public Integer position;
    public Integer duration;
    public Integer userId;
    public String deviceId;

    public String getMediaId() {
        return mediaId;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * getProgress and getResumePosition both return position; getMovieDuration and getOwnerId
     * likewise return duration and userId.
     */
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
