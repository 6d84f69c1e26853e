/*
 * Base Swing top-level frame whose window-manager close requests go through a refusable sequence
 * instead of closing straight away. The constructor turns off Swing's own close handling and sends
 * windowClosing to tryToCloseWindow. That method asks canCloseMyself, and if it refuses, asks the
 * user through checkForcedClose. On either yes it calls saveContext, then closeWindow. Any
 * Throwable in that sequence is logged as fatal and ends the process. isPacking lets pack choose
 * between normal packing and the setDefaultSize/setDefaultLocation hooks, which do nothing here.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.apache.log4j.Logger;

public class BasicFrame extends JFrame {

    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

    public BasicFrame(String name, String title) {
        this();
        setTitle(title);
        setName(name);
    }

    public BasicFrame() {
        // Without DO_NOTHING_ON_CLOSE Swing would hide the frame itself, and the listener's
        // refusal would have no effect.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                tryToCloseWindow();
            }
        });
    }

    public final void tryToCloseWindow() {
        try {
            if (canCloseMyself()) {
                saveContext();
                closeWindow();
            } else if (checkForcedClose()) {
                saveContext();
                closeWindow();
            }
        } catch (Throwable t) {
            unhLogger.fatal(t);
            // Exits with status -1 even when the failure came from a subclass hook such as
            // saveContext.
            System.exit(-1);
        }
    }

    protected boolean canCloseMyself() {
        return true;
    }

    protected void saveContext() {
    }

    protected void closeWindow() {
        setVisible(false);
        dispose();
    }

    public boolean checkForcedClose() {
        return MessageDialog.askConfirm(this,
                "Aplikacija nije u stabilnom stanju.\n\n Jeste li sigurni da ju želite zatvoriti?",
                "Potvrda zatvaranja");
    }

    public final void setWaitCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public final void setDefaultCursor() {
        setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Indicates if frame should be set to default size and location instead of packed
     */
    protected boolean isPacking() {
        return false;
    }

    /**
     * Packs the frame, or sets it to default size and location if isPacking is true
     */
    public void pack() {
        if (!isPacking())
            super.pack();
        else {
            setDefaultSize();
            setDefaultLocation();
        }
    }

    /**
     * Sets frame to default location
     */
    protected void setDefaultLocation() {
    }

    /**
     * Sets frame to default size
     */
    protected void setDefaultSize() {
    }
}
