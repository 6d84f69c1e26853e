/*
 * Loads the ogranTermin rows of one sifPravilo into a list of SelectionInterval objects and shows
 * them in a TjedniRaspored panel, which is also where the user edits them. An update opens a
 * transaction, locks the master form's current row and switches the panel to selection mode.
 * Confirming deletes every row for the key and inserts the panel's intervals again with fresh
 * numbering, then commits and reloads. Cancelling rolls back and reloads. Events from the master
 * form enable, disable, clear or refill the form, and it reports its own changes with type 3
 * events.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormFSA;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.StatusLabel;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevPropertyManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.UIManager;

/**
 * Detail form that edits the weekly term list (ogranTermin rows) of one sifPravilo taken from a
 * master ClassicForm; FSA.DATA is browsing and FSA.UPDATE_STARTED is an open update.
 */
public class TjedniRasporedForm extends ScreenForm {

  protected JPanel tablePanel;
  protected JScrollPane tableScroll;

  protected FSA fsa;
  protected FormFSA formFsa;
  protected StatusLabel state;
  
  /**
   * Maps a parent form's name to the array of field names that hold its key.
   * setQbeStringsFromMaster reads it, so setBoundFields must be called for the master before
   * fetchFromMaster, or the lookup returns null and the loop there throws a NullPointerException.
   */
  protected Map boundFields;
  
  protected Dimension gap = new Dimension(6,0);

  /**
   * List of SelectionInterval objects as last read or saved. It is null until the first fetch or
   * clear, and it is replaced rather than edited in place; edits made in the panel reach it only
   * in saveData.
   */
  protected List data = null;
  
  protected TjedniRaspored raspored;
  /**
   * Prepared once in the constructor and closed by saveContext; parameter 1 of each statement is
   * the sifPravilo key.
   */
  protected DbPreparedStatement selStmt, delStmt, insStmt;
  protected DbCursor selCursor;
  /**
   * Receives the four columns of the SELECT in the order they are listed: rbrOgranTermin, rbrDan,
   * vrijemeOd, trajanje.
   */
  protected WrapperField[] selWfields;
  /**
   * Key copied from the master form and shared by the select, delete and insert statements.
   */
  protected WrapperField sifPraviloWF;
  
  /** Reference to the main form. */
  protected ClassicForm fix_masterForm = null;
  
  public TjedniRasporedForm(FormFrame frame, String formTitleName) {
    this();
    setFormTitle(formTitleName);
    setParentFrame(frame);
    addToForm();
  }
  
  public TjedniRasporedForm(FormFrame frame) {
    this();
    setParentFrame(frame);
    addToForm();
  }

  /**
   * Prepares the three statements. An SQLException is shown to the user and rethrown as a
   * RuntimeException, so construction never ends with statements left unprepared. The panel is
   * built only by the other constructors, which call addToForm after this one.
   */
  public TjedniRasporedForm() {
    super();

    fsa = new FSA();
    formFsa = new FormFSA();
    boundFields = new HashMap();
    state = new StatusLabel(10, "", 0);
    state.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    state.setFont(state.getFont().deriveFont(Font.PLAIN));
    try {
      selStmt = new DbPreparedStatement();
      selStmt.prepareStatement("SELECT rbrOgranTermin, rbrDan, vrijemeOd, trajanje " +
      							"FROM ogranTermin " +
      							"WHERE sifPravilo = ? " +
      							"ORDER BY rbrOgranTermin");
      selCursor = new DbCursor();
      delStmt = new DbPreparedStatement();
      delStmt.prepareStatement("DELETE FROM ogranTermin WHERE sifPravilo = ?");
      insStmt = new DbPreparedStatement();
      insStmt.prepareStatement("INSERT INTO ogranTermin(sifPravilo, rbrOgranTermin, rbrDan, vrijemeOd, trajanje) " +
      							"VALUES (?, ?, ?, ?, ?)");
    } catch (SQLException sqlEx) {
      MessageDialog.error(frame, DbManager.interpret(sqlEx));
      throw new RuntimeException(sqlEx.getMessage());
    }
    sifPraviloWF = new IntegerField();
    selWfields = new WrapperField[]{new SmallintField(), new SmallintField(), new SmallintField(), new SmallintField()};
  }

  /**
   * Closes the three statements; after this the form can no longer fetch or save.
   */
  public void saveContext() {
    try {
      selStmt.close();
      delStmt.close();
      insStmt.close();
    } catch (SQLException sqlEx) {
      System.out.println(DbManager.interpret(sqlEx));
    }
  }
  
  /* UTIL FUCTIONS - START */

  protected void addToForm() {
    // The TjedniRaspored panel serves as the table and also holds the intervals being edited;
    // tablePanel refers to the same object.
    raspored = new TjedniRaspored(true);
    tablePanel = raspored;

    tableScroll = new JScrollPane();
    tableScroll.setViewportView(tablePanel);
    tableScroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
    tableScroll.setHorizontalScrollBarPolicy(
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    tableScroll.setVerticalScrollBarPolicy(
       JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    setTableContainer(tableScroll);
    
    // The same clickListener is attached to the panel, its component container and the scroll
    // pane, so a click on any of the three reaches it.
    tablePanel.addMouseListener(clickListener);
    raspored.getRasporedComponentContainer().addMouseListener(clickListener);
    tableScroll.addMouseListener(clickListener);
    
    addStatusLine();
  }

  public void addStatusLine() {
      JPanel statusPanel = new JPanel();
      statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
      
      statusPanel.add(state);
      statusPanel.add(Box.createRigidArea(gap));
      statusPanel.add(Box.createHorizontalGlue());

      // A fixed 142 by 21 filler with no layout manager is placed at the right end of the status
      // line.
      JPanel p = new JPanel();
      p.setLayout(null);
      Dimension d = new Dimension(142, 21);
      p.setPreferredSize(d);
      p.setSize(d);
      p.setMaximumSize(d);
      statusPanel.add(p);

      add(statusPanel, BorderLayout.SOUTH);
  }
  
  /* UTIL FUCTIONS - END */
  
  public void takeFocusComponent() {
    setLastFocusedComponent();
  }

  public ClassicForm getMasterForm() {
	  return fix_masterForm;
  }

  public boolean isHandlingAction(String action) {
    return (action.equals("Dohvati (F7)")    ||
            action.equals("Izmijeni (F9)")   ||
            action.equals("Unesi (F8)")      ||
            action.equals("Obriši (F3)")     ||
            action.equals("Prihvati (F10)")  ||
            action.equals("Odbaci (ESC)")    ||
            action.equals("Preview")         ||
            action.equals("Print")           ||
            action.equals("List")            ||
            action.equals("Preferences")     ||
            action.equals("Unload"));
  }

  public String getActionToolTip(String action) {
    if (action.equals("Izmijeni (F9)")) {
      return "Izmjena "+KeyStrokeManager.getTooltipKeyForAction(action);
    } else if (action.equals("Prihvati (F10)")) {
      return "Potvrda započete akcije"+KeyStrokeManager.getTooltipKeyForAction(action);
    } else if (action.equals("Odbaci (ESC)")) {
      return "Prekid započete akcije"+KeyStrokeManager.getTooltipKeyForAction(action);
    } else {
      return super.getActionToolTip(action);
    }
  }

  /**
   * Izmijeni is allowed only while the form is enabled and the FSA is in a stable state. Prihvati
   * and Odbaci are allowed only while it is not stable, which means an update is open.
   */
  protected boolean isActionPermittedMD(String action) {
    if (action.equals("Izmijeni (F9)")) {
      return !formFsa.isDisabled() && fsa.isStableState();
    } else if (action.equals("Prihvati (F10)") || action.equals("Odbaci (ESC)")) {
      return !formFsa.isDisabled() && !fsa.isStableState();
    } else {
      return super.isActionPermittedMD(action);
    }
  }

  public void registerActions() {

  }

  /**
   * Only Izmijeni, Prihvati and Odbaci do any work here; any other action only clears the message.
   */
  public void executeAction(String action) {
    clearMessage();
    if (action.equals("Izmijeni (F9)")) {
      initUpdate();
    } else if (action.equals("Prihvati (F10)")) {
      confirm();
    } else if (action.equals("Odbaci (ESC)")) {
      cancel();
    }
  }
  
  /**
   * The steps run in this order: start the transaction, lock the master row, then read. The data
   * is therefore read under the lock, and every failure after beginWork rolls the transaction
   * back.
   */
  public void initUpdate() {
    try {
      beginWork("UPDATE");
    } catch (SQLException sqlEx) {
      setMessage(sqlEx);
      return;
    }
    boolean locked = false;
    try {
      // Depends on setupForm having stored a ClassicForm master in the ROLE_MD role; otherwise
      // getMasterForm returns null.
      locked = getMasterForm().getWrapper().lock();
    } catch (SQLException sqlEx) {
      setMessage(sqlEx);
      try {
        rollbackWork();
      } catch (SQLException sqlEx2) {
        setMessage(sqlEx2);
      }
      return;
    }
    // A false result from lock means the master row no longer exists, so the update is abandoned
    // with a message and a rollback.
    if (locked) {
      try {
        fetchData();
        fsa.setState(FSA.UPDATE_STARTED);
        raspored.setSelectionMode(true);
        refresh();
        // Closing the frame stays blocked until confirmUpdate or cancelUpdate calls permitClosing.
        frame.forbidClosing();
        fireFormEvent(1, 1103, -1);
      } catch (SQLException sqlEx) {
        setMessage(sqlEx);
        try {
          rollbackWork();
        } catch (SQLException sqlEx2) {
          setMessage(sqlEx2);
        }
        return;
      }
    } else {
      setMessage("Zapis s prikazanim ključem je obrisan.");
      try {
        rollbackWork();
      } catch(SQLException sqlEx) {
        setMessage(sqlEx);
      }
    }
  }
  
  public void confirm() {
    if (canConfirm()) {
      switch(fsa.getState()) {
        case FSA.UPDATE_STARTED: confirmUpdate(); break;
        default: break;
      }
    }
  }
  
  protected boolean canConfirm() {
    return true;
  }
  
  /**
   * saveData runs inside the transaction from initUpdate; on a save error nothing is committed and
   * the form stays in UPDATE_STARTED, so the user can retry or cancel.
   */
  public void confirmUpdate() {
	try {
      saveData();
  	} catch (SQLException sqlEx) {
      setMessage(sqlEx);
      return;
  	}
    try {
      commitWork();
      fetchData();
    } catch (SQLException sqlEx) {
      setMessage(sqlEx);
      return;
    }
    displayData();
    fsa.setState(FSA.DATA);
    raspored.setSelectionMode(false);
    refresh();
    frame.permitClosing();
    fireFormEvent(1, 1203, -999);
  }
  
  public void cancel() {
    if (canCancel()) {
      switch(fsa.getState()) {
        case FSA.UPDATE_STARTED: cancelUpdate(); break;
        default: break;
      }
    }
  }
  
  protected boolean canCancel() {
	  return true;
  }
  
  /**
   * The list in data still holds the intervals read by initUpdate, because panel edits reach it
   * only in saveData. If the rollback or the refetch fails, displayData still restores the rows as
   * they were before the edit, and the form returns to DATA.
   */
  public void cancelUpdate() {
    try {
      rollbackWork();
      fetchData();
    } catch (SQLException sqlEx) {
      setMessage(sqlEx);
    }
    displayData();
    fsa.setState(FSA.DATA);
    raspored.setSelectionMode(false);
    refresh();
    frame.permitClosing();
    fireFormEvent(1, 1303, -999);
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

  public void setBoundFields(ScreenForm parentForm, Object[] parentFields){
    String parentFormName = parentForm.getName();
    boundFields.put(parentFormName, parentFields);
  }
  
  public void refresh() {
    refreshButtons();
    refreshState();
  }
  
  public void refreshButtons() {
    frame.refreshToolbar(this);
  }

  /**
   * A state text that is empty gets the inactive background; any other text gets the active one.
   */
  protected void refreshState() {
    // In detail role (ROLE_MD) a QUERY_STARTED text is left as it is.
    if (getRole() == ScreenForm.ROLE_MD && fsa.getState() == FSA.QUERY_STARTED) {
      return;
    }
    String txt = fsa.getStateText();
    state.setText(txt);
    if (txt.equals("")) {
      state.setBackground(UIManager.getColor("State.inactiveBackground"));
    } else {
      state.setBackground(UIManager.getColor("State.activeBackground"));
    }
  }

  /**
   * Besides emptying the list, displayData sets the state to DATA and turns off selection mode.
   */
  protected void clearForm() {
	System.out.println("clearForm");
	data = new ArrayList();
    displayData();
  }

  /**
   * A ClassicForm parent is recorded as master only in the ROLE_MD role and is otherwise ignored;
   * parents of any other type are passed to the superclass.
   */
  public void setupForm(ScreenForm parentForm) {
    if (parentForm instanceof ClassicForm) {
      ClassicForm form = (ClassicForm)parentForm;
      if (getRole() == ScreenForm.ROLE_MD) {
        setupMDForm(form);
      }
    } else {
      super.setupForm(parentForm);
    }
  }
 
  protected void setupMDForm(ClassicForm parentForm) {
	  fix_masterForm = parentForm;
  }
  
  /**
   * For type 1 the two chains check different cause codes, so each event triggers at most one
   * action. Cause 1201 is split by its data: -2 refetches, -1 clears, and any other value does
   * nothing.
   */
  protected void mdHandlesParent(FormEvent e) {
    if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
      System.out.println("MD forma ["+getName()+"] slusa >> parent: "+e.toString());
    }
    int type = e.getType();
    int cause = e.getCause();
    ScreenForm sourceForm = (ScreenForm)(e.getSource());
    
    if (type == 1) {
    	
    	if (cause == 1104 || cause == 1103) {
    		disableForm(sourceForm);
        } else if (cause == 1203 || cause == 1303 || cause == 1304) {
        	enableForm(sourceForm);
        }
    	
        if (cause == 1101 || cause == 1102) {
        	disableAndClearForm(sourceForm);
        	
        } else if ((cause == 1201 && e.getData() == -2) ||
        		cause == 1202 ||
        		cause == 1501) {
        	if (sourceForm instanceof ClassicForm) {
        		fetchFromMaster((ClassicForm)sourceForm);
        	}
        } else if ((cause == 1201 && e.getData() == -1) ||
        		cause == 1204 ||
        		cause == 1301) {
        	clearFromParent(sourceForm);
        }

    } else if (type == 3) {
        
        if (cause == 3101) {
          disableForm(sourceForm);
        } else if (cause == 3103) {
          enableForm(sourceForm);
        } else if (cause == 3102) {
          disableAndClearForm(sourceForm);
        }
    }
  }

  /**
   * Fires the same type 3 cause codes that mdHandlesParent maps back to disable (3101), clear
   * (3102) and enable (3103). A form of this kind that listens to this one therefore follows its
   * changes.
   */
  public void disableForm(ScreenForm parentForm) {
    formFsa.disable();
    refresh();
    fireFormEvent(3, 3101);
  }
  
  public void disableAndClearForm(ScreenForm parentForm) {
    formFsa.disable();
    clearForm();
    refresh();
    fireFormEvent(3, 3102);
  }

  /**
   * Reports 3103 (enabled with data) only when the state is DATA; otherwise it reports 3102, the
   * same code as a cleared form.
   */
  public void enableForm(ScreenForm parentForm) {
    formFsa.enable();
    refresh();
    if (fsa.getState() == FSA.DATA) {
      fireFormEvent(3, 3103);
    } else {
      fireFormEvent(3, 3102);
    }
  }
 
  public void clearFromParent(ScreenForm parentForm) {
    clearForm();
    refresh();
    fireFormEvent(3, 3102);
  }

  /**
   * Enables the form before reading. On an SQL error the form is cleared and the message shown.
   * Only the toolbar is refreshed here, not the state label.
   */
  public void fetchFromMaster(ClassicForm parentForm) {
    formFsa.enable();
    try {
      setQbeStringsFromMaster(parentForm);
      fetchData();
      displayData();
    } catch (SQLException sqlEx) {
      clearForm();
      setMessage(sqlEx);
    }
    refreshButtons();
  }

  /**
   * Each pass overwrites sifPraviloWF, so with several bound fields only the value of the last one
   * is kept. For example, with bound fields {"a", "b"} the key comes from "b".
   */
  protected void setQbeStringsFromMaster(ClassicForm parentForm) throws SQLException {
	Object[] parentBoundFields = (Object[]) boundFields.get(parentForm.getName());
    WrapperField pwf;
    for (int i=0; i<parentBoundFields.length; i++) {
      pwf = parentForm.getFormField((String)parentBoundFields[i]).getWrapperField();
      sifPraviloWF.setValue(pwf.getValue());
    }
  }
  
  /**
   * Each row becomes one interval. The stored vrijemeOd v is kept as v minus the initial interval
   * offset, and saveData adds the offset back, so reading and saving give the same stored value.
   * rbrOgranTermin is not kept, because saveData renumbers the rows.
   */
  private void fetchData() throws SQLException {
	  selStmt.setValueFromWrapperField(1, sifPraviloWF);
	  selCursor.open(selStmt, selWfields);
	  data = new ArrayList();
	  // The same selWfields objects are refilled on every fetchNext, so each row's values are
	  // copied out as shorts before moving on.
	  while (selCursor.fetchNext()) {
		  data.add(new SelectionInterval(
				  		selWfields[1].getShortValue(),
				  		(short)(selWfields[2].getShortValue() - RasporedConstants.getInitialIntervalOffset()), 
				  		selWfields[3].getShortValue()));
	  }
  }
  
  private void displayData() {
	raspored.setSelectionMode(false);
	fsa.setState(FSA.DATA);
	raspored.setSelectedIntervals(data);
  }

  /**
   * Replaces every row for the key: it deletes them all, then inserts the panel's intervals in
   * list order with rbrOgranTermin set to 1, 2, 3 and so on. It runs inside the transaction opened
   * by initUpdate, so if an insert fails the delete is not committed either.
   */
  private void saveData() throws SQLException {
	  // first delete all
	  delStmt.setValueFromWrapperField(1, sifPraviloWF);
	  delStmt.executeUpdate();
	  
	  // then insert all
	  insStmt.setValueFromWrapperField(1, sifPraviloWF);
	  // From here on data holds the edited intervals, which is what cancelUpdate would show if the
	  // refetch after the commit failed.
	  data = raspored.getSelectedIntervals();
	  for (int i=0; i<data.size();i++) {
		  SelectionInterval si = (SelectionInterval)data.get(i);
		  insStmt.setValueFromWrapperField(2, SmallintField.createSmallintField(new Short((short)(i+1))));
		  insStmt.setValueFromWrapperField(3, SmallintField.createSmallintField(new Short(si.rbrDan)));
		  insStmt.setValueFromWrapperField(4, SmallintField.createSmallintField(new Short((short)(si.vrijemeOd + RasporedConstants.getInitialIntervalOffset()))));
		  insStmt.setValueFromWrapperField(5, SmallintField.createSmallintField(new Short(si.trajanje)));
		  insStmt.executeUpdate();
	  }
  }
}
