package com.candysmash.pop.candylink.sweetcandy;

import com.badlogic.gdx.Gdx;

import gameScreen.GamePage;

/**
 * Stand-in for the ad service on the desktop: no ads are served here. A video counts as loaded
 * and as watched at once; a full-page ad is only announced on the console.
 */
public class DesktopAds implements AdService {
    @Override
    public void showVideoAd() {
        // GamePage sets isgift right after asking for the video, so the reward is handed back on
        // the next frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (GamePage.isgift) {
                    GamePage.isgift = false;
                    GamePage.videocoin();
                }
            }
        });
    }

    @Override
    public boolean checkVideoAdLoaded() {
        return true;
    }

    @Override
    public String RATEUS_URL() {
        return "https://example.com/candylink/rate";
    }

    @Override
    public String PRIVACYPOLICY_URL() {
        return "https://example.com/candylink/privacy";
    }

    @Override
    public void showFullPage() {
        System.out.println("A full-page ad would show here.");
    }
}
