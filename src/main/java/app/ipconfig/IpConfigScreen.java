/*
 * Holds the server address settings (a use flag, an IP string and a port) and lets the user edit
 * them on a form with save and cancel commands. One shared instance is created lazily by
 * getInstance. Its constructor builds the form with default values and registers itself as the
 * form's command listener. Saving writes the three values to the "Private" record, and
 * loadSettings reads them back in the same order into the fields and widgets before the main
 * screen returns. clears drops the shared instance, so the next getInstance builds a fresh one.
 */
package app.ipconfig;

import app.ipconfig.com.silvershield.onepiece.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

public final class IpConfigScreen
    implements CommandListener
{

	public boolean useDefault;
	public String ip;
	public int port;
	public ChoiceGroup useChoice;
	private static IpConfigScreen instance;
	public Form ipPortForm;
	private Command saveCommand;
	private Command cancelCommand;
	private TextField ipField;
	private TextField portField;
	public Display display;

	static
	{
		Static.regClass(8);
		cinitclone();
	}

	public IpConfigScreen()
	{
		// These defaults stay in place until loadSettings finds a stored record; it returns early
		// when none exists.
		useDefault = true;
		ip = "203.0.113.10";
		port = 2239;
		ipPortForm = new Form("Thiết lập IP-PORT");
		saveCommand = new Command("Lưu", Command.OK, 0);
		cancelCommand = new Command("Huỷ", Command.CANCEL, 1);
		display = Display.getDisplay(GameMidlet.instance);
		ipPortForm.addCommand(saveCommand);
		ipPortForm.addCommand(cancelCommand);
		ipField = new TextField("IP: ", ip, 50, TextField.ANY);
		portField = new TextField("Port: ", String.valueOf(port), 50, TextField.NUMERIC);
		useChoice = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] {
			"Sử dụng"
		}, null);
		ipPortForm.append(useChoice);
		ipPortForm.append(ipField);
		ipPortForm.append(portField);
		ipPortForm.setCommandListener(this);
	}

	public static IpConfigScreen getInstance()
	{
		if(instance == null)
			instance = new IpConfigScreen();
		return instance;
	}

	public final void loadSettings()
	{
		byte data[] = RecordStoreHelper.load("Private");
		if (data == null) return;
		ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
		DataInputStream input = new DataInputStream(byteInput);
		try
		{
			// The record layout is boolean, UTF string, then int, matching the write order in
			// commandAction. A read that fails partway keeps the values already assigned and shows
			// the error alert.
			useDefault = input.readBoolean();
			ip = input.readUTF();
			port = input.readInt();
			input.close();
			useChoice.setSelectedIndex(0, useDefault);
			ipField.setString(ip);
			portField.setString(String.valueOf(port));
		}
		catch(Exception exception)
		{
			Alerts.showError("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
			return;
		}
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == saveCommand)
		{
			// An empty IP or port falls back to the default server
			if(ipField.getString().length() == 0 || portField.getString().length() == 0)
			{
				ipField.setString("play.example");
				portField.setString("2239");
			}
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(byteOutput);
			try
			{
				// Writes in the order loadSettings reads. A non-numeric port makes parseInt throw
				// before save runs, so nothing is stored and the error alert appears.
				output.writeBoolean(useChoice.isSelected(0));
				output.writeUTF(ipField.getString());
				output.writeInt(Integer.parseInt(portField.getString()));
				RecordStoreHelper.save("Private", byteOutput.toByteArray());
				output.close();
			}
			catch(Exception exception)
			{
				Alerts.showError("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
			}
			// Reloads from the store, so the fields and public values match what was just saved,
			// or the previous record if saving failed.
			loadSettings();
			display.setCurrent(GameMidlet.mainScreen);
		} else
		if(command == cancelCommand)
			display.setCurrent(GameMidlet.mainScreen);
	}

	public static void showChangeIp(Menu menu)
	{
		menu.addItem(new MenuItem("Đổi IP", 27, Assets.defaultIcon));
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
		instance = null;
	}

}
