/*
 * Performs menu actions: code 27 puts the IpPortForm singleton's form on its display, and other
 * codes are ignored.
 */
package app.network;

// The game's actions
public class GameActions {

    public static GameActions changeIpAction = new GameActions();

    public void perform(int action) {
        if (action == 27) {
            IpPortForm ipPortForm = IpPortForm.getInstance();
            ipPortForm.display.setCurrent(ipPortForm.form);
        }
    }
}
