/*
 * Holds a menu row's caption and the action code that Menu checks on selection, plus a
 * ChoiceGroup.
 */
package settings;

import javax.microedition.lcdui.ChoiceGroup;

public final class MenuItem {
   public String caption;
   public int action;
   public ChoiceGroup item;

   public MenuItem(String caption, int action, ChoiceGroup item) {
      this.caption = caption;
      this.action = action;
      this.item = item;
   }
}
