/*
 * Shows one cancellation ("storno") record of a student's exam before a committee, as a free form
 * with a layout break after every field. The constructor sets the wrapper, binds the fields and
 * calls addToForm, in that order, because every binding reads a member of studIspitPovStorno. The
 * fields start with the record's own term key and that term's details through terminIspitPov. Next
 * come the record's own student, subject and deadline date, then three values from the linked
 * studIspitPov record, and finally the cancellation date and reason.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudIspitPovStornoWrapper;

/** Slobodni obrazac koji prikazuje detalje <code>StudIspitPovStornoWrapper</code> objekta.
  * @see isvu.db.wrapper.basic.StudIspitPovStornoWrapper
  */
public class StudIspitPovStornoForm extends FreeForm {

	/** Prikazuje student - ispit pred povjerenstvom storno uveze (<code>StudIspitPovStornoWrapper</code> objekt). */
	protected StudIspitPovStornoWrapper studIspitPovStorno;

	/** Konstruira obrazac na datome podlogu.*/
	public StudIspitPovStornoForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();setDefaultFormFields();addToForm();
	}

	/** Postavlja <code>StudIspitPovStornoWrapper</code> objekt, te postavlja atribute. */
	public void setDefaultWrapper() {
		// Assigning inside the call sets the field before setDefaultOrderBy reads it. No fetch
		// list is set here.
		setWrapper(studIspitPovStorno = new StudIspitPovStornoWrapper());
		studIspitPovStorno.setDefaultOrderBy();
	}

	/** Stvara potrebna polja. */
	public void setDefaultFormFields() {
			FormField sifTerminIspitPovFF = new TextFormField( 
				"F.sifTerminIspitPov",
				"Termin ispita pred povjerenstvom",
				"",
				5,
				this
			);
			// This term key is the storno record's own column. A second field further down carries
			// the same label but reads the key of the linked studIspitPov record, under a
			// different key string.
			addFormField(sifTerminIspitPovFF,studIspitPovStorno.sifTerminIspitPov);
			simpleLayoutAddNewline();
			FormField terminIspitPovSifIspitGrupaFF = new TextFormField( 
				"F.terminIspitPovSifIspitGrupa",
				"Ispitna grupa",
				"",
				5,
				this
			);
			// The six bindings from here read the term's details through terminIspitPov, not
			// columns of the storno record itself.
			addFormField(terminIspitPovSifIspitGrupaFF,studIspitPovStorno.terminIspitPov.sifIspitGrupa);
			simpleLayoutAddNewline();
			FormField terminIspitPovDatumIspitFF = new TextFormField( 
				"F.terminIspitPovDatumIspit",
				"Datum ispita",
				"",
				7,
				this
			);
			addFormField(terminIspitPovDatumIspitFF,studIspitPovStorno.terminIspitPov.datumIspit);
			simpleLayoutAddNewline();
			FormField terminIspitPovSatIspitOdFF = new TextFormField( 
				"F.terminIspitPovSatIspitOd",
				"Početak ispita",
				"",
				4,
				this
			);
			addFormField(terminIspitPovSatIspitOdFF,studIspitPovStorno.terminIspitPov.satIspitOd);
			simpleLayoutAddNewline();
			FormField terminIspitPovSifDvoranaFF = new TextFormField( 
				"F.terminIspitPovSifDvorana",
				"Dvorana",
				"",
				4,
				this
			);
			addFormField(terminIspitPovSifDvoranaFF,studIspitPovStorno.terminIspitPov.sifDvorana);
			simpleLayoutAddNewline();
			FormField terminIspitPovOpisMjestoIspitPovFF = new TextFormField( 
				"F.terminIspitPovOpisMjestoIspitPov",
				"Mjesto održavanja ispita pred povjerenstvom",
				"",
				30,
				this
			);
			addFormField(terminIspitPovOpisMjestoIspitPovFF,studIspitPovStorno.terminIspitPov.opisMjestoIspitPov);
			simpleLayoutAddNewline();
			FormField terminIspitPovObjavRaspIspitPovFF = new TextFormField( 
				"F.terminIspitPovObjavRaspIspitPov",
				"Objavljen raspored za termin",
				"",
				2,
				this
			);
			addFormField(terminIspitPovObjavRaspIspitPovFF,studIspitPovStorno.terminIspitPov.objavRaspIspitPov);
			simpleLayoutAddNewline();
			FormField JMBAGFF = new TextFormField( 
				"F.JMBAG",
				"JMBAG",
				"",
				7,
				this
			);
			// JMBAG, subject and deadline date are the storno record's own columns.
			addFormField(JMBAGFF,studIspitPovStorno.JMBAG);
			simpleLayoutAddNewline();
			FormField sifPredFF = new TextFormField( 
				"F.sifPred",
				"Predmet",
				"",
				4,
				this
			);
			addFormField(sifPredFF,studIspitPovStorno.sifPred);
			simpleLayoutAddNewline();
			FormField datumRokFF = new TextFormField( 
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this
			);
			addFormField(datumRokFF,studIspitPovStorno.datumRok);
			simpleLayoutAddNewline();
			FormField studIspitPovSifTerminIspitPovFF = new TextFormField( 
				"F.studIspitPovSifTerminIspitPov",
				"Termin ispita pred povjerenstvom",
				"",
				5,
				this
			);
			// The three bindings from here read through the studIspitPov part: its term key, its
			// reason and its rule key. They show the values of the record the storno refers to.
			addFormField(studIspitPovSifTerminIspitPovFF,studIspitPovStorno.studIspitPov.sifTerminIspitPov);
			simpleLayoutAddNewline();
			FormField studIspitPovOznRazlogFF = new TextFormField( 
				"F.studIspitPovOznRazlog",
				"Razlog ispita pred povjerenstvom",
				"",
				2,
				this
			);
			addFormField(studIspitPovOznRazlogFF,studIspitPovStorno.studIspitPov.oznRazlog);
			simpleLayoutAddNewline();
			FormField studIspitPovSifElemPraviloIspitPovFF = new TextFormField( 
				"F.studIspitPovSifElemPraviloIspitPov",
				"Pravilo za ispit pred povjerenstvom",
				"",
				4,
				this
			);
			addFormField(studIspitPovSifElemPraviloIspitPovFF,studIspitPovStorno.studIspitPov.sifElemPraviloIspitPov);
			simpleLayoutAddNewline();
			FormField datumStornoFF = new TextFormField( 
				"F.datumStorno",
				"Datum storna",
				"",
				7,
				this
			);
			// The cancellation date and reason are the storno record's own columns, and the last
			// field still gets a layout break after it.
			addFormField(datumStornoFF,studIspitPovStorno.datumStorno);
			simpleLayoutAddNewline();
			FormField razlogStornoFF = new TextFormField( 
				"F.razlogStorno",
				"Razlog storna",
				"",
				30,
				this
			);
			addFormField(razlogStornoFF,studIspitPovStorno.razlogStorno);
			simpleLayoutAddNewline();	}

}
