/*
 * Binds a menu caption to an action code and to the ActionHandler that mScreen passes that code
 * to.
 */
package app;

public final class mCommand {

    public String caption;
    public int action;
    public ActionHandler handler;

    public mCommand(String caption, int action, ActionHandler handler) {
        this.caption = caption;
        this.action = action;
        this.handler = handler;
    }
}
