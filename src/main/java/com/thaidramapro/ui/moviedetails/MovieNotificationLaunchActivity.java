package com.thaidramapro.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import ads.DismissClickListener;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import auth.TokenStore;

/**
 * An outside entry (e.g. a notification) with extra "movie": premium titles ask a free user to
 * subscribe, anything else opens the movie's details.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public Media media;
    public TokenStore authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = (Media) getIntent().getSerializableExtra("movie");
        authManager = AppComponent.get().tokenStore();
        launchMedia(media);
    }

    public void launchMedia(Media m) {
        Integer userPremium = authManager.session().getPremium();
        if (m.getPremium() == 1 && (userPremium == null || userPremium != 1)) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
        } else {
            startActivity(new Intent(this, MovieDetailsActivity.class).putExtra("movie", m));
            finish();
        }
    }
}
