package app.settings3;

import java.util.Vector;

public final class Static
{
    // Ids of the classes whose statics clears() resets
    private static final Vector classIds = new Vector();

    public static void regClass(final int id) {
        classIds.addElement(new Integer(id));
    }
}
