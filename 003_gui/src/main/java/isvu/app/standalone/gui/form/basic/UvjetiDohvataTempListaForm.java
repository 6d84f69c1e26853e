/*
 * Shows the stored fetch conditions as a grid. Each row has a condition type from 1 to 5, the key
 * fields that type needs, and a D/N flag. Before a row is committed, afterUpdatePreCommit checks
 * that the keys for its type are filled in. Once a type is entered, the type field is locked and
 * the frame rebinds its fields; a new insert unlocks it again. On "Dohvati", createWherePart scans
 * every cursor row into one SQL condition string, hands it to the schedule frame, and closes this
 * frame. setRaspored must be called before that path or getRasporedSifVU run.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.app.standalone.gui.frame.basic.UvjetiDohvataTempListaFrame;
import isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame;
import isvu.db.wrapper.basic.UvjetiDohvataTempWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UvjetiDohvataTempListaForm extends GridForm {

	// constants
	public static final String DOHVATI = "Dohvati";
	/**
	 * These match the literal labels given to the two custom buttons; executeCustomAction and
	 * isCustomActionPermittedRoot compare the action string against them.
	 */
	public static final String ODBACI = "Odbaci";

	// references to other classes in application
	private RasporedStudGrupaMDFrame raspored;

	/**
	 * The grid's only fetch field. createWherePart reads its column fields after each
	 * fetchAbsolute to get that row's values.
	 */
	protected UvjetiDohvataTempWrapper uvjetiDohvataTemp;

	protected int numUvjet;
	/**
	 * Starts as a single space in createWherePart, so an empty grid yields " ".
	 */
	protected String wherePart;
	
	/**
	 * The wrapper must exist before setDefaultFormFields, because every field binds to a column of
	 * uvjetiDohvataTemp. addToForm comes last.
	 */
	public UvjetiDohvataTempListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(uvjetiDohvataTemp = new UvjetiDohvataTempWrapper());
		uvjetiDohvataTemp.setDefaultOrderBy();
		setFetchFields(new Object[] { uvjetiDohvataTemp });
	}

	public void setDefaultFormFields() {
		ControlButton cb;

		cb = new ControlButton("Dohvati");
		addToButtonPanel(cb);
		addCustomButton(cb);
		cb = new ControlButton("Odbaci");
		addToButtonPanel(cb);
		addCustomButton(cb);
		
		FormField f;
		f = new TextFormField("F.sifUvjet", "\u0160ifra uvjeta", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.sifUvjet, false, true);

		// The codes 1–5 are the same numbers switched on in afterUpdatePreCommit and
		// createWherePart. New rows default to "1".
		String[] realValues = new String[] { "1", "2", "3", "4", "5" };
		String[] displayValues = new String[] { "Upisana godina",
												"Upisan smjer",
												"Upisan predmet", 
												"U grupi za predmet",
												"Centar visokog u\u010Dili\u0161ta" };
		f = ComboBoxFormFieldFactory.createComboBoxFormField("F.tipUvjet",
				"Vrsta uvjeta", "", 18, realValues, displayValues, "1", false, this);
		addFormField(f, uvjetiDohvataTemp.tipUvjet, true, true);

		f = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(f, uvjetiDohvataTemp.nastGod, false, true);

		f = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.sifSmjer, false, true);

		f = new TextFormField("F.sifUpPred", "Predmet", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.sifUpPred, false, true);

		f = new TextFormField("F.rbrIzvedba", "Izvedba", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.rbrIzvedba, false, true);

		f = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.rbrKompIzvPred, false, true);

		f = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.akGodina, false, true);

		f = new TextFormField("F.rbrElUstNast", "Semestar", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.rbrElUstNast, false, true);

		f = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(f, uvjetiDohvataTemp.oznVrNast, false, true);

		f = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
		addFormField(f, uvjetiDohvataTemp.oznGrupa, false, true);

		f = new TextFormField("F.oznCentarVU", "Centar visokog u\u010Dili\u0161ta", "", 2, this);
		addFormField(f, uvjetiDohvataTemp.oznCentarVU, false, true);

		// Its label says the value is entered by right-click, and setLastFocusedComponent takes
		// keyboard focus away from it.
		f = new TextFormField("F.uvjet", "Uvjet se unosi na desni klik mi\u0161a", "", 30, this);
		addFormField(f, uvjetiDohvataTemp.uvjet, true, true);
		f.setDefaultToolTip("Uvjet se unosi na desni klik mi\u0161a");
		
		realValues = new String[] { "D", "N" };
		displayValues = new String[] { "Da", "Ne" };
		// GUI version 1 gets a plain combo box; other versions get the same D/N choice with icons.
		// Both default to "D".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.daNe", "Da/Ne", "", 7, 
				realValues, displayValues, "D", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.daNe", "Da/Ne", "", 7, 
				realValues, displayValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(f, uvjetiDohvataTemp.daNe, true, true);

	}
	public int getNumUvjet() {
		return numUvjet;
	}
	public String getWherePart() {
		return wherePart;
	}
	/**
	 * Runs only when the type field had focus. Choosing type 3, for example, disables that field
	 * and passes 3 to the frame's redefineBinding.
	 */
	protected void afterFieldInput() {
		if(this.isFocusedField("F.tipUvjet")) {
			setFocusEnabled("F.tipUvjet", false);
			((UvjetiDohvataTempListaFrame)frame).redefineBinding(uvjetiDohvataTemp.tipUvjet.getIntValue());
		}
	}
	
	/**
	 * Blocks the commit with an error when a required key for the row's type is empty. Type 4
	 * needs all seven group keys, while types 1, 2, 3 and 5 each need one field. Any other type
	 * goes straight to the superclass check.
	 */
	protected boolean afterUpdatePreCommit() {
		switch(uvjetiDohvataTemp.tipUvjet.getIntValue()) {
		case 1:
			if(uvjetiDohvataTemp.nastGod.getFormatted().equals("")) {
				MessageDialog.error(this, "Potrebno je odabrati nastavnu godinu");
				return false;
			}
			break;
		case 2:
			if(uvjetiDohvataTemp.sifSmjer.getFormatted().equals("")) {
				MessageDialog.error(this, "Potrebno je odabrati smjer");
				return false;
			}
			break;
		case 3:
			if(uvjetiDohvataTemp.sifUpPred.getFormatted().equals("")) {
				MessageDialog.error(this, "Potrebno je odabrati predmet");
				return false;
			}
			break;
		case 4:
			if(uvjetiDohvataTemp.sifUpPred.getFormatted().equals("")
				||uvjetiDohvataTemp.rbrIzvedba.getFormatted().equals("")
				||uvjetiDohvataTemp.rbrKompIzvPred.getFormatted().equals("")
				||uvjetiDohvataTemp.akGodina.getFormatted().equals("")
				||uvjetiDohvataTemp.rbrElUstNast.getFormatted().equals("")
				||uvjetiDohvataTemp.oznVrNast.getFormatted().equals("")
				||uvjetiDohvataTemp.oznGrupa.getFormatted().equals("")) {
				MessageDialog.error(this, "Potrebno je odabrati grupu");
				return false;
			}
			break;
		case 5:
			if(uvjetiDohvataTemp.oznCentarVU.getFormatted().equals("")) {
				MessageDialog.error(this, "Potrebno je odabrati centar visokog u\u010Dili\u0161ta");
				return false;
			}
			break;
		default:
			break;
		}
		return super.afterUpdatePreCommit();
	}
	/**
	 * Re-enables the type field that afterFieldInput locked, so a fresh row can choose its type.
	 */
	protected boolean beforeInsertRowCheck() {
		setFocusEnabled("F.tipUvjet", true);
		return super.beforeInsertRowCheck();
	}

	/**
	 * After the lookup child copies its values, unbound wrapper fields are refilled. On
	 * SQLException the error is shown, but wrapperToForm still runs.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		super.transferDataFromLookupChild(childForm);
		try {
			uvjetiDohvataTemp.fillUnboundWrapperFields();
		} catch (SQLException e) {
			setMessage(e);
		}
		wrapperToForm();
	}
	public void setLastFocusedComponent() {
		super.setLastFocusedComponent();
		setFocusEnabled("F.uvjet", false);
	}
	/**
	 * Builds wherePart from all cursor rows in order. For example, row 1 of type 1 with flag D and
	 * row 2 of type 2 with flag N give " EXISTS (… nastGodina = …) AND NOT EXISTS (… sifSmjer =
	 * …)". The literal --table-- token is left in the text.
	 */
	public void createWherePart() {
		IntegerField sifUvjet = uvjetiDohvataTemp.sifUvjet;
		SmallintField tipUvjet = uvjetiDohvataTemp.tipUvjet;
		SmallintField nastGod = uvjetiDohvataTemp.nastGod;
		SmallintField sifSmjer	= uvjetiDohvataTemp.sifSmjer;
		IntegerField sifUpPred	= uvjetiDohvataTemp.sifUpPred;
		CharField oznGrupa = uvjetiDohvataTemp.oznGrupa;
		CharField daNe = uvjetiDohvataTemp.daNe;
		SmallintField rbrIzvedba = uvjetiDohvataTemp.rbrIzvedba;
		SmallintField rbrKompIzvPred = uvjetiDohvataTemp.rbrKompIzvPred;
		SmallintField akGodina = uvjetiDohvataTemp.akGodina;
		SmallintField rbrElUstNast = uvjetiDohvataTemp.rbrElUstNast;
		CharField oznVrNast	= uvjetiDohvataTemp.oznVrNast;
		CharField oznCentarVU = uvjetiDohvataTemp.oznCentarVU;
		// The VU code is taken from the header form of the schedule frame and is used only by type
		// 4 conditions.
		String sifVU = ((ClassicForm)raspored.getForm("rasporedStudGrupaGlava")).
		getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		
		DbCursor cursor = getDbCursor();
		// The row position is saved so the cursor returns to it after the scan. If an SQLException
		// occurs, the restore is skipped.
		int oldPos = cursor.getCurrentPosition();
		
		wherePart = " ";
		boolean uRedu = true;
		try{
			// The loop stops right after the first row with an unknown type, because uRedu turns
			// false.
			for(int i = 1; i <= cursor.getRowCount() && uRedu; i++) {
				cursor.fetchAbsolute(i);
				sifUvjet.getIntValue();
				int iTipUvjet = tipUvjet.getIntValue();
				String strDaNe = daNe.getString();
				// spajamo
				if(i > 1) wherePart += " AND ";
				// NOT negates only the single EXISTS appended next.
				if(strDaNe.equals("N")) wherePart += " NOT ";
				switch(iTipUvjet) {
				case 1: //upisana godina
					wherePart += " EXISTS (SELECT * FROM upisGodine "
					+ " WHERE upisGodine.sifUpGod = --table--.sifUpGod "
					+ "   AND upisGodine.nastGodina = "
					+ nastGod.getQuotedFormatted() + ")"; 
					break;
				case 2: // upisan smjer
					wherePart += " EXISTS (SELECT * FROM upGodSmjer "
					+ " WHERE upGodSmjer.sifUpGod = --table--.sifUpGod "
					+ " AND upGodSmjer.sifSmjer = "
					+ sifSmjer.getQuotedFormatted() + ")";
					break;
				case 3: //upisan predmet
					wherePart += " EXISTS (SELECT * FROM upPred  " 
					+ " WHERE upPred.sifUpGod = --table--.sifUpGod " 
					+ "  AND upPred.sifPred = "
					+ sifUpPred.getQuotedFormatted() + " AND upPred.sifStatUpPred > 0)";
					break;
				// Unlike the other types, this matches on JMBAG rather than sifUpGod. It is also
				// limited to the header's VU code.
				case 4: // u grupi za preadmet
					wherePart += "EXISTS (SELECT * FROM studGrupaZaNast "
					+ "        WHERE studGrupaZaNast.sifVU = " + sifVU + " "
					+ "          AND studGrupaZaNast.sifPred = " + sifUpPred.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.rbrIzvedba = " + rbrIzvedba.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.rbrKompIzvPred = " + rbrKompIzvPred.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.akGodina = " + akGodina.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.oznVrNast = " + oznVrNast.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.oznGrupa = " + oznGrupa.getQuotedFormatted() + " "
					+ "          AND studGrupaZaNast.JMBAG = --table--.JMBAG)";
					break;
				case 5: //centar visokog u\u010Dili\u0161ta
					wherePart += " EXISTS (SELECT * FROM upisGodine "
					+ " WHERE upisGodine.sifUpGod = --table--.sifUpGod "
					+ "   AND upisGodine.oznCentarVU = "
					+ oznCentarVU.getQuotedFormatted() + ")"; 
					break;
				// Appends an error marker text and ends the loop. The partial string is still
				// passed on by executeCustomAction.
				default: // unknown condition type
					uRedu = false;
					wherePart += " {Javila se pogre\u0161ka} ";
					break;
				}// switch
			}//for
			cursor.fetchAbsolute(oldPos);
		} //try
		catch(SQLException e) {
			setMessage(e);
		}
		wherePart = wherePart;
	}

	/**
	 * "Dohvati" builds the condition, passes it to the schedule frame and closes. "Odbaci" just
	 * closes. Other actions do nothing here.
	 */
	protected void executeCustomAction(String action) {
		if(action.equals(DOHVATI)) {
			createWherePart();
			raspored.dohvatiPoUvjetima(wherePart);
			frame.close();
		} else if(action.equals(ODBACI))
			frame.close();
	}
	
	/**
	 * "Dohvati" is allowed only while the state machine reports a stable state. "Odbaci" is always
	 * allowed, and other actions go through isActionPermittedRoot.
	 */
	protected boolean isCustomActionPermittedRoot(String action) {
		if(action.equals(DOHVATI)) {
			if(getFsa().isStableState()) return true;
			else return false;
		} else if(action.equals(ODBACI))
			return true;
		else
			return super.isActionPermittedRoot(action);
	}

	/**
	 * Turns off the standard modify and fetch actions by their exact labels.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if(action.equals("Izmijeni (F9)") ||
		   action.equals("Dohvati (F7)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}

	/**
	 * The frame must be a RasporedStudGrupaMDFrame, or the cast throws ClassCastException.
	 */
	public void setRaspored(ClassicFormFrame frame) {
		raspored = (RasporedStudGrupaMDFrame)frame;
	}

	/**
	 * Reads the same header field that createWherePart uses for type 4, in quoted form.
	 */
	public String getRasporedSifVU() {
		return ((ClassicForm)raspored.getForm("rasporedStudGrupaGlava")).
		getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
	}

}
