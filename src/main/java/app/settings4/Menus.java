/*
 * Opens menus by code: 27 shows IpPortSettings' form, and other codes are ignored.
 */
package app.settings4;

// The game's menus
public class Menus {
	public static Menus main = new Menus();

	public void open(int action) {
		if(action == 27) {
			IpPortSettings settings = IpPortSettings.getInstance();
			settings.display.setCurrent(settings.form);
		}
	}
}
