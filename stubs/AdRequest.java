import java.util.Hashtable;

/*
 * A stand-in for the ad network's SDK, which cannot be had. It shows no ads.
 */
public class AdRequest {
	/**
	 * Shows no ad; the config ("zoneId", "showAt") is ignored and control goes straight back to
	 * the app.
	 */
	public AdRequest(AppCallback app, Hashtable config) {
		app.resumeMainApp();
	}
}
