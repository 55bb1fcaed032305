/*
 * Entry point. startApp saves the MIDlet for AlertBox, builds the MenuList, passes it to
 * IpPortSettingsScreen.showIpMenu, makes it current and then loads settings. destroyApp calls
 * IpPortSettingsScreen.clears regardless of the unconditional flag.
 */
package app.settings3.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.settings3.IpPortSettingsScreen;
import app.settings3.MenuList;

public class GameMidlet extends MIDlet
{
    public static GameMidlet midlet;
    public static MenuList previousScreen;

    protected void startApp() {
        midlet = this;
        previousScreen = new MenuList();
        final IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
        IpPortSettingsScreen.showIpMenu(previousScreen);
        screen.display.setCurrent(previousScreen);
        screen.loadSettings();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
        IpPortSettingsScreen.clears();
    }
}
