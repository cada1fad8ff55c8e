/*
 * Plays an intro video from a URL string resource. When playback ends or fails, the fragment
 * replaces itself with the login fragment in the same container.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.kfc.bahrain.R;
import com.sydevan.me.amrLogin.AmrOnBoardingFragment;

import app.lib.core.common.support.util.BaseFragment;

/** The onboarding's intro video; when it ends (or can't play) the login goes on. */
public class SplashVideoFragment extends BaseFragment {

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        VideoView video = view.findViewById(R.id.vv_intro);
        video.setVideoURI(Uri.parse(getString(R.string.intro_video_url)));
        video.setOnCompletionListener(player -> next());
        // Returning true marks the error handled, so VideoView shows no error dialog of its own
        // and the login goes on at once.
        video.setOnErrorListener((player, what, extra) -> {
            next();
            return true;
        });
        video.start();
    }

    private void next() {
        // The replace adds no back-stack entry, so pressing back does not return to the video.
        getParentFragmentManager().beginTransaction().replace(R.id.fl_container, new AmrOnBoardingFragment()).commit();
    }
}
