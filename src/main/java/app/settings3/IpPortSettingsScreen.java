/*
 * Edits, stores and reloads an enable flag plus a server host and port through a form with save
 * and cancel commands. getInstance lazily builds one shared screen, and clears drops it so the
 * next call builds a new one. Saving serializes the form's values into the record named Private,
 * then calls loadSettings so the public enabled, serverIp and serverPort fields match what was
 * stored. Both commands return to GameMidlet.previousScreen. loadSettings must read the values in
 * the same order that commandAction writes them.
 */
package app.settings3;

import app.settings3.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettingsScreen implements CommandListener
{
    private static IpPortSettingsScreen instance;
    public Form settingsForm;
    private TextField ipField;
    private TextField portField;
    public ChoiceGroup enableGroup;
    private Command saveCommand;
    private Command cancelCommand;
    public Display display;
    /**
     * These defaults hold until loadSettings finds a stored record; after that they hold the last
     * values read back.
     */
    public boolean enabled;
    public String serverIp;
    public int serverPort;

    static {
        Static.regClass(8);
        cinitclone();
    }
    
    public IpPortSettingsScreen() {
        enabled = true;
        serverIp = "203.0.113.10";
        serverPort = 2239;
        settingsForm = new Form("Thi\u1ebft l\u1eadp IP-PORT");
        saveCommand = new Command("L\u01b0u", Command.OK, 0);
        cancelCommand = new Command("Hu\u1ef7", Command.CANCEL, 1);
        display = Display.getDisplay(GameMidlet.midlet);
        settingsForm.addCommand(saveCommand);
        settingsForm.addCommand(cancelCommand);
        ipField = new TextField("IP: ", serverIp, 50, TextField.ANY);
        // NUMERIC limits the port field to integer text, but the field can still be left empty.
        portField = new TextField("Port: ", String.valueOf(serverPort), 50, TextField.NUMERIC);
        // A multiple-choice group with one option acts as a checkbox; index 0 is the enable flag
        // that commandAction reads and loadSettings sets.
        enableGroup = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] { "S\u1eed d\u1ee5ng" }, null);
        settingsForm.append(enableGroup);
        settingsForm.append(ipField);
        settingsForm.append(portField);
        settingsForm.setCommandListener(this);
    }
    
    public static IpPortSettingsScreen getInstance() {
        if (IpPortSettingsScreen.instance == null) {
            IpPortSettingsScreen.instance = new IpPortSettingsScreen();
        }
        return IpPortSettingsScreen.instance;
    }
    
    // Record layout: enabled flag, host, port
    public final void loadSettings() {
        byte[] data;
        // With no stored record, the constructor defaults stay and the form is left unchanged.
        if ((data = RecordStorage.readRecord("Private")) == null) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // Reads mirror the write order in commandAction: a one-byte boolean, a length-prefixed
            // UTF string, then a four-byte int. A record that is too short throws and shows the
            // alert, possibly after some fields were already updated.
            enabled = dataInputStream.readBoolean();
            serverIp = dataInputStream.readUTF();
            serverPort = dataInputStream.readInt();
            dataInputStream.close();
            enableGroup.setSelectedIndex(0, enabled);
            ipField.setString(serverIp);
            portField.setString(String.valueOf(serverPort));
        }
        catch (Exception ex) {
            AlertBox.showMessage("L\u1ed7i \u0111\u1ecdc IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
        }
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == saveCommand) {
            // Fall back to the default server when either field is left empty
            if (ipField.getString().length() == 0 || portField.getString().length() == 0) {
                ipField.setString("game.example");
                portField.setString("2239");
            }
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                dataOutputStream.writeBoolean(enableGroup.isSelected(0));
                dataOutputStream.writeUTF(ipField.getString());
                // parseInt throws NumberFormatException for text such as a lone minus sign, so
                // writeRecord is never reached and the alert shows instead.
                dataOutputStream.writeInt(Integer.parseInt(portField.getString()));
                RecordStorage.writeRecord("Private", byteArrayOutputStream.toByteArray());
                dataOutputStream.close();
            }
            catch (Exception ex) {
                AlertBox.showMessage("L\u1ed7i l\u01b0u IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
            }
            // Reloading copies the stored record back into the public fields and the form. If
            // saving failed, both revert to the previously stored values rather than the edited
            // ones.
            loadSettings();
            display.setCurrent(GameMidlet.previousScreen);
            return;
        }
        if (command == cancelCommand) {
            display.setCurrent(GameMidlet.previousScreen);
        }
    }
    
    public static void showIpMenu(final MenuList menu) {
        menu.addMenuItem(new MenuEntry("\u0110\u1ed5i IP", 27, ServerMenu.ipChange));
    }

    public static void cinitclone() {}
    
    public static void clears() {
        // The next getInstance then builds a fresh form with the default values.
        IpPortSettingsScreen.instance = null;
    }
}
