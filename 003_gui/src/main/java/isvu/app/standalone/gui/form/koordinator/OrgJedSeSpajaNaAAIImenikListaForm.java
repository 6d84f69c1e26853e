/*
 * Lists, in a grid, the links between org units and AAI@EduHr directories: directory code, org
 * unit code and name, and the value for the ou attribute. The wrapper joins the row to its
 * directory and org unit, and setFetchFields adds the org unit name. Insert, update and delete are
 * refused unless Globals.isDjelatnikCP is set.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.OrgJedSeSpajaNaAAIImenikWrapper;

public class OrgJedSeSpajaNaAAIImenikListaForm extends GridForm {

	OrgJedSeSpajaNaAAIImenikWrapper orgJedSeSpajaNaAAIImenik;

	public OrgJedSeSpajaNaAAIImenikListaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors share one setup path.
		this(frame, null);
	}
	
	public OrgJedSeSpajaNaAAIImenikListaForm(FormFrame frame, String title) {
		
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		 RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		 // The three "|"-separated paths attach the row, its AAIImenik wrapper and its orgJed
		 // wrapper.
		 rwec.setAttachPattern("/orgJedSeSpajaNaAAIImenik|"
		 		+ "/orgJedSeSpajaNaAAIImenik/AAIImenik|"
		 		+ "/orgJedSeSpajaNaAAIImenik/orgJed");
		 setWrapper(orgJedSeSpajaNaAAIImenik=new OrgJedSeSpajaNaAAIImenikWrapper(rwec));
		 orgJedSeSpajaNaAAIImenik.setDefaultOrderBy();
		 // orgJed.nazOrgJed is fetched with the row because the name field below is bound to it.
		 setFetchFields(new Object[] {orgJedSeSpajaNaAAIImenik, orgJedSeSpajaNaAAIImenik.orgJed.nazOrgJed});
	    }
	
	public void setDefaultFormFields() {
       
		FormField sifAAIImenikFF=new TextFormField("F.sifAAIImenik","Šifra AAI@EduHr imenika","",6,this);
		addFormField(sifAAIImenikFF,orgJedSeSpajaNaAAIImenik.sifAAIImenik);
		
		FormField sifOrgJedFF=new TextFormField("F.sifOrgJed","Visoko učilište","",6,this);
        addFormField(sifOrgJedFF,orgJedSeSpajaNaAAIImenik.sifOrgJed);
       	
       	FormField nazOrgJedFF=new TextFormField("F.nazOrgJed","Naziv visokog učilišta","",30,this);
        addFormField(nazOrgJedFF,orgJedSeSpajaNaAAIImenik.orgJed.nazOrgJed);

        FormField vrijednostZaAAIAtributOuFF=new TextFormField("F.vrijednostZaAAIAtributOu","Vrijednost za AAI atribut ou","",30,this);
        addFormField(vrijednostZaAAIAtributOuFF,orgJedSeSpajaNaAAIImenik.vrijednostZaAAIAtributOu);
        
    }
	
	@Override
	protected boolean isActionPermittedMD(final String action)
	{
	// The labels must match exactly, key hint included. A user without isDjelatnikCP gets false
	// for these three, and every other case is left to the superclass.
	if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
		if (!Globals.isDjelatnikCP)
			return false;
	
	return super.isActionPermittedMD(action);
	}
}
