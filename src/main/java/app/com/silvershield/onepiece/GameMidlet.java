/*
 * Starts the app. startApp records the running MIDlet in a static field, builds the mScreen menu
 * and hands it to IpPortSettings.showChangeIp. It then makes the menu current and loads settings
 * last. destroyApp calls IpPortSettings.clears.
 */
package app.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.IpPortSettings;
import app.mScreen;

public class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    public static mScreen mainScreen;

    @Override
    protected void startApp() {
        instance = this;
        mainScreen = new mScreen();
        IpPortSettings settings = IpPortSettings.getInstance();
        IpPortSettings.showChangeIp(mainScreen);
        settings.display.setCurrent(mainScreen);
        settings.loadSettings();
    }

    @Override
    protected void pauseApp() {
    }

    @Override
    protected void destroyApp(boolean unconditional) {
        IpPortSettings.clears();
    }
}
