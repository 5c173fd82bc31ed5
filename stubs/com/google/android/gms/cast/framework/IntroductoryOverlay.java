// Stand-in for Google Cast's IntroductoryOverlay (play-services-cast-framework, not served by a
// registry): the one-time overlay that introduces the cast button. show() adds a full-window view (the
// overlay colour, the title text) to the activity's window; tapping it removes it and tells the
// dismissed listener. A single-time overlay shows once per device: show() sets a flag in the default
// shared preferences and does nothing once it is set. remove() takes the view off.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public interface IntroductoryOverlay {

    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private final Activity activity;
        private String titleText;
        private int overlayColorRes;
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        /**
         * The menu item is ignored, whereas the SDK's overlay highlights that cast button; this
         * one only covers the window.
         */
        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setOverlayColor(int colorRes) {
            this.overlayColorRes = colorRes;
            return this;
        }

        public Builder setSingleTime() {
            this.singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new Overlay(this);
        }

        private static final class Overlay implements IntroductoryOverlay {
            private static final String SHOWN_KEY = "googlecast-introOverlayShown";

            private final Builder builder;
            private FrameLayout view;

            Overlay(Builder builder) {
                this.builder = builder;
            }

            @Override
            public void show() {
                Activity activity = builder.activity;
                SharedPreferences prefs = activity.getSharedPreferences(
                        activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                if (builder.singleTime) {
                    if (prefs.getBoolean(SHOWN_KEY, false)) {
                        return;
                    }
                    prefs.edit().putBoolean(SHOWN_KEY, true).apply();
                }
                view = new FrameLayout(activity);
                view.setBackgroundColor(overlayColor(activity));
                view.setClickable(true);
                TextView title = new TextView(activity);
                title.setText(builder.titleText);
                title.setTextColor(Color.WHITE);
                view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view.setOnClickListener(v -> {
                    remove();
                    if (builder.listener != null) {
                        builder.listener.onOverlayDismissed();
                    }
                });
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void remove() {
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            }

            private int overlayColor(Activity activity) {
                if (builder.overlayColorRes != 0) {
                    try {
                        return activity.getColor(builder.overlayColorRes);
                    } catch (Resources.NotFoundException e) {
                        // fall through to the default colour
                    }
                }
                return Color.argb(0xCC, 0, 0, 0);
            }
        }
    }
}
