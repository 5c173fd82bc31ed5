// Stand-in for Google Cast's MediaQueueItem (play-services-cast, not served by a registry): one item of
// a receiver's queue, made by its Builder. An item has no id (INVALID_ITEM_ID) until the receiver
// (RemoteMediaClient) takes it into its queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final int itemId;
    private final boolean autoplay;
    private final double preloadTime;

    private MediaQueueItem(Builder builder) {
        this.media = builder.media;
        this.itemId = builder.itemId;
        this.autoplay = builder.autoplay;
        this.preloadTime = builder.preloadTime;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static class Builder {
        private final MediaInfo media;
        private int itemId = INVALID_ITEM_ID;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            this.media = item.media;
            this.itemId = item.itemId;
            this.autoplay = item.autoplay;
            this.preloadTime = item.preloadTime;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public Builder clearItemId() {
            this.itemId = INVALID_ITEM_ID;
            return this;
        }

        // Stand-in only: how the receiver (RemoteMediaClient) gives an item its queue id.
        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(this);
        }
    }
}
