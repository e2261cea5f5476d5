/*
 * Checks the single rules behind the jobs: the density tiers, where on the bar a hit counts, coin
 * pay, best score, how often full-screen ads come, shop prices and muting. Most tests call
 * Ball.moveBall through the harness helpers instead of running whole frames.
 */
package com.velderia.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.audio.Sound;

/** The rules the jobs rest on. */
class RulesTest extends GameHarness {

	@Test
	void densityPicksTheFolderFontSizeAndBallSpeeds() {
		// Both 3 and 2.625 fall between the listed tiers, so the test covers both sides of each
		// change.
		float[] densities = { 3, 2.625f, 2, 1.75f, 1.5f, 1, 0.6f };
		String[] folders = { "d3", "d2", "d2", "d1u5", "d1u5", "d1", "d1" };
		int[] fontSizes = { 60, 40, 40, 30, 30, 20, 20 };
		float[][] speeds = { { 5, 7 }, { 2.5f, 3.5f }, { 2.5f, 3.5f }, { 1.7f, 2.3f }, { 1.7f, 2.3f }, { 1.13f, 1.56f }, { 1.13f, 1.56f } };
		for (int tier = 0; tier < densities.length; tier++) {
			start(densities[tier]);
			assertEquals(folders[tier], Assets.folder);
			assertEquals(fontSizes[tier], game.parameter.size);
			assertEquals(folders[tier] + "/titulo.png", path(Assets.titulo));
			for (int ball = 0; ball < 2; ball++) {
				Ball.selectedBall = ball;
				// loadBall sets speedX from the selected ball and the density tier.
				Ball.loadBall();
				assertEquals(speeds[tier][ball], Ball.speedX);
			}
		}
	}

	@Test
	void aHitCountsOnlyAboveTheMiddleOfTheBar() {
		tap(0);
		Ball.bola.x = Bar.base.x;
		// The ball's y is one below the bar's middle: it does not score, and velY stays 1. At the
		// middle exactly it scores, and velY turns to 0.
		Ball.bola.y = Bar.base.y + Bar.base.height / 2 - 1;
		Ball.velY = 1;
		Ball.moveBall();
		assertEquals(0, UserData.score);
		assertEquals(1, Ball.velY);

		Ball.bola.y = Bar.base.y + Bar.base.height / 2;
		Ball.moveBall();
		assertEquals(1, UserData.score);
		assertEquals(0, Ball.velY);
	}

	@Test
	void everyEighthHitPaysTheFastBallTwoCoins() {
		tap(0);
		Ball.selectedBall = 1;
		// Counter 6 becomes 7 with no pay, then 8, which pays ball 1 two coins and resets the
		// counter.
		Ball.contCoins = 6;
		hit();
		assertEquals(0, UserData.totalCoins);
		hit();
		assertEquals(2, UserData.totalCoins);
		assertEquals(2, stored("coins"));
		assertEquals(0, Ball.contCoins);
	}

	@Test
	void theBestChangesOnlyWhenBeaten() {
		UserData.scoreBest.putInteger("score", 5).flush();
		tap(0);
		// The round loads a best of 5. A score of 5 does not change it, and 6 beats it.
		UserData.score = 4;
		hit();
		assertEquals(5, UserData.bestScore);
		hit();
		assertEquals(6, UserData.bestScore);

		// With a score of 4 the file keeps 5, and with 6 it gets 6.
		UserData.score = 4;
		fall();
		assertEquals(5, stored("score"));
		UserData.score = 6;
		fall();
		assertEquals(6, stored("score"));
	}

	@Test
	void aFullScreenAdOnTheFirstLossThenEverySixthOnlyOnWifi() {
		tap(0);
		StringBuilder asked = new StringBuilder();
		// fullAD is cleared before each loss, so each digit records whether that loss asked for an
		// ad. Starting from contAds 5, losses 1, 7 and 13 ask.
		for (int loss = 1; loss <= 13; loss++) {
			VeldeRia.fullAD = 0;
			((GameScreen) game.getScreen()).loseGame();
			asked.append(VeldeRia.fullAD);
			tap(0);
		}
		assertEquals("1000001000001", asked.toString());

		// With Wi-Fi off, the lose-screen frame shows no full-screen ad even though fullAD is 1.
		when(ads.isWifiConnected()).thenReturn(false);
		game.render();
		verify(ads, never()).showInterstitialAd(any());
	}

	@Test
	void theShopRefusesWithTooFewCoinsAndTogglesTheOwnedBase() {
		// 74 coins is one short of the base's price of 75, and the ball is refused too.
		UserData.totalCoins = 74;
		tap(1);
		Shop shop = (Shop) game.getScreen();
		tap(1);
		tap(4);
		assertEquals("You don't have enough coins to buy this ball", shop.messageButton);
		assertEquals(0, Ball.saveBall[1]);
		tap(2);
		tap(4);
		assertEquals("You don't have enough coins to buy this base", shop.messageButton);
		assertEquals(74, UserData.totalCoins);
		assertEquals(0, stored("base1"));

		UserData.totalCoins = 75;
		tap(4);
		assertEquals(1, stored("base1"));
		assertEquals(1, stored("base"));
		// Button 4 on the owned, selected base clears the choice back to 0, and a second tap
		// selects it again.
		tap(4);
		assertEquals(0, stored("base"));
		assertEquals(0, Bar.selectedBase);
		tap(4);
		assertEquals(1, stored("base"));
	}

	@Test
	void theHitSoundIsSilentWhenSoundIsOff() {
		// The stored value 1 turns sound off before the round starts.
		UserData.soundIcon.putInteger("somAtivo", 1).flush();
		Assets.sonoro = mock(Sound.class);
		tap(0);
		hit();
		verify(Assets.sonoro, never()).play();
	}
}
