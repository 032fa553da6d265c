package com.FenroVel.EViteMaker.Util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.FenroVel.EViteMaker.R;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;

/**
 * The intro that Settings opens: one slide for each kind of invitation the app makes. Skip and
 * Done both return to the screen that opened it.
 */
public class JavaIntro extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(AppIntroFragment.createInstance("Video invitations", "Pick a template, fill in your details and music, and get your invitation video.", R.drawable.astronomy_ic_wedding, R.color.colorPrimary));
        addSlide(AppIntroFragment.createInstance("E-cards", "Edit single and multi-page cards and share them as images or PDF.", R.drawable.astronomy_ic_haldi, R.color.color_app_background));
        addSlide(AppIntroFragment.createInstance("Photoshoot", "Put your own photos into photoshoot designs.", R.drawable.astronomy_ic_sagai, R.color.colorPrimary));
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        finish();
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        finish();
    }
}
