// Stand-in for AppIntro's AppIntroFragment (the library is not served): one slide with a title, a
// description and an image on a background colour.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Unlike AppIntro's own fragment, which inflates a slide layout, this stub builds the title, image
 * and description in code and always sets their text colour to white.
 */
public class AppIntroFragment extends Fragment {
    public static AppIntroFragment createInstance(CharSequence title, CharSequence description, int imageDrawable, int backgroundColorRes) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("background", backgroundColorRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (args.getInt("background") != 0) root.setBackgroundColor(ContextCompat.getColor(requireContext(), args.getInt("background")));
        TextView title = new TextView(getContext());
        title.setText(args.getCharSequence("title"));
        title.setTextSize(24);
        title.setTextColor(Color.WHITE);
        ImageView image = new ImageView(getContext());
        if (args.getInt("image") != 0) image.setImageResource(args.getInt("image"));
        TextView description = new TextView(getContext());
        description.setText(args.getCharSequence("description"));
        description.setTextColor(Color.WHITE);
        root.addView(title);
        root.addView(image);
        root.addView(description);
        return root;
    }
}
