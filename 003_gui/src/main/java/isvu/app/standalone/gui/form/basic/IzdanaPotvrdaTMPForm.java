/*
 * Prepares one issued-certificate record for a student in a temporary database table, which the
 * constructor drops and recreates. The constructor binds the form to a row wrapper that pulls in
 * the related study, student, organisational unit, certificate type, purpose and language rows,
 * and then lays out the fields. As the user fills in the institution, JMBAG, parallel study and
 * certificate type, the field hooks call stored procedures. These write their results straight
 * into wrapper fields: a suggested parallel study, the last enrolment data, a suggested language,
 * and used and total certificate counts. Each hook then refreshes the screen with wrapperToForm.
 * Before insert or update, afterUpdateCheck checks the purpose, the delivery mode against the
 * certificate type, the language combination and the student's restrictions, and either blocks the
 * record or asks for confirmation.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzdanaPotvrdaTMPWrapper;
import isvu.db.wrapper.basic.PotvrdaVUWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class IzdanaPotvrdaTMPForm extends FreeForm {
	/**
	 * Assigned in setDefaultWrapper; every field binding and procedure argument below reads its
	 * columns, so setDefaultWrapper has to run before setDefaultFormFields.
	 */
	protected IzdanaPotvrdaTMPWrapper izdanaPotvrdaTMP;
	/**
	 * These four take the last four of the eight values returned by getUpisniPodaci in
	 * afterFieldInput; none of them is bound to a form field.
	 */
	private SmallintField ukupnoElUstNast = new SmallintField();
	private CharField nazElUstNastUk = new CharField();
	private SmallintField upisanElustNast = new SmallintField();
	private CharField nazElustNast = new CharField();
	/**
	 * Snapshot of sifPotvrda taken in beforeFieldInput; afterFieldUpdate compares the current
	 * value with it and fetches a new language suggestion only when they differ.
	 */
	private IntegerField saveSifPotvrda = new IntegerField();

	/**
	 * The order matters: the wrapper must exist before fields bind to its columns, addToForm needs
	 * the registered fields, and initTempTable runs last so each new form starts with a freshly
	 * created, empty temporary table.
	 */
	public IzdanaPotvrdaTMPForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
	}

	public void setDefaultWrapper() {
		// Each path in the pattern attaches a related row, which makes nested fields such as
		// orgJed.nazOrgJed, studVU.stud.imeStud, potvrda.nazPotvrda and jezik.nazJezik usable
		// below; the orgJed path is also the node switched off and on in beforeInsert.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/izdanaPotvrdaTMP"
				+ "|/izdanaPotvrdaTMP/studStudijVU"
				+ "|/izdanaPotvrdaTMP/studVU/stud"
				+ "|/izdanaPotvrdaTMP/orgJed"
				+ "|/izdanaPotvrdaTMP/potvrda"
				+ "|/izdanaPotvrdaTMP/svrhaPotvrde"
				+ "|/izdanaPotvrdaTMP/jezik");
		setWrapper(izdanaPotvrdaTMP = new IzdanaPotvrdaTMPWrapper(rwec));
		izdanaPotvrdaTMP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Visoko uciliste
	  FormField sifIzdanaPotvrdaFF = new TextFormField("F.sifIzdanaPotvrda", "Šifra izdane potvrde", "", 3, this);
	  addFormField(sifIzdanaPotvrdaFF, izdanaPotvrdaTMP.sifIzdanaPotvrda, false);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, izdanaPotvrdaTMP.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 34, this);
		// The name fields beside the codes are bound to columns of the attached rows, not of the
		// temporary table itself.
		addFormField(nazVUFF, izdanaPotvrdaTMP.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		// Student
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 9, this);
		addFormField(JMBAGFF, izdanaPotvrdaTMP.JMBAG);
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF, izdanaPotvrdaTMP.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 15, this);
		addFormField(prezStudFF, izdanaPotvrdaTMP.studVU.stud.prezStud);
		simpleLayoutAddNewline();  
		
		// paralelni studij
		String[] values2 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues2 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		// Stores "N" or "1" to "9" and defaults to "N", which afterFieldInsert treats as "no
		// parallel study chosen yet" and may replace with a suggested value.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, izdanaPotvrdaTMP.paralelniStudij);
		simpleLayoutAddSpaces(8);
		
		// nacin izvedbe
		String[] values3 = { "R", "I", "Z", "C"};
		String[] displayValues3 = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 11, values3, displayValues3,"R", false, this);
		addFormField(nacinIzvedbeFF, izdanaPotvrdaTMP.nacinIzvedbe);
		// Input and update are switched off because this value is filled by the getUpisniPodaci
		// call in afterFieldInput, not typed.
		nacinIzvedbeFF.setInputEnabled(false);
		nacinIzvedbeFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		
		// akademska godina (na paralelnom studiju)
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izdanaPotvrdaTMP.akGodina);
		// Like nacinIzvedbe, the academic year is read-only here because it comes from the last
		// enrolment record; it is also a required key for the certificate counters.
		akGodinaFF.setInputEnabled(false);
		akGodinaFF.setUpdateEnabled(false);
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, izdanaPotvrdaTMP.akGodina2);
		simpleLayoutAddSpaces(4);
		
		// nastavna godina (na paralelnom studiju)
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 3, this);
		addFormField(nastGodinaFF, izdanaPotvrdaTMP.nastGodina);
		nastGodinaFF.setInputEnabled(false);
		nastGodinaFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();

		// vrsta potvrde <potvrda>
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Vrsta potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, izdanaPotvrdaTMP.sifPotvrda);
		FormField potvrdaNazPotvrdaFF = new TextFormField("F.nazPotvrda", "", "", 37, this);
		addFormField(potvrdaNazPotvrdaFF, izdanaPotvrdaTMP.potvrda.nazPotvrda);		
		simpleLayoutAddNewline();
		
    // svrha potvrde <svrhaPotvrde>
		FormField sifSvrhaPotvrdeFF = new TextFormField("F.sifSvrhaPotvrde", "Svrha potvrde", "", 3, this);
	  addFormField(sifSvrhaPotvrdeFF, izdanaPotvrdaTMP.sifSvrhaPotvrde);
	  sifSvrhaPotvrdeFF.setDefaultToolTip("Ispisuje se na vrstama potvrda za koje je u prozoru <br/><i>Potvrde za VU</i> postavljeno da koriste svrhu.<br/><br/>Za studente goste se NIKAD ne ispisuje.");	
		FormField svrhaPotvrdeNazSvrhaPotvrdeFF = new TextFormField("F.nazSvrhaPotvrde", "", "", 37, this);
		addFormField(svrhaPotvrdeNazSvrhaPotvrdeFF, izdanaPotvrdaTMP.svrhaPotvrde.nazSvrhaPotvrde);		
		simpleLayoutAddNewline();		

		// jezik <jezik>
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(oznJezikFF, izdanaPotvrdaTMP.oznJezik);
		FormField nazJezikFF = new TextFormField("F.nazJezik", "", "", 10, this);
		addFormField(nazJezikFF, izdanaPotvrdaTMP.jezik.nazJezik);		
		simpleLayoutAddNewline();
		
		// ispisNepolozPredmeta
		String[] values1 = { "D", "N" };
		String[] displayValues1 = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");		
		FormField ispisNepolozPredmetaFF;
		// With GUI version 1 the combo is a plain two-wide list; any other version gets a
		// three-wide combo that shows the accept and error icons next to "Da" and "Ne".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispisNepolozPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 2, values1, displayValues1, "N", false, this);
		} else {
			ispisNepolozPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(ispisNepolozPredmetaFF, izdanaPotvrdaTMP.ispisNepolozPredmeta);
		ispisNepolozPredmetaFF.setDefaultToolTip("Ovaj parametar utječe na standardni sadržaj i izgled <br/>svih potvrda s prijepisom ocjena, <br/>ali samo kad se ispisuju kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>Potvrde koje se ispisuju putem <i>Studomata</i> <br/>NIKAD ne sadrže popis nepoloženih predmeta.");
		
		// ispisPotvrdaBezPristojbe
		FormField ispisPotvrdaBezPristojbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe", "Ispiši informacije o izdavanju potvrde bez pristojbe", "", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "D" ,false, false, this);
		addFormField(ispisPotvrdaBezPristojbeFF, izdanaPotvrdaTMP.ispisPotvrdaBezPristojbe);
		ispisPotvrdaBezPristojbeFF.setDefaultToolTip("Ovaj parametar utječe na standardni sadržaj i izgled <br/>svih potvrda na hrvatskom jeziku, <br/>ali samo kad se ispisuju kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>Potvrde na hrvatskom koje se ispisuju putem <i>Studomata</i> <br/>UVIJEK sadrže informacije o izdavanju bez pristojbe. " +
		"<br/><br/>Potvrde za internacionalnu uporabu NIKAD <br/>ne sadrže informacije o izdavanju bez pristojbe." +
		"<br/><br/>Za studente goste se te informacije NIKAD ne ispisuju.");
		simpleLayoutAddNewline();
		
		// dopunskiTekst <izdanaPotvrda>
		FormField dopunskiTekstFF = new TextAreaFormField("F.dopunskiTekst", "Dopunski tekst", "", 0, 0, 41, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) dopunskiTekstFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) dopunskiTekstFF.getValueComponent()).setLineWrap(true);
		// Word wrapping is set on the underlying JTextArea just before the field is registered, so
		// long supplementary text breaks at word boundaries.
		addFormField(dopunskiTekstFF, izdanaPotvrdaTMP.dopunskiTekst);
		dopunskiTekstFF.setDefaultToolTip("Ispisuje se na potvrdama svih vrsta, <br/>ali samo pri ispisu kroz module <br/><i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/><br/>Na potvrdama koje se ispisuju putem <i>Studomata</i> <br/>nije moguć ispis dopunskog teksta.");
		simpleLayoutAddNewline();
		
		// potrosi potvrda
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		// The used and total counters are filled by cntIzdanoPotvrdaStud in afterFieldInput and
		// are never edited by the user.
		FormField cntPotrosioFF = new TextFormField("F.cntPotrosio", "Iskoristio potvrda", "", 3, this);
		addFormField(cntPotrosioFF, izdanaPotvrdaTMP.cntPotrosio);
		cntPotrosioFF.setInputEnabled(false);
		cntPotrosioFF.setUpdateEnabled(false);
  	FormField cntUkupnoFF = new TextFormField("F.cntUkupno", "/", "", 3, this);
		addFormField(cntUkupnoFF, izdanaPotvrdaTMP.cntUkupno);
		cntUkupnoFF.setInputEnabled(false);
		cntUkupnoFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();		
		
	}

	// ---- all actions access points ----

	@Override
	public void beforeQuery() {
		// najprije postaviti šifru i naziv visokog učilišta na koje je logiran
		// korisnik
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		// The institution code and name come from Globals.temUstanova, so a query or a new record
		// starts with the institution the user is logged in to.
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

		// Refreshes the displayed fields from the wrapper before focus moves to JMBAG.
		wrapperToForm();

		// pa fokus na JMBAG studenta
		moveFocus(getFormField("F.JMBAG"));
	}

	@Override
	public void beforeInsert() {
		// Clears rows left from earlier prepared certificates before a new record is started.
		deleteFromTempTable();
		// beforeQuery sets the institution code and name while the orgJed node is switched off;
		// the node is switched back on right after, so later edits are checked again.
		disableCheckAreaNode("/izdanaPotvrdaTMP/orgJed");
		beforeQuery();
		enableCheckAreaNode("/izdanaPotvrdaTMP/orgJed");
	}

	@Override
	public void confirmInsert(boolean byUser) {
		// provjeri jesu li podaci na posljednjem upisnom listu paralelnog
		// studija prikupljeni
		if (getFormField("F.nacinIzvedbe").getWrapperField().isNull() || getFormField("F.akGodina").getWrapperField().isNull() || getFormField("F.nastGodina").getWrapperField().isNull()) {
			setMessage("Posljednji upisni list studenta na paralelnom studiju nije kompletan.\nProvjerite i nadopunite posljednji upisni list te nakon toga možete izdati potvrdu.", Message.WARNING);
		} else {
			super.confirmInsert(byUser);
		}
	}

	// ---- basic methods ----
	private void initTempTable() {
		// forced deletion without warning - if temp table does exist,
		// then this deletes it, but if it does not exists, ignore exception
		try {
			// Dropping first means any earlier copy of the table is removed; the SQLException is
			// swallowed, so a missing table does not stop creation.
			DbStatement.executeUpdateAndRelease("DROP TABLE izdanaPotvrdaTMP");
		} catch (SQLException e) {
			// do nothing
		}

		String naredba;
		try {
		    // Columns mirror the wrapper fields. sifIzdanaPotvrda is a SERIAL key, so the database
		    // generates it. dopunskiTekst and the two counters are the only nullable columns,
		    // which lets a row be stored before the counters are known.
		    naredba = "CREATE TEMP TABLE izdanaPotvrdaTMP (" 
			    + "   sifIzdanaPotvrda         SERIAL   NOT NULL ," 
			    + " JMBAG                    CHAR(10) NOT NULL ," 
			    + " sifVU                    INTEGER  NOT NULL ," 
			    + " paralelniStudij          CHAR(1)  NOT NULL ," 
			    + " akGodina                 SMALLINT NOT NULL ," 
			    + " nastGodina               SMALLINT NOT NULL ," 
			    + " nacinIzvedbe             CHAR(1)  NOT NULL ,"
				
				+ " sifPotvrda               INTEGER NOT NULL ," + // vrsta potvrde
				" sifSvrhaPotvrde          INTEGER NOT NULL ," + // svrha potvrde
				" oznJezik                 CHAR(2) NOT NULL ," + // jezik

				// da li ispisuje nepolozene predmete na potvrdi
				" ispisNepolozPredmeta     CHAR(1) NOT NULL ," +
				// da li pise informaciju o pristojbi
				" ispisPotvrdaBezPristojbe CHAR(1) NOT NULL ,"
			    + " dopunskiTekst            TEXT ,"
				+ " cntPotrosio              SMALLINT  ," + " cntUkupno                SMALLINT  ," + " PRIMARY KEY (sifIzdanaPotvrda)" + "   ) WITH NO LOG";
	
			DbStatement.executeUpdateAndRelease(naredba);

		} catch (SQLException e) {
			// A failed create only puts the error in the form's message; the constructor still
			// finishes.
			setMessage(e);
		}
	}

	// ---- basic methods ----
	private void deleteFromTempTable() {
		try {
			// The always-true condition deletes every row of the temporary table.
			String naredba = "DELETE FROM izdanaPotvrdaTMP WHERE 1=1";
			DbStatement.executeUpdateAndRelease(naredba);
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	/**
	 * Blocks only the action whose label is exactly "Dohvati (F7)"; every other action is decided
	 * by the superclass.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// u pripremnu tabelu se ne može unijeti zapis metodom Dohvati (F7)
		if (action.equals("Dohvati (F7)")) return false;
		else return super.isActionPermittedRoot(action);
	}  
	
	/**
	 * Runs before the user edits a field and takes the snapshot only while the certificate type
	 * field has focus, so the value seen is the one from before the change.
	 */
	protected final void beforeFieldInput() {
		// upamti trenutnu vrijednost šifre potvrde (prije nego je korisnik može promijeniti)
		if (isFocusedField("F.sifPotvrda"))
			saveSifPotvrda.setValue(izdanaPotvrdaTMP.sifPotvrda.getValue());
	}
	
	@Override
	public void afterFieldInsert() {
		// Runs the update logic first, so a language suggestion is also made while a new record is
		// being entered.
		afterFieldUpdate();
		
		// ako paralelni studij nije odabran, pokušaj ga ponuditi
		if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")) {
			// A parallel study is suggested only when both the institution and JMBAG are set and
			// the parallel study is still "N". The procedure writes its result directly into
			// paralelniStudij, overwriting "N".
			if (!izdanaPotvrdaTMP.JMBAG.isNull() && !izdanaPotvrdaTMP.sifVU.isNull() && izdanaPotvrdaTMP.paralelniStudij.getString().equals("N")) {
				try {
			    DbStatement.executeSelectIntoAndRelease(
			  		"EXECUTE PROCEDURE ponudiParalelniStudij ("
				  	+ izdanaPotvrdaTMP.sifVU.getQuotedFormatted() + ", "
				  	+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + ")",
				  	new WrapperField[]{izdanaPotvrdaTMP.paralelniStudij}
				  );					
	    	} catch (SQLException e) {
					setMessage(e);
	    	}
			}		
		// The refresh sits inside the JMBAG/sifVU branch, so it only happens after one of those
		// two fields was entered.
		wrapperToForm();
		}
	}

	@Override
	public void afterFieldUpdate() {
		if (isFocusedField("F.sifPotvrda")) {
			
  		// potvrda s elektroničkim pečatom ne izdaje se na ovom mjestu
			if (izdanaPotvrdaTMP.potvrda.ePotvrda.getString().matches("D")) {
				MessageDialog.error("Na ovaj način nije moguće izdati potvrdu s elekroničkim pečatom!\n" +
					"Potrebno je koristiti prozor Zahtjev za izdavanje potvrde s elektroničkim pečatom.");
				moveFocus(getFormField("F.sifPotvrda"));
			}
			
			// If either key is missing, a language cannot be proposed, so both the language code
			// and its displayed name are cleared to avoid keeping a stale value.
			if (izdanaPotvrdaTMP.sifPotvrda.isNull() || izdanaPotvrdaTMP.sifVU.isNull()) {
				// ako je sifVU ili sifPotvrda null, postavi jezik na null
				izdanaPotvrdaTMP.oznJezik.setNull();
				izdanaPotvrdaTMP.jezik.nazJezik.setNull();
			} else {
				// dogodila se promjena potvrde, pa je potrebno reinicijalizirati
				// šifru jezika potvrde za trenutnu kombinaciju visokog učilišta i vrste potvrde
				if (!izdanaPotvrdaTMP.sifPotvrda.getValue().equals(saveSifPotvrda.getValue())) {
					izdanaPotvrdaTMP.oznJezik.setNull();
					try {
			    	DbStatement.executeSelectIntoAndRelease(
				  		"EXECUTE PROCEDURE ponudiJezikPotvrdaVU ("
				  		+ izdanaPotvrdaTMP.sifVU.getQuotedFormatted() + ", "
				  		+ izdanaPotvrdaTMP.sifPotvrda.getQuotedFormatted() + ")", 
				  		new WrapperField[] {izdanaPotvrdaTMP.oznJezik}
				  	);
				  
				  	// The snapshot is updated only after the procedure call succeeds; if it
				  	// throws, the error goes to the message line and the snapshot keeps the
				  	// earlier value.
				  	saveSifPotvrda.setValue(izdanaPotvrdaTMP.sifPotvrda.getValue());
				  	izdanaPotvrdaTMP.checkRefInt(izdanaPotvrdaTMP.oznJezik);
					} catch (SQLException e) {
						setMessage(e);	
					}
				}
			}
		}
	}

	/**
	 * Has two independent parts: the parallel-study and enrolment lookup, which runs only when
	 * sifVU, JMBAG or paralelniStudij was just entered, and the certificate counters, which are
	 * recomputed after every field input.
	 */
	public void afterFieldInput() {

		// provjeri da li postoji paralelni studij
		if (isFocusedField("F.sifVU") || isFocusedField("F.JMBAG") || isFocusedField("F.paralelniStudij")) {
			// All three keys are needed for the lookups; if any is null, the else branch clears
			// the four enrolment-derived fields so they cannot describe a different student or
			// study.
			if ((!getFormField("F.sifVU").getWrapperField().isNull()) && (!getFormField("F.JMBAG").getWrapperField().isNull()) && (!getFormField("F.paralelniStudij").getWrapperField().isNull())) {
				// provjeri odgovara li paralelni studij modulu u kojem se radi
				IntegerField jePDSParalelniStudij = new IntegerField();
				try {
			  	// jePDSparalelniStudij returns a number that is compared with 0 and 1 below; the
			  	// parallel study is rejected when that number does not fit the module given by
			  	// Globals.isPDS.
			  	DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE jePDSparalelniStudij( " + 
				  	getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " + 
				  	getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " + 
				  	getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")",
				  	new WrapperField[] {jePDSParalelniStudij});

				  // In the postgraduate module a result of 0 is refused; in the other module a
				  // result of 1 is refused. In both cases focus goes back to the parallel-study
				  // field.
				  if (Globals.isPDS) {
				  	if (jePDSParalelniStudij.getIntValue() == 0) {
				  		MessageDialog.error("Kroz modul 'Poslijediplomski studij' nije moguće izdati potvrdu za navedeni parlaleni studij studenta!");
				  		moveFocus(getFormField("F.paralelniStudij"));	  		
				  	}
				  } else {
				  	if (jePDSParalelniStudij.getIntValue() == 1) {
				    		MessageDialog.error("Kroz modul 'Studiji i studenti' nije moguće izdati potvrdu za navedeni paralelni studij studenta!");
					    	moveFocus(getFormField("F.paralelniStudij"));
				  	}
				  }
		  	} catch (SQLException e) {
					// On a database error focus moves to sifPotvrda, but the enrolment lookup
					// below still runs.
					setMessage(e);
					moveFocus(getFormField("F.sifPotvrda"));
			  }
		  
		  	// dohvati podatke o posljednjem upisnom listu na paralelni studij
		  	String sSql = "EXECUTE PROCEDURE getUpisniPodaci (" 
				+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + "," + izdanaPotvrdaTMP.sifVU.getQuotedFormatted() + "," + izdanaPotvrdaTMP.paralelniStudij.getQuotedFormatted() + ")";
				
		  	try {
		  		// The order of the eight targets must match the procedure's output columns:
		  		// delivery mode, academic year, second year, teaching year, then the four private
		  		// fields.
		  		DbStatement.executeSelectIntoAndRelease(
				  sSql,
				  new WrapperField[] { getFormField("F.nacinIzvedbe").getWrapperField(),
				  getFormField("F.akGodina").getWrapperField() , getFormField("F.akGodina2").getWrapperField(), getFormField("F.nastGodina").getWrapperField(),
				  ukupnoElUstNast, nazElUstNastUk, upisanElustNast, nazElustNast});
		  	} catch (SQLException e) {
					setMessage(e);
					moveFocus(getFormField("F.sifPotvrda"));
		  	}
				    
		  	// provjeri da li nisu polja pri povratku null
     	if (getFormField("F.nacinIzvedbe").getWrapperField().isNull() || getFormField("F.akGodina").getWrapperField().isNull() || getFormField("F.nastGodina").getWrapperField().isNull()) {
			 	// The warning matches the one in confirmInsert, which also blocks the insert while
			 	// these fields stay null.
			 	setMessage("Posljednji upisni list studenta na paralelnom studiju nije kompletan.\nProvjerite i nadopunite posljednji upisni list te nakon toga možete izdati potvrdu.", Message.WARNING);
			 	moveFocus(getFormField("F.sifPotvrda"));
		  }
			} else {
				// Without all three keys, the enrolment-derived fields are cleared.
				getFormField("F.nacinIzvedbe").getWrapperField().setNull();
				getFormField("F.akGodina").getWrapperField().setNull();
				getFormField("F.akGodina2").getWrapperField().setNull();
				getFormField("F.nastGodina").getWrapperField().setNull();
			}
		}
		
		// dohvati podatke o potrošenim i preostalim potvrdama	  
		if ((!getFormField("F.sifVU").getWrapperField().isNull()) 
					 && (!getFormField("F.JMBAG").getWrapperField().isNull()) 
					 && (!getFormField("F.akGodina").getWrapperField().isNull()) 
					 && (!getFormField("F.sifPotvrda").getWrapperField().isNull())
					 && (!getFormField("F.sifSvrhaPotvrde").getWrapperField().isNull())
		){
		  // Argument order is institution, certificate type, purpose, JMBAG and academic year; the
		  // procedure returns used and total counts into the two read-only fields.
		  String sSql = "EXECUTE PROCEDURE cntIzdanoPotvrdaStud (" 
		  	+ izdanaPotvrdaTMP.sifVU.getQuotedFormatted()			+ "," 
		  	+ izdanaPotvrdaTMP.sifPotvrda.getQuotedFormatted()		+ "," 
		  	+ izdanaPotvrdaTMP.sifSvrhaPotvrde.getQuotedFormatted() + "," 		  	
		  	+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted()			+ "," 
		  	+ izdanaPotvrdaTMP.akGodina.getQuotedFormatted()		+ ")";

		  try {
		  	DbStatement.executeSelectIntoAndRelease(
				  sSql,
				  new WrapperField[] { getFormField("F.cntPotrosio").getWrapperField(), getFormField("F.cntUkupno").getWrapperField()});
		  } catch (SQLException e) {
				setMessage(e);
		  }
		  
		} else {
			// If any of the five keys is missing, both counters are cleared rather than left
			// showing figures for another combination.
			getFormField("F.cntPotrosio").getWrapperField().setNull();
	  	getFormField("F.cntUkupno").getWrapperField().setNull();
		}
		
		// Runs on every field input, so values written into wrapper fields above become visible.
		wrapperToForm();
	}  

	// provjera ispravnosti podataka pri unosu i ažuriranju
	@Override
	public boolean afterInsertCheck() {
	    // Insert and update share the same validation.
	    return afterUpdateCheck();
	}
	
	@Override
	public boolean afterUpdateCheck() {		
		
		// ako svrha potvrde nije zadana, provjeri zahtijeva li vrsta potvrde svrhu
		if (getFormField("F.sifSvrhaPotvrde").getWrapperField().getIntValue() == 0) {
			PotvrdaVUWrapper pvuWrapper = new PotvrdaVUWrapper();
			String sql = "SELECT koristiSvrhu FROM " + pvuWrapper.getTableSelectName() + " potvrdaVU"+ 
			  " WHERE  sifVU = " +
			  getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			  " AND sifPotvrda = " +
			  getFormField("F.sifPotvrda").getWrapperField().getQuotedFormatted();		
			CharField koristiSvrhu = new CharField();
			
			WrapperField[] wfields = { koristiSvrhu };
			try {
				// A failed query only shows an error dialog; the check below still runs with
				// whatever koristiSvrhu holds.
				DbStatement.executeSelectIntoAndRelease(sql, wfields);
			} catch (SQLException e) {
				MessageDialog.error(e.getMessage());
			}
			
			if (koristiSvrhu.getString().equals("D")) {
				MessageDialog.error("Ovu vrstu potvrde nije moguće izdati bez svrhe.");
				return false;
			}
		}
	
	  // Delivery mode and certificate type must agree. Mode "C" allows only types 7 and 8, and any
	  // other mode forbids them; for example, mode "R" with type 7 gives the second error and
	  // returns false.
	  if (getFormField("F.nacinIzvedbe").getWrapperField().isNull()) {
	  	MessageDialog.error("Za studentov studij nije moguće odrediti način izvedbe.");
	  	return false;
	  } else {
	  	// provjeri nacinIzvedbe (je li "C") i vrstu potvrde (je li 7 ili 8) za cjeloživotno učenje
			if (getFormField("F.nacinIzvedbe").getWrapperField().getString().equals("C")) {
				if ((getFormField("F.sifPotvrda").getWrapperField().getIntValue() != 7) &&
					(getFormField("F.sifPotvrda").getWrapperField().getIntValue() != 8)) {
					MessageDialog.error("Ovu vrstu potvrde nije moguće izdati za obrazovni program cjeloživotnog učenja.");
				  return false;
			  }
			  	
			} else { 
		  	// ako je vrsta potvrde 7 i 8, onda mora biti nacinIzvedbe "C"
			  	if ((getFormField("F.sifPotvrda").getWrapperField().getIntValue() == 7) ||
			  	(getFormField("F.sifPotvrda").getWrapperField().getIntValue() == 8)){
			  	MessageDialog.error("Ovu vrstu potvrde moguće je izdati samo za obrazovni program cjeloživotnog učenja.");
			  	return false;            
		    }     
		  }
		}    

		// provjeri da postoji kombinacija visoko učilište + vrsta potvrde + jezik potvrde
		String sSql2 = "EXECUTE PROCEDURE postojiJezikPotvrdaVU ("
		  	+ izdanaPotvrdaTMP.sifVU.getQuotedFormatted() + ","
		  	+ izdanaPotvrdaTMP.sifPotvrda.getQuotedFormatted() + ","
				+ izdanaPotvrdaTMP.oznJezik.getQuotedFormatted() + ")";
			
		SmallintField postojiJezikPotvrda = new SmallintField();	
		WrapperField[] wfields = { postojiJezikPotvrda };

		try {
			// postojiJezikPotvrdaVU writes 0 when the institution, type and language combination
			// is not configured, and the record is rejected.
			DbStatement.executeSelectIntoAndRelease(sSql2, wfields);
		} catch (SQLException e) {
			MessageDialog.error(e.getMessage());
		}
		
		if (postojiJezikPotvrda.getIntValue() == 0) {
			MessageDialog.error("Vrstu potvrde nije moguće izdati na zatraženom jeziku.");
			return false;
		}

// ======== Provjera zabrane izdavanja potvrde =========
    // 1. najprije potraži zabrane koje vrijede i izvan Studomata (na VU i na paralelnom studiju)
    // 2. onda potraži zabrane koje se odnose samo na Studomat
    // 3. ispiši ih korisniku i vrati true/false
	    
		CharField wf_nazZabranaStud = new CharField();
		String tekstZabrane1 = ""; // zabrane na VU
		String tekstZabrane2 = ""; // zabrane na paralelnom studiju
		// One cursor and one output field are reused for all four procedure calls; each
		// openAndRelease reopens the cursor with a new statement.
		DbCursor cursor1 = new DbCursor();
	    
		try {
			// 1. najprije potraži zabrane koje vrijede i izvan Studomata
			cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( " 
				+ izdanaPotvrdaTMP.sifVU.getFormatted() + ", "
 	    	+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + ", 3, 'N', '"
 	    	+ DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy")
 	    	+ "', 'hr', NULL, 'D')", 
	    	new WrapperField[] {wf_nazZabranaStud});
			
			// Each fetched restriction name is appended as " - name" on its own line.
			while (cursor1.fetchNext()) {
				tekstZabrane1 = tekstZabrane1 + " - " + wf_nazZabranaStud.getFormatted() + "\n";
			}
			
			// The header is added only when at least one institution-level restriction was found,
			// so an empty string means none.
			if (tekstZabrane1.length() > 0) tekstZabrane1 = "Student ima evidentirane slijedeće zabrane za izdavanja potvrde na VU: \n" + tekstZabrane1 + "\n";

			// The same query as the first, but passing the record's parallel study instead of
			// NULL.
			cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( " 
			  + izdanaPotvrdaTMP.sifVU.getFormatted() + ", "
   	     	+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + ", 3, 'N', '"
	      	+ DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy")
	      	+ "', 'hr', "
	      	+ izdanaPotvrdaTMP.paralelniStudij.getQuotedFormatted() + ", 'D')", 
	      	new WrapperField[] {wf_nazZabranaStud});
		
      while (cursor1.fetchNext()) {
      	tekstZabrane2 = tekstZabrane2 + " - " + wf_nazZabranaStud.getFormatted() + "\n";
      }
      
      // Parallel-study restrictions are merged into tekstZabrane1, so the single length test below
      // covers both queries.
      if (tekstZabrane2.length() > 0) tekstZabrane1 = tekstZabrane1 + "Student ima evidentirane slijedeće zabrane za izdavanja potvrde\n na paralelnom studiju: \n" + tekstZabrane2 + "\n";
    	          
    	// Any restriction found in this phase is a hard stop: the user gets an error and the check
    	// returns false.
    	if (tekstZabrane1.length() > 0) {
    		tekstZabrane1 = tekstZabrane1 + "Nije moguće izdati potvrdu.";
    		MessageDialog.error(tekstZabrane1);
    	  return false;
    	}
		} catch(SQLException e) {
			setMessage(e);
			return false;
		}

		// Both text variables are empty when this phase starts, since any text from phase one
		// returned false above; this phase repeats the two queries with 'D' as the fourth
		// argument.
		try {
    // 2. onda potraži zabrane koje se odnose samo na Studomat
    	cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( " 
    		+ izdanaPotvrdaTMP.sifVU.getFormatted() + ", "
     	  	+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + ", 3, 'D', '"
     	  	+ DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy")
     	  	+ "', 'hr', NULL, 'D')", 
     	  	new WrapperField[] {wf_nazZabranaStud});
    	

    	while (cursor1.fetchNext()) {
    		tekstZabrane1 = tekstZabrane1 + " - " + wf_nazZabranaStud.getFormatted() + "\n";
    	}

    	// In this phase the header is put in front of the accumulated names instead of being
    	// appended.
    	if (tekstZabrane1.length() > 0) tekstZabrane1 = 	"Student ima evidentirane slijedeće zabrane za izdavanja potvrde na VU\n koje se odnose samo na Studomat: \n" + tekstZabrane1 + "\n";
    	
      cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( " 
      		+ izdanaPotvrdaTMP.sifVU.getFormatted() + ", "
      		+ izdanaPotvrdaTMP.JMBAG.getQuotedFormatted() + ", 3, 'D', '"
      		+ DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy")
      		+ "', 'hr', "
      		+ izdanaPotvrdaTMP.paralelniStudij.getQuotedFormatted() + ", 'D')",
      		new WrapperField[] {wf_nazZabranaStud});

      while (cursor1.fetchNext()) tekstZabrane2 = tekstZabrane2 + " - " + wf_nazZabranaStud.getFormatted() + "\n";
    	         
      if (tekstZabrane2.length() > 0) tekstZabrane1 = tekstZabrane1 + "Student ima evidentirane slijedeće zabrane za izdavanja potvrde\n na paralelnom studiju koje se odnose samo na Studomat: \n" + tekstZabrane2 + "\n";
      // Self-service-only restrictions do not block on their own: the user is asked, and the
      // answer decides the return value.
      if (tekstZabrane1.length() > 0) {
      	// pitaj korisnika da li uistinu želi nastaviti s izdavanjem
      	tekstZabrane1 = tekstZabrane1 + "Želite li nastaviti s izdavanjem potvrde?";
      	if (MessageDialog.askConfirm(this, tekstZabrane1,"Želite li nastaviti s izdavanjem potvrde?"))
      		return true;
      	else return false;
	  	}
	  	// Reached only when neither phase found any restriction.
	  	return true;
	  } 
	  catch(SQLException e) {
	  	setMessage(e);
		  return false;
		}		
	}     
}
