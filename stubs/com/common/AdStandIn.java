package com.common;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ads, it prints each call,
 * and its rate address points at this machine.
 */
public class AdStandIn implements AdService {
	@Override
	public void showHideBannerAdMob(boolean show, boolean top) {
		System.out.println("ad stand-in: banner show=" + show + " top=" + top);
	}

	@Override
	public void showInterstitialAdMob() {
		System.out.println("ad stand-in: interstitial");
	}

	@Override
	public String getRateUrl() {
		System.out.println("ad stand-in: rate url");
		return "http://localhost/rate";
	}
}
