/*
 * Shows a singleton form for editing a server host and port plus a single checkbox, and saves them
 * to the record "Private" as a boolean, a UTF string and an int, in that order. loadSettings reads
 * that record back into the public fields and the form items. commandAction writes the record on
 * save, reloads it and returns to the main screen.
 */
package c;

import c.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortScreen implements CommandListener {
    /**
     * Written from checkbox index 0 on save and used to set that checkbox again on load.
     */
    public boolean useDefault = true;

    public String defaultHost = "203.0.113.10";

    public int defaultPort = 2239;

    public ChoiceGroup defaultChoice;

    private static IpPortScreen instance;

    public Form form;

    private Command saveCommand;

    private Command cancelCommand;

    private TextField hostField;

    private TextField portField;

    public Display display;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public IpPortScreen() {
        this.form = new Form("Thi\u1ebft l\u1eadp IP-PORT");
        this.saveCommand = new Command("L\u01b0u", Command.OK, 0);
        this.cancelCommand = new Command("Hu\u1ef7", Command.CANCEL, 1);
        this.display = Display.getDisplay(GameMidlet.midlet);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.hostField = new TextField("IP: ", this.defaultHost, 50, TextField.ANY);
        this.portField = new TextField("Port: ", String.valueOf(this.defaultPort), 50, TextField.NUMERIC);
        this.defaultChoice = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] { "S\u1eed d\u1ee5ng" }, null);
        this.form.append(this.defaultChoice);
        this.form.append(this.hostField);
        this.form.append(this.portField);
        this.form.setCommandListener(this);
    }

    /**
     * Builds the form lazily on first call, with the host and port fields holding the field
     * defaults until loadSettings replaces them.
     */
    public static IpPortScreen getInstance() {
        if (instance == null)
            instance = new IpPortScreen();
        return instance;
    }

    public final void loadSettings() {
        // A missing record leaves the current field values and form contents untouched.
        byte[] data = store.readRecord("Private");
        if (data == null)
            return;
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        try {
            // The reads must follow the write order in commandAction, or the fields read the wrong
            // bytes.
            this.useDefault = dis.readBoolean();
            this.defaultHost = dis.readUTF();
            this.defaultPort = dis.readInt();
            dis.close();
            // The form items are only updated once all three values have been read; an exception
            // shows the error and skips these updates.
            this.defaultChoice.setSelectedIndex(0, this.useDefault);
            this.hostField.setString(this.defaultHost);
            this.portField.setString(String.valueOf(this.defaultPort));
        } catch (Exception e) {
            errors.show("L\u1ed7i \u0111\u1ecdc IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
        }
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            // Fall back to the default server when either field is left empty
            if (this.hostField.getString().length() == 0
                    || this.portField.getString().length() == 0) {
                this.hostField.setString("game-server.example");
                this.portField.setString("2239");
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                dos.writeBoolean(this.defaultChoice.isSelected(0));
                dos.writeUTF(this.hostField.getString());
                // A port text too large for an int makes parseInt throw, so the error is shown and
                // the record is not written.
                dos.writeInt(Integer.parseInt(this.portField.getString()));
                store.writeRecord("Private", baos.toByteArray());
                dos.close();
            } catch (Exception e) {
                errors.show("L\u1ed7i l\u01b0u IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
            }
            // Reloading the record syncs the public fields with what was just saved, so the other
            // code reading them sees the new values.
            loadSettings();
            this.display.setCurrent(GameMidlet.mainScreen);
        } else if (command == this.cancelCommand) {
            this.display.setCurrent(GameMidlet.mainScreen);
        }
    }

    /**
     * Reads the static instance directly, so getInstance must have run first or this dereferences
     * null.
     */
    public static void showChangeIp(Menu menu) {
        menu.show(new MenuEntry("\u0110\u1ed5i IP", 27, instance.defaultChoice));
    } // showChangeIp

    public static void cinitclone () {
    } // cinitclone

    /**
     * The next getInstance builds a new form, so saved values reappear only after loadSettings
     * runs again.
     */
    public static void clears () {
        instance = null;
    } //clears()

}
