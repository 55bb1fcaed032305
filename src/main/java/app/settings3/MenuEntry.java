/*
 * Pairs a menu caption and action code with the ServerMenu that MenuList calls with that code.
 */
package app.settings3;

public final class MenuEntry
{
    public String caption;
    public int action;
    public ServerMenu menu;

    public MenuEntry(final String caption, final int action, final ServerMenu menu) {
        this.caption = caption;
        this.action = action;
        this.menu = menu;
    }
}
