/*
 * Abstract internal frame that holds an ordered set of screen forms and exactly one frame
 * component, and routes toolbar, keyboard and custom-toolbar actions either to itself or to the
 * form that last had focus. A keyboard action runs through executeAction when both the frame and
 * the focused form permit it. Otherwise it falls to that form's special handling. The help action
 * looks up a link in the contextHelp table by canonical class name and alternate ID, adds a row
 * when none is found, and opens a browser. Permission, tooltip and special-action calls
 * dereference lastFocusedForm directly, so a form must have been focused first.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.help.CSH;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

import org.apache.log4j.Logger;

public abstract class FormFrame extends BasicInternalFrame implements
        ActionConstants, FrameContainer {
    private static Logger logger = Logger.getLogger(FormFrame.class);

    protected final static String EVERY_FIELD = "every field";
    /**
     * Database property key read for the general help website when the window-specific link cannot
     * be used.
     */
    protected final static String HTTP_UPUTE = "main.help.website";

    /**
     * Ordered map of forms, read both by form name (getForm) and by position (navigate,
     * getDefaultForm). Insertion order sets the navigation cycle.
     */
    protected ArrayMap forms;
    protected ScreenForm markedRoot = null;
    /**
     * Form whose border is active and which answers delegated permission, tooltip and
     * special-action calls.
     */
    protected ScreenForm lastFocusedForm = null;
    /**
     * At most one component per frame; a second addFrameComponent call throws an Error.
     */
    protected FrameComponent frameComponent = null;

    /**
     * One shared listener for every custom toolbar button and popup item, forwarding clicks to
     * handleCustomToolbarAction.
     */
    protected ActionListener customToolbarListener;
    protected CSH.DisplayHelpFromSource cshListener;
    /**
     * Maps a toolbar menu button's action command to its JPopupMenu; a command missing from the
     * map is treated as a plain custom action.
     */
    protected Map customMap;
    protected JComponent lastClickedComponent = null;
    /**
     * Set on each toolbar click to the point just below the clicked component's left edge, where a
     * popup can be placed.
     */
    protected Point lastClickedPoint = null;
    protected Message message;
    protected boolean closingPermitted;
    /**
     * Most recently instantiated child frame, updated only when instantiation returns a non-null
     * frame.
     */
    protected  FormFrame lastChild = null;
    private String helpIDString = null;
    private final String NO_HELP_FOR_THIS_WINDOW = "Za ovaj prozor nije definirana veza " +
	    "na stranicu s uputama. \nOtvorit \u0107e se glavna stranica s uputama za sustav.";
    /**
     * Second lookup key next to the class name, so one window class can have several help entries;
     * it stays "default" unless changed.
     */
    private String alternateIDForContextHelp = "default";
    private boolean displaySuppressed = false;

    public FormFrame() {
        // Initial capacity 5; the message starts without a parent component until a set or clear
        // call supplies one.
        forms = new ArrayMap(5);
        customMap = new HashMap();
        message = new Message((Component) null);
        closingPermitted = true;

        customToolbarListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                handleCustomToolbarAction(e);
            }
        };
    }

    @Override
    public boolean canClose() {
        return closingPermitted;
    }

    public void permitClosing() {
        closingPermitted = true;
    }

    public void forbidClosing() {
        closingPermitted = false;
    }

    public void setLastFocusedForm(ScreenForm lastForm) {
        // While display is suppressed, the call changes nothing, not even the field, so that focus
        // change is lost.
        if (isDisplaySuppressed()) {
            return;
        }
        if (lastFocusedForm != null) {
            lastFocusedForm.deactivateBorder();
        }
        lastFocusedForm = lastForm;
        // After the assignment, refreshToolbar's identity check always passes, so the toolbar is
        // refreshed on every accepted focus change.
        lastFocusedForm.activateBorder();
        refreshToolbar(lastFocusedForm);
    }

    public ScreenForm getLastFocusedForm() {
        return lastFocusedForm;
    }

    @Override
    public void addToolbarButtons() {
        // Custom buttons are added before the help buttons, so the help button ends up last, after
        // a gap.
        addCustomToolbarButtons();
        addHelpButtons();
    }

    public void addCustomToolbarButtons() {
    }

    public void addHelpButtons() {
        // The label doubles as the action command that executeAction, getActionToolTip and the F1
        // key binding match on.
        ControlButton b = new ControlButton("Upute za rad (F1)",
                ControlButton.getIconForAction("Upute za rad (F1)"));
        addToolbarGap();
        toolbarButtons.add(b);
        addToolbarButton(b);
    }

    public void addCustomToolbarButton(AbstractButton b) {
        // Custom buttons are wired to customToolbarListener, so their clicks reach
        // handleCustomToolbarAction rather than handleToolbarAction.
        b.addActionListener(customToolbarListener);
        toolbarButtons.add(b);
        toolbar.add(b);
    }

    public void addCustomToolbarMenuButton(ToolbarMenuButton b, JComponent[] menus) {
        // Items that are buttons get the custom listener and join toolbarButtons. Other components
        // are only placed in the popup. The popup is stored under the button's action command,
        // which must be set before this call and be unique.
        JPopupMenu popup = new JPopupMenu();
        for (int i = 0; i < menus.length; i++) {
            JComponent menu = menus[i];
            if (menu instanceof AbstractButton) {
                ((AbstractButton) menu).addActionListener(customToolbarListener);
                toolbarButtons.add((AbstractButton) menu);
            }
            popup.add(menu);
        }
        customMap.put(b.getActionCommand(), popup);
        b.addActionListener(customToolbarListener);
        toolbarButtons.add(b);
        toolbar.add(b);
    }

    public void refreshToolbar(ScreenForm form) {
        // A form that is not focused can ask for a refresh without redrawing the toolbar.
        if (form == lastFocusedForm) {
            refreshToolbarButtons();
        }
    }

    @Override
    protected final boolean isActionPermittedDefault(String action) {
        // The frame can veto first; the focused form is consulted only for actions it handles. For
        // example, if the form does not handle "Close", the frame's answer stands alone.
        boolean rez = isActionPermittedByFrame(action);
        if (rez && lastFocusedForm.isHandlingAction(action)) {
            rez = lastFocusedForm.isActionPermittedDefault(action);
        }
        return rez;
    }

    protected boolean isActionPermittedByFrame(String action) {
        return true;
    }

    @Override
    protected void handleToolbarAction(ActionEvent e) {
        String action = e.getActionCommand();
        lastClickedComponent = (JComponent) e.getSource();
        // x is 0 and y is the component's height, so a popup shown at this point opens directly
        // under the button.
        lastClickedPoint = new Point(0, lastClickedComponent.getSize().height);
        executeAction(action);
    }

    @Override
    protected void handleKeyAction(ActionEvent e) {
        String action = e.getActionCommand();
        if (isActionPermittedDefault(action)) {
            executeAction(action);
        } else {
            // A key action that is not permitted is not dropped; it goes to the focused form's
            // special-action handling.
            executeSpecialAction(action);
        }
    }

    @Override
    public String getActionToolTip(String action) {
        if (action.equals("Upute za rad (F1)")) {
            // The tooltip text is completed with the key that KeyStrokeManager assigns to this
            // action.
            return "Pomo\u0107 za ovaj prozor"
                    + KeyStrokeManager.getTooltipKeyForAction(action);
        }
        return lastFocusedForm.getActionToolTip(action);
    }

    // Udvostrucuje apostrofe kako bi vrijednost bila sigurna unutar SQL literala
    private static String escapeSql(String value) {
        // For example, it's becomes it''s; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void executeAction(String action) {
        // Only navigation, closing and help are handled here; any other action string falls
        // through with no effect unless a subclass overrides this.
        if (action.equals("Navigate forwards")) {
            navigate(true);
        } else if (action.equals("Navigate backwards")) {
            navigate(false);
        } else if (action.equals("Close")) {
            close();
        } else if (action.equals("Upute za rad (F1)")) {
			CharField helpWebsite = new CharField();
			try {
				// A failed query leaves helpWebsite null, which is then handled the same way as a
				// missing row.
				DbStatement.executeSelectIntoAndRelease("SELECT helpTopicLink FROM contextHelp " +
						"WHERE className = '" + escapeSql(getClassName()) + "' " +
						"AND alternateID = '" + escapeSql(getAlternateIDForContextHelp()) + "'",
						new WrapperField[]{helpWebsite});
			} catch (SQLException e) {
			}
			if (helpWebsite.isNull()) {
				try {
					// The new row stores the class name and window title, so the window can later
					// be given a help link.
					DbStatement.executeUpdateAndRelease("INSERT INTO contextHelp " +
							"(className, windowDescription) VALUES " +
							"('" + escapeSql(getClassName()) + "','" + escapeSql(getTitle()) + "')");
					MessageDialog.information("Dodan je zapis u tablicu za kontekstno ovisne upute, kojeg nije bilo do sada.");
				} catch (SQLException e) {
					// Reached only when the insert fails; the user is warned and sent to the
					// general help site instead.
					MessageDialog.warning(this, NO_HELP_FOR_THIS_WINDOW);
					try {
						String mainHelpWebsite = DbManager.getDatabaseProperty(HTTP_UPUTE);
						if (mainHelpWebsite != null && !mainHelpWebsite.isEmpty()) {
							if (!mainHelpWebsite.startsWith("http")) {
								mainHelpWebsite = "http://" + mainHelpWebsite;
							}
							OSCall.startBrowser(mainHelpWebsite);
						}
					} catch (SQLException e1) {
						MessageDialog.warning("Nije mogu\u0107e dohvatiti vezu na glavnu stranicu s uputama.\n" +
								"Molimo pristupite uputama direktno kroz internetski preglednik");
					}
				}
			} else {
				OSCall.startBrowser(helpWebsite.getFormatted());
			}
		}
	}

	public void executeSpecialAction(String action) {
        lastFocusedForm.executeSpecialAction(action);
    }

    protected void handleCustomToolbarAction(ActionEvent e) {
        String action = e.getActionCommand();
        // A non-null popup means the button was added through addCustomToolbarMenuButton.
        JPopupMenu popup = (JPopupMenu) customMap.get(action);
        if (popup == null) {
            executeCustomAction(action);
        } else {
            JComponent comp = (JComponent) e.getSource();
            MenuElement[] me = popup.getSubElements();
            for (int i = 0; i < me.length; i++) {
                AbstractButton ab = (AbstractButton) me[i]
                        .getComponent();
                // Each item's enabled state is recomputed right before the popup is shown, so it
                // reflects the currently focused form.
                ab.setEnabled(isActionPermittedDefault(ab.getActionCommand()));
            }
            popup.show(comp, 0, comp.getSize().height);
        }
    }

    public void executeCustomAction(String action) {
    }

    public void executeCustomReport(String action) {
    }

    @Override
    protected void registerActions() {
        // The first three bindings go through keyActionListener and apply while focus is anywhere
        // inside this frame.
        registerKeyboardAction(keyActionListener, "Navigate forwards",
                KeyStrokeManager.getKeyStrokeForAction("Navigate forwards"),
                WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        registerKeyboardAction(keyActionListener, "Navigate backwards",
                KeyStrokeManager.getKeyStrokeForAction("Navigate backwards"),
                WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        registerKeyboardAction(keyActionListener, "Close", KeyStrokeManager
                .getKeyStrokeForAction("Close"), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        registerKeyboardAction(new ActionListener() {
                                   @Override
                                   public void actionPerformed(ActionEvent e) {
                                       // F1 clicks the help toolbar button, so it follows the same
                                       // path as a mouse click.
                                       getToolbarButton("Upute za rad (F1)").doClick();
                                   }
                               }, "Upute za rad (F1)",
                KeyStrokeManager.getKeyStrokeForAction("Upute za rad (F1)"),
                WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    public void navigate(boolean forwards) {
        int newIndex;
        if (forwards) {
            // Wraps around at both ends. With 3 forms, moving forward from index 2 gives 3, which
            // equals the size, so index 0. Moving backward from 0 gives -1, so index 2.
            newIndex = forms.indexOf(lastFocusedForm) + 1;
            if (newIndex == forms.size()) {
                newIndex = 0;
            }
        } else {
            newIndex = forms.indexOf(lastFocusedForm) - 1;
            if (newIndex == -1) {
                newIndex = forms.size() - 1;
            }
        }
        ((ScreenForm) forms.get(newIndex)).setLastFocusedComponent();
    }

    public void clearMessage(Component parentComponent) {
        message.setParentComponent(parentComponent);
        message.clear();
        // In GUI version 2 a ClassicForm also shows its own message, which must be cleared as
        // well.
        if (GUIApplicationContext.getGuiVersion() == 2
                && parentComponent instanceof ClassicForm) {
            ((ClassicForm) parentComponent).clearFormMessage();
        }
    }

    /**
     * Text of the most recent message. clearMessage does not reset it, so it survives a cleared
     * display.
     */
    private String lastMessageText = "";

    public void setMessage(Component parentComponent, String mess) {
        lastMessageText = mess;
        message.setParentComponent(parentComponent);
        message.setPredefinedMessage(mess);
    }

    public void setMessage(String mess, Integer color) {
        setMessage(null, mess, color, false);
    }

    public void setMessage(String mess, Integer color, boolean inDialog) {
        setMessage(null, mess, color, inDialog);
    }

    public void setMessage(Component parentComponent, String mess, Integer color) {
        setMessage(parentComponent, mess, color, false);
    }

    /**
     * The other text overloads land here with a null parent and inDialog false unless they pass
     * them.
     */
    public void setMessage(Component parentComponent, String mess, Integer color, boolean inDialog) {
        lastMessageText = mess;
        message.setParentComponent(parentComponent);
        message.setUserMessage(mess, color, inDialog);
    }

    public void setMessage(SQLException exception) {
        setMessage(null, exception, null, false);
    }

    public void setMessage(SQLException exception, boolean inDialog) {
        setMessage(null, exception, null, inDialog);
    }

    public void setMessage(SQLException exception, RowWrapper rw) {
        setMessage(null, exception, rw, false);
    }

    public void setMessage(SQLException exception, RowWrapper rw, boolean inDialog) {
        setMessage(null, exception, rw, inDialog);
    }

    public void setMessage(Component parentComponent, SQLException exception) {
        setMessage(parentComponent, exception, null, false);
    }

    public void setMessage(Component parentComponent, SQLException exception, boolean inDialog) {
        setMessage(parentComponent, exception, null, inDialog);
    }

    public void setMessage(Component parentComponent, SQLException exception, RowWrapper rw) {
        setMessage(parentComponent, exception, rw, false);
    }

    public void setMessage(Component parentComponent, SQLException exception, RowWrapper rw, boolean inDialog) {
        message.setParentComponent(parentComponent);
        message.setMessageFromException(exception, rw, inDialog);
        // Read back after formatting, so it holds the text built from the exception, not a
        // caller-supplied string.
        lastMessageText = message.getText();
    }

    public Message getMessage() {
        return message;
    }

    public String getMessageText() {
        return message.getText().trim();
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    protected void openChild(Object[] values) {
        // values must hold at least three entries: frame name, title and class name, in that
        // order.
        String frameName = values[0].toString();
        String frameTitle = values[1].toString();
        String frameClassName = values[2].toString();
        FormFrame child = (FormFrame) mainFrame.getChild(frameName);
        if (child != null) {
            reactivateChild(child, values);
        } else if (canOpenChild(child, values)) {
            child = (FormFrame) mainFrame.instantiateChild(frameName,
                    frameTitle, frameClassName, this, isOpeningModal(values));
            if (child != null) {
                lastChild = child;
                // The binding and opening hooks run only after a child was actually created.
                defineBinding(child, values);
                customizeOpening();
            }
        }
    }

    protected boolean isOpeningModal(Object[] values) {
        return false;
    }

    protected boolean canOpenChild(FormFrame child, Object[] values) {
        return true;
    }

    protected void reactivateChild(FormFrame child, Object[] values) {
        child.activate();
    }

    protected void defineBinding(FormFrame child, Object[] values) {

    }

    protected void customizeOpening() {

    }

    public void addForm(ScreenForm form) {
        ScreenForm form2 = getForm(form.getName());
        // Duplicate names are only logged; the form is still added.
        if (form2 != null) {
            logger.error("Upozorenje!!!!!!!!!!!!!");
            logger.error("Frame=" + getName() + ", form=" + form.getName());
            logger.error("U frame je pomocu metode addForm() dodano više formi iste klase,");
            logger.error("a to nije dopusteno bez specifikacije dodatnog imena forme.");
            logger.error("U tu svrhu dodati novi konstruktor forme s pozivom metode modifyName");
            logger.error("i paziti kod dohvacanja forme preko metode getForm()");
        }
        forms.add(form);
    }

    public ScreenForm getForm(String name) {
        return (ScreenForm) forms.get(name);
    }

    public int getFormCount() {
        return forms.size();
    }

    public ScreenForm getDefaultForm() {
        // The first form added is the default.
        return forms == null ? null : (ScreenForm) forms.get(0);
    }

    @Override
    public void saveContext() {
        ScreenForm form;
        // Forms save their context in reverse order of addition.
        for (int i = forms.size() - 1; i >= 0; i--) {
            form = (ScreenForm) forms.get(i);
            form.saveContext();
        }
    }

    @Override
    protected void takeFocusFrame() {
        if (frameComponent != null) {
            frameComponent.takeFocusComponent();
        }
    }

    @Override
    protected void loseFocusFrame() {
        // Only the border is deactivated; lastFocusedForm is kept for when the frame regains
        // focus.
        if (lastFocusedForm != null) {
            lastFocusedForm.deactivateBorder();
        }
    }

    public void addFrameComponent(FrameComponent fc) {
        addFrameComponent(fc, null);
    }

    @Override
    public void addFrameComponent(FrameComponent fc, Object position) {
        // position is ignored. The component takes the centre, the toolbar the west or north side
        // depending on the side-bar setting, and the message the south side only in GUI version 1.
        if (frameComponent != null) {
            throw new Error("U FormFrame mozete dodati samo jednu FrameComponent!");
        }
        frameComponent = fc;
        fc.setContainer(this);
        JComponent comp = fc.getComponent();

        Container content = getContentPane();
        content.setLayout(new BorderLayout());
        content.add(comp, BorderLayout.CENTER);
        Dimension dim = new Dimension(15, 10);
        if (GUIApplicationContext.getUseSideBar()) {
            content.add(toolbar, BorderLayout.WEST);
        } else {
            content.add(toolbar, BorderLayout.NORTH);
        }
        if (GUIApplicationContext.getGuiVersion() == 1) {
            content.add(message, BorderLayout.SOUTH);
        }
    }

    @Override
    public void shrinkToFit(Dimension newDim, double factorX, double factorY) {
        // Components shrink before the frame itself. This requires a frame component to have been
        // added.
        shrinkComponentsByFactor(factorX, factorY);
        super.shrinkToFit(newDim, factorX, factorY);
    }

    @Override
    public void shrinkComponentsByFactor(double factorX, double factorY) {
        frameComponent.shrinkByFactor(factorX, factorY);
    }

    @Override
    public void setLastFocusedComponent(FrameComponent fc) {
        // u standardnom FormFrame-u se ovo ne koristi
    }

    @Deprecated
    public final void setHelpIDString(String helpIDString) {
        this.helpIDString = helpIDString;
    }

    @Deprecated
    public final String getHelpIDString() {
        return helpIDString;
    }

    public final void setAlternateIDForContextHelp(String alternateIDForContextHelp) {
        this.alternateIDForContextHelp = alternateIDForContextHelp;
    }

    public final String getAlternateIDForContextHelp() {
    	return alternateIDForContextHelp;
    }
    
    /**
     * Vraca kanonski naziv klase prozora; koristi se kao kljuc
     * za pronalazak kontekstno ovisnih uputa.
     */
	public final String getClassName() {
		// Canonical name, which is null for anonymous or local subclasses.
		return this.getClass().getCanonicalName();
	}
	

	public ArrayMap getForms() {
		// Returns the field itself, so changes through it affect navigation and lookup.
		return forms;
	}

	/**
	 * Dok je prikaz potisnut, promjena zadnje fokusirane forme se ignorira.
	 * @param displaySuppressed
	 */
	public void setDisplaySuppressed(boolean displaySuppressed) {
		// Turning suppression off does not replay focus changes ignored while it was on.
		this.displaySuppressed = displaySuppressed;
	}
	
	public boolean isDisplaySuppressed() {
		return displaySuppressed;
	}
}
