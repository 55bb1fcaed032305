/*
 * Main menu as an implicit List with one MenuEntry per row; selecting a row whose action code is
 * 27 shows IpPortScreen's form.
 */
package c;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class Menu extends List implements CommandListener {
    /**
     * Index-aligned with the List rows, because show appends to both in the same order.
     */
    private Vector entries = new Vector();

    public Menu() {
        super("One Piece", List.IMPLICIT);
        this.setCommandListener(this);
    }

    public void show(MenuEntry entry) {
        this.entries.addElement(entry);
        this.append(entry.caption, null);
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        // Ignores which command fired and reads the selected row instead; for example, row 2 gives
        // the third entry shown.
        MenuEntry entry = (MenuEntry) this.entries.elementAt(this.getSelectedIndex());
        if (entry.action == 27) {
            IpPortScreen screen = IpPortScreen.getInstance();
            screen.display.setCurrent(screen.form);
        }
    }
}
