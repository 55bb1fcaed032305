/*
 * Entry point. startApp saves the MIDlet for Notifier, builds the MenuGroup, passes it to
 * IpPortSettingsScreen.openIpMenu, shows it and then calls load. destroyApp calls
 * IpPortSettingsScreen.clears.
 */
package j.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import j.IpPortSettingsScreen;
import j.MenuGroup;

public class GameMidlet extends MIDlet
{
  public static GameMidlet midlet;
  public static MenuGroup mainScreen;

  protected void startApp()
  {
    midlet = this;
    mainScreen = new MenuGroup();
    IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
    IpPortSettingsScreen.openIpMenu(mainScreen);
    screen.display.setCurrent(mainScreen);
    screen.load();
  }

  protected void pauseApp()
  {
  }

  protected void destroyApp(boolean unconditional)
  {
    IpPortSettingsScreen.clears();
  }
}
