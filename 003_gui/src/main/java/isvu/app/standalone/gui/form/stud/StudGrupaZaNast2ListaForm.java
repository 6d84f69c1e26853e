/*
 * Lists and edits the students assigned to teaching groups, as a detail grid under the header form
 * named "studGrZaNastGl" in the same frame. The constructor builds the wrapper, binds the fields,
 * adds them to the form and sets up the check-area tree with the header node disabled. The update
 * and insert hooks lock the header row first. beforeUpdateGrid also confirms that rows still exist
 * for the header's key. afterUpdateCheck rejects a duplicate student key only during insert.
 * beforeUpdateRow remembers the current group code so that afterFieldInput can call a stored
 * procedure to refresh the teachers when the group changes.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * RASPORED STUDENATA PO GRUPAMA
 */
public class StudGrupaZaNast2ListaForm extends GridForm {
	protected StudGrupaZaNast2Wrapper studGrupaZaNast2;
	
	/**
	 * Group code as it was before the current edit; beforeUpdateRow sets it, and afterFieldInput
	 * refreshes it only after teachers are fetched successfully.
	 */
	CharField old_oznGrupa = new CharField();

	public StudGrupaZaNast2ListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		//polje za odabir po čvorovima 
		checkAreaTreeInit();
		// Disables the header path in the check-area tree, which is also one of the attached paths
		// in setDefaultWrapper.
		disableCheckAreaNode("/studGrupaZaNast2/studGrZaNastGl");
 
		setUserDefinedReportLongName("Popis studenata");	
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint RWEC = new RowWrapperExpandConstraint();
		// Attaches student personal data, the group header and the student-at-VU row; studOP and
		// studVUOP supply the name, e-mail, local number and withdrawal date fields.
		RWEC.setAttachPattern("/studGrupaZaNast2/studOP|/studGrupaZaNast2/studGrZaNastGl|/studGrupaZaNast2/studVUOP");

		studGrupaZaNast2 = new StudGrupaZaNast2Wrapper(RWEC);
		setWrapper(studGrupaZaNast2);

		// Sorts by group, then surname, then first name; no direction array is passed here.
		studGrupaZaNast2.setOrderBy(new WrapperField[] { 
				studGrupaZaNast2.oznGrupa, 
				studGrupaZaNast2.studOP.prezStud, 
				studGrupaZaNast2.studOP.imeStud });

		setFetchFields(new Object[] {
				studGrupaZaNast2, 
				studGrupaZaNast2.studOP, 
				studGrupaZaNast2.studVUOP.datIspis, 
				studGrupaZaNast2.studVUOP.mbrStudStari,
				studGrupaZaNast2.studVUOP.emailNaVU });
	}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 12, this);
		addFormField(JMBAGFF, studGrupaZaNast2.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 15, this);
		addFormField(imeStudFF, studGrupaZaNast2.studOP.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 15, this);
		addFormField(prezStudFF, studGrupaZaNast2.studOP.prezStud);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 17, this);
		addFormField(mbrStudStariFF, studGrupaZaNast2.studVUOP.mbrStudStari, false,false);

		FormField eMailNaVUFF = new TextFormField("F.eMailNaVU", "E-mail na visokom učilištu", "", 5, this);
		addFormField(eMailNaVUFF, studGrupaZaNast2.studVUOP.emailNaVU, false,false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(sifVUFF, studGrupaZaNast2.sifVU);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, studGrupaZaNast2.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studGrupaZaNast2.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, studGrupaZaNast2.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studGrupaZaNast2.akGodina);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra u ak. godini", "", 1, this);
		addFormField(rbrElUstNastFF, studGrupaZaNast2.rbrElUstNast);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, studGrupaZaNast2.oznVrNast);

		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
		addFormField(oznGrupaFF, studGrupaZaNast2.oznGrupa);

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 15, this);
		addFormField(sifStatUpPredFF, studGrupaZaNast2.sifStatUpPred);
		sifStatUpPredFF.setUserDefinedReportLongName("Status up. predmeta");

		FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred", "Opis statusa predmeta", "", 35, this);
		addFormField(opisStatUpPredFF, studGrupaZaNast2.opisStatUpPred);
		opisStatUpPredFF.setUserDefinedReportLongName("Opis statusa up. predmeta");

		// Values and labels pair by index, so "3" shows "Ponovo zbog neispunjenja nastavnih
		// obveza"; "1" is passed as the default.
		String[] values = { "1", "2", "3", "4", "5" };
		String[] displayValues = {"Prvi put","Ponovno zbog pada na ispitu pred povjerenstvom","Ponovo zbog neispunjenja nastavnih obveza","Ponovo na studentov zahtjev","Ponovo zbog nepolaganja predmeta" };
		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "", 25, 
					values, displayValues, 
				"1", true, this);
		addFormField(nacUpPredFF, studGrupaZaNast2.nacUpPred,true,true);
		nacUpPredFF.setUserDefinedReportLongName("Način upisa");

		String[] valuesOP = { "D", "P", "N" };
		String[] displayValuesOP = {"Da","Da-obavljen kroz drugi predmet","Ne" };
		FormField oslPolaganjaFF;
		// GUI version 1 gets a plain combo box. Other versions get icons paired by index with
		// valuesOP: D and P show the accept icon, N shows the error icon, and N is the default.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslobođen polaganja",	"", 15, 
				valuesOP, displayValuesOP, "N", false, this);
		} else {
			ImageIcon yesIcon = hr.fer.zpm.app.standalone.gui.GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = hr.fer.zpm.app.standalone.gui.GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslobođen polaganja",	"", 15, 
				valuesOP, displayValuesOP, new Icon[]{yesIcon,yesIcon,noIcon}, "N", false,false, this);
		}		
			addFormField(oslPolaganjaFF, studGrupaZaNast2.oslPolaganja);
			oslPolaganjaFF.setUserDefinedReportLongName("Oslobođen polaganja");

		String[] values2 = { "D", "N" };
		String[] displayValues2 = {"Da","Ne" };
		FormField studentGostFF;
		// Same pattern with two values: D pairs with the accept icon, N with the error icon.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
				"", 15, values2, displayValues2, "N", false, this);
		} else {
			ImageIcon yesIcon = hr.fer.zpm.app.standalone.gui.GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = hr.fer.zpm.app.standalone.gui.GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
				"", 15, values2, displayValues2, new Icon[]{yesIcon,noIcon}, "N", false,false, this);
		}			
			addFormField(studentGostFF, studGrupaZaNast2.studentGost);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
			// Kept out of query criteria, so this column cannot be used to filter the list.
			studentGostFF.setQueryEnabled(false);

			
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa studenta sa VU", "", 25, this);
		addFormField(datIspisFF, studGrupaZaNast2.studVUOP.datIspis,false,false);
		datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");
		
		FormField smjeroviFF = new TextFormField("F.smjerovi", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 42, this);
		addFormField(smjeroviFF, studGrupaZaNast2.smjerovi, false,false);
		smjeroviFF.setUserDefinedReportLongName("Smjerovi");

		FormField izvodjaciFF = new TextFormField("F.izvodjaci", "Izvođač(i)", "", 30, this);
		addFormField(izvodjaciFF, studGrupaZaNast2.izvodjaci,false,false);
		izvodjaciFF.setUserDefinedReportLongName("Izvođači");

		FormField centarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 10, this);
		addFormField(centarVUFF, studGrupaZaNast2.oznCentarVU, false,false);
		centarVUFF.setUserDefinedReportLongName("Centar VU");

	}
	/**
	 * Matched against the exact action labels including the key hint, so renaming either label in
	 * the framework would let that action through again.
	 */
	protected boolean isActionPermittedMD(String actionName) {
		if(actionName.equals("Unesi (F8)") || actionName.equals("Obriši (F3)")) { return false; }
		return super.isActionPermittedMD(actionName);
	}
	
	/**
	 * Runs before saving grid changes. It locks the header row, and if the header cursor holds
	 * rows, counts this table's rows for the header's seven key values. A lock or query failure,
	 * or a count of zero, cancels the update and returns false.
	 */
	protected boolean beforeUpdateGrid() {
		// zaključaj zaglavlje i provjeri postoji li prikazani zapis još uvijek
		FreeForm form = (FreeForm) frame.getForm("studGrZaNastGl");
		RowWrapper studGrZaNastGl = form.getWrapper();
		
		try {
			studGrZaNastGl.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// Skipped when the header cursor is empty, so with no header row only the lock is done.
		if (form.getDbCursor().getRowCount() > 0) {
			// The key values are concatenated as quoted, formatted literals taken from the header
			// form's fields, not from this grid's own row.
			String upit= "SELECT COUNT(*) FROM "+studGrupaZaNast2.getTableSelectName()+" studGrupaZaNast "+
			" WHERE sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			" AND akGodina = "+form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
			" AND sifPred = "+form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
			" AND rbrIzvedba = "+form.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()+
			" AND rbrKompIzvPred = "+form.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()+
			" AND rbrElUstNast = "+form.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+
			" AND oznVrNast = "+form.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
			
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				// Zero matching rows is reported as the shown record having been deleted in the
				// meantime; any positive count lets the update go on.
				if(count.getIntValue() == 0) {
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan",Message.ALERT);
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
	 * Locks the header row after an insert. Unlike beforeUpdateGrid, a lock failure only shows the
	 * error and returns false, without calling cancelUpdate.
	 */
	protected boolean afterInsertRowCheck() {
			FreeForm form = (FreeForm) frame.getForm("studGrZaNastGl");
			RowWrapper studGrZaNastGl = form.getWrapper();
			try {
				studGrZaNastGl.lock();
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}

		return true;
	}
	
	
	/**
	 * Captures the group code before the user edits the row, giving afterFieldInput a baseline to
	 * compare against.
	 */
	protected void beforeUpdateRow() {
		//spasi stari oznGrupa
		old_oznGrupa.setValue(studGrupaZaNast2.oznGrupa.getValue());
		System.out.println("beforeUpdateRow+old_oznGrupa= "+old_oznGrupa.getFormatted());
	}
	
	/**
	 * Checks only in INSERT_STARTED; any other state passes unchecked.
	 */
	protected boolean afterUpdateCheck() {
		if(getFsa().getState()!=FSA.INSERT_STARTED) {
			return true;
		}
			
		FreeForm form = (FreeForm) frame.getForm("studGrZaNastGl");
		// Mixes the JMBAG from this grid's current row with the key values from the header form,
		// eight conditions in all.
		String upit=	"SELECT COUNT(*) FROM "+studGrupaZaNast2.getTableSelectName()+" studGrupaZaNast "+
		" WHERE jmbag = "+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
		" AND sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
		" AND sifPred = "+form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
		" AND rbrIzvedba = "+form.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()+
		" AND rbrKompIzvPred = "+form.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()+
		" AND rbrElUstNast = "+form.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+
		" AND oznVrNast = "+form.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted()+
		" AND akGodina = "+form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
		IntegerField count = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
			// Only more than one match is rejected: a count of 0 or 1 passes, and 2 shows the
			// alert.
			if(count.getIntValue() > 1) {
				setMessage("U tablicu\n               Raspored studenata po grupama\nnije dozvoljeno unijeti zapis s "+
						"navedenim vrijednostima za polja:\n"+
						"                    šifra visokog učilišta\n"+
						"                            JMBAG\n"+
						"                      redni broj izvedbe\n"+
						"            redni broj komponente izvedbe predmeta\n"+
						"                       akademska godina\n"+
						"            redni broj semestra u akademskoj godini\n"+
						"                     oznaka vrste nastave\n"+
						"ukoliko u tablici već postoji zapis s takvim vrijednostima.",
						Message.ALERT);
				// Returns focus to JMBAG so the user can correct the key that caused the
				// rejection; the SQL error path below does the same.
				moveFocus(getFormField("F.JMBAG"));
				return false;
			} else {
				return true;
			}
		} catch (SQLException e) {
			setMessage(e);	
			moveFocus(getFormField("F.JMBAG"));
			return false;
		}		
	}
	
	/**
	 * Acts only while the group field has focus; input in any other field leaves the teachers
	 * column untouched.
	 */
	public void afterFieldInput() {
		if(isFocusedField("F.oznGrupa")) {
			System.out.println("AfterUpdateCheck prije if + old_oznGrupa= "+old_oznGrupa.getFormatted());
			System.out.println("AfterUpdateCheck prije if + studGrupaZaNast2.oznGrupa= "+studGrupaZaNast2.oznGrupa.getFormatted());

		
			// A refresh happens only when the value differs from the saved one. Re-entering the
			// same group, for example "A" after "A", does not call the procedure.
			if( ! studGrupaZaNast2.oznGrupa.getValue().equals(old_oznGrupa.getValue()) ) {
				// promijenila se grupa pa ponovno dohvati izvođače grupe
				try {
					// Arguments go in this order: course, delivery, component, year, semester,
					// teaching type, group. The single result is written straight into the
					// izvodjaci field of the current row.
					DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE izvodjacGrupaZaNastString " +
							"(" + 
							studGrupaZaNast2.sifPred.getQuotedFormatted()+", "+
							studGrupaZaNast2.rbrIzvedba.getQuotedFormatted()+", "+
							studGrupaZaNast2.rbrKompIzvPred.getQuotedFormatted()+", "+
							studGrupaZaNast2.akGodina.getQuotedFormatted()+", "+
							studGrupaZaNast2.rbrElUstNast.getQuotedFormatted()+", "+
							studGrupaZaNast2.oznVrNast.getQuotedFormatted()+", "+
							studGrupaZaNast2.oznGrupa.getQuotedFormatted()
							+")",
							new WrapperField[] { studGrupaZaNast2.izvodjaci });		
					
				} catch (SQLException e) {
					// old_oznGrupa is left unchanged here, so the next input in the group field
					// compares against the old value and tries the fetch again.
					setMessage(e);
					moveFocus(getFormField("F.oznGrupa"));
					return ;
				}

				System.out.println("AfterUpdateCheck 1 + old_oznGrupa= "+old_oznGrupa.getFormatted());
				// Updating the baseline only after a successful fetch stops repeated procedure
				// calls for a group whose teachers are already loaded.
				old_oznGrupa.setValue(studGrupaZaNast2.oznGrupa.getValue());
				System.out.println("AfterUpdateCheck 2 + old_oznGrupa= "+old_oznGrupa.getFormatted());
			}
		}			

	}
	
	

}
