/*
 * Shows a message as an error Alert with no title or image, on the display of GameMidlet.instance
 * as set in startApp.
 */
package unnamed;

import com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import lib.Display;

public final class AlertHelper
{

    public static void showMessage(String message)
    {
        Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, message, null, AlertType.ERROR));
    }

}
