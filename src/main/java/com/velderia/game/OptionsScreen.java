/*
 * Shows an options menu with four image buttons: a sound toggle, a music toggle, a back button and
 * a score reset. The sound and music flags live in static fields of UserData, with 0 meaning on
 * and 1 meaning off, and each toggle writes its flag to its preference store at once. The
 * constructor reads both flags, builds the buttons and a stage through organizarStage, and gives
 * that first stage to the input system. show then adds click listeners to the buttons of that
 * first stage. Each toggle rebuilds the buttons and the stage to swap the icon, while render draws
 * the current stage, the timed message and the title.
 */
package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class OptionsScreen implements Screen {
	final VeldeRia game;
	OrthographicCamera camera;
	// The first stage keeps the input and the listeners added in show.
	private Stage stage, inputStage;
	private ImageButton btnSom, btnMusic, btnBack,btnRestartScore;
	private TextureRegion textureRegionBtnSom, textureRegionBtnMusic,
			textureRegionBtnBack,textureRegionBtnRestartScore;
	private TextureRegionDrawable textureDrawBtnSom, textureDrawBtnMusic,
			textureDrawBtnBack,textureDrawBtnRestarScore;
	static UserData userData;
	String messageButton = "";
	/**
	 * Seconds left to show messageButton; each click that sets a message resets it to 2, and
	 * render counts it down by the frame delta.
	 */
	float messageTime = 0;

	public OptionsScreen(VeldeRia gam) {
		this.game = gam;

		camera = new OrthographicCamera();

		camera.setToOrtho(false, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		camera.update();
		// Both flags are loaded before organizarStage, which picks each toggle's texture from
		// them.
		UserData.iconSound = UserData.soundIcon.getInteger("somAtivo");

		UserData.iconMusic = UserData.musicIcon.getInteger("musicaAtiva");

		organizarStage();
		Gdx.input.setInputProcessor(stage);
		// This reference lets later rebuilds of stage leave the input stage alone, and lets
		// dispose release it on its own.
		inputStage = stage;
	}

	@Override
	public void show() {

		btnSom.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Flips between 0 and 1. Any other stored value leaves the flag and the message as
				// they are, but the store is still flushed, the stage rebuilt and the timer reset.
				if (UserData.iconSound == 0) {
					UserData.iconSound = 1;
					messageButton = "Sound disabled";
				} else if (UserData.iconSound == 1) {
					UserData.iconSound = 0;
					messageButton = "Sound enabled";
				}
				// Written and flushed right away, so the choice persists without any later save.
				UserData.soundIcon.putInteger("somAtivo", UserData.iconSound);

				UserData.soundIcon.flush();

				// Rebuilds the buttons and the stage so that the drawn icon matches the new flag.
				organizarStage();
				messageTime = 2f;

			}

		});
		btnMusic.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (UserData.iconMusic == 0) {
					UserData.iconMusic = 1;
					messageButton = "Music disabled";
				} else if (UserData.iconMusic == 1) {
					UserData.iconMusic = 0;
					messageButton = "Music enabled";
				}

				UserData.musicIcon.putInteger("musicaAtiva", UserData.iconMusic);

				UserData.musicIcon.flush();

				organizarStage();
				messageTime = 2f;
			}

		});

		btnBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Switches to a fresh main menu, then releases this screen's stages.
				game.setScreen(new MainMenuScreen(game));
				dispose();
			}

		});
		btnRestartScore.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Sets the saved best score to 0 and flushes it; nothing on this screen reads the
				// score back.
				UserData.scoreBest.putInteger("score", 0);
				UserData.scoreBest.flush();
				messageTime = 2f;
				messageButton = "You restarted your score";
			}

		});
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 1, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		// The stage has its own ScreenViewport, so the batch projection set above applies only to
		// the message and title drawn below.
		stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();

		game.batch.begin();

		if (messageTime > 0) {
			messageTime -= delta;
			// Drawn top-left while time remains, at x 10 and 10 pixels below
			// MainMenuScreen.heightDevice; 2 seconds at 60 fps lasts about 120 frames.
			game.font.draw(game.batch, messageButton, 10,
					MainMenuScreen.heightDevice - 10);
		}

		// Centered horizontally and raised above the middle by its own height plus the baseImage
		// height plus 20, clear of the buttons drawn below the middle.
		game.batch.draw(Assets.tituloOptions, Gdx.graphics.getWidth() / 2
				- Assets.tituloOptions.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 + Assets.tituloOptions.getHeight()
						+ Assets.baseImage.getHeight() + 20);

		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		// After any rebuild, stage no longer equals the first stage, so both are released; before
		// one, the check avoids disposing the same stage twice.
		if (inputStage != stage) inputStage.dispose();

	}

	private void organizarStage() {

		// A flag of 0 gives the on image and 1 the off image; both buttons are sized from the on
		// textures in either state.
		if (UserData.iconSound == 0) {
			textureRegionBtnSom = new TextureRegion(Assets.buttonSoundOn);
		} else if (UserData.iconSound == 1) {
			textureRegionBtnSom = new TextureRegion(Assets.buttonSoundOff);
		}
		textureDrawBtnSom = new TextureRegionDrawable(textureRegionBtnSom);
		btnSom = new ImageButton(textureDrawBtnSom);
		// The sound and back buttons end at the vertical midline, while the music and restart
		// buttons start 5 pixels right of it.
		btnSom.setBounds(Gdx.graphics.getWidth() / 2
				- Assets.buttonSoundOn.getWidth(), Gdx.graphics.getHeight()
				/ 2 - Assets.baseImage.getHeight() - 20,
				Assets.buttonSoundOn.getWidth(), Assets.buttonSoundOn.getHeight());

		if (UserData.iconMusic == 0) {
			textureRegionBtnMusic = new TextureRegion(Assets.buttonMusicOn);
		} else if (UserData.iconMusic == 1) {
			textureRegionBtnMusic = new TextureRegion(Assets.buttonMusicOff);

		}
		textureDrawBtnMusic = new TextureRegionDrawable(textureRegionBtnMusic);
		btnMusic = new ImageButton(textureDrawBtnMusic);
		btnMusic.setBounds(Gdx.graphics.getWidth() / 2 + 5,
				Gdx.graphics.getHeight() / 2 - Assets.baseImage.getHeight()
						- 20, Assets.buttonMusicOn.getWidth(),
				Assets.buttonMusicOn.getHeight());

		textureRegionBtnBack = new TextureRegion(Assets.buttonBack);

		textureDrawBtnBack = new TextureRegionDrawable(textureRegionBtnBack);
		btnBack = new ImageButton(textureDrawBtnBack);
		// Second row: its top edge is at half the height minus the baseImage height minus 25,
		// which is 5 pixels under the toggles' bottom edge.
		btnBack.setBounds(Gdx.graphics.getWidth() / 2
				- Assets.buttonBack.getWidth(), Gdx.graphics.getHeight() / 2
				- Assets.buttonBack.getHeight() - Assets.baseImage.getHeight()
				- 25, Assets.buttonBack.getWidth(),
				Assets.buttonBack.getHeight());

		textureRegionBtnRestartScore = new TextureRegion(Assets.buttonRestartScore);

		textureDrawBtnRestarScore = new TextureRegionDrawable(textureRegionBtnRestartScore);
		btnRestartScore = new ImageButton(textureDrawBtnRestarScore);
		btnRestartScore.setBounds(Gdx.graphics.getWidth() / 2 + 5,
				Gdx.graphics.getHeight() / 2 - Assets.buttonRestartScore.getHeight()
						- Assets.baseImage.getHeight() - 25, Assets.buttonRestartScore.getWidth(),
				Assets.buttonRestartScore.getHeight());
		
		// A new stage is made on every call, holding only the four new buttons. The one it
		// replaces is released unless it is the input stage.
		if (stage != inputStage) stage.dispose();
		stage = new Stage(new ScreenViewport());

		stage.addActor(btnSom);

		stage.addActor(btnMusic);
		stage.addActor(btnBack);
		stage.addActor(btnRestartScore);
	}

}
