/*
 * Entry point. startApp saves the MIDlet for Message, builds the MenuScreen, passes it to
 * IpPortSettings.showChangeIp, shows it and then loads settings. destroyApp calls
 * IpPortSettings.clears.
 */
package app.settings4.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.settings4.IpPortSettings;
import app.settings4.MenuScreen;

public class GameMidlet extends MIDlet {
	public static GameMidlet midlet;
	public static MenuScreen mainMenu;

	protected void startApp() {
		midlet = this;
		mainMenu = new MenuScreen();
		IpPortSettings settings = IpPortSettings.getInstance();
		IpPortSettings.showChangeIp(mainMenu);
		settings.display.setCurrent(mainMenu);
		settings.loadSettings();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		IpPortSettings.clears();
	}
}
