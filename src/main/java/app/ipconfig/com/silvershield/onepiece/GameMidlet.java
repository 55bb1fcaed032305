/*
 * Entry point. startApp stores the MIDlet for Alerts, builds the Menu, passes it to
 * IpConfigScreen.showChangeIp, shows it and then loads settings. destroyApp calls
 * IpConfigScreen.clears.
 */
package app.ipconfig.com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import app.ipconfig.IpConfigScreen;
import app.ipconfig.Menu;

public class GameMidlet extends MIDlet
{

	public static GameMidlet instance;
	public static Menu mainScreen;

	protected void startApp()
	{
		instance = this;
		mainScreen = new Menu();
		IpConfigScreen screen = IpConfigScreen.getInstance();
		IpConfigScreen.showChangeIp(mainScreen);
		screen.display.setCurrent(mainScreen);
		screen.loadSettings();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		IpConfigScreen.clears();
	}

}
