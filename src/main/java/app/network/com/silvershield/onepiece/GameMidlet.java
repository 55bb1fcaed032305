/*
 * Entry point. startApp saves the MIDlet, builds the CommandScreen, passes it to
 * IpPortForm.addChangeIpCommand, shows it and then loads settings. startApp runs again after a
 * pause and rebuilds the screen each time. destroyApp calls IpPortForm.clears.
 */
package app.network.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.network.CommandScreen;
import app.network.IpPortForm;

public class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    public static CommandScreen gameScreen;

    protected void startApp() {
        instance = this;
        gameScreen = new CommandScreen();
        IpPortForm form = IpPortForm.getInstance();
        IpPortForm.addChangeIpCommand(gameScreen);
        form.display.setCurrent(gameScreen);
        form.loadSettings();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        IpPortForm.clears();
    }
}
