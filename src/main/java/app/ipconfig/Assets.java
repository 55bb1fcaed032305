package app.ipconfig;

import javax.microedition.lcdui.Image;

public final class Assets
{

	// The art is missing: a blank placeholder icon
	public static Image defaultIcon = Image.createImage(16, 16);

}
