/*
 * Handles menu selections: action code 27 puts IpPortSettingsScreen's settingsForm on that
 * singleton's display, and other codes do nothing.
 */
package app.settings3;

// The server menu's actions
public class ServerMenu
{
    public static final ServerMenu ipChange = new ServerMenu();

    public void select(final int action) {
        if (action == 27) {
            final IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
            screen.display.setCurrent(screen.settingsForm);
        }
    }
}
