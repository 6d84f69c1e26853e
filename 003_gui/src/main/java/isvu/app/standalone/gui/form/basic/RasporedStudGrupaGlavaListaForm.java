/*
 * Builds a grid form that lists rasporedStudGrupaGlava records together with names taken from
 * related records. The institution name comes through orgJed, and the course name comes through
 * the chain optKompIzvPred.kompIzvPred.izvPred.pred. setDefaultWrapper creates the wrapper with an
 * expand constraint and declares the fetch fields. setDefaultFormFields then binds ten text
 * columns, two of which read those related wrappers. The constructor runs both before addToForm,
 * in that order, since each binding dereferences the wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.RasporedStudGrupaGlavaWrapper;

public class RasporedStudGrupaGlavaListaForm extends GridForm {

	protected RasporedStudGrupaGlavaWrapper rasporedStudGrupaGlava;

	/**
	 * Konstruktor forme.
	 */
	public RasporedStudGrupaGlavaListaForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The detach pattern is three paths joined by '|': everything under orgJed, the path
		// optKompIzvPred/optPred, and everything under the pred reached through
		// kompIzvPred/izvPred. The first and last match the two wrappers that supply the name
		// columns.
		rwec
				.setDetachPattern("/rasporedStudGrupaGlava/orgJed/*|/rasporedStudGrupaGlava/optKompIzvPred/optPred|/rasporedStudGrupaGlava/optKompIzvPred/kompIzvPred/izvPred/pred/*");

		// Uses RasporedStudGrupaGlavaWrapper from isvu.db.wrapper.stud, not the same-named class
		// in isvu.db.wrapper.basic that RasporedStudGrupaGlavaForm uses.
		setWrapper(rasporedStudGrupaGlava = new RasporedStudGrupaGlavaWrapper(
				rwec));
		rasporedStudGrupaGlava.setDefaultOrderBy();

		// The trailing comma is legal Java and leaves three entries: the main wrapper, orgJed for
		// nazOrgJed, and the pred wrapper for nazPred. optKompIzvPred/optPred appears in the
		// detach pattern but not here.
		setFetchFields(new Object[] { rasporedStudGrupaGlava,
				rasporedStudGrupaGlava.orgJed,
				rasporedStudGrupaGlava.optKompIzvPred.kompIzvPred.izvPred.pred, });

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		/*
		 * Šifra VU
		 */

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 8, this);
		addFormField(sifVUFF, rasporedStudGrupaGlava.sifVU);

		/*
		 * Naziv vis. uč.
		 */

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
				"Naziv visokog učilišta", "", 35, this);
		addFormField(nazOrgJedFF, rasporedStudGrupaGlava.orgJed.nazOrgJed);

		/*
		 * Predmet
		 */

		FormField sifPredFF = new TextFormField("F.sifPred",
				"Predmet", "", 9, this);
		addFormField(sifPredFF, rasporedStudGrupaGlava.sifPred);

		/*
		 * Naziv pred.
		 */

		FormField nazPredFF = new TextFormField("F.nazPred",
				"Naziv predmeta", "", 30, this);
		// Reaches nazPred through four levels of nesting, the same chain listed in setFetchFields
		// and in the detach pattern.
		addFormField(nazPredFF,
				rasporedStudGrupaGlava.optKompIzvPred.kompIzvPred.izvPred.pred.nazPred);
		
		/*
		 * Izvedba
		 */

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
				"Izvedba", "", 8, this);
		addFormField(rbrIzvedbaFF, rasporedStudGrupaGlava.rbrIzvedba);

		/*
		 * Komponenta
		 */

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred",
				"Komponenta", "", 12, this);
		addFormField(rbrKompIzvPredFF, rasporedStudGrupaGlava.rbrKompIzvPred);

		/*
		 * Akademska godina
		 */

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Ak. godina", "", 10, this);
		addFormField(akGodinaFF, rasporedStudGrupaGlava.akGodina);

		/*
		 * Redni broj semestra
		 */

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Rbr. sem.", "", 10, this);
		addFormField(rbrElUstNastFF, rasporedStudGrupaGlava.rbrElUstNast);

		/*
		 * Vrsta nastave
		 */

		FormField oznVrNastFF = new TextFormField("F.oznVrNast",
				"Vr. nastave", "", 10, this);
		addFormField(oznVrNastFF, rasporedStudGrupaGlava.oznVrNast);

		/*
		 * Grupa
		 */

		FormField oznGrupaFF = new TextFormField("F.oznGrupa",
				"Grupa", "", 15, this);
		addFormField(oznGrupaFF, rasporedStudGrupaGlava.oznGrupa);

	}

}
