/*
 * Lets the user edit a server address, a port and an on/off flag in a form, and stores the three
 * values in a record named "Private". The constructor builds the form from the field defaults.
 * loadSettings replaces both the public fields and the widgets with the stored values.
 * commandAction writes the widgets to the record and then reloads it, so the public fields mirror
 * what was actually stored. One shared instance is kept through getInstance and dropped by clears.
 */
package settings;

import settings.com.silvershield.onepiece.GameMidlet;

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

public final class IpPortSettingsForm implements CommandListener {
   /**
    * These defaults stay in effect until loadSettings finds a stored record.
    */
   public boolean enabled = true;
   public String ip = "203.0.113.78";
   public int port = 2239;
   private Command saveCommand;
   private Command cancelCommand;
   public ChoiceGroup useChoice;
   private TextField ipField;
   private TextField portField;
   /**
    * Created on the first getInstance call and shared afterwards.
    */
   private static IpPortSettingsForm instance;
   public Form form;
   public Display display;

   static {
      Static.regClass(8);
      cinitclone();
   }

   public IpPortSettingsForm() {
      this.form = new Form("Thiết lập IP-PORT");
      this.saveCommand = new Command("Lưu", Command.OK, 0);
      this.cancelCommand = new Command("Huỷ", Command.CANCEL, 1);
      this.display = Display.getDisplay(GameMidlet.midlet);
      this.form.addCommand(this.saveCommand);
      this.form.addCommand(this.cancelCommand);
      this.ipField = new TextField("IP: ", this.ip, 50, TextField.ANY);
      this.portField = new TextField("Port: ", String.valueOf(this.port), 50, TextField.NUMERIC);
      // A single-option MULTIPLE group works as a checkbox; index 0 holds the enabled flag.
      this.useChoice = new ChoiceGroup(null, ChoiceGroup.MULTIPLE, new String[]{"Sử dụng"}, null);
      this.form.append(this.useChoice);
      this.form.append(this.ipField);
      this.form.append(this.portField);
      this.form.setCommandListener(this);
   }

   public static IpPortSettingsForm getInstance() {
      if (instance == null) {
         instance = new IpPortSettingsForm();
      }

      return instance;
   }

   public final void loadSettings() {
      byte[] data;
      // With no stored record, the defaults and widgets are left as they are.
      if ((data = storage.loadRecord("Private")) == null) {
         return;
      }

      ByteArrayInputStream bytes = new ByteArrayInputStream(data);
      DataInputStream in = new DataInputStream(bytes);

      try {
         // The read order (boolean, UTF string, int) must match the write order in commandAction.
         this.enabled = in.readBoolean();
         this.ip = in.readUTF();
         this.port = in.readInt();
         in.close();
         // Widgets are updated only after all three reads succeed, so a truncated record leaves
         // them unchanged.
         this.useChoice.setSelectedIndex(0, this.enabled);
         this.ipField.setString(this.ip);
         this.portField.setString(String.valueOf(this.port));
      } catch (Exception e) {
         messages.showError("Lỗi đọc IP-PORT. Hãy kiểm tra lại");
      }
   }

   public final void commandAction(Command command, Displayable displayable) {
      if (command == this.saveCommand) {
         // Fall back to the default server when either field is left empty
         if (this.ipField.getString().length() == 0 || this.portField.getString().length() == 0) {
            this.ipField.setString("server.example");
            this.portField.setString("2239");
         }

         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);

         try {
            out.writeBoolean(this.useChoice.isSelected(0));
            out.writeUTF(this.ipField.getString());
            // Text that parseInt rejects, such as "99999999999", throws before saveRecord, so the
            // record is not rewritten and the error is shown.
            out.writeInt(Integer.parseInt(this.portField.getString()));
            storage.saveRecord("Private", buffer.toByteArray());
            out.close();
         } catch (Exception e) {
            messages.showError("Lỗi lưu IP-PORT. Hãy kiểm tra lại");
         }

         // Reloading makes the fields and widgets show what is stored, so after a failed save the
         // form reverts to the last saved values.
         this.loadSettings();
         this.display.setCurrent(GameMidlet.previousScreen);
      } else if (command == this.cancelCommand) {
         // Cancel neither saves nor resets the widgets, so the edited text is still there the next
         // time the form is shown.
         this.display.setCurrent(GameMidlet.previousScreen);
      }
   }

   public static void addChangeIpItem(Menu menu) {
      // Needs getInstance to have run first; the menu item shares the same useChoice widget as the
      // form.
      menu.addItem(new MenuItem("Đổi IP", 27, instance.useChoice));
   }

   public static void cinitclone() {
   }

   public static void clears() {
      // The next getInstance call builds a fresh form with the defaults until loadSettings runs.
      instance = null;
   }
}
