/*
 * Opens the game in a desktop window the size of the stages' 480x800 layout, and hands it a
 * DesktopAds instance as its ad service.
 */
package com.candysmash.pop.candylink.sweetcandy;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Candy Link");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new CandyLink(new DesktopAds()), config);
    }
}
