package com.talnonia;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The player selection for a Ludo game of one type: the main menu with the setup dialog of that
 * type already open ("system", "user" or "both").
 */
public class SelectScreen extends MainPage {
	private final String type;

	public SelectScreen(Stage stage, AssetManager manager, String type) {
		super(stage, manager);
		this.type = type;
	}

	@Override
	public void show() {
		super.show();
		if ("system".equals(type)) {
			dialog(0);
		} else if ("user".equals(type)) {
			dialog(1);
		} else if ("both".equals(type)) {
			newdialog(2);
		}
	}
}
