/*
 * Shows a form where the user chooses whether to use a custom server and edits its host and port.
 * It stores these in the "Private" record as a boolean, a UTF string and an int, in that order.
 * getInstance creates one shared instance on first use, and clears drops it. loadSettings copies
 * the stored record into the fields and form widgets. Saving writes the record, reloads it so the
 * form matches what is stored, and returns to the main menu.
 */
package app.settings4;

import app.settings4.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettings implements CommandListener {
	public boolean selected = true;
	public String host = "203.0.113.10";
	public int port = 2239;
	public Form form = new Form("Thi\u1ebft l\u1eadp IP-PORT");
	private Command saveCmd = new Command("L\u01b0u", Command.OK, 0);
	private Command cancelCmd = new Command("Hu\u1ef7", Command.CANCEL, 1);
	public Display display;
	private TextField ipField;
	private TextField portField;
	public ChoiceGroup useGroup;
	/**
	 * Null until getInstance first runs; clears sets it back to null, so the next call builds a
	 * new form.
	 */
	private static IpPortSettings instance;
	
	public IpPortSettings() {
		display = Display.getDisplay(GameMidlet.midlet);
		form.addCommand(saveCmd);
		form.addCommand(cancelCmd);

		// The constructor does not call loadSettings, so the fields start with the default host
		// and port.
		this.ipField = new TextField("IP: ", this.host, 50, TextField.ANY);
		this.portField = new TextField("Port: ", String.valueOf(this.port), 50, TextField.NUMERIC);	
		this.useGroup = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[]{"S\u1eed d\u1ee5ng"}, null);
		form.append(this.useGroup);
		form.append(ipField);
		form.append(portField);
		
		this.form.setCommandListener(this);
	}
	
	public static IpPortSettings getInstance() {
		if (instance == null) {
			instance = new IpPortSettings();
		}
		return instance;
	}
	
	public void loadSettings() {
		byte[] data = RecordStore.read("Private");
		// When no record is stored, the defaults and the form are left unchanged.
		if(data == null) return;
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		
		try {
			// Reads must follow the write order in commandAction; on a malformed record, values
			// read before the failure stay overwritten and the widgets are not updated.
			selected = dis.readBoolean();
			host = dis.readUTF();
			port = dis.readInt();
			dis.close();
			useGroup.setSelectedIndex(0, selected);
			ipField.setString(host);
			portField.setString(String.valueOf(port));
		} catch (Exception e) {
			Message.show("L\u1ed7i đọc IP-PORT. Hãy kiểm tra lại");
		}
	}
	
	public void commandAction(Command cmd, Displayable disp) {
		if(cmd == saveCmd) {
            // Fall back to the default server when either field is left empty
            if(this.ipField.getString().length() == 0 || this.portField.getString().length() == 0) {
                this.ipField.setString("sv.game-host.example");
                this.portField.setString("2239");
            }
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
    		DataOutputStream dos = new DataOutputStream(baos);
    		
    		try {
    			dos.writeBoolean(useGroup.isSelected(0));
    			dos.writeUTF(ipField.getString());
    			// A port that parseInt rejects throws here, so nothing is written and the error
    			// message is shown.
    			dos.writeInt(Integer.parseInt(portField.getString()));
    			
    			RecordStore.write("Private", baos.toByteArray());
    			dos.close();
    		} catch (Exception e) {
    			Message.show("L\u1ed7i lưu IP-PORT. Hãy kiểm tra lại");
    		}
    		
    		// Also runs after a failed save, so the form goes back to the last stored values.
    		loadSettings();
    		display.setCurrent(GameMidlet.mainMenu);
		} else if(cmd == cancelCmd) {
			display.setCurrent(GameMidlet.mainMenu);
		}
	}

	public static void clears() {
		instance = null;
	}

	public static void cinitclone() {	
	}

	public static void showChangeIp(MenuScreen menuScreen) {
		menuScreen.showItem(new MenuItem("\u0110\u1ed5i IP", 27, Menus.main));
	}
	
	static {
		// Runs once, when the class is loaded.
		Static.regClass(8);
		cinitclone();
	}
}
