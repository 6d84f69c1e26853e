/*
 * Shows and enters one tuition record header for a student at an institution, as a free-layout
 * form bound to a single wrapper row. The constructor first builds the wrapper with its join paths
 * and sort order, then lays out the fields, then adds them to the form. The layout and the balance
 * refresh both branch on the prijeEura flag, which decides whether kuna or euro amounts come
 * first. Base-form hooks prefill the institution before a query or insert, derive values after
 * field input, look up the year enrolment code after insert and, after a commit, can start an
 * insert on the "evidSkolarinaLista" form in the same frame. refreshSaldo reloads the balance,
 * debt and claim amounts through database procedures and then redisplays them.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

public class EvidSkolarinaGlavaForm extends FreeForm{
	
	// Wrapper
	protected EvidSkolarinaGlavaWrapper evidSkolarinaGlava;
	/**
	 * When true, afterInsertPostCommit skips starting an insert on the list form. It is false by
	 * default and changes only through setTemp.
	 */
	protected boolean temp = false;
	
	/**
	 * Copied once from Globals in the constructor, so a later change to Globals.g_prijeEura does
	 * not affect an open form. When true, kn fields take the main label and eur fields follow
	 * after "/". When false, the order is reversed and refreshSaldo calls the UzEuro procedures.
	 */
	boolean prijeEura = false; //je li prije vremena Eura u bazi ? 
	
	public EvidSkolarinaGlavaForm(FormFrame frame) {
		super(frame);
		// This assignment must come before setDefaultFormFields, because the layout branches on
		// prijeEura.
		prijeEura = Globals.g_prijeEura;
		// The wrapper must exist before setDefaultFormFields runs, because every addFormField call
		// below binds to a field of evidSkolarinaGlava. That reference is still null until this
		// call.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The two paths joined by "|" pull in the organisation unit with its generic unit, and the
		// student through studVU. Both are read by the name fields in setDefaultFormFields.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern( "/evidSkolarinaGlava/studVU/orgJed/genOrgJed|/evidSkolarinaGlava/studVU/stud" );
		evidSkolarinaGlava = new EvidSkolarinaGlavaWrapper(rwec);
		setWrapper(evidSkolarinaGlava);
		
		// Directions are matched to fields by position, so both arrays must stay six long. Rows
		// sort by institution, surname, first name and JMBAG ascending, then academic and teaching
		// year descending, so a student's newest year is listed first.
		wrapper.setOrderBy(
			new WrapperField[]{
				evidSkolarinaGlava.sifVU,
				evidSkolarinaGlava.studVU.stud.prezStud,
				evidSkolarinaGlava.studVU.stud.imeStud,
				evidSkolarinaGlava.JMBAG,
				evidSkolarinaGlava.akGodina,
				evidSkolarinaGlava.nastGodina
			},
			new String[]{"ASC", "ASC", "ASC", "ASC", "DESC", "DESC"}
		);
	}
	
	public void setDefaultFormFields() {
		
		// The "F." name is the key that getFormField, isFocusedField and moveFocus use elsewhere
		// in this class, so renaming it means changing those lookups too. Amount fields below pass
		// "kn" or "eur" as the third argument, and the number is the field width.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, evidSkolarinaGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// An empty label keeps the institution name on the same row as its code. Next to it is the
		// generic institution name, read through the genOrgJed path attached in setDefaultWrapper.
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 32, this);
		addFormField(nazOrgJedFF, evidSkolarinaGlava.studVU.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		nazOrgJedFF.setUserDefinedReportLongName("Naziv VU");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 25, this);
		addFormField(orgJedNazGenOrgJedFF, evidSkolarinaGlava.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		// JMBAG and sifVU together are the keys that afterFieldInput needs before it asks the
		// database for a parallel study value.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, evidSkolarinaGlava.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 19, this);
		addFormField(imeStudFF, evidSkolarinaGlava.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 25, this);
		addFormField(prezStudFF, evidSkolarinaGlava.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 10, this);
		addFormField(mbrStudStariFF, evidSkolarinaGlava.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
		
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, evidSkolarinaGlava.akGodina);
		
		// The negative spacing draws the "/" companion field up against akGodina, the same way
		// each kn/eur pair is joined below.
		simpleLayoutAddSpaces(-1);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, evidSkolarinaGlava.akGodina2);
		// The user never tabs into this field. afterFieldInput fills it as akGodina + 1, so 2023
		// shows 2024.
		akGodina2FF.setFocusEnabled(false);
		akGodina2FF.setUserDefinedReportLongName("/Akademska godina+1");
		
		simpleLayoutAddSpaces(2);
		
		FormField ff = new TextFormField("F.nastGodina", "Nastavna godina", "", 3, this);
		addFormField(ff, evidSkolarinaGlava.nastGodina);
		
		simpleLayoutAddSpaces(5);
		
		// Values and display texts are matched by position: "N" shows as "Ne", "3" shows as
		// "Treći". The combo box is created with "N" as its default value.
		String[] values2 = {"N","1","2","3","4","5","6","7","8","9"};
		String[] displayValues2 = {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
		
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values2, displayValues2, "N", false, this);
		// paralelniStudij can also be overwritten by the ponudiParalelniStudij call in
		// afterFieldInput, once both JMBAG and sifVU have values.
		addFormField(paralelniStudijFF, evidSkolarinaGlava.paralelniStudij);
		
		simpleLayoutAddNewline();
		
		JLabel labelaIznosi = new FormLabel("Iznosi vezani uz akademsku i nastavnu godinu na paralelnom studiju: ");
		// This section heading is drawn in dark blue with a separating line, like the balance
		// heading further down.
		addFormLabel(labelaIznosi, 4, 18, 35, 1);
		addGraphicLine(4,2,15);
		labelaIznosi.setForeground(Color.blue.darker().darker());	
		
		simpleLayoutAddNewline();
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 7, this);
		// afterInsertCheck may overwrite this field's value with the code it finds in upisGodine.
		addFormField(sifUpGodFF, evidSkolarinaGlava.sifUpGod, false);
		
		
		// Each amount below is shown twice, once in kn and once in eur. The currency placed first,
		// with the descriptive label, depends on prijeEura. The second field gets "/" as its label
		// and is pulled closer with negative spacing. Both fields share one tooltip.
		String iznosSkolarinaVUToolTip = "Izračunata participacija za studenta za VU koje koristi programske ugovore, ili <br> školarina definirana u Školarina na VU.";
		if (prijeEura)
		{
			FormField iznosSkolarinaVUKNFF = new TextFormField("F.iznosSkolarinaVUKN", "Definirana školarina", "kn", 7, this);
			addFormField(iznosSkolarinaVUKNFF, evidSkolarinaGlava.iznosSkolarinaVUKN);
			iznosSkolarinaVUKNFF.setUserDefinedReportLongName("Definirana školarina na VU (kn)");
			iznosSkolarinaVUKNFF.setDefaultToolTip(iznosSkolarinaVUToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField iznosSkolarinaVUEURFF = new TextFormField("F.iznosSkolarinaVUEUR", "/", "eur", 7, this);
			addFormField(iznosSkolarinaVUEURFF, evidSkolarinaGlava.iznosSkolarinaVUEUR);
			iznosSkolarinaVUEURFF.setUserDefinedReportLongName("Definirana školarina na VU (eur)");
			iznosSkolarinaVUEURFF.setDefaultToolTip(iznosSkolarinaVUToolTip);
		}
		else
		{
			FormField iznosSkolarinaVUEURFF = new TextFormField("F.iznosSkolarinaVUEUR", "Definirana školarina", "eur", 7, this);
			addFormField(iznosSkolarinaVUEURFF, evidSkolarinaGlava.iznosSkolarinaVUEUR);
			iznosSkolarinaVUEURFF.setUserDefinedReportLongName("Definirana školarina na VU (eur)");	
			iznosSkolarinaVUEURFF.setDefaultToolTip(iznosSkolarinaVUToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField iznosSkolarinaVUKNFF = new TextFormField("F.iznosSkolarinaVUKN", "/", "kn", 7, this);
			addFormField(iznosSkolarinaVUKNFF, evidSkolarinaGlava.iznosSkolarinaVUKN);
			iznosSkolarinaVUKNFF.setUserDefinedReportLongName("Definirana školarina (kn)");
			iznosSkolarinaVUKNFF.setDefaultToolTip(iznosSkolarinaVUToolTip);
			
			// Only this branch removes one more space after the trailing kn field, which shifts
			// where the change-by-decision pair begins on this row.
			simpleLayoutAddSpaces(-1);
		}
		
		simpleLayoutAddSpaces(4);
		
		
		
		
		// The same kn-first or eur-first rule applies to the change-by-decision amounts, which
		// stay on the same row as the defined tuition.
		String promjenaSkolarinaRjesTip = "Zbroj iznosa dugovanja nastalih evidencijom rješenja o promjeni školarine <br> za prikazanu akademsku i nastavnu godinu na prikazanom paralelnom studiju.";
		if(prijeEura)
		{
			FormField promjenaSkolarinaRjesGodStudijKNFF = new TextFormField("F.promjenaSkolarinaRjesGodStudijKN", "Promjena školarine po rješenjima", "kn", 7, this);
			addFormField(promjenaSkolarinaRjesGodStudijKNFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijKN);
			promjenaSkolarinaRjesGodStudijKNFF.setUserDefinedReportLongName("Promjena školarine po rješenjima (kn)");
			promjenaSkolarinaRjesGodStudijKNFF.setDefaultToolTip(promjenaSkolarinaRjesTip);
			
			
			simpleLayoutAddSpaces(-2);
			
			FormField promjenaSkolarinaRjesGodStudijEURFF = new TextFormField("F.promjenaSkolarinaRjesGodStudijEUR", "/", "eur", 7, this);
			addFormField(promjenaSkolarinaRjesGodStudijEURFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijEUR);
			promjenaSkolarinaRjesGodStudijEURFF.setUserDefinedReportLongName("Promjena školarine po rješenjima (eur)");
			promjenaSkolarinaRjesGodStudijEURFF.setDefaultToolTip(promjenaSkolarinaRjesTip);
		}
		else
		{
			FormField promjenaSkolarinaRjesGodStudijEURFF = new TextFormField("F.promjenaSkolarinaRjesGodStudijEUR", "Promjena školarine po rješenjima", "eur", 7, this);
			addFormField(promjenaSkolarinaRjesGodStudijEURFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijEUR);
			promjenaSkolarinaRjesGodStudijEURFF.setUserDefinedReportLongName("Promjena školarine po rješenjima (eur)");
			promjenaSkolarinaRjesGodStudijEURFF.setDefaultToolTip(promjenaSkolarinaRjesTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField promjenaSkolarinaRjesGodStudijKNFF = new TextFormField("F.promjenaSkolarinaRjesGodStudijKN", "/", "kn", 7, this);
			addFormField(promjenaSkolarinaRjesGodStudijKNFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijKN);
			promjenaSkolarinaRjesGodStudijKNFF.setUserDefinedReportLongName("Promjena školarine po rješenjima (kn)");
			promjenaSkolarinaRjesGodStudijKNFF.setDefaultToolTip(promjenaSkolarinaRjesTip);
			
		}
		// Debts and claims sit on a new row. refreshSaldo fills both pairs from procedures keyed
		// on the five header values.
		simpleLayoutAddNewline();
		
		String dugovanjeGodStudijToolTip = "Zbroj iznosa nestorniranih dugovanja za prikazanu akademsku<br>i nastavnu godinu na prikazanom paralelnom studiju.";
		if (prijeEura)
		{
			FormField dugovanjeGodStudijKNFF = new TextFormField("F.dugovanjeGodStudijKN", "Dugovanje (Z+O)", "kn", 7, this);
			addFormField(dugovanjeGodStudijKNFF, evidSkolarinaGlava.dugovanjeGodStudijKN);
			dugovanjeGodStudijKNFF.setUserDefinedReportLongName("Dugovanje za prikazane godine i studij (kn)");
			dugovanjeGodStudijKNFF.setDefaultToolTip(dugovanjeGodStudijToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField dugovanjeGodStudijEURFF = new TextFormField("F.dugovanjeGodStudijEUR", "/", "eur", 7, this);
			addFormField(dugovanjeGodStudijEURFF, evidSkolarinaGlava.dugovanjeGodStudijEUR);
			dugovanjeGodStudijEURFF.setUserDefinedReportLongName("Dugovanje za prikazane godine i studij (eur)");
			dugovanjeGodStudijEURFF.setDefaultToolTip(dugovanjeGodStudijToolTip);
		}
		else
		{
			FormField dugovanjeGodStudijEURFF = new TextFormField("F.dugovanjeGodStudijEUR", "Dugovanje (Z+O)", "eur", 7, this);
			addFormField(dugovanjeGodStudijEURFF, evidSkolarinaGlava.dugovanjeGodStudijEUR);
			dugovanjeGodStudijEURFF.setUserDefinedReportLongName("Dugovanje za prikazane godine i studij (eur)");
			dugovanjeGodStudijEURFF.setDefaultToolTip(dugovanjeGodStudijToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField dugovanjeGodStudijKNFF = new TextFormField("F.dugovanjeGodStudijKN", "/", "kn", 7, this);
			addFormField(dugovanjeGodStudijKNFF, evidSkolarinaGlava.dugovanjeGodStudijKN);
			dugovanjeGodStudijKNFF.setUserDefinedReportLongName("Dugovanje za prikazane godine i studij (kn)");
			dugovanjeGodStudijKNFF.setDefaultToolTip(dugovanjeGodStudijToolTip);
			
			simpleLayoutAddSpaces(-1);
		}
		// The wide gap places the claim pair to the right of the debt pair on the same row.
		simpleLayoutAddSpaces(12);
		
		String potrazivanjeGodStudijToolTip = "Zbroj iznosa nestorniranih potraživanja za prikazanu akademsku<br> i nastavnu godinu na prikazanom paralelnom studiju.";
		if(prijeEura)
		{
			FormField potrazivanjeGodStudijKNFF = new TextFormField("F.potrazivanjeGodStudijKN", "Potraživanje (U+P)", "kn", 7, this);
			addFormField(potrazivanjeGodStudijKNFF, evidSkolarinaGlava.potrazivanjeGodStudijKN);
			potrazivanjeGodStudijKNFF.setUserDefinedReportLongName("Potraživanje za prikazane godine i studij (kn)");
			potrazivanjeGodStudijKNFF.setDefaultToolTip(potrazivanjeGodStudijToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField potrazivanjeGodStudijEURFF = new TextFormField("F.potrazivanjeGodStudijEUR", "/", "eur", 7, this);
			addFormField(potrazivanjeGodStudijEURFF, evidSkolarinaGlava.potrazivanjeGodStudijEUR);
			potrazivanjeGodStudijEURFF.setUserDefinedReportLongName("Potraživanje za prikazane godine i studij (eur)");
			potrazivanjeGodStudijEURFF.setDefaultToolTip(potrazivanjeGodStudijToolTip);
		}
		else
		{
			FormField potrazivanjeGodStudijEURFF = new TextFormField("F.potrazivanjeGodStudijEUR", "Potraživanje (U+P)", "eur", 7, this);
			addFormField(potrazivanjeGodStudijEURFF, evidSkolarinaGlava.potrazivanjeGodStudijEUR);
			potrazivanjeGodStudijEURFF.setUserDefinedReportLongName("Potraživanje za prikazane godine i studij (eur)");
			potrazivanjeGodStudijEURFF.setDefaultToolTip(potrazivanjeGodStudijToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField potrazivanjeGodStudijKNFF = new TextFormField("F.potrazivanjeGodStudijKN", "/", "kn", 7, this);
			addFormField(potrazivanjeGodStudijKNFF, evidSkolarinaGlava.potrazivanjeGodStudijKN);
			potrazivanjeGodStudijKNFF.setUserDefinedReportLongName("Potraživanje za prikazane godine i studij (kn)");
			potrazivanjeGodStudijKNFF.setDefaultToolTip(potrazivanjeGodStudijToolTip);
		}
		
		simpleLayoutAddNewline();
		// The label states how the balance is derived: claims (U+P) minus debts (Z+O). For
		// example, claims of 500 and debts of 700 give a balance of -200.
		JLabel labelaSaldo = new FormLabel("Saldo na paralelnom studiju (U+P) - (Z+O):");
		addFormLabel(labelaSaldo, 7, 18, 35, 1);
		addGraphicLine(7,2,15);
		labelaSaldo.setForeground(Color.blue.darker().darker());	
		
		simpleLayoutAddNewline();
		
		// The total balance covers every academic year on the shown parallel study. The debt and
		// claim fields above cover only the shown academic and teaching year.
		String saldoToolTip = "Zbroj svih nestorniranih iznosa potraživanja <br>umanjen za zbroj svih nestorniranih iznosa dugovanja <br>za sve akademske godine na prikazanom paralelnom studiju <br>za koje postoji evidencija školarine studenta <br>i za koje se vode školarine kroz ISVU.";
		
		if(prijeEura)
		{
			FormField saldoKNFF = new TextFormField("F.saldoKN", "Ukupni saldo", "kn", 7, this);
			addFormField(saldoKNFF, evidSkolarinaGlava.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Ukupni saldo (kn)");
			saldoKNFF.setDefaultToolTip(saldoToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField saldoEURFF = new TextFormField("F.saldoEUR", "/", "eur", 7, this);
			addFormField(saldoEURFF, evidSkolarinaGlava.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Ukupni saldo (eur)");
			saldoEURFF.setDefaultToolTip(saldoToolTip);
			
			
		}
		else
		{
			FormField saldoEURFF = new TextFormField("F.saldoEUR", "Ukupni saldo", "eur", 7, this);
			addFormField(saldoEURFF, evidSkolarinaGlava.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Ukupni saldo (eur)");
			saldoEURFF.setDefaultToolTip(saldoToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField saldoKNFF = new TextFormField("F.saldoKN", "/", "kn", 7, this);
			addFormField(saldoKNFF, evidSkolarinaGlava.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Ukupni saldo (kn)");
			saldoKNFF.setDefaultToolTip(saldoToolTip);
			
			simpleLayoutAddSpaces(-1);
		}
		
		// The balance as of today sits on the same row as the total balance. refreshSaldo computes
		// it by passing TODAY to its procedures.
		simpleLayoutAddSpaces(9);
		
		
		
		String saldoNaDanToolTip = "Zbroj nestorniranih iznosa potraživanja do danas <br>umanjen za zbroj nestorniranih iznosa dugovanja do danas<br>za sve akademske godine na prikazanom paralelnom studiju <br>za koje postoji evidencija školarine studenta <br>i za koje se vode školarine kroz ISVU.";
		if(prijeEura)
		{
			FormField saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "Saldo na današnji dan", "kn", 7, this);
			addFormField(saldoNaDanKNFF, evidSkolarinaGlava.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo na današnji dan (kn)");
			saldoNaDanKNFF.setDefaultToolTip(saldoNaDanToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 7, this);
			addFormField(saldoNaDanEURFF, evidSkolarinaGlava.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo na današnji dan (eur)");
			saldoNaDanEURFF.setDefaultToolTip(saldoNaDanToolTip);
			
			
		}
		else
		{
			FormField saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "Saldo na današnji dan", "eur", 7, this);
			addFormField(saldoNaDanEURFF, evidSkolarinaGlava.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo na današnji dan (eur)");
			saldoNaDanEURFF.setDefaultToolTip(saldoNaDanToolTip);
			
			simpleLayoutAddSpaces(-2);
			
			FormField saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 7, this);
			addFormField(saldoNaDanKNFF, evidSkolarinaGlava.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo na današnji dan (kn)");
			saldoNaDanKNFF.setDefaultToolTip(saldoNaDanToolTip);
		}
	}
	
	/**
	 * Insert reuses the query prefill. The check on the orgJed node is switched off only for that
	 * call and switched back on right after it, so the prefilled institution fields are written
	 * while the check is off.
	 */
	@Override
	public void beforeInsert() {
		disableCheckAreaNode("/evidSkolarinaGlava/studVU/orgJed");
		beforeQuery();
		enableCheckAreaNode("/evidSkolarinaGlava/studVU/orgJed");
	}
	
	@Override
	public void beforeQuery() {

		// The institution code, its name and its generic unit's name all come from
		// Globals.temUstanova. The form therefore always starts on the current institution.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

		// wrapperToForm runs after the three setValue calls so that the prefilled values are
		// displayed before focus moves to JMBAG.
		wrapperToForm();
		moveFocus("F.JMBAG");
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action){
		// Samo za Root.
		if ( action.equals("Izmijeni (F9)") ) return false;
		if ( action.equals("Obriši (F3)") ) return false;
		return super.isActionPermittedRoot(action);
		}
	
	/**
	 * Runs after a field is entered, and both checks can act in the same call. The first derives
	 * the following academic year. The second proposes a parallel study once the student and
	 * institution are known.
	 */
	public void afterFieldInput(){
		
		// Nothing happens while akGodina is empty, so akGodina2 keeps its old value until a year
		// is entered.
		if(isFocusedField("F.akGodina")&&!evidSkolarinaGlava.akGodina.isNull())
		{
			setValue(getFormField("F.akGodina2"), evidSkolarinaGlava.akGodina.getIntValue()+1);
			wrapperToForm();
		}
		// Leaving either key field triggers the lookup, so it runs whichever of the two fields the
		// user fills last.
		if((isFocusedField("F.JMBAG")||isFocusedField("F.sifVU")))
		{
			if(!evidSkolarinaGlava.JMBAG.isNull() && !evidSkolarinaGlava.sifVU.isNull())
			{
				try
				{
					// The stored procedure receives the quoted institution code and JMBAG, and its
					// single result is written into paralelniStudij.
					String sel = "EXECUTE PROCEDURE ponudiParalelniStudij ("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+")";
					DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[]{evidSkolarinaGlava.paralelniStudij});
				}
				catch (SQLException e)
				{
					// On a database error a message is shown and paralelniStudij keeps its
					// previous value.
					setMessage(e);
				}
			}
			// The display is refreshed even when a key is still empty and no lookup ran.
			wrapperToForm();
		}
	}
	
	@Override
	protected boolean afterInsertCheck(){
		IntegerField sifUG = new IntegerField();
		String sel = "SELECT sifUpGod FROM upisGodine "+
				" WHERE sifVU = "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
				" AND JMBAG = "+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
				" AND akGodina = "+getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
				" AND nastGodina = "+getFormField("F.nastGodina").getWrapperField().getQuotedFormatted()+
				" AND paralelniStudij = "+getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted()+
				" AND NOT EXISTS (SELECT * FROM upisGodine ug "+
									" WHERE ug.sifPrethUpGod = upisGodine.sifUpGod)";
		try
		{
			DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[]{sifUG});
		}
		catch (SQLException e)
		{
			setMessage(e);
			return false;	
		}
		// sifUpGod is overwritten only when the query returned a value and that value differs from
		// the current one. For example, a found 1234 replaces a current 1200, while a null result
		// leaves 1200 in place.
		if(sifUG.getIntValue()!=getFormField("F.sifUpGod").getWrapperField().getIntValue()&&!sifUG.isNull())
			getFormField("F.sifUpGod").getWrapperField().setValue(sifUG.getIntValue());
		return true;
	}
	
	@Override
	public void confirmInsert(boolean byUser) {
		// If the after-insert check fails, the method returns before anything is committed and the
		// form state is left unchanged.
		if ( ! defaultAfterInsertCheck() ) {
			return ;
		}
		// Commit runs only after the pre-commit step succeeds. Otherwise
		// afterInsertPreCommitFailed handles the rejection.
		if ( defaultAfterInsertPreCommit()) {
			try {
				commitWork();
			} catch(SQLException e ) {
				// A failed commit shows the error, returns focus and the cursor to the user and
				// returns early. The form does not move to the DATA state, so the user can retry.
				setMessage(e);
				focusToFirstField();
				frame.setDefaultCursor();
				return ;
			}
			// After a commit, the form holds exactly one record, so the counter, navigation and
			// FSA state are set to a single row in DATA mode.
			counter.setPos(1);
			counter.setMax(1);
			setNavigation(1, 1);
			fsa.setState(FSA.DATA);
			setMessage("Zapis je upisan u tablicu.");
			// reinicijalizira polja na formi po pravilima za prikaz
			maskForView();
			// refresh
			refresh();
			// sprema podatke s forme u pomočnu strukturu
			formToQbeStrings();
			// upisuje podatke s pomočne strukture u wrapper
			wrapper.saveMFQbeStrings();
			// dopušta zatvaranje forme
			frame.permitClosing();
			// obavijesti ostale forme
			fireFormEvent(1, 1202, -2);
			// pozicionira se na prvo polje
			focusToFirstField();
			// The post-commit step runs last, once the form is already showing the saved record.
			defaultAfterInsertPostCommit();
		} else {
			afterInsertPreCommitFailed();
		}
	}
	
	@Override
	public void afterInsertPostCommit()
	{
		if(!temp)
		{
			frame.getForm("evidSkolarinaLista").executeAction("Unesi (F8)");
			moveFocus(((GridForm)frame.getForm("evidSkolarinaLista")).getFormField("F.vrTran"));
		}
	}
	
	
	
	// Ako je postavljeno, nakon unosa se ne pokreće unos na formi "evidSkolarinaLista".
	public void setTemp(boolean temp)
	{
		this.temp = temp;
	}
	
	/**
	 * Osvježava iznose salda, dugovanja i potraživanja iz baze.
	 */
	public void refreshSaldo()
	{
		try
		{
			if(prijeEura)
			{
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudenta("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+" )",  new WrapperField[]{evidSkolarinaGlava.saldoKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIznosUValuti(saldoStudenta("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+" ) , 'kn', 'eur')",  new WrapperField[]{evidSkolarinaGlava.saldoEUR});
				
				// The as-of-today balances pass TODAY as the date argument. The total balances
				// above pass no date.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDan("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", TODAY)",  new WrapperField[]{evidSkolarinaGlava.saldoNaDanKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIznosUValuti(saldoStudentaNaDan("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", TODAY), 'kn', 'eur')",  new WrapperField[]{evidSkolarinaGlava.saldoNaDanEUR});
				
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE potrazivanjeGodStudij ("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+" )",  new WrapperField[]{evidSkolarinaGlava.potrazivanjeGodStudijKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIznosUValuti(potrazivanjeGodStudij ("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+"), 'kn', 'eur')",  new WrapperField[]{evidSkolarinaGlava.potrazivanjeGodStudijEUR});
				
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE dugovanjeGodStudij("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+")",  new WrapperField[]{evidSkolarinaGlava.dugovanjeGodStudijKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getIznosUValuti(dugovanjeGodStudij("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+"), 'kn', 'eur')",  new WrapperField[]{evidSkolarinaGlava.dugovanjeGodStudijEUR});
			}
			else
			{
				// In this branch each currency is computed by its own procedure call rather than
				// converted from the kn result.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'kn')",  new WrapperField[]{evidSkolarinaGlava.saldoKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'eur')",  new WrapperField[]{evidSkolarinaGlava.saldoEUR});
			
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDanUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", TODAY, 'kn')",  new WrapperField[]{evidSkolarinaGlava.saldoNaDanKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDanUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", TODAY, 'eur')",  new WrapperField[]{evidSkolarinaGlava.saldoNaDanEUR});
			
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE dugovanjeGodStudijUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'kn')",  new WrapperField[]{evidSkolarinaGlava.dugovanjeGodStudijKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE dugovanjeGodStudijUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'eur')",  new WrapperField[]{evidSkolarinaGlava.dugovanjeGodStudijEUR});
			
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE potrazivanjeGodStudijUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'kn')",  new WrapperField[]{evidSkolarinaGlava.potrazivanjeGodStudijKN});
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE potrazivanjeGodStudijUzEuro("+evidSkolarinaGlava.sifVU.getQuotedFormatted()+", "+evidSkolarinaGlava.JMBAG.getQuotedFormatted()+", "+evidSkolarinaGlava.akGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.nastGodina.getQuotedFormatted()+", "+evidSkolarinaGlava.paralelniStudij.getQuotedFormatted()+", 'eur')",  new WrapperField[]{evidSkolarinaGlava.potrazivanjeGodStudijEUR});
			}
			
		}
		catch (SQLException ex)
		{
		}
		
		// Runs whether or not the procedures succeeded, so the form shows whatever the wrapper
		// fields hold at this point.
		wrapperToForm();
	}
}
