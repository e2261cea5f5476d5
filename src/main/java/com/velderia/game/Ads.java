package com.velderia.game;

/**
 * Ad operations supplied by the launcher through the VeldeRia constructor.
 */
public interface Ads {
	public boolean isWifiConnected();
	public void showBannerAd();
	public void hideBannerAd();
	public void showInterstitialAd(Runnable then);
	public void requestNewAd();
}
