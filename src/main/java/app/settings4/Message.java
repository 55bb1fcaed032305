/*
 * Shows a message as an error Alert with no title or image, on the display of GameMidlet.midlet as
 * set in startApp.
 */
package app.settings4;

import app.settings4.com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import lib.Display;

public final class Message {
	public static void show(String message) {
		Display.getDisplay(GameMidlet.midlet).setCurrent(new Alert(null, message, null, AlertType.ERROR));
	}
}
