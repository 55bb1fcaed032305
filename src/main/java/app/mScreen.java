/*
 * Main menu as an implicit List that keeps one mCommand per row; on selection it hands that
 * command's action code to the command's own handler.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class mScreen extends List implements CommandListener {

    /**
     * Row i of the List matches element i here, since setCommand adds to both in step.
     */
    private Vector commands = new Vector();

    public mScreen() {
        super("One Piece", List.IMPLICIT);
        setCommandListener(this);
    }

    public void setCommand(mCommand command) {
        commands.addElement(command);
        append(command.caption, null);
    }

    @Override
    public void commandAction(Command c, Displayable d) {
        // Ignores which command fired; the selected row alone decides, so row 0 runs the first
        // command set.
        mCommand command = (mCommand) commands.elementAt(getSelectedIndex());
        command.handler.handle(command.action);
    }
}
