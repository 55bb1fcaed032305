/*
 * Shows a form where the user ticks a single "use" option and edits a host and port, then stores
 * them as one record under the "Private" key and reads them back into both the public fields and
 * the form controls. One lazily created shared instance holds this state. On save, commandAction
 * writes the record and then calls load, so the public fields mirror what was stored. The record
 * is a boolean, a modified-UTF string and a four-byte int, and load reads them in that same order.
 */
package j;

import j.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettingsScreen
  implements CommandListener
{
  /**
   * Defaults stay in effect until load finds a stored record.
   */
  public boolean enabled = true;
  public String host = "203.0.113.78";
  public int port = 2239;
  public ChoiceGroup useChoice;
  private static IpPortSettingsScreen instance;
  public Form form = new Form("Thi\u1ebft l\u1eadp IP-PORT");
  private Command saveCommand = new Command("L\u01b0u", Command.OK, 0);
  private Command cancelCommand = new Command("Hu\u1ef7", Command.CANCEL, 1);
  private TextField ipField;
  private TextField portField;
  public Display display = Display.getDisplay(GameMidlet.midlet);

  /**
   * The controls start from the default host and port; the checkbox has one entry, index 0, which
   * load and save both use.
   */
  public IpPortSettingsScreen()
  {
    this.form.addCommand(this.saveCommand);
    this.form.addCommand(this.cancelCommand);
    this.ipField = new TextField("IP: ", this.host, 50, TextField.ANY);
    this.portField = new TextField("Port: ", String.valueOf(this.port), 50, TextField.NUMERIC);
    this.useChoice = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[] { "S\u1eed d\u1ee5ng" }, null);
    this.form.append(this.useChoice);
    this.form.append(this.ipField);
    this.form.append(this.portField);
    this.form.setCommandListener(this);
  }

  /**
   * Not synchronized; after clears runs, the next call builds a new form with default values.
   */
  public static IpPortSettingsScreen getInstance()
  {
    if (instance == null) instance = new IpPortSettingsScreen();
    return instance;
  }

  public final void load()
  {
    byte[] data;
    // With no stored record, the current values and controls are left unchanged.
    if ((data = SettingsStore.read("Private")) == null) return;
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
    DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
    try
    {
      // If a read fails partway, the fields already read keep their new values, but the controls
      // are not updated because they are set only after all reads succeed.
      this.enabled = dataInputStream.readBoolean();
      this.host = dataInputStream.readUTF();
      this.port = dataInputStream.readInt();
      dataInputStream.close();
      this.useChoice.setSelectedIndex(0, this.enabled);
      this.ipField.setString(this.host);
      this.portField.setString(String.valueOf(this.port));
    }
    catch (Exception exception)
    {
      Notifier.show("L\u1ed7i \u0111\u1ecdc IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
    }
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    if (command == this.saveCommand)
    {
      // Empty fields fall back to the default server
      if ((this.ipField.getString().length() == 0) || (this.portField.getString().length() == 0))
      {
        this.ipField.setString("game-server.example");
        this.portField.setString("2239");
      }
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
      try
      {
        dataOutputStream.writeBoolean(this.useChoice.isSelected(0));
        dataOutputStream.writeUTF(this.ipField.getString());
        // A port text that doesn't parse as an int throws here, before the write, so nothing is
        // stored and the notice is shown.
        dataOutputStream.writeInt(Integer.parseInt(this.portField.getString()));
        SettingsStore.write("Private", byteArrayOutputStream.toByteArray());
        dataOutputStream.close();
      }
      catch (Exception exception)
      {
        Notifier.show("L\u1ed7i l\u01b0u IP-PORT. H\u00e3y ki\u1ec3m tra l\u1ea1i");
      }
      // Re-reading the record makes the public fields match storage; if the write failed, they
      // keep their previous values.
      load();
      this.display.setCurrent(GameMidlet.mainScreen);
      return;
    }
    if (command == this.cancelCommand) this.display.setCurrent(GameMidlet.mainScreen);
  }

  static
  {
    Static.regClass(8);
    cinitclone();
  }

  // Registers the "change IP" entry in the given menu
  public static void openIpMenu(MenuGroup menuGroup)
  {
    // The shared instance must already exist, because the item is bound to its checkbox.
    menuGroup.addMenuItem(new MenuItem("\u0110\u1ed5i IP", 27, instance.useChoice));
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
    instance = null;
  }
}
