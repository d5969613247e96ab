package com.candysmash.pop.candylink.sweetcandy;

/**
 * The platform's ad service, handed in through CandyLink's constructor.
 */
public interface AdService {
    void showVideoAd();

    boolean checkVideoAdLoaded();

    /**
     * The menu's rate and privacy buttons open these through Gdx.net, as MenuTest checks.
     */
    String RATEUS_URL();

    String PRIVACYPOLICY_URL();

    void showFullPage();
}
