import javax.microedition.lcdui.Canvas;

/**
 * Platform vendor and soft key codes, worked out once from the "microedition.platform" property.
 * The canvas arguments are not used.
 */
public final class DeviceInfo {
	private static boolean detected = false;
	private static String platform = "";

	/**
	 * Runs once; later calls return at once. A missing property leaves no vendor, so the
	 * non-Motorola soft keys apply.
	 */
	public static void detect(Canvas c) {
		if(detected) {
			return;
		}

		detected = true;
		String value = System.getProperty("microedition.platform");
		if(value == null) {
			platform = "";
			return;
		}

		// The vendor is the text before the first '/', '_', ' ', '-' or digit, e.g. "Nokia6300/..." -> "nokia".
		value = value.toLowerCase();
		int end = 0;
		while(end < value.length()) {
			char ch = value.charAt(end);
			if(ch == '/' || ch == '_' || ch == ' ' || ch == '-' || (ch >= '0' && ch <= '9')) {
				break;
			}

			end++;
		}

		platform = value.substring(0, end);
	}

	public static String getPlatform(Canvas c) {
		detect(c);
		return platform;
	}

	public static int getLeftSoftKey(Canvas c) {
		// Motorola reports its soft keys as -21 and -22; other devices use -6 and -7.
		return isMotorola(c) ? -21 : -6;
	}

	public static int getRightSoftKey(Canvas c) {
		return isMotorola(c) ? -22 : -7;
	}

	// "mot" also covers platform strings that start with "MOT-".
	private static boolean isMotorola(Canvas c) {
		return getPlatform(c).startsWith("mot");
	}
}
