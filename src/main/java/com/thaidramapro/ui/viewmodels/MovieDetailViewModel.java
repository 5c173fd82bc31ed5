// Compile shell: area E fills it.
package com.thaidramapro.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public class MovieDetailViewModel extends ViewModel {
}
