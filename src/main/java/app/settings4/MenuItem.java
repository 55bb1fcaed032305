/*
 * Pairs a menu caption and action code with the Menus object that MenuScreen calls.
 */
package app.settings4;

public final class MenuItem {
	public String caption;
	public int action;
	public Menus menus;

	public MenuItem(String caption, int action, Menus menus) {
		this.caption = caption;
		this.action = action;
		this.menus = menus;
	}
}
