/*
 * Wires a frame's classic forms to lookup frames, selection frames, a date calendar, a list frame
 * and master-detail partners, and builds either a classic toolbar or a side bar of task panes.
 * bindLookup, bindCalendar and bindAreaNode fill string-keyed maps ahead of time. At open time,
 * openLookupByMouse, openLookupByKey and openLookupByAreaNode rebuild the same key from
 * lastFocusedForm and its focused field, and openLookup chooses between a calendar dialog and a
 * child frame. executeAction routes each action string to the focused form or to a frame method,
 * and registerActions binds keystrokes to those same strings.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.JLinkButton;
import hr.fer.zpm.app.standalone.gui.control.JLinkMenuButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.TipCache;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

public abstract class ClassicFormFrame extends FormFrame {

	protected static final java.lang.String EVERY_FIELD = "every field";
	protected static final java.lang.String KALENDAR = "Kalendar";

	// za lookup tablice
	protected Map popupMap;
	/**
	 * Lookup tables filled by bindLookup and bindCalendar. popupMap maps form name plus field name
	 * to a list of {menu label, action} pairs that become popup items. mouseMap keys on form plus
	 * field plus menu label, and hotkeyMap on form plus field plus action. Both hold the same
	 * values array: {name, title, class name, parent bound fields, child bound fields, child form
	 * name}, or {KALENDAR, field} for a calendar. Keys are plain string concatenations with no
	 * separator.
	 */
	protected Map mouseMap;
	protected Map hotkeyMap;
	/**
	 * Keyed only by the selection menu label, so binding the same label twice keeps the later
	 * definition.
	 */
	protected Map selectionMap;
	protected Map visibleMap;
	protected List visibleList;

	// naziv, naslov i class name prozora iz menija List kojeg obuhvaća ovaj
	// prozor
	protected String listName = "";
	protected String listTitle = "";
	protected String listClassName = "";

	/**
	 * Set from outside through setLastQueryForm; confirmQueryOnLastForm and cancelQueryOnLastForm
	 * require it to be non-null.
	 */
	protected ClassicForm lastQueryForm = null;

	/**
	 * Rebuilt on every showPopupAt call, so it holds only the most recently shown lookup or edit
	 * popup.
	 */
	protected JPopupMenu popup = null;

	/**
	 * Frame-wide extra WHERE part passed to every lookup opened from this frame, until
	 * setLookupWherePart replaces it.
	 */
	protected String lookupWherePart = "";

	/**
	 * nodeMap keys on form name plus area node and uses the same six-slot values layout as
	 * mouseMap. artMDMap maps each artificial master to its detail form.
	 */
	protected Map nodeMap;
	protected Map artMDMap;
	/**
	 * When non-null, addButtonsToSideBar fetches this URL and shows its content as the help pane
	 * text.
	 */
	protected String formFrameTipUrl;

	/**
	 * Assigned only in addButtonsToSideBar, so addCustomSideBarTaskPane and setTaskPaneCollapsed
	 * need side-bar mode and must run after the toolbar is built.
	 */
	protected JComponent taskPaneContainer;

	public ClassicFormFrame() {
		popupMap = new HashMap(10);
		mouseMap = new HashMap(10);
		hotkeyMap = new HashMap(10);
		selectionMap = new HashMap(5);
		visibleMap = new HashMap(5);
		visibleList = new ArrayList(5);
		nodeMap = new HashMap(10);
		artMDMap = new HashMap(5);
	}

	/**
	 * Links a detail form to its master. The detail gets the paired bound-field arrays and is
	 * registered as a listener on the master, and the master on the detail. finishAddFormListener
	 * runs last, after every listener is in place; openList keeps the same order.
	 */
	protected void bindMDForms(ClassicForm master, ClassicForm detail,
			Object[] masterBoundFields, Object[] detailBoundFields) {
		// ROLE_MD marks a master-detail detail; openList uses ROLE_LIST for list children.
		detail.setRole(ScreenForm.ROLE_MD);
		detail.setBoundFields(master, masterBoundFields, detailBoundFields);
		master.addParentFormListener(detail);
		detail.addChildFormListener(master);
		detail.setParentToRemove(master);
		detail.finishAddFormListener();
	}

	protected void bindArtificialMDForms(ClassicForm master, ClassicForm detail,
			Object[] masterBoundFields, Object[] detailBoundFields) {
		bindMDForms(master, detail, masterBoundFields, detailBoundFields);
		// ARTIFICIAL_MASTER marks the master and ARTIFICIAL_DETAIL the detail; artMDMap keeps one detail per master, so
		// rebinding a master replaces the earlier detail.
		master.setArtificialMDStatus(ClassicForm.ARTIFICIAL_MASTER);
		detail.setArtificialMDStatus(ClassicForm.ARTIFICIAL_DETAIL);
		artMDMap.put(master, detail);
	}

	/**
	 * Returns null for forms that were never bound as an artificial master.
	 */
	public ClassicForm getDetailForArtificialMaster(ClassicForm master) {
		return (ClassicForm) artMDMap.get(master);
	}

	protected void bindList(String listName, String listTitle,
			String listClassName) {
		this.listName = listName;
		this.listTitle = listTitle;
		this.listClassName = listClassName;
	}

	protected void openList() {
		// A list frame already open under listName is only activated and is not rewired. Otherwise
		// a new child is created, with this frame as its parent and !isRoot() passed through.
		FormFrame child = (FormFrame) mainFrame.getChild(listName);
		if (child != null) {
			child.activate();
		} else {
			if (canOpenList()) {
				child = (FormFrame) mainFrame.instantiateChild(listName,
						listTitle, listClassName, this, !isRoot(), false);
				if (child != null) {
					lastChild = child;
					ClassicForm parentForm = (ClassicForm) this
							.getDefaultForm();
					ClassicForm childForm = (ClassicForm) child
							.getDefaultForm();
					// The list form is linked both ways to this frame's default form, in the same
					// order bindMDForms uses, but it gets ROLE_LIST and no bound fields.
					childForm.setRole(ScreenForm.ROLE_LIST);
					parentForm.addParentFormListener(childForm);
					childForm.addChildFormListener(parentForm);
					childForm.setParentToRemove(parentForm);
					childForm.finishAddFormListener();
				}
			}
		}
	}

	/**
	 * Hook that subclasses can override to veto opening the list; the default always allows it.
	 */
	protected boolean canOpenList() {
		return true;
	}

	// povezivanje tablica za dohvat

	protected void bindLookup(String action, String lookupMenu,
			String lookupName, String lookupTitle, String lookupClassName,
			ClassicForm parentForm, Object[] parentBoundFields,
			Object[] childBoundFields) {
		// Convenience overload: no child form name, so the lookup frame's default form is used,
		// and every parent bound field also triggers the lookup.
		bindLookup(action, lookupMenu, lookupName, lookupTitle, lookupClassName,
				parentForm, "", parentBoundFields, childBoundFields,
				parentBoundFields);
	}

	protected void bindLookup(String action, String lookupMenu,
			String lookupName, String lookupTitle, String lookupClassName,
			ClassicForm parentForm, Object[] parentBoundFields,
			Object[] childBoundFields, Object[] sensitiveParentBoundFields) {
		// Same as the overload above, but only the given sensitive fields trigger the lookup,
		// while all parent bound fields are still passed to the child.
		bindLookup(action, lookupMenu, lookupName, lookupTitle, lookupClassName,
				parentForm, "", parentBoundFields, childBoundFields,
				sensitiveParentBoundFields);
	}

	protected void bindLookup(String action, String lookupMenu,
			String lookupName, String lookupTitle, String lookupClassName,
			ClassicForm parentForm, String childFormName,
			Object[] parentBoundFields, Object[] childBoundFields) {
		// Names the child form to use inside the lookup frame; the parent bound fields double as
		// the sensitive fields.
		bindLookup(action, lookupMenu, lookupName, lookupTitle, lookupClassName,
				parentForm, childFormName, parentBoundFields, childBoundFields,
				parentBoundFields);
	}

	protected void bindLookup(String action, String lookupMenu,
			String lookupName, String lookupTitle, String lookupClassName,
			ClassicForm parentForm, String childFormName,
			Object[] parentBoundFields, Object[] childBoundFields,
			Object[] sensitiveParentBoundFields) {

		// Registers the lookup once per sensitive field. With form "Order", field "date", menu
		// "Customers" and action "Lookup free", the keys are popupKey "Orderdate", mouseKey
		// "OrderdateCustomers" and hotKey "OrderdateLookup free". Popup entries pile up per field,
		// while a repeated mouse or hot key overwrites the earlier values.
		for (int i = 0; i < sensitiveParentBoundFields.length; i++) {
			String field = sensitiveParentBoundFields[i].toString();

			String popupKey = parentForm.getName() + field;
			List popupDef = (List) popupMap.get(popupKey);
			if (popupDef == null) {
				popupDef = new ArrayList(3);
			}
			popupDef.add(new Object[] { lookupMenu, action });
			popupMap.put(popupKey, popupDef);
			Object[] values = new Object[] { lookupName, lookupTitle,
					lookupClassName, parentBoundFields, childBoundFields,
					childFormName };
			String mouseKey = parentForm.getName() + field + lookupMenu;
			mouseMap.put(mouseKey, values);
			String hotKey = parentForm.getName() + field + action;
			hotkeyMap.put(hotKey, values);
		}
	}

	/**
	 * Leaves selections, area nodes and artificial master-detail pairs untouched; only lookups and
	 * calendar bindings are cleared.
	 */
	protected void unbindAllLookups() {
		popupMap.clear();
		mouseMap.clear();
		hotkeyMap.clear();
	}

	protected void bindAreaNode(String areaNode, String lookupName,
			String lookupTitle, String lookupClassName,
			ClassicForm parentForm, Object[] parentBoundFields,
			Object[] childBoundFields) {
		// Unlike bindLookup, there is no popup entry and no sensitive field; the area node name
		// alone selects the lookup, and the child form slot is empty so the default form is used.
		String nodeKey = parentForm.getName() + areaNode;
		Object[] values = new Object[] { lookupName, lookupTitle,
				lookupClassName, parentBoundFields, childBoundFields, "" };
		nodeMap.put(nodeKey, values);
	}

	public void openLookupByMouse(String lookupMenu) {
		// znam iz kojeg je forma, naći ću polje

		ClassicForm form = (ClassicForm) lastFocusedForm;
		// Nothing happens when no field has focus or when no lookup is bound to this field under
		// that menu label. lastFocusedForm must be a ClassicForm, or the cast fails.
		FormField ff = form.getFocusedField();
		if (ff != null) {
			String mouseKey = form.getName() + ff.getName() + lookupMenu;
			Object[] values = (Object[]) mouseMap.get(mouseKey);
			if (values != null) {
				openLookup(values);
			}
		}
	}

	public void openLookupByKey(String action) {
		// znam iz kojeg je forma, naći ću polje

		ClassicForm form = (ClassicForm) lastFocusedForm;
		// Uses the same rules as openLookupByMouse, but the key ends with the action string. This
		// lets one keystroke open different lookups depending on which field has focus.
		FormField ff = form.getFocusedField();
		if (ff != null) {
			String hotKey = form.getName() + ff.getName() + action;
			Object[] values = (Object[]) hotkeyMap.get(hotKey);
			if (values != null) {
				openLookup(values);
			}
		}
	}

	// vraća true ako je dohvat otvoren, false inače
	public boolean openLookupByAreaNode(String areaNode) {
		// Unlike the mouse and key paths, this path ignores the focused field and uses only the
		// form and the node name.
		ClassicForm form = (ClassicForm) lastFocusedForm;
		String nodeKey = form.getName() + areaNode;
		Object[] values = (Object[]) nodeMap.get(nodeKey);
		if (values != null) {
			openLookup(values);
			return true;
		} else {
			return false;
		}
	}

	protected void openLookup(Object[] values) {
		// Chosen by the first slot: any values array whose name equals KALENDAR opens the calendar
		// dialog instead of a frame, whatever its other slots hold.
		if (values[0].equals(KALENDAR)) {
			openLookupKalendar(values);
		} else {
			openLookupFrame(values);
		}
	}

	protected void openLookupFrame(Object[] values) {
		// canOpenLookup can veto. instantiateChild receives the name, title and class name from
		// slots 0 to 2, plus this frame as parent.
		if (canOpenLookup(values)) {
			FormFrame child = (FormFrame) mainFrame.instantiateChild(values[0]
					.toString(), values[1].toString(), values[2].toString(),
					this, true);
			if (child != null) {
				lastChild = child;
				// The parent is whichever form had focus when the lookup was requested, not
				// necessarily the form passed to bindLookup, because the map key already encodes
				// the form name.
				ClassicForm parentForm = (ClassicForm) lastFocusedForm;
				Object[] boundFields1 = (Object[]) values[3];
				Object[] boundFields2 = (Object[]) values[4];

				String childFormName = (String) values[5];
				ClassicForm childForm;
				// An empty child form name selects the default form, otherwise the named form; a
				// name the child frame lacks gives null and fails on setLookup.
				if (childFormName.equals("")) {
					childForm = (ClassicForm) child.getDefaultForm();
				} else {
					childForm = (ClassicForm) child.getForm(childFormName);
				}
				childForm.setLookup(true);
				childForm.setBoundFields(parentForm, boundFields1, boundFields2);
				// customizeOpening and the where part are applied before setupForm, so overrides
				// and the extra predicate are in place when the child form is set up against the
				// parent.
				customizeOpening();
				includeLookupWherePart(childForm);
				childForm.setupForm(parentForm);

			}
		}
	}

	protected void openLookupKalendar(Object[] values) {
		// The dialog is placed 10,10 pixels into the grid's table panel parent for a GridForm, or
		// into the bound field's component otherwise, converted to screen coordinates. values[1]
		// holds the field name stored by bindCalendar.
		ClassicForm parentForm = (ClassicForm) this.lastFocusedForm;
		Point loc = new Point(10, 10);
		SwingUtilities
				.convertPointToScreen(
						loc,
						parentForm instanceof GridForm ? ((GridForm) parentForm)
								.getTablePanel().getParent() : parentForm
								.getFormField(values[1].toString())
								.getFormComponent());
		FormField ff = parentForm.getFormField(values[1].toString());
		// The form's FSA state selects the calendar mode: QUERY_STARTED writes an interval string for
		// querying, INSERT_STARTED and UPDATE_STARTED write a single date, any other state only displays the
		// calendar.
		if (parentForm.getFsaState() == FSA.QUERY_STARTED) {
			String qbeString = CalendarDialog.chooseAndFormatInterval(
					this.getMainFrame(), loc, new Date(), ff.getWrapperField()
							.getFormat());
			// A null result means the dialog was dismissed, and the field keeps its value.
			if (qbeString != null) {
				parentForm.setValue(ff, qbeString);
			}
		} else if (parentForm.getFsaState() == FSA.UPDATE_STARTED
				|| parentForm.getFsaState() == FSA.INSERT_STARTED) {
			Date value = CalendarDialog.chooseDate(this.getMainFrame(), loc,
					new Date());
			if (value != null) {
				parentForm.setValue(ff, value);
			}
		} else {
			// samo prikaži kalendar
			CalendarDialog.displayCalendar(this.getMainFrame(), loc, ff
					.getWrapperField().isNull() ? new Date() : ff
					.getWrapperField().getDate());
		}

	}

	/**
	 * Hook that receives the values array, so overrides can inspect the target name or bound
	 * fields before a frame opens; the default allows every lookup.
	 */
	protected boolean canOpenLookup(Object[] values) {
		return true;
	}

	protected void includeLookupWherePart(ClassicForm childForm) {
		childForm.getWrapper().getQBEManager().addPredefinedWherePart(
				lookupWherePart);
	}

	public void setLookupWherePart(String part) {
		lookupWherePart = part;
	}

	// odabiri
	protected void bindSelection(String selectionMenu, String selectionName,
			String selectionTitle, String selectionClassName,
			ClassicForm parentForm) {
		// The parent form is stored at bind time, unlike lookups, which take the parent from
		// lastFocusedForm when they open.
		Object[] values = new Object[] { selectionName, selectionTitle,
				selectionClassName, parentForm };
		selectionMap.put(selectionMenu, values);
	}

	protected void openSelection(String selectionMenu) {
		// Unknown selection labels are ignored silently.
		Object[] values = (Object[]) selectionMap.get(selectionMenu);
		if (values == null) {
			return;
		}
		if (canOpenSelection(values)) {
			FormFrame child = (FormFrame) mainFrame.instantiateChild(values[0]
					.toString(), values[1].toString(), values[2].toString(),
					this, true);
			if (child != null) {
				lastChild = child;
				ClassicForm parentForm = (ClassicForm) values[3];
				ClassicForm childForm = (ClassicForm) child.getDefaultForm();
				// A selection child gets no bound fields and no lookup where part, only the
				// selection-lookup flag and the stored parent.
				childForm.setSelectionLookup(true);
				customizeOpening();
				childForm.setupForm(parentForm);
			}
		}
	}

	protected boolean canOpenSelection(Object[] values) {
		return true;
	}
	
	// kalendar kao dohvat za datumsko polje
	public void bindCalendar(ClassicForm parentForm, String field){
		// Adds a KALENDAR popup entry and maps both the mouse key and the "Lookup free" hot key to
		// {KALENDAR, field}. A bindLookup on the same field with action "Lookup free" shares that
		// hot key, so whichever bind runs later owns the keystroke.
		String popupKey = parentForm.getName() + field;
		List popupDef = (List) popupMap.get(popupKey);
		if (popupDef == null) {
			popupDef = new ArrayList(3);
		}
		popupDef.add(new Object[] { KALENDAR, "Lookup free" });
		popupMap.put(popupKey, popupDef);
		Object[] values = new Object[] { KALENDAR, field};
		String mouseKey = parentForm.getName() + field + KALENDAR;
		mouseMap.put(mouseKey, values);
		String hotKey = parentForm.getName() + field + "Lookup free";
		hotkeyMap.put(hotKey, values);
	}

	public void addForm(ScreenForm form) {
		// Each ClassicForm has bindDateFields called right after registration, so date fields are
		// set up for every classic form added to this frame.
		super.addForm(form);
		if (form instanceof ClassicForm) {
			((ClassicForm) form).bindDateFields();
		}
	}


	public void addToolbarButtons() {
		// The global side-bar setting chooses the layout. Side-bar mode builds task panes and
		// status-line buttons, and toolbar mode adds grouped buttons separated by gaps.
		if(GUIApplicationContext.getUseSideBar()) {
			addButtonsToSideBar();
			addButtonsToForms();
		} else {
			addFormActionButtons();
			addFormAcceptanceButtons();

			addEditButtons();

			addPrintButtons();
			addPreferencesButtons();
			addListButtons();
			addLookupButtons();
			addCustomToolbarButtons();
			addHelpButtons();
		}
	}

	public String decorateHtmlLinkCaption(String caption) {
		// Each "<br>" gets three non-breaking spaces so later caption lines are indented. The
		// colour comes from getRGB as ARGB, and substring(2) drops the two alpha digits: opaque
		// blue 0xff0000ff becomes "0000ff".
		caption = caption.replace("<br>", "<br>&nbsp;&nbsp;&nbsp;");
		Color c = UIManager.getColor("JLinkButton.linkColor");
		if (c == null) {
			c = Color.blue;
		}
		return "<html><font color=\""
		+ Integer.toHexString(c.getRGB()).substring(2) + "\">" + caption;
	}
	
	public JLinkButton createLinkButtonForSideBar(String action) {
		// Not focusable, so clicking a side-bar link does not take keyboard focus away from the
		// form component.
		JLinkButton b = new JLinkButton(action);
		b.setLinkBehavior(1);
		b.setFocusable(false);
		b.setIcon(ControlButton.getIconForAction(action));
		b.setAlignmentX(Component.LEFT_ALIGNMENT);
		b.setHorizontalAlignment(JLinkButton.LEFT);
		b.setOpaque(false);
		return b;
	}

	public JLinkButton createLinkMenuButtonForSideBar(String action) {
		// Same setup as createLinkButtonForSideBar, but with no icon and no call to setOpaque.
		JLinkButton b = new JLinkMenuButton(action);
		b.setLinkBehavior(1);
		b.setFocusable(false);
		b.setAlignmentX(Component.LEFT_ALIGNMENT);
		b.setHorizontalAlignment(JLinkButton.LEFT);
		return b;
	}
	
	private JLinkButton addSideBarButton(String action) {
		// Goes through addToolbarButton like a classic toolbar button, then is returned so the
		// caller can place it in a task pane.
		JLinkButton b = createLinkButtonForSideBar(action); 
		addToolbarButton(b);
		return b;
	}

	private JLinkButton addSideBarMenuButton(String action) {
		JLinkButton b = createLinkMenuButtonForSideBar(action);
		addToolbarButton(b);
		return b;
	}

	protected JComponent createSideBarGap() {
		// Fixed 10 by 7 spacer; three in a row separate the acceptance buttons from the action
		// buttons.
		return (JComponent)Box.createRigidArea(new Dimension(10, 7));
	}
	
	private void addButtonsToSideBar() {
		taskPaneContainer = new JXTaskPaneContainer();
		JXTaskPane pOperacije = new JXTaskPane();
		pOperacije.setLayout(new VerticalLayout());
		pOperacije.setTitle("Akcije");
		pOperacije.setCollapsed(false);

		// The action strings match those in addFormActionButtons and addFormAcceptanceButtons, so
		// executeAction handles side-bar clicks the same way as toolbar clicks.
		pOperacije.add(addSideBarButton("Unesi (F8)"));
		pOperacije.add(createSideBarGap());
		pOperacije.add(addSideBarButton("Izmijeni (F9)"));
		pOperacije.add(createSideBarGap());
		pOperacije.add(addSideBarButton("Obri\u0161i (F3)"));
		pOperacije.add(createSideBarGap());
		pOperacije.add(addSideBarButton("Dohvati (F7)"));
		pOperacije.add(createSideBarGap());
		pOperacije.add(createSideBarGap());
		pOperacije.add(createSideBarGap());
		pOperacije.add(addSideBarButton("Prihvati (F10)"));
		pOperacije.add(createSideBarGap());
		pOperacije.add(addSideBarButton("Odbaci (ESC)"));

		taskPaneContainer.add(pOperacije);

		JXTaskPane pEdit = new JXTaskPane();
		pEdit.setLayout(new VerticalLayout());
		pEdit.setTitle("Aktivno polje");
		pEdit.setCollapsed(false);
		pEdit.add(addSideBarButton("Izre\u017ei (Ctrl+X)"));
		pEdit.add(createSideBarGap());
		pEdit.add(addSideBarButton("Kopiraj (Ctrl+C)"));
		pEdit.add(createSideBarGap());
		pEdit.add(addSideBarButton("Nalijepi (Ctrl+V)"));
		taskPaneContainer.add(pEdit);

		JXTaskPane pHelp = new JXTaskPane();
		pHelp.setLayout(new VerticalLayout());
		pHelp.setTitle("Pomo\u0107");
		pHelp.setCollapsed(false);
		// Dohvati tip
		String opis = getHtmlFrameTip();
		if (opis != null) {
			JLabel text = new JLabel(opis);
			pHelp.add(text);
			pHelp.add(createSideBarGap());
		}
		pHelp.add(addSideBarButton("Upute za rad (F1)"));
		// Custom buttons are added while the help pane is being built, before it joins the
		// container; any custom task panes added from there land before the help pane.
		addCustomToolbarButtons();
		taskPaneContainer.add(pHelp);

		taskPaneContainer.setAutoscrolls(true);
		toolbar.add(taskPaneContainer);
	}
	
	public void addCustomSideBarTaskPane(String taskPaneName, JComponent[] tasks) {
		JXTaskPane tp = new JXTaskPane();
		tp.setLayout(new VerticalLayout());
		tp.setTitle(taskPaneName);
		tp.setCollapsed(false);
		// Only button components get the custom listener and join toolbarButtons; other components
		// are just shown in the pane.
		for(int i = 0; i < tasks.length; i++) {
			JComponent task = tasks[i];
			if(task instanceof AbstractButton) {
				((AbstractButton)task).addActionListener(customToolbarListener);
				toolbarButtons.add((AbstractButton)task);
			}  
			tp.add(task);
		}
		taskPaneContainer.add(tp);

	}
	
	protected void addButtonsToForms() {
		// In side-bar mode, each ClassicForm gets its buttons on its own status line; other form
		// types are skipped.
		Iterator it = forms.getList().iterator();
		while(it.hasNext()) {
			Object form = it.next();
			if(form instanceof ClassicForm) {
				((ClassicForm)form).addButtonsToStatusLine();
			}
		}
	}
	
	public void setTaskPaneCollapsed(String taskPaneTitle, boolean collapsed) {
		Component[] components = taskPaneContainer.getComponents();
		// Every task pane whose title matches exactly is changed, not just the first.
		for(Component component : components) {
			if(component instanceof JXTaskPane) {
				if(((JXTaskPane)component).getTitle().equals(taskPaneTitle)) {
					((JXTaskPane)component).setCollapsed(collapsed);
				}
			}
		}
	}

	
	private String getHtmlFrameTip() {

		// Returns null when no URL is set, when the read fails, or when the content is empty; the
		// caller then shows no tip text.
		if (formFrameTipUrl == null) {
			return null;
		}
		String sve = "";
		if (TipCache.existsInCache(formFrameTipUrl)) {
			sve = TipCache.getFromCache(formFrameTipUrl);
		} else {
			try {
				URL realUrl = new URL(formFrameTipUrl);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						realUrl.openStream()));
				String str;
				// Lines are joined with no separator, which suits HTML content.
				while ((str = in.readLine()) != null) {
					sve += str;
				}
				in.close();
				// Only successful reads are cached, so a failed URL is tried again on the next
				// call.
				TipCache.addToCache(formFrameTipUrl, sve);
			} catch (MalformedURLException MURLE) {
				sve = "";
			} catch (IOException IOE) {
				sve = "";
			}
		}
		if (!sve.equals("")) {
			return sve;
		} else {
			return null;
		}
	}

	public void addFormActionButtons() {
		// Each button's label is also its action string, and the icon is looked up under that
		// string.
		ControlButton b = new ControlButton("Unesi (F8)", ControlButton
				.getIconForAction("Unesi (F8)"));
		addToolbarButton(b);

		b = new ControlButton("Izmijeni (F9)", ControlButton.getIconForAction("Izmijeni (F9)"));
		addToolbarButton(b);

		b = new ControlButton("Obri\u0161i (F3)", ControlButton.getIconForAction("Obri\u0161i (F3)"));
		addToolbarButton(b);

		b = new ControlButton("Dohvati (F7)", ControlButton.getIconForAction("Dohvati (F7)"));
		addToolbarButton(b);

		addToolbarGap();
	}

	public void addFormAcceptanceButtons() {
		ControlButton b = new ControlButton("Prihvati (F10)", ControlButton.getIconForAction("Prihvati (F10)"));
		addToolbarButton(b);

		b = new ControlButton("Odbaci (ESC)", ControlButton.getIconForAction("Odbaci (ESC)"));
		addToolbarButton(b);

		addToolbarGap();
	}

	public void addEditButtons() {
		ControlButton b = new ControlButton("Izre\u017ei (Ctrl+X)", ControlButton
				.getIconForAction("Izre\u017ei (Ctrl+X)"));
		addToolbarButton(b);

		b = new ControlButton("Kopiraj (Ctrl+C)", ControlButton.getIconForAction("Kopiraj (Ctrl+C)"));
		addToolbarButton(b);

		b = new ControlButton("Nalijepi (Ctrl+V)", ControlButton.getIconForAction("Nalijepi (Ctrl+V)"));
		addToolbarButton(b);

		addToolbarGap();
	}

	public void addPrintButtons() {
		ControlButton b = new ControlButton("Preview",
				ControlButton.getIconForAction("Preview"));
		addToolbarButton(b);
		b = new ControlButton("Unload", ControlButton
				.getIconForAction("Unload"));
		addToolbarButton(b);
		addToolbarGap();
	}

	public void addPreferencesButtons() {
		ControlButton b = new ControlButton("Preferences",
				ControlButton.getIconForAction("Preferences"));
		addToolbarButton(b);
		addToolbarGap();
	}

	public void addListButtons() {
		ControlButton b = new ControlButton("List", ControlButton
				.getIconForAction("List"));
		addToolbarButton(b);
		addToolbarGap();
	}

	public void addLookupButtons() {
		// A menu button whose label is the same action string that isActionPermittedByFrame checks
		// for a lookup-capable field.
		ControlButton b = new ToolbarMenuButton("Pomo\u0107ne tablice");
		addToolbarButton(b);

		addToolbarGap();
	}

	protected boolean isActionPermittedByFrame(String action) {
		// Can only narrow the result of the superclass, never widen it.
		boolean rez = super.isActionPermittedByFrame(action);
		if (rez) {
			// The lookup popup needs a focused field with bindings and a form not in NO_DATA.
			if (action.equals("Pomo\u0107ne tablice")) {
				if (lastFocusedForm instanceof ClassicForm) {
					ClassicForm form = (ClassicForm) lastFocusedForm;
					FormField ff = form.getFocusedField();
					if (ff != null) {
						String popupKey = form.getName() + ff.getName();
						return popupMap.get(popupKey) != null
								&& form.getFsaState() != FSA.NO_DATA;
					}
				}
				return false;
			} else if (action.equals("List")) {
				// Enabled only when bindList has set all three list values to non-empty strings.
				return !listName.equals("") && !listTitle.equals("")
						&& !listClassName.equals("");
			}
		}
		return rez;
	}

	/**
	 * True only when the focused field of a ClassicForm has popup entries and its form is not in
	 * NO_DATA.
	 */
	public boolean isLookupPermitted() {
		return isActionPermittedByFrame("Pomo\u0107ne tablice");
	}

	public ClassicForm getLastQueryForm() {
		return lastQueryForm;
	}

	public void setLastQueryForm(ClassicForm lastQueryForm) {
		this.lastQueryForm = lastQueryForm;
	}

	public void executeAction(String action) {
		// Form actions go to whichever form last had focus, unchanged. Frame-level actions call
		// methods here, and unknown strings fall through to the superclass.
		ScreenForm form = lastFocusedForm;
		if (action.equals("Dohvati (F7)")) {
			form.executeAction(action);
		} else if (action.equals("Unesi (F8)")) {
			form.executeAction(action);
		} else if (action.equals("Izmijeni (F9)")) {
			form.executeAction(action);
		} else if (action.equals("Obri\u0161i (F3)")) {
			form.executeAction(action);
		} else if (action.equals("Prihvati (F10)")) {
			form.executeAction(action);
		} else if (action.equals("Odbaci (ESC)")) {
			form.executeAction(action);
		} else if (action.equals("Preview")) {
			preview();
		} else if (action.equals("Unload")) {
			// form je tablica
			if (form instanceof GridForm) {
				((GridForm) form).unload();
			}
		} else if (action.equals("Preferences")) {
			if (form instanceof GridForm) {
				((GridForm) form).fieldChoice();
			} else if (form instanceof FreeForm) {
				((FreeForm) form).fieldSuppress();
			}
		} else if (action.equals("List")) {
			// List opens only from a free form, and openList then uses this frame's default form
			// as parent.
			if (form instanceof FreeForm) {
				openList();
			}
		} else if (action.equals("Pomo\u0107ne tablice")) {
			if (form instanceof ClassicForm) {
				showPopup((ClassicForm) form);
			}

		} else if (action.equals("Lookup free")) {
			openLookupByKey("Lookup free");
		} else if (action.equals("Lookup grid")) {
			openLookupByKey("Lookup grid");
		} else if (action.equals("Prenesi")) {
			form.executeAction(action);
		} else if (action.equals("Izre\u017ei (Ctrl+X)")) {
			form.executeAction(action);
		} else if (action.equals("Kopiraj (Ctrl+C)")) {
			form.executeAction(action);
		} else if (action.equals("Kopiraj ozna\u010dene retke")) {
			form.executeAction(action);
		} else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
			form.executeAction(action);
		} else if (action.equals("Kopiraj ozna\u010deno u stupcu za dohvat")) {
			form.executeAction(action);
		} else if (action.equals("Nalijepi (Ctrl+V)")) {
			form.executeAction(action);
		} else if (action.equals("Zatvori")) {
			close();
		} else {
			super.executeAction(action);
		}
	}

	public void confirmQueryOnLastForm() {
		lastQueryForm.executeAction("Prihvati (F10)");
	}

	public void cancelQueryOnLastForm() {
		lastQueryForm.executeAction("Odbaci (ESC)");
	}

	public void registerActions() {
		// Each keystroke is bound under the same command string that executeAction tests.
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the binding fire whenever focus is inside this
		// frame's component tree.
		super.registerActions();
		registerKeyboardAction(keyActionListener, "Dohvati (F7)",
				KeyStrokeManager.getKeyStrokeForAction("Dohvati (F7)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Izmijeni (F9)",
				KeyStrokeManager.getKeyStrokeForAction("Izmijeni (F9)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Unesi (F8)",
				KeyStrokeManager.getKeyStrokeForAction("Unesi (F8)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Obri\u0161i (F3)",
				KeyStrokeManager.getKeyStrokeForAction("Obri\u0161i (F3)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Prihvati (F10)",
				KeyStrokeManager.getKeyStrokeForAction("Prihvati (F10)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Odbaci (ESC)",
				KeyStrokeManager.getKeyStrokeForAction("Odbaci (ESC)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Lookup free",
				KeyStrokeManager
						.getKeyStrokeForAction("Lookup free"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Lookup grid",
				KeyStrokeManager
						.getKeyStrokeForAction("Lookup grid"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "List",
				KeyStrokeManager.getKeyStrokeForAction("List"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Unload",
				KeyStrokeManager.getKeyStrokeForAction("Unload"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Preview",
				KeyStrokeManager.getKeyStrokeForAction("Preview"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Izre\u017ei (Ctrl+X)",
				KeyStrokeManager.getKeyStrokeForAction("Izre\u017ei (Ctrl+X)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Kopiraj (Ctrl+C)",
				KeyStrokeManager.getKeyStrokeForAction("Kopiraj (Ctrl+C)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Kopiraj ozna\u010dene retke",
				KeyStrokeManager
						.getKeyStrokeForAction("Kopiraj ozna\u010dene retke"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Kopiraj cijeli stupac za dohvat",
				KeyStrokeManager
						.getKeyStrokeForAction("Kopiraj cijeli stupac za dohvat"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Kopiraj ozna\u010deno u stupcu za dohvat",
				KeyStrokeManager
						.getKeyStrokeForAction("Kopiraj ozna\u010deno u stupcu za dohvat"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(keyActionListener, "Nalijepi (Ctrl+V)",
				KeyStrokeManager.getKeyStrokeForAction("Nalijepi (Ctrl+V)"),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	protected void showPopup(ClassicForm form) {
		// Keyboard-opened popups reuse the last click position and leave out edit actions.
		FormField ff = form.getFocusedField();
		if (ff != null) {
			showPopupAt(form.getName(), ff.getName(), lastClickedComponent,
					lastClickedPoint.x, lastClickedPoint.y, false);
		}
	}

	public void actionByMouse(String formName, String fieldName,
			JComponent comp, int x, int y) {
		// Right-click path: the popup also lists the form's edit actions.
		showPopupAt(formName, fieldName, comp, x, y, true);
	}

	public void showPopupAt(String formName, String fieldName,
			JComponent comp, int x, int y, boolean includeEditActions) {
		// Lookup items appear only when the field has popup entries and the form is not in
		// NO_DATA; the separator appears only when edit items follow.
		ClassicForm form = (ClassicForm) this.getForm(formName);
		String popupKey = formName + fieldName;
		List popupDef = (List) popupMap.get(popupKey);
		int realX = x;
		int realY = y;
		popup = new JPopupMenu();
		// ako forma može dati dohvat
		if (popupDef != null && form.getFsaState() != FSA.NO_DATA) {

			for (int i = 0; i < popupDef.size(); i++) {
				Object[] entry = (Object[]) popupDef.get(i);
				JMenuItem menu = new JMenuItem(entry[0].toString());
				// A JMenuItem's action command defaults to its text, so the menu label reaches
				// openLookupByMouse and completes the mouseMap key.
				menu.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						openLookupByMouse(e.getActionCommand());
					}
				});
				popup.add(menu);
			}
			if (includeEditActions) {
				popup.add(new JSeparator());
			}
		}
		if (includeEditActions) {
			String[] editActions = form.getEditActions();
			if (editActions != null) {
				for (int i = 0; i < editActions.length; i++) {
					JMenuItem menu = new JMenuItem(editActions[i]);
					menu.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							executeAction(e.getActionCommand());
						}
					});
					// Each edit item is enabled through the form's own permission check, and gets
					// the same icon and accelerator as that action elsewhere.
					menu.setEnabled(form.isActionPermittedDefault(editActions[i]));
					menu.setIcon(ControlButton
							.getContextMenuIconForAction(editActions[i]));
					menu.setAccelerator(KeyStrokeManager
							.getKeyStrokeForAction(editActions[i]));
					popup.add(menu);
				}
			}
		}
		Point mainFramePoint = SwingUtilities.convertPoint(comp, x, y,
				this.getMainFrame());
		// The popup is assumed to need about 150 pixels. If the click point, in main-frame
		// coordinates, plus 150 passes the frame's width or height, the popup moves up or left by
		// 150. With width 800 and point x 700, 850 > 800, so it opens at x - 150.
		if (mainFramePoint.getX() + 150 > getMainFrame().getSize().getWidth()) {
			realX = x - 150;
		}
		if (mainFramePoint.getY() + 150 > getMainFrame().getSize().getHeight()) {
			realY = y - 150;
		}
		popup.show(comp, realX, realY);
	}

	public void hidePopup() {
		if (popup != null && popup.isVisible()) {
			popup.setVisible(false);
		}
		// Only the first visible popup found in customMap is hidden; entries that are not popups
		// are skipped.
		Iterator i = customMap.values().iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (!(o instanceof JPopupMenu)) {
				continue;
			}
			JPopupMenu p = (JPopupMenu) o;
			if (p.isVisible()) {
				p.setVisible(false);
				break;
			}
		}
	}
	
	
	public void preview() {
		
		// The wait cursor is restored only if createReport and preview return normally.
		this.setWaitCursor();
		CommonStyleSheet report = createReport();
		report.preview();
		this.setDefaultCursor();
	}

	public CommonStyleSheet createReport(){
		// Override point for subclasses; the default builds an empty CommonStyleSheet.
		return new CommonStyleSheet();
	}
	
	public String getFormFrameTipUrl() {
		return formFrameTipUrl;
	}

	public void setFormFrameTipUrl(final String formFrameTipUrl) {
		this.formFrameTipUrl = formFrameTipUrl;
	}

	public Map getHotkeyMap() {
		// Returns the live map, so changes the caller makes affect hot-key lookups here.
		return hotkeyMap;
	}
}
