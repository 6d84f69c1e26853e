/*
 * Lists which students attend which kind of teaching in a course component: student ID, name,
 * institution, academic year, semester, course, delivery, component and teaching type. The
 * one-argument constructor delegates with a null title. Both then build the wrapper, bind columns
 * and lay them out in that order, because setDefaultFormFields reads the wrapper.
 * isActionPermittedRoot refuses insert, edit and delete.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.StudSlusaVrNastWrapper;

/**
 * StudSlusaVrNastForm (liste)
 */
public class StudSlusaVrNastListaForm extends GridForm {

	protected StudSlusaVrNastWrapper studSlusaVrNast;
	
    public StudSlusaVrNastListaForm(FormFrame frame) {
        // Passes a null title, so the superclass decides how an untitled grid is shown.
        this(frame, null);
    }

    public StudSlusaVrNastListaForm(FormFrame frame, String title) {
        super(frame, title);
        
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();

    }
    
    public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three attached paths: the teaching type through the optional course offering, the course
		// and its organisation unit through the course component, and the student record studOP.
		// The fetch list below reads rows along each of them.
		rwec.setAttachPattern("/studSlusaVrNast/optKompIzvPred/optPred/vrNastVU/vrNast|/studSlusaVrNast/optKompIzvPred/kompIzvPred/izvPred/pred/orgJed|/studSlusaVrNast/studOP");
        
		setWrapper(studSlusaVrNast = new StudSlusaVrNastWrapper(rwec));
		studSlusaVrNast.setDefaultOrderBy();
        
		setFetchFields(new Object[] {
				studSlusaVrNast,
				studSlusaVrNast.studOP,
				studSlusaVrNast.optKompIzvPred.optPred.vrNastVU.vrNast,
				studSlusaVrNast.optKompIzvPred.kompIzvPred.izvPred.pred,
				studSlusaVrNast.optKompIzvPred.kompIzvPred.izvPred.pred.orgJed,
		});
    }
    
    public void setDefaultFormFields() {

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studSlusaVrNast.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 7, this);
		addFormField(imeStudFF, studSlusaVrNast.studOP.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 7, this);
		addFormField(prezStudFF, studSlusaVrNast.studOP.prezStud);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studSlusaVrNast.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 4, this);
		// The label says institution name, but the value comes from the course's organisation unit
		// through the component path, not from a row keyed by sifVU.
		addFormField(nazVUFF, studSlusaVrNast.optKompIzvPred.kompIzvPred.izvPred.pred.orgJed.nazOrgJed);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studSlusaVrNast.akGodina);
		
		FormField rbrElustNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(rbrElustNastFF, studSlusaVrNast.rbrElUstNast);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, studSlusaVrNast.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
		addFormField(nazPredFF, studSlusaVrNast.optKompIzvPred.kompIzvPred.izvPred.pred.nazPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studSlusaVrNast.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, studSlusaVrNast.rbrKompIzvPred);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 1, this);
		addFormField(oznVrNastFF, studSlusaVrNast.oznVrNast);
		
		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Vrsta nastave", "", 1, this);
		addFormField(nazVrNastFF, studSlusaVrNast.optKompIzvPred.optPred.vrNastVU.vrNast.nazVrNast);

    }
    
    @Override
    protected boolean isActionPermittedRoot(String action) {

		// Exact label match, as in the turnout statistics grid; a renamed label or any other
		// action goes on to the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))
			return false;

		return super.isActionPermittedRoot(action);
	}
}
