package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.TextFieldCellEditor;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;
import hr.fer.zpm.xml.XMLServices;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Apstraktna klasa za atribute forme, tj. implementira sve zajedničke dijelove FormFielda. Osim
 * zajedničkih elemenata koji su implementirani, postoje apstraktne metode koje mora implementirati
 * konkretni tip atributa forme.
 */
public abstract class AbstractFormField implements FormField, ActionConstants, MovingConstants {

    /**
     * ime atributa
     */
    protected String name;

    /**
     * referenca na parenta - formu kojoj ovaj atribut pripada. može biti GridForm ili ClassicForm.
     */
    protected ClassicForm form;

    /**
     * panel koji se smješta na formu
     */
    protected JComponent formComponent;

    /**
     * komponenta koja prikazuje vrijednost u formi
     */
    protected JComponent valueComponent;

    /**
     * labele zapisa
     */
    protected JLabel preLabel, postLabel;

    /**
     * puna veza na wrapperfield
     */
    protected WrapperField wrapperField;

    /**
     * može li kontrola primiti fokus
     */
    protected boolean activeForFocus;

    /**
     * kontrola je aktivna za editiranje podataka
     */
    protected boolean activeForEdit;

    /**
     * kontrole se aktiviraju u querymodeu
     */
    protected boolean queryEnabled;

    /**
     * kontrole se aktiviraju u insertmodeu
     */
    protected boolean inputEnabled;

    /**
     * kontrole se default aktivira u updatemodeu
     */
    protected boolean updateEnabled;

    /**
     * dozvoljeno ažuriranje echo polja
     */
    protected boolean echoUpdateEnabled = false;

    /**
     * dozvoljen unos u echo polje
     */
    protected boolean echoInputEnabled = false;

    protected boolean visible = false;

    /**
     * flag je li user mijenjao vrijednost kontrole u tekućem fieldu
     */
    protected boolean userChangedFlag = false;

    /**
     * default tooltip text koji se vraća kad se preko toolTips mape ne definira tooltip za neki
     * ključ
     */
    protected String defaultToolTip = null;

    /**
     * tooltip tekstovi po ključu
     */
    protected Map toolTips;

    /**
     * koordinate ovog atributa u formi
     */
    protected int formRow, formColumn;

    /**
     * default veličina kontrole na formi
     */
    protected int formFieldCharWidth, formFieldCharHeight;

    /**
     * koordinate labele ispred atributa u formi
     */
    protected int formPreLabelRow, formPreLabelColumn;

    /**
     * koordinate labele iza atributa u formi
     */
    protected int formPostLabelRow, formPostLabelColumn;

    /**
     * default mouse listener koji na dupli klik obavještava formu
     */
    protected MouseListener defaultMouseListener;

    /**
     * default key listener koji pritisnute tipke prosljeđuje na handleKeyEvent
     */
    protected KeyListener defaultKeyListener;

    /**
     * lista wrapper fieldova koji su vezani na ovaj atribut. puni se pri pozivu
     * makeWrapperFieldList metode.
     */
    protected List wrapperFieldsList = null;

    /**
     * checkAreaNodeovi koji provjeravaju ovaj atribut
     */
    protected List checkAreaNodesForInspection = null;

    /**
     * report attribute short name; null ako nije zadan
     */
    protected String userDefinedReportShortName = null;

    /**
     * report attribute long name; null ako nije zadan
     */
    protected String userDefinedReportLongName = null;

    /**
     *
     * @param name ime atributa
     * @param preLab tekst labele ispred kontrole
     * @param postLab tekst labele iza kontrole
     * @param aform forma u kojoj se atribut nalazi
     * @param aformRow redak na formi na koji atribut žele smjestiti
     * @param aformColumn stupac na formi na koji atribut žele smjestiti
     * @param afCharWidth default širina komponente u znakovima
     * @param afCharHeight default visina komponente u znakovima
     * @param apLabRow redak na formi na koji atribut žele smjestiti labelu ispred kontrole
     * @param apLabCol stupac na formi na koji atribut žele smjestiti labelu ispred kontrole
     * @param aoLabRow redak na formi na koji atribut žele smjestiti labelu iza kontrole
     * @param aoLabCol stupac na formi na koji atribut žele smjestiti labelu iza kontrole
     */
    public AbstractFormField(String name, String preLab, String postLab, int aformRow, int aformColumn,
						     int afCharWidth, int afCharHeight,
						     int apLabRow, int apLabCol, int aoLabRow, int aoLabCol, ClassicForm aform) {
	this.name = name;
	this.form = aform;

	this.formRow = aformRow;
	this.formColumn = aformColumn;

	this.formFieldCharWidth = afCharWidth;
	this.formFieldCharHeight = afCharHeight;

	this.formPreLabelRow = apLabRow;
	this.formPreLabelColumn = apLabCol;

	this.formPostLabelRow = aoLabRow;
	this.formPostLabelColumn = aoLabCol;

	// An empty label text means no label is created, so getPreLabel and getPostLabel return null.
	// A null text would throw here.
	if (!preLab.equals("")) {
	    preLabel = new FormLabel(preLab, SwingConstants.RIGHT);
	    preLabel.setForeground(UIManager.getColor("FormField.labelForeground"));
	    preLabel.setFont(UIManager.getFont("FormField.labelFont"));
	}

	if (!postLab.equals("")) {
	    postLabel = new FormLabel(postLab, SwingConstants.LEFT);
	    postLabel.setForeground(UIManager.getColor("FormField.labelForeground"));
	    postLabel.setFont(UIManager.getFont("FormField.labelFont"));
	}

	activeForFocus = true;
	activeForEdit = false;

	toolTips = new HashMap<>(5);

	defaultMouseListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
		    // Only the second press of a double click is handled; single presses are ignored.
		    if (e.getClickCount() == 2) {
				handleDoubleClick();
			}
		}
	};

	defaultKeyListener = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    handleKeyEvent(e);
		}
	};
    }

    /* vraća ime atributa */
    public String getName() {
	return name;
    }

    /* Vraća puno ime: puno ime forme, prefiks ".FF_" i ime atributa bez prefiksa "F." */
    public String getFullName() {
	// Only the "F." prefix is removed; for a form named A.B, the field F.X gets the full name
	// A.B.FF_X.
	String name = getName();
	if (getName().startsWith("F.")) {
	    name = getName().substring(2);
	}
	return form.getFullName() + ".FF_" + name;
    }

    /**
     * Vraća puno ime propertija (puno ime polja, prefiks ".PR_" i propName)
     */
    public String getPropertyName(String propName) {
	return getFullName() + ".PR_" + propName;
    }

    /* vraća referencu na formu kojoj pripada */
    public ClassicForm getForm() {
	return form;
    }

    public WrapperField getWrapperField() {
	return wrapperField;
    }

    public void setWrapperField(WrapperField wf) {
	this.wrapperField = wf;
    }

    protected TableCellRenderer defaultCellRenderer;

    protected TableCellEditor defaultCellEditor;

    /**
     * Kreira defaultni cell renderer i cell editor.
     */
    public void createRendererAndEditor() {
	defaultCellRenderer = new GridCellRenderer(this);
	defaultCellEditor = new TextFieldCellEditor(this);
    }

    public void setDefaultCellRenderer(TableCellRenderer newDefaultCellRenderer) {
	this.defaultCellRenderer = newDefaultCellRenderer;
    }

    public void setDefaultCellEditor(TableCellEditor newDefaultCellEditor) {
	this.defaultCellEditor = newDefaultCellEditor;
    }

    /**
     * Prazna implementacija; podklase je mogu nadjačati.
     */
    public void propertiesSet() {
    }

    /**
     * vraća komponentu koja se smješta na formu
     */
    public JComponent getFormComponent() {
	return formComponent;
    }

    /**
     * vraća komponentu koja reprezentira vrijednost atributa
     */
    public JComponent getValueComponent() {
	return valueComponent;
    }

    /**
     * vraća labelu ispred kontrole
     */
    public JLabel getPreLabel() {
	return preLabel;
    }

    /**
     * vraća labelu iza kontrole
     */
    public JLabel getPostLabel() {
	return postLabel;
    }

    public void setQueryEnabled(boolean enabled) {
	queryEnabled = enabled;
    }

    public boolean isQueryEnabled() {
	return queryEnabled;
    }

    public void setInputEnabled(boolean enabled) {
	inputEnabled = enabled;
    }

    public boolean isInputEnabled() {
	return inputEnabled;
    }

    public void setUpdateEnabled(boolean enabled) {
	updateEnabled = enabled;
    }

    public boolean isUpdateEnabled() {
	return updateEnabled;
    }

    public void setEchoUpdateEnabled(boolean echoUpdateEnabled) {
	// Only echo fields may enable echo update: a field with no wrapper field, or one bound to the
	// form's own wrapper, ends the process through exitWithErrorEchoUpdateEnabled before any
	// wrapper walk.
	if (wrapperField == null || wrapperField.getWrapper() == getForm().getWrapper()) {
	    exitWithErrorEchoUpdateEnabled();
	}

	boolean isPartOfPrimaryKey = false;

	// spušta se do wrappera neposredno ispred korijenskog
	RowWrapper underRootWrapper;
	// Walks child links from the field's wrapper until the next child is the last in the chain, so
	// the loop stops one step above the root wrapper. The chain must have at least two links here,
	// because getChildWrapper().getChildWrapper() is called on the starting wrapper.
	for (underRootWrapper = wrapperField.getWrapper();
		 underRootWrapper.getChildWrapper().getChildWrapper() != null; underRootWrapper = underRootWrapper.getChildWrapper())
			;

	RowWrapper rootWrapper = underRootWrapper.getChildWrapper(); // korijenski wrapper
	List parentWrappers = rootWrapper.getParentWrappers();
	String fkeyName = null;
	// The parent wrapper list and the foreign key name list run in parallel, so index i in one
	// names the key for the wrapper at index i in the other. If underRootWrapper is not found,
	// fkeyName stays null and is passed to getForKey as is.
	for (int i = 0; i < parentWrappers.size(); i++) {
	    // dođi do underRootWrappera u listi
	    if ((RowWrapper) parentWrappers.get(i) == underRootWrapper) {
		// nađi mu fkey name u odnosu na rootWrapper
		fkeyName = (String) rootWrapper.getParentWrapperForKeys().get(i);
		break;
	    }
	}

	DbTable dbt = rootWrapper.getTable();

	// petlja po key parovima
	ForeignKey fk = dbt.getForKey(fkeyName);
	List keypairs = fk.getPairs();
	for (int j = 0; j < keypairs.size(); j++) {
	    KeyPair kp = (KeyPair) keypairs.get(j);
	    if (dbt.getDbField(kp.getFirstKey()).isPartOfPrimaryKey()) {
		isPartOfPrimaryKey = true;
		exitWithErrorEchoUpdateEnabled();
	    }
	}
	this.echoUpdateEnabled = echoUpdateEnabled;
    }

    public void setEchoInputEnabled(boolean echoInputEnabled) {
	// Same rule as for echo update, but without the primary key check, so any field from a
	// non-main wrapper may accept echo input.
	if (wrapperField == null || wrapperField.getWrapper() == getForm().getWrapper()) {
	    exitWithErrorEchoInputEnabled();
	}
	this.echoInputEnabled = echoInputEnabled;
    }

    private void exitWithErrorEchoUpdateEnabled() {
	new Error("setEchoUpdateEnabled allowed only for echoFields\n" + "(not echoed by primkey attributes of form's main wrapper).\n" + "FormField " + getName() + " is not the case.").printStackTrace();
	// The whole application ends with exit status -1 after the stack trace is printed; callers
	// never get control back in this case.
	System.exit(-1);
    }

    private void exitWithErrorEchoInputEnabled() {
	new Error("setEchoInputEnabled allowed only for echoFields. " + "FormField " + getName() + " is not the case.").printStackTrace();
	System.exit(-1);
    }

    public boolean isEchoUpdateEnabled() {
	return echoUpdateEnabled;
    }

    public boolean isEchoInputEnabled() {
	return echoInputEnabled;
    }

    public void setActiveForView() {
	activeForFocus = true;
	activeForEdit = false;
    }

    public void setActiveForQuery() {
	activeForFocus = queryEnabled;
	activeForEdit = queryEnabled;
    }

    public void setActiveForInput() {
	// Fields whose fetch is suppressed can neither take focus nor be edited in input mode,
	// whatever inputEnabled says.
	if (wrapperField != null && wrapperField.isFetchSuppressed()) {
	    activeForFocus = false;
	    activeForEdit = false;
	} else {
	    activeForFocus = inputEnabled;
	    activeForEdit = inputEnabled;
	}

    }

    public void setActiveForUpdate() {
	// Same rule as in input mode: suppressed fetch overrides updateEnabled.
	if (wrapperField != null && wrapperField.isFetchSuppressed()) {
	    activeForFocus = false;
	    activeForEdit = false;
	} else {
	    activeForFocus = updateEnabled;
	    activeForEdit = updateEnabled;
	}
    }

    public void setFocusEnabled(boolean en) {
	activeForFocus = en;
	activeForEdit = en;
    }

    public boolean isFocusEnabled() {
	return activeForFocus;
    }

    public boolean isEditEnabled() {
	return activeForEdit;
    }

    public void setDefaultAlignment(int alignment) {
	return;
    }

    public int getDefaultAlignment() {
	return SwingConstants.LEFT;
    }

    public abstract void setFormFieldValue();

    public abstract void getFormFieldValue() throws WrapperFieldParserException;

    public abstract void setRawValue(Object value);

    public abstract Object getRawValue();

    public abstract String getQbeString();

    public void parseValueQuery() throws QBEParserException {
	String qbeString = getQbeString();

	wrapperField.setQbeString(qbeString);
	wrapperField.fieldCondParse();

    }

    public void parseValueInput() throws WrapperFieldParserException {
	// A cleared control writes null to the wrapper field instead of parsing its contents.
	if (!isClear()) {
	    getFormFieldValue();
	} else {
	    wrapperField.setNull();
	}
    }

    public void activate(int toolTipKey) {
	setComponentToolTipText(getToolTip(toolTipKey));
    }

    public String getToolTip(int key) {
	// Tooltips are stored under the decimal string of their int key, and both addToolTip and
	// getToolTip must convert the key the same way.
	Object value = toolTips.get(String.valueOf(key));
	return value == null ? defaultToolTip : value.toString();
    }

    protected void setComponentToolTipText(String text) {
	valueComponent.setToolTipText(GUIApplicationContext.transformTooltip(text));

    }

    public void setDefaultToolTip(String text) {
	this.defaultToolTip = text;
    }

    public void addToolTip(int key, String toolTipText) {
	toolTips.put(String.valueOf(key), toolTipText);
    }

    public Color getActiveColor() {
	// INSERT_STARTED and UPDATE_STARTED of the form's state machine are the ones where a separate not-null background
	// is shown. In any other state the plain active background is used.
	boolean b = (form.getFsaState() == FSA.UPDATE_STARTED) || (form.getFsaState() == FSA.INSERT_STARTED);

	// A field counts as nullable when its wrapper field is nullable, or when it is bound to a
	// nullable database column of the form's own wrapper.
	boolean nullable = wrapperField.isNullable() || ((wrapperField.getWrapper() == form.getWrapper()) && wrapperField.isAttributeBound() && wrapperField.getDbField().isNullable());

	if (b) {
	    if (nullable) {
		return UIManager.getColor("FormField.activeBackground");
	    } else {
		return UIManager.getColor("FormField.activeNotnullBackground");
	    }
	} else {
	    return UIManager.getColor("FormField.activeBackground");
	}
    }

    public void setEnabled(boolean enabled) {
	valueComponent.setEnabled(enabled);
    }

    public void setUserChangedFlag(boolean flag) {
	userChangedFlag = flag;
    }

    public void clearBeforeLosingFocus() {
    }

    public void requestFocus() {
	valueComponent.requestFocus();
    }

    public void selectAll() {
    }

    public void deselect() {
    }

    public void setFormFieldCharWidth(int formFieldCharWidth) {
	this.formFieldCharWidth = formFieldCharWidth;
    }

    public int getFormFieldCharWidth() {
	return formFieldCharWidth;
    }

    public void setFormFieldCharHeight(int formFieldCharHeight) {
	this.formFieldCharHeight = formFieldCharHeight;
    }

    public int getFormFieldCharHeight() {
	return formFieldCharHeight;
    }

    public int getFormRow() {
	return formRow;
    }

    public int getFormColumn() {
	return formColumn;
    }

    public int getFormPreLabelRow() {
	return formPreLabelRow;
    }

    public int getFormPreLabelColumn() {
	return formPreLabelColumn;
    }

    public int getFormPostLabelRow() {
	return formPostLabelRow;
    }

    public int getFormPostLabelColumn() {
	return formPostLabelColumn;
    }

    public abstract void clear();

    public abstract boolean isClear();

    public boolean checkNull() {
	// The field passes this check when null is allowed or when it holds a value.
	return (wrapperField.isNullable() || (!wrapperField.isNull()));
    }

    public void setCaseControl() {
    }

    public void cut() {
    }

    public void copy() {
    }

    public void paste() {
    }

    public TableCellRenderer getDefaultCellRenderer() {
	return defaultCellRenderer;
    }

    public TableCellEditor getDefaultCellEditor() {
	return defaultCellEditor;
    }

    public void handleKeyEvent(KeyEvent e) {
	// The direction code is SPECIAL for a special action, NOWHERE for no move, and otherwise a step for
	// moving focus. The event is consumed only in the first and last case, so other keys reach the
	// component.
	int direction = getMovingDirection(e);
	// SPECIAL znači posebnu akciju, NOWHERE da nema pomaka
	if (direction == SPECIAL) {
	    performSpecialAction(e);
	    e.consume();
	} else if (direction != NOWHERE) {
	    e.consume();
	    form.moveFocusByKey(this, direction);
	}
    }

    protected void performSpecialAction(KeyEvent e) {
    }

    protected int getMovingDirection(KeyEvent e) {
	int key = e.getKeyCode();
	switch (key) {
	    case KeyEvent.VK_TAB:

		// Shift+Tab moves focus back one field and Tab moves it forward; Enter and Down also move
		// forward.
		return e.isShiftDown() ? BACKWARD : FORWARD;
	    case KeyEvent.VK_DOWN:
	    case KeyEvent.VK_ENTER:
		return FORWARD;
	    case KeyEvent.VK_UP:
		return BACKWARD;
	    default:
		return NOWHERE;
	}
    }

    public void handleDoubleClick() {
	form.formFieldMouseDoubleClicked(this);
    }

    public String toString() {
	return getName() + " qe:" + queryEnabled + " ie:" + inputEnabled + " ue:" + updateEnabled +
		" af:" + activeForFocus +
		" ae:" + activeForEdit;
    }

    /**
     * The field's own wrapper field comes first in the list, followed by the parent key fields it
     * reaches through foreign keys, in depth-first order.
     */
    public final void makeWrapperFieldList(WrapperField wf) {
	if (wrapperFieldsList == null) {
	    wrapperFieldsList = new ArrayList<>(3);
	}
	wrapperFieldsList.add(wf);

	downForeignKeys(wf);
    }

    /**
     * Rekurzivno dodaje u wrapperFieldsList wrapper fieldove roditeljskih wrappera na koje
     * wf pokazuje preko stranih ključeva.
     */
    private void downForeignKeys(WrapperField wf) {
	// wrapper field je dio nekog foreign keya
	if (wf.getDbField() != null && wf.getDbField().isPartOfForeignKey()) {

	    RowWrapper rw = wf.getWrapper();

	    for (int i = 0; i < rw.getParentWrappers().size(); i++) {
		RowWrapper parentWrapper = (RowWrapper) rw.getParentWrappers().get(i);

		// foreign key preko kojeg je vezan roditeljski wrapper
		String fkName = (String) rw.getParentWrapperForKeys().get(i);
		ForeignKey fk = rw.getTable().getForKey(fkName);

		// A foreign key name with no matching key on the table is skipped without an error.
		if (fk != null) {

		    // par ključeva kojem je ovaj wrapper field prvi ključ
		    KeyPair kp = fk.getKeyPairByFirstName(wf.getDbField().getName());
		    if (kp != null) {
			// wrapper field za ključ u roditeljskom wrapperu
			WrapperField wfInParent = parentWrapper.getWrapperField(kp.getSecondKey());

			// Every parent key column matched by a foreign key is added, and the walk recurses
			// from it, so a chain of keys A→B→C adds both B and C.
			wrapperFieldsList.add(wfInParent);

			downForeignKeys(wfInParent);
		    }
		}
	    }
	}
    }

    public List getWrapperFieldsList() {
	return wrapperFieldsList;
    }

    public boolean isVisible() {
	return form.isFormFieldVisible(this);
    }

    public void addCheckAreaNodeForInspection(CheckAreaNode can) {
	if (checkAreaNodesForInspection == null) {
	    checkAreaNodesForInspection = new ArrayList<>(2);
	}
	checkAreaNodesForInspection.add(can);
    }

    public List getCheckAreaNodesForInspection() {
	return checkAreaNodesForInspection;
    }

    public void removeCheckAreaNode(CheckAreaNode can) {
	// uklanja node i prvi wrapper field iz njegovog wrappera
	if (checkAreaNodesForInspection != null) {
	    // Removes only the first wrapper field whose wrapper matches the node's wrapper; any later
	    // matches stay in the list.
	    checkAreaNodesForInspection.remove(can);
	}
	if (wrapperFieldsList != null) {
	    for (int i = 0; i < wrapperFieldsList.size(); i++) {
		WrapperField wf = (WrapperField) wrapperFieldsList.get(i);
		if (wf.getWrapper() == can.getWrapper()) {
		    wrapperFieldsList.remove(i);
		    return;
		}
	    }
	}
    }

    public void writeXmlForFormTupleAttribute(PrintWriter pw, int level, int dbcursorRow, int visibleFieldIndex)
	    throws CustomException {
	String formFieldXmlTagname = getReportShortName();
	String formFieldXmlValue = getXmlReportValue(dbcursorRow, visibleFieldIndex);

	// An empty value is written as a self-closing tag, for example <CODE/>. Any other value is
	// written inline between an opening and a closing tag.
	if (formFieldXmlValue.length() == 0) {
	    pw.println(indent(level) + "<" + formFieldXmlTagname + "/>");
	} else {
	    pw.print(indent(level) + "<" + formFieldXmlTagname + ">");
	    pw.print(formFieldXmlValue);
	    pw.println("</" + formFieldXmlTagname + ">");
	}
    }

    public String getXmlReportValue(int dbcursorRow, int visibleFieldIndex) throws CustomException {
	String formFieldXmlValue = _getXmlReportValue(dbcursorRow, visibleFieldIndex);

	// Only non-empty values are passed to the XML escaper.
	if (formFieldXmlValue.length() > 0) {
	    formFieldXmlValue = XMLServices.escapeXmlLiteral(formFieldXmlValue);
	}
	return formFieldXmlValue;
    }

    private String _getXmlReportValue(int dbcursorRow, int visibleFieldIndex) throws CustomException {
	String _formFieldXmlValue;
	if (form instanceof GridForm) {
	    JTable jtable = ((GridForm) form).getTablePanel();
	    // redak kursora je 1-based
	    _formFieldXmlValue = (String) jtable.getModel().getValueAt((form.getCurrentTupleNumber() - 1), visibleFieldIndex);
	} else {
	    // For a classic form the value comes from the wrapper field's formatted text, with
	    // surrounding whitespace trimmed.
	    _formFieldXmlValue = getWrapperField().getFormatted().trim();
	}
	return _formFieldXmlValue;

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

    /* short name po prioritetu: userDefinedShortName, ime wrapper fielda, ime atributa s '_' umjesto '.' */
    public String getReportShortName() {
	if (getUserDefinedReportShortName() != null) {
	    return getUserDefinedReportShortName();
	} else if (getWrapperField().getName() != null) {
	    return getWrapperField().getName();
	} else {
	    // Every '.' becomes '_' so the name can be used as an XML tag; for example F.X becomes
	    // F_X. replaceAll takes a regex, so the dot has to be escaped.
	    return getName().replaceAll("\\.", "_");
	}
    }

    /**
     * Long name po prioritetu: userDefinedLongName, longName wrapper fielda, tekst labele ispred
     * kontrole, pa ime atributa s upitnikom.
     */
    public String getReportLongName() {
	if (getUserDefinedReportLongName() != null) {
	    return getUserDefinedReportLongName();
	} else if (getWrapperField().getLongName() != null && getWrapperField().getLongName().trim().length() > 0) {
	    return getWrapperField().getLongName();
	} else if (getPreLabel() != null) {
	    String s = getPreLabel().getText();
	    if (s != null && !s.isEmpty()) {
		return s;
	    } else {
		// The '?' prefix marks a name for which no long name or label text was found.
		return "?" + getName();
	    }

	} else {
	    return "?" + getName();
	}
    }

    protected final String indent(int level) {
	StringBuffer formattedStringBuffer = new StringBuffer();
	for (int i = 0; i < level; i++) {
	    // Each level adds three spaces; level 2 gives six.
	    formattedStringBuffer.append("   ");
	}
	return formattedStringBuffer.toString();
    }

    private List<FormFieldChangeListener> formFieldChangeListeners;

    public void addFormFieldChangeListener(FormFieldChangeListener listener) {
	if (formFieldChangeListeners == null) {
	    formFieldChangeListeners = new ArrayList<FormFieldChangeListener>();
	}
	formFieldChangeListeners.add(listener);
    }

    protected void fireFormFieldValueChanged(Object newValue) {
	if (formFieldChangeListeners == null) {
	    return;
	}
	for (FormFieldChangeListener formFieldChangeListener : formFieldChangeListeners) {
	    // Listeners receive null whenever the wrapper field holds null, whatever value was passed
	    // in.
	    if (wrapperField.isNull()) {
		formFieldChangeListener.ffValueSet(null);
	    } else {
		formFieldChangeListener.ffValueSet(newValue);
	    }
	}
    }
}
