package com.velderia.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Starts the game as the launcher does, on the headless backend with a mocked GL, a 480 x 800
 * screen, a pointer the test moves and preferences in a temporary folder.
 */
abstract class GameHarness {
	@TempDir
	Path prefsFolder;
	String prefsDirectory;
	HeadlessApplication app;
	Input input;
	InputProcessor processor;
	Ads ads;
	VeldeRia game;

	@BeforeEach
	void startGame() {
		prefsDirectory = Paths.get(System.getProperty("user.home")).relativize(prefsFolder).toString();
		start(1);
	}

	@AfterEach
	void stopGame() {
		app.exit();
	}

	/** A new start of the program: static state as a new process has it, preferences kept. */
	void start(float density) {
		if (app != null) app.exit();
		GL20 gl = mock(GL20.class, RETURNS_MOCKS);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> call.getArgument(2, IntBuffer.class).put(0, 1)).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = prefsDirectory;
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);

		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getDensity()).thenReturn(density);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		doAnswer(call -> processor = call.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;

		VeldeRia.fullAD = 0;
		VeldeRia.bannerAD = 1;
		GameScreen.contAds = 5;
		GameScreen.perder = 0;
		Ball.contCoins = 0;
		Ball.velY = 0;
		Ball.selectedBall = 0;
		Bar.selectedBase = 0;
		UserData.score = 0;
		ads = mock(Ads.class);
		when(ads.isWifiConnected()).thenReturn(true);
		doAnswer(call -> { call.getArgument(0, Runnable.class).run(); return null; }).when(ads).showInterstitialAd(any());
		game = new VeldeRia(ads);
		game.create();
	}

	/** Touches and releases the centre of the given button of the stage that takes input. */
	void tap(int button) {
		Actor actor = ((Stage) processor).getActors().get(button);
		int x = (int) (actor.getX() + actor.getWidth() / 2);
		int y = 800 - (int) (actor.getY() + actor.getHeight() / 2);
		processor.touchDown(x, y, 0, 0);
		processor.touchUp(x, y, 0, 0);
	}

	/** The ball lands on the upper half of the bar. */
	void hit() {
		Ball.bola.x = Bar.base.x;
		Ball.bola.y = Bar.base.y + Bar.base.height - 1;
		Ball.velY = 1;
		Ball.moveBall();
	}

	/** The ball falls past the bottom. */
	void fall() {
		Ball.bola.y = 0;
		Ball.velY = 1;
		Ball.moveBall();
	}

	/** What the preference file holds, read anew from disk. */
	int stored(String name) {
		return new HeadlessPreferences(name, prefsDirectory).getInteger(name);
	}

	/** Textures and shaders (one in each stage's batch) made and not yet released. */
	static int held() {
		return Texture.getNumManagedTextures() + ShaderProgram.getNumManagedShaderPrograms();
	}

	static String path(Texture texture) {
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}
}
