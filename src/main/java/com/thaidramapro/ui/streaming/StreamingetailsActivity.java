package com.thaidramapro.ui.streaming;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.report.Report;

import ads.AdsPreloader;
import ads.DismissClickListener;
import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import consumers.ErrorHandler;
import consumers.ValueSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import utils.MediaUtils;

/**
 * A live channel's details (the Media comes fetched in extra "movie"), with a report dialog.
 */
public class StreamingetailsActivity extends AppCompatActivity {
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public Media media;
    public AdsPreloader settings;
    public MediaRepository mediaRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming_details);
        media = (Media) getIntent().getSerializableExtra("movie");
        settings = AppComponent.get().settingsManager();
        mediaRepository = AppComponent.get().mediaRepository();
        MediaUtils.loadImage(this, (ImageView) findViewById(R.id.imagePoster), media.getPoster());
        ((TextView) findViewById(R.id.textTitle)).setText(media.getTitle());
        ((TextView) findViewById(R.id.textOverview)).setText(media.getOverview());
        if (media.getGenres() != null && !media.getGenres().isEmpty()) {
            ((TextView) findViewById(R.id.textGenre)).setText(media.getGenres().get(media.getGenres().size() - 1).getName());
        }
        findViewById(R.id.buttonReport).setOnClickListener(v -> showReportDialog());
    }

    /** As the anime screen's report dialog: untitled, not cancelable, on a transparent window. */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        EditText message = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        MediaUtils.loadImage(this, (ImageView) dialog.findViewById(R.id.image_movie_poster), media.getPoster());
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            MutableLiveData<Report> reported = new MutableLiveData<>();
            reported.observe(this, new ScreenUpdateObserver(this, dialog));
            mediaRepository.apiService.report(new Report(media.getTitle(), message.getText().toString()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LambdaObserver<>(new ValueSetter(reported, 0), new ErrorHandler(this, 0),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        });
        dialog.show();
    }
}
