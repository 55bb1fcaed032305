/*
 * Holds a menu row's caption and icon, plus the action code that Menu checks on selection.
 */
package app.ipconfig;

import javax.microedition.lcdui.Image;

public final class MenuItem
{

	public String caption;
	public int action;
	public Image icon;

	public MenuItem(String caption, int action, Image icon)
	{
		this.caption = caption;
		this.action = action;
		this.icon = icon;
	}

}
