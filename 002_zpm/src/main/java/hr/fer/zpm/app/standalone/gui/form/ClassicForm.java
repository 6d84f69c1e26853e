/*
 * A Swing form panel that binds on-screen FormFields to the fields of a RowWrapper and drives
 * query, insert, update and delete through an FSA state plus overridable before/after hooks.
 * Button and key commands arrive as strings in executeAction, which calls the init, confirm or
 * cancel methods; these fire form events, forbid or permit closing of the frame and dispatch on
 * the FSA state to methods that are empty here, while frames reach the hooks through the default*
 * wrappers. Lookup and selection-lookup forms copy values into their parent form through the
 * boundFields pairs and then close their frame. The formFields map is shared by field setup, the
 * check-area tree (built lazily before the first insert or update), the tip balloon, the lookup
 * icon and the XML report writer. GUI version 1 and version 2 differ in the status labels and the
 * button panel, so many methods branch on GUIApplicationContext.getGuiVersion().
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.BalloonTip;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Counter;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormFSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.StatusLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.event.FormEventGenerator;
import hr.fer.zpm.app.standalone.gui.event.FormFieldEvent;
import hr.fer.zpm.app.standalone.gui.event.FormFieldListener;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.AbstractEditWrapperField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

public class ClassicForm extends ScreenForm {
	
	private static Logger logger = Logger.getLogger(ClassicForm.class);
	/**
	 * Named logger for the check-area tree dump in checkAreaTreeInit; that dump is built only when
	 * this logger's debug level is on.
	 */
	private static Logger canLogger = Logger.getLogger("CHECKAREANODE_LOGGER");
	/**
	 * Named logger for the description that addMultiformQbeConnection writes; likewise produced
	 * only at debug level.
	 */
	private static Logger mfLogger = Logger.getLogger("MFQBE_LOGGER");
	
	/**
	 * Values of artificialMDStatus; isArtificialMaster and isArtificialDetail compare against
	 * them, and the field starts as NOT_ARTIFICIAL.
	 */
	public static final int NOT_ARTIFICIAL = 0;
	public static final int ARTIFICIAL_MASTER = 1;
	public static final int ARTIFICIAL_DETAIL = 2;

	protected JPanel statusPanel;
	protected GridBagLayout statusPanelL;
	protected GridBagConstraints statusPanelC;
		
	protected JPanel buttonPanel;
	
	protected GridBagLayout classicFormL;
	protected GridBagConstraints classicFormC;
	
	protected JScrollPane tableScroll;
	/**
	 * fsa holds the edit state (NO_DATA, QUERY_STARTED, INSERT_STARTED and so on) that confirm,
	 * cancel, refreshState, reconnect and the lookup permission checks read; formFsa is created
	 * beside it and is only handed out through getFormFsa in this class.
	 */
	protected FSA fsa;
	protected FormFSA formFsa;
	
	/**
	 * Cursor over the fetched rows; the XML writer reads its row count, the long-job dialog
	 * cancels its query and reconnect gives it a new toolkit and connection.
	 */
	protected DbCursor dbcursor;
	
	protected boolean lastKeyAction;

	/**
	 * Main row wrapper. A field whose WrapperField belongs to this very object, compared by
	 * identity, counts as a main-wrapper field, which decides input and update rights in
	 * setFormFieldProperties and which fields checkNulls inspects.
	 */
	protected RowWrapper wrapper;
	
	/**
	 * formFields is read both by position and by field name, and addToForm refuses duplicate
	 * names. visibleFormFields backs isFormFieldVisible and the XML attribute output, and must be
	 * set before either is used.
	 */
	protected ArrayMap formFields;
	protected ArrayMap visibleFormFields;

	/**
	 * Buttons registered through addCustomButton; refreshButtons walks this list to enable each
	 * one and set its tooltip.
	 */
	protected List<ControlButton> customButtons;
	protected ControlButton closeLookupButton;
	protected ControlButton transferAndCloseLookupButton;
	
	/**
	 * Keyed by a parent form's name; holds the parent field list and the child field list as a
	 * pair, where index i of one array goes with index i of the other.
	 */
	protected DoubleHashMap boundFields;
	
	/**
	 * Parent, peer and master links; getRootMasterForm follows the master links, the XML writer
	 * picks child forms by them, and transfer and the Prenesi permission use the parent link.
	 */
	protected ClassicForm fix_parentForm = null;
	protected ClassicForm fix_peerForm = null;
	protected ClassicForm fix_masterForm = null;
	
	protected Counter counter;
	protected StatusLabel state;
	protected StatusLabel message;
	protected JPanel statusLineButtonPanel;
	
	/**
	 * Field that has focus now; blinking, the tip balloon, the lookup icon, verifyFieldInput and
	 * fireFormFieldEvent(int) all act on it.
	 */
	protected FormField focusedField;
	
	protected boolean shouldThrowException = false;
	
	protected boolean multiFormQueryEnabled;
	
	protected EventListenerList formFieldListenerList;
	
	protected Dimension gap = new Dimension(6, 0);
	
	/**
	 * Set together with lookup by setSelectionLookup; it switches transfer and the Prenesi
	 * permission to their selection variants.
	 */
	protected boolean selectionLookup;
	
	/**
	 * The timer calls blinkOnce every blinkDelay milliseconds, starting at once; blinkCount counts
	 * toggles up to maxBlinkCount, and originalColor keeps the background captured on the first
	 * toggle so that it can be restored.
	 */
	protected Timer blinkTimer;
	protected int blinkDelay = 150;
	protected int maxBlinkCount = 6;
	protected int blinkCount = 0;
	protected Color originalColor;
	protected Color blinkColor;
	
	/**
	 * Root of the check-area tree; it stays null until checkAreaTreeInit builds it, and that null
	 * is what makes initInsert and initUpdate build it on their first call.
	 */
	protected CheckAreaFreeNode checkAreaRootNode = null;
	
	protected boolean fetchIfFull = false;
	
	protected boolean qbeCheckFailed = false;
	
	//konstante i polje vezano uz form-template-e
	protected int artificialMDStatus = NOT_ARTIFICIAL;
	
	
	// balon koji se pojavljuje kad se kursor postavi na polje	
	protected BalloonTip balloonTip;
	/**
	 * Small panel holding the link icon that, in GUI version 2, is laid next to the focused field
	 * when the frame permits lookup.
	 */
	protected JPanel lookupInfo;
	/**
	 * Layered pane of the nearest enclosing JFrame, JDialog or JInternalFrame; found on first use,
	 * then shared by the balloon tip and the lookup icon.
	 */
	protected JLayeredPane tipLayeredPane;
	/**
	 * Maps field names to tip URLs. It stays null until the first addFormFieldTipUrl, and while it
	 * is null no balloon is shown.
	 */
	private Map<String, String> formFieldTipUrls;
	
	/**
	 * When set, these take precedence over the wrapper and form names in getReportShortName and
	 * getReportLongName.
	 */
	protected String userDefinedReportShortName = null;
	protected String userDefinedReportLongName = null;
	
	/**
	 * Each of these constructors runs the no-argument one first, so every component exists before
	 * the frame and title are attached.
	 */
	public ClassicForm(FormFrame frame, JComponent formTitle) {
		this();
		setParentFrame(frame);
		setFormTitle(formTitle);
	}
	
	public ClassicForm(FormFrame frame, String formTitleName) {
		this();
		setParentFrame(frame);
		setFormTitle(formTitleName);
	}

	public ClassicForm(FormFrame frame) {
		this();
		setParentFrame(frame);
	}

	/**
	 * GUI version 1 gets a narrow plain state label and a ButtonPanel; any other version gets a
	 * wider framed state label with an icon, a separate message label and a right-aligned
	 * FlowLayout panel. So message exists only outside version 1, and the ButtonPanel casts in the
	 * button methods hold only in version 1.
	 */
	public ClassicForm() {
		fsa = new FSA();
		formFsa = new FormFSA();
		boundFields = new DoubleHashMap();
		formFieldListenerList = new EventListenerList();
		balloonTip = BalloonTip.createRoundedBalloonTip(this, Color.BLACK, new Color(0xFF, 0xFF, 0xE1), 10, 15, 20, 7, 7, true);
		
		lookupInfo = new JPanel(new BorderLayout());
		JLabel lookupInfoLabel = new JLabel(GUIApplicationContext.getSystemIcon("tango/emblems/22/emblem-symbolic-link.png"));
		lookupInfoLabel.setToolTipText("<html>Dostupne su pomoćne tablice na ovom polju. <br/>Kliknite desnom tipkom miša na polje, ili koristite tipke F4 ili F5.");
		lookupInfo.setOpaque(false);
		lookupInfo.add(lookupInfoLabel, BorderLayout.CENTER);
		
		lastKeyAction = false;
		
		multiFormQueryEnabled = false;
		
		formFields = new ArrayMap();
		
		focusedField = null;
		customButtons = new ArrayList<ControlButton>(10);
		counter = new Counter();
		counter.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		if(GUIApplicationContext.getGuiVersion() == 1){
			state = new StatusLabel(10, "", SwingConstants.CENTER);
			state.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
		else{
			state = new StatusLabel(18, "", SwingConstants.CENTER);
			state.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-information.png"));
			state.setBorder(new LineBorder(UIManager.getColor("State.activeBorder"), 1));
			state.setBackground(UIManager.getColor("State.activeBackground"));
			state.setForeground(UIManager.getColor("State.foreground"));
			message = new StatusLabel(40, "", SwingConstants.LEFT);
		}
		
		state.setFont(state.getFont().deriveFont(Font.PLAIN));
		statusPanel = new JPanel();
		statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
		statusLineButtonPanel = new JPanel();
		statusLineButtonPanel.setLayout(new BoxLayout(statusLineButtonPanel, BoxLayout.X_AXIS));
		if(GUIApplicationContext.getGuiVersion() == 1){
			buttonPanel = new ButtonPanel(0, 2);
		}
		else{
			buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 3, 0));
		}
		
		classicFormL = new GridBagLayout();
		classicFormC = new GridBagConstraints();
		setLayout(classicFormL);
		
		ActionListener blinkListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				blinkOnce();
			}
		};
		blinkColor = UIManager.getColor("FormField.blinkBackground");
		// An initial delay of 0 makes the first toggle happen as soon as blink() starts the timer;
		// the timer repeats until blinkOnce stops it.
		blinkTimer = new Timer(blinkDelay, blinkListener);
		blinkTimer.setRepeats(true);
		blinkTimer.setInitialDelay(0);
		
		selectionLookup = false;
	}
	
	/**
	 * Turning lookup on also creates the Zatvori and Prenesi buttons and adds them to the button
	 * panel. Each call with true adds a new pair, and the fields keep the latest one; turning
	 * lookup off removes nothing.
	 */
	public void setLookup(boolean lkp) {
		super.setLookup(lkp);
		if (lkp) {
			addLookupButtons();
		}
	}
	
	public void setSelectionLookup(boolean lkp) {
		// setLookup runs first, so a selection lookup is a lookup as well and gets the same two
		// buttons.
		setLookup(lkp);
		selectionLookup = lkp;
	}
	
	public boolean isSelectionLookup() {
		return selectionLookup;
	}
	
	public boolean isArtificialMaster() {
		return artificialMDStatus == ARTIFICIAL_MASTER;
	}
	
	public boolean isArtificialDetail() {
		return artificialMDStatus == ARTIFICIAL_DETAIL;
	}
	
	public int getArtificialMDStatus() {
		return artificialMDStatus;
	}
	
	public void setArtificialMDStatus(int artificialMDStatus) {
		this.artificialMDStatus = artificialMDStatus;
	}
	
	/**
	 * Empty hook that addToForm calls once the field names have passed the duplicate check.
	 */
	public void addStatusLine() {
	}

	/**
	 * Lays the form out as a one-column GridBagLayout: title in row 0, table container in row 1,
	 * status panel in row 2 and button panel in row 3. Only the previous table container is
	 * removed; the other parts are added again, which AWT turns into a move because it detaches a
	 * component from its current parent before adding it.
	 */
	public void setTableContainer(JComponent newTableContainer) {
		if (tableContainer != null) {
			remove(tableContainer);
		}

		tableContainer = newTableContainer;

		// The title takes row 0 only when one is set, and it gets no extra vertical space.
		if (formTitle != null) {
			classicFormC.weightx = 1;
			classicFormC.weighty = 0;
			classicFormC.gridx = 0;
			classicFormC.gridy = 0;
			classicFormC.fill = GridBagConstraints.BOTH;
			
			add(formTitle, classicFormC);
		}

		classicFormC.weightx = 1;
		// Row 1 alone has weighty 1, so the table container takes all extra height while the
		// status and button rows keep their preferred height.
		classicFormC.weighty = 1;
		classicFormC.gridx = 0;
		classicFormC.gridy = 1;
		classicFormC.fill = GridBagConstraints.BOTH;
		add(tableContainer, classicFormC);

		classicFormC.fill = GridBagConstraints.HORIZONTAL;
		classicFormC.weightx = 1;
		classicFormC.weighty = 0;
		classicFormC.gridx = 0;
		classicFormC.gridy = 2;
		add(statusPanel, classicFormC);

		classicFormC.fill = GridBagConstraints.HORIZONTAL;
		classicFormC.weightx = 1;
		classicFormC.weighty = 0;
		classicFormC.gridx = 0;
		classicFormC.gridy = 3;
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(1,2,0,1));
		add(buttonPanel, classicFormC);
	}

	public void takeFocusComponent() {
		setLastFocusedComponent();
	}
	
	protected void addToForm() {
		// An Error rather than an Exception, so code that catches Exception does not swallow a
		// form that has two fields with the same name; addStatusLine runs only after this check
		// passes.
		if (formFields.containsDuplicates()) {
			throw new Error("Forma: " + getName() + " ima vise FormFieldova istog imena!");
		}
		addStatusLine();
	}

	public void checkAreaTreeInit() {
		// The tree is built once and later calls return at once. Each field's wrapper field list
		// has to exist before makeCheckAreaTree reads the fields, and the root has to exist before
		// each field's inspection nodes are chosen, hence three passes in this order.
		if (checkAreaRootNode != null)
			return;
		
		//napravi listu CheckAreaFieldNode-ova za pojedini FormField
		for(int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField)formFields.get(i);
			ff.makeWrapperFieldList(ff.getWrapperField());
		}

		// napravi korijen za stablo
		makeCheckAreaTree();
		
		// odredi koji će se čvorovi inspektirati za svako polje
		for(int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField)formFields.get(i);
			checkAreaRootNode.makeInspectionNodesList(ff);
			// At debug level the whole tree is printed once, while handling the first field,
			// followed by each field's list of inspection nodes.
			if (canLogger.isDebugEnabled()) {
				if (i == 0) {
					canLogger.debug("******** CheckAreaRootNode for form " + getName());
					checkAreaRootNode.print();
				}
				canLogger.debug("********* FORMFIELD: " + ff.getName());
				List x = ff.getCheckAreaNodesForInspection();
				if (x != null) {
					for (int j = 0; j < x.size(); j++) {
						CheckAreaNode y = (CheckAreaNode)x.get(j);
						canLogger.debug("   ->"  + y);
					}
				}
			}
		}
	}
	
	public void setWrapper(RowWrapper rw) {
		wrapper = rw;
	}

	
	public RowWrapper getWrapper() {
		return wrapper;
	}
	
	public FSA getFsa() {
		return fsa;
	}
	
	public int getFsaState() {
		return fsa.getState();
	}
	
	public FormFSA getFormFsa() {
		return formFsa;
	}
	
	public String getDefaultWrapperForLookup(FormField ff) {
		return null;
	}
	
	public void setLastKeyAction(boolean last) {
		lastKeyAction = last;
	}
	
	public boolean isLastKeyAction() {
		return lastKeyAction;
	}
	
	public DbCursor getDbCursor() {
		return dbcursor;
	}

	public ClassicForm getParentForm() {
		return fix_parentForm;
	}

	public ClassicForm getPeerForm() {
		return fix_peerForm;
	}

	public ClassicForm getMasterForm() {
		return this.fix_masterForm;
	}
	
	public void setMasterForm(ClassicForm masterForm) {
		fix_masterForm = masterForm;
	}
	
	public ClassicForm getRootMasterForm() {
		// Follows master links until it reaches a form without a master; a form with no master
		// returns itself. The chain of masters has to end for the loop to stop.
		ClassicForm form = this;
		while (form.getMasterForm() != null) {
			form = form.getMasterForm();
		}
		return form;
	}

	public boolean isFormFieldVisible(FormField ff) {
		return visibleFormFields.contains(ff);
	}
	
	public void setFormFieldVisibleFlag(Object[] fields, boolean visible){}
	
	public void setQbeCheckFailed(boolean failed) {
		qbeCheckFailed = failed;
	}
	
	public boolean isQbeCheckFailed() {
		return qbeCheckFailed;
	}
	
	public void blink() {
		// Restarting resets the count; blinkOnce then toggles the focused field's background
		// maxBlinkCount times and stops on the tick after that.
		blinkCount = 0;
		blinkTimer.start();
	}
	
	protected void blinkOnce() {
		// With maxBlinkCount 6, ticks 1 to 6 call toggleBackground with counts 0 to 5 and tick 7
		// stops the timer and resets the count. Because the maximum is even, the last toggle,
		// count 5, puts the original color back.
		if (blinkCount < maxBlinkCount) {
			toggleBackground(blinkCount);
			blinkCount++;
		}
		else {
			blinkTimer.stop();
			blinkCount = 0;
		}
	}
	
	protected void toggleBackground(int count) {
		// Count 0 captures the current background before the first change; even counts paint
		// blinkColor and odd counts restore it, so counts 0, 1, 2 give blink, original, blink.
		// With no focused field nothing is painted, but blinkOnce still counts the tick.
		if (focusedField != null) {
			if (count == 0) {
				originalColor = focusedField.getFormComponent().getBackground();
			}
			if (count % 2 == 0) {
				focusedField.getFormComponent().setBackground(blinkColor);
			}
			else {
				focusedField.getFormComponent().setBackground(originalColor);
			}
		}
	}

	/**
	 * Postavlja vezana polja parentForme u childFormu.
	 * @param parentForm
	 * @param parentFields
	 * @param childFields
	 */
	public void setBoundFields(ScreenForm parentForm, Object[] parentFields, Object[] childFields) {
		// The pair is stored under the parent form's name, so one child can keep bindings for
		// several parent forms. The check runs first and, in the development application, can
		// throw an Error before anything is stored.
		String parentFormName = parentForm.getName();
		checkBoundFields(parentForm, parentFields, childFields);
		boundFields.put(parentFormName,parentFields,childFields);
	}
	
	private void checkBoundFields(ScreenForm parentForm,Object[] parentFields,Object[] childFields) {
		// Runs only in the development application. It compares the database definition of each
		// parent field with its paired child field, logs every pair, and logs OK when every pair
		// matched.
		if (DevApplication.isDevApp()) {
			WrapperField pwf = null;
			boolean rez = true;
			
			logger.warn("Provjera boundFieldsa za formu " + getName() + " na formu " + parentForm.getName());
			
			for (int i = 0; i < parentFields.length; i++) {
				Object pf = parentFields[i];
				// A parent entry may be a WrapperField used as is, or a field name looked up on
				// the parent, which must then be a ClassicForm. Child entries are always field
				// names on this form, and childFields needs at least as many entries as
				// parentFields.
				if (pf instanceof WrapperField) {
					pwf = (WrapperField)pf;
				}
				else {
					String pfName = (String)pf;
					FormField ff = ((ClassicForm)parentForm).getFormField(pfName);
					
					// A missing parent field fails the check and ends the loop, so later pairs are
					// neither logged nor compared.
					if (ff == null) {
						logger.error("   ne postoji polje " + pfName + "!");
						rez = false;
						break;
					}
					pwf = ff.getWrapperField();
				}
				String cf = (String)childFields[i];
				WrapperField cwf = getFormField(cf).getWrapperField();
				
				logger.warn("   " + pwf.getName() + " -> " + cf);
				
				if (pwf.getDbField() != null && cwf.getDbField() != null) {
					// After the first mismatch rez stays false, yet checkDbFields is still called
					// for later pairs so that their differences are logged too; pairs where either
					// side has no DbField are skipped.
					if (rez)
						rez = checkDbFields(pwf.getDbField(), cwf.getDbField());
					else
						checkDbFields(pwf.getDbField(), cwf.getDbField());
				}				
			}
			
			if (rez) {
				logger.warn("OK");
			}
		}
	}
	
	private boolean checkDbFields(DbField df1, DbField df2) {
		// Outside the development application this returns true without comparing. Inside it, a
		// type difference throws an Error, while the first differing digits, octet length, char
		// length, decimals, sign or qualifier is logged and yields false; for example, two fields
		// of the same type that differ only in decimals log one warning and return false before
		// signed and the qualifiers are looked at.
		if (DevApplication.isDevApp()) {
			String n1 = df1.getName();
			String n2 = df2.getName();
			
			if (df1.getType() != df2.getType()) {
				throw new Error("\nPogreska: " + n1 + " i " + n2 + " nemaju isti type! t1=" + df1.getType() + " t2=" + df2.getType());
			}
			if (df1.getDigits() != df2.getDigits()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti digits!");
				return false;
			}
			if (df1.getOctetLength() != df2.getOctetLength()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti octetLength!");
				return false;
			}
			if (df1.getCharLength() != df2.getCharLength()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti charLength!");
				return false;
			}
			if (df1.getDecimals() != df2.getDecimals()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti decimals!");
				return false;
			}
			if (df1.isSigned() != df2.isSigned()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti signed!");
				return false;
			}
			if (df1.getLowerQualifier() != df2.getLowerQualifier()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti lowerQualifier!");
				return false;
			}
			if (df1.getUpperQualifier() != df2.getUpperQualifier()) {
				logger.warn("\nPogreska: " + n1 + " i " + n2 + " nemaju isti upperQualifier!");
				return false;
			}
		}
		
		return true;
	}
	
	public DoubleHashMap getBoundFields() {
		return boundFields;
	}
	
	/**
	 * Dodaje kalendar na date FormFieldove
	 */
	public void bindDateFields() {
		// Every field whose WrapperField has type java.sql.Types.DATE gets a calendar through the
		// frame, which must be a ClassicFormFrame; fields of other types are left alone.
		ArrayMap fields = getFormFields();
		for (int i = 0; i < fields.size(); i++) {
			FormField ff = (FormField)fields.get(i);
			WrapperField wf = ff.getWrapperField();
			if (wf.getType() == Types.DATE) {
				((ClassicFormFrame)frame).bindCalendar(this, ff.getName());
			}
		}
	}
	
	public void setMultiFormQueryEnabled(boolean en) {
		multiFormQueryEnabled = en;
	}
	
	/**
	 * Povezuje dvije forme koje sudjeluju u dohvatu 1:n
	 * @param formTypeN
	 * @param wrapperNameInFormTypeN
	 */
	public void addMultiformQbeConnection(ClassicForm formTypeN, String wrapperNameInFormTypeN) {
		addMultiformQbeConnection(formTypeN, wrapperNameInFormTypeN, null, null);
	}
	
	/**
	 * Povezuje dvije forme koje sudjeluju u dohvatu 1:n po poljima specificiranim u parametrima
	 * @param formTypeN
	 * @param wrapperNameInFormTypeN
	 * @param masterPrimFields
	 * @param subservientPrimFields
	 */
	public void addMultiformQbeConnection(ClassicForm formTypeN, String wrapperNameInFormTypeN, 
			                              WrapperField[] masterPrimFields, WrapperField[] subservientPrimFields) {
		// wrapperN stays null when no wrapper name is given. The detail form's head wrapper, the
		// wrapper found by name and the optional field arrays are registered on this form's
		// wrapper, which is the master side of the 1:n link.
		RowWrapper wrapperNHead = formTypeN.getWrapper(); 
		RowWrapper wrapperN = null;
		if (wrapperNameInFormTypeN != null) {
			wrapperN = formTypeN.getWrapper().findParentRowWrapper(wrapperNameInFormTypeN);
		}
		
		RowWrapper masterWrapper = getWrapper();
		masterWrapper.addCqWrapperPair(wrapperNHead, wrapperN, masterPrimFields, subservientPrimFields);
		
		// ispis struktura
		if (mfLogger.isDebugEnabled()) {
			mfLogger.debug("- Begin of MultiFormQbe definition ---");
			
			mfLogger.debug("    Master form (form type 1): " + getName());
			mfLogger.debug("       Master wrapper: " + masterWrapper.getFullPathName());
			// The field arrays are reported as the link only when both are non-null; otherwise the
			// log describes a connection through the master's primary key and the foreign key
			// fields.
			if ((masterPrimFields != null) && (subservientPrimFields != null)) {
				mfLogger.debug("       Use these fields for connecting:");
				// The two field arrays are paired by index, and both listings walk them with the
				// master array's length.
				for (int i = 0; i < masterPrimFields.length; i++) {
					mfLogger.debug("          " + masterPrimFields[i].getWrapper().getFullPathName() + "." + masterPrimFields[i].getName());
				}
			}
			else {
				mfLogger.debug("       Use master wrapper primary key for connecting");
			}
			
			mfLogger.debug("    Detail form (form type N): " + formTypeN.getName());
			mfLogger.debug("       Detail wrapper: " + wrapperNHead.getFullPathName());
			if ((masterPrimFields != null) && (subservientPrimFields != null)) {
				mfLogger.debug("       Use these fields for connecting:");
				for (int i = 0; i < masterPrimFields.length; i++) {
					mfLogger.debug("          " + subservientPrimFields[i].getWrapper().getFullPathName() + "." + subservientPrimFields[i].getName());
				}
			}
			else {
				mfLogger.debug("       Use FK fields (from " + wrapperNHead.getFullPathName() + " to " + wrapperN.getFullPathName() + ") for connecting");
			}
			
			mfLogger.debug("- End of MultiFormQbe definition ---");
		}
		
	}


	/**
	 * Osvježava gumbe, brojač unosa i stanje
	 */
	public void refresh() {
		// Buttons are refreshed first, then the counter, then the state text; GUI version 2 also
		// hides the lookup icon and the frame's popup menu.
		refreshButtons();
		refreshCounter();
		refreshState();
		if(GUIApplicationContext.getGuiVersion() == 2){
			hideLookupInfo();
			hidePopup();
		}
	}
	
	protected void refreshState() {
		// In ROLE_MD the status text is not touched while the FSA is in QUERY_STARTED.
		if (getRole() == ScreenForm.ROLE_MD && fsa.getState() == FSA.QUERY_STARTED) {
			return;
		}
		// GUI version 1 always shows the FSA text and switches the label to the inactive
		// background when that text is empty.
		String txt = fsa.getStateText();
		
		if(GUIApplicationContext.getGuiVersion() == 1){
			state.setText(txt);
			if(txt.equals("")){
				state.setBackground(UIManager.getColor("State.inactiveBackground"));
			}
			else{
				state.setBackground(UIManager.getColor("State.activeBackground"));
			}
		}
		else if(GUIApplicationContext.getGuiVersion() == 2){
			// Version 2 rewrites the label only when there is state text or it already shows the
			// active background. A warning or alert painted by setMessage uses other colors, so it
			// survives refreshes with empty state text and is replaced once the FSA reports text;
			// empty text on an active label hides the label.
			if(!txt.equals("") || state.getBackground().equals(UIManager.getColor("State.activeBackground"))){
				state.setText(txt);
				state.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-information.png"));
				state.setBorder(new LineBorder(UIManager.getColor("State.activeBorder"), 1));
				state.setBackground(UIManager.getColor("State.activeBackground"));
				state.setForeground(UIManager.getColor("State.foreground"));
				state.setVisible(!txt.equals("") ? true : false);
			}
		}
	}

	protected void refreshCounter() {
		counter.refresh();
	}
	
	public void setMessage(String mess, Integer color, Integer onStatus) {
		// onStatus equal to Message.ON_STATUS_PANEL writes to the state label and anything else to
		// the separate message label. The icon follows the color (WARNING, ALERT, otherwise
		// information), and the colors come from UIManager keys built from Message.colorMap; an
		// entry x gives MessageField.xForeground and MessageField.xBackground.
		if(onStatus.equals(Message.ON_STATUS_PANEL)){
			if(color.equals(Message.WARNING)){
				state.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-warning.png"));
			}
			else if(color.equals(Message.ALERT)){
				state.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-error.png"));
			}
			else{
				state.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-information.png"));
			}
			state.setBorder(new LineBorder(UIManager.getColor("State.activeBorder"), 1));
			state.setForeground(UIManager.getColor("MessageField." + Message.colorMap.get(color) + "Foreground"));
			state.setBackground(UIManager.getColor("MessageField." + Message.colorMap.get(color) + "Background"));
			state.setText(mess);
			state.setVisible(true);
		}
		else{
			if(color.equals(Message.WARNING)){
				message.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-warning.png"));
			}
			else if(color.equals(Message.ALERT)){
				message.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-error.png"));
			}
			else{
				message.setIcon(GUIApplicationContext.getSystemIcon("tango/status/22/dialog-information.png"));
			}
			message.setBorder(new LineBorder(UIManager.getColor("State.activeBorder"), 1));
			message.setForeground(UIManager.getColor("MessageField." + Message.colorMap.get(color) + "Foreground"));
			message.setBackground(UIManager.getColor("MessageField." + Message.colorMap.get(color) + "Background"));
			message.setText(mess);
			message.setVisible(true);
		}
	}
	
	public void clearFormMessage() {
		// The message label is hidden whenever it is showing. The state label is hidden only when
		// its background differs from the active state background, which is the case after
		// setMessage has painted a message on it.
		if(message.isVisible()){
			message.setVisible(false);
		}
		if(!state.getBackground().equals(UIManager.getColor("State.activeBackground"))){
			state.setVisible(false);
		}
	}
	
	public void refreshButtons() {
		// The frame refreshes its toolbar for this form before the form's own buttons are enabled
		// or disabled.
		frame.refreshToolbar(this);
		
		if (isLookup()) {
			// The lookup buttons exist only after setLookup(true). A tooltip is written only for
			// an enabled button, so a disabled one keeps the text it had.
			transferAndCloseLookupButton.setEnabled(isActionPermittedLookup("Prenesi"));
			if(transferAndCloseLookupButton.isEnabled()){
				transferAndCloseLookupButton.setToolTipText(
						GUIApplicationContext.transformTooltip("Prijenos podatka u nadređeni prozor i zatvaranje ovog prozora"
								+ KeyStrokeManager.getTooltipKeyForAction("Prenesi")));
			}
			closeLookupButton.setEnabled(isActionPermittedLookup("Zatvori"));
			if(closeLookupButton.isEnabled()){
				closeLookupButton.setToolTipText(
						GUIApplicationContext.transformTooltip("Zatvaranje ovog prozora bez prijenosa podataka"
							+ KeyStrokeManager.getTooltipKeyForAction("Zatvori")));
			}
		}
		
		// Each custom button is enabled according to its action command, through the role-based
		// check, and gets its tooltip from getActionToolTip.
		for (int i = 0; i < customButtons.size(); i++) {
			ControlButton cb = getCustomButton(i);
			cb.setEnabled(isCustomActionPermittedDefault(cb.getActionCommand()));
			if(cb.isEnabled()){
				cb.setToolTipText(GUIApplicationContext.transformTooltip(getActionToolTip(cb.getActionCommand())));
			}
		}
	}
	
	public void clearForm() {
		// The FSA goes to NO_DATA and the counter is reset before the wrapper's field values are
		// cleared; the form must have a wrapper.
		fsa.setState(FSA.NO_DATA);
		counter.reset();
		wrapper.clearWrapperFields();
	}
	
	protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName) {
		// The field gets its wrapper field and flags before it is added, so a failed lookup leaves
		// formFields unchanged.
		setFormFieldProperties(ff, wrapperName, wrapperFieldName);
		formFields.add(ff);
	}
	
	protected void addFormField(FormField ff, WrapperField wf) {
		// Main-wrapper status is the identity of the field's wrapper with this form's wrapper, the
		// same test that the name-based overload makes.
		boolean isFromMainWrapper = (wf.getWrapper() == wrapper);
		setFormFieldProperties(ff, wf, isFromMainWrapper);
		formFields.add(ff);
	}
	
	protected boolean removeFormFieldFromFormFields(FormField ff) {
		// Membership is tested on the FormField object, then removal goes by its name; it returns
		// false for null or a field that is not in the map.
		if (ff != null) {
			if (formFields.contains(ff)) {
				formFields.remove(ff.getName());
				return true;
			}
		}
		return false;
	}
	
	public void setFormFieldProperties(FormField ff, String wrapperName, String wrapperFieldName) {
		// The wrapper is found by name through findParentRowWrapper on the main wrapper, and the
		// field by name inside it.
		RowWrapper w = wrapper.findParentRowWrapper(wrapperName);
		WrapperField wf = w.getWrapperField(wrapperFieldName);
		
		setFormFieldProperties(ff, wf, wrapper == w);
	}
	
	public void setFormFieldProperties(FormField ff, WrapperField wrapperField, boolean isMainWrapper) {
		// Query is enabled for a field bound to an attribute or to an SQL expression. Input also
		// needs an attribute-bound field of the main wrapper whose DbField is not serial, and
		// update additionally needs it outside the primary key. A serial key column of the main
		// wrapper is therefore query-only, an ordinary main-wrapper column gets all three, and any
		// column from another wrapper gets query only.
		ff.setWrapperField(wrapperField);
		DbField df = wrapperField.getDbField();
		boolean qe = false;
		boolean ie = false;
		boolean ue = false;
		if (wrapperField.isAttributeBound()) {
			qe = true;
			if (isMainWrapper && !df.isSerial()) {
				ie = true;
				if (!df.isPartOfPrimaryKey()) {
					ue = true;
				}
			}
		}
		if (wrapperField.isSqlExpressionBound()) {
			qe = true;
		}
		ff.setInputEnabled(ie);
		ff.setUpdateEnabled(ue);
		ff.setQueryEnabled(qe);
		if (wrapperField instanceof AbstractEditWrapperField) {
			// Only edit wrapper fields get an alignment: DECIMAL, INTEGER, SMALLINT and DOUBLE are
			// right-aligned and every other type is left-aligned. A non-zero shift turns on case
			// control.
			int align;
			if (wrapperField.getType() == Types.DECIMAL ||
			    wrapperField.getType() == Types.INTEGER ||
			    wrapperField.getType() == Types.SMALLINT ||
			    wrapperField.getType() == Types.DOUBLE) {
				align = SwingConstants.RIGHT;
			}
			else {
				align = SwingConstants.LEFT;
			}
			ff.setDefaultAlignment(align);
			if (wrapperField.getShift() != 0) {
				ff.setCaseControl();
			}
		}
		// propertiesSet comes last, after the field has its wrapper field and every flag.
		ff.propertiesSet();
	}

	public ArrayMap getFormFields() {
		return formFields;
	}
	
	public ArrayMap getVisibleFormFields() {
		return visibleFormFields;
	}
	
	public FormField getFormField(String fname) {
		return (FormField)formFields.get(fname);
	}
	
	public FormField getFormField(int index) {
		return (FormField)formFields.get(index);
	}

	protected void addLookupButtons() {
		// Both buttons send their action command to executeAction, where Zatvori closes the frame
		// and Prenesi calls transfer.
		closeLookupButton = new ControlButton("Zatvori");
		if(GUIApplicationContext.getGuiVersion() == 1){
			((ButtonPanel)buttonPanel).addButton(closeLookupButton, 2);
		}
		else{
			buttonPanel.add(closeLookupButton);
		}
		closeLookupButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeAction(e.getActionCommand());
			}
		});

		transferAndCloseLookupButton = new ControlButton("Prenesi");
		if(GUIApplicationContext.getGuiVersion() == 1){
			((ButtonPanel)buttonPanel).addButton(transferAndCloseLookupButton, 2);
		}
		else{
			buttonPanel.add(transferAndCloseLookupButton);
		}
		transferAndCloseLookupButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeAction(e.getActionCommand());
			}
		});
	}
	
	protected void addToButtonPanel(JComponent comp) {
		// In version 1 buttonPanel is a ButtonPanel and takes its own placement call; otherwise
		// the component is appended to the FlowLayout panel.
		if(GUIApplicationContext.getGuiVersion() == 1){
			((ButtonPanel)buttonPanel).addButton(comp, 1);
		}
		else{
			buttonPanel.add(comp);
		}
	}
	
	public void addButtonsToStatusLine() {
	}
	
	protected void addGap() {
		// Version 2 inserts a fixed 5 by 5 pixel filler as the gap.
		if(GUIApplicationContext.getGuiVersion() == 1){
			((ButtonPanel)buttonPanel).addGap(1);
		}
		else{
			Dimension fill = new Dimension(5, 5);
			buttonPanel.add(new Box.Filler(fill, fill, fill));
		}
	}
	
	protected void removeFromButtonPanel(JComponent comp) {
		if(GUIApplicationContext.getGuiVersion() == 1){
			((ButtonPanel)buttonPanel).removeButton(comp, 1);
		}
		else{
			buttonPanel.remove(comp);
		}
	}
	
	protected void addCustomButton(ControlButton but) {
		// Only registers the button and its listener, which passes the action command to
		// executeCustomAction; placing it on screen is done separately with addToButtonPanel, and
		// refreshButtons enables it.
		customButtons.add(but);
		but.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleCustomButtonAction(e);
			}
		});
	}
	
	public ControlButton getCustomButton(String action) {
		// Returns the first custom button whose action command equals the given string, or null
		// when none matches.
		for (int i = 0; i < customButtons.size(); i++) {
			ControlButton cb = getCustomButton(i);
			if (cb.getActionCommand().equals(action)) {
				return cb;
			}
		}
		return null;
	}
	
	public ControlButton getCustomButton(int index) {
		return customButtons.get(index);
	}
	
	public final boolean isActionPermittedLookup_Specific(String action) {
		// Prenesi: a selection lookup needs only a data state. An ordinary lookup also needs a
		// parent form that is not in a stable state and a row that is not a ghost, and when that
		// parent is a GridForm, its focused field must accept focus. Zatvori needs a stable state
		// here; any other command is refused.
		if (action.equals("Prenesi")) {
			if (isSelectionLookup()) {
				return fsa.isDataState();
			}
			else {
				boolean rez = !getParentForm().getFsa().isStableState() && fsa.isDataState() && !fsa.isGhost();
				if (rez && getParentForm() instanceof GridForm) {
					GridForm gf = (GridForm)getParentForm();
					FormField ff = gf.getFocusedField();
					return ff.isFocusEnabled();
				}
				else {
					return rez;
				}
			}
		}
		else if (action.equals("Zatvori")) {
			return fsa.isStableState();
		}
		return false;
	}
	
	public boolean isHandlingAction(String action) {
		// Exact, case-sensitive string match on the command texts; Prenesi, Zatvori and Pomoćne
		// tablice are not in this list.
		return action.equals("Dohvati (F7)") ||
		       action.equals("Izmijeni (F9)") ||
		       action.equals("Unesi (F8)") ||
		       action.equals("Obriši (F3)") ||
		       action.equals("Prihvati (F10)") ||
		       action.equals("Odbaci (ESC)") ||
		       action.equals("Preview") ||
		       action.equals("Print") ||
		       action.equals("List") ||
		       action.equals("Preferences") ||
		       action.equals("Unload") ||
		       action.equals("Izreži (Ctrl+X)") ||
		       action.equals("Kopiraj (Ctrl+C)") ||
		       action.equals("Kopiraj označene retke") ||
		       action.equals("Kopiraj označeno u stupcu za dohvat") ||
		       action.equals("Kopiraj cijeli stupac za dohvat") ||
		       action.equals("Nalijepi (Ctrl+V)");
	}
	
	public String[] getEditActions() {
		return null;
	}
	
	public String getActionToolTip(String action) {
		// Each known command gets a fixed description followed by its key hint from
		// KeyStrokeManager; any other command is left to ScreenForm.
		if (action.equals("Dohvati (F7)")) {
			return "Postavljanje uvjeta dohvata" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Prihvati (F10)")) {
			return "Potvrda započete akcije" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Odbaci (ESC)")) {
			return "Prekid započete akcije" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Preview")) {
			return "Pregled izvještaja" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Print")) {
			return "Tiskanje izvještaja" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Unload")) {
			return "Spremanje podataka u datoteku" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("List")) {
			return "Lista" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Pomoćne tablice")) {
			return "Pomoćne tablice" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Prenesi")) {
			return "Prijenos podatka u nadređeni prozor" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Izreži (Ctrl+X)")) {
			return "Izreži" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Kopiraj (Ctrl+C)")) {
			return "Kopiraj" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Nalijepi (Ctrl+V)")) {
			return "Nalijepi" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else if (action.equals("Zatvori")) {
			return "Zatvaranje bez prijenosa podatka" + KeyStrokeManager.getTooltipKeyForAction(action);
		}
		else {
			return super.getActionToolTip(action);
		}
	}

	/**
	 * ROLE_ROOT, ROLE_LIST, ROLE_MD and ROLE_EDITOR map to the root, list, master-detail and editor hooks; any other role
	 * permits no custom action. The lookup check takes precedence over the role.
	 */
	public final boolean isCustomActionPermittedDefault(String action) {
		if (isLookup()) {
			return isCustomActionPermittedLookup(action);
		}
		else {
			switch (role) {
			case 1:
				return isCustomActionPermittedRoot(action);
			case 3:
				return isCustomActionPermittedList(action);
			case 4:
				return isCustomActionPermittedMD(action);
			case 5:
				return isCustomActionPermittedEditor(action);
			default:
				return false;
			}
		}
	}
	
	/**
	 * Override this if you want to specify permitted custom actions
	 * for ROOT form role.
	 * @param action
	 * @return
	 */
	protected boolean isCustomActionPermittedRoot(String action) {
		return false;
	}

	/**
	 * Override this if you want to specify permitted custom actions
	 * for LOOKUP form role.
	 * @param action
	 * @return
	 */
	protected boolean isCustomActionPermittedLookup(String action) {
		return false;
	}

	/**
	 * Override this if you want to specify permitted custom actions
	 * for LIST form role.
	 * @param action
	 * @return
	 */
	protected boolean isCustomActionPermittedList(String action) {
		return false;
	}
	
	/**
	 * Override this if you want to specify permitted custom actions
	 * for EDITOR form role.
	 * @param action
	 * @return
	 */
	protected boolean isCustomActionPermittedEditor(String action) {
		return false;
	}

	/**
	 * Override this if you want to specify permitted custom actions
	 * for MASTER_DETAIL form role.
	 * @param action
	 * @return
	 */
	protected boolean isCustomActionPermittedMD(String action) {
		return false;
	}
	
	public Counter getCounter() {
		return counter;
	}

	protected void handleCustomButtonAction(ActionEvent e) {
		// Custom button clicks arrive here and go on to executeCustomAction with the button's
		// action command; that method is empty here.
		String action = e.getActionCommand();
		
		executeCustomAction(action);
	}
	
	protected void executeCustomAction(String action) {}
	
	public void executeAction(String action) {
		
		// The previous message is cleared before dispatching, even for a command that matches
		// nothing below. Commands are matched as exact strings, so Preview, Print and the other
		// entries that isHandlingAction accepts without a branch here change nothing beyond that.
		clearMessage();
		
		if (action.equals("Dohvati (F7)")) {
			initQuery();
		}
		else if (action.equals("Unesi (F8)")) {
			initInsert();
		}
		else if (action.equals("Izmijeni (F9)")) {
			initUpdate();
		}
		else if (action.equals("Obriši (F3)")) {
			initDelete();
		}
		else if (action.equals("Prihvati (F10)")) {
			confirm();
		}
		else if (action.equals("Odbaci (ESC)")) {
			cancel();
		}
		else if (action.equals("Prenesi")) {
			transfer();
		}
		else if (action.equals("Izreži (Ctrl+X)")) {
			cut();
		}
		else if (action.equals("Kopiraj (Ctrl+C)")) {
			copy();
		}
		else if (action.equals("Kopiraj označene retke")) {
			copySelected();
		}
		else if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
			copySelectedForQuery();
		}
		else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
			copyAllForQuery();
		}
		else if (action.equals("Nalijepi (Ctrl+V)")) {
			paste();
		}
		else if (action.equals("Zatvori")) {
			frame.close();
		}
	}
	
	/**
	 * In QUERY_STARTED (query), confirm and cancel are forwarded to the frame's last query form.
	 * Otherwise, on a lookup form, confirm transfers and cancel closes the frame. Every other case
	 * is ignored.
	 */
	public void executeSpecialAction(String action) {
		if (fsa.getState() == FSA.QUERY_STARTED) {
			if (action.equals("Prihvati (F10)")) {
				if (canConfirm()) {
					((ClassicFormFrame)frame).confirmQueryOnLastForm();
				}
			}
			else if (action.equals("Odbaci (ESC)")) {
				((ClassicFormFrame)frame).cancelQueryOnLastForm();
			}
		}
		else if (isLookup()) {
			if (action.equals("Prihvati (F10)")) {
				if (isActionPermittedLookup("Prenesi")) {
					transfer();
				}
			}
			else if (action.equals("Odbaci (ESC)")) {
				frame.close();
			}
		}
	}

	public final void initQuery() {
		// Each final no-argument method in this group passes byUser as true to its overridable
		// overload.
		initQuery(true);
	}
	/**
	 * Initiates query from this form.
	 */
	public void initQuery(boolean byUser) {
		// Only a query started by the user records this form as the frame's last query form, which
		// executeSpecialAction later confirms or cancels. Closing the frame is forbidden before
		// the event fires and is permitted again by the cancel methods.
		if (byUser && frame instanceof ClassicFormFrame) {
			((ClassicFormFrame)frame).setLastQueryForm(this);
		}
		frame.forbidClosing();
		fireFormEvent(1, 1101, -1);
	}
	
	public void initQueryMultiForm() {}
	
	public final void initInsert() {
		initInsert(true);
	}
	/**
	 * Initiates insert from this form.
	 */
	public void initInsert(boolean byUser) {
		// The check-area tree is built on the first insert, and likewise on the first update
		// below, before the event is fired.
		if (checkAreaRootNode == null)
			checkAreaTreeInit();
		frame.forbidClosing();
		fireFormEvent(1, 1102, -1);
	}
	
	public final void initUpdate() {
		initUpdate(true);
	}
	/**
	 * Initiates update from this form.
	 */
	public void initUpdate(boolean byUser) {
		if (checkAreaRootNode == null)
			checkAreaTreeInit();
		frame.forbidClosing();
		fireFormEvent(1, 1103, -1);
	}
	
	public final void initDelete() {
		initDelete(true);
	}
	/**
	 * Initiates deletion from this form.
	 */
	public void initDelete(boolean byUser) {
		// Unlike insert and update, delete does not build the check-area tree first.
		frame.forbidClosing();
		fireFormEvent(1, 1104);
	}

	/**
	 * Dispatches on the FSA state: QUERY_STARTED query, INSERT_STARTED insert, UPDATE_STARTED update, DELETE_STARTED delete. Any other state does
	 * nothing, and so does a canConfirm() that returns false.
	 */
	public void confirm() {
		if (canConfirm()) {
			switch (fsa.getState()) {
			case FSA.QUERY_STARTED:
				confirmQuery();
				break;
			case FSA.INSERT_STARTED:
				confirmInsert();
				break;
			case FSA.UPDATE_STARTED:
				confirmUpdate();
				break;
			case FSA.DELETE_STARTED:
				confirmDelete();
				break;
			}
		}
	}
	
	/**
	 * For root forms (ROLE_ROOT), when the database provider supports cancelling statements, the
	 * query runs on a LongJobThread inside a dialog whose stop action cancels the cursor's query.
	 * An SQLException from either the job or the cancel is stored as the dialog's result object
	 * and rethrown here once startJob returns. Every other form runs the query directly on the
	 * calling thread.
	 */
	protected void executeInterruptableQuery(final String selectKeyFromQBE, final Object[] intoObjects) throws SQLException {
		if (getRole() == ScreenForm.ROLE_ROOT && 
			DbManager.getDefaultToolkit().getDatabaseProvider().supportsStatementCancelation()) {
			LongJobThread thread = new LongJobThread() {
				public void run() {
					try {
						openCursorForInterruptableQuery(selectKeyFromQBE, intoObjects);
						// Inside run, dialog is the thread's own field, since the local variable
						// declared below is not in scope here. Only the failure path stores a
						// result object.
						dialog.setResult(0);
					} catch (SQLException e) {
						dialog.setResultObject(e);
						dialog.setResult(-1);
					}
					super.run();
				}
			};

			// The three message hooks are overridden as empty, and stopJob cancels this form's
			// cursor query before the base class stops the job.
			LongJobDialog dialog = new LongJobDialog(frame.getMainFrame(), frame, "Dohvat podataka", null, 1) {
				public void stopJob() {
					try {
						ClassicForm.this.dbcursor.cancelQuery();
					}
					catch (SQLException e) {
						setResultObject(e);
						setResult(-1);
					}
					super.stopJob();
				}
				public void messageOK() {}
				public void messageError() {}
				public void messageStopped() {}
			};
			dialog.setJob(thread);
			dialog.setDelay(1000L);
			dialog.startJob();
			// A non-null result object here is an SQLException, from the query or from
			// cancelQuery, and it is rethrown on the caller's thread.
			if (dialog.getResultObject() != null) {
				throw (SQLException)dialog.getResultObject();
			}
		}
		else {
			openCursorForInterruptableQuery(selectKeyFromQBE, intoObjects);
		}
	}
	
	/**
	 * Used only internaly! To start the query (in long job dialog).
	 * @param selectKeyFromQBE
	 * @param intoObjects
	 * @throws SQLException
	 */
	protected void openCursorForInterruptableQuery(final String selectKeyFromQBE, final Object[] intoObjects) throws SQLException {}
	
	protected boolean canConfirm() {
		return true;
	}

	public final void confirmQuery() {
		confirmQuery(true);
	}
	/**
	 * Confirms query from this form.
	 */
	public void confirmQuery(boolean byUser) {
	}
	
	public final void confirmInsert() {
		confirmInsert(true);
	}
	/**
	 * Confirms insert from this form.
	 */
	public void confirmInsert(boolean byUser) {
	}
	
	public final void confirmUpdate() {
		confirmUpdate(true);
	}
	/**
	 * Confirms update from this form.
	 */
	public void confirmUpdate(boolean byUser) {
	}
	
	public final void confirmDelete() {
		confirmDelete(true);
	}
	/**
	 * Confirms deletion from this form.
	 */
	public void confirmDelete(boolean byUser) {
	}
	
	public void cancel() {
		// Dispatches on the FSA state in the same way as confirm; any other state cancels nothing.
		if (canCancel()) {
			switch (fsa.getState()) {
			case FSA.QUERY_STARTED:
				cancelQuery();
				break;
			case FSA.INSERT_STARTED:
				cancelInsert();
				break;
			case FSA.UPDATE_STARTED:
				cancelUpdate();
				break;
			case FSA.DELETE_STARTED:
				cancelDelete();
				break;
			}
			// The tip balloon and, in version 2, the lookup icon are hidden only when canCancel
			// allowed the cancel, after the state-specific method has run.
			hideTipWindow();
			if(GUIApplicationContext.getGuiVersion() == 2){
				hideLookupInfo();
			}
		}
	}
	
	protected boolean canCancel() {
		return true;
	}
	
	public final void cancelQuery() {
		cancelQuery(true);
	}
	/**
	 * Cancels query from this form.
	 */
	public void cancelQuery(boolean byUser) {
		// Undoes the forbidClosing done when the action started, then fires the cancel event; the
		// other three cancel methods do the same with their own event arguments.
		frame.permitClosing();
		fireFormEvent(1, 1301, -1);
	}
	
	public final void cancelInsert() {
		cancelInsert(true);
	}
	/**
	 * Cancels insert from this form.
	 */
	public void cancelInsert(boolean byUser) {
		frame.permitClosing();
		fireFormEvent(1, 1302, -1);
	}
	
	public final void cancelUpdate() {
		cancelUpdate(true);
	}
	/**
	 * Cancels update from this form.
	 */
	public void cancelUpdate(boolean byUser) {
		frame.permitClosing();
		fireFormEvent(1, 1303, -2);
	}
	
	public final void cancelDelete() {
		cancelDelete(true);
	}
	/**
	 * Cancels deletion from this form.
	 */	
	public void cancelDelete(boolean byUser) {
		frame.permitClosing();
		fireFormEvent(1, 1304);
	}
	
	/**
	 * ClassicForm s lookup rolom pomiče svoje podatke u parent formu.
	 *
	 */
	public void transfer() {
		transfer(true);
	}

	/**
	 * ClassicForm s lookup rolom pomiče svoje podatke u parent formu.
	 * @param byUser - da li je akciju pokrenuo korisnik (true) ili program (false)
	 * 
	 */
	public void transfer(boolean byUser) {
		// A selection lookup hands itself to the parent's transferDataFromSelectionChild, an
		// ordinary lookup to transferDataFromLookupChild; a parent form must exist.
		if (isSelectionLookup()) {
			getParentForm().transferDataFromSelectionChild(this);
		}
		else {
			getParentForm().transferDataFromLookupChild(this);
		}
		// The frame closes in both cases, after the parent has taken the data.
		frame.close();
	}
	
	public void cut() {}
	public void copy() {}
	public void copySelected() {}
	public void copySelectedForQuery() {}
	public void copyAllForQuery() {}
	public void paste() {}
	
	/**
	 * Osvježava zapis dohvaćen u formi.
	 */
	public void refetchSingleForm() {}
	
	/**
	 * Postavlja fokus na FormField.
	 * @param ff
	 */
	public void moveFocus(FormField ff){};
	
	/**
	 * Postavlja fokus na FormField zadanog imena.
	 * @param ffname
	 */
	public void moveFocus(String ffname) {};
	
	/**
	 * Pomice fokus po tablici s tipkovnice gore, desno, dolje, lijevo.
	 * @param ffSource - polje na kojem je pritisnuta tipka
	 * @param direction - smjer pomaka
	 */
	public void moveFocusByKey(FormField ffSource, int direction){}
	
	/**
	 * Pomice fokus na polje koje je kliknuto misem.
	 * @param ffTarget - polje koje je kliknuto
	 */
	public void moveFocusByMouse(FormField ffTarget){};
	
	public void formFieldMouseDoubleClicked(FormField ffTarget){};
	

	/**
	 * Skriva popup meni okvira.
	 */
	public void hidePopup(){
		((ClassicFormFrame)frame).hidePopup();
	}
	
	
	/**
	 * Pritisnuta je desna tipka misa nekog polja, ili je kliknuta ikona.
	 * @param x
	 * @param y
	 */
	
	public void actionByMouse(FormField ff, JComponent comp, int x, int y){
		// Without a field or a component nothing happens; otherwise the frame, which must be a
		// ClassicFormFrame, handles the click by form name and field name.
		if(ff==null || comp==null){
			return;
		}
		else{
			((ClassicFormFrame)frame).actionByMouse(getName(), ff.getName(), comp, x, y);
		}
	}
	
	public void setFetchLookupIfFull(boolean fetchIfFull) {
		this.fetchIfFull = fetchIfFull;
	}
	
	protected String getValueForFetchingLookup(FormField ff){
		return null;
	};
	
	
	/**
	 * Dohvaca fokusirano polje na klasicnoj formi.
	 * @return
	 */
	public FormField getFocusedField(){
		return focusedField;
	}
	
	/**
	 * Da li je fokusirano to polje.
	 * @param ff
	 * @return
	 */
	public boolean isFocusedField(FormField ff){
		// Compares by identity; null matches when no field has focus.
		return ff == focusedField;
	}
	
	/**
	 * Da li je fokusirano to polje.
	 * @param ffname - name of the FormField
	 * @return
	 */
	public boolean isFocusedField(String ffname){
		// Expects a focused field to be set; compares by name, whereas the FormField overload
		// compares identity.
		return focusedField.getName().equals(ffname);
	}
	
	/**
	 * Vraca prvo fokusabilno polje glavnog wrappera koje ne prolazi provjeru
	 * null vrijednosti, ili null ako takvog nema.
	 */
	protected FormField checkNulls(){
		// Walks formFields in their stored order and returns the first focus-enabled field of the
		// main wrapper whose checkNull fails; fields of other wrappers are never reported.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = getFormField(i);
			if (ff.isFocusEnabled() && 
				ff.getWrapperField().getWrapper() == wrapper &&
				!ff.checkNull()) {
				return ff;
			}
		}
		return null;
	}
	
	public void setFocusEnabled(String field, boolean en) {
		setFocusEnabled(getFormField(field), en);
	}
	
	public void setFocusEnabled(FormField ff, boolean en) {
		ff.setFocusEnabled(en);
	}
	
	public void setValue(FormField ff, WrapperField wfValue) {
		// Copies the value object of another wrapper field, then shows the formatted text of this
		// field's own wrapper field, so the display follows the target field's formatting.
		WrapperField wf = ff.getWrapperField();
		wf.setValue(wfValue.getValue());
		displayValue(ff, wf.getFormatted());
	}
	
	public void setValue(FormField ff, Object value) {
		// Each primitive and object overload first stores the value in the field's wrapper field,
		// then passes that field's formatted text to displayValue.
		WrapperField wf = ff.getWrapperField();
		wf.setValue(value);
		displayValue(ff, wf.getFormatted());
	}
	
	public void setValue(FormField ff, int value) {
		WrapperField wf = ff.getWrapperField();
		wf.setValue(value);
		displayValue(ff, wf.getFormatted());
	}

	public void setValue(FormField ff, double value) {
		WrapperField wf = ff.getWrapperField();
		wf.setValue(value);
		displayValue(ff, wf.getFormatted());
	}

	public void setValue(FormField ff, short value) {
		WrapperField wf = ff.getWrapperField();
		wf.setValue(value);
		displayValue(ff, wf.getFormatted());
	}
	
	public void setNullValue(FormField ff) {
		// The wrapper field is set to null and the formatted text of that null value is displayed.
		WrapperField wf = ff.getWrapperField();
		wf.setNull();
		displayValue(ff, wf.getFormatted());
	}

	
	
	/**
	 * Empty here; the other form classes draw the formatted text in their own components.
	 */
	protected void displayValue(FormField ff, String value) {}


	protected boolean beforeQueryCheck(){		
		// The before and after hooks from here on are empty or return true, which lets the step go
		// on. The forms override them, and frames reach them through the default* methods further
		// down.
		return true;
	}
	
	protected void beforeQuery(){}
	
	protected boolean beforeInsertCheck(){
		return true;
	}
	
	protected void beforeInsert(){}

	protected boolean beforeInsertRowCheck(){
		return true;
	}
	
	protected void beforeInsertRow(){}
	
	protected boolean beforeUpdateCheck(){
		return true;
	}
	
	protected void beforeUpdate(){}
	
	/**
	 * Called for each tuple to be updated.
	 * @return
	 */
	protected boolean beforeUpdateRowCheck() {
		return true;
	}
	
	protected void beforeUpdateRow() {}
	
	protected boolean beforeDeleteCheck(){
		return true;
	}
	
	protected void beforeDelete(){}

	protected boolean beforeDeleteRowCheck(){
		return true;
	}
	
	protected void beforeFieldQuery(){}
	
	protected void beforeFieldInsert(){}
	
	protected void beforeFieldUpdate(){}
	
	protected void beforeFieldInput(){}
	
	protected boolean afterQueryCheck(){		
		return true;
	}
	
	protected void afterQuery(){}

	protected boolean afterInsertCheck(){
		return true;
	}

	/**
	 * Executed before commit of an insert.
	 * @return true if all operations are successful, otherwise false.
	 */
	protected boolean afterInsertPreCommit() {
		return true;
	}
	
	/**
	 * Hook for the case when afterInsertPreCommit failed.
	 */
	protected void afterInsertPreCommitFailed() {}
	
	/**
	 * Executed after commit of an insert.
	 */
	protected void afterInsertPostCommit() {}
	
	protected boolean afterInsertRowCheck() {		
		return true;
	}

	protected void afterInsertRow() {}
	
	protected boolean afterUpdateCheck() {
		return true;
	}

	/**
	 * Executed before commit of an update.
	 * @return true if all operations are successful, otherwise false.
	 */
	protected boolean afterUpdatePreCommit() {
		return true;
	}
	
	/**
	 * Executed after commit of an update.
	 */
	protected void afterUpdatePostCommit() {}

	protected boolean afterUpdateRowCheck() {
		return true;
	}
	
	protected void afterUpdateRow() {}
	
	
	protected boolean afterDeleteCheck() {
		return true;
	}
	
	/**
	 * Executed before commit of a deletion.
	 * @return true if all operations are successful, otherwise false.
	 */
	protected boolean afterDeletePreCommit() {
		return true;
	}
	
	/**
	 * Executed after commit of a deletion.
	 */
	protected void afterDeletePostCommit() {}
	
	/**
	 * Called for each tuple that is deleted.
	 */
	protected void afterDeleteRow() {}
	
	/**
	 * Executed after all tuples are deleted.
	 */
	protected void afterDeleteMultipleRows() {}
	
	protected void afterFieldQuery() {}
	
	protected void afterFieldInsert() {}
	
	protected void afterFieldUpdate() {}

	protected void afterFieldInput() {
		// Hides the tip balloon and checks the entered format; an override that does not call this
		// version loses both.
		hideTipWindow();
		verifyFieldInput();
	}
	
	protected void afterFieldInsert_BeforeCheckIntegrities() {}

	protected void afterFieldUpdate_BeforeCheckIntegrities() {}
	
	protected void afterFieldInput_BeforeCheckIntegrities() {}
	
	
	// metode koje frejmovi genericki pozivaju
	
	protected final boolean defaultBeforeQueryCheck(){
		// Frames call these default* methods. The final ones only forward to their hook, while the
		// non-final ones, such as defaultBeforeQuery, defaultBeforeUpdate and the row and field
		// variants, can be replaced as a whole.
		return beforeQueryCheck();
	}
	
	protected void defaultBeforeQuery() {
		beforeQuery();
	}

	protected final boolean defaultBeforeInsertCheck(){
		return beforeInsertCheck();
	}
	
	protected final void defaultBeforeInsert(){
		beforeInsert();
	}

	protected final boolean defaultBeforeInsertRowCheck(){
		return beforeInsertRowCheck();
	}
	
	protected final void defaultBeforeInsertRow(){
		beforeInsertRow();
	}

	protected final boolean defaultBeforeUpdateCheck(){
		return beforeUpdateCheck();
	}
	
	protected void defaultBeforeUpdate(){
		beforeUpdate();
	}
	
	protected boolean defaultBeforeUpdateRowCheck() {
		return beforeUpdateRowCheck();
	}
	
	protected void defaultBeforeUpdateRow() {
		beforeUpdateRow();
	}
	
	protected final boolean defaultBeforeDeleteCheck(){
		return beforeDeleteCheck();
	}
	
	protected final void defaultBeforeDelete(){
		beforeDelete();
	}
	
	protected final boolean defaultBeforeDeleteRowCheck(){
		return beforeDeleteRowCheck();
	}
	
	protected void defaultBeforeFieldQuery() {
		// Each field-entry wrapper first shows the tip balloon for the focused field, then in GUI
		// version 2 the lookup icon, and only then calls its hook.
		showTipWindowForFormField(getFocusedField());
		if(GUIApplicationContext.getGuiVersion() == 2){
			showLookupInfo(getFocusedField());
		}
		beforeFieldQuery();
	}

	protected void defaultBeforeFieldInsert() {
		showTipWindowForFormField(getFocusedField());
		if(GUIApplicationContext.getGuiVersion() == 2){
			showLookupInfo(getFocusedField());
		}
		beforeFieldInsert();
	}

	protected void defaultBeforeFieldUpdate() {
		showTipWindowForFormField(getFocusedField());
		if(GUIApplicationContext.getGuiVersion() == 2){
			showLookupInfo(getFocusedField());
		}
		beforeFieldUpdate();
	}

	protected void defaultBeforeFieldInput() {
		showTipWindowForFormField(getFocusedField());
		if(GUIApplicationContext.getGuiVersion() == 2){
			showLookupInfo(getFocusedField());
		}
		beforeFieldInput();
	}

	protected final boolean defaultAfterQueryCheck(){		
		return afterQueryCheck();
	}
	
	protected final void defaultAfterQuery(){
		afterQuery();
	}

	protected boolean defaultAfterInsertCheck(){
		return afterInsertCheck();
	}

	protected final boolean defaultAfterInsertPreCommit() {
		return afterInsertPreCommit();
	}

	protected final void defaultAfterInsertPreCommitFailed() {
		afterInsertPreCommitFailed();
	}

	protected final void defaultAfterInsertPostCommit() {
		afterInsertPostCommit();
	}
	
	protected boolean defaultAfterInsertRowCheck() throws FocusMovingException {
		return afterInsertRowCheck();
	}

	protected final void defaultAfterInsertRow() throws FocusMovingException {
		afterInsertRow();
	}

	protected boolean defaultAfterUpdateCheck() {
		return afterUpdateCheck();
	}

	protected final boolean defaultAfterUpdatePreCommit() {
		return afterUpdatePreCommit();
	}

	protected final void defaultAfterUpdatePostCommit() {
		afterUpdatePostCommit();
	}
	
	protected boolean defaultAfterUpdateRowCheck() throws FocusMovingException {
		return afterUpdateRowCheck();
	}

	protected final void defaultAfterUpdateRow() throws FocusMovingException {
		afterUpdateRow();
	}

	protected final boolean defaultAfterDeleteCheck(){
		return afterDeleteCheck();
	}
	
	protected boolean defaultAfterDeletePreCommit() {
		return afterDeletePreCommit();
	}

	protected void defaultAfterDeletePostCommit() {
		afterDeletePostCommit();
	}

	protected void defaultAfterDeleteRow() {
		afterDeleteRow();
	}

	protected void defaultAfterDeleteMultipleRows() {
		afterDeleteMultipleRows();
	}

	protected void defaultAfterFieldQuery() throws FocusMovingException {
		// Each field-exit wrapper hides the lookup icon in version 2 before its hook runs; for
		// input, that hook goes on to verifyFieldInput.
		if(GUIApplicationContext.getGuiVersion() == 2){
			hideLookupInfo();
		}
		afterFieldQuery();
	}
	
	protected void defaultAfterFieldInsert() throws FocusMovingException {
		if(GUIApplicationContext.getGuiVersion() == 2){
			hideLookupInfo();
		}
		afterFieldInsert();
	}

	protected void defaultAfterFieldUpdate() throws FocusMovingException {
		if(GUIApplicationContext.getGuiVersion() == 2){
			hideLookupInfo();
		}
		afterFieldUpdate();
	}

	protected void defaultAfterFieldInput() throws FocusMovingException {
		if(GUIApplicationContext.getGuiVersion() == 2){
			hideLookupInfo();
		}
		afterFieldInput();
	}

	protected void defaultAfterFieldInsert_BeforeCheckIntegrities() throws FocusMovingException {
		afterFieldInsert_BeforeCheckIntegrities();
	}

	protected void defaultAfterFieldUpdate_BeforeCheckIntegrities() throws FocusMovingException {
		afterFieldUpdate_BeforeCheckIntegrities();
	}
	
	protected void defaultAfterFieldInput_BeforeCheckIntegrities() throws FocusMovingException {
		afterFieldInput_BeforeCheckIntegrities();
	}

	/**
	 * Sets QBE strings of the wrapper of this form to be consistent with parent
	 * form when doing multi-form QBE.
	 * 
	 * @param parentForm
	 */
	protected void setQbeStringsFromMaster(ClassicForm parentForm) {
		// Reads the pair registered under the parent form's name; all QBE strings of this wrapper
		// are cleared first, then each child field gets = when its paired parent value is null,
		// and otherwise the parent's formatted text, so a parent value shown as 42 makes the
		// child's QBE string 42.
		Object[] parentBoundFields = (Object[])boundFields.getFirst(parentForm.getName());
		Object[] childBoundFields = (Object[])boundFields.getSecond(parentForm.getName());
		wrapper.clearQbeStrings();
		for (int i = 0; i < parentBoundFields.length; i++) {
			WrapperField pwf = parentForm.getFormField((String)parentBoundFields[i]).getWrapperField();
			WrapperField cwf = getFormField((String)childBoundFields[i]).getWrapperField();
			if (pwf.isNull()) {
				cwf.setQbeString("=");
			}
			else {
				cwf.setQbeString(pwf.getFormatted());
			}
		}
	}

	public void fireFormFieldEvent(int type) {
		// Wraps the focused field, which may be null, in a new event of the given type.
		fireFormFieldEvent(new FormFieldEvent(this, focusedField, type));	
	}
	
	protected void fireFormFieldEvent(FormFieldEvent e) {
		if (e != null) {
			// Receiving on this form is switched off around the dispatch. Types other than 1 and
			// -1 reach no listener.
			setReceivingEnabled(false);
			
			// getListenerList returns classes and listeners in alternating order, so the loops
			// step by two and read the listener at i + 1.
			Object[] listeners = formFieldListenerList.getListenerList();
			
			// 1 = ulazak u polje, -1 = izlazak iz polja
			if (e.getType() == 1) {
				for (int i = 0; i < listeners.length; i += 2) {
					// A listener that is itself a FormEventGenerator is notified only while its
					// isReceivingEnabled is true; any other listener is always notified.
					if (listeners[i + 1] instanceof FormEventGenerator) {
						if (((FormEventGenerator)listeners[i + 1]).isReceivingEnabled()) {
							((FormFieldListener)listeners[i + 1]).formFieldEntered(e);
						}
					}
					else {
						((FormFieldListener)listeners[i + 1]).formFieldEntered(e);
					}
				}
			}
			else if (e.getType() == -1) {
				for (int i = 0; i < listeners.length; i += 2) {
					if (listeners[i + 1] instanceof FormEventGenerator) {
						if (((FormEventGenerator)listeners[i + 1]).isReceivingEnabled()) {
							((FormFieldListener)listeners[i + 1]).formFieldExited(e);
						}
					}
					else {
						((FormFieldListener)listeners[i + 1]).formFieldExited(e);
					}
				}
			}
			
			// No finally block surrounds the dispatch, so this runs only when every listener
			// returned normally.
			setReceivingEnabled(true);
		}
	}

	protected void wrapperToForm() {}

	/**
	 * Copies the bound child values into this form's fields, pairing parentBoundFields[i] with
	 * childBoundFields[i] by position. Outside QUERY_STARTED each copied value is also checked for
	 * referential integrity, and the first failure shows a message and stops the copy, leaving
	 * earlier fields already set. In QUERY_STARTED values are copied without the check and wrapperToForm
	 * is not called.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// The binding comes from the child's map under this form's name, as stored by
		// childForm.setBoundFields(this, ...); here each parent and child entry must be a field
		// name.
		DoubleHashMap boundFields = childForm.getBoundFields();
		Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
		Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
		if (fsa.getState() != FSA.QUERY_STARTED) {
			for (int i = 0; i < parentBoundFields.length; i++) {
				FormField pff = getFormField((String)parentBoundFields[i]);
				WrapperField cwf = childForm.getFormField((String)childBoundFields[i]).getWrapperField();
				setValue(pff, cwf);
				try {
					wrapper.checkRefInt(cwf);
				}
				catch (SQLException exc) {
					setMessage(exc);
					break;
				}
			}
			// wrapperToForm runs once for the whole transfer, also after an integrity failure
			// ended the loop early.
			wrapperToForm();
		}
		else {
			for (int i = 0; i < parentBoundFields.length; i++) {
				FormField pff = getFormField((String)parentBoundFields[i]);
				WrapperField cwf = childForm.getFormField((String)childBoundFields[i]).getWrapperField();
				setValue(pff, cwf);
			}
		}
	}
	
	public void setupForm(ScreenForm parentForm) {
		// Only a ClassicForm parent reaches the role hooks, checked in the order lookup, selection
		// lookup, ROLE_MD, ROLE_LIST; other roles do nothing. Any other parent goes to ScreenForm.
		if (parentForm instanceof ClassicForm) {
			ClassicForm form = (ClassicForm)parentForm;
			if (isLookup()) {
				setupLookupForm(form);
			}
			else if (isSelectionLookup()) {
				setupSelectionForm(form);
			}
			else if (getRole() == ScreenForm.ROLE_MD) {
				setupMDForm(form);
			}
			else if (getRole() == ScreenForm.ROLE_LIST) {
				setupListForm(form);
			}
		}
		else {
			super.setupForm(parentForm);
		}
	}
	
	protected void setupLookupForm(ClassicForm parentForm) {}
	
	protected void setupSelectionForm(ClassicForm parentForm) {}
	
	protected void setupMDForm(ClassicForm parentForm) {}

	protected void setupListForm(ClassicForm parentForm) {}
		
	public void transferDataFromSelectionChild(ClassicForm parentForm) {}
	
	public void setMDKeys(ClassicForm parentForm) {}
	
	public void fetchFromMaster(ClassicForm parentForm) {}
	
	public boolean containsObject(Object[] list, Object object) {
		// Compares by identity, not equals, so an equal but distinct object is not found.
		for (int i = 0; i < list.length; i++) {
			if (object == list[i])
				return true;
		}
		return false;
	}
	
	private void makeCheckAreaTree() {
		// Marks each wrapper that supplies a field on the form, adds a uc node filled from
		// formFields, adds one foreign-key node for each marked parent wrapper of the main
		// wrapper, and finally hands the remaining fields to the root as free fields.
		checkAreaRootNode = new CheckAreaFreeNode(null, this, wrapper);
		
		//oznaci wrappere cija se polja pojavljuju na formi
		for(int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField)formFields.get(i);
			if (ff.getWrapperField().getWrapper() != null) {
				ff.getWrapperField().getWrapper().setMarkedForCheckArea();
				wrapper.markForCheckArea(ff.getWrapperField());
			}
		}
		
		CheckAreaUcNode ucNode = new CheckAreaUcNode(checkAreaRootNode, this, wrapper, true);
		ucNode.populate(formFields);
		checkAreaRootNode.addChildNode(ucNode);

		//provjeri vezane wrappere
		for (int i = 0; i < wrapper.getParentWrappers().size(); i++) {
			// getParentWrappers and getParentWrapperForKeys are read at the same index, so the two
			// lists must stay aligned.
			RowWrapper parentWrapper = (RowWrapper)wrapper.getParentWrappers().get(i);
			if (parentWrapper.isMarkedForCheckArea()) {
				String fkName = (String)wrapper.getParentWrapperForKeys().get(i);
				wrapper.getTable().getForKey(fkName);
				CheckAreaFkNode c = new CheckAreaFkNode(checkAreaRootNode, this, parentWrapper);
				boolean ok = c.populateCheckAreaNode(formFields);
				// A foreign-key node joins the tree only when populateCheckAreaNode reports
				// success.
				if (ok) {
					checkAreaRootNode.addChildNode(c);
				}
			}
		}
		checkAreaRootNode.addFreeFields(formFields);
	}
	
	public void disableCheckAreaNode(String rowWrapperPath){
		// Needs the tree to be built already; an unknown path is only reported on standard error.
		RowWrapper rowWrapper = wrapper.findParentRowWrapper(rowWrapperPath);
		if(rowWrapper==null) 
			System.err.println("[disableCheckAreaNode] Can't find rowWrapper path: "+rowWrapperPath);
		else 
			checkAreaRootNode.disableCheckAreaNode(rowWrapper);
	}
	
	public void enableCheckAreaNode(String rowWrapperPath){
		// Same lookup as disableCheckAreaNode, with the same need for a built tree.
		RowWrapper rowWrapper = wrapper.findParentRowWrapper(rowWrapperPath);
		if(rowWrapper==null) 
			System.err.println("[enableCheckAreaNode] Can't find rowWrapper path: "+rowWrapperPath);
		else 
			checkAreaRootNode.enableCheckAreaNode(rowWrapper);
	}
	
	
	// metode za upravljanje tip prozorom
	protected void showTipWindowForFormField(FormField ff) {
		// Any balloon shown before is hidden first, so at most one is shown. Nothing is shown when
		// there is no URL map, no URL for this field, or no enclosing window yet.
		hideTipWindow();
		
		if (formFieldTipUrls == null)
			return;
		
		String url = formFieldTipUrls.get(ff.getName());
		if (url == null)
			return;
		
		// lazy inicijalizacija layeredPanea
		if (tipLayeredPane == null) {
			// idemo do nadređenog prozora i trazimo njegov layeredPane
			Container parent = getParent();
			// Climbs the parents to the nearest JFrame, JDialog or JInternalFrame and caches its
			// layered pane. When the form is not yet inside a window the method returns, and the
			// next call searches again.
			while (true) {
				if (parent instanceof JFrame) {
					tipLayeredPane = ((JFrame)parent).getLayeredPane();
					break;
				}
				else if (parent instanceof JDialog) {
					tipLayeredPane = ((JDialog)parent).getLayeredPane();
					break;
				}
				else if (parent instanceof JInternalFrame) {
					tipLayeredPane = ((JInternalFrame)parent).getLayeredPane();
					break;
				}
				else if (parent == null) {
					return;
				}
				parent = parent.getParent();
			}
		}
		if (tipLayeredPane == null) {
			return;
		}
		
		// The balloon goes on the popup layer so that it draws above the form, and it is attached
		// to the field's value component.
		tipLayeredPane.add(balloonTip, JLayeredPane.POPUP_LAYER);
						
		balloonTip.setTextFromUrl(url);
		
		balloonTip.setAttachedComponent(ff.getValueComponent());
		
		balloonTip.setVisible(true);
	}
	
	protected void hideTipWindow() {
		// Removes the balloon from the layered pane as well, so each show adds it afresh.
		if (balloonTip != null) {
			balloonTip.setVisible(false);
			if (tipLayeredPane != null) {
				tipLayeredPane.remove(balloonTip);
			}
		}
	}
	
	protected void addFormFieldTipUrl(FormField ff, String url) {
		// The map is created on the first call, and a later URL for the same field name replaces
		// the earlier one.
		if (formFieldTipUrls == null) {
			formFieldTipUrls = new HashMap<String, String>();
		}
		formFieldTipUrls.put(ff.getName(), url);
	}
	
	protected void showLookupInfo(FormField ff) {
		hideLookupInfo();
		
		// The icon is shown only when the frame, which must be a ClassicFormFrame, permits lookup;
		// it shares the cached layered pane with the balloon.
		if(!((ClassicFormFrame)frame).isLookupPermitted()){
			return;
		}
		
		// lazy inicijalizacija layeredPanea
		if ( tipLayeredPane == null ) {
			// idemo do nadređenog prozora i trazimo njegov layeredPane
			Container parent = getParent();
			while (true) {
				if (parent instanceof JFrame) {
					tipLayeredPane = ((JFrame)parent).getLayeredPane();
					break;
				}
				else if (parent instanceof JDialog) {
					tipLayeredPane = ((JDialog)parent).getLayeredPane();
					break;
				}
				else if (parent instanceof JInternalFrame) {
					tipLayeredPane = ((JInternalFrame)parent).getLayeredPane();
					break;
				}
				else if (parent == null) {
					return;
				}
				parent = parent.getParent();
			}
		}
		if (tipLayeredPane == null) {
			return;
		}

		Point p;
		
		// A FreeForm places the icon at its value component's position converted to layered-pane
		// coordinates, moved 13 left and 9 up. A GridForm uses the selected cell's origin moved 10
		// left and 10 up, so a cell at (100, 40) puts the icon at (90, 30). Any other form shows
		// no icon.
		if (this instanceof FreeForm) {
			p = SwingUtilities.convertPoint(
				ff.getValueComponent().getParent(),
				ff.getValueComponent().getLocation(),
				tipLayeredPane
			);
			p.x -= 13;
			p.y -= 9;
		}
		else if (this instanceof GridForm) {
			JTable table = ((GridForm)this).getTablePanel();
			Rectangle polje = table.getCellRect(((GridForm)this).getSelectedRow(), ((GridForm)this).getSelectedColumn(), true);
			p = SwingUtilities.convertPoint(
				table,
				polje.getLocation(),
				tipLayeredPane
			);
			p.x -= 10;
			p.y -= 10;
		}
		else {
			return;
		}
		
		// The 22 by 22 bounds match the 22 pixel icon loaded in the constructor.
		lookupInfo.setBounds(p.x, p.y, 22, 22);
		lookupInfo.validate();
		
		tipLayeredPane.add(lookupInfo, JLayeredPane.POPUP_LAYER);
		lookupInfo.setVisible(true);
	}
	
	protected void hideLookupInfo() {
		if (lookupInfo != null) {
			lookupInfo.setVisible(false);
			if (tipLayeredPane != null) {
				tipLayeredPane.remove(lookupInfo);
			}
		}
	}	
	
	protected final String indent(int level) {
		// Three spaces per level, so level 2 gives six spaces; zero or a negative level gives an
		// empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < level; i++)
			sb.append("   ");
		return sb.toString();
	}
	
	public void moveToStartingTupleAfterReport(int oldRow) {
	}
	
	public void moveToNextTupleForReport() throws CustomException {
	}
	
	public void moveToFirstTupleForReport() throws CustomException {
	}
	
	public int getCurrentTupleNumber() {
		return -1;
	}
	
	public int getTotalTupleCount() {
		return -1;
	}
	
	// XML ispis ekrana - za klasičnu formu
	public void writeXmlForFormTupleGroup(PrintWriter pw, List forms, int level, boolean singleTuple, LongJobThread longJobThread)
		throws CustomException
	{
		// Writes one group element holding a tuple element for each row, either only the current
		// row or every row of the cursor; a cursor with 0 rows yields an empty group.
		String formTupleGroupTagname = getFormTupleGroupTagname();
		pw.println(indent(level) + "<" + formTupleGroupTagname + ">");
		
		DbCursor dbc = getDbCursor();
		int end = 1;
		if (!singleTuple) {
			end = dbc.getRowCount();
		}
		// Row 1 moves to the first tuple only for nested groups (level above 0), so a top-level
		// group starts from the current tuple; each later row moves to the next tuple.
		for (int dbcursorRow = 1; dbcursorRow <= end; dbcursorRow++) {
			if (dbcursorRow > 1) {
				moveToNextTupleForReport();
			}
			else if (level > 0) {
				moveToFirstTupleForReport();
			}
			
			writeXmlForFormTuple(pw, forms, level + 1, dbcursorRow);
			
			// A stop request ends the loop after the tuple being written is finished, and the
			// closing tag is still written; progress is updated once per tuple.
			if (longJobThread != null && longJobThread.isStopped()) {
				break;
			}
			if (longJobThread != null) {
				longJobThread.dialog.updateProgress();
			}
		}
		
		pw.println(indent(level) + "</" + formTupleGroupTagname + ">");
	}
	
	protected void writeXmlForFormTuple(PrintWriter pw, List forms, int level, int dbcursorRow) throws CustomException {
		// The tuple tag is the report short name. Attributes are written one level deeper, and
		// child groups start one level below that, so at level 1 a tuple has attributes and child
		// groups at level 2.
		String formTupleTagname = getReportShortName();
		
		pw.println(indent(level) + "<" + formTupleTagname + ">");
		writeXmlForFormTupleAttributes(pw, level, dbcursorRow);
		writeXmlForChildForms(pw, forms, level);
		pw.println(indent(level) + "</" + formTupleTagname + ">");
	}
	
	protected void writeXmlForFormTupleAttributes(PrintWriter pw, int level, int dbcursorRow) throws CustomException {
		// Visible fields are written in list order with an index starting at 0, and the same
		// dbcursorRow is passed to each of them.
		List<FormField> ffields = getVisibleFormFields().getList();
		int visibleFieldIndex = 0;
		for (Iterator<FormField> i = ffields.iterator(); i.hasNext(); ) {
			FormField ff = i.next();
			
			ff.writeXmlForFormTupleAttribute(pw, level + 1, dbcursorRow, visibleFieldIndex);
			visibleFieldIndex++;
		}
	}
	
	protected void writeXmlForChildForms(PrintWriter pw, List forms, int level) throws CustomException {
		// Only forms whose master is this form are written, and each of them writes all of its
		// rows without a progress thread.
		for (Iterator i = forms.iterator(); i.hasNext(); ) {
			ClassicForm childForm = (ClassicForm)i.next();
			if (childForm.getMasterForm() != this) continue;
			
			childForm.writeXmlForFormTupleGroup(pw, forms, level+1, false, null);
		}
	}
		
	protected String getFormTupleGroupTagname() {
		// The group tag is the report short name with the prefix grupa_.
		return "grupa_" + this.getReportShortName();
	}
	
	public void setUserDefinedReportShortName(String userDefinedReportShortName) {
		this.userDefinedReportShortName = userDefinedReportShortName;
	}
	
	public String getUserDefinedReportShortName() {
		return userDefinedReportShortName;
	}
	
	public void setUserDefinedReportLongName(String userDefinedReportLongName) {
		this.userDefinedReportLongName = userDefinedReportLongName;
	}
	
	public String getUserDefinedReportLongName() {
		return userDefinedReportLongName;
	}

	// prvo se provjerava user-definirano kratko ime forme, na drugom mjestu je ime wrappera,
	// a na kraju ime forme
	public String getReportShortName() {
		// Precedence: the user-defined short name, then the wrapper's name, then the form's name.
		if (getUserDefinedReportShortName() != null) {
			return getUserDefinedReportShortName();
		}
		else if (getWrapper().getName() != null) {
			return getWrapper().getName();
		}
		else {
			return getName();
		}
	}
	
	/** prvo se provjerava user-definirano ime forme, na drugom mjestu je dugo ime wrappera;
	 * inače se vraća "?" i ime forme
	 * @return
	 */
	public String getReportLongName() {
		// A wrapper long name that is empty or only blanks is skipped, so the result falls back to
		// ? followed by the form name.
		if (getUserDefinedReportLongName() != null) {
			return getUserDefinedReportLongName();
		}
		else if (getWrapper().getLongName() != null && getWrapper().getLongName().trim().length()> 0) {
			return getWrapper().getLongName();
		}
		else {
			return "?" + getName();
		}
	}
	
	/**
	 * Ova metoda provjerava da li je unos u FormField formatno korektan.
	 * Verifikacija se vrsi u metodi afterFieldInput.
	 */
	protected void verifyFieldInput() {
		// Only a TextFormField is checked; when its value fails, an alert is shown and focus
		// returns to the field.
		FormField f = getFocusedField();
		if (f instanceof TextFormField) {
			if (!((TextFormField)f).verifyValue()) {
				setMessage("Neispravan format podatka!", Message.ALERT);
				moveFocus(f);
			}
		}
	}
	
	protected boolean reconnect(int errorCode){
		// Any other error code returns false at once, without touching the connection. For the two
		// listed codes, a running transaction's monitor timer is stopped before the application
		// frame reconnects.
		if(errorCode != -79716 && errorCode != -79730){
			return false;
		}
		if(TransactionManager.getInstance().isTransactionOn(DbManager.getDefaultConnection())){
			TransactionManager.getInstance().stopTransactionMonitorTimer(DbManager.getDefaultConnection(), DbManager.getDefaultToolkit());
		}
		boolean reconnected = ((ApplicationFrame)GUIApplicationContext.getDefaultFrame()).reconnect();

		if(reconnected){
			((ApplicationFrame)GUIApplicationContext.getDefaultFrame()).executeOnReconnect();
			// After a successful reconnect, every form of the frame, each of which must be a
			// ClassicForm, gets the new default toolkit and connection on its cursor and on its
			// whole wrapper tree.
			ArrayMap forms = frame.getForms();
			for (int i = 0; i < forms.size(); i++) {
				ClassicForm form = (ClassicForm)forms.get(i);
				form.dbcursor.setToolkit(DbManager.getDefaultToolkit());
				form.dbcursor.setConnection(DbManager.getDefaultConnection());
				form.setDefToolkitAndConnectionForWrapperTree(form.getWrapper());
			}
		}
		// In INSERT_STARTED, UPDATE_STARTED and DELETE_STARTED a unit of work is restarted after reconnecting, with the frame
		// flagged as just reconnected for the duration. A failure there is swallowed and only the
		// reconnect result is returned. The flag is cleared in every case.
		if(fsa.getState() == FSA.INSERT_STARTED || fsa.getState() == FSA.UPDATE_STARTED || fsa.getState() == FSA.DELETE_STARTED){
			try{
				frame.setJustReconnected(true);
				beginWork();
			}
			catch (SQLException e) {
				return reconnected;
			}
			finally {
				frame.setJustReconnected(false);
			}
		}
		return reconnected;
	}

	/**
	 * Sets the default connection and toolkit on this wrapper and its direct child wrapper, then
	 * on each parent wrapper, recursing into it; parent wrappers are therefore set twice, and the
	 * parent links must not form a cycle.
	 */
	public void setDefToolkitAndConnectionForWrapperTree(RowWrapper w) {
		w.setConnection(DbManager.getDefaultConnection());
		w.setDatabaseToolkit(DbManager.getDefaultToolkit());
		if(w.getChildWrapper() != null){
			w.getChildWrapper().setConnection(DbManager.getDefaultConnection());
			w.getChildWrapper().setDatabaseToolkit(DbManager.getDefaultToolkit());
		}
		List wrappers = w.getParentWrappers();
		for(Object parentObject: wrappers){
			RowWrapper rowWrapper = (RowWrapper)parentObject;
			rowWrapper.setDatabaseToolkitAndConnection(
					DbManager.getDefaultToolkit(),
					DbManager.getDefaultConnection()
				);
			setDefToolkitAndConnectionForWrapperTree(rowWrapper);
		}
	}

}
