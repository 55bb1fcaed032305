/*
 * Pairs a menu caption and action code with the GameActions object that CommandScreen calls with
 * that code.
 */
package app.network;

public final class MenuCommand {

    public String caption;
    public int action;
    public GameActions actions;

    public MenuCommand(String caption, int action, GameActions actions) {
        this.caption = caption;
        this.action = action;
        this.actions = actions;
    }
}
