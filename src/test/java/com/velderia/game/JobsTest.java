/*
 * Drives the game the way a player would, through GameHarness: each test taps buttons by their
 * index in the current stage, runs frames with game.render(), or sets static fields of Ball,
 * UserData and VeldeRia directly. It then checks the screen shown, the static state, the calls on
 * the ads mock and the preference values read back from disk. The harness resets the statics
 * before every test, so a test may change them freely.
 */
package com.velderia.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeBitmapFontData;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** One test a job of ../shared/JOBS.md, driven through the game's own buttons and frames. */
class JobsTest extends GameHarness {

	@Test
	void startLoadsTheAssetsAndOpensTheMainMenu() {
		// The harness starts at density 1, which picks the d1 folder, so every asset path begins
		// with d1.
		assertEquals("d1/shop_layout/btnChoose.png", path(Assets.buttonChooseBall));
		assertInstanceOf(FreeTypeBitmapFontData.class, VeldeRia.font.getData());
		assertNotNull(Assets.sonoro);
		verify(ads).showBannerAd();
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
		// The menu's four actors are, by tap index, 0 play, 1 shop, 2 options and 3 exit, as the
		// checks below show.
		assertEquals(4, ((Stage) processor).getActors().size);
	}

	@Test
	void mainMenuButtonsOpenTheirScreens() {
		tap(1);
		assertInstanceOf(Shop.class, game.getScreen());
		assertEquals(0, VeldeRia.bannerAD);

		// A fresh menu is set before each tap so that tap reaches a menu stage again, since tap
		// uses the processor captured by the last setInputProcessor call.
		game.setScreen(new MainMenuScreen(game));
		tap(2);
		assertInstanceOf(OptionsScreen.class, game.getScreen());

		game.setScreen(new MainMenuScreen(game));
		UserData.score = 5;
		tap(0);
		assertInstanceOf(GameScreen.class, game.getScreen());
		assertEquals(0, UserData.score);

		game.setScreen(new MainMenuScreen(game));
		// Gdx.app is swapped for a mock so the exit call can be verified.
		Gdx.app = mock(Application.class);
		tap(3);
		verify(Gdx.app).exit();
	}

	@Test
	void aRoundScoresSpeedsUpPaysAndPlaysTheHitSound() {
		Assets.sonoro = mock(Sound.class);
		tap(0);
		// The Input mock reports no touch until stubbed, so a frame before any touch leaves the
		// ball where it started.
		float startY = Ball.bola.y;
		game.render();
		assertEquals(startY, Ball.bola.y);

		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn(0);
		game.render();
		// The bar is clamped to the screen: a pointer at 0 gives x 0, and a pointer at 1000 gives
		// 480 minus the bar width.
		assertEquals(0, Bar.base.x);
		when(input.getX()).thenReturn(1000);
		game.render();
		assertEquals(480 - Bar.base.width, Bar.base.x);
		// The pointer follows the ball's centre so the bar keeps catching it, and the loop is
		// capped at 5000 frames.
		when(input.getX()).thenAnswer(call -> (int) (Ball.bola.x + Ball.bola.width / 2));
		for (int frame = 0; frame < 5000 && UserData.score < 8; frame++) game.render();

		assertEquals(8, UserData.score);
		assertEquals(8, UserData.bestScore);
		// Ball 0 at density 1 starts at 1.13 and gains 0.75 per point, so eight points give 7.13.
		assertEquals(1.13f + 8 * 0.75f, Ball.speedX, 0.001f);
		verify(Assets.sonoro, times(8)).play();
		assertEquals(1, UserData.totalCoins);
		assertEquals(1, stored("coins"));
	}

	@Test
	void losingSavesTheBestAndShowsTheLoseScreenWithAnAd() {
		tap(0);
		when(input.isTouched()).thenReturn(true);
		game.render();
		// The ball is put at y 1 and falling, so the next frame ends the round with a score of 3.
		UserData.score = UserData.bestScore = 3;
		clearInvocations(ads);
		Ball.bola.y = 1;
		Ball.velY = 1;
		game.render();

		assertInstanceOf(LoseScreen.class, game.getScreen());
		assertEquals(3, stored("score"));
		// On its first frame the lose screen asks for both ads, and the mock runs the callback at
		// once.
		game.render();
		verify(ads).showBannerAd();
		verify(ads).showInterstitialAd(any());
		assertEquals(0, VeldeRia.fullAD);
	}

	@Test
	void loseScreenRestartsOrGoesBackToTheMenu() {
		tap(0);
		((GameScreen) game.getScreen()).loseGame();
		// After a restart and a second loss, the count of live textures and shaders must be the
		// same as before.
		int held = held();
		UserData.score = 4;
		tap(0);
		assertInstanceOf(GameScreen.class, game.getScreen());
		assertEquals(0, UserData.score);
		assertEquals(0, VeldeRia.bannerAD);

		((GameScreen) game.getScreen()).loseGame();
		assertEquals(held, held());
		tap(1);
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
	}

	@Test
	void optionsFlipTheFlagsAndResetTheBest() {
		UserData.scoreBest.putInteger("score", 7).flush();
		int held = held();
		tap(2);
		OptionsScreen options = (OptionsScreen) game.getScreen();

		// The stored value 1 means sound is off, and each tap flips it.
		tap(0);
		assertEquals(1, stored("somAtivo"));
		assertEquals("Sound disabled", options.messageButton);
		assertEquals(2f, options.messageTime);
		tap(0);
		assertEquals(0, stored("somAtivo"));
		assertEquals("Sound enabled", options.messageButton);
		tap(1);
		assertEquals(1, stored("musicaAtiva"));
		tap(3);
		assertEquals(0, stored("score"));

		tap(2);
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
		assertEquals(held, held());
	}

	@Test
	void shopBuysAndChoosesTheFastBallForTheNextRound() {
		UserData.totalCoins = 150;
		tap(1);
		Shop shop = (Shop) game.getScreen();
		// A second shop frame must create no new textures or shaders.
		game.render();
		int held = held();
		game.render();
		assertEquals(held, held());
		// Tab 1 holds the balls, and button 4 buys. Buying at 150 coins leaves 0, and button 4 on
		// an owned ball then selects it.
		tap(1);
		tap(4);
		assertEquals("You bought a new ball", shop.messageButton);
		assertEquals(0, stored("coins"));
		assertEquals(1, stored("ball1"));

		tap(4);
		assertEquals(1, stored("ball"));
		// Leaving the shop sets bannerAD back to 1.
		tap(3);
		assertEquals(1, VeldeRia.bannerAD);
		tap(0);
		assertEquals("d1/Balls/ball1.png", path(Assets.ballImage));
		assertEquals(1.56f, Ball.speedX);
	}

	@Test
	void progressIsReadBackOnTheNextStart() {
		UserData.coinsTotal.putInteger("coins", 40).flush();
		UserData.scoreBest.putInteger("score", 12).flush();
		UserData.ballSave1.putInteger("ball1", 1).flush();
		UserData.ballSelected.putInteger("ball", 1).flush();
		UserData.baseSave1.putInteger("base1", 1).flush();
		UserData.baseSelected.putInteger("base", 1).flush();
		UserData.soundIcon.putInteger("somAtivo", 1).flush();
		UserData.musicIcon.putInteger("musicaAtiva", 1).flush();
		// start(1) clears the statics as a new process would, so every check below comes from the
		// flushed files.
		start(1);

		assertEquals(40, UserData.totalCoins);
		assertEquals(1, Ball.saveBall[1]);
		assertEquals("d1/Balls/ball1.png", path(Assets.ballImage));
		assertEquals("d1/Base/base1.png", path(Assets.baseImage));
		// The best score and the sound and music flags are checked only after a round has started.
		tap(0);
		assertEquals(12, UserData.bestScore);
		assertEquals(1, UserData.iconSound);
		assertEquals(1, UserData.iconMusic);
	}
}
