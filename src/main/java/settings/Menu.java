/*
 * Main menu as an implicit List with one MenuItem per row; selecting a row whose action code is 27
 * shows IpPortSettingsForm's form.
 */
package settings;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The game's main menu
public final class Menu extends List implements CommandListener {
   /**
    * Matches the List row for row, since addItem appends to both.
    */
   private Vector items = new Vector();

   public Menu() {
      super("One Piece", List.IMPLICIT);
      this.setCommandListener(this);
   }

   public void addItem(MenuItem item) {
      this.items.addElement(item);
      this.append(item.caption, null);
   }

   public final void commandAction(Command command, Displayable displayable) {
      // Uses the selected row rather than the command that fired; for example, row 1 gives the
      // second item added.
      MenuItem item = (MenuItem)this.items.elementAt(this.getSelectedIndex());
      if (item.action == 27) {
         IpPortSettingsForm settingsForm = IpPortSettingsForm.getInstance();
         settingsForm.display.setCurrent(settingsForm.form);
      }
   }
}
