/*
 * Settings form for a server host, a port and an on/off flag, kept as one lazily created instance.
 * The constructor builds the form with a checkbox, a host field and a numeric port field, and
 * registers itself as the command listener. Saving writes the flag, host and port to the "Private"
 * storage record in that order, and loading reads them back in the same order into the public
 * values and the fields. Both commands return the display to the main screen.
 */
package app.settings5;

import app.settings5.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettingsScreen implements CommandListener {
    public static void clears() {
        instance = null;
    }

    static {
        Static.regClass(8);
        cinitclone();
    }
    private TextField ipField, portField;
    private Command saveCommand, cancelCommand;
    
    /**
     * Starts true and follows checkbox index 0 only once loadSettings has read a stored record.
     */
    public boolean enabled;
    
    public Form form;

    public Display display;
    /**
     * These defaults fill the fields until a stored record replaces them.
     */
    public String serverIp = "203.0.113.78";
    public int serverPort = 2239;

    public IpPortSettingsScreen() {
        this.enabled = true;
        this.form = new Form("Thiết lập IP-PORT");
        this.saveCommand = new Command("Lưu",
                Command.OK, 0);
        this.cancelCommand = new Command("Huỷ",
                Command.CANCEL, 1);
        this.display = Display.getDisplay(GameMidlet.midlet);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.ipField = new TextField("IP: ",
                this.serverIp, 50, TextField.ANY);
        this.portField = new TextField("Port: ",
                String.valueOf(this.serverPort), 50, TextField.NUMERIC);
        this.useChoice = new ChoiceGroup(null,
                ChoiceGroup.MULTIPLE, new String[]{"Sử dụng"}, null);
        this.form.append(this.useChoice);
        this.form.append(this.ipField);
        this.form.append(this.portField);
        this.form.setCommandListener(this);
    }

    public ChoiceGroup useChoice;

    private static IpPortSettingsScreen instance;

    /**
     * clears() drops the instance, so the next call builds a fresh form with the default host and
     * port.
     */
    public static IpPortSettingsScreen getInstance() {
        if (instance == null)
            instance = new IpPortSettingsScreen();
        return instance;
    }

    // Record layout: enabled flag, host, port
    public final void loadSettings() {
        byte[] data = storage.load("Private");
        // No record means the current values and fields stay as they are.
        if (data == null)
            return;
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        // A short or damaged record throws partway, so earlier fields may already be assigned
        // while the form is not updated; the error message is then shown.
        try {
            this.enabled = dis.readBoolean();
            this.serverIp = dis.readUTF();
            this.serverPort = dis.readInt();
            dis.close();
            this.useChoice.setSelectedIndex(0, this.enabled);
            this.ipField.setString(this.serverIp);
            this.portField.setString(String.valueOf(this.serverPort));
        } catch (Exception ex) {
            Messages.showError("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
        }
    }

    public final void commandAction(final Command c,
                              final Displayable d) {
        if (c == this.saveCommand) {
            // If either field is blank, both are reset. For example, a typed host with an empty
            // port saves the default host and port.
            if (this.ipField.getString()
                    .length() == 0 || this.portField.getString()
                    .length() == 0) {
                this.ipField.setString("sv.gameserver.example");
                this.portField.setString("2239");
            }
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final DataOutputStream dos = new DataOutputStream(baos);
            try {
                dos.writeBoolean(this.useChoice.isSelected(0));
                dos.writeUTF(this.ipField.getString());
                // A port that fails to parse throws before storage.save, so nothing is written and
                // the error message is shown.
                dos.writeInt(Integer.parseInt(this.portField.getString()));
                storage.save("Private",
                        baos.toByteArray());
                dos.close();
            } catch (Exception ex) {
                Messages.showError("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }
            // Reloading copies the stored values back into the fields. After a failed save, this
            // restores the previously saved values.
            this.loadSettings();
            this.display.setCurrent(GameMidlet.mainScreen);
        } else if (c == this.cancelCommand) {
            this.display.setCurrent(GameMidlet.mainScreen);
        }
    }

    public static void addChangeIpItem(
            MainScreen mainScreen) {
        // The entry shares the singleton's checkbox, so getInstance must have run before this
        // call.
        mainScreen.addMenu(new MenuEntry("Đổi IP",
                27,
                instance.useChoice));
    }

    /**
     * Empty hook called once from the static initializer.
     */
    public static void cinitclone() {
    }
}
