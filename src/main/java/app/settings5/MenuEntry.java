/*
 * Holds a menu row's caption and the action code that MainScreen checks on selection, plus a
 * ChoiceGroup.
 */
package app.settings5;

import javax.microedition.lcdui.ChoiceGroup;

public final class MenuEntry {
    public String caption;
    public int action;
    public ChoiceGroup item;

    public MenuEntry(final String caption, final int action,
                     final ChoiceGroup item) {
        this.caption = caption;
        this.action = action;
        this.item = item;
    }
}
