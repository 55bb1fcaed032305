/*
 * Shows a message as an error Alert with no title or image, on the display of GameMidlet.midlet as
 * set in startApp.
 */
package app.settings3;

import app.settings3.com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import lib.Display;

public final class AlertBox
{
    public static void showMessage(final String message) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(new Alert(null, message, null, AlertType.ERROR));
    }
}
