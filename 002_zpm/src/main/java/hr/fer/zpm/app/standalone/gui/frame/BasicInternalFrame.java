/*
 * Abstract base for MDI internal frames, covering four concerns. It stores each frame's size,
 * maximized state and position in user properties under keys built by getPropertyName, and saves
 * those properties when the frame closes. Through MainFrame it keeps one transaction root, so
 * beginWork, commitWork and rollbackWork decide together which frame owns the open transaction.
 * Closing passes through a vetoable listener: closingAttempted either runs closeMyself
 * (saveContext, then removal from the main frame) or vetoes with a warning. Toolbar clicks and
 * keyboard actions both end in executeAction, and button enabling and tooltips come from subclass
 * hooks.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JInternalFrame;
import javax.swing.JToolBar;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Superclass for all internal frames
 */
public abstract class BasicInternalFrame extends JInternalFrame implements MenuConstants {
	/**
	 * Suffixes for getPropertyName; prefix "p" and name "Orders" give the key
	 * "p.FR_Orders.PR_width".
	 */
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String MAXIMUM = "maximum";
	public static final String X = "x";
	public static final String Y = "y";

	/**
	 * X0/Y0 is the fallback position when no usable saved position exists; DX/DY is the cascade
	 * step, taken per nonexclusive counter or from a parent's location.
	 */
	public static final int X0 = 5;
	public static final int Y0 = 5;
	public static final int DX = 20;
	public static final int DY = 20;

	/** pointer to main frame */
	protected MainFrame mainFrame;
	/** unique prefix id */
	protected String prefix;

	/** Is window modal */
	protected boolean modal;
	/** Is window root for dialog tree */
	protected boolean root;
	/** Was window closed by user, or some other way */
	protected boolean closingByUser;

	protected JToolBar toolbar;
	protected List toolbarButtons;

	protected Dimension toolbarGap = new Dimension(15, 10);

	protected ActionListener toolbarListener, keyActionListener;

	/**
	 * Indicates if this window has just been reconnected; lets it begin a
	 * transaction even when a transaction root is already set
	 */
	private boolean justReconnected = false;

	/**
	 * Constructor
	 */
	public BasicInternalFrame() {
		super("", // title
				true, // resizable
				true, // closable
				true, // maximizable
				false); // iconifiable
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);

		prefix = "";
		modal = false;
		root = false;
		closingByUser = true;

		toolbar = new JToolBar();
		toolbar.setFloatable(false);
		// In side-bar mode the toolbar is vertical, and addToolbarButton only records buttons in
		// toolbarButtons without adding them to this toolbar.
		if (GUIApplicationContext.getUseSideBar())
			toolbar.setOrientation(JToolBar.VERTICAL);

		toolbarButtons = new ArrayList(20);

		toolbarListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleToolbarAction(e);
			}
		};
		keyActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleKeyAction(e);
			}
		};
		// Runs inside the constructor, so a subclass override executes before that subclass's own
		// field initializers.
		registerActions();

		addVetoableChangeListener(new VetoableChangeListener() {
			/**
			 * Checks if this internal frame can close
			 */
			public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException {
				// Only a change to closed is intercepted; a PropertyVetoException thrown by
				// closingAttempted cancels setClosed(true) and keeps the frame open.
				if (pce.getPropertyName().equals(IS_CLOSED_PROPERTY) && ((Boolean) pce.getNewValue()).booleanValue()) {
					closingAttempted();
				}
			}
		});
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				Dimension d = e.getComponent().getSize();
				// When maximized only the flag is written, so the last normal width and height
				// stay stored for the next opening.
				if (isMaximum()) {
					UserPropertyManager.setUserProperty(getPropertyName(MAXIMUM), new Boolean(isMaximum()).toString());
				} else {
					UserPropertyManager.setUserProperty(getPropertyName(MAXIMUM), new Boolean(isMaximum()).toString());
					UserPropertyManager.setUserProperty(getPropertyName(HEIGHT), String.valueOf(d.height));
					UserPropertyManager.setUserProperty(getPropertyName(WIDTH), String.valueOf(d.width));
				}
			}

			public void componentMoved(ComponentEvent e) {
				// Moves while maximized are not recorded, so the saved position stays the last
				// normal one.
				if (!isMaximum()) {
					Point d = e.getComponent().getLocation();
					UserPropertyManager.setUserProperty(getPropertyName(X), String.valueOf(d.x));
					UserPropertyManager.setUserProperty(getPropertyName(Y), String.valueOf(d.y));
				}
			}
		});
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				takeFocusFrame();
			}

			public void internalFrameDeactivated(InternalFrameEvent e) {
				loseFocusFrame();
			}

			public void internalFrameClosed(InternalFrameEvent e) {
				// Writes out the property values the component listener collected during the
				// frame's life.
				UserPropertyManager.saveUserProperties();
				super.internalFrameClosed(e);
			}
		});
	}

	public void setMainFrame(MainFrame main) {
		mainFrame = main;
	}

	public MainFrame getMainFrame() {
		return mainFrame;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Returns full name of window - unique id
	 */
	public String getFullName() {
		return prefix + ".FR_" + getName();
	}

	/**
	 * Returns full name of window property
	 */
	public String getPropertyName(String propName) {
		return getFullName() + ".PR_" + propName;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public boolean isModal() {
		return modal;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	public boolean isRoot() {
		return root;
	}

	public void setClosingByUser(boolean closingByUser) {
		this.closingByUser = closingByUser;
	}

	public boolean isClosingByUser() {
		return closingByUser;
	}

	protected abstract void init();

	public void afterInst() {

	}

	public boolean canClose() {
		return true;
	}

	/**
	 * Closing must be done in this method!
	 */
	public void closeMyself() {
		saveContext();
		// closingByUser is true from the constructor unless set false before the close.
		mainFrame.removeChildFromMDI(this, isClosingByUser());
	}

	public void activate() {
		try {
			// Veto exceptions are swallowed here and in deactivate and close, so a refused change
			// is silently ignored; close after a refused canClose only shows the warning.
			setSelected(true);
		} catch (PropertyVetoException e) {
		}
	}

	public void deactivate() {
		try {
			setSelected(false);
		} catch (PropertyVetoException e) {
		}
	}

	public void close() {
		try {
			setClosed(true);
		} catch (PropertyVetoException e) {
		}
	}

	protected void closingAttempted() throws PropertyVetoException {
		if (canClose())
			closeMyself();
		else {
			MessageDialog.warning(this, "Niste završili započetu akciju!");
			// Throwing makes the pending setClosed(true) fail, which keeps the frame open.
			throw new PropertyVetoException("Cancelled", null);
		}
	}

	public boolean beginWork() throws SQLException {
		return beginWork(getFullName() + ".UNDEFINED_CONTEXT");
	}

	public boolean beginWork(String description) throws SQLException {
		// With no root, or with justReconnected set, this frame starts a described transaction and
		// becomes the root. With a root already set, a modal frame starts a nested transaction
		// without becoming root, while a non-modal frame gets a warning and false. True means work
		// was started.
		BasicInternalFrame transRoot = mainFrame.getTransactionRoot();
		if ((transRoot != null) && !justReconnected) {
			if (isModal()) {
				TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection());
			} else {
				MessageDialog.warning(this, "Ne možete započeti transakciju jer je već negdje započeta");
				return false;
			}
		} else {
			TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(), description);
			mainFrame.setTransactionRoot(this);
		}
		return true;
	}

	public void commitWork() throws SQLException {
		// Call only after a successful beginWork, since the returned root is dereferenced; the
		// root commits through commitWorkFromRoot and clears itself, other frames commit their own
		// level.
		if (mainFrame.getTransactionRoot().equals(this)) {
			TransactionManager.getInstance().commitWorkFromRoot(DbManager.getDefaultConnection());
			mainFrame.setTransactionRoot(null);
		} else
			TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());
	}

	public void rollbackWork() throws SQLException {
		// The rollback always reaches the manager, but the root is cleared only when this frame
		// owns it.
		TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
		if (mainFrame.getTransactionRoot() == this)
			mainFrame.setTransactionRoot(null);
	}

	/**
	 * Adds all toolbar buttons to toolbar
	 */
	public void addToolbarButtons() {

	}

	protected void addToolbarGap() {
		toolbar.add(Box.createRigidArea(toolbarGap));
	}

	public void addToolbarButton(AbstractButton b) {
		// Each button gets its own listener calling handleToolbarAction; toolbarListener is not
		// used here.
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleToolbarAction(e);
			}
		});
		toolbarButtons.add(b);
		if (!GUIApplicationContext.getUseSideBar())
			toolbar.add(b);
	}

	/**
	 * Returns button with action command act
	 */
	public AbstractButton getToolbarButton(String action) {
		int count = toolbarButtons.size();
		for (int i = 0; i < count; i++) {
			AbstractButton cb = getToolbarButton(i);
			// Linear search by action command; the first match wins and null means no button
			// carries that command.
			if (cb.getActionCommand().equals(action))
				return cb;
		}
		return null;
	}

	public AbstractButton getToolbarButton(int index) {
		return (AbstractButton) toolbarButtons.get(index);
	}

	public void refreshToolbarButtons() {
		for (int i = 0; i < toolbarButtons.size(); i++) {
			AbstractButton b = (AbstractButton) toolbarButtons.get(i);
			String action = b.getActionCommand();
			// A button is enabled only when the subclass permits its action and the button's form
			// is active; disabled buttons have their tooltip removed.
			b.setEnabled((isActionPermittedDefault(action)) && isButtonParentFormActive(b));
			if (b.isEnabled()) {
				b.setToolTipText(GUIApplicationContext.transformTooltip(getActionToolTip(action)));
			} else {
				b.setToolTipText(null);
			}
		}
	}

	private boolean isButtonParentFormActive(AbstractButton b) {
		// Non-FormFrame frames, and buttons with no ScreenForm ancestor, always count as active;
		// otherwise the nearest ScreenForm ancestor must equal the last focused form.
		if (!(this instanceof FormFrame))
			return true;
		ScreenForm lastFocusedForm = ((FormFrame) this).getLastFocusedForm();
		Container c = b.getParent();
		while (c != null) {
			if (c instanceof ScreenForm) {
				return lastFocusedForm.equals(c);
			}
			c = c.getParent();
		}
		return true;
	}

	/**
	 * Returns if the action passed is permitted - is action permitted by default,
	 * without additional conditions
	 */
	protected boolean isActionPermittedDefault(String action) {
		return false;
	}

	protected void handleToolbarAction(ActionEvent e) {
		String action = e.getActionCommand();
		executeAction(action);
	}

	protected void handleKeyAction(ActionEvent e) {
		String action = e.getActionCommand();
		// Keys are filtered by isActionPermittedDefault, whereas toolbar clicks reach
		// executeAction unfiltered because disabled buttons fire no events.
		if (isActionPermittedDefault(action))
			executeAction(action);
	}

	public String getActionToolTip(String action) {
		return "";
	}

	/**
	 * Performs action
	 * 
	 * @param action -
	 *            id of action to perform
	 */
	public void executeAction(String action) {

	}

	/**
	 * Registers listeners for keyboard actions
	 */
	protected void registerActions() {

	}

	/**
	 * Used in subclasses to save some frame context before closing dialog.
	 */
	public void saveContext() {

	}

	/**
	 * Indicates if frame should be maximized when opened, as saved in user properties
	 */
	public boolean shouldBeMaximizedUponOpening() {
		// Boolean.valueOf yields false for any stored value other than "true", ignoring case.
		return Boolean.valueOf(UserPropertyManager.getUserProperty(getPropertyName(MAXIMUM))).booleanValue();
	}

	/**
	 * Returns size of frame saved in user properties, or the default preferred
	 * size if none is saved. Subclasses can extend or override this method.
	 */
	public Dimension getPreferredSize() {
		String w = UserPropertyManager.getUserProperty(getPropertyName(WIDTH));
		String h = UserPropertyManager.getUserProperty(getPropertyName(HEIGHT));

		// An empty string means nothing is saved, so Swing's preferred size is used; saved "640"
		// and "480" give 640x480.
		if (w.equals("") || h.equals(""))
			return super.getPreferredSize();
		else {
			int width = Integer.valueOf(w).intValue();
			int height = Integer.valueOf(h).intValue();

			return new Dimension(width, height);
		}
	}

	public void setRelativeLocation(BasicInternalFrame parent) {
		String x = UserPropertyManager.getUserProperty(getPropertyName(X));
		String y = UserPropertyManager.getUserProperty(getPropertyName(Y));
		Point loc = new Point(0, 0);

		// Without a parent, a modal frame is centered on the desktop, and in a nonexclusive task
		// frames cascade by counter (counter 3 gives (60,60), wrapped modulo the desktop size);
		// otherwise the saved position is used, or (X0,Y0).
		if (parent == null) {
			if (isModal()) {
				loc = GUIApplicationContext.getCenteredOnParent(this, mainFrame.getDesktopPane());
			} else {
				if (mainFrame.isTaskNonexclusive()) {
					Dimension desktopSize = mainFrame.getDesktopPane().getSize();
					int counter = mainFrame.getNonexclusiveCounter();
					loc.x += DX * counter;
					loc.y += DY * counter;
					loc.x %= desktopSize.width;
					loc.y %= desktopSize.height;
				} else {
					if (x.equals("") || y.equals("")) {
						loc.x = X0;
						loc.y = Y0;
					} else {
						loc.x = Integer.valueOf(x).intValue();
						loc.y = Integer.valueOf(y).intValue();
						// Only the top-left corner is range-checked; a saved x of 1500 on a
						// 1200-wide desktop resets to 5.
						if (getDesktopPane() != null) {
							Dimension ds = mainFrame.getDesktopPane().getSize();
							if ((loc.x < 0) || (loc.x > ds.width)) {
								loc.x = X0;
							}
							if ((loc.y < 0) || (loc.y > ds.height)) {
								loc.y = Y0;
							}
						}
					}
				}
			}
		} else {
			// With a parent and no saved position, a modal frame centers on the parent but no
			// closer than (5,5) to the corner, and others sit at the parent's location plus
			// (20,20).
			if (x.equals("") || y.equals("")) {
				if (isModal()) {
					loc = GUIApplicationContext.getCenteredOnParent(this, parent);
					loc.x = Math.max(loc.x, X0);
					loc.y = Math.max(loc.y, Y0);
				} else {
					Point p = parent.getLocation();
					loc.x = p.x + DX;
					loc.y = p.y + DY;
				}
			} else {
				loc.x = Integer.valueOf(x).intValue();
				loc.y = Integer.valueOf(y).intValue();
				if (getDesktopPane() != null) {
					Dimension ds = getDesktopPane().getSize();
					if ((loc.x < 0) || (loc.x > ds.width)) {
						loc.x = X0;
					}
					if ((loc.y < 0) || (loc.y > ds.height)) {
						loc.y = Y0;
					}
				}
			}
		}
		setLocation(loc);
	}

	/**
	 * Overrides pack method to set compact frame size
	 */
	public void pack() {
		// After super.pack the size is replaced by getPreferredSize, so a saved size overrides the
		// layout; a zero width or height falls back to 400 or 300.
		super.pack();
		Dimension newDim = getPreferredSize();
		if (newDim.width == 0) {
			newDim.width = 400;
		}
		if (newDim.height == 0) {
			newDim.height = 300;
		}

		Dimension maxFrameSize = mainFrame.getDesktopPane().getSize();
		// Factors are clamped to at least 1, so frames only shrink; 1600 wide on an 800-wide
		// desktop gives factor 2.0 and width 800.
		double factorX = ((double) newDim.width) / maxFrameSize.width;
		if (factorX < 1)
			factorX = 1;
		double factorY = ((double) newDim.height) / maxFrameSize.height;
		if (factorY < 1)
			factorY = 1;

		shrinkToFit(newDim, factorX, factorY);
	}

	public void shrinkToFit(Dimension newDim, double factorX, double factorY) {
		// Truncates after dividing and changes the passed Dimension in place before applying it.
		newDim.width = (int) (newDim.width / factorX);
		newDim.height = (int) (newDim.height / factorY);

		setSize(newDim);
	}

	protected void takeFocusFrame() {

	}

	protected void loseFocusFrame() {

	}

	public final void setWaitCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public final void setDefaultCursor() {
		setCursor(Cursor.getDefaultCursor());
	}

	private boolean showingDialog = false;
	private Color shadedColor;

	public void setShowingDialog(final boolean showingDialog) {
		this.showingDialog = showingDialog;
	}

	public void setShadedColor(final Color shadedColor) {
		this.shadedColor = shadedColor;
	}

	@Override
	public void paint(final Graphics g) {
		// Paints normally, then covers the whole frame with shadedColor. A GradientPaint with
		// equal colours gives a solid fill, and it rejects null, so set shadedColor before
		// enabling this.
		if (showingDialog) {
			super.paint(g);
			final int width = this.getWidth();
			final int height = this.getHeight();
			final Graphics2D g2 = (Graphics2D) g;
			g2.setPaint(new GradientPaint(0, 0, shadedColor, 0, height, shadedColor));
			g2.fillRect(0, 0, width, height);
		} else {
			super.paint(g);
		}
	}

	public boolean isJustReconnected() {
		return justReconnected;
	}

	/**
	 * beginWork reads this flag but never clears it, so it stays in effect until set again.
	 */
	public void setJustReconnected(boolean justReconnected) {
		this.justReconnected = justReconnected;
	}

}
