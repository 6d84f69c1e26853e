/*
 * Shows and edits one grid row per student for a record from the "zakljucRokGlava" header form in
 * the same frame. The constructor builds the ZakljucRokListaWrapper with its attached relations,
 * sort order and fetch list, then the form fields, then one red renderer per field. Before an
 * insert or update, an empty examiner code is copied from the row above. After an insert or
 * update, each short grade typed by the user is turned into a grade code by the vratiECTSOcjenu
 * procedure. Insert and modify are allowed only while the header's oznVrstaRok is "B", and rows
 * with a non-empty ispitPredPovj are drawn in red.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.ZakljucRokListaWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class ZakljucRokListaForm extends GridForm {

	/**
	 * Created in setDefaultWrapper and also handed to setWrapper; every field binding in
	 * setDefaultFormFields points into its subfields, so setDefaultWrapper must run first.
	 */
	protected ZakljucRokListaWrapper ispit;
	
	/**
	 * Short-grade strings taken in beforeUpdateRow; afterUpdateRowCheck calls the grade lookup
	 * only when the current value differs, e.g. "4" before and "4" after skips the call and keeps
	 * the stored code.
	 */
	private String ocjenaPKratOcjenaPrije, ocjenaUKratOcjenaPrije;	
	
	/**
	 * Keyed by FormField, valued by GridCellRenderer; filled once in createRenderersForSpecialRow
	 * and read by getCellRenderer.
	 */
	private Map renderersForSpecialRow = new HashMap(40);
	
	/**
	 * This class only ever assigns false here; getMozeZakljucati exposes it.
	 */
	boolean mozeZakljucati;
	
	/**
	 * Order matters: the wrapper must exist before fields bind to it, and fields must exist before
	 * renderers are built from formFields.
	 */
	public ZakljucRokListaForm(FormFrame frame) {
		
		super(frame);
		
		setDefaultWrapper();
		
		setDefaultFormFields();
				
		addToForm();
		
		checkAreaTreeInit();
		
		// The header path is one of the attached paths in setDefaultWrapper; here it is kept out
		// of the check-area tree that the previous call set up.
		disableCheckAreaNode("/zakljucRokLista/zakljucRokGlava");
		
		mozeZakljucati = false;				
		
		// Runs last because it walks formFields, which setDefaultFormFields and addOrRemoveFields
		// fill.
		createRenderersForSpecialRow();
	}
		
	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
				
		// Paths are joined with "|": the header, the student through studVU, both grade relations,
		// the person behind each examiner, and for the oral examiner also akStup and zvanje.
		rwec.setAttachPattern("/zakljucRokLista"	
				+ "|/zakljucRokLista/zakljucRokGlava"
				+ "|/zakljucRokLista/studVU"
				+ "|/zakljucRokLista/studVU/stud"
				+ "|/zakljucRokLista/ocjenaP"
				+ "|/zakljucRokLista/ocjenaU"	
				+ "|/zakljucRokLista/osobaUstP/osoba"
				+ "|/zakljucRokLista/osobaUstU/osoba"
				+ "|/zakljucRokLista/osobaUstU/osoba/akStup"
				+ "|/zakljucRokLista/osobaUstU/zvanje");

		setWrapper(ispit = new ZakljucRokListaWrapper(rwec));
		
		// Writes the wrapper tree to standard output each time the form is built.
		System.out.println(ispit.getWrapperTree());

		// Rows sort by oral examiner code first, then by student surname and first name, so one
		// examiner's students sit together.
		ispit.setOrderBy(new WrapperField[] {
				
				ispit.oznDjelUsmeni,
				ispit.studVU.stud.prezStud,
				ispit.studVU.stud.imeStud
		});
		
		// This list is replaced by the call to setFetchFields(inputWrapperFields) at the start of
		// addOrRemoveFields, which setDefaultFormFields calls last.
		setFetchFields(new Object[] {
				
				ispit,
				ispit.studVU.mbrStudStari,
				ispit.studVU.stud,
				ispit.osobaUstU.osoba,
				ispit.osobaUstU.osoba.akStup,
				ispit.osobaUstU.zvanje,
				ispit.ocjenaU,
				ispit.osobaUstP.osoba,
				ispit.ocjenaP
		});
		
	}
	
	public boolean getMozeZakljucati() {
		return mozeZakljucati;
	}
		
	/**
	 * Binds every column to a field of ispit or of its related wrappers; sifVU, sifPred, datumRok,
	 * oznVrstaRok, ispitVazi and both sifOcjena fields use the extra flags (false, true).
	 */
	public void setDefaultFormFields() {
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);		
		addFormField(JMBAGFF, ispit.JMBAG);
		JMBAGFF.setUserDefinedReportLongName("JMBAG");

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);		
		addFormField(mbrStudStariFF, ispit.studVU.mbrStudStari, false, false);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);		
		addFormField(imeStudFF, ispit.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);		
		addFormField(prezStudFF, ispit.studVU.stud.prezStud);
				      		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, ispit.sifVU, false, true);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, ispit.sifPred, false, true);
		
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, ispit.datumRok, false, true);
		
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, ispit.oznVrstaRok, false, true);
		
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
		// Read-only for the user; afterFieldInput fills it from odrediRbrIzlaz once a JMBAG is
		// entered.
		addFormField(rbrIzlazFF, ispit.rbrIzlaz, true, false);
		rbrIzlazFF.setUpdateEnabled(false);
		rbrIzlazFF.setInputEnabled(false);
		rbrIzlazFF.setUserDefinedReportLongName("Rbr. izlaska na ispit");
		
		FormField ispitVaziFF = new TextFormField("F.ispitVazi", "Ispit vrijedi", "", 2, this);
		addFormField(ispitVaziFF, ispit.ispitVazi, false, true);
						
		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Nastavnik - pismeni", "", 5, this);
		addFormField(oznDjelPismeniFF, ispit.oznDjelPismeni);
		oznDjelPismeniFF.setUserDefinedReportLongName("Nastavnik - pismeni");
		
		FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni", "Ime nastavnika - pismeni", "", 10, this);		
		addFormField(imeDjelPismeniFF, ispit.osobaUstP.osoba.imeOsoba);
		
		FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni", "Prezime nastavnika - pismeni", "", 10, this);		
		addFormField(prezDjelPismeniFF, ispit.osobaUstP.osoba.prezOsoba);
		
		FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena - pismeni", "", 2, this);		
		// Holds the grade code that the after-insert and after-update checks fetch from
		// vratiECTSOcjenu, based on the short grade in F.ocjenaPKratOcjena.
		addFormField(sifOcjenaPismeniFF, ispit.sifOcjenaPismeni, false, true);		
		
		FormField ocjenaPKratOcjenaFF = new TextFormField("F.ocjenaPKratOcjena", "Ocjena pismenog", "", 3, this);
		addFormField(ocjenaPKratOcjenaFF, ispit.kratOcjenaPismeni);
		// The short grade is the value the user types, so query, update and input are all switched
		// on explicitly.
		ocjenaPKratOcjenaFF.setQueryEnabled(true);
		ocjenaPKratOcjenaFF.setUpdateEnabled(true);
		ocjenaPKratOcjenaFF.setInputEnabled(true);
		ocjenaPKratOcjenaFF.setUserDefinedReportLongName("Ocjena - pismeni");
		
		FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "Ocjena - usmeni", "", 2, this);		
		addFormField(sifOcjenaUsmeniFF, ispit.sifOcjenaUsmeni, false, true);	
		
		FormField ocjenaUKratOcjenaFF = new TextFormField("F.ocjenaUKratOcjena", "Ocjena - usmeni", "", 3, this);
		addFormField(ocjenaUKratOcjenaFF, ispit.kratOcjenaUsmeni);
		ocjenaUKratOcjenaFF.setQueryEnabled(true);
		ocjenaUKratOcjenaFF.setUpdateEnabled(true);
		ocjenaUKratOcjenaFF.setInputEnabled(true);
		ocjenaUKratOcjenaFF.setUserDefinedReportLongName("Ocjena - usmeni");
		
		// One stored value "D" with the label "Da"; beforeInsertRow clears oznReklam on every new
		// row.
		String[] values = { "D" };
		String[] displayValues = { "Da" };
		
		FormField oznReklamFF;
		// GUI version 2 gets the icon variant with width 3 and default "D"; any other version gets
		// the plain variant with width 2.
		if(GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 3, 
					values, displayValues, new Icon[] { yesIcon }, "D", false, false, this);
		}
		else
			oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena", "", 2, 
				values, displayValues, "", true, this);
		
		addFormField(oznReklamFF, ispit.oznReklam);
		oznReklamFF.setUserDefinedReportLongName("Reklam. uvažena");
		
		FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita",  "", 7, this);		
		addFormField(datumIspitFF, ispit.datumIspit);
		datumIspitFF.setUserDefinedReportLongName("Datum ispita");
		
		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Nastavnik - usmeni",  "", 5, this);		
		addFormField(oznDjelUsmeniFF, ispit.oznDjelUsmeni);
		oznDjelUsmeniFF.setUserDefinedReportLongName("Nastavnik - usmeni");
		
		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime nastavnika - usmeni", "", 10, this);		
		addFormField(imeDjelUsmeniFF, ispit.osobaUstU.osoba.imeOsoba);
		
		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime nastavnika - usmeni", "", 10, this);		
		addFormField(prezDjelUsmeniFF, ispit.osobaUstU.osoba.prezOsoba);
		
		// Any of these codes in ispitPredPovj makes getCellRenderer paint the whole row red.
		String[] values2 = { "P", "Ž", "R" };
		String[] displayValues2 = { "pravilo", "žalba", "rješenje" }; 
		
		FormField ispitPredPovjFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitPredPovj", "Razlog ispita pred povj.", "", 5, 
				values2, displayValues2, "", false, this);		
		addFormField(ispitPredPovjFF, ispit.ispitPredPovj, false, false);
		
		// Appends or drops the optional columns according to the static flags on
		// ZakljucRokListaWrapper.
		addOrRemoveFields();
		
	}
	
	/**
	 * Checks the header row before the grid enters update mode, and returns false after cancelling
	 * the update if it cannot be used.
	 */
	protected boolean beforeUpdateGrid() {
		
		FreeForm form = (FreeForm)frame.getForm("zakljucRokGlava");
		
		RowWrapper zakljucRokGlava = form.getWrapper();
		
		try {
			
			// The lock comes before the existence check; if locking throws, the update is
			// cancelled at once and the exception is shown.
			zakljucRokGlava.lock();
			
		} catch (SQLException e) {
			
			cancelUpdate(false);
			
			setMessage(e);
			
			return false;
		}
		
		// With an empty header cursor there is no header key to test, so the count is skipped and
		// the update goes ahead.
		if(form.getDbCursor().getRowCount() > 0) {
			
			// Counts header-table rows matching the header form's current sifPred, datumRok and
			// oznVrstaRok, each given as a quoted formatted literal.
			String upit = 
				"SELECT COUNT(*) FROM " + zakljucRokGlava.getTableSelectName() + " rok " +
				" WHERE sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
				"   AND datumRok = " + form.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() +
				"   AND oznVrstaRok = " + form.getFormField("F.oznVrstaRok").getWrapperField().getQuotedFormatted();
			
			IntegerField count = new IntegerField();
			
			try {
				DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { count });
				
				// A count of 0 means the header row shown on screen has been deleted in the
				// meantime, so the update is cancelled with an alert.
				if(count.getIntValue() == 0) {
					
					cancelUpdate(false);
					
					setMessage("Prikazani zapis je u me\u0111uvremenu obrisan", Message.ALERT);
					
					return false;
				}
				
			} catch (SQLException e) {
				
				cancelUpdate(false);
				
				setMessage(e);
				
				return false;
			}
		}
						
		return true;
	}
	
	/**
	 * Fires after any field input, but acts only when the focus is on JMBAG and JMBAG is not null.
	 */
	public void afterFieldInput() {
		
		if(isFocusedField("F.JMBAG") && !ispit.JMBAG.isNull())
			
			try {
				
				// The procedure gets JMBAG, sifPred and datumRok and returns a single value into
				// ispit.rbrIzlaz, the column users cannot edit.
				DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE odrediRbrIzlaz (" +
							ispit.JMBAG.getQuotedFormatted() +
							", " + ispit.sifPred.getQuotedFormatted() +
							", " + ispit.datumRok.getQuotedFormatted() +
							") ",
							new WrapperField[] { ispit.rbrIzlaz });
				
			} catch (SQLException e) {
				
				setMessage(e);
				
				return;
			}
	}		

	/**
	 * Resolves the written grade first and then the oral grade, then locks the header; it returns
	 * true only if every step succeeds, so a bad written grade stops the method before the oral
	 * lookup.
	 */
	protected boolean afterInsertRowCheck() {

		System.out.println("afterInsertRowCheck");
		System.out.println(getFormField("F.ocjenaPKratOcjena").getWrapperField().getString());
		
		if(!getFormField("F.ocjenaPKratOcjena").getWrapperField().isNull()) {
			
			// The procedure gets the short grade and the current institution's sifOrgJed from
			// Globals.temUstanova, and writes the result into the F.sifOcjenaPismeni wrapper
			// field.
			String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" +
				getFormField("F.ocjenaPKratOcjena").getWrapperField().getQuotedFormatted() + 
				", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
			
			try {
				DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { getFormField("F.sifOcjenaPismeni").getWrapperField() });
				
				// A null code after the call means no grade with that short value exists at the
				// current institution; the alert names the grade and nazOrgJed, and the insert is
				// rejected.
				if(!getFormField("F.ocjenaPKratOcjena").getWrapperField().isNull() &&
						getFormField("F.sifOcjenaPismeni").getWrapperField().isNull()) {
										
					setMessage("Ocjena " + getFormField("F.ocjenaPKratOcjena").getWrapperField().getFormatted() + 
							" ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), 
							Message.ALERT);
					
					return false;					
				}
				
				// Copies the fetched code from the wrapper back into the visible form.
				wrapperToForm();
				
			} catch (SQLException e) {
				
				setMessage(e);
				
				return false;
			}
		}
		
		else {
			// An empty short grade clears the code, so a code left from an earlier value is not
			// saved.
			ispit.sifOcjenaPismeni.setNull();
		}

		if(!getFormField("F.ocjenaUKratOcjena").getWrapperField().isNull()) {
			
			String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" +
				getFormField("F.ocjenaUKratOcjena").getWrapperField().getQuotedFormatted() + 					
				", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
			
			try {
				DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { getFormField("F.sifOcjenaUsmeni").getWrapperField() });
				
				if(!getFormField("F.ocjenaUKratOcjena").getWrapperField().isNull() &&
						getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull()) {
										
					setMessage("Ocjena " + getFormField("F.ocjenaUKratOcjena").getWrapperField().getFormatted() + 
							" ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), 
							Message.ALERT);
					
					return false;
				}
					
				wrapperToForm();
				
			} catch (SQLException e) {
				
				setMessage(e);
				
				return false;
			}				
		}
		else {
			ispit.sifOcjenaUsmeni.setNull();
		}

		
		// The header is locked as the last step of the insert check; a lock failure shows the
		// exception and rejects the row.
		FreeForm form = (FreeForm)frame.getForm("zakljucRokGlava");
		
		RowWrapper zakljucRokGlava = form.getWrapper();
		
		try {
			
			zakljucRokGlava.lock();
			
			return true;
			
		} catch (SQLException e) {
			
			setMessage(e);
			
			return false;
		}
	}
	
	/**
	 * Prepares a new row: ispitVazi becomes "D", oznReklam is cleared, and each empty examiner
	 * code is copied from the row above, e.g. inserting at row 3 takes row 2's oznDjelPismeni if
	 * it has one.
	 */
	public void beforeInsertRow() {
		
		setValue(getFormField("F.ispitVazi"), "D");
		
		ispit.oznReklam.setNull();
		
		if(getFormField("F.oznDjelPismeni").getWrapperField().isNull()) {
		
			try {
				// Row 0 has no row above it, and a null value above is not copied.
				if(getSelectedRow() > 0 && !isValueNull(getFormField("F.oznDjelPismeni"), getSelectedRow() - 1)) {
					
					getFormField("F.oznDjelPismeni").getWrapperField().setValue(
							getString(getFormField("F.oznDjelPismeni"), getSelectedRow() - 1));
					// checkRefInt runs on the copied code before the form is refreshed; if either
					// step throws, the exception is swallowed and wrapperToForm is skipped.
					ispit.checkRefInt(ispit.oznDjelPismeni);
					wrapperToForm();
				}
			} catch (SQLException e) { /* Pada, ostavi na null */	}
		}
		
		if(getFormField("F.oznDjelUsmeni").getWrapperField().isNull()) {
			
			try {
				if(getSelectedRow() > 0 && !isValueNull(getFormField("F.oznDjelUsmeni"), getSelectedRow() - 1)) {
				
					getFormField("F.oznDjelUsmeni").getWrapperField().setValue(
							getString(getFormField("F.oznDjelUsmeni"), getSelectedRow() - 1));
					ispit.checkRefInt(ispit.oznDjelUsmeni);
					wrapperToForm();
				}
			} catch (SQLException e) { /* Pada, ostavi na null */	}
		}
	}

	/**
	 * Always copies this row's sifPred, datumRok and oznVrstaRok into the header form. Then it
	 * uses the default transfer, except when the child is studOdslPredLista and the state is
	 * UPDATE_STARTED.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		FreeForm form = (FreeForm)frame.getForm("zakljucRokGlava");
		
		form.setValue(form.getFormField("F.sifPred"), this.ispit.sifPred);
		form.setValue(form.getFormField("F.datumRok"), this.ispit.datumRok);
		form.setValue(form.getFormField("F.oznVrstaRok"), this.ispit.oznVrstaRok);
		
		// UPDATE_STARTED is the insert (add) state of the form
		if(!childForm.getName().equals("studOdslPredLista") || fsa.getState() != FSA.UPDATE_STARTED )
			super.transferDataFromLookupChild(childForm);
		
		else {
			
			// Multi-row path: each row selected in the child grid fills its own parent row, e.g.
			// selected rows 0, 4 and 7 give fetchAbsolute 1, 5 and 8 and two insertRow calls.
			GridForm gform = (GridForm)childForm;
			
			DoubleHashMap boundFields = childForm.getBoundFields();
			
			// Both arrays are looked up under this form's name and paired by index: parent field
			// names come first, child field names second, so they must be the same length.
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
			
			int[] selectedRows = gform.getTablePanel().getSelectedRows();
			
			int numRows = selectedRows.length;
			int parentSelectedRow = getSelectedRow();
						
			try {
				
				for(int i = 0; i < numRows; i++) {

					// The cursor position is 1-based, while getSelectedRows returns 0-based
					// indices.
					gform.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
					
					for(int j = 0; j < parentBoundFields.length; j++) {
						
						FormField pff = getFormField((String)parentBoundFields[j]);
						
						WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						
						setValue(pff, cwf);
						
						// Each copied value is checked against its reference before the row is
						// written to the cursor.
						wrapper.checkRefInt(pff.getWrapperField());
						
						System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
					}
					
					// Writes the filled values into the parent cursor at the 1-based position of
					// the row that was selected at the start.
					updateCursor(parentSelectedRow + 1);
					
					wrapperToForm();
					
					// A new row is inserted only between copies, so no empty row is left after the
					// last selected child row.
					if(canParseRowAndColumn() && i < numRows - 1) {

						insertRow(parentSelectedRow);
					}
					
				}
				
			} catch (SQLException e) {
				// An SQLException stops the remaining rows; the stack trace is printed and the
				// message shown.
				e.printStackTrace();
				
				setMessage(e);
			}
		}		
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	public void fetchFromMaster(ClassicForm parentForm) {

		super.fetchFromMaster(parentForm);
		
	}

	
	/**
	 * For the insert and modify actions, matched by their exact labels, the header's oznVrstaRok
	 * must equal "B". For example, with "A" the action "Unesi (F8)" is refused, and every other
	 * action goes to the superclass.
	 */
	protected boolean isActionPermittedMD(String action) {
		
		if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {	
						
			FreeForm form = (FreeForm)frame.getForm("zakljucRokGlava");
			
			if(!form.getWrapper().getWrapperField("oznVrstaRok").getString().equals("B"))
			
				return false;
		}
		
        return super.isActionPermittedMD(action);
    }
	
	/**
	 * Takes the grade snapshot used by afterUpdateRowCheck, then fills empty examiner codes from
	 * the row above just as beforeInsertRow does.
	 */
	protected void beforeUpdateRow() {
		
		ocjenaPKratOcjenaPrije = getFormField("F.ocjenaPKratOcjena").getWrapperField().getString();
		ocjenaUKratOcjenaPrije = getFormField("F.ocjenaUKratOcjena").getWrapperField().getString();
		
		if(getFormField("F.oznDjelPismeni").getWrapperField().isNull()) {
			
			try {
				if(getSelectedRow() > 0 && !isValueNull(getFormField("F.oznDjelPismeni"), getSelectedRow() - 1)) {
				
					getFormField("F.oznDjelPismeni").getWrapperField().setValue(getString(getFormField("F.oznDjelPismeni"), getSelectedRow() - 1));
					ispit.checkRefInt(ispit.oznDjelPismeni);
					wrapperToForm();
				}
			} catch (SQLException e) { /* Pada, ostavi na null */	}
		}
		
		if(getFormField("F.oznDjelUsmeni").getWrapperField().isNull()) {
			
			try {
				if(getSelectedRow() > 0 && !isValueNull(getFormField("F.oznDjelUsmeni"), getSelectedRow() - 1)) {
					
					getFormField("F.oznDjelUsmeni").getWrapperField().setValue(getString(getFormField("F.oznDjelUsmeni"), getSelectedRow() - 1));
					ispit.checkRefInt(ispit.oznDjelUsmeni);
					wrapperToForm();
				}
			} catch (SQLException e) { /* Pada, ostavi na null */	}
		}
	}

	/**
	 * Like afterInsertRowCheck, but it runs a lookup only for a grade that changed since
	 * beforeUpdateRow, and it takes no header lock, since beforeUpdateGrid already locked the
	 * header.
	 */
	protected boolean afterUpdateRowCheck() {
		
		if(getFormField("F.ocjenaPKratOcjena").getWrapperField().isNull()) {
		
			ispit.sifOcjenaPismeni.setNull();
						
		}
		
		else if(!getFormField("F.ocjenaPKratOcjena").getWrapperField().getString().equals(ocjenaPKratOcjenaPrije)) {
		
			String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" +
				getFormField("F.ocjenaPKratOcjena").getWrapperField().getQuotedFormatted() + 
				", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
		
			try {
				DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { getFormField("F.sifOcjenaPismeni").getWrapperField() });

				if(!getFormField("F.ocjenaPKratOcjena").getWrapperField().isNull() &&
						getFormField("F.sifOcjenaPismeni").getWrapperField().isNull()) {
										
					setMessage("Ocjena " + getFormField("F.ocjenaPKratOcjena").getWrapperField().getFormatted() + 
							" ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), 
							Message.ALERT);
					
					return false;					
				}

				wrapperToForm();
				
			} catch (SQLException e) {
				
				setMessage(e);
				
				return false;
			}				
					
		}
		
		// Clearing the oral short grade clears its code, without calling the procedure.
		if(getFormField("F.ocjenaUKratOcjena").getWrapperField().isNull()) {			
		
			ispit.sifOcjenaUsmeni.setNull();
			
		}
		
		else if(!getFormField("F.ocjenaUKratOcjena").getWrapperField().getString().equals(ocjenaUKratOcjenaPrije)) {
			
			String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" +
				getFormField("F.ocjenaUKratOcjena").getWrapperField().getQuotedFormatted() + 					
				", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
			
			try {
				
				DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { getFormField("F.sifOcjenaUsmeni").getWrapperField() });

				if(!getFormField("F.ocjenaUKratOcjena").getWrapperField().isNull() &&
						getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull()) {
										
					setMessage("Ocjena " + getFormField("F.ocjenaUKratOcjena").getWrapperField().getFormatted() + 
							" ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), 
							Message.ALERT);
					
					return false;					
				}

				wrapperToForm();
				
			} catch (SQLException e) {
				
				setMessage(e);
				
				return false;
			}	
				
		}
		
		return true;
	}

	/**
	 * Builds one renderer per current form field, red when unselected and darker red when
	 * selected.
	 */
	private void createRenderersForSpecialRow() {
		
		for(int i = 0; i < formFields.size(); i++) {
			
			FormField ff = (FormField)formFields.get(i);
			
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());

			renderersForSpecialRow.put(ff, gcr);
		}
	}
	
	/**
	 * The choice is made per row: if ispitPredPovj in that row is non-empty (e.g. "Ž"), every cell
	 * uses the red renderer for its field; otherwise the superclass renderer is used.
	 */
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		
		if(!getString(ispit.ispitPredPovj, row).isEmpty())
			return (GridCellRenderer)renderersForSpecialRow.get(ff);
		
		else
			return super.getCellRenderer(row, ff);
	}
	
	/**
	 * Safe to call again: each optional column is added only if its flag is on and the field is
	 * absent, and removed only if the flag is off and the field is present.
	 */
	public void addOrRemoveFields() {
		
		setFetchFields(inputWrapperFields);
		
		if(ZakljucRokListaWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") == null) {
			FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe", "Centar visokog u\u010dili\u0161ta i na\u010din izvedbe", "", 6, this);
			// The optional columns are added with the flags (true, false) and have input and
			// update switched off, so they only display data.
			addFormField(centriVUInacinIzvedbeFF, ispit.centriVUInacinIzvedbe, true, false);
			centriVUInacinIzvedbeFF.setInputEnabled(false);
			centriVUInacinIzvedbeFF.setUpdateEnabled(false);
			
		} else {
						
			if(!ZakljucRokListaWrapper.PRIKAZI_CENTAR_VU_UP_LIST && getFormField("F.centriVUInacinIzvedbe") != null)
				removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
		}
		
		if(ZakljucRokListaWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") == null) {
			FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
			addFormField(smjeroviIizbGrupeFF, ispit.smjeroviIizbGrupe, true, false);
			smjeroviIizbGrupeFF.setInputEnabled(false);
			smjeroviIizbGrupeFF.setUpdateEnabled(false);
			
		} else {
						
			if(!ZakljucRokListaWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && getFormField("F.smjeroviIizbGrupe") != null)
				removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
		}
		
		if(ZakljucRokListaWrapper.PRIKAZI_OSLOB_DIO_ISPIT && getFormField("F.imaOslob") == null) {
			
			String[] values = { "P", "U" };
			String[] displayValues = { "Pismenog", "Usmenog" };
			
			// Two values, with "P" as the default selection.
			FormField imaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.imaOslob", "Oslobo\u0111en od", "", 2, 
					values, displayValues, "P", true, this);
			
			addFormField(imaOslobFF, ispit.imaOslob, true, false);
			imaOslobFF.setInputEnabled(false);
			imaOslobFF.setUpdateEnabled(false);
			
		} else {
						
			if(!ZakljucRokListaWrapper.PRIKAZI_OSLOB_DIO_ISPIT && getFormField("F.imaOslob") != null)
				removeFormFieldFromFormFields(getFormField("F.imaOslob"));
		}
		
		// Rebuilds the grid columns so added or removed fields show up, if a table model exists
		// yet.
		initColumnsIfTableModelExists();
	}
}
