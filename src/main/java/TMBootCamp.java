/*
 * Runs the game as a MIDlet: the GameCanvas is built once in the constructor and made current each
 * time startApp runs. Exceptions from either step are swallowed, so a failed build leaves gc null.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class TMBootCamp extends MIDlet implements AppCallback {

	private Display display;
	private GameCanvas gc;
    public static Displayable vservDisplayable;
    public boolean isAppResumed=false;
    public TMBootCamp() {
    	          constructorMainApp();
	}

	public void startApp() {
		startMainApp();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void constructorMainApp() {
		try {
			gc = new GameCanvas(this);
		} catch (Exception ex) {
		}
	}

	public void startMainApp() {
		try{
 			if (display == null) {
				display = Display.getDisplay(TMBootCamp.this);
				
			}
			display.setCurrent(gc);
		} catch (Exception ex) {
		}
	}

    /**
     * Marks the app as resumed and makes the static vservDisplayable current.
     */
    public void resumeMainApp(){
        isAppResumed=true;

        Display dispObj=Display.getDisplay(this);
        dispObj.setCurrent(vservDisplayable);
    }

	/**
	 * Passes zoneId and showAt to AdRequest in a Hashtable, together with this MIDlet as its
	 * AppCallback.
	 */
	public void showAddVserv(String zoneId, String showAt) {
		Hashtable vservHashTable = new Hashtable();
		vservHashTable.put("zoneId", zoneId);
		vservHashTable.put("showAt", showAt);
		new AdRequest(this, vservHashTable);
	}

	/**
	 * destroyApp does nothing here. notifyDestroyed then tells the platform that the MIDlet has
	 * ended.
	 */
	public void exitMIDlet() {

			destroyApp(true);
			notifyDestroyed();
		
	}

}
