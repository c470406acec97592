package com.common;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a portrait desktop window, with the ad stand-in from stubs/.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Board Games");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new GameHundred(new AdStandIn()), config);
	}
}
