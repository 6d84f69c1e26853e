/*
 * Lists every student–exam-before-committee record in a grid, enriched with names reached through
 * related parts. setDefaultWrapper builds the wrapper, sets a four-key ordering and lists in the
 * fetch fields the related columns the grid shows. setDefaultFormFields then binds text fields and
 * two combo boxes. The bindings read members of studIspitPov, so the constructor must call
 * setDefaultWrapper first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudIspitPovWrapper;

/** Mrežni obrazac koji prikazuje sve <code>StudIspitPovWrapper</code> objekte.
  * @see isvu.db.wrapper.basic.StudIspitPovWrapper
  */
public class StudIspitPovListaForm extends GridForm {

	/** Prikazuje student - ispit - povjerenstvo uveze (<code>StudIspitPovWrapper</code> objekt). */
	protected StudIspitPovWrapper studIspitPov;

	/** Konstruira obrazac na datome podlogu.*/
	public StudIspitPovListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();setDefaultFormFields();addToForm();
	}

	/** Postavlja <code>StudIspitPovWrapper</code> objekt, te postavlja atribute. */
	public void setDefaultWrapper() {
		setWrapper(studIspitPov = new StudIspitPovWrapper());
		// The field array and the direction array pair up by index, so both must stay the same
		// length. Rows sort by institution, then JMBAG, then deadline date newest first, then
		// subject. For example, two rows with the same institution and JMBAG, dated 2 and 9, list
		// the 9 first.
		studIspitPov.setOrderBy(new WrapperField[]{studIspitPov.ispit.rok.pred.sifVU,studIspitPov.JMBAG,studIspitPov.datumRok,studIspitPov.sifPred},new String[]{"ASC","ASC","DESC","ASC"});
	    // The fetch list holds the wrapper plus six related columns reached through ispit.rok and
	    // ispit.studVU.stud. Each of the six is bound to a field below.
	    setFetchFields(new Object[]{studIspitPov,studIspitPov.ispit.rok.pred.sifVU,studIspitPov.ispit.rok.pred.orgJed.nazOrgJed,studIspitPov.ispit.rok.pred.nazPred,studIspitPov.ispit.rok.oznZakljuc,studIspitPov.ispit.studVU.stud.imeStud,studIspitPov.ispit.studVU.stud.prezStud});}

	/** Stvara potrebna polja. */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField( 
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this
			);
			addFormField(sifVUFF,studIspitPov.ispit.rok.pred.sifVU);

			FormField nazVUFF = new TextFormField( 
				"F.nazVU",
				"Naziv visokog učilišta",
				"",
				20,
				this
			);
			// The third argument false is passed only here and at the oznZakljuc combo box. The
			// other bindings use the two-argument form.
			addFormField(nazVUFF,studIspitPov.ispit.rok.pred.orgJed.nazOrgJed,false);
			
		FormField sifPredFF = new TextFormField( 
				"F.sifPred",
				"Predmet",
				"",
				4,
				this
			);
			addFormField(sifPredFF,studIspitPov.sifPred);
		FormField nazPredFF = new TextFormField( 
				"F.nazPred",
				"Naziv predmeta",
				"",
				20,
				this
			);
			addFormField(nazPredFF,studIspitPov.ispit.rok.pred.nazPred);

		FormField datumRokFF = new TextFormField( 
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this
			);
			addFormField(datumRokFF,studIspitPov.datumRok);

		// The stored codes and the shown texts pair by index: "D" shows "Da" and "N" shows "Ne".
		// "N" is passed as the default.
		String values[] = new String[]{"D","N"};
		String displayValues[] = new String[]{"Da","Ne"};
			
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc",
					"Zaključan",
					"",
					2,
					values,
					displayValues,
					"N",
					false,
					this
				),
				studIspitPov.ispit.rok.oznZakljuc,
				false
			);

		FormField JMBAGFF = new TextFormField( 
				"F.JMBAG",
				"JMBAG",
				"",
				7,
				this
			);
			addFormField(JMBAGFF,studIspitPov.JMBAG);

		FormField studImeStudFF = new TextFormField( 
				"F.studImeStud",
				"Ime studenta",
				"",
				12,
				this
			);
			addFormField(studImeStudFF,studIspitPov.ispit.studVU.stud.imeStud);

		FormField studPrezStudFF = new TextFormField( 
				"F.studPrezStud",
				"Prezime studenta",
				"",
				17,
				this
			);
			addFormField(studPrezStudFF,studIspitPov.ispit.studVU.stud.prezStud);

		// Reassigning the locals does not change the arrays already handed to the first combo box;
		// that call still holds the old references. The new pairs map "P", "Ž" and "R" to their
		// shown texts, with "P" as the default.
		values = new String[]{"P","Ž","R"};
		displayValues = new String[]{"pravilo","žalba","rješenje"};

		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznRazlog",
					"Razlog ispita pred povj.",
					"",
					6,
					values,
					displayValues,
					"P",
					false,
					this
				),
				studIspitPov.oznRazlog
			);
			
		FormField brojRjesenjeFF = new TextFormField( 
			"F.brojRjesenje",
			"Broj rješenja",
			"",
			15,
			this
		);
		// Both decision numbers are the record's own columns, like JMBAG, subject, date and
		// reason. Everything else in the grid comes through related parts.
		addFormField(brojRjesenjeFF,studIspitPov.brojRjesenje);

		FormField genBrojRjesenjeFF = new TextFormField( 
			"F.genBrojRjesenje",
			"Generirani broj rješenja",
			"",
			4,
			this
		);
		addFormField(genBrojRjesenjeFF,studIspitPov.genBrojRjesenje);
	}

}
