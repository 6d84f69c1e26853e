/*
 * Builds a grid form listing students' study completions. The constructor first creates the
 * wrapper, gives it its default ordering and the list of joined columns to fetch. It then binds
 * each screen field to a wrapper column and finally lays the fields out with addToForm. Both setup
 * methods read the shared wrapper field, so setDefaultWrapper must run before
 * setDefaultFormFields. Columns that hold codes (sex, parallel study, time-of-study category,
 * document type) use combo boxes that map each stored code to a readable label.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

/**
 * Forma za prikaz završetaka studija studenata.
 * 
 */
public class ZavrsetakStudijStudListaForm extends GridForm {

	/**
	 * The single wrapper instance behind this form. It is assigned only in setDefaultWrapper, and
	 * every field binding reaches its columns through it.
	 */
	protected ZavrsetakStudijStudWrapper zavrsetakStudijStud;

	/**
	 * The order of these calls matters: setDefaultFormFields dereferences zavrsetakStudijStud and
	 * its joined paths, so it would fail with a NullPointerException if it ran before
	 * setDefaultWrapper. addToForm runs last, after all fields are registered.
	 */
	public ZavrsetakStudijStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The new wrapper is assigned to the field and handed to the form in one expression, so
		// the form and this class share the same object.
		setWrapper(zavrsetakStudijStud = new ZavrsetakStudijStudWrapper());
		zavrsetakStudijStud.setDefaultOrderBy();		
		// Besides the wrapper itself, the fetch list names the honours relation and the joined
		// student and organisational-unit columns. These are the same paths that the OIB, name,
		// sex and unit-name fields below are bound to.
		setFetchFields(new Object[] { zavrsetakStudijStud, zavrsetakStudijStud.cumLaude, zavrsetakStudijStud.studStudijVU,
														zavrsetakStudijStud.studStudijVU.studVU.stud.OIB,
														zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud,
														zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud,
														zavrsetakStudijStud.studStudijVU.studVU.stud.spol,
														zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed,								
														zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed
		});
	}
	
	public void setDefaultFormFields() {
		// Each TextFormField gets an identifier prefixed with "F.", a Croatian label, an empty
		// third argument and a width. The form is passed in as the last argument.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zavrsetakStudijStud.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 38, this);
		addFormField(nazVUFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 28, this);
		addFormField(orgJedNazGenOrgJedFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed, false);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, zavrsetakStudijStud.JMBAG);
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, zavrsetakStudijStud.studStudijVU.studVU.stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
		addFormField(imeStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud);	
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 25, this);
		addFormField(prezStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud);
		
		// displayValues and realValues are index-aligned, so "Muški" stores "M" and "Ženski"
		// stores "Ž". "M" is the preselected value.
		String[] displayValues = {"Muški", 	 "Ženski"};
		String[] realValues    = {"M", 	 	"Ž"};		
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "",5, realValues, displayValues, "M", false, this); 
		addFormField(spolFF, zavrsetakStudijStud.studStudijVU.studVU.stud.spol);	

		// "N" ("Ne") marks a non-parallel study. The codes "1" to "9" label the first to ninth
		// parallel study, each paired by position with its ordinal name.
		String[]  values2       = {"N",  "1",     "2",     "3",     "4",       "5",    "6",    "7",    "8",    "9"    };
		String[]  displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelan studij", "",5, values2, displayValues2, "N", false, this); 
		addFormField(paralelniStudijFF, zavrsetakStudijStud.paralelniStudij);

		FormField datZavrsetakStudijFF = new TextFormField("F.datZavrsetakStudij", "Datum završetka studija", "", 7, this);
		addFormField(datZavrsetakStudijFF, zavrsetakStudijStud.datZavrsetakStudij);

		// The four codes map in order to time-of-study bands expressed as percentages, from "Do
		// 100%" for code "1" to "Preko 200%" for code "4". Code "1" is the default.
		String[]  valuesKZ  			= {"1", "2", "3", "4"};
		String[]  displayValuesKZ  	= {"Do 100%", 
															"Od 100% do 150%", 
															"Od 150% do 200%", 
															"Preko 200%"};
		FormField kategorijaZavrsnostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.kategorijaZavrsnost", "Vrijeme studiranja", "", 10, valuesKZ, displayValuesKZ, "1", false, this); 
		
		addFormField(kategorijaZavrsnostFF, zavrsetakStudijStud.kategorijaZavrsnost);
		// Sets the report long name explicitly, after the field has been registered. The value is
		// the same text as the on-screen label.
		kategorijaZavrsnostFF.setUserDefinedReportLongName("Vrijeme studiranja");
		
		FormField studStudijVUDatPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(studStudijVUDatPravaDoFF, zavrsetakStudijStud.datPravaDo);

		FormField ukOcjenaStudijFF = new TextFormField("F.ukOcjenaStudij", "Ukupna ocjena studija", "", 5, this);
		addFormField(ukOcjenaStudijFF, zavrsetakStudijStud.ukOcjenaStudij);

		// The three document-type codes are paired by position with their labels, so "14" is
		// Svjedodžba, "15" is Diploma and "23" is the program-completion certificate. "14" is the
		// default.
		String[]  valuesVrDokum  		 = {"14",           "15",     "23"                                       };
		String[]  displayValuesVrDokum = {"Svjedodžba", "Diploma", "Svjedodžba o završetku obrazovnog programa"};
		FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.sifVrDokum", "Vrsta dokumenta", "",6, valuesVrDokum, displayValuesVrDokum, "14", false, this); 
		addFormField(sifVrDokumFF, zavrsetakStudijStud.sifVrDokum);

		FormField brDokumFF = new TextFormField("F.brDokum", "Broj dokumenta", "", 15, this);
		addFormField(brDokumFF, zavrsetakStudijStud.brDokum);
		
		FormField datDokumZavStudijFF = new TextFormField("F.datDokumZavStudij", "Datum dokumenta", "", 7, this);
		// This is the only field registered with the four-argument addFormField overload (false,
		// true). The generic unit name is the only other field that takes an extra flag.
		addFormField(datDokumZavStudijFF, zavrsetakStudijStud.datDokumZavStudij, false, true);

		FormField brSuppFF = new TextFormField("F.brSupp", "Broj dopunske isprave", "", 15, this);
		addFormField(brSuppFF, zavrsetakStudijStud.brSupp);
	    
		FormField oznCumLaudeFF = new TextFormField("F.oznCumLaude", "Šifra pohvale", "", 4, this);
		addFormField(oznCumLaudeFF, zavrsetakStudijStud.oznCumLaude);

		FormField nazCumLaudeFF = new TextFormField("F.nazCumLaude", "Naziv pohvale", "", 20, this);
		addFormField(nazCumLaudeFF, zavrsetakStudijStud.cumLaude.nazCumLaude);

		FormField latNazCumLaudeFF = new TextFormField("F.latNazCumLaude", "Latinski naziv pohvale", "", 20, this);
		addFormField(latNazCumLaudeFF, zavrsetakStudijStud.cumLaude.latNazCumLaude);

		FormField datPromocijaFF = new TextFormField("F.datPromocija", "Datum promocije", "", 7, this);
		addFormField(datPromocijaFF, zavrsetakStudijStud.datPromocija);
	}	
}
