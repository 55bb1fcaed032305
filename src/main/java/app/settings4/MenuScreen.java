/*
 * Main menu as an implicit List with one MenuItem per row; selecting a row calls that item's
 * Menus.open with its action code.
 */
package app.settings4;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class MenuScreen extends List implements CommandListener {
	/**
	 * Row i matches element i, because showItem appends to both.
	 */
	private Vector items = new Vector();

	public MenuScreen() {
		super("One Piece", List.IMPLICIT);
		setCommandListener(this);
	}

	public void showItem(MenuItem item) {
		items.addElement(item);
		append(item.caption, null);
	}

	public void commandAction(Command cmd, Displayable disp) {
		// The selected row, not the command that fired, picks the item.
		MenuItem item = (MenuItem) items.elementAt(getSelectedIndex());
		item.menus.open(item.action);
	}
}
