/*
 * Main menu as an implicit List where each row carries a MenuItem; picking a row whose action code
 * is 27 shows IpConfigScreen's ipPortForm.
 */
package app.ipconfig;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class Menu extends List
    implements CommandListener
{

	/**
	 * Parallel to the List rows, because addItem appends to both, so element i is row i.
	 */
	private Vector items = new Vector();

	public Menu()
	{
		super("One Piece", List.IMPLICIT);
		setCommandListener(this);
	}

	public void addItem(MenuItem item)
	{
		items.addElement(item);
		append(item.caption, item.icon);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		// The command itself is ignored and the selected row picks the item; for example, row 0
		// gives the first item added.
		MenuItem item = (MenuItem) items.elementAt(getSelectedIndex());
		if(item.action == 27)
		{
			IpConfigScreen screen = IpConfigScreen.getInstance();
			screen.display.setCurrent(screen.ipPortForm);
		}
	}

}
