/*
 * Sets up a read-only style list grid over StudGrZaNastGlWrapper, one row per group-header record,
 * showing the VU, course, delivery, academic year, semester and teaching type together with names
 * pulled from attached rows. The constructor first builds the wrapper with its attach pattern,
 * sort order and fetch list. It then binds text fields to the wrapper's columns and finally places
 * them on the form. The wrapper must exist before any field is bound, because every field binding
 * dereferences it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudGrZaNastGlWrapper;

/**
 * Lista studenta prema vrsti nastave
 */
public class StudGrZaNastGlListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper assigns it, so anything that reads its fields must run after
	 * that call.
	 */
	protected StudGrZaNastGlWrapper studGrZaNastGl;
	public StudGrZaNastGlListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		// Must follow setDefaultWrapper: the bindings read studGrZaNastGl.sifVU and the
		// attached-row fields, which would throw on a null wrapper.
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint RWEC =
				new RowWrapperExpandConstraint();
			// Each "|"-separated path attaches a related row; the fields used below through pred,
			// orgJed.genOrgJed and vrNastVU.vrNast are reachable only because these paths are
			// listed.
			RWEC.setAttachPattern(""
				+ "/studGrZaNastGl/pred"
				+ "|/studGrZaNastGl/orgJed/genOrgJed"
				+ "|/studGrZaNastGl/vrNastVU/vrNast"
				+ "|/studGrZaNastGl/optKompIzvPred"
	);

			studGrZaNastGl = new StudGrZaNastGlWrapper(RWEC);
			setWrapper(studGrZaNastGl);

			// Fields and directions pair by position, seven each; akGodina is the only DESC entry,
			// so within one sifVU the latest academic year sorts first.
			studGrZaNastGl.setOrderBy(
			new WrapperField[] {
				studGrZaNastGl.sifVU, 
				studGrZaNastGl.akGodina,
				studGrZaNastGl.rbrElUstNast, 
				studGrZaNastGl.sifPred,
				studGrZaNastGl.rbrIzvedba, 
				studGrZaNastGl.rbrKompIzvPred, 
				studGrZaNastGl.vrNastVU.rbrVrNast }, 
			new String[] {"ASC", "DESC", "ASC", "ASC", "ASC", "ASC", "ASC"});

			// Fetches the main row plus the display names from the attached org unit, generic org
			// unit, course and teaching type rows.
			setFetchFields(new Object[] { 
				studGrZaNastGl,
				studGrZaNastGl.orgJed.nazOrgJed,
				studGrZaNastGl.orgJed.genOrgJed.nazOrgJed,
				studGrZaNastGl.pred.nazPred,
				studGrZaNastGl.pred.kratPred,
				studGrZaNastGl.vrNastVU.vrNast.nazVrNast 
				});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
		addFormField(sifVUFF, studGrZaNastGl.sifVU);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 40, this);
		addFormField(nazOrgJedFF, studGrZaNastGl.orgJed.nazOrgJed, false);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, studGrZaNastGl.orgJed.genOrgJed.nazOrgJed, false);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
		addFormField(sifPredFF, studGrZaNastGl.sifPred);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 50, this);
		addFormField(nazPredFF, studGrZaNastGl.pred.nazPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 15, this);
		addFormField(kratPredFF, studGrZaNastGl.pred.kratPred, false);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
		addFormField(rbrIzvedbaFF, studGrZaNastGl.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
		addFormField(rbrKompIzvPredFF, studGrZaNastGl.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 17, this);
		addFormField(akGodinaFF, studGrZaNastGl.akGodina);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 13, this);
		addFormField(rbrElUstNastFF, studGrZaNastGl.rbrElUstNast);
		
		FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "Opis rbr. semestra", "", 17, this);
		addFormField(opisRbrSemestarFF, studGrZaNastGl.opisRbrSemestar);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 18, this);
		addFormField(oznVrNastFF, studGrZaNastGl.oznVrNast);

		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave", "", 32, this);
		addFormField(nazVrNastFF, studGrZaNastGl.vrNastVU.vrNast.nazVrNast, false);

	}

}
