/*
 * Each test opens the settings form from the menu, fires its commands by label, and checks the
 * record in the store named Private against the typed values and the screen's public fields. The
 * helpers poll the current Displayable through the running MIDlet's DisplayAccess. @After deletes
 * the store, so each test and each MIDlet starts with no saved settings.
 */
package com.silvershield.onepiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Drives each MIDlet of the suite in MicroEmulator's headless mode, as a user would
@RunWith(Parameterized.class)
public class SuiteTest {

    /**
     * One row per MIDlet: its class, the class of its settings screen, and the host the test
     * expects to be saved once the port field is cleared.
     */
    @Parameters(name = "{0}")
    public static Object[][] midlets() {
        return new Object[][] {
            {"com.silvershield.onepiece.GameMidlet", "unnamed.IpSettingsScreen", "server.example"},
            {"app.com.silvershield.onepiece.GameMidlet", "app.IpPortSettings", "game-server.example"},
            {"app.ipconfig.com.silvershield.onepiece.GameMidlet", "app.ipconfig.IpConfigScreen", "play.example"},
            {"app.network.com.silvershield.onepiece.GameMidlet", "app.network.IpPortForm", "game-server.example"},
            {"app.settings3.com.silvershield.onepiece.GameMidlet", "app.settings3.IpPortSettingsScreen", "game.example"},
            {"app.settings4.com.silvershield.onepiece.GameMidlet", "app.settings4.IpPortSettings", "sv.game-host.example"},
            {"app.settings5.com.silvershield.onepiece.GameMidlet", "app.settings5.IpPortSettingsScreen", "sv.gameserver.example"},
            {"c.com.silvershield.onepiece.GameMidlet", "c.IpPortScreen", "game-server.example"},
            {"j.com.silvershield.onepiece.GameMidlet", "j.IpPortSettingsScreen", "game-server.example"},
            {"settings.com.silvershield.onepiece.GameMidlet", "settings.IpPortSettingsForm", "server.example"},
        };
    }

    @Parameter(0)
    public String midlet;
    @Parameter(1)
    public String screen;
    @Parameter(2)
    public String defaultServer;

    @Test
    public void menuOpensTheFormAndCancelReturns() throws Exception {
        Displayable menu = start();
        Form form = openForm(menu);
        assertEquals("Thiết lập IP-PORT", form.getTitle());
        fire("Huỷ");
        // assertSame: cancelling must bring back the very menu List shown at start, not a new one.
        assertSame(menu, waitFor(List.class));
    }

    @Test
    public void saveWritesTheRecordAndLoadsItBack() throws Exception {
        Displayable menu = start();
        Form form = openForm(menu);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
        ((TextField) form.get(1)).setString("127.0.0.1");
        ((TextField) form.get(2)).setString("7000");
        fire("Lưu");
        assertSame(menu, waitFor(List.class));
        // The record holds the flag, host and port in that order; savedRecord formats them as a
        // list string.
        assertEquals("[true, 127.0.0.1, 7000]", savedRecord());
        // The screen's public fields must hold the same values after the save.
        assertEquals("[true, 127.0.0.1, 7000]", screenFields());

        // After a restart the form shows the loaded settings, so Lưu keeps them
        menu = start();
        openForm(menu);
        fire("Lưu");
        assertEquals("[true, 127.0.0.1, 7000]", savedRecord());

        // Clearing the port makes Lưu save defaults instead: the row's host and port 2239, with
        // the flag still true.
        form = openForm(menu);
        ((TextField) form.get(2)).setString("");
        fire("Lưu");
        assertEquals("[true, " + defaultServer + ", 2239]", savedRecord());
    }

    @Test
    public void corruptRecordShowsTheReadErrorAtTheNextStart() throws Exception {
        start();
        RecordStore store = RecordStore.openRecordStore("Private", true);
        // A one-byte record is shorter than the boolean, UTF host and int that savedRecord reads,
        // so the next launch must report a read error.
        store.addRecord(new byte[] {1}, 0, 1);
        store.closeRecordStore();
        // launch rather than start, because an Alert, not the menu, is expected first.
        launch();
        Alert alert = (Alert) waitFor(Alert.class);
        assertEquals("Lỗi đọc IP-PORT. Hãy kiểm tra lại", alert.getString());
        // Dismissing the alert must lead on to the menu.
        host().commandAction(Alert.DISMISS_COMMAND, alert);
        waitFor(List.class);
    }

    @After
    public void deleteRecord() {
        // Swallows the failure when no store exists, as after a test that never saved.
        try {
            RecordStore.deleteRecordStore("Private");
        } catch (Exception none) {
        }
    }

    private void launch() {
        // --usesystemclassloader loads the MIDlet from the test's class path, so Class.forName in
        // screenFields reaches the same screen instance; --rms file selects file-backed record
        // stores.
        Headless.main(new String[] {"--quiet", "--usesystemclassloader", "--rms", "file", midlet});
    }

    private Displayable start() throws Exception {
        launch();
        // Returns the first List to become current, which is the menu.
        return waitFor(List.class);
    }

    private static DisplayAccess host() {
        // DisplayAccess of whichever MIDlet MIDletBridge holds as current, so the helpers follow
        // each relaunch.
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    private static Displayable waitFor(Class<?> type) throws InterruptedException {
        // Polls 500 times at 10 ms, about 5 seconds, before failing; screens are matched by type,
        // not by identity.
        for (int i = 0; i < 500; i++) {
            Displayable current = host().getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    private static Form openForm(Displayable menu) throws InterruptedException {
        List list = (List) menu;
        for (int i = 0; i < list.size(); i++) {
            // Selects the Đổi IP entry and fires SELECT_COMMAND, as select does on an implicit
            // list; if no entry matches, waitFor fails after its timeout.
            if (list.getString(i).equals("Đổi IP")) {
                list.setSelectedIndex(i, true);
                host().commandAction(List.SELECT_COMMAND, list);
            }
        }
        return (Form) waitFor(Form.class);
    }

    private static void fire(String label) {
        // Finds the command by label among those on the current screen and fires it at the current
        // Displayable; the first match wins.
        for (Object ui : host().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                host().commandAction(command, host().getCurrent());
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    private static String savedRecord() throws Exception {
        RecordStore store = RecordStore.openRecordStore("Private", false);
        // Reads record 1 as boolean, UTF string and int; getRecord returns a copy, so the bytes
        // stay readable after the close.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        store.closeRecordStore();
        return "[" + in.readBoolean() + ", " + in.readUTF() + ", " + in.readInt() + "]";
    }

    // The loaded use flag, host and port: the screen's one boolean, String and int field
    private String screenFields() throws Exception {
        Object instance = Class.forName(screen).getMethod("getInstance").invoke(null);
        ArrayList<Object> values = new ArrayList<Object>();
        // The types go in the record's order, so the list lines up with savedRecord; every public
        // field of a type is added, so a second String field would lengthen the list.
        for (Class<?> type : new Class<?>[] {boolean.class, String.class, int.class}) {
            for (Field field : instance.getClass().getFields()) {
                if (field.getType() == type) {
                    values.add(field.get(instance));
                }
            }
        }
        return values.toString();
    }
}
