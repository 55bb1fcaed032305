/*
 * Shows a message as an error Alert with no title or image on the display of GameMidlet.midlet.
 */
package j;

import j.com.silvershield.onepiece.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import lib.Display;

public final class Notifier
{
  public static void show(String message)
  {
    Display.getDisplay(GameMidlet.midlet).setCurrent(new Alert(null, message, null, AlertType.ERROR));
  }
}
