/*
 * Shows one database record at a time in a grid of labels and input fields, and moves the form
 * through the query, insert, update and delete states held in fsa. A query fills dbcursor with the
 * primary keys of the matching rows. Each navigation step positions the cursor; refetch then loads
 * that row into wrapper through fetchCurrent and copies it to the fields, keeping counter and the
 * scroll bar in step. Moving focus between fields runs parsing and integrity checks that can
 * refuse or redirect the move. Linked master, detail, lookup and list forms are kept in step by
 * numbered form events. Fields must be added before addToForm finishes the layout.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.AbstractImageFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Counter;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.MovingConstants;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.dialog.FetchDialog;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;
import hr.fer.zpm.dev.DevPropertyManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.font.FontRenderContext;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Predstavlja "slobodnu" formu koja prikazuje jedan po jedan zapis.
 * 
 * @see hr.fer.zpm.app.standalone.gui.form.ClassicForm ClassicForm
 * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame FormFrame
 */
public class FreeForm extends ClassicForm implements MovingConstants {

	/**
	 * SQL debug output; in this class it only records the explicit in-memory sort done by
	 * sortMainCursor.
	 */
	private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");
	/**
	 * The layout code reports rejected simpleLayoutAdd calls here instead of throwing, so a
	 * rejected field or label is simply left out of the panel.
	 */
	private static Logger logger = Logger.getLogger(FreeForm.class);
	/**
	 * Form-event trace output, written only when the FORMEVENT debug level is on in
	 * DevPropertyManager.
	 */
	private static Logger feLogger = Logger.getLogger("FORMEVENT_LOGGER");

	/** Mala slova abecede, koriste se za racunanje sirine celije. */
	private static final String svaMalaSlova = "abcdefghijklmnoprstuvwxyz";

	/**
	 * Akcije za uredjivanje koje vidi korisnik aplikacije.
	 * 
	 * @see #cut() cut()
	 * @see #copy() copy()
	 * @see #paste() paste()
	 */
	protected static String[] editActions = { "Izre\u017ei (Ctrl+X)", "Kopiraj (Ctrl+C)",
		"Nalijepi (Ctrl+V)" };

	/** Panel u kojem su postavljeni labeli i forma polja. */
	protected GridedJPanel tablePanel;

	/** Ogranicenja na komponentama tablePanel-a. */
	protected PerLayoutConstraint tablePanelC;

	/** Raspored komponenti u panelu tablePanel. */
	protected PerLayout tablePanelL;

	/** Iscrtava li se mreza. */
	private boolean displayGrid;

	/** Razmak izmedu komponenti. */
	private int simpleLayoutInterspace = 1;

	/** Font dodijeljen labelima. */
	private Font labelFont;

	/** Font dodijeljen poljima s vrijednostima. */
	private Font textFieldFont;

	/**
	 * Maksimalna duljina prve labele u retku.
	 * 
	 * @see #simpleLayoutAlignSecondField() simpleLayoutAlignSecondField()
	 */
	private int maxFirstLabelLen = 0;

	/** Trenutni redak. */
	private List row;

	/** Niz svih redaka. */
	private List rows;

	/** Poravnava li se trenutni redak. */
	private boolean doAlign = true;

	// ---- GUI stuff

	/**
	 * Trazi li se fokus za polje pri ulasku u polje.
	 */
	protected boolean withMovingFocusAfterField = true;

	/** Osluskivac koji hvata dogadjaje nad navigacijskim tipkama. */
	protected ActionListener navigationButtonListener;

	/** Komponenta za upravljanje gibanjem. */
	protected JScrollBar navigationBar;

	/** Vrijednost navigacijske trake. */
	protected int navigationValue = 0;

	/**
	 * Postavljeno dok program sam postavlja vrijednosti navigacijske trake, kako se te promjene ne
	 * bi obradjivale kao korisnikove.
	 */
	protected boolean setNavigProg = false;

	/** (Trenutno) polje uredjeno po tome sto se ocekuje na koji nacin su zapisi dohvaceni. */
	private List currentOrderByWrapperFields = new ArrayList(3);

	/** (Trenutna) uzlazna zastavica u uredjenju. */
	private List currentOrderBySortDirection = new ArrayList(3);

	/** Polja ciji se dohvat moze iskljuciti (dugacki tekstualni i binarni podaci). */
	protected List suppressedFields;

	// ---- STATUS LINE

	/** Gumbi za upravljanje selekcijom. */
	protected ControlButton leftButton, rightButton;

	/**
	 * Stvara i inicijalizira novu slobodnu formu sa zadanim okvirom i postavljenim naslovom.
	 * 
	 * @param frame
	 *            okvir forme
	 * @param formTitleString
	 *            tekst naslova za novu formu
	 */
	public FreeForm(FormFrame frame, String formTitleString) {
		// Every constructor runs the superclass constructor first and then init, which builds the
		// cursor, the navigation controls and the grid panel this form works with.
		super(frame, formTitleString);
		init();
	}

	/**
	 * 
	 * @param frame
	 *            okvir forme
	 * @param formTitle
	 *            naslov forme po zelji
	 */
	public FreeForm(FormFrame frame, JComponent formTitle) {
		super(frame, formTitle);
		init();
	}

	/**
	 * 
	 * @param frame
	 *            okvir forme
	 */
	public FreeForm(FormFrame frame) {
		super(frame);
		init();
	}

	/**
	 * No-argument form: the implicit superclass constructor runs, then the same init as the other
	 * constructors.
	 */
	public FreeForm() {
		init();
	}

	/**
	 * Intializes controls etc. for free form.
	 */
	private void init() {
		// Each form owns its own cursor of primary keys; query, insert, delete and navigation all
		// read or replace its contents.
		dbcursor = new DbCursor();

		// visibleFormFields keeps fields in the order they were added to the layout, and focus
		// order in getFirstFocusableField and calculateNext follows that index order.
		// suppressedFields stays empty until addToForm collects the long text and binary fields.
		visibleFormFields = new ArrayMap();
		suppressedFields = new ArrayList();

		// Create status arrowLeft, arrowRight buttons && navigationButtonListener
		rightButton = new ControlButton(">", ControlButton.getIconForAction(">"));
		leftButton = new ControlButton("<", ControlButton.getIconForAction("<"));

		// One listener serves the two buttons and the four keyboard shortcuts;
		// handleNavigationButton checks permission before acting, so a key press obeys the same
		// rules as a button's enabled state.
		navigationButtonListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleNavigationButton(e);
			}
		};
		// Must run after the listener above exists, because registerNavigationActions passes
		// navigationButtonListener to every keyboard binding; called earlier, it would bind null.
		registerNavigationActions();

		rightButton.addActionListener(navigationButtonListener);
		leftButton.addActionListener(navigationButtonListener);

		// Create navigation bar
		navigationBar = new JScrollBar(javax.swing.SwingConstants.HORIZONTAL);
		// The bar's tooltip is only set in GUI version 2, where the arrow buttons are not added to
		// the status line and the bar alone navigates.
		if (GUIApplicationContext.getGuiVersion() == 2)
			navigationBar.setToolTipText(GUIApplicationContext
					.transformTooltip(getActionToolTip("Skrolanje")));

		// With a maximum of 0, setNavigation leaves the bar's values untouched. This call also
		// runs before the listener below is attached, so no adjustment event reaches
		// handleNavigationBar.
		setNavigation(0, 0);
		// Every value change, whether from the user or from setNavigation, arrives here;
		// handleNavigationBar discards the programmatic ones by checking setNavigProg.
		navigationBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(final AdjustmentEvent e) {
				handleNavigationBar(e);
			}
		});

		// Initialize layout stuff
		tablePanel = new GridedJPanel();
		tablePanelC = new PerLayoutConstraint();
		tablePanelL = new PerLayout();
		displayGrid = false; // false by default

		tablePanel.setLayout(tablePanelL);
		// Puts the placement cursor at column 1, row 0; row 0 tells the first flowing
		// simpleLayoutAdd call to open row 1 and create the first row list.
		simpleLayoutReset();

		// rows collects one list per finished layout row; simpleLayoutAlignSecondField later walks
		// it to line up the second column.
		rows = new ArrayList(20);

		// Fonts must be set before the cell sizes below, because getPreferredCellSizeX measures
		// text with getTextFieldFont. Cell sizes are set only here, so changing the fonts later
		// does not resize the grid.
		setTextFieldFont(UIManager.getFont("TextField.font"));
		setLabelFont(UIManager.getFont("Label.font"));

		tablePanelL.setPreferredCellSizes(getPreferredCellSizeX(), getPreferredCellSizeY());

		// The grid panel sits in a scroll pane whose bars show only when needed, and clickListener
		// is attached to the pane too; the pane is handed to the superclass as the form's table
		// container.
		tableScroll = new JScrollPane();
		tableScroll.addMouseListener(clickListener);
		tableScroll.setViewportView(tablePanel);
		tableScroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		tableScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		setTableContainer(tableScroll);
	}

	/**
	 * Za slobodne forme, dodaje kontrole navigacije na statusnu liniju forme.
	 */
	public void addStatusLine() {

		// The order of the add calls is the left-to-right order of the status line: version 2
		// starts with fillers around the status buttons and adds a message area; then come the
		// state display, spacing glue, the counter and, last, the navigation panel.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			Dimension filler0 = new Dimension(5, 5);
			statusPanel.add(new Box.Filler(filler0, filler0, filler0));
			statusPanel.add(statusLineButtonPanel);
			statusPanel.add(new Box.Filler(filler0, filler0, filler0));

		}
		statusPanel.add(state);
		if (GUIApplicationContext.getGuiVersion() == 2) {
			statusPanel.add(message);
		}
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));

		statusPanel.add(counter);
		statusPanel.add(Box.createRigidArea(gap));
		// The navigation panel uses absolute positions and a fixed 142 by 21 size. In version 1
		// the two 16-pixel buttons sit at x 0 and x 125, over the ends of the 140-pixel bar placed
		// at x 1; added first, they have the lower component indexes, and Swing paints those above
		// later ones.
		JPanel p = new JPanel();
		p.setLayout(null);
		if (GUIApplicationContext.getGuiVersion() == 1) {
			p.add(leftButton);
			p.add(rightButton);
			leftButton.setBounds(0, 2, 16, 17);
			rightButton.setBounds(125, 2, 16, 17);
		}
		p.add(navigationBar);
		navigationBar.setBounds(1, 2, 140, 17);
		Dimension d = new Dimension(142, 21);
		p.setPreferredSize(d);
		p.setSize(d);
		p.setMaximumSize(d);
		statusPanel.add(p);
	}

	/**
	 * Zavrsava raspored elemenata i priprema formu za prikaz.
	 */
	protected void addToForm() {

		// Order matters: simpleLayoutFinish stores the last open row, the alignment pass needs the
		// complete rows list, and grid sizes are taken only after positions are final. Only then
		// is the panel handed on, masked for viewing and filled.
		simpleLayoutFinish();
		simpleLayoutAlignSecondField();
		tablePanelL.setDefaultGridSizes();
		super.addToForm();
		maskForView();
		refresh();

		focusToFirstField();

		// initialize fetch-visible-fields facility
		for (int i = 0; i < formFields.size(); i++) {
			// Long text and long binary columns become candidates for suppressed fetching; the
			// Preferences action and FetchDialog work on this list.
			FormField ff = getFormField(i);
			int type = ff.getWrapperField().getType();
			if (type == java.sql.Types.LONGVARBINARY || type == java.sql.Types.LONGVARCHAR)
				suppressedFields.add(ff);
		}

		for (int i = 0; i < suppressedFields.size(); i++) {
			FormField ff = (FormField) suppressedFields.get(i);
			// A stored per-user property overrides the field's fetch suppression, and an empty
			// property leaves the field's setting as it is. Boolean.valueOf gives true only for
			// the text true in any letter case, so any other stored text turns suppression off.
			String pom = new String(UserPropertyManager.getUserProperty(ff
					.getPropertyName("fetch_suppressed")));
			if (!pom.equals("")) {
				boolean isFetchSuppressed = Boolean.valueOf(pom).booleanValue();
				ff.getWrapperField().setFetchSuppressed(isFetchSuppressed);
			}
		}
	}

	/**
	 * Returns focus to the last focused field, or to the first focusable one if there is none; for
	 * text components the caret is made visible as well.
	 */
	protected void takeFocusForReal() {
		if (focusedField == null)
			focusToFirstField();
		else {
			focusedField.requestFocus();
			JComponent valueComp = focusedField.getValueComponent();
			if (valueComp instanceof JTextComponent)
				((JTextComponent) valueComp).getCaret().setVisible(true);
		}
	}

	/**
	 * Gumbi statusne linije forme.
	 */
	public void addButtonsToStatusLine() {

		// Each button is placed both in the status-line panel and on the frame toolbar.
		ControlButton btnPreview = new ControlButton("Preview", ControlButton
				.getIconForAction("Preview"), false);
		ControlButton btnList = new ControlButton("List", ControlButton.getIconForAction("List"),
				false);

		statusLineButtonPanel.add(btnPreview);
		statusLineButtonPanel.add(btnList);

		frame.addToolbarButton(btnPreview);
		frame.addToolbarButton(btnList);
	}

	/**
	 * Osvjezava formu i upravljacke gumbe.
	 */
	public void refresh() {

		// While the frame suppresses display, refresh, wrapperToForm, refreshButtons and
		// setNavigation all return at once, so cursor moves made in that mode cause no redraw.
		// activate runs before wrapperToForm so each field already has the mode for the current
		// state when its value is written.
		if (frame != null && frame.isDisplaySuppressed())
			return;

		activate();
		wrapperToForm();

		super.refresh();
	}

	/**
	 * Redraws only the counter's temporary position, which handleNavigationBar sets while the bar
	 * is being dragged.
	 */
	protected void refreshCounterTemp() {
		counter.refreshTemp();
	}

	public void refreshButtons() {
		if (frame != null && frame.isDisplaySuppressed())
			return;

		// The bar is enabled in version 1, or shown in version 2, only in a data state with more
		// than one record and an enabled form. The arrow buttons follow isActionPermittedDefault,
		// and their tooltips are refreshed only while they are enabled.
		super.refreshButtons();

		// Postavi navigacijsku traku i navigacijske gumbe.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			navigationBar.setEnabled(fsa.isDataState() && counter.getMax() > 1 && !formFsa.isDisabled());
			leftButton.setEnabled(isActionPermittedDefault(leftButton.getActionCommand()));

			if (leftButton.isEnabled())
				leftButton.setToolTipText(GUIApplicationContext
						.transformTooltip(getActionToolTip(leftButton.getActionCommand())));

			rightButton.setEnabled((isActionPermittedDefault(rightButton.getActionCommand())));

			if (rightButton.isEnabled())
				rightButton.setToolTipText(GUIApplicationContext
						.transformTooltip(getActionToolTip(rightButton.getActionCommand())));
		} else if (GUIApplicationContext.getGuiVersion() == 2) {

			navigationBar.setVisible(fsa.isDataState() && counter.getMax() > 1 && !formFsa.isDisabled());
		}
	}

	/**
	 * Prenosi sva polja forme u selekcijski dio svakoga poznatog polja.
	 */
	protected void formToQbeStrings() {
		// Copies the text typed in each field into the wrapper field's QBE string, from which the
		// wrapper builds its query. confirmQuery does this only for user queries, so QBE strings
		// set directly, as in fetchFromNode, are not overwritten.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = getFormField(i);
			WrapperField wf = ff.getWrapperField();
			wf.setQbeString(ff.getQbeString());
		}
	}

	/**
	 * Prenosi sva polja iz zamotuljka u formu.
	 */
	public void wrapperToForm() {
		// The opposite direction of formToQbeStrings: each field redisplays its wrapper field's
		// value. Skipped while display is suppressed.
		if (frame != null && frame.isDisplaySuppressed())
			return;

		for (int i = 0; i < formFields.size(); i++) {
			getFormField(i).setFormFieldValue();
		}
	}

	// ======
	// Mask all fields as specified by respective states.

	protected void activate() {
		// activate lets each field pick its mode from the current fsa state, while the mask
		// methods below impose one fixed mode whatever the state.
		for (int i = 0; i < formFields.size(); i++)
			getFormField(i).activate(fsa.getState());
	}

	protected void maskForQuery() {
		for (int i = 0; i < formFields.size(); i++)
			getFormField(i).setActiveForQuery();
	}

	protected void maskForInput() {
		for (int i = 0; i < formFields.size(); i++)
			getFormField(i).setActiveForInput();
	}

	protected void maskForUpdate() {
		for (int i = 0; i < formFields.size(); i++)
			getFormField(i).setActiveForUpdate();
	}

	protected void maskForView() {
		for (int i = 0; i < formFields.size(); i++)
			getFormField(i).setActiveForView();
	}

	/**
	 * @param action
	 *            akcija
	 * @return tooltip za zadanu akciju
	 */
	public String getActionToolTip(String action) {

		// Each tooltip joins a description with the key KeyStrokeManager shows for that action.
		// The arrow entries also name the jump-to-end key, and Skrolanje builds a four-line text
		// with br breaks for the navigation bar. Anything unmatched goes to the superclass.
		if (action.equals("Unesi (F8)"))
			return "Unos novog zapisa" + KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("Izmijeni (F9)"))
			return "Izmjena prikazanog zapisa" + KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("Obri\u0161i (F3)"))
			return "Brisanje prikazanog zapisa" + KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("Preferences"))
			return "Izbor polja koja \u0107e se dohva\u0107ati"
					+ KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("Unesi (F8)"))
			return "Unos novog zapisa" + KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("<"))
			return "Prvi zapis" + KeyStrokeManager.getTooltipKeyForAction("|<") + ", prethodni zapis "
					+ KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals(">"))
			return "Zadnji zapis" + KeyStrokeManager.getTooltipKeyForAction(">|") + ", sljede\u0107i zapis "
					+ KeyStrokeManager.getTooltipKeyForAction(action);
		else if (action.equals("Skrolanje"))
			return "Prvi zapis" + KeyStrokeManager.getTooltipKeyForAction("|<") + "<br>"
					+ "Prethodni zapis" + KeyStrokeManager.getTooltipKeyForAction("<") + "<br>"
					+ "Sljede\u0107i zapis" + KeyStrokeManager.getTooltipKeyForAction(">") + "<br>"
					+ "Zadnji zapis" + KeyStrokeManager.getTooltipKeyForAction(">|");
		else
			return super.getActionToolTip(action);
	}

	/**
	 * @return akcije za uredjivanje
	 */
	public String[] getEditActions() {
		// Returns the static array itself, shared by all instances, so changing an element changes
		// it for every form.
		return editActions;
	}

	protected boolean isActionPermittedLookup(String action) {
		// ROOT and MD forms use the rules in this class; every other role uses the superclass
		// rules.
		if (getRole() == ScreenForm.ROLE_ROOT)
			return isActionPermittedRoot(action);
		else if (getRole() == ScreenForm.ROLE_MD)
			return isActionPermittedMD(action);
		else
			return super.isActionPermittedLookup(action);

	}

	protected boolean isActionPermittedRoot(String action) {

		// A disabled ROOT form permits nothing, unlike isActionPermittedMD, which still allows
		// accept and cancel of a multi-form query.
		if (formFsa.isDisabled())
			return false;

		// Example: in a data state at position 1 of 5, |< and < are refused while > and >| are
		// allowed; at 5 of 5 it is the reverse. Update and delete need a record that still exists
		// (not ghost) and a form that is not an artificial master. Accept and cancel apply in any
		// state that is not stable except DELETE_STARTED, since initDelete asks for confirmation
		// itself. Cut and paste need an unstable state and a focused field that supports them;
		// copy needs only a state other than NO_DATA.
		if (action.equals("Dohvati (F7)"))
			return fsa.isStableState();
		else if (action.equals("Unesi (F8)"))
			return fsa.isStableState();
		else if (action.equals("Izmijeni (F9)"))
			return fsa.isDataState() && !fsa.isGhost() && !isArtificialMaster();
		else if (action.equals("Obri\u0161i (F3)"))
			return fsa.isDataState() && !fsa.isGhost() && !isArtificialMaster();
		else if (action.equals("Prihvati (F10)"))
			return !fsa.isStableState() && fsa.getState() != FSA.DELETE_STARTED;
		else if (action.equals("Odbaci (ESC)"))
			return !fsa.isStableState() && fsa.getState() != FSA.DELETE_STARTED;
		else if (action.equals("List"))
			return fsa.isDataState();
		else if (action.equals("|<"))
			return fsa.isDataState() && counter.getPos() > 1;
		else if (action.equals("<"))
			return fsa.isDataState() && counter.getPos() > 1;
		else if (action.equals(">|"))
			return fsa.isDataState() && counter.getPos() < counter.getMax();
		else if (action.equals(">"))
			return fsa.isDataState() && counter.getPos() < counter.getMax();
		else if (action.equals("Preferences"))
			return fsa.isStableState() && isSuppressed();
		else if (action.equals("Prenesi"))
			return isActionPermittedLookup_Specific(action);
		else if (action.equals("Zatvori"))
			return isActionPermittedLookup_Specific(action);
		else if (action.equals("Izre\u017ei (Ctrl+X)"))
			return !fsa.isStableState() && getFocusedField() != null
					&& getFocusedField().supportsCut();
		else if (action.equals("Kopiraj (Ctrl+C)"))
			return fsa.getState() != FSA.NO_DATA && getFocusedField() != null
					&& getFocusedField().supportsCopy();
		else if (action.equals("Nalijepi (Ctrl+V)"))
			return !fsa.isStableState() && getFocusedField() != null
					&& getFocusedField().supportsPaste();
		else
			return super.isActionPermittedRoot(action);
	}

	protected boolean isActionPermittedEditor(String action) {
		// Editor-role forms follow exactly the ROOT rules.
		return isActionPermittedRoot(action);
	}

	protected boolean isActionPermittedMD(String action) {
		// A disabled MD form can be part of a multi-form query, since initQueryMultiForm disables
		// it in QUERY_STARTED; so in that state accept and cancel stay available and everything
		// else is refused.
		if (formFsa.isDisabled()) {
			if (action.equals("Prihvati (F10)"))
				return fsa.getState() == FSA.QUERY_STARTED;
			else if (action.equals("Odbaci (ESC)"))
				return fsa.getState() == FSA.QUERY_STARTED;
			else
				return false;
		}

		// Same rules as isActionPermittedRoot, except that update and delete ignore the
		// artificial-master flag and List is left to the superclass.
		if (action.equals("Dohvati (F7)"))
			return fsa.isStableState();
		else if (action.equals("Unesi (F8)"))
			return fsa.isStableState();
		else if (action.equals("Izmijeni (F9)"))
			return fsa.isDataState() && !fsa.isGhost();
		else if (action.equals("Obri\u0161i (F3)"))
			return fsa.isDataState() && !fsa.isGhost();
		else if (action.equals("Prihvati (F10)"))
			return !fsa.isStableState() && fsa.getState() != FSA.DELETE_STARTED;
		else if (action.equals("Odbaci (ESC)"))
			return !fsa.isStableState() && fsa.getState() != FSA.DELETE_STARTED;
		else if (action.equals("|<"))
			return fsa.isDataState() && counter.getPos() > 1;
		else if (action.equals("<"))
			return fsa.isDataState() && counter.getPos() > 1;
		else if (action.equals(">|"))
			return fsa.isDataState() && counter.getPos() < counter.getMax();
		else if (action.equals(">"))
			return fsa.isDataState() && counter.getPos() < counter.getMax();
		else if (action.equals("Preferences"))
			return fsa.isStableState() && isSuppressed();
		else if (action.equals("Prenesi"))
			return isActionPermittedLookup_Specific(action);
		else if (action.equals("Zatvori"))
			return isActionPermittedLookup_Specific(action);
		else if (action.equals("Izre\u017ei (Ctrl+X)"))
			return !fsa.isStableState() && getFocusedField() != null
					&& getFocusedField().supportsCut();
		else if (action.equals("Kopiraj (Ctrl+C)"))
			return fsa.getState() != FSA.NO_DATA && getFocusedField() != null
					&& getFocusedField().supportsCopy();
		else if (action.equals("Nalijepi (Ctrl+V)"))
			return !fsa.isStableState() && getFocusedField() != null
					&& getFocusedField().supportsPaste();
		else
			return super.isActionPermittedMD(action);
	}

	// ======
	// Custom actions

	protected boolean isCustomActionPermittedLookup(String action) {

		// Custom actions are dispatched by role in the same way as the built-in ones.
		if (getRole() == ScreenForm.ROLE_ROOT)
			return isCustomActionPermittedRoot(action);
		else if (getRole() == ScreenForm.ROLE_MD)
			return isCustomActionPermittedMD(action);
		else
			return super.isCustomActionPermittedLookup(action);
	}

	// ======
	// Public interface to FORM FIELDS

	protected void addFormField(FormField ff, WrapperField wf) {
		// Fields are visible by default. The superclass registers the field; addToLayout places it
		// in the panel and in visibleFormFields only when visible, so an invisible field still
		// takes part in loops over formFields such as wrapperToForm and formToQbeStrings but never
		// receives focus.
		addFormField(ff, wf, true);
	}

	protected void addFormField(FormField ff, WrapperField wf, boolean visible) {
		super.addFormField(ff, wf);
		addToLayout(ff, visible);
	}

	protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName) {
		addFormField(ff, wrapperName, wrapperFieldName, true);
	}

	protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName,
			boolean visible) {
		super.addFormField(ff, wrapperName, wrapperFieldName);
		addToLayout(ff, visible);
	}

	/**
	 * Dodaje graficku liniju duljine length u formu.
	 * 
	 * @param row
	 * @param column
	 * @param length
	 */
	protected void addGraphicLine(int row, int column, int length) {
		JPanel crta1;
		// The line is a plain panel with an etched border, two pixels tall, spanning length cells
		// and resizable horizontally only. It goes through addFormComponent, so it is neither a
		// form field nor part of any row list, and the alignment pass does not move it.
		crta1 = new JPanel();
		crta1.setForeground((Color) UIManager.get("FormField.labelForeground"));
		crta1.setBorder(BorderFactory.createEtchedBorder());
		crta1.setPreferredSize(new Dimension(10, 2));

		PerLayoutConstraint plc = new PerLayoutConstraint();
		plc.yPos = row;
		plc.xPos = column;

		plc.xSize = length;
		plc.ySize = 1;
		plc.isUpsizableX = true;
		plc.isUpsizableY = false;
		plc.isDownsizableX = true;
		plc.isDownsizableY = false;
		plc.alignment = 8;

		addFormComponent(crta1, plc);

	}

	// ======

	public void setFormFieldVisibleFlag(Object[] fields, boolean visible) {

		// Only hiding is handled: with visible true no field changes, but the form is still shrunk
		// and refocused. Every name must match an existing field. The fields stay in formFields;
		// only their components and their visibleFormFields entries are removed. Focus is reset
		// because a hidden field may have held it.
		for (int i = 0; i < fields.length; i++) {
			FormField ff = getFormField((String) fields[i]);
			if (!visible) {
				removeFormField(ff);
				visibleFormFields.remove(ff.getName());
			}
		}
		shrinkForm();
		focusToFirstField();
	}

	// ========================================================================
	//
	// NAVIGATION
	//
	// ========================================================================

	/**
	 * Registers the navigation button listener on keyboard navigation actions.
	 */
	public void registerNavigationActions() {
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys work while focus is on any component
		// inside the form. The action commands are the strings executeAction and the permission
		// checks compare, so keys and clicks are treated alike.
		registerKeyboardAction(navigationButtonListener, ">", KeyStrokeManager
				.getKeyStrokeForAction(">"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(navigationButtonListener, "<", KeyStrokeManager
				.getKeyStrokeForAction("<"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(navigationButtonListener, "|<", KeyStrokeManager
				.getKeyStrokeForAction("|<"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(navigationButtonListener, ">|", KeyStrokeManager
				.getKeyStrokeForAction(">|"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	protected void handleNavigationButton(ActionEvent e) {
		// Checking permission first means a refused move, such as < on the first record, is
		// ignored for keys as well as buttons.
		String action = e.getActionCommand();

		if (isActionPermittedDefault(action))
			executeAction(action);
	}

	public void executeAction(String action) {
		// Special cases when special confirmations are needed.
		if (formFsa.isDisabled() && (action.equals("Prihvati (F10)") || action.equals("Odbaci (ESC)"))) {
			executeSpecialAction(action);
			return;
		}

		// Inform form about focus location
		if (frame == null || !frame.isDisplaySuppressed())
			setLastFocusedComponent();

		// After each move the scroll bar is synchronised with the counter; for |< and >| the
		// target position 1 or max is passed directly. Other actions go to the superclass.
		if (action.equals(">")) {
			moveToNext();
			setNavigation(counter.getPos(), counter.getMax());
		} else if (action.equals("<")) {
			moveToPrevious();
			setNavigation(counter.getPos(), counter.getMax());
		} else if (action.equals("|<")) {
			moveToFirst();
			setNavigation(1, counter.getMax());
		} else if (action.equals(">|")) {
			moveToLast();
			setNavigation(counter.getMax(), counter.getMax());
		} else
			super.executeAction(action);
	}

	protected boolean canConfirm() {
		// Runs the focus checks with a null target: the focused field is parsed and
		// checkFieldInput_Integrities checks the whole form through moveFormFocus. On success
		// enterField(null) leaves no field focused.
		return moveFocusWithParsing(null); // checks values of all components
	}

	/**
	 * Ulazi u stanje upita: prazni polja zamotuljka i postavlja fsa u stanje QUERY_STARTED (upit).
	 * 
	 * @param byUser
	 */
	public void initQuery(boolean byUser) {
		// QBE strings and values are cleared, and the ORDER BY in use goes back to the wrapper's
		// own lists, discarding any earlier setCurrentOrderByWrapperFields call. The state becomes
		// QUERY_STARTED before masking so refresh already shows query mode.
		if (defaultBeforeQueryCheck()) {
			wrapper.clearQbeStrings();
			wrapper.clearWrapperFields();
			resetCurrentOrderByWrapperFields();

			fsa.setState(FSA.QUERY_STARTED);
			clearMessage();

			counter.reset();

			maskForQuery();
			refresh();
			super.initQuery(byUser);
			focusToFirstField();

			// An MD form fires cause 3904; the parent's mdHandlesChild answers by calling
			// setMDKeys on this form, which writes the master's key values as QBE text because the
			// state is already QUERY_STARTED.
			if (getRole() == ScreenForm.ROLE_MD)
				fireFormEvent(3, 3904);

			defaultBeforeQuery();
		}
	}

	/**
	 * Sets new current order by clause according to the given parameters.
	 * 
	 * @param newOrderByWrapperFields
	 * @param newOrderBySortDirection
	 */
	protected final void setCurrentOrderByWrapperFields(List newOrderByWrapperFields,
			List newOrderBySortDirection) {
		// Only the references are stored. To take effect the call must come after initQuery, which
		// resets them, and before confirmQuery, which swaps them into the wrapper for that one
		// query.
		currentOrderByWrapperFields = newOrderByWrapperFields;
		currentOrderBySortDirection = newOrderBySortDirection;
	}

	public final List getCurrentOrderByWrapperFields() {
		return currentOrderByWrapperFields;
	}

	public final List getCurrentOrderBySortDirection() {
		return currentOrderBySortDirection;
	}

	private final void resetCurrentOrderByWrapperFields() {
		// Both fields point back to the wrapper's own lists, so confirmQuery's identity check
		// finds no custom order.
		currentOrderByWrapperFields = wrapper.orderByWrapperFields;
		currentOrderBySortDirection = wrapper.orderBySortDirection;
	}

	/**
	 * Ulazi u stanje upita za upit nad vise formi; forma ostaje onemogucena.
	 */
	public void initQueryMultiForm() {
		// Like initQuery, except that the form is also disabled, the superclass is not told, focus
		// is not moved and no event is fired; disableQueryStarted calls it when the parent starts
		// a query.
		if (defaultBeforeQueryCheck()) {
			wrapper.clearQbeStrings();
			wrapper.clearWrapperFields();
			resetCurrentOrderByWrapperFields();

			fsa.setState(FSA.QUERY_STARTED);
			clearMessage();
			counter.reset();

			maskForQuery();
			formFsa.disable();

			refresh();

			defaultBeforeQuery();
		}
	}

	/**
	 * Ulazi u stanje unosa: zapocinje transakciju, prazni polja zamotuljka i postavlja fsa u
	 * stanje INSERT_STARTED (unos).
	 * 
	 * @param byUser
	 */
	public void initInsert(boolean byUser) {
		if (defaultBeforeInsertCheck()) {
			try {
				// An artificial master starts no transaction, and cancelInsert accordingly skips
				// the rollback for it. If beginWork throws, nothing after it runs and the state is
				// unchanged.
				if (!isArtificialMaster())
					beginWork("INSERT");

				wrapper.clearWrapperFields();

				fsa.setState(FSA.INSERT_STARTED);
				clearMessage();
				counter.reset();

				maskForInput();

				// Clears the cursor.
				dbcursor.clear();

				refresh();
				super.initInsert(byUser);

				// Echo fields under the check-area root are enabled and their change flags
				// cleared, so the integrity checks of the new record start from a clean state.
				checkAreaRootNode.enableEchoFieldsAndUnder(true);
				checkAreaRootNode.resetValueChanged();

				focusToFirstField();

				if (getRole() == ScreenForm.ROLE_MD)
					fireFormEvent(3, 3904);

				defaultBeforeInsert();
			} catch (SQLException e) {
				if (reconnect(e.getErrorCode()))
					return; /* ========================== */

				setMessage(e);
			}
		}
	}

	/**
	 * Ulazi u stanje promjene: zapocinje transakciju, zakljucava i ponovno dohvaca prikazani
	 * zapis te postavlja fsa u stanje UPDATE_STARTED (promjena).
	 * 
	 * @param byUser
	 */
	public void initUpdate(boolean byUser) {
		if (defaultBeforeUpdateCheck()) {
			try {
				// Update runs in three steps, each stopping the method on failure: start a
				// transaction, lock the displayed row, then reload it. Every failure after
				// beginWork rolls the transaction back.
				beginWork("UPDATE");
			} catch (SQLException e) {
				if (!reconnect(e.getErrorCode()))
					setMessage(e);
				return; /* ========================== */
			}

			boolean locked;
			try {
				// lock returns false when the row no longer exists; that case shows a message and
				// rolls back, leaving the form in its data state.
				locked = wrapper.lock();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
				} catch (SQLException ex) {
					setMessage(ex);
				}
				return; /* =========================== */
			}
			if (locked) {
				try {
					// With parent locking the isolation level is raised to repeatable read just
					// for fetchRest and set to dirty read afterwards.
					if (wrapper.isParentLocking()) {
						DbManager.getDefaultToolkit().getDatabaseProvider()
								.setIsolationToRepeatableRead(DbManager.getDefaultConnection());
					}
					wrapper.fetchRest();
					if (wrapper.isParentLocking()) {
						DbManager.getDefaultToolkit().getDatabaseProvider()
								.setIsolationToDirtyRead(DbManager.getDefaultConnection());
					}
					fsa.setState(FSA.UPDATE_STARTED);
					clearMessage();

					maskForUpdate();
					refresh();
					// Recording of changes is turned on only after the reload and refresh;
					// confirmUpdate and cancelUpdate turn it off.
					wrapper.setModRecording(true);
					super.initUpdate(byUser);

					checkAreaRootNode.enableEchoFieldsAndUnder(true);
					// Clearing focusedField makes the following focus move skip the parsing and
					// integrity checks of the field that had focus in view mode.
					focusedField = null;

					focusToFirstField();
					defaultBeforeUpdate();

				} catch (SQLException e) {

					setMessage(e);
					try {
						rollbackWork();
					} catch (SQLException ex) {
						setMessage(ex);
					}
				}
			} else {
				setMessage("Zapis s prikazanim klju\u010dem je obrisan.");
				try {
					rollbackWork();
				} catch (SQLException ex) {
					setMessage(ex);
				}
			}

		}
	}

	/**
	 * Ulazi u stanje brisanja: zakljucava prikazani zapis, postavlja fsa u stanje DELETE_STARTED (brisanje) i
	 * nakon potvrde korisnika brise zapis.
	 * 
	 * @param byUser
	 */
	public void initDelete(boolean byUser) {
		// Default delete: its own transaction and a confirmation dialog.
		initDelete(byUser, true, true);
	}

	public void initDelete(boolean byUser, boolean withTransaction, boolean withConfirm) {
		if (defaultBeforeDeleteCheck()) {

			// withTransaction false leaves beginWork, commit and rollback to the caller;
			// withConfirm false deletes without asking.
			if (withTransaction) {
				try {
					beginWork("DELETE");
				} catch (SQLException e) {
					if (!reconnect(e.getErrorCode()))
						setMessage(e);
					return; /* ========================== */
				}
			}

			boolean locked = false;
			try {
				// As in initUpdate, a false lock means the row is gone. A lock error or a missing
				// row rolls back only a transaction that this call started.
				locked = wrapper.lock();
			} catch (SQLException e) {
				setMessage(e);
				if (withTransaction) {
					try {
						rollbackWork();
					} catch (SQLException ex) {
						setMessage(ex);
					}
				}
				return; /* =========================== */
			}
			if (locked) {
				// The state is set and the form refreshed before the dialog, so the buttons
				// already reflect DELETE_STARTED while the user decides; the answer leads straight
				// to confirmDelete or cancelDelete.
				fsa.setState(FSA.DELETE_STARTED);

				refresh();
				super.initDelete(byUser);
				focusToFirstField();
				if (withConfirm) {
					if (askConfirmDelete()) {
						defaultBeforeDelete();
						confirmDelete(byUser, withTransaction);
					} else
						cancelDelete(byUser, withTransaction);
				} else {
					defaultBeforeDelete();
					confirmDelete(byUser, withTransaction);
				}
			} else {
				setMessage("Zapis s prikazanim klju\u010dem je obrisan.");
				if (withTransaction) {
					try {
						rollbackWork();
					} catch (SQLException ex) {
						setMessage(ex);
					}
				}
			}

		}
	}

	/**
	 * A separate method so a subclass can replace the dialog; true means delete.
	 */
	protected boolean askConfirmDelete() {
		return MessageDialog.askConfirm(frame,
				"Jeste li sigurni da \u017eelite obrisati prikazani zapis?", "Potvrda brisanja");
	}

	/**
	 * Izvrsava upit i dohvaca prvi pronadjeni zapis.
	 * 
	 * @param byUser
	 *            je li upit pokrenuo korisnik
	 */
	public void confirmQuery(boolean byUser) {
		if (defaultAfterQueryCheck()) {
			frame.setWaitCursor();

			// eventData goes out with the final 1201 event: -2 after a record was loaded, -1
			// otherwise; mdHandlesParent fetches or clears its detail form accordingly.
			int eventData = -1;

			// For a user query, cause 3901 is fired first; an MD child answering through askQBE
			// can mark the root master's check as failed, which stops the query before any field
			// is read. Otherwise the fields are copied into QBE strings and a ROOT form saves
			// them. For a program query, cause 3902 is fired and, when the wrapper retains
			// multi-form conditions, the saved QBE strings are restored instead of reading the
			// fields.
			if (byUser) {
				setQbeCheckFailed(false);
				fireFormEvent(3, 3901);
				if (isQbeCheckFailed()) {
					frame.setDefaultCursor();
					return;
				}

				formToQbeStrings();
				if (getRole() == ScreenForm.ROLE_ROOT)
					wrapper.saveMFQbeStrings();
			} else {

				fireFormEvent(3, 3902);

				if (wrapper.isRetainMFQbeCond())
					wrapper.restoreMFQbeStrings(true);
			}

			// Set only after a successful reconnect, so the finally block then leaves the form as
			// reconnect left it.
			boolean skipFinally = false;
			try {
				// Initialize order by clause
				List saveWrapperOrderBy = null;
				List saveWrapperSortDirection = null;

				// Compared by identity: after initQuery the lists are the wrapper's own and
				// nothing is swapped. A custom order is installed only around the query execution
				// and restored right after it.
				if (currentOrderByWrapperFields != wrapper.orderByWrapperFields) {
					saveWrapperOrderBy = wrapper.orderByWrapperFields;
					saveWrapperSortDirection = wrapper.orderBySortDirection;
					wrapper.orderByWrapperFields = currentOrderByWrapperFields;
					wrapper.orderBySortDirection = currentOrderBySortDirection;
				}

				executeInterruptableQuery(wrapper.getSelectKeyFromQBE(), wrapper
						.getPrimKeyFieldsArray());

				// Restore order by clause
				if (saveWrapperOrderBy != null) {
					wrapper.orderByWrapperFields = saveWrapperOrderBy;
					wrapper.orderBySortDirection = saveWrapperSortDirection;
				}

				// fetchFirst false means the query found no rows. A true result with a failed
				// fetchCurrent also ends in NO_DATA, but without the no-records message.
				if (dbcursor.fetchFirst()) {

					if (fetchCurrent()) {
						// Query executed successfully, tuples retrieved.
						eventData = -2;

						// Example: three matching keys give counter 1 of 3, and setNavigation(1,
						// 3) sets the bar to value 0 with reachable values 0 to 2.
						int numRows = dbcursor.getRowCount();

						counter.setMax(numRows);

						// Check if query was applied
						RowWrapper rw = getWrapper();
						// The counter's filtered mark follows whether the wrapper retains
						// multi-form query conditions.
						if (rw.isRetainMFQbeCond()) {
							counter.setFiltered(true);
						} else {
							counter.setFiltered(false);
						}
						fsa.setState(FSA.DATA);
						counter.setPos(1);

						setNavigation(1, numRows);
					}
					else {
						// Query executed successfully, but fetch failed.
						eventData = -1;
						wrapper.clearWrapperFields();
						fsa.setState(FSA.NO_DATA);
						setNavigation(0, 0);
					}
				} else {
					// Query has been executed successfully, but no tuples were retrieved.

					wrapper.clearWrapperFields();
					fsa.setState(FSA.NO_DATA);
					if (byUser)
						setMessage("Nema zapisa koji zadovoljavaju navedene uvjete.");
					setNavigation(0, 0);
				}
			} catch (SQLException e) {

				if (reconnect(e.getErrorCode())) {
					skipFinally = true;
					return; // ===================
				}

				wrapper.clearWrapperFields();
				fsa.setState(FSA.NO_DATA);

				// A query cancelled by the user is shown as a warning with the interpreted text
				// rather than as an error.
				if (DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
						.isExceptionDenotingUserCancelation(e))
					setMessage(DbManager.interpret(e, wrapper), Message.WARNING);
				else
					setMessage(e);

				setNavigation(0, 0);
			} finally {
				// Runs after success, no data and errors alike: fields back to view mode, hook
				// calls, event 1201 with eventData, then focus and cursor reset.
				if (!skipFinally) {
					maskForView();
					refresh();
					defaultAfterQuery();
					afterMove();

					frame.permitClosing();
					fireFormEvent(1, 1201, eventData);
					focusToFirstField();

					frame.setDefaultCursor();
				}
			}

		}
		// In the testing environment each confirm method pauses at its end.
		if (ApplicationFrame.TESTING_ENVIRONMENT) {
			pause();
		}
	}

	/**
	 * Opens {@code dbcursor} with the query given by {@code selectKeyFromQBE} and sorts it with
	 * the {@link #sortMainCursor()} method if needed.
	 * 
	 * @param selectKeyFromQBE
	 *            String used for select statement
	 * @param intoObjects
	 *            array of objects to be filled by {@code dbcursor} with entries
	 */
	protected void openCursorForInterruptableQuery(final String selectKeyFromQBE,
			final Object[] intoObjects) throws SQLException {
		// Opening and sorting are separate protected methods, so a subclass can replace either
		// step.
		openAndSortMainCursor(selectKeyFromQBE, intoObjects);
	}

	protected void openAndSortMainCursor(String selectKeyFromQBE, Object[] intoObjects)
			throws SQLException {
		openMainCursor(selectKeyFromQBE, intoObjects);
	    sortMainCursor();
	}
	
	protected void openMainCursor(String selectKeyFromQBE, Object[] intoObjects) throws SQLException {
		// Fills the cursor with the rows of the key SELECT; intoObjects is the primary-key field
		// array supplied by the caller.
		dbcursor.openAndRelease(selectKeyFromQBE, intoObjects);
	}
	
	protected void sortMainCursor() throws SQLException
	// Make an explicit sort on the cursor
	{
		// When the ORDER BY list has unbound fields, the rows are sorted on the cursor itself with
		// the wrapper's order lists, which confirmQuery may have swapped for a custom order.
		if (wrapper.orderByContainsUnboundFields()) {
			sqlLogger
					.debug("Performing explicit sort on cursor because of unbound fields in ORDER BY list.");
			dbcursor.sortCursor(wrapper.orderByWrapperFields, wrapper.orderBySortDirection);
		}

	}

	/**
	 * Upisuje zapis u tablicu i otvara kursor nad upisanim zapisom.
	 * 
	 * @param byUser
	 */
	public void confirmInsert(boolean byUser) {

		if (defaultAfterInsertCheck()) {
			frame.setWaitCursor();
			// An artificial master never writes a row: insert and commit are skipped and the form
			// goes straight to showing the entered values.
			if (!isArtificialMaster()) {
				try {
					wrapper.insert();
				} catch (SQLException e) {
					// After an insert error the transaction stays open and the form stays in
					// insert state with focus on the first field; confirmInsert_InsertFailed is
					// the hook for extra handling. A successful reconnect just returns.
					if (!reconnect(e.getErrorCode())) {
						setMessage(e);
						focusToFirstField();
						frame.setDefaultCursor();
						confirmInsert_InsertFailed();
					}
					return; /* ========================== */
				}
			}

			if (defaultAfterInsertPreCommit()) {
				if (!isArtificialMaster()) {

					try {
						// After commit the cursor is reopened on the keys of the new row and that
						// row is reloaded, so the form shows the stored values.
						commitWork();
						dbcursor.openAndRelease(wrapper.getSelectStatementKeys(), wrapper
								.getPrimKeyFieldsArray());
						dbcursor.fetchFirst();
						fetchCurrent();
					} catch (SQLException e) {
						setMessage(e);
						focusToFirstField();
						frame.setDefaultCursor();
						confirmInsert_CommitFailed();
						return; /* ========================== */
					}
				}
				// The counter is set to 1 of 1 before the role-specific steps.
				counter.setPos(1);
				counter.setMax(1);

				// Check if query was applied
				RowWrapper rw = getWrapper();
				if (rw.isRetainMFQbeCond()) {
					counter.setFiltered(true);
				} else {
					counter.setFiltered(false);
				}
				if (getRole() == ScreenForm.ROLE_MD) {
					// The new row's keys are read before the events: 1202 and 3903 let linked
					// forms react, then the loop looks for those keys among the cursor rows.
					// Example: if they match the third row, i becomes 3 and the form moves there;
					// with no match it stays at 1.
					List oldKeys = wrapper.getPrimKeyValues();

					fsa.setState(FSA.DATA);
					maskForView();
					refresh();
					frame.permitClosing();
					fireFormEvent(1, 1202, -2);
					focusToFirstField();
					defaultAfterInsertPostCommit();
					fireFormEvent(3, 3903);
					setMessage("Zapis je upisan u tablicu.");

					try {
						int i = 1;
						dbcursor.fetchFirst();
						do {
							if (areKeysEqual(oldKeys, dbcursor.getCurrentRow())) {
								i = dbcursor.getCurrentPosition();

								break;
							}
						} while (dbcursor.fetchNext());
						moveAbsolute(i);

						setNavigation(i, counter.getMax());
					} catch (SQLException e) {
						if (!reconnect(e.getErrorCode())) {
							setMessage(e);
							focusToFirstField();
							frame.setDefaultCursor();
						}
						return; /* ========================== */
					}
				} else {
					setNavigation(1, 1);
					fsa.setState(FSA.DATA);
					setMessage("Zapis je upisan u tablicu.");
					maskForView();
					refresh();
					// A non-MD form stores the new record's values as saved QBE strings, the same
					// way a user query does.
					formToQbeStrings();
					wrapper.saveMFQbeStrings();
					frame.permitClosing();
					fireFormEvent(1, 1202, -2);
					focusToFirstField();
					defaultAfterInsertPostCommit();

				}
				// Force switch to detail form
				if (isArtificialMaster()) {
					// An artificial master hands over to its detail form and clicks the detail's
					// insert button, so entry continues in the detail.
					ClassicForm detail = ((ClassicFormFrame) frame)
							.getDetailForArtificialMaster(this);
					frame.setLastFocusedForm(detail);
					frame.getToolbarButton("Unesi (F8)").doClick();
				}
			} else
				afterInsertPreCommitFailed();
			frame.setDefaultCursor();
		}
		if (ApplicationFrame.TESTING_ENVIRONMENT)
			pause();
	}

	/**
	 * Compares element by element with equals over the length of old, so current may be longer.
	 * Example: old [7, A] matches current [7, A, x]; an empty old list matches anything.
	 */
	protected boolean areKeysEqual(List old, List current) {
		for (int i = 0; i < old.size(); i++)
			if (!old.get(i).equals(current.get(i)))
				return false;
		return true;
	}

	/**
	 * Sprema izmjene prikazanog zapisa u tablicu.
	 * 
	 * @param byUser
	 */
	public void confirmUpdate(boolean byUser) {
		if (defaultAfterUpdateCheck()) {
			frame.setWaitCursor();
			// update returns the number of rows changed; the success message appears only when
			// that number is above zero.
			int rowsUpdated = 0;
			try {
				rowsUpdated = wrapper.update();
			} catch (SQLException e) {
				if (!reconnect(e.getErrorCode())) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
				}
				return; /* ========================== */
			}

			// If the pre-commit hook refuses, afterUpdatePreCommitFailed only refocuses: the
			// transaction stays open and the state stays UPDATE_STARTED.
			if (defaultAfterUpdatePreCommit()) {
				try {
					commitWork();
				} catch (SQLException e) {
					if (!reconnect(e.getErrorCode())) {
						setMessage(e);
						focusToFirstField();
						frame.setDefaultCursor();
					}
					return; /* ========================== */
				}
				fsa.setState(FSA.DATA);
				maskForView();
				setNavigProg = false;
				refresh();
				frame.permitClosing();
				fireFormEvent(1, 1203, -2);
				if (rowsUpdated > 0)
					setMessage("Zapis je izmijenjen u tablici.");
				focusToFirstField();
				defaultAfterUpdatePostCommit();

				// Recording stops only after a successful commit; on the failures above it stays
				// on while the form remains in update state.
				wrapper.setModRecording(false);
			} else
				afterUpdatePreCommitFailed();
			frame.setDefaultCursor();
		}
		if (ApplicationFrame.TESTING_ENVIRONMENT)
			pause();
	}

	/*
	 * Executes the DELETE statement and commits the changes to database. Afterwards moves to the
	 * remaining row of the cursor, or clears the form if there are no more rows.
	 * 
	 * @param byUser User input
	 */
	public void confirmDelete(boolean byUser) {
		confirmDelete(byUser, true);
	}

	public void confirmDelete(boolean byUser, boolean withTransaction) {
		// Steps: DELETE, pre-commit hook, commit when this call owns the transaction, then removal
		// of the key from the cursor. Each failure returns the form to DATA with event 1304;
		// success fires 1204.
		if (defaultAfterDeleteCheck()) {
			frame.setWaitCursor();
			try {
				wrapper.delete(); // executes DELETE statement
			} catch (SQLException e) {

				boolean skipCatch = false;
				// After a successful reconnect the DELETE is tried once more; the failure path
				// runs only if that also fails.
				if (reconnect(e.getErrorCode())) {
					try {
						wrapper.delete();
						skipCatch = true;
					} catch (SQLException e1) {
						setMessage(e1, wrapper);
					}
				} else
					setMessage(e, wrapper);

				if (!skipCatch) {

					if (withTransaction) {
						try {
							rollbackWork();
						} catch (SQLException ex) {
							setMessage(ex);
						}
					}
					fsa.setState(FSA.DATA);
					maskForView();
					refresh();
					frame.permitClosing();
					fireFormEvent(1, 1304);
					focusToFirstField();
					frame.setDefaultCursor();
					confirmDelete_DeleteFailed(withTransaction);
					return; /* ========================== */
				}
			}

			if (defaultAfterDeletePreCommit()) {
				if (withTransaction) {
					try {
						commitWork();
					} catch (SQLException e) {

						setMessage(e, wrapper);
						fsa.setState(FSA.DATA);
						maskForView();
						refresh();
						frame.permitClosing();
						fireFormEvent(1, 1304);
						focusToFirstField();
						frame.setDefaultCursor();
						confirmDelete_CommitFailed(withTransaction);
						return; /* ========================== */
					}
				}
				boolean moreData = false;
				try {
					// deleteRow drops the current key from the cursor and reports whether rows
					// remain; with rows left, the counter is rebuilt from the cursor and the row
					// now current is loaded, otherwise the form is emptied to NO_DATA.
					moreData = dbcursor.deleteRow(dbcursor.getCurrentPosition());
				} catch (SQLException e) {
					setMessage(e, wrapper);
					fsa.setState(FSA.DATA);
					maskForView();
					refresh();
					frame.permitClosing();
					fireFormEvent(1, 1304);
					focusToFirstField();
					frame.setDefaultCursor();
					return; /* ========================== */
				}

				if (moreData) {
					counter.setMax(dbcursor.getRowCount());

					counter.setPos(dbcursor.getCurrentPosition());

					// Check if query was applied
					RowWrapper rw = getWrapper();
					if (rw.isRetainMFQbeCond()) {
						counter.setFiltered(true);
					} else {
						counter.setFiltered(false);
					}
					setNavigation(counter.getPos(), counter.getMax());

					fsa.setState(FSA.DATA);
					fireFormEvent(1, 1204);

					defaultAfterDeletePostCommit();
					refetch();
					focusToFirstField();
				} else {
					wrapper.clearWrapperFields();
					counter.reset();

					fsa.setState(FSA.NO_DATA);
					maskForView();
					refresh();
					frame.permitClosing();
					fireFormEvent(1, 1204);
					focusToFirstField();
					defaultAfterDeletePostCommit();
				}
			} else {
				if (withTransaction) {
					try {
						rollbackWork();
					} catch (SQLException ex) {
						setMessage(ex);
					}
				}
				fsa.setState(FSA.DATA);
				maskForView();
				refresh();
				frame.permitClosing();
				fireFormEvent(1, 1304);
				focusToFirstField();
				afterDeletePreCommitFailed(withTransaction);
			}

			frame.setDefaultCursor();

		} else
			afterDeleteCheckFailed(withTransaction);
		if (ApplicationFrame.TESTING_ENVIRONMENT)
			pause();
	}

	public void removeIfNotExists() {
		// Used for an artificial master whose detail shows nothing: the master's current key is
		// dropped from its cursor only, without any DELETE. A cursor error is ignored and handled
		// as if no rows remained.
		ClassicForm detail = ((ClassicFormFrame) frame).getDetailForArtificialMaster(this);

		if (detail.getFsaState() == FSA.NO_DATA) {
			boolean moreData = false;
			try {
				moreData = dbcursor.deleteRow(dbcursor.getCurrentPosition());
			} catch (SQLException e) {
			}

			if (moreData) {
				counter.setMax(dbcursor.getRowCount());

				counter.setPos(dbcursor.getCurrentPosition());

				// Check if query was applied
				RowWrapper rw = getWrapper();
				if (rw.isRetainMFQbeCond()) {
					counter.setFiltered(true);
				} else {
					counter.setFiltered(false);
				}
				setNavigation(counter.getPos(), counter.getMax());

				fsa.setState(FSA.DATA);

				refetch();

				focusToFirstField();
			} else {
				wrapper.clearWrapperFields();
				counter.reset();

				fsa.setState(FSA.NO_DATA);
				maskForView();
				refresh();

				// Event 1301 with data -1 makes detail forms clear themselves through
				// mdHandlesParent.
				fireFormEvent(1, 1301, -1);
				focusToFirstField();
			}

		}
	}

	/**
	 * Otkazuje upit: prazni polja zamotuljka i postavlja fsa u stanje NO_DATA (prazno).
	 * 
	 * @param byUser
	 */
	public void cancelQuery(boolean byUser) {
		// Leaves the query without running it; fields go back to view mode and focus to the first
		// field.
		wrapper.clearWrapperFields();

		fsa.setState(FSA.NO_DATA);
		clearMessage();
		maskForView();
		refresh();
		super.cancelQuery(byUser);
		focusToFirstField();
	}

	/**
	 * Otkazuje unos: radi rollback i postavlja fsa u stanje NO_DATA (prazno).
	 * 
	 * @param byUser
	 */
	public void cancelInsert(boolean byUser) {

		// No rollback for an artificial master, which started no transaction in initInsert. A
		// successful reconnect ends the call with the form unchanged.
		if (!isArtificialMaster()) {
			try {
				rollbackWork();
			} catch (SQLException ex) {

				if (reconnect(ex.getErrorCode()))
					return; /* ========================== */

				setMessage(ex);
			}
		}

		wrapper.clearWrapperFields();
		fsa.setState(FSA.NO_DATA);
		clearMessage();
		maskForView();
		refresh();
		super.cancelInsert(byUser);
		// An MD form fires 3903, so its master's mdHandlesChild re-fetches this detail through
		// fetchFromMaster.
		if (getRole() == ScreenForm.ROLE_MD)
			fireFormEvent(3, 3903);
		focusToFirstField();
	}

	/**
	 * Otkazuje promjenu: radi rollback, ponovno dohvaca trenutni zapis i postavlja fsa u stanje DATA
	 * (podaci).
	 * 
	 * @param byUser
	 */
	public void cancelUpdate(boolean byUser) {

		// Recording stops before the rollback; fetchCurrent then reloads the row so the unsaved
		// edits disappear from the form.
		wrapper.setModRecording(false);

		try {
			rollbackWork();
		} catch (SQLException ex) {

			if (reconnect(ex.getErrorCode()))
				return; /* ========================== */

			setMessage(ex);
		}
		fetchCurrent();

		fsa.setState(FSA.DATA);
		clearMessage();
		maskForView();
		refresh();
		super.cancelUpdate(byUser);
		focusToFirstField();
	}

	/**
	 * Otkazuje brisanje: radi rollback i postavlja fsa u stanje DATA (podaci).
	 * 
	 * @param byUser
	 */
	public void cancelDelete(boolean byUser) {
		cancelDelete(byUser, true);
	}

	public void cancelDelete(boolean byUser, boolean withTransaction) {

		if (withTransaction) {
			try {
				rollbackWork();
			} catch (SQLException ex) {

				// After a successful reconnect the rollback is tried once more.
				if (reconnect(ex.getErrorCode())) {
					try {
						rollbackWork();
					} catch (SQLException ex1) {
						setMessage(ex1);
					}
				} else
					setMessage(ex);
			}
		}
		fsa.setState(FSA.DATA);
		clearMessage();
		maskForView();
		refresh();
		super.cancelDelete(byUser);
		focusToFirstField();
	}

	// ========================================================================
	//
	// HANDLERS
	//
	// ======================================================================

	public void handleNavigationBar(AdjustmentEvent e) {
		// Changes made by setNavigation() are not processed.
		if (!setNavigProg) {

			// The bar is 0-based while counter positions are 1-based. While the thumb is dragged
			// only the counter's temporary position changes; on release the value is clamped to 0
			// through max-1 and the form moves if the position differs. Example: with 5 records a
			// value of 7 is clamped to 4 and moveAbsolute(5) runs.
			navigationValue = e.getValue();
			JScrollBar b = (JScrollBar) e.getSource();

			if (b.getValueIsAdjusting()) {
				// While dragging only the counter is updated.
				if (navigationValue >= 0 && navigationValue < counter.getMax()) {
					counter.setTempPos(navigationValue + 1);
					refreshCounterTemp();
				}
			} else {
				if (navigationValue < 0) {
					navigationValue = 0;
				}
				if (navigationValue >= counter.getMax()) {
					navigationValue = counter.getMax() - 1;
				}

				// Check with position.
				if (counter.getPos() != navigationValue + 1) {

					moveAbsolute(navigationValue + 1);
				}

				// After a release the last focused component is recorded.
				setLastFocusedComponent();
			}

		}

	}

	protected void setNavigation(int newValue, int maxElem) {

		if (frame != null && frame.isDisplaySuppressed())
			return;

		// The guard stays set during setValues, so the adjustment event it fires is ignored by
		// handleNavigationBar.
		setNavigProg = true; // Navigation in progress
		if (maxElem > 0) {
			// An extent of 10 with a maximum of maxElem plus 9 leaves 0 through maxElem-1 as
			// reachable values. Example: position 3 of 5 gives setValues(2, 10, 0, 14), and the
			// largest value is 14 minus 10, that is 4, the fifth record. With maxElem 0 the bar
			// keeps its old values.
			int big = 10;
			navigationBar.setValues(newValue - 1, big, 0, maxElem + big - 1);
		}
		setNavigProg = false; // Done

	}

	/**
	 * Each move method does nothing on an empty cursor or when already at that end. It positions
	 * the cursor first and then calls refetch, the order refetch relies on. On an SQL error a
	 * reconnect is tried, otherwise the error is shown.
	 */
	public void moveToNext() {
		if (dbcursor.getRowCount() > 0)
			if (!dbcursor.isLast()) {

				frame.setWaitCursor();

				try {
					dbcursor.fetchNext();
					refetch();
					focusToFirstField();
					frame.setDefaultCursor();
				} catch (SQLException e) {
					if (!reconnect(e.getErrorCode()))
						setMessage(e, wrapper);

				}
			}
	}

	public void moveToPrevious() {
		if (dbcursor.getRowCount() > 0)
			if (!dbcursor.isFirst()) {

				frame.setWaitCursor();

				try {
					dbcursor.fetchPrevious();
					refetch();
					focusToFirstField();
					frame.setDefaultCursor();

				} catch (SQLException e) {

					if (!reconnect(e.getErrorCode()))
						setMessage(e, wrapper);

				}
			}
	}

	public void moveToFirst() {
		if (dbcursor.getRowCount() > 0)
			if (!dbcursor.isFirst()) {

				frame.setWaitCursor();

				try {
					dbcursor.fetchFirst();
					refetch();
					focusToFirstField();
					frame.setDefaultCursor();

				} catch (SQLException e) {

					if (!reconnect(e.getErrorCode()))
						setMessage(e, wrapper);

				}
			}

	}

	public void moveToLast() {
		if (dbcursor.getRowCount() > 0)
			if (!dbcursor.isLast()) {

				frame.setWaitCursor();

				try {

					dbcursor.fetchLast();
					refetch();
					focusToFirstField();
					frame.setDefaultCursor();

				} catch (SQLException e) {

					if (!reconnect(e.getErrorCode()))
						setMessage(e, wrapper);
				}
			}

	}

	public void moveAbsolute(int position) {
		// Moves with the wait cursor and refocusing.
		moveAbsolute(position, true);
	}

	/**
	 * position is 1-based like the counter. withFocus false skips both the wait cursor and the
	 * focus move; rootHandlesChild_List uses it to follow a list form quietly.
	 */
	public void moveAbsolute(int position, boolean withFocus) {
		if (dbcursor.getRowCount() > 0) {
			try {

				if (withFocus)
					frame.setWaitCursor();

				dbcursor.fetchAbsolute(position);
				refetch();

				if (withFocus) {
					focusToFirstField();
					frame.setDefaultCursor();
				}

			} catch (SQLException e) {

				if (!reconnect(e.getErrorCode()))
					setMessage(e, wrapper);
			}
		}
	}

	// call dbcursor.fetchXXX() BEFORE calling refetch()
	public void refetch() {
		// Loads whatever row the cursor now points at, so the cursor must be positioned first or
		// the old row is reloaded.
		refetch(true);
	}

	public void refetch(boolean withEvents) {

		clearMessage();
		// Counter, values and screen are updated in that order; then afterMove runs and, with
		// events on, cause 1501 makes detail forms refetch through mdHandlesParent.
		counter.setPos(dbcursor.getCurrentPosition());

		fetchCurrent();
		refresh();

		frame.permitClosing();
		afterMove();
		if (withEvents)
			fireFormEvent(1, 1501, -2);

	}

	public void refetchSingleForm() {
		// The same reload without events, so linked forms are not told about the move.
		refetch(false); // no form events
	}

	/**
	 * Empty hook, called after every refetch and at the end of confirmQuery.
	 */
	protected void afterMove() {
	}

	public boolean fetchCurrent() {

		try {

			// The cursor row supplies the primary key and fetchRest loads the other columns. If
			// the row is gone the result is still true, but the record is marked ghost, which
			// blocks update and delete.
			wrapper.setPrimKey(dbcursor.getCurrentRow());

			if (wrapper.fetchRest())
				fsa.setGhost(false);
			else {
				setMessage("Zapis s prikazanim klju\u010dem je obrisan.");
				fsa.setGhost(true);
			}

			return true;
		} catch (SQLException e) {
			// after a successful reconnect the fetch is tried once more

			if (!reconnect(e.getErrorCode())) {
				setMessage(e);
				fsa.setGhost(true);
				return false;
			}
			// After a reconnect only fetchRest is retried. false is returned only when the error
			// is not recovered; confirmQuery then ends in NO_DATA.
			try {
				wrapper.fetchRest();
				return true;

			} catch (SQLException e1) {
				setMessage(e);
				fsa.setGhost(true);
				return false;
			}
		}

	}

	// ========================================================================
	//
	// EDITING
	//
	// ========================================================================

	public void cut() {
		// The clipboard actions act on the focused field and do nothing when no field has focus.
		if (getFocusedField() != null)
			getFocusedField().cut();
	}

	public void copy() {
		if (getFocusedField() != null)
			getFocusedField().copy();
	}

	public void paste() {
		if (getFocusedField() != null)
			getFocusedField().paste();
	}

	// ========================================================================
	//
	// FIELD LEVEL CHECK PROCEDURES
	//
	// ========================================================================

	/**
	 * Calls the "before field" methods that depend on the current state. They are called after the
	 * focus enters the field. A FocusMovingException thrown from them is ignored, so the focus stays
	 * in the entered field.
	 */
	protected final void beforeField() {
		try {
			// With shouldThrowException set, a moveFocus call from these hooks throws
			// FocusMovingException; it is caught and dropped here, so a hook cannot move focus
			// away from the field just entered.
			shouldThrowException = true;

			switch (fsa.getState()) {
			case FSA.QUERY_STARTED:
				defaultBeforeFieldQuery();
				break;
			case FSA.INSERT_STARTED:
				defaultBeforeFieldInsert();
				defaultBeforeFieldInput();
				break;
			case FSA.UPDATE_STARTED:
				defaultBeforeFieldUpdate();
				defaultBeforeFieldInput();
				break;
			default:
			}

			shouldThrowException = false;

		} catch (FocusMovingException e) {
		}
	}

	/**
	 * Provjerava jesu li unesena sva obavezna polja, a zatim poziva afterInsertCheck().
	 * 
	 * @return true ako je provjera uspjela
	 */
	protected boolean defaultAfterInsertCheck() {

		// checkNulls returns the first required field left empty; focus moves there with a message
		// and a blink, and the check fails without calling afterInsertCheck.
		FormField ff = checkNulls();
		if (ff != null) {
			moveFocusWithParsing(ff);
			setMessage("Podatak se mora unijeti.");
			blink();
			return false; /* ========================== */
		}

		return afterInsertCheck();
	}

	/**
	 * Provjerava jesu li unesena sva obavezna polja, a zatim poziva afterUpdateCheck().
	 * 
	 * @return true ako je provjera uspjela
	 */
	protected final boolean defaultAfterUpdateCheck() {

		FormField ff = checkNulls();
		if (ff != null) {
			moveFocusWithParsing(ff);
			setMessage("Podatak se mora unijeti.");
			blink();
			return false; /* ========================== */
		}

		return afterUpdateCheck();
	}

	/**
	 * Empty hook, called after the insert statement fails.
	 */
	protected void confirmInsert_InsertFailed() {

	}

	@Override
	protected void afterInsertPreCommitFailed() {

		// Ends a refused insert like cancelInsert: rollback, empty wrapper, NO_DATA, view mode,
		// and for an MD form event 3903 so the master refetches it.
		try {
			rollbackWork();
		} catch (SQLException ex) {
			if (!reconnect(ex.getErrorCode()))
				setMessage(ex);
		}
		wrapper.clearWrapperFields();
		fsa.setState(FSA.NO_DATA);
		maskForView();
		refresh();
		super.cancelInsert(true);
		if (getRole() == ScreenForm.ROLE_MD)
			fireFormEvent(3, 3903);
		focusToFirstField();
	}

	/**
	 * Leaves the transaction and the update state as they are and only refocuses.
	 */
	protected void afterUpdatePreCommitFailed() {
		focusToFirstField();
	}

	protected void confirmInsert_CommitFailed() {

	}

	protected final void afterDeleteCheckFailed() {
		afterDeleteCheckFailed(true);
	}

	protected void afterDeleteCheckFailed(boolean withTransaction) {
		// Runs when defaultAfterDeleteCheck refuses: rolls back a transaction this delete owns and
		// returns the form to DATA.
		if (withTransaction) {
			try {
				rollbackWork();
			} catch (SQLException ex) {
				if (!reconnect(ex.getErrorCode()))
					setMessage(ex);
			}
		}
		fsa.setState(FSA.DATA);
		maskForView();
		refresh();
		super.cancelDelete(true);
		focusToFirstField();
	}

	protected final void confirmDelete_DeleteFailed() {
		confirmDelete_DeleteFailed(true);
	}

	/**
	 * Empty hooks for subclasses, called at the end of the matching failure paths in
	 * confirmDelete.
	 */
	protected void confirmDelete_DeleteFailed(boolean withTransaction) {

	}

	protected final void afterDeletePreCommitFailed() {
		afterDeleteCheckFailed(true);
	}

	protected void afterDeletePreCommitFailed(boolean withTransaction) {

	}

	protected void confirmDelete_CommitFailed() {
		confirmDelete_CommitFailed(true);
	}

	protected void confirmDelete_CommitFailed(boolean withTransaction) {

	}

	/**
	 * Parses the value of the source field according to the current state. If parsing fails, the
	 * method throws FocusMovingException with an appropriate message.
	 * 
	 * @param source
	 * @param target
	 */
	protected final void checkField_Parsing(FormField source, FormField target)
			throws FocusMovingException {
		// Only query and edit states parse; in any other state the move is not refused here.
		switch (fsa.getState()) {
		case FSA.QUERY_STARTED:
			checkFieldQuery_Parsing(source, target);
			break;
		case FSA.INSERT_STARTED:
		case FSA.UPDATE_STARTED:
			checkFieldInput_Parsing(source, target);
			break;
		default:
		}
	}

	/**
	 * Performs the integrity checks when moving from source to target in insert and update
	 * states. If anything fails, the method throws FocusMovingException with an appropriate
	 * content.
	 * 
	 * @param source
	 * @param target
	 */
	protected final void checkField_Integrities(FormField source, FormField target)
			throws FocusMovingException {
		// Integrity checks run only while inserting or updating.
		switch (fsa.getState()) {
		case FSA.QUERY_STARTED:

			break;
		case FSA.INSERT_STARTED:
		case FSA.UPDATE_STARTED:
			checkFieldInput_Integrities(source, target);
			break;
		default:
		}
	}

	protected void checkFieldQuery_Parsing(FormField source, FormField target)
			throws FocusMovingException {
		// Query validation
		try {
			// QBE error numbers -1, -2 and -3 become refusal messages; any other number is
			// swallowed and the move goes ahead.
			source.parseValueQuery();

		} catch (QBEParserException qbeExc) {
			if (qbeExc.getErrorNumber() == -1)
				throw new FocusMovingException("Uvjet dohvata je pogre\u0161no postavljen.");
			if (qbeExc.getErrorNumber() == -2)
				throw new FocusMovingException(
						"Vrijednosti u postavljenom upitu su izvan dozvoljenih granica.");
			if (qbeExc.getErrorNumber() == -3)
				throw new FocusMovingException(
						"U ovom polju nije dozvoljeno postavljati uvjete takvog tipa.");
		}

	}

	protected void checkFieldInput_Parsing(FormField source, FormField target)
			throws FocusMovingException {

		try {
			// The four parser error kinds become refusal messages: wrong format, out of bounds,
			// forbidden characters in key values, and tab or line-break characters in short text.
			// Other error numbers let the move go ahead.
			source.parseValueInput();
		} catch (WrapperFieldParserException wfExc) {
			if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT)
				throw new FocusMovingException(
						"Neispravno une\u0161ena vrijednost (pogre\u0161an tip ili format).");
			if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS)
				throw new FocusMovingException(
						"Une\u0161ena vrijednost je izvan dozvoljenih granica.");
			if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORWRONGCHARS)
				throw new FocusMovingException("Klju\u010devi ne smiju sadr\u017eavati znakove * ? : [ ]");
			if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORWRONGCHARSINFIELD)
				throw new FocusMovingException(
						"Kratki tekstualni podaci ne smiju sadr\u017eavati znakove tab, enter i sl.");

		}
	}

	protected void checkFieldInput_Integrities(FormField source, FormField target)
			throws FocusMovingException {
		CheckAreaNode result = null;
		try {

			// A null target, as passed by canConfirm, checks the whole form instead of one move.
			if (target == null) // check of the whole form
				result = checkAreaRootNode.moveFormFocus();
			else
				result = checkAreaRootNode.moveFieldFocus(source, target);

			// The fields are refreshed from the wrapper before the result is judged, so the
			// display follows the wrapper even when the move is refused. An SQLException is
			// wrapped so moveFocusWithParsing can try a reconnect.
			wrapperToForm();
			if (result.isErrorActionNeeded()) {
				throw new FocusMovingException(result);
			}
		} catch (SQLException sqlExc) {
			throw new FocusMovingException(sqlExc);

		}

	}

	protected final void afterField() throws FocusMovingException {
		// Unlike beforeField, a moveFocus call from these hooks is not caught here: the
		// FocusMovingException reaches moveFocusWithParsing, which enters the named field instead
		// of the target.
		shouldThrowException = true;

		switch (fsa.getState()) {
		case FSA.QUERY_STARTED:
			defaultAfterFieldQuery();
			break;
		case FSA.INSERT_STARTED:
			defaultAfterFieldInsert();
			defaultAfterFieldInput();
			break;
		case FSA.UPDATE_STARTED:
			defaultAfterFieldUpdate();
			defaultAfterFieldInput();
			break;
		default:
		}

		shouldThrowException = false;
	}

	protected final void afterField_BeforeCheckIntegrities() throws FocusMovingException {
		// Runs between parsing and the integrity checks, so these hooks see parsed values before
		// any integrity check; query state has no such hooks.
		shouldThrowException = true;

		switch (fsa.getState()) {
		case FSA.QUERY_STARTED:
			break;
		case FSA.INSERT_STARTED:
			defaultAfterFieldInsert_BeforeCheckIntegrities();
			defaultAfterFieldInput_BeforeCheckIntegrities();
			break;
		case FSA.UPDATE_STARTED:
			defaultAfterFieldUpdate_BeforeCheckIntegrities();
			defaultAfterFieldInput_BeforeCheckIntegrities();
			break;
		default:
		}

		shouldThrowException = false;
	}

	// ========================================================================
	//
	// FOCUS
	//
	// ========================================================================

	/**
	 * @return the first focusable field (or null if no focusable field exists on this layout)
	 */
	protected FormField getFirstFocusableField() {
		// Scans visible fields in layout order; returns null when none accepts focus.
		for (int i = 0; i < visibleFormFields.size(); i++) {
			FormField ff = (FormField) visibleFormFields.get(i);
			if (ff.isFocusEnabled())
				return ff;
		}
		return null;
	}

	/**
	 * Positions the focus on the first focusable visible field.
	 */
	protected void focusToFirstField() {
		FormField ff = getFirstFocusableField();

		// With no focusable field a message is shown and focus goes to the first visible field
		// anyway. refreshButtons follows because cut, copy and paste depend on the focused field.
		if (ff == null) {
			// user can't enter any visible field
			setMessage("Nije mogu\u0107e pozicionirati se ni na jedno polje!");
			ff = (FormField) visibleFormFields.get(0);
		}
		moveFocusWithParsing(ff);
		refreshButtons();
	}

	protected FormField calculateNext(FormField source, int direction) {
		// Steps by direction and wraps around both ends. Example: four fields, source at index 3
		// and direction +1 reach index 0 next. The guard ensures some focusable field exists;
		// without one the source is returned unchanged.
		if (getFirstFocusableField() != null) { // form has some focusable fields
			int maxField = visibleFormFields.size() - 1;
			int oldFocused = visibleFormFields.indexOf(source);
			int newFocused = oldFocused;
			boolean end = false;

			while (end != true) {
				newFocused += direction;
				if (newFocused < 0)
					newFocused = maxField;
				if (newFocused > maxField)
					newFocused = 0;

				FormField ff = (FormField) visibleFormFields.get(newFocused);
				if (ff.isFocusEnabled())
					return ff;
			}
		}
		return source;
	}

	// ---- focus flow

	protected void leaveField(FormField ff) {

		// Deselects the field and fires field event -1; null is ignored.
		if (ff != null) {
			ff.deselect();
			fireFormFieldEvent(-1);
		}
	}

	protected void enterField(FormField ff) {
		// focusedField is set even to null. requestFocus is skipped once when
		// withMovingFocusAfterField was cleared, and the flag is then set back. In insert and
		// update the content is selected so typing replaces it; the before-field hooks and field
		// event 1 follow.
		focusedField = ff;
		if (focusedField != null) {

			if (withMovingFocusAfterField)
				focusedField.requestFocus();
			withMovingFocusAfterField = true;

			switch (fsa.getState()) {
			case FSA.INSERT_STARTED:
			case FSA.UPDATE_STARTED:
				focusedField.selectAll();
				break;
			default:
			}
			beforeField();

			fireFormFieldEvent(1);
		}
	}

	public void moveFocus(String ffName) {
		moveFocus(getFormField(ffName));
	}

	public void moveFocus(FormField ff) {

		// Called from inside a hook while shouldThrowException is set, the move becomes a
		// FocusMovingException carrying the field, which the caller turns into a redirect;
		// otherwise the normal checked move runs.
		if (shouldThrowException) {
			shouldThrowException = false;
			throw new FocusMovingException(ff);
		}

		moveFocusWithParsing(ff);
	}

	/**
	 * @param target
	 *            the target (next current) form field
	 * @return true if focus is allowed to move to the target, false otherwise
	 */
	private boolean moveFocusWithParsing(FormField target) {
		return moveFocusWithParsing(target, 0);
	}

	/**
	 * Calls <code>checkField_Parsing()</code> and <code>checkField_Integrities()</code> in
	 * order to allow/disallow focus change from <code>focusedField</code> to
	 * <code>target</code>.
	 * 
	 * @param target
	 *            the target (next current) form field
	 * @param direction
	 *            if direction is FORWARD or BACKWARD then we need to correct the target form field to the
	 *            first focusable after target in the corresponding direction; <code>NOWHERE</code>
	 *            ,otherwise
	 * @return true if focus is allowed to move to the target, false otherwise
	 */
	private boolean moveFocusWithParsing(FormField target, int direction) {
		try {

			// Sequence for leaving a focused field: parse it, run the pre-integrity hooks, check
			// integrities, run the after hooks, correct the target for key moves, then leave it.
			// With no focused field the target is entered without any check. true is returned only
			// when this sequence completes.
			withMovingFocusAfterField = true;

			if (focusedField != null) {

				checkField_Parsing(focusedField, target);

				afterField_BeforeCheckIntegrities();

				checkField_Integrities(focusedField, target);

				afterField();

				// A key move recomputes the target from focusedField in the given direction.
				if (direction != NOWHERE)
					target = calculateNext(this.focusedField, direction);

				leaveField(focusedField);
			}

			enterField(target);
			
			if (ApplicationFrame.TESTING_ENVIRONMENT)
				pause();
			return true;

		} catch (FocusMovingException e) {

			// The exception's object decides the handling: a String is a plain refusal message, a
			// FormField a redirect, a CheckAreaNode an integrity result and an SQLException a
			// database error.
			Object obj = e.getObject(); // cause of the refused focus move

			if (obj instanceof String) {
				// focus refused, just display message
				setMessage((String) obj);
				focusedField.selectAll();
			} else if (obj instanceof FormField) {
				target = (FormField) obj;
				leaveField(focusedField);
				enterField(target);
			} else if (obj instanceof CheckAreaNode) {
				CheckAreaNode result = (CheckAreaNode) obj;

				// FOUND_MANY opens a lookup restricted by the node's picking WHERE part; if it
				// opens, the entry is not treated as wrong and focus stays. NEXT_FIELD_REDIRECTED
				// moves focus to the node's field but still returns false.
				boolean wrongEntry = true;
				// FOUND_MANY opens a lookup for the referenced wrapper. If the lookup opens, the
				// entry is not treated as wrong.
				if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_MANY) {
					// open the lookup for the referenced wrapper
					RowWrapper rw = result.getWrapper();

					((CheckAreaFkNode) result).getPickingWherePart();
					((ClassicFormFrame) frame).setLookupWherePart(((CheckAreaFkNode) result)
							.getPickingWherePart());

					wrongEntry = !((ClassicFormFrame) frame).openLookupByAreaNode(rw
							.getFullPathName());
					((ClassicFormFrame) frame).setLookupWherePart("");

				} else if (result.getLastDbCheckStatus() == CheckAreaNode.KEY_FIELDS_PARTIALY_EMPTY) {
					setMessage(result.getErrorText());
				}

				else if (result.getLastDbCheckStatus() == CheckAreaNode.NEXT_FIELD_REDIRECTED) {
					target = result.getNextFormField();
					leaveField(focusedField);
					enterField(target);
					return false;
				}

				// For a wrong entry the message is shown, as a business-rule violation for
				// ALREADY_EXISTS and FOUND_ZERO, and focus goes to the node's field. The after
				// hooks run first; even when they refuse, the finally block still moves focus
				// there, and false is returned.
				if (wrongEntry) {
					if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS
							|| result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
						setMessage(result.getErrorText(), Message.BUSSINESSRULEVIOLATION);
					} else {
						setMessage(result.getErrorText());
					}
					target = result.getNextFormField();
					try {

						withMovingFocusAfterField = true;
						if (focusedField != null && (focusedField != target))
							afterField();
					} catch (FocusMovingException e1) {
						return false; // failed to leave focused field
					}

					finally {
						if (focusedField != null && (focusedField != target)) {
							leaveField(focusedField);
							enterField(target);
						}
					}

				}

			} else if (obj instanceof SQLException) {
				if (!reconnect(((SQLException) obj).getErrorCode())) {
					setMessage((SQLException) obj);
					focusedField.selectAll();
				}
			} else if (obj instanceof Exception) {
				setMessage(((Exception) obj).getMessage());
				focusedField.selectAll();
			} else {
				setMessage(obj.toString());
				focusedField.selectAll();
			}

			// false for every refused move, including handled redirects.
			return false; // failed to move the focus to the target
		}
	}

	public void moveFocusByKey(FormField ffSource, int direction) {
		// The target is computed before the checks and, because direction is passed on, recomputed
		// from the focused field afterwards; buttons are refreshed because the focused field may
		// have changed.
		FormField nextFocusableField = calculateNext(ffSource, direction);
		moveFocusWithParsing(nextFocusableField, direction);
		refreshButtons();
	}

	public void moveFocusByMouse(FormField ffTarget) {
		// A mouse move carries no direction, so the clicked field is the target as it is.
		moveFocusWithParsing(ffTarget);
		setLastFocusedComponent();
	}

	public void formFieldMouseDoubleClicked(FormField ffTarget){

		// In DATA an image field saves its content, in insert or update it loads one; in any other
		// state nothing happens, not even onDoubleClick.
		switch (fsa.getState()) {
		case FSA.DATA:
			if (ffTarget instanceof AbstractImageFormField) {
				((AbstractImageFormField) ffTarget).save(this);
			}
			onDoubleClick(ffTarget);
			break;
		case FSA.INSERT_STARTED:
		case FSA.UPDATE_STARTED:
			if (ffTarget instanceof AbstractImageFormField)
				((AbstractImageFormField) ffTarget).load(this);

			onDoubleClick(ffTarget);
			break;
		}

	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public void onDoubleClick(FormField ff) {
		// override
	}

	// ========================================================================
	//
	// FORM FIELD ACCESS
	//
	// ========================================================================

	public void setFocusEnabled(FormField ff, boolean en) {

		super.setFocusEnabled(ff, en);

		// activate runs with the user-changed flag set, so the new focus setting is applied within
		// the current state's mode; the value is then redisplayed.
		ff.setUserChangedFlag(true);
		ff.activate(fsa.getState());
		ff.setUserChangedFlag(false);
		ff.setFormFieldValue();

	}

	// ---- Setting basic data
	public void setValue(FormField ff, WrapperField wfValue) {
		// In QUERY_STARTED the value becomes QBE text in both the field and its wrapper field, and
		// parse errors are ignored; in other states the wrapper value is set and redisplayed.
		WrapperField wf = ff.getWrapperField();
		// In query state (QUERY_STARTED) the value becomes QBE text, not a wrapper value. Parse errors are
		// ignored.
		if (fsa.getState() == FSA.QUERY_STARTED) {
			ff.setRawValue(wfValue.getFormatted());
			wf.setQbeString(wfValue.getFormatted());
			try {
				ff.parseValueInput();
			} catch (WrapperFieldParserException e) {
				// we don't expect any errors here
			}
		} else {
			wf.setValue(wfValue.getValue());
			ff.setFormFieldValue();
		}
	}

	public void setValue(FormField ff, Object value) {
		WrapperField wf = ff.getWrapperField();
		// In query state value.toString() supplies the QBE text, so value must not be null there.
		if (fsa.getState() == FSA.QUERY_STARTED) {
			wf.setQbeString(value.toString());
			ff.setRawValue(value.toString());
	
			try {
				ff.parseValueInput();
			} catch (WrapperFieldParserException e) {
				// we don't expect any errors here
			}
		} else {
			wf.setValue(value);
			ff.setFormFieldValue();
		}
	}

	public void setValue(FormField ff, int value) {
		WrapperField wf = ff.getWrapperField();
		// Example: 42 in query state gives the QBE and raw text 42; in other states the wrapper
		// receives the int.
		if (fsa.getState() == FSA.QUERY_STARTED) {
			wf.setQbeString(String.valueOf(value));
			ff.setRawValue(String.valueOf(value));
			try {
				ff.parseValueInput();
			} catch (WrapperFieldParserException e) {
				// we don't expect any errors here
			}
		} else {
			wf.setValue(value);
			ff.setFormFieldValue();
		}
	}

	public void setValue(FormField ff, double value) {
		WrapperField wf = ff.getWrapperField();
		// String.valueOf on a double keeps the decimal part, so 5 becomes the QBE text 5.0.
		if (fsa.getState() == FSA.QUERY_STARTED) {
			wf.setQbeString(String.valueOf(value));
			ff.setRawValue(String.valueOf(value));
			try {
				ff.parseValueInput();
			} catch (WrapperFieldParserException e) {
				// we don't expect any errors here
			}
		} else {
			wf.setValue(value);
			ff.setFormFieldValue();
		}
	}

	public void setValue(FormField ff, short value) {
		WrapperField wf = ff.getWrapperField();
		if (fsa.getState() == FSA.QUERY_STARTED) {
			wf.setQbeString(String.valueOf(value));
			ff.setRawValue(String.valueOf(value));
			try {
				ff.parseValueInput();
			} catch (WrapperFieldParserException e) {
				// we don't expect any errors here
			}
		} else {
			wf.setValue(value);
			ff.setFormFieldValue();
		}
	}

	public void setNullValue(FormField ff) {
		WrapperField wf = ff.getWrapperField();
		// Clearing in query state empties the QBE text; combo boxes skip parsing.
		if (fsa.getState() == FSA.QUERY_STARTED) {
			wf.setQbeString("");
			ff.setRawValue("");

			// combo box form fields are not parsed
			if (!(ff instanceof ComboBoxFormField))
				try {
					ff.parseValueInput();
				} catch (WrapperFieldParserException e) {
					// no errors expected here
				}
		} else {
			wf.setNull();
			ff.setFormFieldValue();
		}
	}

	// ========================================================================
	//
	// GRID RELATED CODE
	//
	// ========================================================================

	class GridedJPanel extends JPanel {

		public void paint(Graphics g) {
			// Children paint first; with the grid on, grey cell areas and grid lines are drawn
			// over them and the children are painted once more on top.
			super.paint(g);

			if (!displayGrid)
				return;

			double cellSizeX = tablePanelL.getCellSizeX();
			double cellSizeY = tablePanelL.getCellSizeY();

			int xGridSize = tablePanelL.getGridSizeX();
			int yGridSize = tablePanelL.getGridSizeY();

			int vgap = tablePanelL.getVGap();

			int topMargin = tablePanelL.getTopMargin();
			int leftMargin = tablePanelL.getLeftMargin();
			tablePanelL.getBottomMargin();
			tablePanelL.getRightMargin();

			int x = 0;
			int y = 0;

			Color origColor = g.getColor();
			g.setColor(Color.gray);

			// first paint constraint cell areas
			for (int i = 0; i < tablePanel.getComponentCount(); i++) {
				Component c = tablePanel.getComponent(i);
				PerLayoutConstraint plc = tablePanelL.getConstraint(c);
				if (c != null) {
					// Grid positions are 1-based. Example: xPos 3 with 8-pixel cells and left
					// margin 2 gives x = 2 × 8 + 2 = 18; one vertical gap is added for each row
					// above.
					x = (int) ((plc.xPos - 1) * cellSizeX) + leftMargin;
					y = (int) ((plc.yPos - 1) * cellSizeY) + topMargin + vgap * (plc.yPos - 1);

					int horSize = (int) (plc.xSize * cellSizeX);
					int vertSize = (int) (plc.ySize * cellSizeY) + vgap * (plc.ySize - 1);

					g.fillRect(x, y, horSize, vertSize);
				}
			}

			// paint horizontal grid lines
			x = (int) ((xGridSize) * cellSizeX) + 1;
			g.drawLine(leftMargin, topMargin, x, topMargin);
			for (int i = 1; i <= yGridSize; i++) {
				g.setColor(getGridLineColor(i));
				// Each row boundary is drawn twice, before and after the vertical gap, so gaps
				// show as double lines.
				y = (int) (cellSizeY * i) + (vgap * (i - 1)) + topMargin;
				g.drawLine(leftMargin, y, x, y);
				y += vgap;
				g.drawLine(leftMargin, y, x, y);

			}

			// paint vertical grid lines
			y = (int) (yGridSize * cellSizeY) + ((yGridSize - 1) * vgap) + 1;
			g.drawLine(leftMargin, topMargin, leftMargin, y);
			for (int i = 0; i <= xGridSize; i++) {
				x = (int) (cellSizeX * i) + leftMargin;
				g.setColor(getGridLineColor(i));
				g.drawLine(x, topMargin, x, y);
			}

			g.setColor(origColor);

			super.paintChildren(g);
		}

		private Color getGridLineColor(int i) {
			Color boja = Color.green;
			if (i % 10 == 0)
				boja = Color.red;
			else if (i % 5 == 0)
				boja = Color.yellow;
			return boja;
		}
	}

	public void setDisplayGrid(boolean display) {
		// Painting follows this flag at the next repaint, but labels are made opaque only for
		// fields added while it is already on, so it must be set before fields are added.
		displayGrid = display;
	}

	// ========================================================================
	//
	// ADVANCED LAYOUT
	//
	// ========================================================================

	private void addToLayout(FormField ff, boolean visible) {
		// Invisible fields are kept out of visibleFormFields and the panel.
		if (visible) {

			visibleFormFields.add(ff);

			simpleLayoutAdd(ff.getPreLabel(), // LABEL
					ff, // FORM FIELD
					ff.getPostLabel()); // LABEL

			if (displayGrid) {
				if (ff.getPreLabel() != null) {
					ff.getPreLabel().setBackground(Color.white);
					ff.getPreLabel().setOpaque(true);
				}

				if (ff.getPostLabel() != null) {
					ff.getPostLabel().setBackground(Color.white);
					ff.getPostLabel().setOpaque(true);
				}
			}

		}
	}

	public PerLayoutConstraint getPerLayoutConstraint(JComponent comp) {
		return tablePanelL.getConstraint(comp);
	}

	public PerLayout getPerLayout() {
		return tablePanelL;
	}

	/**
	 * Dodaj nrows uzastopnih terminatora retka.
	 * 
	 * @param nrows
	 *            Broj uzastopnih terminatora retka
	 */
	public void simpleLayoutAddNewline(int nrows) {

		// Moves the placement cursor down nrows rows to column 1, stores the open row list in rows
		// and starts a new one with alignment on. Example: from row 3, nrows 2 goes to row 5 and
		// leaves row 4 empty. Before any field the open row is null and nothing is stored.
		tablePanelC.yPos = tablePanelC.yPos + nrows;
		tablePanelC.xPos = 1;

		if (row != null)
			rows.add(row);

		row = new ArrayList(5); // novi aktuelni redak
		doAlign = true;
	}

	/**
	 * Dodaj terminator retka.
	 */
	public void simpleLayoutAddNewline() {
		simpleLayoutAddNewline(1);
	}

	/**
	 * Dodaj prazna polja u trenutni redak.
	 * 
	 * @param nspaces
	 *            broj praznih polja
	 */
	public void simpleLayoutAddSpaces(int nspaces) {
		// Shifts the column only; an item that then starts a row away from column 1 turns
		// alignment off for that row.
		tablePanelC.xPos = tablePanelC.xPos + nspaces;
	}

	/**
	 * Dodaje labelu u formu na zadanu poziciju i sa zadanom velicinom.
	 * 
	 * @param label
	 *            labela
	 * @param yPos
	 *            redak
	 * @param xPos
	 *            stupac
	 * @param xSize
	 *            sirina
	 * @param ySize
	 *            visina
	 */
	public void addFormLabel(JLabel label, int yPos, int xPos, int xSize, int ySize) {
		// A fixed-size label at an absolute cell; it is in no row list, so the alignment pass
		// leaves it in place.
		PerLayoutConstraint plc = new PerLayoutConstraint();

		plc.xPos = xPos;
		plc.yPos = yPos;
		plc.xSize = xSize;
		plc.ySize = ySize;
		plc.isUpsizableX = false;
		plc.isUpsizableY = false;
		plc.isDownsizableX = false;
		plc.isDownsizableY = false;
		plc.alignment = 2;

		addFormComponent(label, plc);
	}

	/**
	 * 
	 * @param preLabel
	 *            labela prije unosnog polja
	 * @param formField
	 *            forma podatak
	 * @param postLabel
	 *            labela poslije unosnog polja
	 */
	public void simpleLayoutAdd(JLabel preLabel, FormField formField, JLabel postLabel) {

		// Three placement modes: with neither row nor column set, items flow along the shared
		// cursor tablePanelC; with both set, they go to fixed cells; with only one set, the call
		// is rejected.
		if (formField == null) {
			logger
					.error("formField ne smije biti null. Ako \u017eelite dodati labelu, koristite metodu simpleLayoutAdd(JComponent)");
			return;
		}

		// case 1) nije definirano mjesto na kojem se labele i formField
		// nalaze
		if (formField.getFormRow() == 0 && formField.getFormColumn() == 0) {
			// start the first row
			if (this.tablePanelC.yPos == 0) {
				this.tablePanelC.xPos = 1;
				this.tablePanelC.yPos = 1;
				row = new ArrayList(5);
			}

			// Empty labels take no cells. A row whose first item does not start at column 1 is
			// left out of alignment, and only labels placed at column 1 count toward
			// maxFirstLabelLen.
			if (preLabel != null && !preLabel.getText().equals("")) {
				this.tablePanelC.xSize = labelSize(preLabel);

				this.tablePanelC.ySize = 1;

				if (this.tablePanelC.xPos != 1 && row.isEmpty())
					doAlign = false; // redak ne pocinje labelom u prvom stupcu

				if (this.tablePanelC.xPos == 1)
					maxFirstLabelLen = Math.max(maxFirstLabelLen, this.tablePanelC.xSize);

				this.tablePanelC.isUpsizableX = true;
				this.tablePanelC.isUpsizableY = false;
				this.tablePanelC.isDownsizableX = false;
				this.tablePanelC.isDownsizableY = false;
				this.tablePanelC.alignment = 6;

				tablePanel.add(preLabel);
				// A pre-label with its own row is placed there and the cursor restored, so it
				// takes no space in the flow and is not aligned.
				if (formField.getFormPreLabelRow() == 0) {
					tablePanelL.setConstraint(preLabel, this.tablePanelC);

					this.tablePanelC.xPos += this.tablePanelC.xSize; // next x position
					this.tablePanelC.xPos += simpleLayoutInterspace; // next x position
					if (doAlign)
						row.add(preLabel);
				} else {
					int saveXPos = this.tablePanelC.xPos;
					int saveYPos = this.tablePanelC.yPos;
					this.tablePanelC.xPos = formField.getFormPreLabelColumn();
					this.tablePanelC.yPos = formField.getFormPreLabelRow();

					tablePanelL.setConstraint(preLabel, this.tablePanelC);

					this.tablePanelC.xPos = saveXPos;
					this.tablePanelC.yPos = saveYPos;
				}

			}
			if (formField != null) {
				if (this.tablePanelC.xPos != 1 && row.isEmpty() && preLabel == null)
					doAlign = false; // redak ne pocinje u prvom stupcu

				// Width and height come in cells from the field; long text, binary and CHAR text
				// areas may also grow vertically. The cursor then advances by the width plus the
				// interspace. Example: a 7-cell label at column 1 puts the field at column 9 with
				// the default interspace 1.
				this.tablePanelC.xSize = formField.getFormFieldCharWidth();
				this.tablePanelC.ySize = formField.getFormFieldCharHeight();
				this.tablePanelC.isUpsizableX = true;
				this.tablePanelC.isUpsizableY = false;
				WrapperField wf = formField.getWrapperField();
				if (wf != null
						&& (wf.getType() == java.sql.Types.LONGVARBINARY
								|| wf.getType() == java.sql.Types.LONGVARCHAR || (wf.getType() == java.sql.Types.CHAR && formField instanceof TextAreaFormField))) {
					this.tablePanelC.isUpsizableX = true;
					this.tablePanelC.isUpsizableY = true;
				}
				this.tablePanelC.isDownsizableX = false;
				this.tablePanelC.isDownsizableY = false;
				this.tablePanelC.alignment = 2;

				tablePanel.add(formField.getFormComponent());
				tablePanelL.setConstraint(formField.getFormComponent(), this.tablePanelC);

				this.tablePanelC.xPos += this.tablePanelC.xSize; // next x position
				this.tablePanelC.xPos += simpleLayoutInterspace; // next x position

				if (doAlign)
					row.add(formField.getFormComponent());
			}
			if (postLabel != null && (!postLabel.getText().equals(""))) {
				this.tablePanelC.xSize = labelSize(postLabel);

				this.tablePanelC.ySize = 1;
				this.tablePanelC.isUpsizableX = false;
				this.tablePanelC.isUpsizableY = false;
				this.tablePanelC.isDownsizableX = false;
				this.tablePanelC.isDownsizableY = false;
				this.tablePanelC.alignment = 2;

				tablePanel.add(postLabel);
				if (formField.getFormPostLabelRow() == 0) {
					tablePanelL.setConstraint(postLabel, this.tablePanelC);

					this.tablePanelC.xPos += this.tablePanelC.xSize; // next x position
					this.tablePanelC.xPos += simpleLayoutInterspace; // next x position
					if (doAlign)
						row.add(postLabel);
				} else {
					int saveXPos = this.tablePanelC.xPos;
					int saveYPos = this.tablePanelC.yPos;
					this.tablePanelC.xPos = formField.getFormPostLabelColumn();
					this.tablePanelC.yPos = formField.getFormPostLabelRow();

					tablePanelL.setConstraint(postLabel, this.tablePanelC);

					this.tablePanelC.xPos = saveXPos;
					this.tablePanelC.yPos = saveYPos;
				}
			}
		}// case 1)
		else
		// case 2) ako je poznata lokacija svih polja
		if (formField.getFormRow() != 0 && formField.getFormColumn() != 0) {
			// A local constraint shadows the shared cursor, so fixed placement never disturbs the
			// flow position.
			PerLayoutConstraint tablePanelC = new PerLayoutConstraint();

			if (preLabel != null) {
				if (formField.getFormPreLabelRow() == 0 || formField.getFormPreLabelColumn() == 0) {
					logger
							.error("ako su postavljeni row i column za formfield tada moraju biti postavljeni i za preLabel");
					return;
				}
				tablePanelC.xPos = formField.getFormPreLabelColumn();
				tablePanelC.yPos = formField.getFormPreLabelRow();

				tablePanelC.xSize = labelSize(preLabel);

				tablePanelC.ySize = 1;
				tablePanelC.isUpsizableX = true;
				tablePanelC.isUpsizableY = false;
				tablePanelC.isDownsizableX = false;
				tablePanelC.isDownsizableY = false;
				tablePanelC.alignment = 5;

				tablePanel.add(preLabel);
				tablePanelL.setConstraint(preLabel, tablePanelC);

				tablePanelC.xPos += tablePanelC.xSize; // next x position
				tablePanelC.xPos += simpleLayoutInterspace; // next x position
			}
			if (formField != null) {

				tablePanelC.xSize = formField.getFormFieldCharWidth();
				tablePanelC.ySize = formField.getFormFieldCharHeight();
				tablePanelC.isUpsizableX = true;
				tablePanelC.isUpsizableY = false;
				WrapperField wf = formField.getWrapperField();
				if (wf != null && (wf.getType() == java.sql.Types.LONGVARBINARY
						|| wf.getType() == java.sql.Types.LONGVARCHAR)) {
					tablePanelC.isUpsizableX = true;
					tablePanelC.isUpsizableY = true;
				}
				tablePanelC.isDownsizableX = false;
				tablePanelC.isDownsizableY = false;
				tablePanelC.alignment = 1;

				tablePanel.add(formField.getFormComponent());
				tablePanelC.xPos = formField.getFormColumn();
				tablePanelC.yPos = formField.getFormRow();
				tablePanelL.setConstraint(formField.getFormComponent(), tablePanelC);

				tablePanelC.xPos += simpleLayoutInterspace; // next x position
			}
			if (postLabel != null) {
				if (formField.getFormPostLabelRow() == 0 || formField.getFormPostLabelColumn() == 0) {
					logger
							.error("Ako su postavljeni row i column za formfield tada moraju biti postavljeni i za postLabel");
					return;
				}
				tablePanelC.xPos = formField.getFormPostLabelColumn();
				tablePanelC.yPos = formField.getFormPostLabelRow();

				tablePanelC.xSize = labelSize(postLabel);

				tablePanelC.ySize = 1;
				tablePanelC.isUpsizableX = true;
				tablePanelC.isUpsizableY = false;
				tablePanelC.isDownsizableX = false;
				tablePanelC.isDownsizableY = false;
				tablePanelC.alignment = 2;

				tablePanel.add(postLabel);
				tablePanelL.setConstraint(postLabel, tablePanelC);
			}

		}// case 2
		else
		// case 3) only one of formRow and formColumn is set
		{
			logger.error("Ako je postavljen row ili column za formfield tada moraju biti postavljeni"
					+ " oba");
		}

	}
	
	/**
	 * Pomoćna metoda koja izračunava koliko "jediničnih komponenti"(cell-a) će labela zauzimati po x-osi
	 * 
	 * @param label
	 * @return broj celija
	 */
	private int labelSize(JLabel label){
		// Label width in cells with a 5 percent margin, rounded up. Example: a 50-pixel label with
		// 8-pixel cells gives 7 cells.
		int n = (int)Math.ceil((label.getPreferredSize().width/tablePanelL.getPreferredCellSizeX() * 1.05));
		return n;
	}

	/**
	 * Zavrsava raspored dodavanjem zadnjeg retka.
	 */
	public void simpleLayoutFinish() {
		// Stores the last open row; yPos 0 means nothing has been laid out.
		if (tablePanelC.yPos > 0)
			rows.add(row);
	}

	/**
	 * Automatski podesava(povece) sirinu prvog(labela) polja tako da drugo polje bude poravnato na
	 * jednu liniju.
	 */
	public void simpleLayoutAlignSecondField() {

		// Each aligned row gets its first item widened to maxFirstLabelLen, whether label or
		// field, and the later items shifted so the second starts at column maxFirstLabelLen + 2.
		// Example: with maxFirstLabelLen 10, a row with the field at column 8 and a post-label at
		// 29 moves the field to 12 and the post-label to 33.
		int xPosNew = 1 + maxFirstLabelLen + 1; // nova pozicija drugog polja u retku
		int xPosFirstTextField = 0; // stara pozicija drugog polja u retku

		int newGridSizeX = 0; // zapamti potencijalnu novu maks-sirinu forme

		for (int i = 0; i < rows.size(); i++) {
			List prow = (List) rows.get(i);
			int fieldCount = 0;
			for (int j = 0; j < prow.size(); j++) {
				JComponent fld = (JComponent) prow.get(j);
				fieldCount++;
				PerLayoutConstraint c = tablePanelL.getConstraint(fld);

				if (fieldCount == 1) // first label gets the max width
					c.xSize = maxFirstLabelLen;

				if (fieldCount == 2)
					xPosFirstTextField = c.xPos;

				// shift the rest of the row
				if (fieldCount >= 2) {

					c.xPos = (c.xPos + xPosNew) - xPosFirstTextField;

					newGridSizeX = Math.max(newGridSizeX, c.xPos + c.xSize - 1);
				}
			}
		}

	}

	public void simpleLayoutReset() {
		// Resets the flow cursor to column 1, row 0, and the widest first label to 0; rows already
		// stored are kept.
		maxFirstLabelLen = 0;
		tablePanelC.xPos = 1;
		tablePanelC.yPos = 0;
		tablePanelC.xSize = 0;
		tablePanelC.ySize = 0;
		tablePanelC.isUpsizableX = false;
		tablePanelC.isUpsizableX = false;
		tablePanelC.isDownsizableX = false;
		tablePanelC.isUpsizableY = false;
		tablePanelC.isDownsizableY = false;
		tablePanelC.alignment = 2;
	}

	/**
	 * Podesava razmak medu komponentama.
	 * 
	 * @param newIs
	 */
	public void setSimpleLayoutInterspace(int newIs) {
		// Affects only items placed after the call.
		simpleLayoutInterspace = newIs;
	}

	/**
	 * @return vraca izabran razmak
	 */
	public int getSimpleLayoutInterspace() {
		return simpleLayoutInterspace;
	}

	/**
	 * Dodaje komponentu u formu sa zadanim ogranicenjima.
	 * 
	 * @param component
	 *            JComponent koja se ima dodati u formu
	 * @param plc
	 *            Constraints komponente koja se ima dodati u formu
	 */
	public void addFormComponent(JComponent component, PerLayoutConstraint plc) {
		// Components placed this way are outside the row lists and the focus order.
		tablePanel.add(component);
		tablePanelL.setConstraint(component, plc);
	}
	
	private double getPreferredCellSizeX() {

		FontRenderContext context = new FontRenderContext(null, false, false);
		// Cell width is 1.5 times the average uppercase letter width in the text-field font.
		// Example: if the 25 letters measure 250 pixels, a cell is 250 / 25 × 1.5 = 15 pixels.
		double width = StringWrapping.getStringWidth(svaMalaSlova.toUpperCase(), getTextFieldFont());

		width = (width / svaMalaSlova.length()) * 1.5;
		return width;
	}

	private double getPreferredCellSizeY() {

		// Cell height is the preferred height of a one-column text field.
		return new JTextField(1).getPreferredSize().height;
	}

	public void setTextFieldFont(Font font) {
		textFieldFont = font;
	}

	public Font getTextFieldFont() {
		return textFieldFont;
	}

	public void setLabelFont(Font font) {
		labelFont = font;
	}

	public Font getLabelFont() {
		return labelFont;
	}

	protected void editorHandlesParent(FormEvent e) {
		if (DevPropertyManager.isDebugLevel("FORMEVENT"))
			feLogger.debug("EDITOR forma [" + getName() + "] slusa >> parent: " + e.toString());

		// Editor forms react to their parent by cause: 2700 closes the frame, 2703 fetches the
		// matching record, 2701 starts an insert and copies the bound values, and 2702 fetches
		// before starting an update, so the update locks the record just fetched.
		if (e.getCause() == 2700)
			frame.close();
		else if (e.getCause() == 2703) {
			// parent fetched: fetch the matching record
			fetchFromNode(e);
		} else if (e.getCause() == 2701) {
			// parent insert: open insert and copy the data

			initInsert();

			insertDataFromNode(e);
		} else if (e.getCause() == 2702) {
			// parent update: fetch the record and open update

			fetchFromNode(e);

			initUpdate();
		}

	}

	/**
	 * Fetches the record whose bound fields match the bound fields of the parent form.
	 * 
	 * @param e
	 */
	protected void fetchFromNode(FormEvent e) {
		// boundFields maps the parent's name to two arrays of equal length: the parent's wrapper
		// fields and the names of this form's matching fields. Each child field gets the parent's
		// formatted value as QBE text; confirmQuery(false) then runs without reading the fields,
		// so these strings are kept.
		ScreenForm parentForm = (ScreenForm) e.getSource();
		clearForm();
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[]) boundFields.getSecond(parentForm.getName());

		int len = parentBoundFields.length;
		for (int i = 0; i < len; i++) {
			WrapperField pwf = (WrapperField) parentBoundFields[i];

			WrapperField cwf = getFormField((String) childBoundFields[i])
					.getWrapperField();

			cwf.setQbeString(pwf.getFormatted());
		}

		confirmQuery(false);

	}

	protected void insertDataFromNode(FormEvent e) {
		ScreenForm parentForm = (ScreenForm) e.getSource();
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[]) boundFields.getSecond(parentForm.getName());

		int len = parentBoundFields.length;
		for (int i = 0; i < len; i++) {
			WrapperField pwf = (WrapperField) parentBoundFields[i];

			FormField cff = getFormField((String) childBoundFields[i]);

			// setValue writes the parent value into the wrapper, or as QBE text in query state,
			// and the reference check runs on that field; SQL errors only lead to a reconnect
			// attempt.
			setValue(cff, pwf);
			try {
				wrapper.checkRefInt(cff.getWrapperField());
			} catch (SQLException exc) {
				reconnect(exc.getErrorCode());
			}
		}

		wrapperToForm();

	}

	protected void rootHandlesChild(FormEvent e) {
		if (DevPropertyManager.isDebugLevel("FORMEVENT"))
			feLogger.debug("ROOT forma [" + getName() + "] slusa >> child: " + e.toString());

		// List and MD children get separate handlers; children with other roles are ignored.
		ScreenForm childForm = (ScreenForm) e.getSource();
		if (childForm.getRole() == ScreenForm.ROLE_LIST)
			rootHandlesChild_List(e);
		else if (childForm.getRole() == ScreenForm.ROLE_MD)
			mdHandlesChild(e);
	}

	protected void rootHandlesChild_List(FormEvent e) {

		int type = e.getType();
		int cause = e.getCause();

		ScreenForm sourceForm = (ScreenForm) e.getSource();

		// A type-1 event with data -2 from a list moves this form to the list's counter position
		// quietly, without refocusing; cause 3701 lets the child set itself up against this form.
		if (type == 1) {
			if (e.getData() == -2)
				if (sourceForm instanceof ClassicForm) {

					ClassicForm parentForm = (ClassicForm) sourceForm;

					Counter parentCounter = parentForm.getCounter();
					int pos = parentCounter.getPos();

					setNavigation(pos, counter.getMax());
					moveAbsolute(pos, false);
				}

		} else if (type == 3) {
			if (cause == 3701) {
				sourceForm.setupForm(this);
			}

		}
	}

	protected void mdHandlesChild(FormEvent e) {
		if (DevPropertyManager.isDebugLevel("FORMEVENT"))
			feLogger.debug("MD forma [" + getName() + "] slusa >> child: " + e.toString());

		int type = e.getType();
		int cause = e.getCause();

		ScreenForm sourceForm = (ScreenForm) e.getSource();

		if (type == 1) {

			// Child causes 1101 to 1104 disable this master, and 1201 to 1204 and 1301 to 1304
			// enable it again. For an artificial master, removeIfNotExists is queued with
			// invokeLater, so it runs after the current event handling has finished and sees the
			// detail's final state.
			if (cause == 1101 || cause == 1102 || cause == 1103 || cause == 1104) {
				disableForm(sourceForm);
			} else if (cause == 1201 || cause == 1301 || cause == 1202 || cause == 1302
					|| cause == 1203 || cause == 1303 || cause == 1204 || cause == 1304) {
				enableForm(sourceForm);

				if (isArtificialMaster())
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							removeIfNotExists();
						}
					});
			} else if (cause == 1204) {
				clearFromParent(sourceForm);

				if (isArtificialMaster())
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							removeIfNotExists();
						}
					});

			}

		} else if (type == 3) {
			// 3904 from a detail starting a query or insert makes it copy this master's keys; 3903
			// makes it refetch from this master.
			if (cause == 3701) {
				sourceForm.setupForm(this);
			} else if (cause == 3904) {
				if (sourceForm instanceof ClassicForm)
					((ClassicForm) sourceForm).setMDKeys(this);
			} else if (cause == 3903) {
				if (sourceForm instanceof ClassicForm)
					((ClassicForm) sourceForm).fetchFromMaster(this);
			} else if (cause == 3101) {
				disableForm(sourceForm);
			} else if (cause == 3103) {
				enableForm(sourceForm);
			}

		}

	}

	/**
	 * Sets this form up as a lookup of the given parent form.
	 * 
	 * @param parentForm
	 */
	protected void setupLookupForm(ClassicForm parentForm) {
		// The lookup starts disabled. A ROOT selection lookup is enabled at once; other ROOT
		// lookups fetch by the parent's values, and MD lookups fetch through the root master. If
		// the parent is querying or editing, the lookup is enabled afterwards in any case.
		fix_parentForm = parentForm;
		formFsa.disable();
		refreshButtons();
		FSA parentFsa = parentForm.getFsa();

		parentForm.getFormFsa();

		if (getRole() == ScreenForm.ROLE_ROOT) {
			if (isSelectionLookup()) {
				formFsa.enable();
				refreshButtons();

			} else
				fetchFromParent(parentForm);
		} else if (getRole() == ScreenForm.ROLE_MD) {
			fetchFromParent_MD(parentForm);
		}

		// parent is in query, insert or update state
		if (parentFsa.getState() == FSA.QUERY_STARTED || parentFsa.getState() == FSA.INSERT_STARTED
				|| parentFsa.getState() == FSA.UPDATE_STARTED) {
			formFsa.enable();
			refresh();
		}

	}

	protected void setupSelectionForm(ClassicForm parentForm) {
		fix_parentForm = parentForm;
		refreshButtons();
	}

	protected void setupMDForm(ClassicForm parentForm) {

		fix_masterForm = parentForm;

		// The detail-side bound fields are hidden, since setMDKeys and fetchFromMaster fill them
		// from the master. The detail then waits disabled and fetches at once only if the master
		// already shows data.
		Object[] detailBoundFields = (Object[]) getBoundFields().getSecond(parentForm.getName());
		setFormFieldVisibleFlag(detailBoundFields, false);
		formFsa.disable();
		refreshButtons();

		FSA parentFsa = parentForm.getFsa();

		if (parentFsa.isDataState())
			fetchFromMaster(parentForm);
	}

	protected final void setupListForm(ClassicForm parentForm) {

	}

	// -----

	public void disableForm(ScreenForm parentForm) {
		// A detail's mdHandlesParent answers cause 3101 with its own disableForm, so disabling
		// passes down the chain.
		formFsa.disable();
		refresh();
		fireFormEvent(3, 3101);
	}

	public void disableAndClearForm(ScreenForm parentForm) {
		// Like disableForm, but values are cleared too, and cause 3102 makes details disable and
		// clear as well.
		formFsa.disable();
		clearForm();
		maskForView();
		refresh();
		fireFormEvent(3, 3102);
	}

	public void enableForm(ScreenForm parentForm) {
		// Details receive 3103, which re-enables them, when a record is shown, and 3102, which
		// disables and clears them, otherwise.
		formFsa.enable();
		refresh();
		if (fsa.getState() == FSA.DATA)
			fireFormEvent(3, 3103);
		else
			fireFormEvent(3, 3102);
	}

	public void clearFromParent(ScreenForm parentForm) {

		// Clears without disabling; cause 3102 still makes details disable and clear.
		clearForm();
		maskForView();
		refresh();
		fireFormEvent(3, 3102);

	}

	public void fetchFromParent(ClassicForm parentForm) {
		// Runs a query with the parent's bound values as QBE text. Example: values 5 and empty
		// give allFull false and allNulls false, so with fetchIfFull the query is cancelled and
		// the form disabled and cleared, and without it the query runs on 5 alone.
		initQuery();
		parentForm.getWrapper();
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[]) boundFields.getSecond(parentForm.getName());
		// Setting basic data taken from caller
		boolean allNulls = true;
		boolean allFull = true;

		int len = parentBoundFields.length;

		for (int i = 0; i < len; i++) {
			FormField pff = parentForm.getFormField((String) parentBoundFields[i]);
			FormField cff = getFormField((String) childBoundFields[i]);

			getFormField((String) childBoundFields[i]).getWrapperField();
			String val = parentForm.getValueForFetchingLookup(pff);

			setValue(cff, val);

			if (val.equals(""))
				allFull = false;
			if (!val.equals(""))
				allNulls = false;
		}

		if (fetchIfFull) {
			if (allFull)
				confirmQuery();
			else {
				cancelQuery();
				disableAndClearForm(parentForm);
			}
		} else {
			if (!allNulls)
				confirmQuery();

			else {
				cancelQuery();
				disableAndClearForm(parentForm);
			}
		}

	}

	public void fetchFromParent_MD(ClassicForm parentForm) {

		// Same decision as fetchFromParent, but the query is started and confirmed or cancelled on
		// the root master while this form's fields receive the values.
		ClassicForm masterForm = getRootMasterForm();
		masterForm.initQuery();
		parentForm.getWrapper();
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[]) boundFields.getSecond(parentForm.getName());
		// Setting basic data taken from caller
		boolean allNulls = true;
		boolean allFull = true;
		int len = parentBoundFields.length;

		for (int i = 0; i < len; i++) {
			FormField pff = parentForm.getFormField((String) parentBoundFields[i]);
			FormField cff = getFormField((String) childBoundFields[i]);

			getFormField((String) childBoundFields[i]).getWrapperField();

			String val = parentForm.getValueForFetchingLookup(pff);

			setValue(cff, val);

			if (val.equals(""))
				allFull = false;
			if (!val.equals(""))
				allNulls = false;
		}

		if (fetchIfFull) {
			if (allFull)
				masterForm.confirmQuery();
			else
				masterForm.cancelQuery();
		} else {
			if (!allNulls)
				masterForm.confirmQuery();

			else
				masterForm.cancelQuery();
		}

	}

	// Can be overridden to fetch a formatted value.
	protected String getValueForFetchingLookup(FormField ff) {
		// Uses the raw field text; a subclass can supply a formatted value instead.
		return ff.getRawValue().toString();
	}

	protected void mdHandlesParent(FormEvent e) {
		if (DevPropertyManager.isDebugLevel("FORMEVENT"))
			feLogger.debug("MD forma [" + getName() + "] slusa >> parent: " + e.toString());

		// Reactions follow what this class fires: 1201 comes from confirmQuery with data -2 after
		// a record loaded (fetch the detail) or -1 (clear it); 1202 from confirmInsert, 1203 from
		// confirmUpdate, 1501 from refetch, 1204 from a successful delete, 1304 from a failed one
		// and 1301 from removeIfNotExists. Type 3 carries enable, disable, clear and multi-form
		// QBE requests.
		int type = e.getType();
		int cause = e.getCause();
		ScreenForm sourceForm = (ScreenForm) e.getSource();

		if (type == 1) {

			if (cause == 1101) {
				disableQueryStarted(sourceForm);
			} else if (cause == 1104) {
				disableForm(sourceForm);
			} else if (cause == 1203 || cause == 1303 || cause == 1304) {
				enableForm(sourceForm);
			} else if (cause == 1102 || (cause == 1103 && e.getSource() instanceof GridForm)) {
				disableAndClearForm(sourceForm);
			} else if (cause == 1102 || (cause == 1103 && e.getSource() instanceof FreeForm)) {
				disableForm(sourceForm);
			} else if ((cause == 1201 && e.getData() == -2) || cause == 1202 || cause == 1501) {
				if (sourceForm instanceof ClassicForm)
					fetchFromMaster((ClassicForm) sourceForm);
			} else if ((cause == 1201 && e.getData() == -1) || cause == 1204 || cause == 1301) {
				clearFromParent(sourceForm);
			}
		} else if (type == 3) {
			if (cause == 3101)
				disableForm(sourceForm);
			else if (cause == 3103)
				enableForm(sourceForm);
			else if (cause == 3102)
				disableAndClearForm(sourceForm);
			else if (cause == 3901)
				askQBE(sourceForm);
			else if (cause == 3902)
				clearQBE(sourceForm);

		}
	}

	public void setMDKeys(ClassicForm parentForm) {

		// Writes each master key value into the matching detail field through setValue, so in
		// query state it becomes QBE text and otherwise a value; each field's reference check
		// follows.
		Object[] parentBoundFields = (Object[]) boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[]) boundFields.getSecond(parentForm.getName());

		int len = parentBoundFields.length;

		for (int i = 0; i < len; i++) {
			WrapperField pwf = parentForm.getFormField((String) parentBoundFields[i])
					.getWrapperField();

			FormField cff = getFormField((String) childBoundFields[i]);
			WrapperField cwf = cff.getWrapperField();

			setValue(cff, pwf);
			try {
				wrapper.checkRefInt(cwf);
			} catch (SQLException e) {
				reconnect(e.getErrorCode());
			}
		}

		wrapperToForm();
	}

	public void fetchFromMaster(ClassicForm parentForm) {

		// confirmQuery(false) keeps the QBE strings taken from the master instead of reading the
		// cleared fields; the form is enabled first so its buttons follow the result.
		clearForm();

		setQbeStringsFromMaster(parentForm);

		formFsa.enable();

		confirmQuery(false);
		refreshButtons();
	}

	public void disableQueryStarted(ScreenForm parentForm) {

		// With multi-form queries enabled this detail enters query state disabled and passes 1101
		// on to its own details; otherwise it is cleared and disabled.
		if (multiFormQueryEnabled) {
			initQueryMultiForm();
			fireFormEvent(1, 1101);
		} else
			disableAndClearForm(parentForm);

	}

	public void askQBE(ScreenForm parentForm) {

		// Checks the focused field and the whole form first; a failure marks the root master,
		// whose confirmQuery then stops. On success the QBE text is taken from the fields and 3901
		// is passed on to further details.
		if (canConfirm()) {
			if (defaultAfterQueryCheck()) {
				defaultAfterQuery();

				formToQbeStrings();
				fireFormEvent(3, 3901);
			}
		} else {
			setLastFocusedComponent();
			getRootMasterForm().setQbeCheckFailed(true);
		}
	}

	public void clearQBE(ScreenForm parentForm) {
		// Clears this detail's conditions and values and passes 3902 on to its own details.
		wrapper.clearQbeStrings();
		wrapper.clearWrapperFields();

		fireFormEvent(3, 3902);

	}

	public void removeFormField(FormField ff) {
		// Removes the components from the panel and the layout only; the field stays registered in
		// formFields.
		Component c = ff.getPreLabel();
		if (c != null) {
			tablePanelL.removeConstraint(c);
			tablePanel.remove(c);
		}

		c = ff.getFormComponent();

		if (c != null) {
			tablePanelL.removeConstraint(c);
			tablePanel.remove(c);
		}

		c = ff.getPostLabel();

		if (c != null) {
			tablePanelL.removeConstraint(c);
			tablePanel.remove(c);
		}
	}

	public void shrinkForm() {
		// The layout shrinks at once; validation and repaint happen only when the panel is on
		// screen.
		tablePanelL.shrinkLayout();
		if (tablePanel.isShowing()) {
			tablePanel.validate();
			tablePanel.repaint();
		}
	}

	public boolean isSuppressed() {
		// true when there are long text or binary fields; the Preferences action depends on it.
		return !suppressedFields.isEmpty();
	}

	public void fieldSuppress() {
		FetchDialog fd = new FetchDialog(frame, "Izbor polja koja se dohva\u0107aju", suppressedFields);
		fd.addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent e) {
				// When the dialog reports a visibility change while a record is shown, the record
				// is reloaded so the new fetch choices apply.
				if (e.getPropertyName().equals("visibility"))

					if (fsa.isDataState())
						refetch();
			}

		});

		fd.setLocation(GUIApplicationContext.getCenteredOnParent(fd, frame, true));
		fd.setVisible(true);
	}

	public void moveToNextTupleForReport() throws CustomException {
		// Goes through executeAction, so the scroll bar follows; at the last record moveToNext
		// does nothing.
		executeAction(">");
	}

	public void moveToFirstTupleForReport() throws CustomException {
		// Positions the cursor before refetch, as refetch requires, and resyncs the bar from the
		// counter; SQL errors only trigger a reconnect attempt.
		try {
			getDbCursor().fetchFirst();
			refetch();
			setNavigation(counter.getPos(), counter.getMax());
		} catch (SQLException se) {
			reconnect(se.getErrorCode());
		}
	}

	public void moveToStartingTupleAfterReport(int oldRow) {
		// oldRow is a 1-based cursor position of the kind getCurrentTupleNumber returns; focus is
		// taken back afterwards.
		try {
			getDbCursor().fetchAbsolute(oldRow);
			refetch();
			setNavigation(counter.getPos(), counter.getMax());
		} catch (SQLException se) {
			reconnect(se.getErrorCode());
		}
		takeFocusComponent();
	}

	public int getCurrentTupleNumber() {
		// Both values come from the counter: the 1-based current position and the row count.
		return counter.getPos();
	}

	public int getTotalTupleCount() {
		return counter.getMax();
	}

}
