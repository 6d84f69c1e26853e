/*
 * Shows, as a grid, the assessment types defined for a course offering in one academic year and
 * semester. Each row shows the subject, offering, semester and year key, the assessment type and
 * its description, teaching type and total points. Both constructors run the same three setup
 * steps in the same order; the second also passes a title to the superclass. isActionPermittedMD
 * refuses insert, fetch and delete in the master-detail context.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.IzvPredSemAGVrProvjeraKPWrapper;

public class IzvPredSemAGVrProvjeraKPListaForm extends GridForm {

	protected IzvPredSemAGVrProvjeraKPWrapper izvPredSemAGVrProvjeraKP;

	/**
	 * Creates the form with its wrapper and fields.
	 * 
	 * @param frame Container frame.
	 */
	public IzvPredSemAGVrProvjeraKPListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public IzvPredSemAGVrProvjeraKPListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Several join paths are joined with "|": the base row, optPred, the assessment type's
		// description and the parent offering.
		rwec.setAttachPattern("/izvPredSemAGVrProvjeraKP" +
				"|/izvPredSemAGVrProvjeraKP/optPred" +
				"|/izvPredSemAGVrProvjeraKP/vrProvjera/opisVrProvjera" +
				"|/izvPredSemAGVrProvjeraKP/izvPredSemAG"
				);

		setWrapper(izvPredSemAGVrProvjeraKP = new IzvPredSemAGVrProvjeraKPWrapper(rwec));
		
		// Prints the built wrapper tree to standard output each time a form is constructed.
		System.out.println(wrapper.getWrapperTree());
		
		izvPredSemAGVrProvjeraKP.setDefaultOrderBy();
		
		// The fetched objects match the joins above, except that vrProvjera is reached only
		// through its opisVrProvjera child.
		setFetchFields(new Object[]{izvPredSemAGVrProvjeraKP,izvPredSemAGVrProvjeraKP.optPred,
				izvPredSemAGVrProvjeraKP.izvPredSemAG,izvPredSemAGVrProvjeraKP.vrProvjera.opisVrProvjera});
	}

	/**
	 * Create onscreen components and link them to appropriate fields in the form wrapper.
	 */
	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAGVrProvjeraKP.sifPred);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAGVrProvjeraKP.rbrIzvedba);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAGVrProvjeraKP.rbrElUstNast);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAGVrProvjeraKP.akGodina);
	
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, izvPredSemAGVrProvjeraKP.sifVrProvjera);
		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "",  30, this);
		addFormField(vrProvjeraOpisVrProvjeraFF, izvPredSemAGVrProvjeraKP.vrProvjera.opisVrProvjera);	
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
		addFormField(oznVrNastFF, izvPredSemAGVrProvjeraKP.oznVrNast);
		FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodProvjera", "Ukupan broj bodova", "", 15, this);
  	addFormField(sumaBodProvjeraFF, izvPredSemAGVrProvjeraKP.sumaBodProvjera);

	}

  protected boolean isActionPermittedMD(String action) {
  	// Refuses insert, fetch and delete by exact label in the master-detail context, so rows here
  	// are only viewed or edited; every other action goes to the superclass.
  	if (action.equals ("Unesi (F8)") || action.equals( "Dohvati (F7)") || action.equals ("Obriši (F3)")){
  		return false;
  	} else {
  		return super.isActionPermittedMD(action);
  	}
  }  
}
