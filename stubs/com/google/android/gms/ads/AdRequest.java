package com.google.android.gms.ads;

/** Stand-in for Google's ad request (the ad SDK is served by no registry here). */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
