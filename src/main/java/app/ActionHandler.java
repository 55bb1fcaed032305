/*
 * Handles menu action codes: code 27 puts the IpPortSettings singleton's form on its display, and
 * any other code does nothing.
 */
package app;

// The game's action handler
public class ActionHandler {

    public static ActionHandler handler = new ActionHandler();

    public void handle(int action) {
        if (action == 27) {
            IpPortSettings settings = IpPortSettings.getInstance();
            settings.display.setCurrent(settings.form);
        }
    }
}
