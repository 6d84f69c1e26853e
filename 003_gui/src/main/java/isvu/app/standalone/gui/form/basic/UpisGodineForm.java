/*
 * Builds a free-layout form for a single year-enrolment record. The constructor creates a plain
 * wrapper with no expand constraint, sets its default order, places fields row by row and then
 * calls addToForm. simpleLayoutAddNewline breaks the rows. A field with an empty label sits right
 * after the code field it describes. Identifying fields, such as the institution, JMBAG, academic
 * year, study year and enrolment method, have update switched off after they are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpisGodineWrapper;

public class UpisGodineForm extends FreeForm
{
	/**
	 * Set by setDefaultWrapper, which the constructor calls before any field binds to it.
	 */
	protected UpisGodineWrapper upisGodine;
	
	public UpisGodineForm(FormFrame frame)
	{
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		// No expand constraint is passed here, unlike the list form, so related columns such as
		// studVU.orgJed.nazOrgJed depend on the wrapper's own defaults.
		setWrapper(upisGodine = new UpisGodineWrapper());
		upisGodine.setDefaultOrderBy();
	}	
	
	public void setDefaultFormFields()
	{
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodine.sifUpGod, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",  "", 6, this);
		addFormField(sifVUFF, upisGodine.studVU.sifVU);
		sifVUFF.setUpdateEnabled(false);
		
		// The empty label places the institution name straight after its code on the same row.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "",  "", 38, this);
		addFormField(nazVUFF, upisGodine.studVU.orgJed.nazOrgJed);

		// Ends the first row. Fields added after this call start on a new line.
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upisGodine.JMBAG);
		JMBAGFF.setUpdateEnabled(false);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upisGodine.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava vrijede do", "", 6, this);
		addFormField(datPravaDoFF, upisGodine.studStudijVU.datPravaDo);
		// Update and input are both enabled explicitly, so this is the one date on the row that
		// stays editable, while JMBAG and the academic year beside it do not.
		datPravaDoFF.setUpdateEnabled(true);
		datPravaDoFF.setInputEnabled(true);

		simpleLayoutAddNewline();

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 17, this);
		addFormField(imeStudFF, upisGodine.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
		addFormField(prezStudFF, upisGodine.studVU.stud.prezStud);

		simpleLayoutAddNewline();

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, upisGodine.sifTemeljFin);
		
		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 20, this);
		addFormField(opisTemeljFinFF, upisGodine.temeljFinStudij.opisTemeljFin);

		simpleLayoutAddNewline();

		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 2, this);
		addFormField(sifIndUpisFF, upisGodine.sifIndUpis);

		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 9, this);
		addFormField(opisIndUpisFF, upisGodine.indUpis.opisIndUpis);

		// intervalToValues(1, 6) supplies both the stored values and the shown texts, so each
		// value is displayed as itself. The default "1" must fall inside that interval.
		FormField ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastGodina", "Nastavna godina", "", 1, 
				ComboBoxFormField.intervalToValues(1, 6), ComboBoxFormField.intervalToValues(1, 6), "1", false, this);
		addFormField(ff, upisGodine.nastGodina);
		ff.setUpdateEnabled(false);
		
		addFormField(new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 2, this), upisGodine.oznCentarVU);
		addFormField(new TextFormField("F.nazCentarVU", "", "", 10, this), upisGodine.centarVU.nazCentarVU);

		simpleLayoutAddNewline();

		// Parallel arrays: "N" shows "Ne" and the digits 1 to 9 show ordinal words. The two
		// lengths must stay equal.
		String values2 []        = {"N",  "1",           "2",            "3",       "4",      "5",   "6",      "7",     "8",    "9"   };
		String displayValues2 [] = {"Ne", "Prvi",        "Drugi",        "Treći",   "Četvrti","Peti","Šesti",  "Sedmi", "Osmi",  "Deveti"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 1, values2, displayValues2, "N", false, this),
					upisGodine.paralelniStudij);

		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 6, this), upisGodine.datUpis);

		// Only "K" and "S" are offered here, so a record holding any other code, such as the "U"
		// listed in the grid form, has no matching entry.
		String values4 [] = {"K", "S"};
		String displayValues4 [] = {"Klasično", "Preko studomata"};
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinUpisa", "Način upisa", "", 9, values4, displayValues4, "K", true, this);
		addFormField(ff, upisGodine.nacinUpisa, false);
		ff.setUpdateEnabled(false);
		
		// D/N codes shown as Da/Ne, with "D" as the default for the completed-enrolment flag.
		String values5 [] = {"D", "N"};
		String displayValues5 [] = {"Da", "Ne"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 1, values5, displayValues5, "D", false, this), 
					upisGodine.obavioSve);
	}
}
