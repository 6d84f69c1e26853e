/*
 * Lists each student's academic-year records in a grid, with the student's identity, residence,
 * family and insurance data. The constructor runs three steps in a fixed order. setDefaultWrapper
 * builds the backing StudAkGodWrapper for the base institution in Globals and sets its sort order
 * and fetched lookups. setDefaultFormFields then pairs each grid column with a field path on that
 * wrapper, and addToForm places the fields. The field steps read the studAkGod field, so the
 * wrapper must exist before any FormField is created.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudAkGodWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudAkGodListaForm extends GridForm {
	
	/**
	 * The wrapper behind the grid. It is assigned in setDefaultWrapper and passed to setWrapper,
	 * and every column in setDefaultFormFields is bound through paths on this object, such as
	 * studAkGod.stud.OIB. It stays null until setDefaultWrapper has run.
	 */
	protected StudAkGodWrapper studAkGod;
	
	/**
	 * Builds the form in three steps. Reordering them would break it: setDefaultFormFields
	 * dereferences studAkGod, so running it before setDefaultWrapper would throw a
	 * NullPointerException.
	 */
	public StudAkGodListaForm(FormFrame frame){
		super(frame);
		// Must run first because it assigns studAkGod and installs the wrapper that the later
		// steps use.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, once every FormField has been created and bound by addFormField.
		addToForm();
	}
	
	// Ovdje se kreira wrapper temeljne tablice (backing wrapper)
	@SuppressWarnings("unchecked")
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// Detasira se ugnjezdena razina recnika
		rwec.setDetachPattern("/studAkGod/mjestoPreb/*|" +
												  	   "/studAkGod/opcinaPreb/*|" +
												  	   "/studAkGod/mjestoStan/*|" +
												  	   "/studAkGod/opcinaStan/*|" +
												  	   "/studAkGod/stud/nivoPravaVlasnikP/*|" +
												  	   "/studAkGod/orgJed/*|" +
												  	   "/studAkGod/strSpremaMajka/*|" +
												  	   "/studAkGod/zanimanjeMajka/*|" +
												  	   "/studAkGod/polUZanMajka/*|" +
												  	   "/studAkGod/strSpremaOtac/*|" +
												  	   "/studAkGod/zanimanjeOtac/*|" +
												  	   "/studAkGod/polUZanOtac/*|" +
												  	   "/studAkGod/uzdrzavatelj/*|" +
												  	   "/studAkGod/zanimanjeUzdrz/*|" +
												  	   "/studAkGod/polUZanUzdrz/*|" +
												  	   "/studAkGod/statStan/*|" +
												  	   "/studAkGod/zdravOsig/*");
		
		// The assignment inside the call makes the studAkGod field and the installed wrapper the
		// same object. The second constructor argument is the integer code of the current base
		// institution, read from Globals.temUstanova.sifOrgJed.
		setWrapper(studAkGod = new StudAkGodWrapper(rwec, Globals.temUstanova.sifOrgJed.getInteger()));
		
		// The two arrays are matched by index, so they must keep the same length and order. Rows
		// sort by institution name A to Z, then academic year newest first, then surname, then
		// first name. For example, two rows for the same institution and year, with surnames Babic
		// and Anic, put Anic first. Within one institution, a later year comes before an earlier
		// one.
		wrapper.setOrderBy(new WrapperField[] {studAkGod.orgJed.nazOrgJed, studAkGod.akGodina, studAkGod.stud.prezStud, studAkGod.stud.imeStud},
                                              new String[] { "ASC", "DESC", "ASC", "ASC"});
                                 
		// Fetch-ana su sva polja koja su ovdje predstavljena formFields-om
		setFetchFields(new Object[]{studAkGod,
											
									studAkGod.stud,
									studAkGod.stud.OIB,
									studAkGod.stud.imeStud,
									studAkGod.stud.prezStud,
									studAkGod.stud.nivoPravaVlasnikP.nazNivoaPrava,                                        
									studAkGod.orgJed.nazOrgJed,
									studAkGod.mjestoPreb,
									studAkGod.mjestoStan,
									studAkGod.opcinaPreb,
									studAkGod.opcinaStan,
									studAkGod.statStan,
									studAkGod.strSpremaMajka,
									studAkGod.strSpremaOtac,
									studAkGod.zanimanjeMajka,
									studAkGod.zanimanjeOtac,
									studAkGod.polUZanMajka,
									studAkGod.polUZanOtac,
									studAkGod.uzdrzavatelj,
									studAkGod.zanimanjeUzdrz,
									studAkGod.polUZanUzdrz,
									studAkGod.zdravOsig,
									
									studAkGod.postignutoObrazovanjeMajka,
									studAkGod.postignutoObrazovanjeOtac
									
									});
	}
	
	// Ovdje se navode sva formFields koja se u formi koriste
	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Nadle\u017eno visoko u\u010dili\u0161te u ak. godini", "", 4, this);
		// sifVU is a column of studAkGod itself. It is not listed on its own in setFetchFields;
		// only the root studAkGod entry is.
		addFormField(sifVUFF, studAkGod.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog u\u010dili\u0161ta", "", 23, this);
		// This value comes through the orgJed lookup, which is both fetched and detached in
		// setDefaultWrapper. It is also the first sort key.
		addFormField(orgJedNazOrgJedFF, studAkGod.orgJed.nazOrgJed);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 15, this);
		// Bound to studAkGod.JMBAG, not to a stud column, even though the next three fields read
		// through stud.
		addFormField(JMBAGFF, studAkGod.JMBAG);

		FormField studOIBFF = new TextFormField("F.studOIB", "OIB studenta", "", 15, this);
		// OIB, imeStud and prezStud are each listed in the fetch fields. The two name columns are
		// also the last two sort keys.
		addFormField(studOIBFF, studAkGod.stud.OIB);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 20, this);
		addFormField(studImeStudFF, studAkGod.stud.imeStud);
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 20, this);
		addFormField(studPrezStudFF, studAkGod.stud.prezStud);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
		addFormField(akGodinaFF, studAkGod.akGodina);
		
		FormField oznBrakFF = new TextFormField("F.oznBrak", "Bra\u010dno stanje", "", 2, this);
		// From here the call gets a third argument, false, on the marital status, health
		// insurance, residence, housing, parent and supporter columns. It is left out on identity,
		// institution, year, the two yes/no combos, food rights, achieved education, enrolment and
		// e-mail.
		addFormField(oznBrakFF, studAkGod.oznBrak, false);
		
		FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Zdravstveno osiguranje", "", 2, this);
		addFormField(sifZdravOsigFF, studAkGod.sifZdravOsig, false);
		
		FormField zdravOsigOpisZdravOsigFF = new TextFormField("F.zdravOsigOpisZdravOsig", "Opis zdravstvenog osiguranja", "", 22, this);
		// The description is read through the zdravOsig lookup, which is fetched and detached.
		// sifZdravOsig on the line above is the code column on studAkGod.
		addFormField(zdravOsigOpisZdravOsigFF, studAkGod.zdravOsig.opisZdravOsig, false);
		
		// valuesDN and displayValuesDN are matched by index: "D" displays as "Da" and "N" as "Ne".
		// Both combos below share these arrays.
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		// Both icons are loaded before the version check, although only the branch for versions
		// other than 1 uses them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Only the combo construction depends on the GUI version. Both branches use the same keys,
		// labels and wrapper fields, so the bindings match whichever branch runs.
		if (GUIApplicationContext.getGuiVersion()==1){
			// This overload has no icon array. The other branch passes one that follows valuesDN
			// order, yesIcon for "D" and noIcon for "N", plus one extra false argument.
			FormField studentPrimaStipendijuFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentPrimaStipendiju", "Student prima stipendiju", "", 4, valuesDN, displayValuesDN, 
					"1", true, this);
			addFormField(studentPrimaStipendijuFF, studAkGod.studentPrimaStipendiju);
			
			FormField studentStudiraNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentStudiraNaDrugomVU", "Student studira na drugom visokom u\u010dili\u0161tu", "", 4, valuesDN, displayValuesDN, 
					"1", true, this);
			addFormField(studentStudiraNaDrugomVUFF, studAkGod.studentStudiraNaDrugomVU);
		}else{
			// Ostale verzije sucelja prikazuju ikone uz vrijednosti
			FormField studentPrimaStipendijuFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentPrimaStipendiju", "Student prima stipendiju", "", 4, valuesDN, displayValuesDN, 
					new Icon[]{yesIcon, noIcon}, "1", true, false, this);
			// Same binding as in the version 1 branch; only the combo control differs.
			addFormField(studentPrimaStipendijuFF, studAkGod.studentPrimaStipendiju);
			
			FormField studentStudiraNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentStudiraNaDrugomVU", "Student studira na drugom visokom u\u010dili\u0161tu", "", 4, valuesDN, displayValuesDN, 
					new Icon[]{yesIcon, noIcon}, "1", true, false, this);
			addFormField(studentStudiraNaDrugomVUFF, studAkGod.studentStudiraNaDrugomVU);
		}
		
		// The code comes from stud.sifNivoaPrava and the description through
		// stud.nivoPravaVlasnikP. That nested lookup has its own entries in both the detach
		// pattern and the fetch list.
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "\u0160ifra-Trenutna razina prava na prehranu", "", 3, this);
		addFormField(sifNivoaPravaFF, studAkGod.stud.sifNivoaPrava);
		
		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "Opis-Trenutna razina prava na prehranu", "", 18, this);
		addFormField(nazNivoaPravaFF, studAkGod.stud.nivoPravaVlasnikP.nazNivoaPrava);
		
		// This residence block (Preb) has country, postcode, place name, municipality code and
		// name, street, phone and a date. The place and municipality names come through the
		// fetched mjestoPreb and opcinaPreb lookups.
		FormField oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb", "Dr\u017eava preb.", "", 3, this);
		addFormField(oznDrzavaPrebFF, studAkGod.oznDrzavaPreb, false);
		
		FormField postOznPrebFF = new TextFormField("F.postOznPreb", "Mjesto preb.", "", 9, this);
		addFormField(postOznPrebFF, studAkGod.postOznPreb, false);
		
		FormField mjestoPrebNazMjestoFF = new TextFormField("F.mjestoPrebNazMjesto", "Naziv mjesta preb.", "", 30, this);
		addFormField(mjestoPrebNazMjestoFF, studAkGod.mjestoPreb.nazMjesto, false);
		
		FormField sifOpcinaPrebFF = new TextFormField("F.sifOpcinaPreb", "Op\u0107ina preb.", "", 4, this);
		addFormField(sifOpcinaPrebFF, studAkGod.sifOpcinaPreb, false);
		
		FormField opcinaPrebNazOpcinaFF = new TextFormField("F.opcinaPrebNazOpcina", "Naziv op\u0107ine preb.", "", 30, this);
		addFormField(opcinaPrebNazOpcinaFF, studAkGod.opcinaPreb.nazOpcina, false);
		
		FormField ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb", "Ulica i broj preb.", "", 30, this);
		addFormField(ulicaBrPrebFF, studAkGod.ulicaBrPreb, false);
		
		FormField telPrebFF = new TextFormField("F.telPreb", "Tel. preb.", "", 11, this);
		addFormField(telPrebFF, studAkGod.telPreb, false);
		
		// The label says this holds the issue date of the residence certificate, bound to
		// datPrebOd.
		FormField datPrebOdFF = new TextFormField("F.datPrebOd", "Datum izdavanja potvrde o prebivali\u0161tu", "", 7, this);
		addFormField(datPrebOdFF, studAkGod.datPrebOd, false);
		
		// Housing status is shown as a code from studAkGod and a description through the statStan
		// lookup. Code-plus-description pairs repeat for every lookup below.
		FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Status stanovanja", "", 2, this);
		addFormField(sifStatStanFF, studAkGod.sifStatStan, false);
		
		FormField statStanOpisStatStanFF = new TextFormField("F.statStanOpisStatStan", "Opis statusa stanovanja", "", 30, this);
		addFormField(statStanOpisStatStanFF, studAkGod.statStan.opisStatStan, false);
		
		// This address block (Stan) mirrors the residence block field for field, using mjestoStan
		// and opcinaStan as its lookups.
		FormField oznDrzavaStanFF = new TextFormField("F.oznDrzavaStan", "Dr\u017eava stan.", "", 3, this);
		addFormField(oznDrzavaStanFF, studAkGod.oznDrzavaStan, false);
		
		FormField postOznStanFF = new TextFormField("F.postOznStan", "Mjesto stan.", "", 9, this);
		addFormField(postOznStanFF, studAkGod.postOznStan, false);
		
		FormField mjestoStanNazMjestoFF = new TextFormField("F.mjestoStanNazMjesto", "Naziv mjesta stan.", "", 30, this);
		addFormField(mjestoStanNazMjestoFF, studAkGod.mjestoStan.nazMjesto, false);
		
		FormField sifOpcinaStanFF = new TextFormField("F.sifOpcinaStan", "Op\u0107ina stan.", "", 4, this);
		addFormField(sifOpcinaStanFF, studAkGod.sifOpcinaStan, false);
		
		FormField opcinaStanNazOpcinaFF = new TextFormField("F.opcinaStanNazOpcina", "Naziv op\u0107ine stan.", "", 30, this);
		addFormField(opcinaStanNazOpcinaFF, studAkGod.opcinaStan.nazOpcina, false);
		
		FormField ulicaBrStanFF = new TextFormField("F.ulicaBrStan", "Ulica i broj stan.", "", 30, this);
		addFormField(ulicaBrStanFF, studAkGod.ulicaBrStan, false);
		
		FormField telStanFF = new TextFormField("F.telStan", "Tel. stan.", "", 11, this);
		addFormField(telStanFF, studAkGod.telStan, false);

		// Mother, father and supporter each get education level (mother and father only),
		// occupation and position in occupation. Each is a code on studAkGod followed by a
		// description read through a lookup, and all those lookups appear in both the detach
		// pattern and the fetch list.
		FormField sifStrSpMajkaFF = new TextFormField("F.sifStrSpMajka", "Stru\u010dna sprema majke", "", 3, this);
		addFormField(sifStrSpMajkaFF, studAkGod.sifStrSpMajka, false);
		
		FormField strSpremaMajkaKratStrSpremaFF = new TextFormField("F.strSpremaMajkaKratStrSprema", "Kratica stru\u010dne spreme majke", "", 8, this);
		addFormField(strSpremaMajkaKratStrSpremaFF, studAkGod.strSpremaMajka.kratStrSprema, false);
		
		FormField strSpremaMajkaNazStrSpremaFF = new TextFormField("F.strSpremaMajkaNazStrSprema", "Naziv str. spreme majke", "", 22, this);
		addFormField(strSpremaMajkaNazStrSpremaFF, studAkGod.strSpremaMajka.nazStrSprema, false);
		
		FormField sifZanimanjeMajkaFF = new TextFormField("F.sifZanimanjeMajka", "Zanimanje majke", "", 2, this);
		addFormField(sifZanimanjeMajkaFF, studAkGod.sifZanimanjeMajka, false);
		
		FormField zanimanjeMajkaOpisZanimanjeFF = new TextFormField("F.zanimanjeMajkaOpisZanimanje", "Opis zanimanja majke", "", 30, this);
		addFormField(zanimanjeMajkaOpisZanimanjeFF, studAkGod.zanimanjeMajka.opisZanimanje, false);
		
		FormField sifPolUZanMajkaFF = new TextFormField("F.sifPolUZanMajka", "Polo\u017eaj u zanimanju majke", "", 2, this);
		addFormField(sifPolUZanMajkaFF, studAkGod.sifPolUZanMajka, false);
		
		FormField polUZanMajkaOpisPolUZanimanjuFF = new TextFormField("F.polUZanMajkaOpisPolUZanimanju", "Opis polo\u017eaja u zanimanju majke", "", 30, this);
		addFormField(polUZanMajkaOpisPolUZanimanjuFF, studAkGod.polUZanMajka.opisPolUZanimanju, false);
		
		// The father's block follows the mother's with the same widths and lookup types:
		// strSpremaOtac, zanimanjeOtac, polUZanOtac.
		FormField sifStrSpOtacFF = new TextFormField("F.sifStrSpOtac", "Stru\u010dna sprema oca", "", 3, this);
		addFormField(sifStrSpOtacFF, studAkGod.sifStrSpOtac, false);
		
		FormField strSpremaOtacKratStrSpremaFF = new TextFormField("F.strSpremaOtacKratStrSprema", "Kratica stru\u010dne spreme oca", "", 8, this);
		addFormField(strSpremaOtacKratStrSpremaFF, studAkGod.strSpremaOtac.kratStrSprema, false);
		
		FormField strSpremaOtacNazStrSpremaFF = new TextFormField("F.strSpremaOtacNazStrSprema", "Naziv stru\u010dne spreme oca", "", 22, this);
		addFormField(strSpremaOtacNazStrSpremaFF, studAkGod.strSpremaOtac.nazStrSprema, false);
		
		FormField sifZanimanjeOtacFF = new TextFormField("F.sifZanimanjeOtac", "Zanimanje oca", "", 2, this);
		addFormField(sifZanimanjeOtacFF, studAkGod.sifZanimanjeOtac, false);
		
		FormField zanimanjeOtacOpisZanimanjeFF = new TextFormField("F.zanimanjeOtacOpisZanimanje", "Opis zanimanja oca", "", 30, this);
		addFormField(zanimanjeOtacOpisZanimanjeFF, studAkGod.zanimanjeOtac.opisZanimanje, false);
		
		FormField sifPolUZanOtacFF = new TextFormField("F.sifPolUZanOtac", "Polo\u017eaj u zanimanju oca", "", 2, this);
		addFormField(sifPolUZanOtacFF, studAkGod.sifPolUZanOtac, false);
		
		FormField polUZanOtacOpisPolUZanimanjuFF = new TextFormField("F.polUZanOtacOpisPolUZanimanju", "Opis polo\u017eaja u zanimanju oca", "", 30, this);
		addFormField(polUZanOtacOpisPolUZanimanjuFF, studAkGod.polUZanOtac.opisPolUZanimanju, false);
		
		// The supporter has no education-level pair, only the supporter code and the occupation
		// and position pairs.
		FormField sifUzdrzavateljFF = new TextFormField("F.sifUzdrzavatelj", "Uzdr\u017eavatelj", "", 2, this);
		addFormField(sifUzdrzavateljFF, studAkGod.sifUzdrzavatelj, false);
		
		FormField uzdrzavateljOpisUzdrzavateljFF = new TextFormField("F.uzdrzavateljOpisUzdrzavatelj", "Opis uzdr\u017eavatelja", "", 30, this);
		addFormField(uzdrzavateljOpisUzdrzavateljFF, studAkGod.uzdrzavatelj.opisUzdrzavatelj, false);
		
		FormField sifZanimanjeUzdrzFF = new TextFormField("F.sifZanimanjeUzdrz", "Zanimanje uzdr\u017eavatelja", "", 2, this);
		addFormField(sifZanimanjeUzdrzFF, studAkGod.sifZanimanjeUzdrz, false);
		
		FormField zanimanjeUzdrzOpisZanimanjeFF = new TextFormField("F.zanimanjeUzdrzOpisZanimanje", "Opis zanimanja uzdr\u017eavatelja", "", 30, this);
		addFormField(zanimanjeUzdrzOpisZanimanjeFF, studAkGod.zanimanjeUzdrz.opisZanimanje, false);
		
		FormField sifPolUZanUzdrzFF = new TextFormField("F.sifPolUZanUzdrz", "Polo\u017eaj u zanimanju uzdr\u017eavatelja", "", 2, this);
		addFormField(sifPolUZanUzdrzFF, studAkGod.sifPolUZanUzdrz, false);
		
		FormField polUZanUzdrzOpisPolUZanimanjuFF = new TextFormField("F.polUZanUzdrzOpisPolUZanimanju", "Opis polo\u017eaja u zanimanju uzdr\u017eavatelja", "", 30, this);
		addFormField(polUZanUzdrzOpisPolUZanimanjuFF, studAkGod.polUZanUzdrz.opisPolUZanimanju, false);
		
		// The achieved-education pairs are bound without the extra false argument. Their
		// descriptions come through postignutoObrazovanjeMajka and postignutoObrazovanjeOtac,
		// which are in the fetch list but not in the detach pattern.
		FormField sifPostignutoObrazovanjeMajkaFF = new TextFormField("F.sifPostignutoObrazovanjeMajka", "\u0160ifra-Postignuto obrazovanje majke", "", 2, this);
		addFormField(sifPostignutoObrazovanjeMajkaFF, studAkGod.sifPostignutoObrazovanjeMajka);
		// The tooltip is set after the field is bound. Here only the mother's two education fields
		// get default tooltips.
		sifPostignutoObrazovanjeMajkaFF.setDefaultToolTip("\u0160ifra postignutog obrazovanja");
		
		FormField postignutoObrMajkaNazPostignutoObrFF = new TextFormField("F.postignutoObrMajkaNazPostignutoObr", "Postignuto obrazovanje majke", "", 20, this);
		addFormField(postignutoObrMajkaNazPostignutoObrFF, studAkGod.postignutoObrazovanjeMajka.nazPostignutoObrazovanje);
		postignutoObrMajkaNazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");
		
		FormField sifPostignutoObrazovanjeOtacFF = new TextFormField("F.sifPostignutoObrazovanjeOtac", "\u0160ifra-Postignuto obrazovanje oca", "", 2, this);
		addFormField(sifPostignutoObrazovanjeOtacFF, studAkGod.sifPostignutoObrazovanjeOtac);
				
		// The key uses "Otac" with a capital O, while the local variable name spells it "Otacnaz".
		FormField postignutoObrOtacnazPostignutoObrFF = new TextFormField("F.postignutoObrOtacNazPostignutoObr", "Postignuto obrazovanje oca", "", 20, this);
		addFormField(postignutoObrOtacnazPostignutoObrFF, studAkGod.postignutoObrazovanjeOtac.nazPostignutoObrazovanje);
			
		// Like the other columns of studAkGod itself, this field relies on the root entry in the
		// fetch list.
		FormField upisNaTemUstanoviFF = new TextFormField("F.upisNaTemUstanovi", "Upisni list na temeljnoj ustanovi u ak. godini", "", 4, this);
		addFormField(upisNaTemUstanoviFF, studAkGod.upisNaTemUstanovi);
		
		// The last binding. Its width of 2 matches the width used for short codes.
		FormField eMailNaVUFF = new TextFormField("F.eMailNaVU", "E-mail na temeljnoj ustanovi", "", 2, this);
		addFormField(eMailNaVUFF, studAkGod.eMailNaVU);
	}
}
