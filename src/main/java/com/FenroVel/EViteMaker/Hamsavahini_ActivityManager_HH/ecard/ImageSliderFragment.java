package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.FenroVel.EViteMaker.R;

/**
 * Shows one bitmap handed in through the fragment arguments.
 */
public class ImageSliderFragment extends Fragment {

    private static final String ARG_IMAGE_BITMAP = "image_bitmap";

    private Bitmap imageBitmap;

    public ImageSliderFragment() {
        // Required empty public constructor
    }

    // Create a new instance of the fragment with the given bitmap
    public static ImageSliderFragment newInstance(Bitmap bitmap) {
        ImageSliderFragment fragment = new ImageSliderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments imageBitmap stays null, and setImageBitmap(null) leaves the ImageView
        // empty.
        if (getArguments() != null) {
            // Retrieve the bitmap from the arguments
            imageBitmap = getArguments().getParcelable(ARG_IMAGE_BITMAP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the fragment
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);

        // Set the bitmap to the ImageView in the layout
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageBitmap(imageBitmap);

        return view;
    }
}
