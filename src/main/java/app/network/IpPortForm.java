/*
 * Keeps the custom game-server host, port and on/off flag, shows them in a form, and stores them
 * as one record. Values start from the field defaults. loadSettings overwrites them from the
 * stored record and refreshes the form items. The save command writes the form's values to that
 * record, then reloads them so the public fields and the form agree before returning to the game
 * screen. getInstance builds one shared instance lazily, and clears discards it.
 */
package app.network;

import app.network.com.silvershield.onepiece.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

public final class IpPortForm implements CommandListener {

    /**
     * These defaults stay in effect until loadSettings finds a stored record.
     */
    public boolean useCustomServer = true;
    public String host = "203.0.113.10";
    public int port = 2239;
    public ChoiceGroup useChoice;

    private static IpPortForm instance;

    public Form form;

    private Command saveCommand, cancelCommand;
    private TextField hostField, portField;

    public Display display = Display.getDisplay(GameMidlet.instance);

    static {
        Static.regClass(8);
        cinitclone();
    }

    public IpPortForm() {
        form = new Form("Thiết lập IP-PORT");

        saveCommand = new Command("Lưu", Command.OK, 0);
        cancelCommand = new Command("Huỷ", Command.CANCEL, 1);

        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);

        hostField = new TextField("IP: ", host, 50, TextField.ANY);
        portField = new TextField("Port: ", String.valueOf(port), 50, TextField.NUMERIC);

        // A single-item multiple choice acts as a checkbox, and item 0 is the flag that save
        // reads.
        useChoice = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Sử dụng"}, null);

        form.append(useChoice);
        form.append(hostField);
        form.append(portField);

        form.setCommandListener(this);
    }

    public static IpPortForm getInstance() {
        if (instance == null) {
            instance = new IpPortForm();
        }
        return instance;
    }

    // Reads the saved server settings from the "Private" record, if present
    public void loadSettings() {
        byte[] ipPort;
        if((ipPort = RecordStorage.load("Private")) == null){
            return;
        }

        ByteArrayInputStream bis = new ByteArrayInputStream(ipPort);
        DataInputStream dis = new DataInputStream(bis);

        // The read order (boolean, UTF string, int) must match the write order in commandAction.
        try{
            useCustomServer = dis.readBoolean();
            host = dis.readUTF();
            port = dis.readInt();
            dis.close();
            useChoice.setSelectedIndex(0, useCustomServer);
            hostField.setString(host);
            portField.setString(String.valueOf(port));
        } catch (Exception e) {
            // Fields read before a failure keep their new values. For example, if readInt fails,
            // useCustomServer and host are already updated but the form items are not.
            MessageDialog.show("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
        }

    }

    public void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // Check if Server Fields are empty
            if (hostField.getString().length() == 0 || portField.getString().length() == 0) {
                hostField.setString("game-server.example");
                portField.setString("2239");
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            try{
                dos.writeBoolean(useChoice.isSelected(0));
                dos.writeUTF(hostField.getString());
                // A port too large for an int throws NumberFormatException, which is caught below,
                // so no record is saved.
                dos.writeInt(Integer.parseInt(portField.getString()));

                RecordStorage.save("Private", bos.toByteArray());

                dos.close();
            } catch (Exception e) {
                MessageDialog.show("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }

            // Reloading runs even after a failed save, so it resets the form items to the last
            // stored record if one exists.
            loadSettings();

            display.setCurrent(GameMidlet.gameScreen);
        } else if (c == cancelCommand) {
            // Cancel leaves any edits in the form items, so they still show the next time the form
            // is displayed.
            display.setCurrent(GameMidlet.gameScreen);
        }
    }

    public static void addChangeIpCommand(CommandScreen frm) {
        frm.addCommand(new MenuCommand("Đổi IP", 27, GameActions.changeIpAction));

    }

    public static void cinitclone() {}

    // Drops the shared instance so it is rebuilt on next use
    public static void clears() {
        // The next getInstance builds a fresh form with default values, so loadSettings has to run
        // again.
        instance = null;
    }
}
