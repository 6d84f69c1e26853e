/*
 * Shows a grid list of UpPredStudGlavaWrapper rows, each a header keyed by institution, subject,
 * performance, component and academic year, along with institution and subject names taken from
 * related rows. The constructor builds the wrapper first, then binds text fields to its wrapper
 * fields, then calls addToForm, so the fields always find a wrapper to bind to.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.UpPredStudGlavaWrapper;

public class UpPredStudGlavaListaForm extends GridForm {

	protected UpPredStudGlavaWrapper upPredStudGlava;

	public UpPredStudGlavaListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, because every field binds to a wrapper field of
		// upPredStudGlava, which stays null until this call.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/upPredStudGlava/orgJed/*|"+    
				"/upPredStudGlava/kompIzvPred/izvPred/pred/*|"+
				"/upPredStudGlava/kompIzvPred/izvPred/elUstNast"
		);
		// The field keeps a typed reference to the same wrapper that setWrapper registers, so
		// later code can reach its columns without casting.
		setWrapper(upPredStudGlava=new UpPredStudGlavaWrapper(rwec));
		upPredStudGlava.setDefaultOrderBy();
		// Besides the header row itself, only the two name columns reached through related rows
		// are fetched, which are the values the name fields display.
		setFetchFields(new Object[] {
				upPredStudGlava,
				upPredStudGlava.orgJed.nazOrgJed,
				upPredStudGlava.kompIzvPred.izvPred.pred.nazPred
		});                  
	}    

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, upPredStudGlava.sifVU);
		FormField nazOrgJedFF=new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 25, this);
		addFormField(nazOrgJedFF, upPredStudGlava.orgJed.nazOrgJed);
		FormField sifPredFF=new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, upPredStudGlava.sifPred);
		FormField nazPredFF=new TextFormField("F.nazPred", "Naziv predmeta", "", 25, this);
		addFormField(nazPredFF, upPredStudGlava.kompIzvPred.izvPred.pred.nazPred);
		FormField rbrIzvedbaFF=new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredStudGlava.rbrIzvedba);
		FormField rbrKompIzvPredFF=new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPredStudGlava.rbrKompIzvPred);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upPredStudGlava.akGodina);
	}
}
