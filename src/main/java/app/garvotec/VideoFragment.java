/*
 * Shows a title, a subtitle and a looping video player in a layout chosen by the caller, and
 * starts playback as soon as the view is built. newInstance puts the layout ID in the arguments
 * bundle but keeps the two texts only in fields of the new instance. onCreate reads the layout ID
 * back, and onCreateView inflates it, binds the views, configures the player and starts playback.
 * The pause, resume and destroy callbacks forward to the player and to the shared
 * MediaPlayerFactory.
 */
package app.garvotec;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.mediaplayer.MediaPlayerFactory;
import app.mediaplayer.MediaPlayerHelper;
import app.playerlistener.VideoPlayerListener;
import app.playerregistry.ClassRegistry;
import app.playerservice.PlayerService;

public class VideoFragment extends Fragment {

    public int layoutResId;
    public TextView title;
    public TextView subtitle;
    public StandardGSYVideoPlayer videoPlayer;
    public String titleText = "" ;
    public String subtitleText = "" ;

    /**
     * The texts live in plain fields, not in the bundle, so a fragment re-created by the system
     * from its arguments comes back with empty strings.
     */
    public static VideoFragment newInstance(int layoutResId, String title, String subtitle, int index) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment.setArguments(args);
        fragment.titleText = title ;
        fragment.subtitleText = subtitle ;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key, layoutResId stays 0.
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain views with the ids title, subtitle and image, the last
        // one a StandardGSYVideoPlayer, or the calls below fail.
        View view = inflater.inflate(layoutResId, container, false);
        title = view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);
        videoPlayer = view.findViewById(R.id.image);

        title.setText(titleText);
        subtitle.setText(subtitleText);

        configureVideoPlayer();
        playVideo();

        return view;
    }

    private void configureVideoPlayer() {
        // This is a static field, so the choice reaches every reader of ClassRegistry, not just
        // this fragment.
        ClassRegistry.playerClass = PlayerService.class ;

        MediaPlayerHelper playerHelper = MediaPlayerFactory.getInstance();
        Context context = getContext();
        // getContext() is non-null here because onCreateView runs while the fragment is attached;
        // the factory keeps the application context, not the activity.
        playerHelper.context = context.getApplicationContext();

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.rectangle_32);

        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Touch gestures stay enabled, while the back button is hidden and given a listener that
        // does nothing.
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        videoPlayer.setVideoAllCallBack(new VideoPlayerListener() {

            @Override
            public void f(String url, Object... objects) {
                // Only f acts: it starts the factory's shared player instance, and every other
                // callback is left empty.
                MediaPlayerFactory.getInstance().start();
            }

            @Override
            public void a(String s, Object... objects) {

            }
            @Override
            public void b(String s, Object... objects) {

            }
            @Override
            public void c(String s, Object... objects) {

            }
            @Override
            public void d(String s, Object... objects) {

            }
            @Override
            public void e(String s, Object... objects) {

            }
            @Override
            public void g(String s, Object... objects) {

            }
            @Override
            public void h(String s, Object... objects) {

            }
            @Override
            public void i(String s, Object... objects) {

            }
            @Override
            public void j(String s, Object... objects) {

            }
            @Override
            public void k(String s, Object... objects) {

            }
            @Override
            public void l(String s, Object... objects) {

            }
            @Override
            public void m(String s, Object... objects) {

            }
            @Override
            public void n(String s, Object... objects) {

            }
            @Override
            public void o(String s, Object... objects) {

            }
            @Override
            public void p(String s, Object... objects) {

            }
            @Override
            public void q(String s, Object... objects) {

            }
            @Override
            public void r(String s, Object... objects) {

            }
            @Override
            public void s(String s, Object... objects) {

            }
            @Override
            public void t(String s, Object... objects) {

            }
            @Override
            public void u(String s, Object... objects) {

            }
            @Override
            public void v(String s, Object... objects) {

            }
            @Override
            public void w(String s, Object... objects) {

            }
        });
    }

    private void playVideo() {
        // onCreateView runs on the main thread, where runOnUiThread executes the Runnable at once,
        // so startPlayLogic runs before looping is switched on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoPlayer.startPlayLogic();
            }
        });
        videoPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release goes through the static factory, not through this fragment's videoPlayer field.
        MediaPlayerFactory.releaseAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here pairs with onVideoResume below, so leaving the screen halts playback.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreateView; onVideoResume only continues a
        // paused video, so playback is not started a second time on first display.
        videoPlayer.onVideoResume();
    }
}
