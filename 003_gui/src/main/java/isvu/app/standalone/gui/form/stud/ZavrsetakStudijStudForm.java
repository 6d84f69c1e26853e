/*
 * Keeps a student's study-completion record. The form binds its fields to one
 * ZavrsetakStudijStudWrapper. It prefills keys either from user properties or from
 * Globals.temUstanova. When key fields change, it pulls offered values from database procedures.
 * Before and after an insert it runs checks and confirmation dialogs. After a commit on the
 * student's main study it may record a transfer of rights into rjesGlavniStudij. Several steps
 * depend on shared state: the wf_ snapshots drive change detection, generirajBrDokum links
 * enableBrDokum to afterInsertCheck, and glavniStudij carries a decision from afterInsertPreCommit
 * to afterInsertPostCommit.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;

/**
 * Every field string such as "F.sifVU" is the key that later calls use in getFormField,
 * isFocusedField, setFocusEnabled and moveFocus, so renaming one means renaming it everywhere.
 */
public class ZavrsetakStudijStudForm extends FreeForm {
	/**
	 * The row being edited. It is created in setDefaultWrapper, and every form field is bound to
	 * one of its columns or related nodes.
	 */
	protected ZavrsetakStudijStudWrapper zavrsetakStudijStud;

	/**
	 * Set in afterInsertPreCommit when the row's oznGlavniStudij is "D". It is read only in
	 * afterInsertPostCommit to decide whether to offer moving the student's rights to another
	 * parallel study.
	 */
	private boolean   glavniStudij = false;
	
	/**
	 * The wf_ fields hold the last seen key values, so that afterFieldInput reloads offered data
	 * only when sifVU, JMBAG or paralelniStudij actually changes. They are filled in beforeInsert
	 * and refreshed after each input on a key field.
	 */
	private WrapperField wf_sifVU          = new IntegerField();
	private WrapperField wf_JMBAG          = new CharField();
	private WrapperField wf_paralelniStudij = new CharField();
	/**
	 * Grade snapshot taken in beforeInsert and beforeUpdate. The grade check in afterFieldInput
	 * runs only when the current grade differs from it.
	 */
	private WrapperField wf_ukOcjenaStudij = new DecimalField();

	int intIzgledDokumenata = 2;
	
	/**
	 * Set by enableBrDokum when the procedure answers "D". While it is true, brDokum is cleared on
	 * key changes and filled by genBrojVrDokumStudStudijVU in afterInsertCheck.
	 */
	private boolean   generirajBrDokum = false;
	
	/**
	 * The order of these calls matters. The wrapper must exist before the fields are built,
	 * because setDefaultFormFields reads columns of zavrsetakStudijStud.
	 */
	public ZavrsetakStudijStudForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The pattern lists the related nodes the wrapper attaches, separated by '|'. Fields below
		// read columns through cumLaude, orgJed and genOrgJed, so those paths must stay in this
		// list.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/zavrsetakStudijStud/cumLaude|" +
			"/zavrsetakStudijStud/studStudijVU/studVU/orgJed/nadOrgJed|" +
			"/zavrsetakStudijStud/studStudijVU/studVU/orgJed/genOrgJed|" +
			"/zavrsetakStudijStud/studStudijVU/studVU/orgJed/mjesto|" +
			"/zavrsetakStudijStud/studStudijVU/studVU/stud/mjesto/drzava");			
		// The assignment inside the call keeps a typed reference in the field and registers the
		// same object as the form's wrapper.
		setWrapper(zavrsetakStudijStud = new ZavrsetakStudijStudWrapper(rwec));
		zavrsetakStudijStud.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// prvi komad
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		// Institution code, name and generic name share one row, and simpleLayoutAddNewline ends
		// the row.
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		addFormField(sifVUFF, zavrsetakStudijStud.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 38, this);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		addFormField(nazVUFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 29, this);
		addFormField(orgJedNazGenOrgJedFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
		simpleLayoutAddNewline();
		
		// drugi komad
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, zavrsetakStudijStud.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 16, this);
		addFormField(imeStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
		addFormField(prezStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		// Stored and shown values pair by index, so "M" is shown as "Muški". Both arrays must keep
		// the same length and order.
		String[] displayValues = new String[]{"Muški", "Ženski"};
		String[] realValues = new String[]{"M", "Ž"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.spol", "Spol", "", 3, realValues, displayValues, null, false, this);
		addFormField(spolFF, zavrsetakStudijStud.studStudijVU.studVU.stud.spol);
		spolFF.setUserDefinedReportLongName("Spol");

		// "N" is stored for "Ne" and is also the default. "1" to "9" are the ordinal choices. The
		// trailing comma adds no element, so both arrays have ten entries.
		String[] values2 = new String[]{"N", "1", "2", "3", "4", "5", "6", "7", "8", "9",};
		String[] displayValues2 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Paralelni studij", "", 4, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, zavrsetakStudijStud.paralelniStudij);
		simpleLayoutAddNewline();
		
		FormField datZavrsetakStudijFF = new TextFormField("F.datZavrsetakStudij", "Datum završetka studija", "", 7, this);
		addFormField(datZavrsetakStudijFF, zavrsetakStudijStud.datZavrsetakStudij);
		datZavrsetakStudijFF.setUserDefinedReportLongName("Datum završetka studija");

		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(datPravaDoFF, zavrsetakStudijStud.datPravaDo);
		datPravaDoFF.setUserDefinedReportLongName("Studentska prava na studiju do");
		
		simpleLayoutAddSpaces(6);
		
		// Codes "1" to "4" pair by index with the four duration ranges, and "1" is the default.
		String[] valuesKZ = new String[]{"1", "2", "3", "4"};
		String[] displayValuesKZ = new String[]{"Do 100%", "Od 100% do 150%", "Od 150% do 200%", "Preko 200%"};
		FormField kategorijaZavrsnostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kategorijaZavrsnost",
			"Vrijeme studiranja", "trajanja studija", 8, valuesKZ, displayValuesKZ, "1", false, this);
		addFormField(kategorijaZavrsnostFF, zavrsetakStudijStud.kategorijaZavrsnost);	
		kategorijaZavrsnostFF.setUserDefinedReportLongName("Vrijeme studiranja");
		simpleLayoutAddNewline();
		
		// The document type cannot be typed or edited. Its value comes only from the default "15"
		// or from getSifVrDokumZavrsetakStudij, which reads it from razStudij.
		String[] valuesVrDokum = new String[]{"14", "15", "23"};
		String[] displayValuesVrDokum = new String[]{"Svjedodžba", "Diploma", "Svjedožba o završetku obrazovnog programa"};
		FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.sifVrDokum",
			"Vrsta dokumenta", "", 20, valuesVrDokum, displayValuesVrDokum, "15", false, this);
		addFormField(sifVrDokumFF, zavrsetakStudijStud.sifVrDokum);
		sifVrDokumFF.setUpdateEnabled(false);
		sifVrDokumFF.setInputEnabled(false);
		sifVrDokumFF.setUserDefinedReportLongName("Vrsta dokumenta");

		FormField brDokumFF = new TextFormField("F.brDokum", "Broj dokumenta", "", 22, this);
		addFormField(brDokumFF, zavrsetakStudijStud.brDokum);
		brDokumFF.setUserDefinedReportLongName("Broj dokumenta");

		simpleLayoutAddSpaces(-1);
		FormField datDokumZavStudijFF = new TextFormField("F.datDokumZavStudij", "Datum dokumenta", "", 7, this);
		addFormField(datDokumZavStudijFF, zavrsetakStudijStud.datDokumZavStudij, true);
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(35);
		FormField brSuppFF = new TextFormField("F.brSupp", "Broj dopunske isprave", "", 22, this);
		addFormField(brSuppFF, zavrsetakStudijStud.brSupp);
		brSuppFF.setUserDefinedReportLongName("Broj dopunske isprave");
		simpleLayoutAddNewline();
		
		FormField ukOcjenaStudijFF = new TextFormField("F.ukOcjenaStudij", "Ukupna ocjena studija", "", 7, this);
		addFormField(ukOcjenaStudijFF, zavrsetakStudijStud.ukOcjenaStudij);
		ukOcjenaStudijFF.setUserDefinedReportLongName("Ukupna ocjena studija");

		// Only oznCumLaude is stored on the row. The two names next to it come from the attached
		// cumLaude node.
		FormField oznCumLaudeFF = new TextFormField("F.oznCumLaude", "Pohvala", "", 5, this);
		addFormField(oznCumLaudeFF, zavrsetakStudijStud.oznCumLaude);

		FormField nazCumLaudeFF = new TextFormField("F.nazCumLaude", "", "", 18, this);
		addFormField(nazCumLaudeFF, zavrsetakStudijStud.cumLaude.nazCumLaude);

		FormField latNazCumLaudeFF = new TextFormField("F.latNazCumLaude", "", "", 18, this);
		addFormField(latNazCumLaudeFF, zavrsetakStudijStud.cumLaude.latNazCumLaude);
		
		FormField datPromocijaFF = new TextFormField("F.datPromocija", "Datum promocije", "", 7, this);
		addFormField(datPromocijaFF, zavrsetakStudijStud.datPromocija);
	}
	
	protected boolean isActionPermittedRoot(String action) {
		// The match is on the exact action label, so it must stay identical to the label the
		// framework passes. Other actions are decided by the superclass.
		if (action.equals("Obriši (F3)") && !Globals.isDjelatnikCP)
			return false;
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Two modes depend on the SIF_VU user property. When it is empty, the institution comes from
	 * Globals.temUstanova and focus goes to JMBAG. Otherwise sifVU, JMBAG and paralelniStudij come
	 * from user properties, those fields lose focus, and entry starts at the completion date.
	 */
	public void beforeQuery() {
		String str = UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
		if ("".equals(str)) {			
			setValue(getFormField(("F.sifVU")), Globals.temUstanova.sifOrgJed);
			setValue(getFormField(("F.nazVU")), Globals.temUstanova.nazOrgJed);
			setValue(getFormField(("F.orgJedNazGenOrgJed")), Globals.temUstanova.genOrgJed.nazOrgJed);
			wrapperToForm();
			moveFocus(getFormField(("F.JMBAG")));
		}
		else {
			// The property text is parsed as an integer, so "123" becomes 123 and a non-numeric
			// value would throw NumberFormatException.
			setValue(getFormField(("F.sifVU")), Integer.valueOf(str));
			str = UserPropertyManager.getUserProperty(getPropertyName("JMBAG"));
			setValue(getFormField(("F.JMBAG")), str);
			str = UserPropertyManager.getUserProperty(getPropertyName("PARALELNI_STUDIJ"));
			setValue(getFormField(("F.paralelniStudij")), str);
			setFocusEnabled("F.JMBAG", false);
			setFocusEnabled("F.sifVU", false);
			setFocusEnabled("F.paralelniStudij", false);
			wrapperToForm();
			moveFocus(getFormField(("F.datZavrsetakStudij")));				
		}
	}
	
	public void beforeInsert() {
		// The orgJed check is switched off only while beforeQuery fills the institution columns,
		// and it is switched back on afterwards.
		disableCheckAreaNode("/zavrsetakStudijStud/studStudijVU/studVU/orgJed");
		beforeQuery();

		// Za afterInputField provjere
		wf_ukOcjenaStudij.setValue(zavrsetakStudijStud.ukOcjenaStudij.getValue());
		wf_sifVU.setValue(zavrsetakStudijStud.sifVU.getValue());
		wf_JMBAG.setValue(zavrsetakStudijStud.JMBAG.getValue());
		wf_paralelniStudij.setValue(zavrsetakStudijStud.paralelniStudij.getValue());
		enableCheckAreaNode("/zavrsetakStudijStud/studStudijVU/studVU/orgJed");
	}
	
	public void beforeUpdate() {
		// On update the rights date stays fixed. generirajBrDokum is recomputed so brDokum focus
		// matches the loaded row's keys and document type.
		setFocusEnabled("F.datPravaDo", false);
		wf_ukOcjenaStudij.setValue(zavrsetakStudijStud.ukOcjenaStudij.getValue());

		enableBrDokum();				
	}

	public boolean beforeDeleteCheck() {
		// Users with Globals.isDjelatnikCP get the warning dialog, and its answer decides the
		// delete. All other users get true without a prompt.
		if (Globals.isDjelatnikCP)
			return MessageDialog.askConfirm(this,
				"Brisanje je dozvoljeno SAMO uz pisani zahtjev korisnika!\n" + 
				"\nBrisanjem zapisa o završetku studija studenta obavit će se i sljedeće:" +
				"\n- brisanje datuma i razloga ispisa iz Student na visokom učilištu (ako ti podaci postoje) i" +
				"\n- ažuriranje datuma do kad student ima prava na paralelnom studiju čiji završetak se briše." + 
				"\n\nŽelite li nastaviti?",
				"Potvrda brisanja zapisa o završetku studija");
		return true;
	}
	
	protected final void afterFieldInsert() {
		// This fills the document date from the completion date only if the document date is
		// empty, so a document date already entered is kept.
		if (isFocusedField("F.datZavrsetakStudij") && !zavrsetakStudijStud.datZavrsetakStudij.isNull() && zavrsetakStudijStud.datDokumZavStudij.isNull()) {
			zavrsetakStudijStud.datDokumZavStudij.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());
			wrapperToForm();
		}
	}

	/**
	 * Each block reacts to the focused field. For JMBAG or sifVU both the parallel-study offer and
	 * the change test run, in that order, so an offered paralelniStudij already counts in the
	 * change test.
	 */
	protected final void afterFieldInput() {
		if (isFocusedField("F.datZavrsetakStudij") && !zavrsetakStudijStud.datZavrsetakStudij.isNull()) {

			// The rights date defaults to the completion date only when it is still empty.
			if (zavrsetakStudijStud.datPravaDo.isNull()) {
				zavrsetakStudijStud.datPravaDo.setValue(
					zavrsetakStudijStud.datZavrsetakStudij.getValue());
				wrapperToForm();
			}
		}
		
		if ((isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")) &&
			!zavrsetakStudijStud.JMBAG.isNull() && !zavrsetakStudijStud.sifVU.isNull()) {
			// A parallel study is offered only in the mode where SIF_VU is empty. In the other
			// mode it came from user properties and its field cannot take focus.
			String str = UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
			if ("".equals(str))
				ponudiParalelniStudij();
		}

		if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || isFocusedField("F.paralelniStudij")) {

			// Bilo kakva promjena JMBAG-a sifVU-a ili paralelnogStudija
			if (!zavrsetakStudijStud.JMBAG.isNull() && !zavrsetakStudijStud.sifVU.isNull() && !zavrsetakStudijStud.paralelniStudij.isNull() &&
				(!zavrsetakStudijStud.JMBAG.getValue().equals(wf_JMBAG.getValue()) ||
				!zavrsetakStudijStud.paralelniStudij.getValue().equals(wf_paralelniStudij.getValue()) ||
				!zavrsetakStudijStud.sifVU.getValue().equals(wf_sifVU.getValue()))) {
					
				// The dates are offered only when empty, but ponudiUkOcjenaStudij replaces the
				// grade whenever its procedure returns a value.
				if (zavrsetakStudijStud.datZavrsetakStudij.isNull()) {
					ponudiDatZavrsetakStudij();
				}
				if (zavrsetakStudijStud.datPravaDo.isNull()) {
					ponudiDatPravaDo();
				}
				ponudiUkOcjenaStudij();
				// The document type is fetched before enableBrDokum because that method passes
				// sifVrDokum to its procedure.
				getSifVrDokumZavrsetakStudij();
				enableBrDokum();
				// A generated number is assigned at insert time, so any number typed earlier is
				// cleared.
				if (generirajBrDokum)
					zavrsetakStudijStud.brDokum.setNull();
				wrapperToForm();
			}
			// Snapshots are refreshed after any key-field input, even when nothing was reloaded,
			// so the next comparison starts from this input.
			wf_sifVU.setValue(zavrsetakStudijStud.sifVU.getValue());
			wf_JMBAG.setValue(zavrsetakStudijStud.JMBAG.getValue());
			wf_paralelniStudij.setValue(zavrsetakStudijStud.paralelniStudij.getValue());
		}

		if (isFocusedField("F.ukOcjenaStudij")) {

			// The snapshot is not refreshed here. Any later grade that differs from the value
			// taken on insert or update is checked again.
			if (!zavrsetakStudijStud.ukOcjenaStudij.getValue().equals(wf_ukOcjenaStudij.getValue())) {

				if (!zavrsetakStudijStud.ukOcjenaStudij.isNull()) {
					SmallintField sifOUkOcjenaStudij = new SmallintField();
					// The procedure gets the grade and the institution code. A null result means
					// the grade was not found, so an alert is shown and focus returns to the
					// grade.
					String upit = new String("EXECUTE PROCEDURE vratiECTSOcjenu(") +
						zavrsetakStudijStud.ukOcjenaStudij.getQuotedFormatted() +
						", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
					try {
						DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifOUkOcjenaStudij});
						if (sifOUkOcjenaStudij.isNull()) {
							setMessage("Ocjena " + getFormField("F.ukOcjenaStudij").getWrapperField().getFormatted() +
								" ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
							moveFocus("F.ukOcjenaStudij");
						}				
					}
					catch(SQLException e) {
						setMessage(e.getMessage());
					}
				}
			}
		}		

		if (isFocusedField("F.brDokum")) {
		
			// The procedure returns warning text for the document number. An empty string means
			// there is nothing to report.
			if (!zavrsetakStudijStud.brDokum.isNull()) {
				CharField tekstBrDokumUniqueRazStudij = new CharField();

				String upit = new String(
					"EXECUTE PROCEDURE getTekstBrDokumUniqueRazStudij(") +
					Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ", " +
					zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
					zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ", " +
					zavrsetakStudijStud.sifVrDokum.getQuotedFormatted() + ", " +
					zavrsetakStudijStud.brDokum.getQuotedFormatted() + ")";
				tekstBrDokumUniqueRazStudij.setNull();					
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { tekstBrDokumUniqueRazStudij });
					if (tekstBrDokumUniqueRazStudij.getString().length() > 0) {
						// The pattern matches a literal backslash followed by n, so the
						// procedure's two-character "\n" sequences become real line breaks.
						String tekst = tekstBrDokumUniqueRazStudij.getString().replaceAll("\\\\n", "\n");
						setMessage(tekst, Message.ALERT);
					}				
				} catch(SQLException e) {
					setMessage(e.getMessage());
				}
			}
			
			wrapperToForm();
		}
	}

	/**
	 * The date check runs first. When the number is generated, the integer result is stored as
	 * text, so 57 becomes "57". A database error shows the message and returns false to stop the
	 * insert.
	 */
	public boolean afterInsertCheck() {
		if (!chkDatZavrsetakStudij())
			return false;
			
		if (generirajBrDokum) {
			IntegerField intBrDiploma = new IntegerField();
			
			try {
				DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE genBrojVrDokumStudStudijVU (" + 
					zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " , " +
					zavrsetakStudijStud.sifVU.getQuotedFormatted() + " , " +
					zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + " , " + 
					zavrsetakStudijStud.sifVrDokum.getQuotedFormatted() + ")",
					new WrapperField[] { intBrDiploma });
				zavrsetakStudijStud.brDokum.setValue(Integer.toString(intBrDiploma.getIntValue()));
			}catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}			
		return true;
	}

	public boolean afterUpdateCheck() {
		if (!chkDatZavrsetakStudij())
			return false;
		return true;
	}
	
	public boolean afterInsertPreCommit() {
		
		try {
			SmallintField rez = new SmallintField();			
			// A result of 0 asks whether to go on anyway. A database error here is ignored and the
			// insert continues to the next step.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE imaECTSZaZavrsetak(" + 
				zavrsetakStudijStud.sifVU.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.datZavrsetakStudij.getQuotedFormatted() + ", " + 
				zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")",
				new WrapperField[] { rez });
			boolean nastaviti = true;
			if (rez.getIntValue() == 0)
				nastaviti = MessageDialog.askConfirm(this,
					"Student nije osvojio dovoljno ECTS bodova za završetak studija.\n" +
					"Želite li nastaviti s evidencijom završetka?", 
					"Osvojeni ECTS bodovi - upozorenje");
			
			if (!nastaviti)
				return false;
		}
		catch(SQLException e) {
		}

		// The flag is reset on each insert, so a true value from an earlier insert cannot carry
		// over.
		glavniStudij = false;
		if (zavrsetakStudijStud.studStudijVU.oznGlavniStudij.getFormatted().equals("D"))
			glavniStudij = true;

		String preporuka = "";
		String upit = "SELECT datIspis, AAIkorisnickaOznaka " +
			" FROM studVU WHERE sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
			"  AND JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted();
		DateField datIspis = new DateField();
		CharField AAIkorisnickaOznaka = new CharField();
		datIspis.setNull();
		AAIkorisnickaOznaka.setNull();
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { datIspis, AAIkorisnickaOznaka });
		} catch(SQLException e) {			
		}
		// A recommendation is added only when studVU has both a datIspis and an AAI mark. If AAI
		// is enabled and kept for affiliation 2, the text is added only when auto-delete is off.
		// Otherwise the text advises deleting the mark.
		if (!datIspis.isNull() && !AAIkorisnickaOznaka.isNull()) {			
			
			if (Globals.isAAIEnabled(zavrsetakStudijStud.sifVU.getString()) &&
					Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(zavrsetakStudijStud.sifVU.getString(), 2)
					) {

				if (!Globals.isAutoDeleteAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2))
					// preporuka za brisanjem
					preporuka = "\n\nStudent još uvijek ima AAI@EduHr elektronički identitet." + 
						"\nAko ćete mu evidentirati završetak studija," +
						"\npreporuka je zatražiti brisanje el. identiteta.";
			}
			else
				preporuka = "\n\nStudentu je još uvijek evidentirana AAI oznaka." + 
					"\nAko ćete mu evidentirati završetak studija," +
					"\npreporuka je obrisati mu AAI oznaku.";
		}

		// The final confirmation decides the result, and the recommendation text, if any, is
		// appended to it.
		return MessageDialog.askConfirm(this,
			"UPOZORENJE" +
			"\nNakon evidentiranja završetka studija nisu moguće izmjene" + 
			"\npodataka vezanih uz studij studenta!" +
			"\nŽelite li nastaviti?" +
			preporuka,
			"Potvrda unosa završetka studija");
	}
	
	public void afterInsertPostCommit() {
		SmallintField cnt = new SmallintField();
		CharField nazSmjer = new CharField();
		CharField paralelniStudijNovi = new CharField();
		
		// Other parallel studies with a null razlogPrestanakPrava are counted. With exactly 1, the
		// user is asked directly. With more than 1, the frame opens a choice. With 0 nothing
		// happens.
		if (glavniStudij) {
			try {
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT (*)" +
					" FROM studStudijVU WHERE sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
					   " AND JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
					   " AND paralelniStudij <> " + zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + 
					   " AND razlogPrestanakPrava IS NULL",
					new WrapperField[] { cnt });
			}
			catch(SQLException e) {
				setMessage(e);
			}

			if (cnt.getIntValue() == 1) {
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT getNazSmjerOnParalelStudij (sifVU, JMBAG, paralelniStudij), paralelniStudij " +
						" FROM studStudijVU WHERE sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
						   " AND JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
						   " AND paralelniStudij <> " + zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + 
						   " AND razlogPrestanakPrava IS NULL",
						new WrapperField[] { nazSmjer, paralelniStudijNovi });
				}
				catch(SQLException e) {
					setMessage(e);
				}

				// The question names the study line when getNazSmjerOnParalelStudij returns one.
				// Otherwise it uses the ordinal word for "1" to "9", or a bare "?" for any other
				// code.
				String poruka = "Želite li prebaciti studentova studentska prava na paralelni studij ";
				if (!nazSmjer.isNull())
					poruka += nazSmjer.getFormatted() + "?";
				else if (paralelniStudijNovi.getString().equals("1"))
					poruka += "(na prvi paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("2"))
					poruka += "(na drugi paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("3"))
					poruka += "(na treći paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("4"))
					poruka += "(na četvrti paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("5"))
					poruka += "(na peti paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("6"))
					poruka += "(na šesti paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("7"))
					poruka += "(na sedmi paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("8"))
					poruka += "(na osmi paralelni studij) ?";
				else if (paralelniStudijNovi.getString().equals("9"))
					poruka += "(na deveti paralelni studij) ?";
				else
					poruka += "?";

				if (MessageDialog.askConfirm(this, poruka, "Promjena glavnog studija studenta")) {
					try {
						// The number generation and the insert share the "ZAV_STUD_GL"
						// transaction. On failure it is rolled back and both errors are shown.
						beginWork("ZAV_STUD_GL");
	
						IntegerField genBrRjes = new IntegerField();
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesGlavniStudij(" + 
							zavrsetakStudijStud.sifVU.getQuotedFormatted() + ") ", new WrapperField[] { genBrRjes });
	
						// The INSERT has no column list, so the values must follow the table's
						// column order: JMBAG, sifVU, finished paralelniStudij, completion date,
						// new paralelniStudij, NULL, generated number, 2, NULL.
						DbStatement.executeUpdateAndRelease("INSERT INTO rjesGlavniStudij VALUES (" +
							getFormField("F.JMBAG").getWrapperField().getQuotedFormattedForInsert() + ", " +
							getFormField("F.sifVU").getWrapperField().getQuotedFormattedForInsert() + ", " +
							getFormField("F.paralelniStudij").getWrapperField().getQuotedFormattedForInsert() + ", " +
							getFormField("F.datZavrsetakStudij").getWrapperField().getQuotedFormatted() + ", " +
							paralelniStudijNovi.getQuotedFormattedForInsert() + ", " +
							"NULL" + ", " +
							genBrRjes.getQuotedFormattedForInsert() + ", " +
							"2, " + 
							"NULL)" );			
						commitWork();
					} catch (SQLException e) {
						try {
							rollbackWork();
						}
						catch(SQLException e2) {
							setMessage(e2);
						}
						setMessage(e);
					}
				}
			}
			else if (cnt.getIntValue() > 1)
				((ZavrsetakStudijStudMDFrame)frame).odaberiNoviGlavniStudij();
		}
	}

	/**
	 * This is the same insert as the direct transfer, in its own "ZAV_STUD_GL_LISTA" transaction.
	 * It uses today's date formatted dd.MM.yyyy and takes the new parallel study from the selected
	 * form f.
	 */
	public void transferDataFromSelectionChild(ClassicForm f) {
		try {
			beginWork("ZAV_STUD_GL_LISTA");
			IntegerField genBrRjes = new IntegerField();

			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesGlavniStudij(" + 
				zavrsetakStudijStud.sifVU.getQuotedFormatted() + ") ", new WrapperField[] { genBrRjes });

			DbStatement.executeUpdateAndRelease("INSERT INTO rjesGlavniStudij VALUES (" +
				getFormField("F.JMBAG").getWrapperField().getQuotedFormattedForInsert() + ", " +
				getFormField("F.sifVU").getWrapperField().getQuotedFormattedForInsert() + ", " +
				getFormField("F.paralelniStudij").getWrapperField().getQuotedFormattedForInsert() + ", " +
				"'" + DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy") + "', " +
				f.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormattedForInsert() + ", " +
				"null" + ", " +
				genBrRjes.getQuotedFormattedForInsert() + ", " +
				"2, " + 
				"null" + ")" );
			commitWork();				
		}
		catch(SQLException e) {
			try {
				rollbackWork();
			}
			catch(SQLException e2) {
			    setMessage(e2);
			}
			setMessage(e);
			// Returning here means the approval message appears only after a successful commit.
			return;
		}
		setMessage("Glavni studij studenta \nje promijenjen.", Message.APPROVAL);
	}
	
	/**
	 * The first procedure returns the study-type code for the three keys. The second query writes
	 * sifVrDokum straight into the row. When the code is null, sifVrDokum keeps its previous
	 * value.
	 */
	private void getSifVrDokumZavrsetakStudij() {
		SmallintField p_izgledDokumenta = new SmallintField();
		SmallintField p_sifRazStudij = new SmallintField();
		
		String upit = "EXECUTE PROCEDURE getPodZavStudStudijVU(" +
			zavrsetakStudijStud.JMBAG.getQuotedFormatted() + " , " +
			zavrsetakStudijStud.sifVU.getQuotedFormatted() + " , " +
			zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ")";
							
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {
				p_izgledDokumenta, p_sifRazStudij});
			if (!p_sifRazStudij.isNull()) {
				upit = "SELECT sifVrDokum FROM razStudij " + 
					"WHERE sifRazStudij = " + p_sifRazStudij.getFormatted();

				DbStatement.executeSelectIntoAndRelease(upit, 
					new WrapperField[] { zavrsetakStudijStud.sifVrDokum });
			}
		} catch(SQLException e) {
			setMessage(e.getMessage());
		}
	}
	
	private void ponudiDatZavrsetakStudij() {
		DateField p_datum = new DateField();
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiDatZavrsetakStudij(" +  
				getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
				getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
				getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")",
				new WrapperField[] { p_datum });
		}
		catch(SQLException e) {
			setMessage(e);
			return;
		}
		// When a date is offered, the document date is set to the same value, replacing any
		// document date already on the row.
		if (!p_datum.isNull()) {
			zavrsetakStudijStud.datZavrsetakStudij.setValue(p_datum.getValue());
			zavrsetakStudijStud.datDokumZavStudij.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());	
		}
	}

	private void ponudiDatPravaDo() {
		DateField p_datPravaDoStudStudijVU = new DateField();
		p_datPravaDoStudStudijVU.setNull();
		
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT datPravaDo" +
				" FROM studStudijVU WHERE sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
				   " AND JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
				   " AND paralelniStudij = " + zavrsetakStudijStud.paralelniStudij.getQuotedFormatted(),
				new WrapperField[] { p_datPravaDoStudStudijVU });
		}
		catch(SQLException e) {
			setMessage(e);
			return;
		}
		// The stored rights date is used unless a completion date exists and the stored date is on
		// or after it. In that case the completion date is used, so the row gets the earlier of
		// the two, for example day 10 rather than day 20.
		if (!zavrsetakStudijStud.datZavrsetakStudij.isNull() && 
				p_datPravaDoStudStudijVU.compareTo(zavrsetakStudijStud.datZavrsetakStudij) >= 0)
			zavrsetakStudijStud.datPravaDo.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());
		else
			zavrsetakStudijStud.datPravaDo.setValue(p_datPravaDoStudStudijVU.getValue());
	}	
	
	private void ponudiUkOcjenaStudij() {
		DecimalField p_ukOcjenaStudij = new DecimalField();
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiUkOcjenaStudij(" +
				getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
				getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
				getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")",
				new WrapperField[] { p_ukOcjenaStudij });
		}
		catch(SQLException e) {
			setMessage(e);
			return;
		}
		// A null result leaves the current grade unchanged.
		if (!p_ukOcjenaStudij.isNull())
			zavrsetakStudijStud.ukOcjenaStudij.setValue(p_ukOcjenaStudij.getValue());
	}
	
	private void ponudiParalelniStudij() {
		try {
			// The procedure writes straight into the row's paralelniStudij, with '010' passed as
			// given. The same value is then mirrored into the form field.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudijPremaKriteriju (" +
				zavrsetakStudijStud.sifVU.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", '010' )" ,			
				new WrapperField[] { zavrsetakStudijStud.paralelniStudij });
			setValue(getFormField(("F.paralelniStudij")), zavrsetakStudijStud.paralelniStudij.getValue());
		}	
		catch(SQLException e) {
			setMessage(e);
		}
	}

	private void enableBrDokum() {

		CharField genBrojDiploma = new CharField();
		// The flag is reset first, so a missing key returns with false and leaves the brDokum
		// focus state as it was.
		generirajBrDokum = false;
		
		if (zavrsetakStudijStud.sifVU.isNull() || zavrsetakStudijStud.JMBAG.isNull() || 	
			zavrsetakStudijStud.paralelniStudij.isNull()) {			
			return;
		}
		String upit = new String("EXECUTE PROCEDURE trebaGenBrojVrDokumStudStudijVU (") + 
			zavrsetakStudijStud.JMBAG.getQuotedFormatted() + "," +
			zavrsetakStudijStud.sifVU.getQuotedFormatted() + "," + 
			zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + "," +
			zavrsetakStudijStud.sifVrDokum.getQuotedFormatted() + ")";
		
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {genBrojDiploma});
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		
		// Broj dokumenta se generira pri unosu, pa se ne unosi ručno
		if (genBrojDiploma.getString().equals("D")) { 
			generirajBrDokum = true;
			setFocusEnabled("F.brDokum", false);
			
		}
		else {
			generirajBrDokum = false;		
			setFocusEnabled("F.brDokum", true);
		}
	}
	
	/**
	 * The procedure returns null when there is nothing to report, which gives true. Warning text
	 * asks the user and returns their answer. A database error shows the message and returns
	 * false.
	 */
	public boolean chkDatZavrsetakStudij() {
		CharField poruka = new CharField();
		poruka.setNull();
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkDatZavrsetakStudij(" +
				zavrsetakStudijStud.sifVU.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ", " +
				zavrsetakStudijStud.datZavrsetakStudij.getQuotedFormatted() + ")",
				new WrapperField[] { poruka });

			if (!poruka.isNull()) {					
				if (!MessageDialog.askConfirm(this,
					poruka.getString() + 
					"\n\nŽelite li nastaviti s evidencijom završetka?",						
					"Zadnji upisni list na paralelnom studiju - upozorenje"))
					return false;
			}
			return true;
		}	
		catch(SQLException e) {
			setMessage(e);
			return false;
		}
	}
}
