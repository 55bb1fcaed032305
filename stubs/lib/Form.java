// Stand-in for lib.Form of the game's runtime library, which can't be had:
// a MIDP javax.microedition.lcdui.Form.
package lib;

public class Form extends javax.microedition.lcdui.Form
{

    public Form(String title)
    {
        super(title);
    }

}
