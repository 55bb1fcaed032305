/*
 * An implicit List titled One Piece mirrors a Vector of MenuItems; any command looks up the
 * selected entry's item and, for action 27, shows the form of IpPortSettingsScreen.getInstance().
 */
package j;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class MenuGroup extends List
  implements CommandListener
{
  /**
   * Kept in the same order as the list entries, so a selected index picks the matching item.
   */
  private Vector items = new Vector();

  public MenuGroup()
  {
    super("One Piece", List.IMPLICIT);
    this.setCommandListener(this);
  }

  public void addMenuItem(MenuItem item)
  {
    this.items.addElement(item);
    this.append(item.caption, null);
  }

  public void commandAction(Command command, Displayable displayable)
  {
    MenuItem item = (MenuItem)this.items.elementAt(this.getSelectedIndex());
    if (item.action == 27)
    {
      IpPortSettingsScreen screen = IpPortSettingsScreen.getInstance();
      screen.display.setCurrent(screen.form);
    }
  }
}
