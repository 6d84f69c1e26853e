/*
 * Builds a grid list form over StudZaUsmeniWrapper rows, pairing each column with a wrapper field
 * reached directly or through the ispit, rok, pred, studVU and stud chains. The constructor first
 * binds the wrapper, its sort order and its fetch list, then builds the columns against that same
 * wrapper, and calls addToForm last. setDefaultFormFields reads the studZaUsmeni field that only
 * setDefaultWrapper assigns, so the two must run in that order. Two of the combo-box columns take
 * their look from the GUI version that GUIApplicationContext reports.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StudZaUsmeniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudZaUsmeniListaForm extends GridForm {

	
	/**
	 * Only setDefaultWrapper assigns this, and every column binding in setDefaultFormFields
	 * dereferences it, so it is null until that method has run.
	 */
	protected StudZaUsmeniWrapper studZaUsmeni;
	


	public StudZaUsmeniListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, which would otherwise throw a
		// NullPointerException on studZaUsmeni.
		setDefaultWrapper();
		setDefaultFormFields();

		// Runs last, once the wrapper and all columns are registered.
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		
		// Assigns the field and registers the same instance with the form in one step, so the form
		// and the column bindings share one wrapper.
		setWrapper(studZaUsmeni = new StudZaUsmeniWrapper());
		
		// Rows sort by course name, then course short name, then student surname, then first name,
		// so each course's students stay together in alphabetical order.
		studZaUsmeni.setOrderBy(new WrapperField[] {studZaUsmeni.ispit.rok.pred.nazPred,
				studZaUsmeni.ispit.rok.pred.kratPred,studZaUsmeni.ispit.studVU.stud.prezStud,studZaUsmeni.ispit.studVU.stud.imeStud});
		// The first entry is the wrapper itself; the rest are related columns pulled through the
		// ispit chain so the joined values shown below are loaded with each row.
		setFetchFields(new Object[] { studZaUsmeni ,studZaUsmeni.ispit.sifPred,studZaUsmeni.ispit.datumRok,studZaUsmeni.ispit.oznVrstaRok,studZaUsmeni.ispit.sifVU,studZaUsmeni.ispit.rbrIzlaz,
				studZaUsmeni.ispit.oznDjelPismeni,studZaUsmeni.ispit.oznReklam,studZaUsmeni.ispit.studVU.mbrStudStari,
				studZaUsmeni.ispit.studVU.stud.imeStud,studZaUsmeni.ispit.studVU.stud.prezStud,
				studZaUsmeni.ispit.studVU.datIspis,studZaUsmeni.ispit.studVU.orgJed.nazOrgJed,
				studZaUsmeni.ispit.rok.oznPismeni,studZaUsmeni.ispit.rok.oznZakljuc,
				studZaUsmeni.ispit.rok.pred.nazPred,studZaUsmeni.ispit.rok.pred.kratPred    });

		

	}

	@Override
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7,this);
		addFormField(JMBAGFF, studZaUsmeni.JMBAG);
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10,this);
		addFormField(mbrStudStariFF, studZaUsmeni.ispit.studVU.mbrStudStari,false,false);
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12,this);
		addFormField(imeStudFF, studZaUsmeni.ispit.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17,this);
		addFormField(prezStudFF, studZaUsmeni.ispit.studVU.stud.prezStud);
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa studenta s VU", "", 25,this);
		addFormField(datIspisFF, studZaUsmeni.ispit.studVU.datIspis,false,false);
		datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,this);
		addFormField(sifPredFF, studZaUsmeni.ispit.sifPred);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15,this);
		addFormField(nazPredFF, studZaUsmeni.ispit.rok.pred.nazPred);
		FormField kratPredFF = new TextFormField("kratPred","Kratica predmeta" , "", 9,this);
		addFormField(kratPredFF, studZaUsmeni.ispit.rok.pred.kratPred,false,false);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "",7,this);
		addFormField(datumRokFF, studZaUsmeni.ispit.datumRok,false,false);
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2,this);
		addFormField(oznVrstaRokFF, studZaUsmeni.ispit.oznVrstaRok,false,false);
		// The stored codes N and D pair by index with the labels Ne and Da, and the combo below
		// starts at N.
		String[] values = { "N", "D" };
		String[] displayValues = { "Ne", "Da" };
		FormField rokOznZakljucFF;
		// In GUI version 2 the combo also gets one icon per value, in the same order as values, so
		// N shows the error icon and D the accept icon; any other version gets a combo without
		// icons.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc",
				"Rok zaključan", "", 3, values,
				displayValues, new Icon[]{noIcon
						, yesIcon },"N",false,false, this);
		} else {
			rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc",
					"Rok zaključan", "", 2, values, displayValues, "N", false,
					this);
		}
		addFormField(rokOznZakljucFF, studZaUsmeni.ispit.rok.oznZakljuc,false,false);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studZaUsmeni.ispit.sifVU,false,false);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14,this);
		addFormField(nazVUFF, studZaUsmeni.ispit.studVU.orgJed.nazOrgJed,false,false);
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2,this);
		addFormField(rbrIzlazFF, studZaUsmeni.ispit.rbrIzlaz,true,false);
		
		// P and U map by position to Pismenog and Usmenog, with P preselected.
		String[] values1={"P","U"};
		String[] displayValues1={"Pismenog","Usmenog"};
		FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrOslob", "Oslobođen od", "", 2, values1, displayValues1, "P", false, this);
		addFormField(oznVrOslobFF, studZaUsmeni.oznVrOslob,true,false);
		FormField kratOcjenaOslobFF = new TextFormField("F.kratOcjenaOslob", "Oslobođen s ocjenom", "", 5,this);
		addFormField(kratOcjenaOslobFF, studZaUsmeni.kratOcjenaOslob,false,false);
		
		
		FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen", "", 7,this);
		addFormField(daRaspFF, studZaUsmeni.daRasp,false,true);
		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Ozn. djel.-pismeni", "", 5,this);
		addFormField(oznDjelPismeniFF, studZaUsmeni.ispit.oznDjelPismeni);
		FormField imeDjelPismeniFF = new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni", "", 10,this);
		addFormField(imeDjelPismeniFF, studZaUsmeni.prezImeOsobaPismeni);
		FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena-pismeni", "", 3,this);
		addFormField(kratOcjenaZaVUFF, studZaUsmeni.kratOcjenaZaVU);
		
		// Only the single code D is offered, labelled Da.
		String[] values2 = { "D" };
		String[] displayValues2 = { "Da" };
		
		FormField oznReklamFF;
		// As with the locked-term column, version 2 adds an icon per value, here a single accept
		// icon for D.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		
			
		 oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam",
				"Reklam. uvažena", "", 3,values2,
				displayValues2, new Icon[]{yesIcon
						 },"",false,false,this);
				} else {
					oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.oznReklam", "Reklam. uvažena",
							"", 2, values2,
							displayValues2, "",
							true,this);
				}
		// Bound with the two-argument addFormField, like JMBAG and the name columns, rather than
		// with explicit flags.
		addFormField(oznReklamFF, studZaUsmeni.ispit.oznReklam);
	}

}
