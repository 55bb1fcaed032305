/*
 * Main menu as an implicit List holding one MenuEntry per row; selecting a row passes the entry's
 * action code to its ServerMenu's select.
 */
package app.settings3;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class MenuList extends List implements CommandListener
{
    /**
     * Index-aligned with the List rows, because addMenuItem appends to both in the same order.
     */
    private final Vector entries = new Vector();

    public MenuList() {
        super("One Piece", List.IMPLICIT);
        setCommandListener(this);
    }

    public void addMenuItem(final MenuEntry entry) {
        entries.addElement(entry);
        append(entry.caption, null);
    }

    public void commandAction(final Command command, final Displayable displayable) {
        final MenuEntry entry = (MenuEntry)entries.elementAt(getSelectedIndex());
        // The Command argument is ignored; the selected row decides the call.
        entry.menu.select(entry.action);
    }
}
