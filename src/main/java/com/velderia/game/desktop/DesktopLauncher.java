package com.velderia.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.velderia.game.VeldeRia;

/**
 * Desktop start: a portrait 480 x 800 window running the game with the ad stand-in.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("VeldeRia");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new VeldeRia(new DesktopAds()), config);
	}
}
