/*
 * Main menu as an implicit List holding one MenuCommand per row; selecting a row calls that
 * command's GameActions.perform with its action code.
 */
package app.network;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class CommandScreen extends List implements CommandListener {

    /**
     * Kept index-aligned with the List rows by addCommand, which appends to both.
     */
    private Vector commands = new Vector();

    public CommandScreen() {
        super("One Piece", List.IMPLICIT);
        setCommandListener(this);
    }

    public void addCommand(MenuCommand command) {
        commands.addElement(command);
        append(command.caption, null);
    }

    public void commandAction(Command c, Displayable d) {
        // The Command argument is ignored, so any command acts on the selected row.
        MenuCommand command = (MenuCommand) commands.elementAt(getSelectedIndex());
        command.actions.perform(command.action);
    }
}
