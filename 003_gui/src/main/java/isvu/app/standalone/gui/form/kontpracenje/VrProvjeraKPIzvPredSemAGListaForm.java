/*
 * Shows the check types defined for one course execution as a grid, with each type's total points.
 * The attach pattern pulls in each type's description and the execution row. The form is
 * view-only: the wrapper and fields are set up at construction, and the user can't insert, fetch,
 * edit or delete from it.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VrProvjeraKPIzvPredSemAGWrapper;

public class VrProvjeraKPIzvPredSemAGListaForm extends GridForm {
	protected VrProvjeraKPIzvPredSemAGWrapper vrProvjeraKPIzvPredSemAG;
	
	/**
	 * The wrapper is created first because setDefaultFormFields reads its fields.
	 */
	public VrProvjeraKPIzvPredSemAGListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each attached path matches a fetch field below; the description field is reached through
		// vrProvjera.
		rwec.setAttachPattern("/vrProvjeraKPIzvPredSemAG|"
				+ "/vrProvjeraKPIzvPredSemAG/vrProvjera/opisVrProvjera|"
				+ "/vrProvjeraKPIzvPredSemAG/izvPredSemAG");
		vrProvjeraKPIzvPredSemAG = new VrProvjeraKPIzvPredSemAGWrapper(rwec);
		setWrapper(vrProvjeraKPIzvPredSemAG);

		System.out.println(wrapper.getWrapperTree());
		
		// Row order comes from the wrapper's own default ordering.
		vrProvjeraKPIzvPredSemAG.setDefaultOrderBy();
		
		setFetchFields(
				new Object[] { 
						vrProvjeraKPIzvPredSemAG,
						vrProvjeraKPIzvPredSemAG.vrProvjera.opisVrProvjera,
						vrProvjeraKPIzvPredSemAG.izvPredSemAG
					});
	}


	public void setDefaultFormFields(){
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, vrProvjeraKPIzvPredSemAG.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, vrProvjeraKPIzvPredSemAG.rbrIzvedba);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, vrProvjeraKPIzvPredSemAG.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, vrProvjeraKPIzvPredSemAG.akGodina);
		
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, vrProvjeraKPIzvPredSemAG.sifVrProvjera);
		
		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30, this);
		addFormField(vrProvjeraOpisVrProvjeraFF, vrProvjeraKPIzvPredSemAG.vrProvjera.opisVrProvjera);
		
		FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodProvjera", "Ukupan broj bodova", "", 15, this);
		addFormField(sumaBodProvjeraFF, vrProvjeraKPIzvPredSemAG.sumaBodProvjera);
	
	}
	
	  @Override
	  protected boolean isActionPermittedMD(String action) {
		// Fetching (F7) is refused along with insert, edit and delete, so the user can't start a
		// query from this form. The labels must match exactly for the check to apply, and other
		// actions go to the superclass.
		if (action.equals("Unesi (F8)") || 
		  action.equals("Dohvati (F7)") || 
		  action.equals("Izmijeni (F9)") || 
		  action.equals("Obriši (F3)")) {
		  return false;
		}
		return super.isActionPermittedMD(action);
	  }
	
}
