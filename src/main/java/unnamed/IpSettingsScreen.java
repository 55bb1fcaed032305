/*
 * A singleton form lets the user edit and store a server host, a port and one "use" checkbox.
 * Values persist in the "Private" record as a boolean, a UTF string and an int, and loadSettings
 * copies them into both the public default fields and the form items. Saving writes what the form
 * currently holds, reloads it and returns to the game screen. getInstance must run before
 * addChangeIpCommand, which reads the instance's checkbox group.
 */
package unnamed;

import com.silvershield.onepiece.GameMidlet;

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

public final class IpSettingsScreen
        implements CommandListener
{

    public Form form;
    public Display display;
    public ChoiceGroup useGroup;
    public boolean rememberSelected = true;
    /**
     * These initial values fill the form at construction and stay until loadSettings reads a
     * stored record.
     */
    public String defaultHost = "203.0.113.10";
    public int defaultPort = 2239;
    private static IpSettingsScreen instance;
    private TextField hostField;
    private TextField portField;
    private Command saveCommand;
    private Command cancelCommand;

    static
    {
        Static.regClass(8);
        cinitclone();
    }

    public IpSettingsScreen()
    {
        form = new Form("Thiết lập IP-PORT");
        saveCommand = new Command("Lưu", Command.OK, 0);
        cancelCommand = new Command("Huỷ", Command.CANCEL, 1);
        display = Display.getDisplay(GameMidlet.instance);
        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        // The fields copy the defaults only here, so later changes to defaultHost or defaultPort
        // reach the form only through setString.
        hostField = new TextField("IP: ", defaultHost, 50, TextField.ANY);
        portField = new TextField("Port: ", String.valueOf(defaultPort), 50, TextField.NUMERIC);
        useGroup = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] {
            "Sử dụng"
        }, null);
        form.append(useGroup);
        form.append(hostField);
        form.append(portField);
        form.setCommandListener(this);
    }

    public static IpSettingsScreen getInstance()
    {
        if(instance == null)
        {
            instance = new IpSettingsScreen();
        }
        return instance;
    }

    // Record layout: use flag (boolean), host (UTF), port (int)
    public final void loadSettings()
    {
        byte readBytes[] = RecordStoreHelper.loadRecord("Private");
        // With no stored record, both the defaults and the form keep their current values.
        if(readBytes == null)
        {
            return;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(readBytes);
        DataInputStream dis = new DataInputStream(bais);
        try
        {
            rememberSelected = dis.readBoolean();
            defaultHost = dis.readUTF();
            defaultPort = dis.readInt();
            dis.close();
            // Index 0 is the only entry in useGroup.
            useGroup.setSelectedIndex(0, rememberSelected);
            hostField.setString(defaultHost);
            portField.setString(String.valueOf(defaultPort));
        }
        catch(Exception e)
        {
            // Fields read before a failure keep their new values: if readInt throws,
            // rememberSelected and defaultHost are already updated while the form items still show
            // older text.
            AlertHelper.showMessage("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
            return;
        }
    }

    public final void commandAction(Command c, Displayable d)
    {
        if(c == saveCommand)
        {
            // An empty value in either field replaces both fields with fallback values before
            // anything is written.
            if(hostField.getString().length() == 0 || portField.getString().length() == 0)
            {
                hostField.setString("server.example");
                portField.setString("2239");
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try
            {
                dos.writeBoolean(useGroup.isSelected(0));
                dos.writeUTF(hostField.getString());
                // A port outside int range makes parseInt throw, so saveRecord is skipped and the
                // catch shows the error.
                dos.writeInt(Integer.parseInt(portField.getString()));
                RecordStoreHelper.saveRecord("Private", baos.toByteArray());
                dos.close();
            }
            catch(Exception e)
            {
                AlertHelper.showMessage("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
            }
            // The reload runs even after a failed save, resetting the form to the last stored
            // record if one exists.
            loadSettings();
            display.setCurrent(GameMidlet.gameScreen);
        } else
        if(c == cancelCommand)
        {
            display.setCurrent(GameMidlet.gameScreen);
        }
    }

    public static void addChangeIpCommand(MenuScreen screen)
    {
        // Relies on getInstance having already created the instance.
        screen.addItem(new MenuItem("Đổi IP", 27, instance.useGroup));
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
        // The next getInstance then builds a fresh form with the initial defaults.
        instance = null;
    }

}
