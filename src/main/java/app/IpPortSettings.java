/*
 * Shows a form for editing a server IP, a port and a single "use" checkbox, and stores them as one
 * record named "Private". getInstance creates one shared instance on first call, and clears drops
 * it. Saving writes a boolean, a UTF string and an int, in that order, and then calls
 * loadSettings. loadSettings reads the same three values back in the same order and refreshes the
 * widgets, so the two formats must change together. Save and cancel both return the display to the
 * game's main screen.
 */
package app;

import app.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettings
        implements CommandListener {

    /**
     * These defaults fill the widgets in the constructor and stay in use until loadSettings finds
     * a stored record.
     */
    public boolean enabled = true;
    public String serverIp = "203.0.113.10";
    public int serverPort = 2239;

    public ChoiceGroup useGroup;

    public Form form;

    private Command saveCommand;
    private Command cancelCommand;

    public Display display;

    private TextField ipField;
    private TextField portField;

    private static IpPortSettings instance;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public IpPortSettings() {
        form = new Form("Thiết lập IP-PORT");
        saveCommand = new Command("Lưu", Command.OK, 0);
        cancelCommand = new Command("Huỷ", Command.CANCEL, 1);

        display = Display.getDisplay(GameMidlet.instance);
        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);

        ipField = new TextField("IP: ", serverIp, 50, TextField.ANY);
        portField = new TextField("Port: ", String.valueOf(serverPort), 50, TextField.NUMERIC);
        useGroup = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[]{"Sử dụng"}, null);

        form.append(useGroup);
        form.append(ipField);
        form.append(portField);
    }

    public static IpPortSettings getInstance() {
        if (instance == null) {
            instance = new IpPortSettings();
        }
        return instance;
    }

    public final void loadSettings() {
        byte[] bytes;
        // With no stored record, the defaults and current widget text are kept.
        if ((bytes = RecordStoreUtil.loadData("Private")) == null) {
            return;
        }

        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        DataInputStream dataInput = new DataInputStream(stream);
        try {
            enabled = dataInput.readBoolean();
            serverIp = dataInput.readUTF();
            serverPort = dataInput.readInt();
            dataInput.close();
            // Widgets change only after all three reads succeed. A read that fails partway can
            // still leave earlier fields, such as enabled, already overwritten.
            useGroup.setSelectedIndex(0, enabled);
            ipField.setString(serverIp);
            portField.setString(String.valueOf(serverPort));
        } catch (Exception e) {
            mPopup.show("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
        }
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // Fall back to the default server when either field is empty
            if (ipField.getString().length() == 0 || portField.getString().length() == 0) {
                // Both fields are reset even if only one is empty. For example, an empty IP with
                // port "8080" saves the default host and port 2239.
                ipField.setString("game-server.example");
                portField.setString("2239");
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataOutputStream dataOutput = new DataOutputStream(stream);
            try {
                dataOutput.writeBoolean(useGroup.isSelected(0));
                dataOutput.writeUTF(ipField.getString());
                // A port beyond int range, such as "99999999999", throws here before saveData, so
                // the old record stays.
                dataOutput.writeInt(Integer.parseInt(portField.getString()));

                RecordStoreUtil.saveData("Private", stream.toByteArray());
                dataOutput.close();
            } catch (Exception e) {
                mPopup.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }

            // Re-reading after a failed save restores the previous record's values, if one exists.
            loadSettings();
            display.setCurrent(GameMidlet.mainScreen);
        } else if (command == cancelCommand) {
            // Cancel leaves the edited text in the widgets, so it reappears when the form is shown
            // again.
            display.setCurrent(GameMidlet.mainScreen);
        }
    }

    public static void showChangeIp(mScreen screen) {
        screen.setCommand(new mCommand("Đổi IP", 27, ActionHandler.handler));
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // The next getInstance builds a fresh form with defaults, so loadSettings must be called
        // again.
        instance = null;
    }
}
