// Compile shell: area K fills it.
package com.thaidramapro.ui.library;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import auth.TokenStore;
import repository.MediaRepository;

public abstract class ListHost extends AppCompatActivity {
    public Context context;
    public MediaRepository repository;
    public TokenStore session;
    public TokenStore tokenSession;
    public final ListHost activity = this;
    public Object detail;
}
