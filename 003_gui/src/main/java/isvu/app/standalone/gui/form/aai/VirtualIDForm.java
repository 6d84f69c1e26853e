/*
 * Lets the user search, browse and update virtual identities from the AAI@EduHr directory through
 * the wrapper's AAIManager rather than through SQL. Each query is turned into a person-shaped
 * example (qbeOsoba), and dohvati loads results in groups of stackSize records into an in-memory
 * cursor whose rows are lists of wrapper fields. Record navigation moves within a group; the group
 * buttons or the group scroll bar reload the previous or next group with the same example. A
 * per-attribute permission table controls which fields are shown and editable, depending on
 * whether the logged-in user administers the institution; that check runs once and is cached. The
 * database transaction hooks do nothing, and the insert and delete actions are blocked.
 */
package isvu.app.standalone.gui.form.aai;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.MultiValueFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.AaiCounter;
import isvu.app.standalone.gui.util.Globals;
import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.VirtualID;
import isvu.util.aai.service.AAIException;
import isvu.util.aai.service.AAIManager;
import isvu.util.aai.service.DohvatOdgovor;
import isvu.util.aai.wrapper.AAIConnectionProperties;
import isvu.util.aai.wrapper.AAIUserChecker;
import isvu.util.aai.wrapper.VirtualIDWrapper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Virtualni identitet korisnika u AAI@EduHr sustavu
 * 
 */
@SuppressWarnings("unchecked")
public class VirtualIDForm extends FreeForm {
	
	/**
	 * Holds view and change flags for administrators and ordinary users for one attribute. The
	 * constructor takes its arguments in the order name, adminCanView, userCanView,
	 * adminCanChange, userCanChange, which differs from the field order, so calls in
	 * createPermissions must follow the parameter list.
	 */
	private class AttributePermissions {
		private String name;
		private boolean adminCanView;
		private boolean adminCanChange;
		private boolean userCanView;
		private boolean userCanChange;
		public AttributePermissions (String name, boolean adminCanView, boolean userCanView, boolean adminCanChange, boolean userCanChange){
			this.adminCanChange = adminCanChange;
			this.adminCanView = adminCanView;
			this.name = name;
			this.userCanChange = userCanChange;
			this.userCanView = userCanView;
		}
		public boolean isAdminCanChange() {
			return adminCanChange;
		}
		public void setAdminCanChange(boolean adminCanChange) {
			this.adminCanChange = adminCanChange;
		}
		public boolean isAdminCanView() {
			return adminCanView;
		}
		public void setAdminCanView(boolean adminCanView) {
			this.adminCanView = adminCanView;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public boolean isUserCanChange() {
			return userCanChange;
		}
		public void setUserCanChange(boolean userCanChange) {
			this.userCanChange = userCanChange;
		}
		public boolean isUserCanView() {
			return userCanView;
		}
		public void setUserCanView(boolean userCanView) {
			this.userCanView = userCanView;
		}
		
		
	}
	
	/**
	 * {@link RowWrapper} instanca za {@link VirtualIDForm}
	 */
	protected VirtualIDWrapper virtualIdWrapper;
	
	/**
	 * Person example built by executeInterruptableQuery and kept so that the group actions can
	 * repeat the same search with a different page offset.
	 */
	private Osoba qbeOsoba;
	
	/**
	 * Parallel to attribNames: createPermissions puts the entry named attribNames[i] at index i,
	 * and the can* lookups search this array by name.
	 */
	private AttributePermissions[] permissions;
	
	/**
	 * Attribute name i is stored at position i + 2 of a cursor row by setWrapperFieldValues and
	 * confirmUpdate, and it names permission entry i. Reordering or inserting names shifts both
	 * mappings; the array has 42 names.
	 */
	private final String[] attribNames = { "ime", "prezime", "userPassword", "JMBG", "JMBAG",
			"MBZ", "passportNo", "localNo", "hrEduPersonOIB",
			"hrEduPersonUniqueID", "o", "ou", "postalAddress", "postalCode",
			"l", "street", "roomNumber", "telephoneNumber",
			"hrEduPersonExtensionNumber", "facsimileTelephoneNumber",
			"mobile", "mail", "homePostalAddress", "homeTelephoneNumber",
			"labeledURI", "hrEduPersonGender", "hrEduPersonDateOfBirth",
			"hrEduPersonProfessionalStatus", "hrEduPersonAcademicStatus",
			"hrEduPersonScienceArea", "hrEduPersonTitle",
			"hrEduPersonAffiliation", "hrEduPersonPrimaryAffiliation",
			"hrEduPersonExpireDate", "hrEduPersonStaffCategory",
			"hrEduPersonRole", "hrEduPersonGroupMember",
			"hrEduPersonCommURI", "hrEduPersonPrivacy", "cn",
			"hrEduPersonStudentCategory", "hrEduPersonHomeOrg" };

	/**
	 * Institution domain from Globals, with a trailing ".hr" removed by getAaiDc; it is prefilled
	 * into F.dc before insert and before query.
	 */
	private String aaidc;
	
	/**
	 * Veli\u010dina grupe dohva\u0107enih zapisa
	 */
	private int stackSize = 100;
	
	/**
	 * Broj grupe u kojoj se korisnik nalazi
	 */
	private int currStack;
	
	/**
	 * Ukupni broj zapisa koje ispunjavaju postavljene uvjete
	 */
	private int totalRows;
	
	/**
	 * Previous-group button, placed only in the version 1 status line; only dohvati and
	 * enableNavigationButtons change whether it is enabled.
	 */
	private ControlButton leftStackButton;

	/**
	 * Next-group button; dohvati enables it after the first group when more than stackSize records
	 * match.
	 */
	private ControlButton rightStackButton;
	
	/**
	 * Group scroll bar, created only by the version 2 branch of addStatusLine and left null
	 * otherwise, which is why refreshButtons checks it for null.
	 */
	private JScrollBar stackNavigationBar;
	
	/**
	 * Command strings of the two group buttons, handled by executeAction itself instead of the
	 * superclass.
	 */
	private static final String ACTION_PREVSTACK = "ACTION_PREVSTACK";
	
	private static final String ACTION_NEXTSTACK = "ACTION_NEXTSTACK";
	
	/**
	 * Null until the first isAdmin call, then holds the cached answer, so the external admin check
	 * runs only once per form.
	 */
	private Boolean isAdminFlag = null;
	
	private Map mapScienceArea = new HashMap();

	/**
	 * The order of the calls below matters: permissions must exist before adjustFFPerms reads
	 * them, and the wrapper must be set before fields are bound to its wrapper fields.
	 */
	public VirtualIDForm(FormFrame frame) {
		super(frame);
		// Rows are placed in this cursor in memory by dohvati or confirmInsert. fetchAbsolute only
		// moves the current position and ignores its row argument, so r is accepted only when 1 <=
		// r <= row count; with 100 rows loaded, r = 101 returns false and the position does not
		// change.
		dbcursor = new DbCursor() {
			public boolean fetchAbsolute(int r, WrapperField[] redak) throws SQLException {
				if (r >= 1 && r <= getRowCount()) {
					setCurrentPosition(r);
					return true;
				}
				return false;
			} 
		};
		
		// Must run first, because setDefaultFormFields consults the permission table through
		// adjustFFPerms.
		createPermissions();
		setDefaultWrapper();	
		setDefaultFormFields();
		getAaiDc();
		
		leftStackButton = new ControlButton(ACTION_PREVSTACK, GUIApplicationContext.getSystemIcon("leftgroup.gif"));
		rightStackButton = new ControlButton(ACTION_NEXTSTACK, GUIApplicationContext.getSystemIcon("rightgroup.gif"));
		
		// The inherited listener is replaced so that both group buttons route through this class's
		// executeAction, which recomputes button state after each action.
		navigationButtonListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeAction(e.getActionCommand());
			}
		};
		
		rightStackButton.addActionListener(navigationButtonListener);
		leftStackButton.addActionListener(navigationButtonListener);
		
		// Both group buttons start disabled; they become usable only after a query loads data.
		rightStackButton.setEnabled(false);
		leftStackButton.setEnabled(false);
		// AaiCounter tracks the total, group size, current group and records in the group;
		// executeAction and enableNavigationButtons cast counter to it to read the group size.
		counter = new AaiCounter();
		counter.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1)); 
		counter.setPreferredSize(new Dimension(120, 50));
		addToForm();
	}
	
	/**
	 * Lays out the status line for the running GUI version. Version 1 uses absolute positions:
	 * group back at x 0, record back at 16, the navigation bar from 17 to 157, record forward at
	 * 141 and group forward at 157. The panel is 176 wide, enough for the last button, which ends
	 * at 157 + 16 = 173.
	 */
	public void addStatusLine() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			statusPanel.add(state);
			statusPanel.add(Box.createRigidArea(gap));
			statusPanel.add(Box.createHorizontalGlue());
			statusPanel.add(Box.createRigidArea(gap));
			statusPanel.add(counter);
			statusPanel.add(Box.createRigidArea(gap));
			JPanel p = new JPanel();
			// A null layout means the setBounds calls alone place the children, and the fixed
			// preferred, current and maximum size keep the panel at 176 × 21.
			p.setLayout(null);
			p.add(leftStackButton);
			p.add(leftButton);
			p.add(rightButton);
			p.add(rightStackButton);
			p.add(navigationBar);
			leftStackButton.setBounds(0, 2, 16, 17);
			leftButton.setBounds(16, 2, 16, 17);
			rightButton.setBounds(141, 2, 16, 17);
			rightStackButton.setBounds(157, 2, 16, 17);
			navigationBar.setBounds(17, 2, 140, 17);
			Dimension d = new Dimension(176, 21);
			p.setPreferredSize(d);
			p.setSize(d);
			p.setMaximumSize(d);
			statusPanel.add(p);
		}
		else {
			// Version 2 replaces the group buttons with a scroll bar. It starts hidden with
			// minimum and maximum both 1; confirmQuery sets its maximum, and refreshButtons shows
			// it whenever the record navigation bar is shown.
			stackNavigationBar = new JScrollBar(JScrollBar.HORIZONTAL);
			stackNavigationBar.setMinimum(1);
			stackNavigationBar.setMaximum(1);
			stackNavigationBar.setVisible(false);
			stackNavigationBar.setToolTipText("<html>Pomjeranje po grupama dohva\u0107enih zapisa:<br>" +
					"lijevi smjer - prethodna grupa<br>desni smjer - sljede\u0107a grupa");
			// Scroll-bar moves are turned into group steps by handleStackNavigationBar.
			stackNavigationBar.addAdjustmentListener(new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					handleStackNavigationBar(e);
				}
			});
			
			Dimension filler = new Dimension(5, 5);
			statusPanel.add(new Box.Filler(filler, filler, filler)); 
			statusPanel.add(statusLineButtonPanel);
			statusPanel.add(new Box.Filler(filler, filler, filler)); 
			statusPanel.add(state);
			statusPanel.add(message);
			statusPanel.add(Box.createRigidArea(gap));
			statusPanel.add(Box.createHorizontalGlue());
			statusPanel.add(Box.createRigidArea(gap));
			statusPanel.add(counter);
			statusPanel.add(Box.createRigidArea(gap));
			JPanel p = new JPanel();
			p.setLayout(null);
			p.add(stackNavigationBar);
			p.add(navigationBar);
			// The record bar is 140 wide starting at x 1 and the group bar is 50 wide at x 142, so
			// the panel needs 142 + 50 = 192 plus a pixel, hence 193.
			navigationBar.setBounds(1, 2, 140, 17);
			stackNavigationBar.setBounds(142, 2, 50, 17);
			Dimension d = new Dimension(193, 21);
			p.setPreferredSize(d);
			p.setSize(d);
			p.setMaximumSize(d);
			statusPanel.add(p);
		}
	}
	
	/**
	 * Turns a finished scroll-bar move into one group step. A value below currStack loads the
	 * previous group, a value above loads the next, and an equal value does nothing. Events while
	 * the thumb is still being dragged are ignored, as are all events while the inherited
	 * setNavigProg flag is set. For example, with currStack 1 and a bar value of 3, only one
	 * ACTION_NEXTSTACK runs, moving to group 2.
	 */
	public void handleStackNavigationBar(AdjustmentEvent e) {
		if (!setNavigProg) {
			int navValue = e.getValue();
			JScrollBar b = (JScrollBar) e.getSource();
			if (!b.getValueIsAdjusting()) {
				if (navValue < currStack) executeAction(ACTION_PREVSTACK);
				if (navValue > currStack) executeAction(ACTION_NEXTSTACK);
			}
		}
	}
	
	/**
	 * Keeps the group scroll bar's visibility in step with the record navigation bar in version 2;
	 * in version 1 the bar was never created.
	 */
	public void refreshButtons() {
		super.refreshButtons();
		if (GUIApplicationContext.getGuiVersion() == 2) {
			if (stackNavigationBar != null) stackNavigationBar.setVisible(navigationBar.isVisible());
		}
	}
	
	/**
	 * PREVSTACK lowers currStack unless it is already 0, and NEXTSTACK raises it unless it is
	 * already totalRows / stackSize. Both then reload the group even if the index did not change,
	 * go to its first record and set the navigation range from 1 to the records in that group. For
	 * example, with totalRows 250 and stackSize 100 the groups are 0, 1 and 2, and the last one
	 * holds 50 records.
	 */
	public void executeAction(String action) {
		if (action.equals(ACTION_PREVSTACK)) {
			if (currStack > 0) 
				currStack--;
			dohvati(qbeOsoba, currStack);
			moveToFirst();
			setNavigation(1, ((AaiCounter)counter).getSuccInStack());
			enableNavigationButtons();	          
		} else if (action.equals(ACTION_NEXTSTACK)) {
			// Integer division gives the last group index: 250 / 100 = 2.
			int ukupnoStack = totalRows / stackSize;
			if (currStack < ukupnoStack) 
				currStack++;
			dohvati(qbeOsoba, currStack);
			moveToFirst();
			setNavigation(1, ((AaiCounter)counter).getSuccInStack());
			enableNavigationButtons();					          
	    } else { 
	    		// Every other action goes to the superclass, and the buttons are recomputed
	    		// afterwards because the form state may have changed.
	    		super.executeAction(action);
	    		enableNavigationButtons();    		
	    }
	}
	
	/**
	 * Outside a stable data state all four navigation buttons are disabled. Otherwise group back
	 * needs currStack > 0, group forward needs currStack below the last index, record back needs
	 * position > 1, and record forward needs position < records in the group. At position 100 of
	 * 100, only group forward can move on.
	 */
	private void enableNavigationButtons() {
		/*ako trenutna pripadna grupa == 0, onda disable prethodna grupa*/
		if (fsa.isDataState() && fsa.isStableState()) {
			if (currStack == 0) {
				leftStackButton.setEnabled(false);
			} else {
				leftStackButton.setEnabled(true);
			}				
			/*ako trenutna pripadna grupa == ukupnoStack, onda disable sljedeca grupa*/
			int ukupnoStack = totalRows / stackSize;
			if (currStack == ukupnoStack) {
				rightStackButton.setEnabled(false);	
			} else {
				rightStackButton.setEnabled(true);
			}

			if (counter.getPos() > 1){
				leftButton.setEnabled(true);
			}
			else {
				leftButton.setEnabled(false);
			}
			
			if (counter.getPos() < ((AaiCounter)counter).getSuccInStack()) {
            	rightButton.setEnabled(true);
			}
			else {
				rightButton.setEnabled(false);
			}											
		}
		else {
			leftStackButton.setEnabled(false);
			rightStackButton.setEnabled(false);
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
		}
	}
	
	/**
	 * Creates one entry per attribNames element, at the same index. Every view flag is true, so
	 * visibility never hides a field; only the third and fourth booleans vary. For example, entry
	 * 13 (postalCode) allows both roles to change, and entry 7 (localNo) allows neither. The array
	 * size must equal attribNames.length, or canX lookups meet a null entry.
	 */
	private void createPermissions(){
		permissions = new AttributePermissions[42];
		permissions[0] = new AttributePermissions(attribNames[0], true, true, true, false);
		permissions[1] = new AttributePermissions(attribNames[1], true, true, true, false);
		permissions[2] = new AttributePermissions(attribNames[2], true, true, true, false);
		permissions[3] = new AttributePermissions(attribNames[3], true, true, true, false);
		permissions[4] = new AttributePermissions(attribNames[4], true, true, true, false);
		permissions[5] = new AttributePermissions(attribNames[5], true, true, true, false);
		permissions[6] = new AttributePermissions(attribNames[6], true, true, true, false);
		permissions[7] = new AttributePermissions(attribNames[7], true, true, false, false);
		permissions[8] = new AttributePermissions(attribNames[8], true, true, false, false);
		permissions[9] = new AttributePermissions(attribNames[9], true, true, false, false);
		permissions[10] = new AttributePermissions(attribNames[10], true, true, false, false);
		permissions[11] = new AttributePermissions(attribNames[11], true, true, false, false);
		permissions[12] = new AttributePermissions(attribNames[12], true, true, false, false);
		permissions[13] = new AttributePermissions(attribNames[13], true, true, true, true);
		permissions[14] = new AttributePermissions(attribNames[14], true, true, false, false);
		permissions[15] = new AttributePermissions(attribNames[15], true, true, true, true);
		permissions[16] = new AttributePermissions(attribNames[16], true, true, false, false);
		permissions[17] = new AttributePermissions(attribNames[17], true, true, true, true);
		permissions[18] = new AttributePermissions(attribNames[18], true, true, true, true);
		permissions[19] = new AttributePermissions(attribNames[19], true, true, true, true);
		permissions[20] = new AttributePermissions(attribNames[20], true, true, true, true);
		permissions[21] = new AttributePermissions(attribNames[21], true, true, false, false);
		permissions[22] = new AttributePermissions(attribNames[22], true, true, true, true);
		permissions[23] = new AttributePermissions(attribNames[23], true, true, true, true);
		permissions[24] = new AttributePermissions(attribNames[24], true, true, true, true);
		permissions[25] = new AttributePermissions(attribNames[25], true, true, false, false);
		permissions[26] = new AttributePermissions(attribNames[26], true, true, false, false);
		permissions[27] = new AttributePermissions(attribNames[27], true, true, false, false);
		permissions[28] = new AttributePermissions(attribNames[28], true, true, false, false);
		permissions[29] = new AttributePermissions(attribNames[29], true, true, true, false);
		permissions[30] = new AttributePermissions(attribNames[30], true, true, true, false);
		permissions[31] = new AttributePermissions(attribNames[31], true, true, false, false);
		permissions[32] = new AttributePermissions(attribNames[32], true, true, false, false);
		permissions[33] = new AttributePermissions(attribNames[33], true, true, false, false);
		permissions[34] = new AttributePermissions(attribNames[34], true, true, true, false);
		permissions[35] = new AttributePermissions(attribNames[35], true, true, true, false);
		permissions[36] = new AttributePermissions(attribNames[36], true, true, true, false);
		permissions[37] = new AttributePermissions(attribNames[37], true, true, true, true);
		permissions[38] = new AttributePermissions(attribNames[38], true, true, true, false);
		permissions[39] = new AttributePermissions(attribNames[39], true, true, false, false);
		permissions[40] = new AttributePermissions(attribNames[40], true, true, true, false);
		permissions[41] = new AttributePermissions(attribNames[41], true, true, false, false);
		
	}

	/**
	 * 
	 * Postavlja wrapper, postavlja WrapperField-ove u metapodatke.
	 */
	public void setDefaultWrapper() {
		// The concrete VirtualIDWrapper is kept in virtualIdWrapper so fields can bind to its
		// typed members (dc, uid, ime and others), while setWrapper makes it the form's general
		// wrapper, through which dohvati later reaches aaiManager.
		setWrapper(virtualIdWrapper = new VirtualIDWrapper());
		virtualIdWrapper.setDefaultOrderBy();
	}

	/**
	 * Postavlja defaultne {@link FormField}-ove. Defaultna implementacija u
	 * metapodatke postavlja sve {@link VirtualIDWrapper} kolone.
	 */
	public void setDefaultFormFields() {
		
		// Institution field is bound directly without the permission table: never typed for insert
		// or update, only for queries, and beforeInsert and beforeQuery prefill it with aaidc.
		FormField dcFF = new TextFormField("F.dc", "Identifikator ustanove", "(dc)", 25, this);
		addFormField(dcFF, virtualIdWrapper.dc);
		dcFF.setUpdateEnabled(false);
		dcFF.setInputEnabled(false);
		dcFF.setQueryEnabled(true);
		simpleLayoutAddNewline();

		// Only administrators may enter or change uid.
		FormField uidFF = new TextFormField("F.uid", "Identifikator korisnika u ustanovi", "(uid)", 25, this);
		addFormField(uidFF, virtualIdWrapper.uid);
		if (!isAdmin()) {
			uidFF.setUpdateEnabled(false);
			uidFF.setInputEnabled(false);			
		}
		simpleLayoutAddNewline();
		
		// adjustFFPerms binds the field by attribute name, applies the role's view and change
		// flags and adds a line break. Flags set after it override its result, as with cn below.
		FormField hrEduPersonUniqueIDFF = new TextFormField("F.hrEduPersonUniqueID", "Korisni\u010dka oznaka", "(hrEduPersonUniqueID)", 25, this);
		adjustFFPerms(hrEduPersonUniqueIDFF,"hrEduPersonUniqueID");

		// The table lets administrators change cn, but the three calls after adjustFFPerms make it
		// display-only in every mode.
		FormField cnFF = new MultiValueFormField("F.cn", "Ime i prezime", "(cn)", 25, this);
		adjustFFPerms(cnFF,"cn");
		cnFF.setQueryEnabled(false);
		cnFF.setInputEnabled(false);
		cnFF.setUpdateEnabled(false);
		
		// Surname is bound directly and is editable only in query mode; the line break between the
		// calls affects layout only.
		FormField prezimeFF = new TextFormField("F.prezime", "Prezime", "(sn)", 25, this);
		addFormField(prezimeFF, virtualIdWrapper.prezime);
		prezimeFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		prezimeFF.setInputEnabled(false);
		prezimeFF.setQueryEnabled(true);
		
		FormField imeFF = new TextFormField("F.ime", "Ime", "(givenName)", 25, this);
		addFormField(imeFF, virtualIdWrapper.ime);
		imeFF.setUpdateEnabled(false);
		imeFF.setInputEnabled(false);
		imeFF.setQueryEnabled(true);
		simpleLayoutAddNewline();
		
		// Mail keeps its table-based editing but is excluded from query entry;
		// executeInterruptableQuery reads no mail criterion.
		FormField mailFF = new MultiValueFormField("F.mail", "Elektroni\u010dka adresa", "(mail)", 25, this);
		adjustFFPerms(mailFF,"mail");
		mailFF.setQueryEnabled(false);
		
		// The table gives administrators change rights here, but the calls after adjustFFPerms
		// disable the password in every mode, so it can only be shown.
		FormField passwordFF = new TextFormField("F.userPassword", "Lozinka", "(userPassword)", 25, this);
		adjustFFPerms(passwordFF,"userPassword");
		passwordFF.setUpdateEnabled(false);
		passwordFF.setInputEnabled(false);	
		passwordFF.setQueryEnabled(false);							
		
		FormField hrEduPersonOIBFF = new TextFormField("F.hrEduPersonOIB", "OIB", "(hrEduPersonOIB)", 25, this);
		adjustFFPerms(hrEduPersonOIBFF,"hrEduPersonOIB");
		
		// JMBG and JMBAG are bound directly without the permission table, and only update is
		// turned off.
		FormField jmbgFF = new TextFormField("F.JMBG", "JMBG", "(hrEduPersonUniqueNumber)", 25, this);
		addFormField(jmbgFF, virtualIdWrapper.JMBG);
		jmbgFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		
		FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "(hrEduPersonUniqueNumber)", 25, this);
		addFormField(jmbagFF, virtualIdWrapper.JMBAG);
		jmbagFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		
		FormField mbzFF = new TextFormField("F.MBZ", "Mati\u010dni broj znanstvenika", "(hrEduPersonUniqueNumber)", 25, this);
		adjustFFPerms(mbzFF,"MBZ");
		
		FormField passportNoFF = new TextFormField("F.passportNo", "Broj putovnice", "(hrEduPersonUniqueNumber)", 25, this);
		adjustFFPerms(passportNoFF,"passportNo");
		
		FormField localNoFF = new TextFormField("F.localNo", "Local No", "(hrEduPersonUniqueNumber)", 25, this);
		adjustFFPerms(localNoFF,"localNo");
		
		FormField hrEduPersonDateOfBirthFF = new TextFormField("F.hrEduPersonDateOfBirth", "Datum ro\u0111enja", "(hrEduPersonDateOfBirth)", 25, this);
		adjustFFPerms(hrEduPersonDateOfBirthFF,"hrEduPersonDateOfBirth");
		hrEduPersonDateOfBirthFF.setQueryEnabled(false);
		
		// Stored gender codes pair by index with their display texts, with "1" preselected.
		// beforeQuery clears this field so the preselection is not sent as a criterion by
		// executeInterruptableQuery.
		String values[] = {"0", "1", "2", "9"};
		String displayValues[] = {"nepoznat", "mu\u0161ki", "\u017eenski", "nije naveden"};
		FormField hrEduPersonGenderFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.hrEduPersonGender", "Spol", "(hrEduPersonGender)", 21, values, displayValues, "1", true, this);
		adjustFFPerms(hrEduPersonGenderFF,"hrEduPersonGender");
		hrEduPersonGenderFF.setQueryEnabled(false);
		
		FormField telephoneNumberFF = new MultiValueFormField("F.telephoneNumber", "Telefonski broj", "(telephoneNumber)", 25, this);
		adjustFFPerms(telephoneNumberFF,"telephoneNumber");
		telephoneNumberFF.setQueryEnabled(false);
		
		FormField hrEduPersonExtensionNumberFF = new MultiValueFormField("F.hrEduPersonExtensionNumber", "Lokalni telefonski broj", "(hrEduPersonExtensionNumber)", 25, this);
		adjustFFPerms(hrEduPersonExtensionNumberFF,"hrEduPersonExtensionNumber");
		hrEduPersonExtensionNumberFF.setQueryEnabled(false);
		
		FormField mobileFF = new MultiValueFormField("F.mobile", "Broj mobilnog telefona", "(mobile)", 25, this);
		adjustFFPerms(mobileFF,"mobile");
		mobileFF.setQueryEnabled(false);
		
		FormField facsimileTelephoneNumberFF = new MultiValueFormField("F.facsimileTelephoneNumber", "Fax broj", "(facsimileTelephoneNumber)", 25, this);
		adjustFFPerms(facsimileTelephoneNumberFF,"facsimileTelephoneNumber");
		facsimileTelephoneNumberFF.setQueryEnabled(false);
		
		FormField labeledUriFF = new MultiValueFormField("F.labeledURI", "URI adresa", "(labeledURI)", 25, this);
		adjustFFPerms(labeledUriFF,"labeledURI");
		labeledUriFF.setQueryEnabled(false);
		
		FormField hrEduPersonProfessionalStatusFF = new TextFormField("F.hrEduPersonProfessionalStatus", "Stru\u010dni status", "(hrEduPersonProfessionalStatus)", 25, this);
		adjustFFPerms(hrEduPersonProfessionalStatusFF,"hrEduPersonProfessionalStatus");
		hrEduPersonProfessionalStatusFF.setQueryEnabled(false);
		
		FormField hrEduPersonAcademicStatusFF = new TextFormField("F.hrEduPersonAcademicStatus", "Zvanje", "(hrEduPersonAcademicStatus)", 25, this);
		adjustFFPerms(hrEduPersonAcademicStatusFF,"hrEduPersonAcademicStatus");
		hrEduPersonAcademicStatusFF.setQueryEnabled(false);
		
		// Science-area options come from rows with no vrijediDo, ordered by code. The value is the
		// code, and the label is the trimmed code, a space and the trimmed name. Both arrays are
		// sized from the row count and filled by fetchNext.
		DbCursor dbc = new DbCursor();
		CharField oznakaZnanstvenoPodrucje = new CharField();
		CharField nazivZnanstvenoPodrucje = new CharField();
		
		String znValues[]; 
		String znDisplayValues[];
		
		try {
			dbc.openAndRelease("SELECT oznZnanstvenoPodrucje, " +
					"TRIM(oznZnanstvenoPodrucje) || ' ' || TRIM(nazZnanstvenoPodrucje) " +
					"FROM znanstvenoPodrucje " +
					"WHERE vrijediDo IS NULL " +
					"ORDER BY 1", new WrapperField[] {oznakaZnanstvenoPodrucje, nazivZnanstvenoPodrucje});
			znValues = new String[dbc.getRowCount()];
			znDisplayValues = new String[dbc.getRowCount()];
			int i = 0;
			while (dbc.fetchNext()) {				
				znValues[i] = oznakaZnanstvenoPodrucje.getFormatted();
				znDisplayValues[i] = nazivZnanstvenoPodrucje.getFormatted();
				i++;
			}
			
		} catch (SQLException e) {
			// On a database error the combo gets a single empty option so the form can still be
			// built.
			znValues = new String[] {""};
			znDisplayValues = new String[] {""};
		}
		
		// No preselection (null), so an empty science area stays empty.
		FormField hrEduPersonScienceAreaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.hrEduPersonScienceArea", "Znanstveno podru\u010dje", "(hrEduPersonScienceArea)", 21, znValues, znDisplayValues, null, true, this);
		adjustFFPerms(hrEduPersonScienceAreaFF,"hrEduPersonScienceArea");
		hrEduPersonScienceAreaFF.setQueryEnabled(false);
		
		FormField hrEduPersonAffiliationFF = new MultiValueFormField("F.hrEduPersonAffiliation", "Povezanost s ustanovom", "(hrEduPersonAffiliation)", 25, this);
		adjustFFPerms(hrEduPersonAffiliationFF,"hrEduPersonAffiliation");
		hrEduPersonAffiliationFF.setQueryEnabled(false);
		
		FormField hrEduPersonPrimaryAffiliationFF = new TextFormField("F.hrEduPersonPrimaryAffiliation", "Temeljna povezanost s ustanovom", "(hrEduPersonPrimaryAffiliation)", 25, this);
		adjustFFPerms(hrEduPersonPrimaryAffiliationFF,"hrEduPersonPrimaryAffiliation");
		hrEduPersonPrimaryAffiliationFF.setQueryEnabled(false);
		
		FormField hrEduPersonExpireDateFF = new TextFormField("F.hrEduPersonExpireDate", "Datum isteka temeljne povezanosti", "(hrEduPersonExpireDate)", 25, this);
		adjustFFPerms(hrEduPersonExpireDateFF,"hrEduPersonExpireDate");
		hrEduPersonExpireDateFF.setQueryEnabled(false);
		
		String[] scValues = { "izvanredni student:diplomski sveu\u010dili\u0161ni studij", "izvanredni student:doktorski studij",
				"izvanredni student:integrirani studij",
				"izvanredni student:pred-bolonjski studij", "izvanredni student:preddiplomski stru\u010dni studij", "izvanredni student:preddiplomski sveu\u010dili\u0161ni studij",
				"izvanredni student:specijalisti\u010dki diplomski stru\u010dni studij", "izvanredni student:specijalisti\u010dki poslijediplomski studij",
				"mirovanje statusa studenta", "osnovno\u0161kolac", "redoviti student:diplomski sveu\u010dili\u0161ni studij", "redoviti student:doktorski studij",
				"redoviti student:integrirani studij", "redoviti student:pred-bolonjski studij",
				"redoviti student:preddiplomski stru\u010dni studij",
				"redoviti student:preddiplomski sveu\u010dili\u0161ni studij", "redoviti student:specijalisti\u010dki diplomski stru\u010dni studij",
				"redoviti student:specijalisti\u010dki poslijediplomski studij", "srednjo\u0161kolac" };
		// Student categories use the same strings as stored values and labels.
		FormField hrEduPersonStudentCategoryFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.hrEduPersonStudentCategory", "Vrsta studenta", "(hrEduPersonStudentCategory)", 21, scValues, scValues, null, true, this);
		adjustFFPerms(hrEduPersonStudentCategoryFF,"hrEduPersonStudentCategory");
		hrEduPersonStudentCategoryFF.setQueryEnabled(false);
		
		String titleValues[] = { "dekan", "direktor", "pomo\u0107nik ravnatelja", "predstojnik zavoda",
				"pro\u010delnik katedre", "pro\u010delnik odsjeka", "pro\u010delnik sveu\u010dili\u0161nog odjela", "prodekan", "prorektor", "ravnatelj", "rektor", "voditelj laboratorija",
				"voditelj odjela", "voditelj organizacijske jedinice", "voditelj projekta", "zamjenik pro\u010delnika sveu\u010dili\u0161nog odjela", "zamjenik ravnatelja" };
		// Titles likewise use identical values and labels.
		FormField hrEduPersonTitleFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.hrEduPersonTitle", "Polo\u017eaj u ustanovi", "(hrEduPersonTitle)", 21, titleValues, titleValues, null, true, this);
		adjustFFPerms(hrEduPersonTitleFF,"hrEduPersonTitle");
		hrEduPersonTitleFF.setQueryEnabled(false);
		
		FormField hrEduPersonRoleFF = new MultiValueFormField("F.hrEduPersonRole", "Uloga u ustanovi", "(hrEduPersonRole)", 25, this);
		adjustFFPerms(hrEduPersonRoleFF,"hrEduPersonRole");
		hrEduPersonRoleFF.setQueryEnabled(false);
		
		FormField hrEduPersonStaffCategoryFF = new MultiValueFormField("F.hrEduPersonStaffCategory", "Vrsta posla u ustanovi", "(hrEduPersonStaffCategory)", 25, this);
		adjustFFPerms(hrEduPersonStaffCategoryFF,"hrEduPersonStaffCategory");
		hrEduPersonStaffCategoryFF.setQueryEnabled(false);
		
		FormField hrEduPersonGroupMemberFF = new MultiValueFormField("F.hrEduPersonGroupMember", "Pripadnost grupi", "(hrEduPersonGroupMember)", 25, this);
		adjustFFPerms(hrEduPersonGroupMemberFF,"hrEduPersonGroupMember");
		hrEduPersonGroupMemberFF.setQueryEnabled(false);
		
		// The organisation name is filled from the identity's organisational unit in dohvati and
		// is read-only in every mode.
		FormField oFF = new MultiValueFormField("F.o", "Naziv mati\u010dne ustanove", "(o)", 25, this);
		adjustFFPerms(oFF,"o");
		oFF.setQueryEnabled(false);
		oFF.setInputEnabled(false);
		oFF.setUpdateEnabled(false);
		
		// The home organisation code comes from the unit's DNS label in dohvati, and the calls
		// after adjustFFPerms make it read-only.
		FormField hrEduPersonHomeOrgFF = new TextFormField("F.hrEduPersonHomeOrg", "Oznaka mati\u010dne ustanove", "(hrEduPersonHomeOrg)", 25, this);
		adjustFFPerms(hrEduPersonHomeOrgFF,"hrEduPersonHomeOrg");
		hrEduPersonHomeOrgFF.setQueryEnabled(false);
		hrEduPersonHomeOrgFF.setInputEnabled(false);
		hrEduPersonHomeOrgFF.setUpdateEnabled(false);
		
		// Here the flags are set before adjustFFPerms, which then reapplies the table's input and
		// update flags. For ou the table forbids change to both roles, so the result is the same;
		// the query flag stays off because adjustFFPerms never touches it.
		FormField ouFF = new MultiValueFormField("F.ou", "Organizacijska jedinica", "(ou)", 25, this);
		ouFF.setQueryEnabled(false);
		ouFF.setInputEnabled(false);
		ouFF.setUpdateEnabled(false);
		adjustFFPerms(ouFF,"ou");
		
		FormField roomNumberFF = new MultiValueFormField("F.roomNumber", "Broj sobe", "(roomNumber)", 25, this);
		adjustFFPerms(roomNumberFF,"roomNumber");
		roomNumberFF.setQueryEnabled(false);
		
		// The locality comes from the unit's place in dohvati and is read-only here whatever the
		// table allows.
		FormField mjestoFF = new TextFormField("F.l", "Mjesto", "(l)", 25, this);
		adjustFFPerms(mjestoFF,"l");
		mjestoFF.setQueryEnabled(false);
		mjestoFF.setInputEnabled(false);
		mjestoFF.setUpdateEnabled(false);
		
		// The table lets both roles change postalCode, but the calls after adjustFFPerms win, so
		// the field is read-only.
		FormField postalCodeFF = new TextFormField("F.postalCode", "Po\u0161tanski broj", "(postalCode)", 25, this);
		adjustFFPerms(postalCodeFF,"postalCode");
		postalCodeFF.setQueryEnabled(false);
		postalCodeFF.setInputEnabled(false);
		postalCodeFF.setUpdateEnabled(false);
		
		// Street likewise has change rights in the table that the following calls override.
		FormField streetFF = new TextFormField("F.street", "Ulica i ku\u0107ni broj", "(street)", 25, this);
		adjustFFPerms(streetFF,"street");
		streetFF.setQueryEnabled(false);
		streetFF.setInputEnabled(false);
		streetFF.setUpdateEnabled(false);
		
		FormField homePostalAddressFF = new MultiValueFormField("F.homePostalAddress", "Ku\u0107na po\u0161tanska adresa", "(homePostalAddress)", 25, this);
		adjustFFPerms(homePostalAddressFF,"homePostalAddress");
		homePostalAddressFF.setQueryEnabled(false);
		
		FormField homeTelephoneNumberFF = new MultiValueFormField("F.homeTelephoneNumber", "Ku\u0107ni telefonski broj", "(homeTelephoneNumber)", 25, this);
		adjustFFPerms(homeTelephoneNumberFF,"homeTelephoneNumber");
		homeTelephoneNumberFF.setQueryEnabled(false);
		
		// The last field; the order of the calls in this method is also the layout order, one
		// field per line.
		FormField hrEduPersonCommUriFF = new MultiValueFormField("F.hrEduPersonCommURI", "Desktop ure\u0111aj", "(hrEduPersonCommURI)", 25, this);
		adjustFFPerms(hrEduPersonCommUriFF,"hrEduPersonCommURI");
		hrEduPersonCommUriFF.setQueryEnabled(false);
		
	}

	/**
	 * Shorthand that always adds a line break after the field.
	 */
	private void adjustFFPerms(FormField ff,String attribName){
		adjustFFPerms(ff, attribName, true);
	}
	
	/**
	 * Because isUser is simply !isAdmin, exactly one role branch runs. The field is bound to the
	 * wrapper field named attribName, so the name must be one the wrapper knows. An unknown name
	 * gets false from every lookup, which leaves the field hidden and read-only. Input and update
	 * both take the change flag; query enablement is left to the caller.
	 */
	private void adjustFFPerms(FormField ff,String attribName, boolean addNewLine){
		boolean visible = true;
		if (isAdmin()){
			visible = canAdminView(attribName);			
		}
		else if (isUser()){
			visible = canUserView(attribName); 
		}
		addFormField(ff, virtualIdWrapper.getWrapperField(attribName), visible);
		if (addNewLine) {
			simpleLayoutAddNewline();
		}
		
		// Entering a new value and updating an existing one are granted together from the single
		// change flag.
		if (isAdmin()){
			ff.setUpdateEnabled(canAdminChange(attribName));
			ff.setInputEnabled(canAdminChange(attribName));
		}
		else if (isUser()){
			ff.setUpdateEnabled(canUserChange(attribName));
			ff.setInputEnabled(canUserChange(attribName));
		}
		
	}
	
	private void getAaiDc() {
		// The DNS domain is looked up by the current institution's unit code and must not be null.
		// A trailing ".hr" is cut, so "example.hr" becomes "example"; any other ending is kept as
		// is.
		aaidc = Globals.getDNSDomena(Globals.temUstanova.sifOrgJed.getInteger());
		if (aaidc.endsWith(".hr")) aaidc = aaidc.substring(0, aaidc.length() - 3);
	}
	
	/**
	 * No cross-field checks run when focus moves, so every move is allowed.
	 */
	protected void checkFieldInput_Integrities(FormField source, FormField target)
			throws FocusMovingException {
	}

	/**
	 * Metoda koja korisniku paralizira rad u formi sa zabranjenim akcijama
	 * (unos i brisanje). Ako je dozvoljena akcija, metoda vra\u0107a true, inace false.
	 * 
	 * @param action
	 *          akcija koja se validira
	 */
	protected boolean isActionPermittedRoot(String action) {
		// Labels are compared literally, so insert and delete are blocked for every user,
		// administrators included, only while the action labels match exactly.
		if (action.equals("Unesi (F8)") || action.equals("Obri\u0161i (F3)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}

	/**
	 * Forma ne koristi transakcije nad bazom; po\u010detak prijenosne operacije
	 * uvijek uspijeva.
	 * 
	 * @return uvijek {@code true}
	 */
	public boolean beginWork() throws SQLException {
		return true;
	}

	/**
	 * Forma ne koristi transakcije nad bazom; po\u010detak prijenosne operacije
	 * uvijek uspijeva.
	 * 
	 * @return uvijek {@code true}
	 * @see #beginWork()
	 */
	@Override
	public boolean beginWork(String message) throws SQLException {
		return true;
	}

	/**
	 * Nothing to commit, since beginWork opens no transaction.
	 */
	public void commitWork() throws SQLException {
	}

	/**
	 * Nothing to roll back, for the same reason.
	 */
	public void rollbackWork() throws SQLException {
	}

	/**
	 * Dohva\u0107a trenutni zapis i prepisuje njegove vrijednosti iz kursora u
	 * wrapper i formu.
	 * 
	 * @return rezultat dohva\u0107anja nadklase
	 */
	public boolean fetchCurrent() {
		// The row must be copied into the wrapper after the superclass moves, because this form's
		// fetchAbsolute only sets the position and never fills the fields.
		boolean retVal = super.fetchCurrent();
		setWrapperFieldValues();
		return retVal;
	}

	/**
	 * No extra work after an insert.
	 */
	protected void afterInsertPostCommit() {
	}

	/**
	 * Poziva se pritiskom na gumb commitButton. Za proceduru potvr\u0111ivanja unosa
	 * poziva {@link RowWrapper#insert()} i na kraju defaultAfterInsertPostCommit().
	 */
	public void confirmInsert(boolean byUser) {
		try {
			// Each failure path shows the error, focuses the first field, restores the cursor,
			// runs the failure hook and returns, so the form stays in insert mode.
			wrapper.insert();
		} catch (SQLException e) {
			setMessage(e);
			focusToFirstField();
			frame.setDefaultCursor();
			confirmInsert_InsertFailed();
			return;
		}
		
		// After a successful insert the cursor holds only the inserted record, as a single row of
		// wrapper fields.
		dbcursor.clear();
		try {
			dbcursor.addRow(wrapper.getWrapperFields().getList());
			dbcursor.dump();
		} catch (SQLException e) {
			setMessage(e);
			focusToFirstField();
			frame.setDefaultCursor();
			confirmInsert_InsertFailed();
			return;
		}
		
		// The state is switched to data before masking and refreshing, so the form shows the new
		// record in view mode.
		fsa.setState(FSA.DATA);
		maskForView();
		refresh();
		
		frame.permitClosing();
		fireFormEvent(1, 1202, -2);
		focusToFirstField();
		defaultAfterInsertPostCommit();
		fireFormEvent(3, 3903);
		
		setMessage("Zapis je upisan u tablicu.");
	}

	/**
	 * After the superclass saves, the values are written back into the in-memory row, because rows
	 * are not fetched again and moving away and back would otherwise show the old values. Position
	 * i + 2 mirrors setWrapperFieldValues, and null values clear the row field.
	 */
	public void confirmUpdate(boolean byUser) {
		super.confirmUpdate(byUser);
		
		for (int i = 0; i < attribNames.length; i++) {
			Object obj = wrapper.getWrapperField(attribNames[i]).getValue();
			if (obj == null) ((WrapperField) dbcursor.getCurrentRow().get(i + 2)).setNull();
			else ((WrapperField) dbcursor.getCurrentRow().get(i + 2)).setValue(obj);
		}
		
		
	}

	/**
	 * Only delegates; the delete action itself is blocked in isActionPermittedRoot.
	 */
	public void confirmDelete(boolean byUser) {
		super.confirmDelete(byUser);
	}

	/**
	 * After the superclass step, the first row is shown if there is one, the counter gets the
	 * total, and in version 2 the group bar's maximum becomes totalRows / stackSize (250 results
	 * give 2).
	 */
	public void confirmQuery(boolean byUser) {
		super.confirmQuery(byUser);
		
		dbcursor.dump();
		
		if (dbcursor.getRowCount() > 0) 
			setWrapperFieldValues();
		
		((AaiCounter) counter).setTotal(totalRows);
		if (GUIApplicationContext.getGuiVersion() == 2) {
			int ukupnoStack = totalRows / stackSize;
			stackNavigationBar.setMinimum(1);
			stackNavigationBar.setMaximum(ukupnoStack);
		}
		
		counter.refresh();
	}
	
	/**
	 * Copies the current row's entries, from position 2 on, into the wrapper fields named by
	 * attribNames, then into the form. A current row must exist; confirmQuery checks this, while
	 * fetchCurrent relies on the superclass having positioned it.
	 */
	private void setWrapperFieldValues() {
		for (int i = 0; i < attribNames.length; i++) {
			Object obj = dbcursor.getCurrentRow().get(i + 2);
			if (obj == null) wrapper.getWrapperField(attribNames[i]).setNull();
			else wrapper.getWrapperField(attribNames[i]).setValue(obj);
		}
		wrapperToForm();
	}
	
	/**
	 * Converts a value from the AAI model before storing it: null clears the field, char arrays
	 * become strings, and dates become dd.MM.yyyy (5 March 2001 gives "05.03.2001"). Lists are
	 * stored as they are, and anything else goes through String.valueOf.
	 */
	private void setCorrectWrapperFieldValue(RowWrapper wrapper, String wrapperFieldName, Object value) {
		if (value == null) wrapper.getWrapperField(wrapperFieldName).setNull();
		else if (value instanceof char[]) wrapper.getWrapperField(wrapperFieldName).setValue(String.valueOf((char[]) value));
		else if (value instanceof Date) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			wrapper.getWrapperField(wrapperFieldName).setValue(sdf.format(value));
		} else if (value instanceof List) 
			wrapper.getWrapperField(wrapperFieldName).setValue(value);
		else  // pretvori sve ostalo u string
			wrapper.getWrapperField(wrapperFieldName).setValue(String.valueOf(value));
	}

	/**
	 * A null array clears the field, while an empty array gives an empty list rather than null;
	 * {"a", "b"} gives a two-element list.
	 */
	private void setMultiValueWrapperFieldValue(RowWrapper wrapper, String wrapperFieldName, Object[] values) {
		List lst = new ArrayList(); 
		if (values == null)
			lst = null;
		else 
			for (int j = 0; j < values.length; j++)
				lst.add(values[j]);
		
		setCorrectWrapperFieldValue(wrapper, wrapperFieldName, lst);
	}

	/**
	 * Prije unosa postavlja identifikator ustanove (dc) u formu.
	 */
	protected void beforeInsert() {
		// The superclass runs first so its preparation does not overwrite the prefilled
		// institution.
		super.beforeInsert();
		setValue(getFormField("F.dc"), aaidc);
		wrapperToForm();
	}

	/**
	 * Besides prefilling the institution, the four combo fields are cleared so that no preselected
	 * option counts as a filled-in criterion.
	 */
	protected void beforeQuery() {
		super.beforeQuery();
		setValue(getFormField("F.dc"), aaidc);
		wrapperToForm();
		getFormField("F.hrEduPersonScienceArea").clear();
		getFormField("F.hrEduPersonStudentCategory").clear();
		getFormField("F.hrEduPersonTitle").clear();
		getFormField("F.hrEduPersonGender").clear();
	}

	/**
	 * A fresh example is built on every query so criteria from an earlier search do not carry
	 * over. Only fields that are not clear become criteria; raw values are cast to String, and
	 * identification numbers are passed as char arrays.
	 */
	protected void executeInterruptableQuery(String selectKeyFromQBE, Object[] intoObjects) throws SQLException {
		qbeOsoba = Osoba.getInstanceQbeOsoba();
		VirtualID qbeVID = VirtualID.getInstanceQbeVirtualID();
		AAIOrganizacijskaJedinica qbeAAIOrgJed = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica(); 
		if (!getFormField("F.dc").isClear()) {
			qbeAAIOrgJed.setDc((String) getFormField("F.dc").getRawValue());
		} 
		
		if (!getFormField("F.uid").isClear()) {
			qbeVID.setUid((String) getFormField("F.uid").getRawValue());
		} 
		
		if (!getFormField("F.ime").isClear()) {
			qbeOsoba.setIme((String) getFormField("F.ime").getRawValue());
		} 
		
		if (!getFormField("F.prezime").isClear()) {
			qbeOsoba.setPrezime((String) getFormField("F.prezime").getRawValue());
		} 
		
		if (!getFormField("F.JMBG").isClear()) {
			qbeOsoba.setJMBG(((String) getFormField("F.JMBG").getRawValue()).toCharArray());
		} 
		
		if (!getFormField("F.JMBAG").isClear()) {
			qbeOsoba.setJMBAG(((String) getFormField("F.JMBAG").getRawValue()).toCharArray());
		} 
		
		if (!getFormField("F.MBZ").isClear()) {
			qbeVID.setMBZ(((String) getFormField("F.MBZ").getRawValue()).toCharArray());
		} 
		
		if (!getFormField("F.passportNo").isClear()) {
			qbeVID.setPassportNo(((String) getFormField("F.passportNo").getRawValue()).toCharArray());
		} 
		
		if (!getFormField("F.localNo").isClear()) {
			qbeVID.setLocalNo(((String) getFormField("F.localNo").getRawValue()).toCharArray());
		}
		
		if (!getFormField("F.hrEduPersonOIB").isClear()) {
			qbeOsoba.setOIB(((String) getFormField("F.hrEduPersonOIB").getRawValue()).toCharArray());
		}
		
		if (!getFormField("F.hrEduPersonUniqueID").isClear()) {
			qbeVID.setHrEduPersonUniqueID((String) getFormField("F.hrEduPersonUniqueID").getRawValue());
		}
		
		if (!getFormField("F.hrEduPersonGender").isClear()) {
			qbeOsoba.setSpol((String) getFormField("F.hrEduPersonGender").getRawValue());
		}
		
		// The organisational unit is linked into the virtual ID and the virtual ID into the
		// person, so one Osoba carries every criterion to dohvati.
		qbeVID.setAAIOrganizacijskaJedinica(qbeAAIOrgJed);
		qbeOsoba.dodajVirtualID(qbeVID);
		
		// dohvati prvu grupu zapisa koji zadovoljavaju uvjet
		dohvati(qbeOsoba, 0);		
	}

	/**
	 * Loads group stranica for the given example into the cursor and updates the counter. The
	 * cursor is cleared first, so after an AAIException it stays empty, an error dialog is shown,
	 * and currStack and totalRows keep their old values.
	 */
	private void dohvati(Osoba qbeOsoba, int stranica){
		dbcursor.clear();
		List rows = new ArrayList();		
		
		// Created before the loop so setRows still has column fields when no person is returned.
		RowWrapper wrapper2 = new VirtualIDWrapper();		
		AAIManager aaiManager = ((VirtualIDWrapper)wrapper).aaiManager;
		// Offset of the first record: group 2 with stackSize 100 asks for 100 records starting at
		// 200.
		int pocetakStranice = stackSize * stranica;
		try {
			DohvatOdgovor dohvatOdgovor = aaiManager.dohvatiListu(qbeOsoba, pocetakStranice, stackSize);
			Osoba[] dohvaceneOsobe = dohvatOdgovor.getOsobe();
			// currStack changes only after the service call succeeds.
			currStack = stranica;
			// The total is read only with the first group, and later groups reuse it. The
			// next-group button is enabled here because the query path does not recompute the
			// buttons.
			if (currStack == 0) {
				/*ukupni broj zapisa koji zadovoljavaju uvjete*/
				totalRows = dohvatOdgovor.getUkupanBrojOsobaKojeZadovoljavajuUvjete();
				if (totalRows > stackSize)
					rightStackButton.setEnabled(true);
			}
			
			((AaiCounter)counter).setTotal(totalRows);
			((AaiCounter)counter).setStack(stackSize);
			((AaiCounter)counter).setCurrStack(currStack);
			((AaiCounter)counter).setSuccInStack(dohvaceneOsobe.length);
			
			// Each person gets a fresh wrapper whose field list becomes one cursor row. Missing
			// numbers and nested objects become empty strings, and missing lists become null.
			for (int i = 0; i < dohvaceneOsobe.length; i++)
			{
				Osoba tmp = dohvaceneOsobe[i];
				wrapper2 = new VirtualIDWrapper();
				setCorrectWrapperFieldValue(wrapper2, "ime", tmp.getIme());
				setCorrectWrapperFieldValue(wrapper2, "prezime", tmp.getPrezime());
				setCorrectWrapperFieldValue(wrapper2, "JMBG", tmp.getJMBG() == null ? "" : String.valueOf(tmp.getJMBG()));
				setCorrectWrapperFieldValue(wrapper2, "JMBAG", tmp.getJMBAG() == null ? "" : String.valueOf(tmp.getJMBAG()));
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonOIB", tmp.getOIB());
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonGender", tmp.getSpol());
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonDateOfBirth", tmp.getDatumRodjenja());
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonProfessionalStatus", tmp.getStrucniStatus() == null ? "" : tmp.getStrucniStatus().getNaziv());
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonAcademicStatus", tmp.getZvanje() == null ? "" : tmp.getZvanje().getNaziv());
				setCorrectWrapperFieldValue(wrapper2, "hrEduPersonScienceArea", tmp.getZnanstvenoPodrucje() == null ? "" : tmp.getZnanstvenoPodrucje().getNaziv());
				setMultiValueWrapperFieldValue(wrapper2, "cn", new Object[] {tmp.getCn()});
				// A person without pripadnost gets empty titles, dates and affiliation, and
				// cleared list fields.
				if (tmp.getPripadnost() == null) {
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonTitle", "");
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonAffiliation", null);
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonPrimaryAffiliation", "");
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonExpireDate", ""); 
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonStaffCategory", null);
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonRole", null);
				} else {
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonTitle", tmp.getPripadnost().getPolozaj() == null ? "" : tmp.getPripadnost().getPolozaj().getNaziv());
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonAffiliation", tmp.getPripadnost().getPovezanosti() == null ? null: tmp.getPripadnost().getPovezanosti().toArray());
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonPrimaryAffiliation", tmp.getPripadnost().getTemeljnaPovezanost() == null ? null : tmp.getPripadnost().getTemeljnaPovezanost().getNaziv());
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonExpireDate", tmp.getPripadnost().getDatumIstekaTemPov() == null ? null : tmp.getPripadnost().getDatumIstekaTemPov()); 
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonStaffCategory", tmp.getPripadnost().getVrstePosla() == null? null : tmp.getPripadnost().getVrstePosla().toArray());
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonRole", tmp.getPripadnost().getUloge() == null? null : tmp.getPripadnost().getUloge().toArray());
				}
				
				// koristi se samo prvi virtualni identitet osobe
				Set vids = tmp.getVirtualIDs();
				Iterator iterator = vids.iterator();
				if (iterator.hasNext()) {
					VirtualID vid = (VirtualID) iterator.next();
					String dc = vid.getAAIOrganizacijskaJedinica().getDc();
					if (dc.endsWith(".hr")) dc = dc.substring(0, dc.length() - 3);
					setCorrectWrapperFieldValue(wrapper2, "localNo", vid.getLocalNo());
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonUniqueID", vid.getHrEduPersonUniqueID());
					setCorrectWrapperFieldValue(wrapper2, "userPassword", vid.getPassword());
					setCorrectWrapperFieldValue(wrapper2, "dc", vid.getAAIOrganizacijskaJedinica().getDc());
					setCorrectWrapperFieldValue(wrapper2, "MBZ", vid.getMBZ());
					setCorrectWrapperFieldValue(wrapper2, "passportNo", vid.getPassportNo());
					setCorrectWrapperFieldValue(wrapper2, "uid", vid.getUid());
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonStudentCategory", vid.getSingleAttribute("hrEduPersonStudentCategory"));
					setCorrectWrapperFieldValue(wrapper2, "postalCode", vid.getSingleAttribute("postalCode"));
					setCorrectWrapperFieldValue(wrapper2, "street", vid.getSingleAttribute("street"));
					setMultiValueWrapperFieldValue(wrapper2, "roomNumber", vid.getAtribut("roomNumber"));
					setMultiValueWrapperFieldValue(wrapper2, "telephoneNumber", vid.getAtribut("telephoneNumber"));
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonExtensionNumber", vid.getAtribut("hrEduPersonExtensionNumber"));
					setMultiValueWrapperFieldValue(wrapper2, "facsimileTelephoneNumber", vid.getAtribut("facsimileTelephoneNumber"));
					setMultiValueWrapperFieldValue(wrapper2, "mobile", vid.getAtribut("mobile"));
					setMultiValueWrapperFieldValue(wrapper2, "mail", vid.getAtribut("mail"));
					setMultiValueWrapperFieldValue(wrapper2, "homePostalAddress", vid.getAtribut("homePostalAddress"));
					setMultiValueWrapperFieldValue(wrapper2, "homeTelephoneNumber", vid.getAtribut("homeTelephoneNumber"));
					setMultiValueWrapperFieldValue(wrapper2, "labeledURI", vid.getAtribut("labeledURI"));
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonGroupMember", vid.getAtribut("hrEduPersonGroupMember"));
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonCommURI", vid.getAtribut("hrEduPersonCommURI"));
					setMultiValueWrapperFieldValue(wrapper2, "hrEduPersonPrivacy", vid.getAtribut("hrEduPersonPrivacy"));
					setCorrectWrapperFieldValue(wrapper2, "postalAddress", vid.getPostalAddress());
					// The locality needs the unit to have a non-null place; o and the home
					// organisation also come from this unit.
					setCorrectWrapperFieldValue(wrapper2, "l", vid.getAAIOrganizacijskaJedinica().getMjesto().getNaziv());
					setMultiValueWrapperFieldValue(wrapper2, "o", new Object[] {vid.getAAIOrganizacijskaJedinica().getNaziv()});
					setCorrectWrapperFieldValue(wrapper2, "hrEduPersonHomeOrg", vid.getAAIOrganizacijskaJedinica().getDnsOznaka());
				}
				// The row is the wrapper's field list itself, which is why the cursor rows hold
				// WrapperField objects.
				rows.add(wrapper2.getWrapperFields().getList());
			}					

			// Column fields are taken from the last wrapper built, or from the empty one when no
			// person matched.
			dbcursor.setRows(rows, new WrapperField[] {wrapper2.getWrapperField("dc"), wrapper2.getWrapperField("uid"), wrapper2.getWrapperField("ime"), wrapper2.getWrapperField("prezime"), wrapper2.getWrapperField("userPassword"), wrapper2.getWrapperField("cn"), wrapper2.getWrapperField("JMBG"), wrapper2.getWrapperField("JMBAG"), wrapper2.getWrapperField("hrEduPersonOIB"), wrapper2.getWrapperField("hrEduPersonGender"), wrapper2.getWrapperField("hrEduPersonDateOfBirth"), wrapper2.getWrapperField("hrEduPersonProfessionalStatus"), wrapper2.getWrapperField("hrEduPersonAcademicStatus"), wrapper2.getWrapperField("hrEduPersonScienceArea"), wrapper2.getWrapperField("hrEduPersonTitle"), wrapper2.getWrapperField("hrEduPersonAffiliation"), wrapper2.getWrapperField("hrEduPersonPrimaryAffiliation"), wrapper2.getWrapperField("hrEduPersonStudentCategory"), wrapper2.getWrapperField("hrEduPersonExpireDate"), wrapper2.getWrapperField("hrEduPersonStaffCategory"), wrapper2.getWrapperField("hrEduPersonRole"), wrapper2.getWrapperField("MBZ"), wrapper2.getWrapperField("passportNo"), wrapper2.getWrapperField("localNo"), wrapper2.getWrapperField("hrEduPersonUniqueID"), wrapper2.getWrapperField("postalCode"), wrapper2.getWrapperField("street"), wrapper2.getWrapperField("roomNumber"), wrapper2.getWrapperField("telephoneNumber"), wrapper2.getWrapperField("hrEduPersonExtensionNumber"), wrapper2.getWrapperField("facsimileTelephoneNumber"), wrapper2.getWrapperField("mobile"), wrapper2.getWrapperField("mail"), wrapper2.getWrapperField("homePostalAddress"), wrapper2.getWrapperField("homeTelephoneNumber"), wrapper2.getWrapperField("labeledURI"), wrapper2.getWrapperField("hrEduPersonGroupMember"), wrapper2.getWrapperField("hrEduPersonCommURI"), wrapper2.getWrapperField("hrEduPersonPrivacy"), wrapper2.getWrapperField("postalAddress"), wrapper2.getWrapperField("l"), wrapper2.getWrapperField("o"), wrapper2.getWrapperField("ou"), wrapper2.getWrapperField("hrEduPersonHomeOrg")});
		} catch(AAIException ex){
			// The error is shown to the user and not rethrown, so the callers continue with an
			// empty cursor.
			MessageDialog.error(ex.getMessage());
		}			
	}
	
	/**
	 * Ispituje je li korisnik autentifikacijskog sustava istovremeno i
	 * administrator organizacijske jedinice na kojoj se korisnik nalazi.
	 */
	private void checkUserIsAdmin(){
		// Asks AAIUserChecker using the configured AAI credentials and domain and the current
		// institution's unit code; the answer is cached in isAdminFlag.
		isAdminFlag = new Boolean(AAIUserChecker.isUserAdmin(AAIConnectionProperties.getUser(), AAIConnectionProperties.getPwd(),
				AAIConnectionProperties.getAaiDc(), Globals.temUstanova.sifOrgJed.getIntValue()));
	}
	
	/**
	 * The first call already happens during setDefaultFormFields, so the external check runs while
	 * the form is being built.
	 */
	private boolean isAdmin(){
		if (isAdminFlag == null){
			checkUserIsAdmin();
		}
		return isAdminFlag.booleanValue();
	}
	
	/**
	 * The complement of isAdmin, so every non-administrator is treated as an ordinary user.
	 */
	private boolean isUser(){
		return !isAdmin();
	}
	
	/**
	 * Linear search by name in which the first match wins; an unknown name gives false.
	 */
	private boolean canAdminView(String attribName){
		for (int i=0; i<permissions.length; i++){
			if (permissions[i].getName().equals(attribName)){
				return permissions[i].isAdminCanView();
			}
		}
		return false;
	}
	
	/**
	 * Same search, returning the administrator change flag, or false for an unknown name.
	 */
	private boolean canAdminChange(String attribName){
		for (int i=0; i<permissions.length; i++){
			if (permissions[i].getName().equals(attribName)){
				return permissions[i].isAdminCanChange();
			}
		}
		return false;
	}
	
	/**
	 * Same search for the user view flag, which createPermissions sets true for every entry.
	 */
	private boolean canUserView(String attribName){
		for (int i=0; i<permissions.length; i++){
			if (permissions[i].getName().equals(attribName)){
				return permissions[i].isUserCanView();
			}
		}
		return false;
	}

	/**
	 * Same search for the user change flag, false for an unknown name.
	 */
	private boolean canUserChange(String attribName){
		for (int i=0; i<permissions.length; i++){
			if (permissions[i].getName().equals(attribName)){
				return permissions[i].isUserCanChange();
			}
		}
		return false;
	}
}
