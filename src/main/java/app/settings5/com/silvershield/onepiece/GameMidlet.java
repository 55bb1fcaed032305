/*
 * Entry point. startApp saves the MIDlet for Messages, builds the MainScreen, passes it to
 * IpPortSettingsScreen.addChangeIpItem, shows it and then loads settings. All of this reruns after
 * a pause. destroyApp calls IpPortSettingsScreen.clears.
 */
package app.settings5.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.settings5.IpPortSettingsScreen;
import app.settings5.MainScreen;

public class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static MainScreen mainScreen;

    protected void startApp() {
        midlet = this;
        mainScreen = new MainScreen();
        final IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
        IpPortSettingsScreen.addChangeIpItem(mainScreen);
        screen.display.setCurrent(mainScreen);
        screen.loadSettings();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
        IpPortSettingsScreen.clears();
    }
}
