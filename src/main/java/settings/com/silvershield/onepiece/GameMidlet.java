/*
 * Entry point. startApp saves the MIDlet for messages, builds the Menu, passes it to
 * IpPortSettingsForm.addChangeIpItem, shows it and then loads settings. destroyApp calls
 * IpPortSettingsForm.clears.
 */
package settings.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import settings.IpPortSettingsForm;
import settings.Menu;

public class GameMidlet extends MIDlet {
   public static GameMidlet midlet;
   public static Menu previousScreen;

   protected void startApp() {
      midlet = this;
      previousScreen = new Menu();
      IpPortSettingsForm settingsForm = IpPortSettingsForm.getInstance();
      IpPortSettingsForm.addChangeIpItem(previousScreen);
      settingsForm.display.setCurrent(previousScreen);
      settingsForm.loadSettings();
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
      IpPortSettingsForm.clears();
   }
}
