package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.KategorijaObvezeStudentaGlavaWrapper;

import java.sql.SQLException;

/**
 * Forma zaglavlja kategorije obveze studenta.
 */
public class KategorijaObvezeStudentaGlavaForm extends FreeForm {

	protected KategorijaObvezeStudentaGlavaWrapper kategorijaObvezeStudentaGlavaWrapper;

	/**
	 * Wrapper first, then fields bound to its columns, then addToForm once all fields exist.
	 */
	public KategorijaObvezeStudentaGlavaForm(FormFrame frame) {
		super(frame);
		// Postavi wrapper
		setDefaultWrapper();
		// Postavi komponente forme, koje su vezane na svaki stupac u tabeli
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		// The attach pattern lists the joined paths whose columns the fields below read; a field
		// bound to a path missing here would have no joined data.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/kategorijaObvezeStudentaGlava|"
						+ "/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed|"
						+ "/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed|"
						+ "/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/stud");
		// Postavi wrapper definira njegov row expand constraint.
		setWrapper(kategorijaObvezeStudentaGlavaWrapper = new KategorijaObvezeStudentaGlavaWrapper(rwec));
		// Postavi default hijerhijski poredak
		kategorijaObvezeStudentaGlavaWrapper.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, kategorijaObvezeStudentaGlavaWrapper.sifVU);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 21, this);
		addFormField(nazOrgJedFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);		
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "", "", 15, this);
		addFormField(genNazOrgJedFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// The two newline calls split the layout into three rows: school, student, parallel-study
		// choice.
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, kategorijaObvezeStudentaGlavaWrapper.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 10, this);
		addFormField(imeStudFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 10, this);
		addFormField(prezStudFF, kategorijaObvezeStudentaGlavaWrapper.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		// Stored values pair with labels by index: "N" is "Ne", "1" is "Prvi" up to "9" "Deveti";
		// the default "N" must stay in values1.
		String[] values1 = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues1 = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij paralelni", "", 3, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, kategorijaObvezeStudentaGlavaWrapper.paralelniStudij);
	}

	/**
	 * Postavlja šifru i nazive visokog učilišta u formu
	 */
	@Override
	public void beforeQuery() {
		// School code and names come from Globals.temUstanova, so queries are preset to the
		// current institution and focus starts on the student number.
		setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(this.getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(this.getFormField("F.genNazOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		
		this.wrapperToForm();
		moveFocus("F.JMBAG");
	}

	@Override
	public void beforeInsert() {
		// The school and generic-school nodes are switched off during prefill and switched back on
		// afterwards, so both calls must stay paired around beforeQuery.
		disableCheckAreaNode("/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed");
		disableCheckAreaNode("/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed");
		
		beforeQuery();
		
		enableCheckAreaNode("/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed");
		enableCheckAreaNode("/kategorijaObvezeStudentaGlava/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed");
	}
	
	
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Preview needs loaded data and a stable state; delete and edit are always refused on this
		// header form.
		if (action.equals("Preview")) {
			return fsa.isDataState() && fsa.isStableState();
		} else if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	
	/**
	 * Overriden method which is executed on confirming the insert from user.
	 */
	@Override
	public void confirmInsert(boolean byUser) {
		// 1) Check compound fields, with default check in place. If some field
		// is formated wrong the method should return false.
		// 2) If (1) true, execute preCommitInsert operations. If this operation
		// is unsuccessful, method should return false.
		if (defaultAfterInsertCheck()) {
			// Each step runs only when the one before succeeds; a failed commit shows the error
			// and returns without changing navigation state.
			if (defaultAfterInsertPreCommit()) {
				// 3) Commit all of the changes to database.
				try {
					commitWork();
				} catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// Insert was successful.
				counter.setPos(1);
				// After a successful insert the form holds exactly one record, so position and
				// maximum are both 1.
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				// Show info message.
				setMessage("Zapis je upisan u tablicu.");
				// All fields are protected again.
				maskForView();
				refresh();
				// 4) Default operations after successful INSERT.
				// 4.1) Store the form values as QBE strings.
				this.formToQbeStrings();
				// Saving the QBE strings keeps the inserted values as the query criteria for the
				// next query.
				wrapper.saveMFQbeStrings();
				// 4.2) Closing the frame is permitted.
				frame.permitClosing();
				// 4.3) Notify other forms.
				fireFormEvent(1, 1202, -2);
				// Focus first field
				focusToFirstField();
				defaultAfterInsertPostCommit();
				return;
			} else {
				afterInsertPreCommitFailed();
			}
		}
	}

	@Override
	public void afterInsertPostCommit() {
		// After the header is saved, insert mode is opened on the list form named
		// "kategorijaObvezeStudentaLista"; the name and action label must match that form exactly.
		frame.getForm("kategorijaObvezeStudentaLista").executeAction("Unesi (F8)");
	}
}
