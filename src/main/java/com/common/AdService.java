package com.common;

/**
 * The ad network as the screens call it through GameHundred.gameObj.adObj. The program that
 * starts GameHundred hands an implementation in; it may also hand in null.
 */
public interface AdService {
	void showHideBannerAdMob(boolean show, boolean top);

	void showInterstitialAdMob();

	String getRateUrl();
}
