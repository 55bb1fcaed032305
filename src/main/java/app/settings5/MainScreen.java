/*
 * Main menu as an implicit List holding one MenuEntry per row; selecting a row whose action code
 * is 27 shows IpPortSettingsScreen's form.
 */
package app.settings5;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class MainScreen extends List implements CommandListener {
    /**
     * Kept in step with the List rows by addMenu, so row i is element i.
     */
    private final Vector entries = new Vector();

    public MainScreen() {
        super("One Piece", List.IMPLICIT);
        this.setCommandListener(this);
    }

    public void addMenu(final MenuEntry entry) {
        this.entries.addElement(entry);
        this.append(entry.caption, null);
    }

    public void commandAction(final Command c, final Displayable d) {
        // Which command fired is ignored; only the selected row matters.
        final MenuEntry entry = (MenuEntry) this.entries
                .elementAt(this.getSelectedIndex());
        // Example: if the first entry added has code 27, picking row 0 opens the form; any other
        // code does nothing.
        if (entry.action == 27) {
            final IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
            screen.display.setCurrent(screen.form);
        }
    }
}
