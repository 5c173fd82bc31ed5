// Compile shell: area H fills it.
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.GenresByID;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;
import subtitles.Subtitle;
import tc.MoviesResponse;
import xc.MediaDetails;

public class PlayerViewModel extends ViewModel {
    public CompositeDisposable compositeDisposable;
    public MediaRepository mediaRepository;
    public MediaRepository movieRepository;
    public MutableLiveData<MoviesResponse> nextMoviesLiveData;
    public MutableLiveData<Media> mediaLiveData;
    public MutableLiveData<List<Subtitle>> subtitlesLiveData;
    public MutableLiveData<MediaDetails> mediaDetailsLiveData;
    public MutableLiveData<GenresByID> genresLiveData;

    public void loadMovieDetails(String id, String apiKey) {
    }
}
