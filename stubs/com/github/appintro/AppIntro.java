// Stand-in for AppIntro's AppIntro activity (the library is not served): shows the added slides
// one at a time with Skip and Next buttons; Next on the last slide reads Done.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AppIntro, which lets the user swipe between slides and shows progress dots, this stub
 * changes slides only through its Next button and draws no indicator.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        Button skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(slides.isEmpty() ? null : slides.get(current)));
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (current + 1 < slides.size()) show(current + 1);
            else onDonePressed(slides.isEmpty() ? null : slides.get(current));
        });
        bar.addView(skipButton);
        bar.addView(nextButton);
        root.addView(bar);
        setContentView(root);
        pageId = page.getId();
    }

    private int pageId;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(0);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    private void show(int position) {
        current = position;
        nextButton.setText(position + 1 < slides.size() ? "Next" : "Done");
        if (!slides.isEmpty()) getSupportFragmentManager().beginTransaction().replace(pageId, slides.get(position)).commit();
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }
}
