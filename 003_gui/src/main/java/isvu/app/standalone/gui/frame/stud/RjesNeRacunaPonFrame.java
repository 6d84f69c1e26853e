/*
 * Builds the editing window for decisions approving a repeated year that is not counted. It holds
 * one form, a bound list window, and lookups for student-at-institution, institution and reason
 * windows, each tied to form fields through key arrays. init must create the form before the
 * bindLookup calls that use it. customizeOpening reads the form's sifVU when the
 * student-at-institution lookup opens, then filters that lookup to the same institution and makes
 * it fetch when its fields are full.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesNeRacunaPonForm;

public class RjesNeRacunaPonFrame extends ClassicFormFrame {

	public static final String RJESNERACUNAPON_LISTA_NAME = "rjesNeRacunaPon_lista";
	public static final String RJESNERACUNAPON_LISTA_TITLE = "Lista-Rješenje o odobrenju ponavljanja koje se ne računa";
	public static final String RJESNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesNeRacunaPonListaFrame"; 

	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na visokom učilištu";
	public static final String STUDVU_MENU = "Student na visokom učilištu";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame"; 

	public static final String USERVU_NAME = "userVU";
	public static final String USERVU_TITLE = "Visoko učilište";
	public static final String USERVU_MENU = "Visoko učilište";
	public static final String USERVU_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame"; 

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame"; 

	public static final String RAZLOGNERACUNAPON_NAME = "razlogNeRacunaPon";
	public static final String RAZLOGNERACUNAPON_TITLE = "Razlog zašto se ne računa ponavljanje godine";
	public static final String RAZLOGNERACUNAPON_MENU = "Razlog zašto se ne računa ponavljanje godine";
	public static final String RAZLOGNERACUNAPON_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame"; 

	public static final String RAZLOGNERACUNAPON_LISTA_NAME = "razlogNeRacunaPon_lista";
	public static final String RAZLOGNERACUNAPON_LISTA_TITLE = "Lista-Razlog zašto se ne računa ponavljanje godine";
	public static final String RAZLOGNERACUNAPON_LISTA_MENU = "Lista-Razlog zašto se ne računa ponavljanje godine";
	public static final String RAZLOGNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonListaFrame"; 


	/**
	 * Assigned in init and read later by customizeOpening, so init must run first.
	 */
	protected RjesNeRacunaPonForm rjesNeRacunaPonForm;
	
	
	public RjesNeRacunaPonFrame() {
		super();
		setHelpIDString("ID_rjesenje_o_neracunanju_ponavljanja");
	}
	
	protected void init() {
		rjesNeRacunaPonForm = new RjesNeRacunaPonForm(this);
		addForm(rjesNeRacunaPonForm);		    	
		addFrameComponent(rjesNeRacunaPonForm);
			bindList(RJESNERACUNAPON_LISTA_NAME,RJESNERACUNAPON_LISTA_TITLE, RJESNERACUNAPON_LISTA_CLASS);
		
		/* Definiranje binden fieldova */
		Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
		// The student-at-institution key is the pair JMBAG and sifVU; only JMBAG is listed again
		// in the third array passed with this lookup.
		Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
		Object[] bfSensitiveStudVU = new Object[]{"F.JMBAG"};

		Object[] bfFkUserVU = new Object[] {"F.sifVU"};
		// The form's sifVU lines up with the lookup's sifOrgJed, so these one-element arrays name
		// different fields.
		Object[] bfPkUserVU = new Object[] {"F.sifOrgJed"};
		
		Object[] bfFkRazlogNeRacunaPon = new Object[]{"F.sifRazlogNeRacuna"};
		Object[] bfPkRazlogNeRacunaPon = new Object[]{"F.sifRazlogNeRacuna"};
				
		bindLookup("Lookup free",STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, rjesNeRacunaPonForm, bfFkStudVU,bfPkStudVU, bfSensitiveStudVU);		
		bindLookup("Lookup free",USERVU_TITLE, USERVU_NAME, USERVU_MENU, USERVU_CLASS, rjesNeRacunaPonForm, bfFkUserVU,bfPkUserVU);
		// The institution list window reuses the arrays of the single institution window.
		bindLookup("Lookup free",USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, rjesNeRacunaPonForm, bfFkUserVU,bfPkUserVU);	
		bindLookup("Lookup free",RAZLOGNERACUNAPON_TITLE, RAZLOGNERACUNAPON_NAME, RAZLOGNERACUNAPON_MENU, RAZLOGNERACUNAPON_CLASS, rjesNeRacunaPonForm, bfFkRazlogNeRacunaPon,bfPkRazlogNeRacunaPon);
		bindLookup("Lookup grid",RAZLOGNERACUNAPON_LISTA_TITLE, RAZLOGNERACUNAPON_LISTA_NAME, RAZLOGNERACUNAPON_LISTA_MENU, RAZLOGNERACUNAPON_LISTA_CLASS, rjesNeRacunaPonForm, bfFkRazlogNeRacunaPon,bfPkRazlogNeRacunaPon);
		
	}	
	

	/**
	 * Kod poziva prozora lookup-a, filtrira polja, obzirom stituaciju
	 */
	protected void customizeOpening(){

		// The cast to ClassicForm runs for every lookup that opens, even though only the studVU
		// case below uses the result.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();		

		// Only the studVU lookup is customised; the other four lookups open without a filter from
		// this method.
		if(lastChild.getName().equals(STUDVU_NAME)){
			FormField ff1 = rjesNeRacunaPonForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			// With sifVU present, the value is appended through getQuotedFormatted, where the
			// main-study frame uses getInteger, and the child form is cast to FreeForm. The studVU
			// lookup's default form must therefore be a FreeForm. With sifVU null, neither the
			// filter nor the fetch flag is set.
			if (!wf1.isNull()){
				// U predefined where postavi uvjet na isto visoko učilište
				childForm.getWrapper().getQBEManager().setPredefinedWherePart
				(" studVU.sifVU = " + wf1.getQuotedFormatted() );
				((FreeForm)childForm).setFetchLookupIfFull(true);
			}
		}
	}
}
