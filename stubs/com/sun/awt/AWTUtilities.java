package com.sun.awt;

import java.awt.Color;
import java.awt.Window;

/**
 * Stand-in for the JDK 8 internal class com.sun.awt.AWTUtilities, which Java 11 and later lack.
 * It holds only the two members that Blocker and DialogIndicator call, and does the work through
 * java.awt.Window.
 */
public class AWTUtilities {

	public static void setWindowOpacity(Window window, float opacity) {
		window.setOpacity(opacity);
	}

	public static void setWindowOpaque(Window window, boolean isOpaque) {
		// A window that is not opaque gets a fully transparent background.
		if (!isOpaque) {
			window.setBackground(new Color(0, 0, 0, 0));
		}
	}
}
