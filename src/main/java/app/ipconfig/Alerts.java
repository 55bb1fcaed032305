/*
 * Shows a message as an error Alert with no title or image.
 */
package app.ipconfig;

import app.ipconfig.com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import lib.Display;

public final class Alerts
{

	public static void showError(String message)
	{
		// Relies on GameMidlet.instance, which is only set once startApp has run.
		Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, message, null, AlertType.ERROR));
	}

}
