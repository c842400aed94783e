/*
 * A stand-in for the ad network's SDK, which cannot be had. It shows no ads.
 */
public interface AppCallback {
	void constructorMainApp();

	void startMainApp();

	void resumeMainApp();

	void exitMIDlet();
}
