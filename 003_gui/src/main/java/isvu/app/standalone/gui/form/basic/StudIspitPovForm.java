/*
 * Shows one student–exam-before-committee record as a free form, with a layout break after every
 * field. The constructor sets the wrapper, then binds the fields, then calls addToForm. The
 * wrapper must come first because every binding reads a member of studIspitPov. Fields come in
 * groups: the record's own term key and the term details reached through terminIspitPov, then the
 * record's own student, subject and deadline date, then exam details through ispit. After that
 * come the reason and rule key, rule details through elemPraviloIspitPov, and finally the two
 * decision numbers. Unlike the list form, this form sets no fetch list and no custom ordering.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudIspitPovWrapper;

/** Slobodni obrazac koji prikazuje detalje <code>StudIspitPovWrapper</code> objekta.
  * @see isvu.db.wrapper.basic.StudIspitPovWrapper
  */
public class StudIspitPovForm extends FreeForm {

	/** Prikazuje student - ispit - povjerenstvo uveze (<code>StudIspitPovWrapper</code> objekt). */
	protected StudIspitPovWrapper studIspitPov;

	/** Konstruira obrazac na datome podlogu.*/
	public StudIspitPovForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();setDefaultFormFields();addToForm();
	}

	/** Postavlja <code>StudIspitPovWrapper</code> objekt, te postavlja atribute. */
	public void setDefaultWrapper() {
		// The assignment inside the call sets the field and registers the wrapper in one step, so
		// studIspitPov is non-null before the default order is applied.
		setWrapper(studIspitPov = new StudIspitPovWrapper());
		studIspitPov.setDefaultOrderBy();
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
			// The term key bound here is the record's own column. The next six bindings read the
			// same term's details through the terminIspitPov part.
			addFormField(sifTerminIspitPovFF,studIspitPov.sifTerminIspitPov);
			// The free form places fields one after another. Each simpleLayoutAddNewline call
			// following a binding gives that field its own line, and dropping one would join two
			// fields on the same line.
			simpleLayoutAddNewline();
			FormField terminIspitPovSifIspitGrupaFF = new TextFormField( 
				"F.terminIspitPovSifIspitGrupa",
				"Ispitna grupa",
				"",
				5,
				this
			);
			addFormField(terminIspitPovSifIspitGrupaFF,studIspitPov.terminIspitPov.sifIspitGrupa);
			simpleLayoutAddNewline();
			FormField terminIspitPovDatumIspitFF = new TextFormField( 
				"F.terminIspitPovDatumIspit",
				"Datum ispita",
				"",
				7,
				this
			);
			// The term's exam date carries the same "Datum ispita" label as the ispit date bound
			// further down. The two values come from different related parts, so they can differ.
			addFormField(terminIspitPovDatumIspitFF,studIspitPov.terminIspitPov.datumIspit);
			simpleLayoutAddNewline();
			FormField terminIspitPovSatIspitOdFF = new TextFormField( 
				"F.terminIspitPovSatIspitOd",
				"Početak ispita",
				"",
				4,
				this
			);
			addFormField(terminIspitPovSatIspitOdFF,studIspitPov.terminIspitPov.satIspitOd);
			simpleLayoutAddNewline();
			FormField terminIspitPovSifDvoranaFF = new TextFormField( 
				"F.terminIspitPovSifDvorana",
				"Dvorana",
				"",
				4,
				this
			);
			addFormField(terminIspitPovSifDvoranaFF,studIspitPov.terminIspitPov.sifDvorana);
			simpleLayoutAddNewline();
			FormField terminIspitPovOpisMjestoIspitPovFF = new TextFormField( 
				"F.terminIspitPovOpisMjestoIspitPov",
				"Mjesto održavanja ispita pred povjerenstvom",
				"",
				30,
				this
			);
			addFormField(terminIspitPovOpisMjestoIspitPovFF,studIspitPov.terminIspitPov.opisMjestoIspitPov);
			simpleLayoutAddNewline();
			FormField terminIspitPovObjavRaspIspitPovFF = new TextFormField( 
				"F.terminIspitPovObjavRaspIspitPov",
				"Objavljen raspored za termin",
				"",
				2,
				this
			);
			addFormField(terminIspitPovObjavRaspIspitPovFF,studIspitPov.terminIspitPov.objavRaspIspitPov);
			simpleLayoutAddNewline();
			FormField JMBAGFF = new TextFormField( 
				"F.JMBAG",
				"JMBAG",
				"",
				7,
				this
			);
			// JMBAG, subject and deadline date are the record's own columns, not values reached
			// through a related part.
			addFormField(JMBAGFF,studIspitPov.JMBAG);
			simpleLayoutAddNewline();
			FormField sifPredFF = new TextFormField( 
				"F.sifPred",
				"Predmet",
				"",
				4,
				this
			);
			addFormField(sifPredFF,studIspitPov.sifPred);
			simpleLayoutAddNewline();
			FormField datumRokFF = new TextFormField( 
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this
			);
			addFormField(datumRokFF,studIspitPov.datumRok);
			simpleLayoutAddNewline();
			FormField ispitOznVrstaRokFF = new TextFormField( 
				"F.ispitOznVrstaRok",
				"Vrsta roka",
				"",
				2,
				this
			);
			// The next eight bindings, from deadline kind to validity, all read through the ispit
			// part. "Visoko učilište" here is the exam's institution code.
			addFormField(ispitOznVrstaRokFF,studIspitPov.ispit.oznVrstaRok);
			simpleLayoutAddNewline();
			FormField ispitSifVUFF = new TextFormField( 
				"F.ispitSifVU",
				"Visoko učilište",
				"",
				4,
				this
			);
			addFormField(ispitSifVUFF,studIspitPov.ispit.sifVU);
			simpleLayoutAddNewline();
			FormField ispitOznDjelPismeniFF = new TextFormField( 
				"F.ispitOznDjelPismeni",
				"Djelatnik koji održava pismeni dio ispita",
				"",
				5,
				this
			);
			addFormField(ispitOznDjelPismeniFF,studIspitPov.ispit.oznDjelPismeni);
			simpleLayoutAddNewline();
			FormField ispitSifOcjenaPismeniFF = new TextFormField( 
				"F.ispitSifOcjenaPismeni",
				"Ocjena pismenog dijela ispita",
				"",
				2,
				this
			);
			addFormField(ispitSifOcjenaPismeniFF,studIspitPov.ispit.sifOcjenaPismeni);
			simpleLayoutAddNewline();
			FormField ispitOznReklamFF = new TextFormField( 
				"F.ispitOznReklam",
				"Reklamacija uvažena",
				"",
				2,
				this
			);
			addFormField(ispitOznReklamFF,studIspitPov.ispit.oznReklam);
			simpleLayoutAddNewline();
			FormField ispitSifOcjenaUsmeniFF = new TextFormField( 
				"F.ispitSifOcjenaUsmeni",
				"Ocjena usmenog dijela ispita",
				"",
				2,
				this
			);
			addFormField(ispitSifOcjenaUsmeniFF,studIspitPov.ispit.sifOcjenaUsmeni);
			simpleLayoutAddNewline();
			FormField ispitDatumIspitFF = new TextFormField( 
				"F.ispitDatumIspit",
				"Datum ispita",
				"",
				7,
				this
			);
			addFormField(ispitDatumIspitFF,studIspitPov.ispit.datumIspit);
			simpleLayoutAddNewline();
			FormField ispitOznDjelUsmeniFF = new TextFormField( 
				"F.ispitOznDjelUsmeni",
				"Djelatnik koji održava usmeni dio ispita",
				"",
				5,
				this
			);
			addFormField(ispitOznDjelUsmeniFF,studIspitPov.ispit.oznDjelUsmeni);
			simpleLayoutAddNewline();
			FormField ispitIspitVaziFF = new TextFormField( 
				"F.ispitIspitVazi",
				"Ispit vrijedi",
				"",
				2,
				this
			);
			addFormField(ispitIspitVaziFF,studIspitPov.ispit.ispitVazi);
			simpleLayoutAddNewline();
			FormField oznRazlogFF = new TextFormField( 
				"F.oznRazlog",
				"Razlog ispita pred povjerenstvom",
				"",
				2,
				this
			);
			// The reason and the rule key are the record's own columns. The three bindings after
			// them read the details of that rule through elemPraviloIspitPov.
			addFormField(oznRazlogFF,studIspitPov.oznRazlog);
			simpleLayoutAddNewline();
			FormField sifElemPraviloIspitPovFF = new TextFormField( 
				"F.sifElemPraviloIspitPov",
				"Pravilo za ispit pred povjerenstvom",
				"",
				4,
				this
			);
			addFormField(sifElemPraviloIspitPovFF,studIspitPov.sifElemPraviloIspitPov);
			simpleLayoutAddNewline();
			FormField elemPraviloIspitPovSifPraviloIspitPovFF = new TextFormField( 
				"F.elemPraviloIspitPovSifPraviloIspitPov",
				"Pravilo",
				"",
				4,
				this
			);
			addFormField(elemPraviloIspitPovSifPraviloIspitPovFF,studIspitPov.elemPraviloIspitPov.sifPraviloIspitPov);
			simpleLayoutAddNewline();
			FormField elemPraviloIspitPovRbrIzlazNaIspitFF = new TextFormField( 
				"F.elemPraviloIspitPovRbrIzlazNaIspit",
				"Rbr. ponovnog upisa",
				"",
				1,
				this
			);
			addFormField(elemPraviloIspitPovRbrIzlazNaIspitFF,studIspitPov.elemPraviloIspitPov.rbrIzlazNaIspit);
			simpleLayoutAddNewline();
			FormField elemPraviloIspitPovOznAkcijaFF = new TextFormField( 
				"F.elemPraviloIspitPovOznAkcija",
				"Postupak",
				"",
				2,
				this
			);
			addFormField(elemPraviloIspitPovOznAkcijaFF,studIspitPov.elemPraviloIspitPov.oznAkcija);
			simpleLayoutAddNewline();
			FormField brojRjesenjeFF = new TextFormField( 
				"F.brojRjesenje",
				"Broj rješenja",
				"",
				15,
				this
			);
			// The typed decision number and the generated one are separate columns, each with its
			// own field.
			addFormField(brojRjesenjeFF,studIspitPov.brojRjesenje);
			simpleLayoutAddNewline();	
			FormField genBrojRjesenjeFF = new TextFormField( 
				"F.genBrojRjesenje",
				"Generirani broj rješenja",
				"",
				4,
				this
			);
			addFormField(genBrojRjesenjeFF,studIspitPov.genBrojRjesenje);
			simpleLayoutAddNewline();	}

}
