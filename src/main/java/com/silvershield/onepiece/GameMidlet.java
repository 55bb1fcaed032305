/*
 * Entry point. startApp saves the MIDlet for AlertHelper, builds the MenuScreen, passes it to
 * IpSettingsScreen.addChangeIpCommand, shows it and then loads settings. startApp reruns after a
 * pause. destroyApp calls IpSettingsScreen.clears.
 */
package com.silvershield.onepiece;

import javax.microedition.midlet.MIDlet;

import unnamed.IpSettingsScreen;
import unnamed.MenuScreen;

public class GameMidlet extends MIDlet
{

    public static GameMidlet instance;
    public static MenuScreen gameScreen;

    protected void startApp()
    {
        instance = this;
        gameScreen = new MenuScreen();
        IpSettingsScreen screen = IpSettingsScreen.getInstance();
        IpSettingsScreen.addChangeIpCommand(gameScreen);
        screen.display.setCurrent(gameScreen);
        screen.loadSettings();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        IpSettingsScreen.clears();
    }

}
