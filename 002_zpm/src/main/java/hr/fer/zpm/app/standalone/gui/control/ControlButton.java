/*
 * Builds the toolbar buttons for form actions, using each action label as the button's action
 * command. Two static tables map action labels to icon file names. The names are picked by GUI
 * version when the class loads, and getIconForAction and getContextMenuIconForAction turn them
 * into icons through GUIApplicationContext.getSystemIcon. The size overrides keep icon-only
 * buttons compact.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * 
 * Klasa koja predstavlja gumbe za globalnu kontrolu (dohvat, unos, izmjena,
 * brisanje i kontrola odnosno prihvat/odjava promjena) i za kretanje u slogovima
 * 
 */

public class ControlButton extends JButton implements ActionConstants {
    /**
     * Keys are the exact button labels, shortcut suffix included, such as "Dohvati (F7)", so a
     * lookup with any other spelling finds no icon.
     */
    protected static final Map icons = new HashMap();

    protected static final Map contextMenuIcons = new HashMap();

    static {

        // The GUI version is read once, in the static initializer, so the tables match whichever
        // version was set before the class first loaded.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            icons.put("Dohvati (F7)", "query.gif");
            icons.put("Unesi (F8)", "insert.gif");
            icons.put("Izmijeni (F9)", "update.gif");
            icons.put("Obri\u0161i (F3)", "delete.gif");
            icons.put("Prihvati (F10)", "ok.gif");
            icons.put("Odbaci (ESC)", "cancel.gif");
            icons.put("List", "list.gif");
            icons.put("Preview", "preview.gif");
            icons.put("Unload", "unload.gif");
            icons.put("Preferences", "preferences.gif");

            icons.put("Izre\u017ei (Ctrl+X)", "cut.gif");
            icons.put("Kopiraj (Ctrl+C)", "copy.gif");
            icons.put("Nalijepi (Ctrl+V)", "paste.gif");

            icons.put("Upute za rad (F1)", "help.gif");

            // Only cut, copy and paste have context-menu icons, so any other action gets null from
            // getContextMenuIconForAction.
            contextMenuIcons.put("Izre\u017ei (Ctrl+X)", "cut16.gif");
            contextMenuIcons.put("Kopiraj (Ctrl+C)", "copy16.gif");
            contextMenuIcons.put("Nalijepi (Ctrl+V)", "paste16.gif");

        } else if (GUIApplicationContext.getGuiVersion() == 2) {
            icons.put("Dohvati (F7)", "tango/actions/22/edit-find.png");
            icons.put("Unesi (F8)", "tango/actions/22/document-new.png");
            icons.put("Izmijeni (F9)", "tango/actions/22/document-edit-pencil.png");
            icons.put("Obri\u0161i (F3)", "tango/actions/22/edit-delete.png");
            icons.put("Prihvati (F10)", "tango/actions/22/go-jump.png");
            icons.put("Odbaci (ESC)", "tango/actions/22/process-stop.png");

            icons.put("Izre\u017ei (Ctrl+X)", "tango/actions/22/edit-cut.png");
            icons.put("Kopiraj (Ctrl+C)", "tango/actions/22/edit-copy.png");
            icons.put("Nalijepi (Ctrl+V)", "tango/actions/22/edit-paste.png");

            icons.put("List", "tango/actions/22/format-justify-fill.png");

            icons.put("Preview", "tango/actions/22/document-open.png");
            icons.put("Unload", "tango/actions/22/document-save.png");
            icons.put("Preferences", "tango/categories/22/preferences-desktop.png");
            icons.put("Upute za rad (F1)", "tango/apps/22/help-browser.png");

            contextMenuIcons.put("Izre\u017ei (Ctrl+X)", "tango/actions/edit-cut.png");
            contextMenuIcons.put("Kopiraj (Ctrl+C)", "tango/actions/edit-copy.png");
            contextMenuIcons.put("Nalijepi (Ctrl+V)", "tango/actions/edit-paste.png");

        }

        // tooltip text for lookup button
        icons.put("Pomo\u0107ne tablice", "lookup.gif");

        // right arrow button
        icons.put(">", "right.gif");

        // left arrow button
        icons.put("<", "left.gif");

    }

    /**
     * Standardni konstruktor klase.
     * 
     * @param action
     */
    public ControlButton(String action) {
        this(action, null);
    }

    public ControlButton(String action, Icon icon) {
        this(action, icon, true);
    }

    /**
     * Without an icon the label is shown as text. With an icon, the text is added only when the
     * side bar is on and showText is true, so the one- and two-argument constructors show text
     * beside the icon in side-bar mode.
     */
    public ControlButton(String action, Icon icon, boolean showText) {
        // The button does not take focus when clicked, and isFocusTraversable below keeps it out
        // of Tab order, so focus stays in the form field the action works on.
        setRequestFocusEnabled(false);
        setActionCommand(action);
        if (icon != null) {
            setIcon(icon);
        } else {
            setText(action);
        }
        if (GUIApplicationContext.getUseSideBar() && showText) {
            setText(action);
        }
    }

    public boolean isFocusTraversable() {
        return false;
    }

    /**
     * Dohvaća ikonu pridruženu zadanoj akciji.
     * 
     * @param action
     *            String koji predstavlja akciju
     * @return ikona akcije ili <code>null</code> ako akcija nema ikonu
     */
    public static Icon getIconForAction(String action) {
        Icon icon = null;
        // An unknown action, or one with no icon for the current GUI version, has no entry here,
        // so the method returns null.
        String filename = (String) icons.get(action);
        if (filename != null) {
            return GUIApplicationContext.getSystemIcon(filename);
        }
        return null;
    }

    public static Icon getContextMenuIconForAction(String action) {
        Icon icon = null;
        String filename = (String) contextMenuIcons.get(action);
        if (filename != null) {
            return GUIApplicationContext.getSystemIcon(filename);
        }
        return null;
    }

    public Dimension getMaximumSize() {
        // In GUI version 2 every button is capped at 30x30 pixels, whatever its icon or text.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            return new Dimension(30, 30);
        } else {
            Icon icon = getIcon();
            // An icon-only button is its icon plus 4 pixels, so a 16x16 icon gives 20x20. A button
            // with text falls back to the Swing size.
            return getText().equals("") ? new Dimension(icon.getIconWidth() + 4, icon.getIconHeight() + 4) : super
                .getMaximumSize();
        }
    }

    public Dimension getPreferredSize() {
        // Icon-only buttons report the same preferred, minimum and maximum size, so layouts cannot
        // stretch or shrink them.
        return getText().equals("") ? getMaximumSize() : super.getPreferredSize();
    }

    public Dimension getMinimumSize() {
        return getText().equals("") ? getMaximumSize() : super.getMinimumSize();
    }
}
