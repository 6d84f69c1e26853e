/*
 * Builds a grid form that lists year-enrolment records together with data from their related
 * records. The constructor runs three steps in a fixed order. First it creates the wrapper with an
 * expand constraint and fetch fields, so related rows arrive with each record. Next it binds text
 * and combo-box fields to columns of the wrapper and of its nested objects. Last it calls
 * addToForm. An extra group of student-specific fields is added only when the wrapper's database
 * model is "studentska".
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.UpisGodineCZUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodineCZUListaForm extends GridForm
{
	/**
	 * Assigned only in setDefaultWrapper and null before that, so every field binding in
	 * setDefaultFormFields depends on that method having run first.
	 */
	protected UpisGodineCZUWrapper upisGodineCZU;
	
	public UpisGodineCZUListaForm(FormFrame frame)
	{
		super(frame);

		// The order of these three calls matters: field bindings dereference the wrapper's nested
		// objects, and addToForm runs only after every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		// The constraint names the related objects to attach, reached by paths from upisGodineCZU.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// All paths sit in one string, separated by '|' and split across several concatenated
		// literals. Each literal must end with '|' where the next one begins, or two paths fuse,
		// for example "/upisGodineCZU/studStudijVU/upisGodineCZU/studVU/stud".
		rwec.setAttachPattern("/upisGodineCZU/studVU|/upisGodineCZU/temeljFinStudij|" +
				"/upisGodineCZU/centarVU|/upisGodineCZU/indUpis|/upisGodineCZU/studStudijVU|" +
				"/upisGodineCZU/studVU/stud|/upisGodineCZU/studVU/stud/narod|" +
				"/upisGodineCZU/studVU/orgJed|/upisGodineCZU/studVU/orgJed/genOrgJed|" +
				"/upisGodineCZU/smjer/razStudij|/upisGodineCZU/smjer/razStudij/vrStudij|" +
				"/upisGodineCZU/izvodjenjeProgramaCZU");
		// The assignment inside the call stores the same wrapper in the field and in the form, so
		// the columns bound below belong to the object the form queries.
		setWrapper(upisGodineCZU = new UpisGodineCZUWrapper(rwec));
		upisGodineCZU.setDefaultOrderBy();
		// Lists the wrapper and the nested wrappers whose data is read. These are the same objects
		// whose columns are bound below, such as studVU.stud for JMBG and OIB, and smjer for the
		// programme name.
		setFetchFields(new Object[]{
			upisGodineCZU,
			upisGodineCZU.studVU.stud,
			upisGodineCZU.studVU.stud.narod,
			upisGodineCZU.studVU.orgJed,
			upisGodineCZU.studVU,
			upisGodineCZU.temeljFinStudij,
			upisGodineCZU.centarVU,
			upisGodineCZU.indUpis,
			upisGodineCZU.studStudijVU,
			upisGodineCZU.smjer,
			upisGodineCZU.izvodjenjeProgramaCZU
		});
	}	
	
	public void setDefaultFormFields()
	{
		// Fields from here on pair a key starting with "F.", a visible label and a number with a
		// column. Some fields bind the record's own columns and others bind columns reached
		// through studVU, smjer and similar nested objects.
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodineCZU.sifUpGod, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",  "", 4, this);
		addFormField(sifVUFF, upisGodineCZU.sifVU, false, false);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta",  "", 20, this);
		addFormField(nazVUFF, upisGodineCZU.studVU.orgJed.nazOrgJed, false, false);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upisGodineCZU.JMBAG);
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 9, this);
		addFormField(JMBGFF, upisGodineCZU.studVU.stud.JMBG, false, false);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 9, this);
		addFormField(OIBFF, upisGodineCZU.studVU.stud.OIB, false, false);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, upisGodineCZU.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 12, this);
		addFormField(prezStudFF, upisGodineCZU.studVU.stud.prezStud);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 8, this);
		addFormField(mbrStudStariFF, upisGodineCZU.studVU.mbrStudStari);

		FormField eMailStudFF = new TextFormField("F.eMailStud", "E-mail", "", 22, this);
		addFormField(eMailStudFF, upisGodineCZU.studVU.eMailStud, false, false);
		
		// The stored codes and the shown texts are parallel arrays, so index 0 stores "D" and
		// shows "Da". The icon array passed below follows the same order, with yesIcon paired to
		// "D".
		String values [] = {"D", "N"};
		String displayValues [] = {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// "N" is passed as the default code and must be one of the values listed above.
		FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan", "E-mail aktivan", "", 3, values, displayValues,
			new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(emailAktivanFF, upisGodineCZU.studVU.emailAktivan, false, false);
		
		FormField eMailNaVUFF = new TextFormField("F.eMailNaVU", "E-mail na visokom učilištu", "", 2, this);
		addFormField(eMailNaVUFF, upisGodineCZU.studVU.emailNaVU, false, false);
			
		// Ten stored codes line up column by column with ten labels, for example "3" shows
		// "Treći". Both arrays must keep the same length and order, and the default "N" shows
		// "Ne".
		String values2 []        = {"N",  "1",           "2",            "3",       "4",      "5",   "6",      "7",     "8",    "9"   };
		String displayValues2 [] = {"Ne", "Prvi",        "Drugi",        "Treći",   "Četvrti","Peti","Šesti",  "Sedmi", "Osmi",  "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 7, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, upisGodineCZU.paralelniStudij, false, false);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upisGodineCZU.akGodina);

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, upisGodineCZU.nastGodina);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Obrazovni program", "", 4, this);
		addFormField(sifSmjerFF, upisGodineCZU.sifSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica obrazovnog programa", "", 10, this);
		addFormField(smjerKratSmjerFF, upisGodineCZU.smjer.kratSmjer, false, false);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv obrazovnog programa", "", 37, this);
		addFormField(smjerNazSmjerFF, upisGodineCZU.smjer.nazSmjer);
		
		FormField rbrIzvodjenjeFF = new TextFormField("F.rbrIzvodjenje", "Rbr. izvođenja u ak. godini", "", 2, this);
		addFormField(rbrIzvodjenjeFF, upisGodineCZU.rbrIzvodjenja);		
		
		FormField datIzvodjenjaOdFF = new TextFormField("F.datumOd", "Početak izvođenja", "", 8, this);
		addFormField(datIzvodjenjaOdFF, upisGodineCZU.izvodjenjeProgramaCZU.datumOd, false, false);
		
		FormField datIzvodjenjaDoFF = new TextFormField("F.datumDo", "Kraj izvođenja", "", 8, this);
		addFormField(datIzvodjenjaDoFF, upisGodineCZU.izvodjenjeProgramaCZU.datumDo, false, false);

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, upisGodineCZU.sifTemeljFin, false, false);
		
		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin", "Opis temelja financiranja studija", "", 30, this);
		addFormField(temeljFinStudijOpisTemeljFinFF, upisGodineCZU.temeljFinStudij.opisTemeljFin, false, false);
		
		FormField temeljFinStudijPlacanjeFF = new TextFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, this);
		addFormField(temeljFinStudijPlacanjeFF, upisGodineCZU.temeljFinStudij.placanje, false, false);
		
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Mjesto izvođenja nastave", "", 2, this);
		addFormField(oznCentarVUFF, upisGodineCZU.oznCentarVU, false, false);
		
		FormField centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Naziv mjesta", "", 22, this);
		addFormField(centarVUNazCentarVUFF, upisGodineCZU.centarVU.nazCentarVU, false, false);
		
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(sifIndUpisFF, upisGodineCZU.sifIndUpis);

		FormField indUpisOpisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Opis indikatora upisa", "", 30, this);
		addFormField(indUpisOpisIndUpisFF, upisGodineCZU.indUpis.opisIndUpis);
		
		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 6, this), upisGodineCZU.datUpis);

		// Three codes here, with "K" as the default. The single-record form offers only "K" and
		// "S" for the same column.
		String values4 [] = {"K", "S", "U"};
		String displayValues4 [] = {"Klasično", "Preko studomata", "Uto\u010den"};
		FormField ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinUpisa", "Način upisa", "", 9, values4, displayValues4, "K", true, this);
		addFormField(ff, upisGodineCZU.nacinUpisa, false, false);
		// Update is switched off on this field only after it has been added.
		ff.setUpdateEnabled(false);
		
		// values5 and displayValues5 are reused below by every D/N combo in the "studentska"
		// block.
		String values5 [] = {"D", "N"};
		String displayValues5 [] = {"Da", "Ne"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 1, values5, displayValues5, "D", false, this), 
					upisGodineCZU.obavioSve, false, false);

		// The comparison uses a static model name from UpisGodineCZUWrapper. Any other model gets
		// a list that stops at the field above.
		if(UpisGodineCZUWrapper.getDbModel().equals("studentska"))
		{
			FormField oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip indeksa", "", 1, this);
			addFormField(oznTipIndeksFF, upisGodineCZU.oznTipIndeks);

			// Reuses the ff variable; the earlier nacinUpisa field is already registered, so only
			// the reference is replaced.
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.uPrekidu", "Studij u prekidu", "", 2, values5, displayValues5, "N", false, this);
			addFormField(ff, upisGodineCZU.uPrekidu);
 
			// The balance columns come in kn/eur pairs: two totals followed by two amounts as of
			// today.
			FormField saldoKNFF = new TextFormField("F.saldoKN", "Saldo ukupni (kn)", "", 5, this);
			addFormField(saldoKNFF, upisGodineCZU.saldoKN);
			
			FormField saldoEURFF = new TextFormField("F.saldoEUR", "Saldo ukupni (eur)", "", 5, this);
			addFormField(saldoEURFF, upisGodineCZU.saldoEUR);
			
			FormField saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "Saldo na današnji dan (kn)", "", 5, this);
			addFormField(saldoNaDanKNFF, upisGodineCZU.saldoNaDanKN);
			
			FormField saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "Saldo na današnji dan (eur)", "", 5, this);
			addFormField(saldoNaDanEURFF, upisGodineCZU.saldoNaDanEUR);
			
			addFormField(new TextFormField("F.ECTSBodUkupno", "Osvojeno ECTS bodova ukupno", "", 3, this), upisGodineCZU.ECTSBodUkupno);
			
			addFormField(new TextFormField("F.ECTSBodUAkGodina", "Osvojeno ECTS u prikazanoj akademskoj godini", "", 3, this), upisGodineCZU.ECTSBodUAkGodina);

			// Two codes, "1" and "2", with "1" as the default. The field binds a column of
			// studStudijVU rather than of the enrolment itself.
			String values3 [] = {"1", "2"};
			String displayValues3 [] = {"Zavr\u0161io studij", "Ispis sa studija"}; 
			FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava", "", 6, values3, displayValues3, "1", true, this);
			addFormField(razlogPrestanakPravaFF, upisGodineCZU.studStudijVU.razlogPrestanakPrava);
			
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.naRazmjeni", "Na razmjeni", "", 3, values5, displayValues5, "N", false, this),
						upisGodineCZU.naRazmjeni, false, false);

			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.stranac", "Stranac", "", 3, values5, displayValues5, "N", false, this), 
					upisGodineCZU.stranac, false, false);
			
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.stranacIzEU", "Stranac iz EU", "", 3, values5, displayValues5, "N", false, this),
					upisGodineCZU.stranacIzEU, false, false);

			// The nationality code and name come from studVU.stud and its nested narod object,
			// both listed in the fetch fields.
			FormField sifNarodFF = new TextFormField("F.sifNarod", "Šifra narodnosti", "", 1, this);
			addFormField(sifNarodFF, upisGodineCZU.studVU.stud.sifNarod, false, false);			

			FormField nazNarodFF = new TextFormField("F.nazNarod", "Narodnost", "", 1, this);
			addFormField(nazNarodFF, upisGodineCZU.studVU.stud.narod.nazNarod, false, false);			
		}			
	}

}
