/*
 * Entry point. startApp saves the MIDlet, builds the Menu, passes it to IpPortScreen.showChangeIp,
 * shows it and then loads settings. destroyApp calls IpPortScreen.clears.
 */
package c.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import c.IpPortScreen;
import c.Menu;

public class GameMidlet extends MIDlet {
    public static GameMidlet midlet;

    public static Menu mainScreen;

    protected void startApp() {
        midlet = this;
        mainScreen = new Menu();
        IpPortScreen screen = IpPortScreen.getInstance();
        IpPortScreen.showChangeIp(mainScreen);
        screen.display.setCurrent(mainScreen);
        screen.loadSettings();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        IpPortScreen.clears();
    }
}
