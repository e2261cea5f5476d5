package com.velderia.game.desktop;

import com.badlogic.gdx.Gdx;
import com.velderia.game.Ads;

/**
 * Stand-in for the ad network of the phone build, which is not rebuilt here. It logs what it is
 * asked to show and closes a full-screen ad at once.
 */
public class DesktopAds implements Ads {
	private boolean bannerShown = false;

	@Override
	public boolean isWifiConnected() {
		return true;
	}

	// VeldeRia.render asks for the banner on every frame, so only a change is logged.
	@Override
	public void showBannerAd() {
		if (!bannerShown) Gdx.app.log("Ads", "banner shown");
		bannerShown = true;
	}

	@Override
	public void hideBannerAd() {
		if (bannerShown) Gdx.app.log("Ads", "banner hidden");
		bannerShown = false;
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		Gdx.app.log("Ads", "full-screen ad shown");
		then.run();
	}

	@Override
	public void requestNewAd() {
		Gdx.app.log("Ads", "new ad requested");
	}
}
