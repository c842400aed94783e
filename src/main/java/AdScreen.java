/*
 * Draws a full-screen canvas with two screens, chosen by state. State 1 is the starting screen: a
 * centred no-ad picture with buy and skip buttons. State 0 is a banner picture with like and exit
 * buttons. The constructor loads every image; paint fixes the button positions on its first call,
 * then clears to white and draws the centred picture and drawButtons for the current state. The
 * pointer and key handlers share the pressed flags: in state 1 a press only marks buy or skip and
 * the release acts, while in state 0 like and exit act on the press itself.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AdScreen extends Canvas implements Runnable {
	private MIDlet midlet;
	private int screenWidth;
	private int screenHeight;
	private Image bannerImage = null;
	private Image likeOnImage = null;
	private Image exitOnImage = null;
	private Image likeImage = null;
	private Image exitImage = null;
	/**
	 * These images are static, so every instance draws the same ones, and each constructor loads
	 * them again.
	 */
	private static Image noAdImage = null;
	private static Image normalButtonImage = null;
	private static Image selectedButtonImage = null;
	private static Image buyTextImage = null;
	private static Image skipTextImage = null;
	private int likeX;
	private int likeY;
	private int exitX;
	private int exitY;
	private int buyButtonX;
	private int buyButtonY;
	private int skipButtonX;
	private int skipButtonY;
	/**
	 * The pressed flags choose the highlighted image in drawButtons; in state 1 the release
	 * handlers clear buyPressed and skipPressed and then act on them.
	 */
	private boolean likePressed = false;
	private boolean exitPressed = false;
	private boolean buyPressed = false;
	private boolean skipPressed = false;
	/**
	 * Stays true until the first paint has read the canvas size; after that the button positions
	 * stay fixed even if the size changes.
	 */
	private boolean needsLayout = true;
	/**
	 * Starts at 1, the buy and skip screen; showAd and a skip release move it to 0, the banner
	 * screen.
	 */
	private int state = 1;
	/**
	 * Replaced by the url passed to showAd; the buy button opens whichever value is current.
	 */
	private String buyUrl = GameCanvas.STORE_URL;
	private String platformVendor;

	public AdScreen(MIDlet midlet) {
		DeviceInfo.detect(this);
		// Read by showAd to decide whether it requests a repaint.
		this.platformVendor = DeviceInfo.getPlatform(this);
		this.midlet = midlet;
		this.setFullScreenMode(true);
		
		try {
			this.bannerImage = Image.createImage("/twistcanvas/banner.png");
			this.likeOnImage = Image.createImage("/twistcanvas/likeon.png");
			this.exitOnImage = Image.createImage("/twistcanvas/exiton.png");
			this.likeImage = Image.createImage("/twistcanvas/like.png");
			this.exitImage = Image.createImage("/twistcanvas/exit.png");
			noAdImage = Image.createImage("/twistcanvas/no_ad_screen.png");
			buyTextImage = Image.createImage("/twistcanvas/buy_text.png");
			skipTextImage = Image.createImage("/twistcanvas/skip_text.png");
			normalButtonImage = Image.createImage("/twistcanvas/normal_button.png");
			selectedButtonImage = Image.createImage("/twistcanvas/selected_button.png");
		} catch (IOException e) {
			// An IOException ends loading at the failing image, so the images after it keep their
			// previous value, which is null for a first instance.
			e.printStackTrace();
		}
		
		DeviceInfo.detect(this);
	}

	/**
	 * Switches to the banner screen and stores url as the buy target; adId and canvas are not
	 * used. When platformVendor equals the fixed vendor string, no repaint is requested here, so
	 * the change shows on the next repaint from elsewhere, such as run.
	 */
	public final void showAd(int adId, String url, Canvas canvas) {
		this.state = 0;
		this.buyUrl = url;
		if(this.platformVendor.compareTo("nokia") != 0) {
			this.returnToMain();
		}
	}

	protected final void paint(Graphics graphics) {
		if(this.needsLayout) {
			// button positions depend on the canvas size, so they are computed on the first paint
			this.screenWidth = this.getWidth();
			this.screenHeight = this.getHeight();
			// With a 240x320 canvas and an 80x30 button image, buy sits at (4, 286) and skip at
			// (156, 286), each 4 pixels from the bottom edge and from its side edge.
			this.buyButtonX = 4;
			this.buyButtonY = this.screenHeight - normalButtonImage.getHeight() - 4;
			this.skipButtonX = this.screenWidth - 4 - normalButtonImage.getWidth();
			this.skipButtonY = this.screenHeight - normalButtonImage.getHeight() - 4;
			// Exit goes bottom-left and like bottom-right, sized by the "on" images, which the hit
			// tests also use.
			this.exitX = 4;
			this.exitY = this.screenHeight - this.exitOnImage.getHeight() - 4;
			this.likeX = this.screenWidth - 4 - this.likeOnImage.getWidth();
			this.likeY = this.screenHeight - this.likeOnImage.getHeight() - 4;
			this.needsLayout = false;
		}

		// Clears the whole screen each frame, because the centred picture need not cover it.
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		switch(this.state) {
		case 0:
			if(this.bannerImage != null) {
				graphics.drawImage(this.bannerImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}

			this.drawButtons(graphics);
			break;
		case 1:
			if(noAdImage != null) {
				graphics.drawImage(noAdImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}

			this.drawButtons(graphics);
		}

	}

	private void drawButtons(Graphics graphics) {
		switch(this.state) {
		case 0:
			// If any one of the four images is missing, neither button is drawn.
			if(this.likeOnImage == null || this.likeImage == null || this.exitOnImage == null || this.exitImage == null) {
				return;
			}

			if(this.likePressed) {
				graphics.drawImage(this.likeOnImage, this.likeX, this.likeY, 0);
			} else {
				graphics.drawImage(this.likeImage, this.likeX, this.likeY, 0);
			}

			if(this.exitPressed) {
				graphics.drawImage(this.exitOnImage, this.exitX, this.exitY, 0);
			} else {
				graphics.drawImage(this.exitImage, this.exitX, this.exitY, 0);
			}
			break;
		case 1:
			// Each button is drawn only when its own three images exist, so one can appear without
			// the other.
			if(normalButtonImage != null && selectedButtonImage != null && buyTextImage != null) {
				if(!this.buyPressed) {
					graphics.drawImage(normalButtonImage, this.buyButtonX, this.buyButtonY, 0);
				} else {
					graphics.drawImage(selectedButtonImage, this.buyButtonX, this.buyButtonY, 0);
				}

				// With an 80x30 button and a 40x10 text image, the text is placed at buyButtonX +
				// 20, buyButtonY + 10, which centres it on the button.
				graphics.drawImage(buyTextImage, this.buyButtonX + normalButtonImage.getWidth() / 2 - buyTextImage.getWidth() / 2, this.buyButtonY + normalButtonImage.getHeight() / 2 - buyTextImage.getHeight() / 2, 0);
			}

			if(normalButtonImage != null && selectedButtonImage != null && skipTextImage != null) {
				if(this.skipPressed) {
					graphics.drawImage(selectedButtonImage, this.skipButtonX, this.skipButtonY, 0);
				} else {
					graphics.drawImage(normalButtonImage, this.skipButtonX, this.skipButtonY, 0);
				}

				graphics.drawImage(skipTextImage, this.skipButtonX + normalButtonImage.getWidth() / 2 - skipTextImage.getWidth() / 2, this.skipButtonY + normalButtonImage.getHeight() / 2 - skipTextImage.getHeight() / 2, 0);
			}
		}

	}

	/**
	 * Makes the given canvas current on the MIDlet's display; it touches no AdScreen instance.
	 */
	public static void showScreen(MIDlet midlet, Canvas canvas) {
		Display.getDisplay(midlet).setCurrent(canvas);
	}
	
	/**
	 * Shared by showAd and the skip release.
	 */
	private void returnToMain() {
		this.state = 0;
		this.repaint();
	}

	protected final void pointerPressed(int x, int y) {
		switch(this.state) {
		
		case 0:
			// The hit tests use strict bounds, so border pixels miss: with likeX 196 and a
			// 40-pixel-wide image, x hits only from 197 to 235.
			if(x > this.likeX && x < this.likeX + this.likeOnImage.getWidth() && y > this.likeY && y < this.likeY + this.likeOnImage.getHeight()) {
				try {
					// The flag is set before platformRequest, so it stays true even if the request
					// throws.
					this.likePressed = true;
					this.midlet.platformRequest("http://m.facebook.com/examplestudio");
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}

			if(x > this.exitX && x < this.exitX + this.exitOnImage.getWidth() && y > this.exitY && y < this.exitY + this.exitOnImage.getHeight()) {
				// In state 0 both buttons act on the press; pointerReleased ignores this state.
				this.exitPressed = true;
				this.midlet.notifyDestroyed();
			}
			break;
			
		case 1:
			// In state 1 a press only marks the button, and the action waits for pointerReleased.
			if(x > this.skipButtonX && x < this.skipButtonX + normalButtonImage.getWidth() && y > this.skipButtonY && y < this.skipButtonY + normalButtonImage.getHeight()) {
				this.skipPressed = true;
			}

			if(x > this.buyButtonX && x < this.buyButtonX + normalButtonImage.getWidth() && y > this.buyButtonY && y < this.buyButtonY + normalButtonImage.getHeight()) {
				this.buyPressed = true;
			}
		}

	}

	protected final void pointerReleased(int x, int y) {
		switch(this.state) {
		case 1:
			// The release acts on the flag set at press time, not on the release position, so
			// lifting the pointer off the button still triggers the action.
			if(this.skipPressed) {
				this.skipPressed = false;
				this.returnToMain();
			}

			if(this.buyPressed) {
				this.buyPressed = false;
				try {
					this.midlet.platformRequest(this.buyUrl);
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

	}

	protected final void keyPressed(int keyCode) {
		// Records whether a rule below has already rewritten keyCode.
		boolean remapped = false;
		// on devices whose digit keys have no game action, map QWERTY letters to the keypad keys they share
		if(this.getGameAction(KEY_NUM0) == 0 && this.getGameAction(KEY_NUM1) == 0 && this.getGameAction(KEY_NUM2) == 0 && this.getGameAction(KEY_NUM3) == 0 && this.getGameAction(KEY_NUM4) == 0 && this.getGameAction(KEY_NUM5) == 0 && this.getGameAction(KEY_NUM6) == 0 && this.getGameAction(KEY_NUM7) == 0 && this.getGameAction(KEY_NUM8) == 0 && this.getGameAction(KEY_NUM9) == 0) {
			// The rewritten keyCode is what the state switch below compares with the soft-key
			// codes.
			if(keyCode == 106) {
				keyCode = KEY_POUND;
				remapped = true;
			}

			if(keyCode == 117) {
				keyCode = KEY_STAR;
				remapped = true;
			}

			if(keyCode == 109) {
				keyCode = KEY_NUM0;
				remapped = true;
			}

			if(keyCode == 114) {
				keyCode = KEY_NUM1;
				remapped = true;
			}

			if(keyCode == 116) {
				keyCode = KEY_NUM2;
				remapped = true;
			}

			// The remapped guard stops a code that was just rewritten from matching a later rule.
			// The rules above it need no guard, as their outputs (#, *, 0, 1 and 2) match no later
			// input.
			if(keyCode == 121 && !remapped) {
				keyCode = KEY_NUM3;
				remapped = true;
			}

			if(keyCode == 102 && !remapped) {
				keyCode = KEY_NUM4;
				remapped = true;
			}

			if(keyCode == 103 && !remapped) {
				keyCode = KEY_NUM5;
				remapped = true;
			}

			if(keyCode == 104 && !remapped) {
				keyCode = KEY_NUM6;
				remapped = true;
			}

			if(keyCode == 118 && !remapped) {
				keyCode = KEY_NUM7;
				remapped = true;
			}

			if(keyCode == 98 && !remapped) {
				keyCode = KEY_NUM8;
				remapped = true;
			}

			if(keyCode == 110 && !remapped) {
				// Leaves remapped unset, as no rule follows it.
				keyCode = KEY_NUM9;
			}
		}

		// In state 0 the right soft key acts as like and the left as exit, at once; in state 1
		// they only mark skip and buy for keyReleased.
		switch (state) {
			case 0:
				if (keyCode == DeviceInfo.getRightSoftKey(this)) {
					try {
						this.likePressed = true;
						this.midlet.platformRequest("http://m.facebook.com/examplestudio");
					} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
				}

				if (keyCode == DeviceInfo.getLeftSoftKey(this)) {
					this.exitPressed = true;
					this.midlet.notifyDestroyed();
				}
				break;
			case 1:
				if (keyCode == DeviceInfo.getRightSoftKey(this)) {
					this.skipPressed = true;
				}

				if (keyCode == DeviceInfo.getLeftSoftKey(this)) {
					this.buyPressed = true;
				}
		}

	}

	/**
	 * Compares the raw released code with the soft-key codes; the letter remapping done in
	 * keyPressed is not applied here.
	 */
	protected final void keyReleased(int keyCode) {
		switch(this.state) {
		case 1:
			if(keyCode == DeviceInfo.getRightSoftKey(this)) {
				this.skipPressed = false;
				this.returnToMain();
			}

			if(keyCode == DeviceInfo.getLeftSoftKey(this)) {
				this.buyPressed = false;
				try {
					this.midlet.platformRequest(this.buyUrl);
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Never returns: it repaints, then sleeps 80 ms, about 12.5 repaints per second. An interrupt
	 * is printed and the loop goes on.
	 */
	public final void run() {
		while(true) {
			this.repaint();

			try {
				Thread.sleep(80L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Both notify methods only delegate to Canvas.
	 */
	protected final void showNotify() {
		super.showNotify();
	}

	protected final void hideNotify() {
		super.hideNotify();
	}
}
