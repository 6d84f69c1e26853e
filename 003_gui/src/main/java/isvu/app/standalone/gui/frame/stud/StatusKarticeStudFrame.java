/*
 * Builds a frame around one student meal-card status form and links the form's fields to a detail
 * list and to lookup windows. init creates the form, registers it, binds the list and then four
 * lookups, each pairing this form's fields with fields of the lookup. When a lookup child opens,
 * customizeOpening picks a WHERE part by the child's name. It also reads the current F.sifVU from
 * the form, so the names bound in init must match the ones tested there.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StatusKarticeStudForm;

public class StatusKarticeStudFrame extends ClassicFormFrame {

	//detail linkovi
	public static final String STATUSKARTICESTUD_LISTA_NAME = "statusKarticeStud_lista";
	public static final String STATUSKARTICESTUD_LISTA_TITLE = "Lista-Status kartice studenta - prehrana";
	public static final String STATUSKARTICESTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeStudListaFrame";
	
	//lookup wrapperi
	public static final String STUDVU_NAME = "stud";
	public static final String STUDVU_TITLE = "Student na visokom učilištu";
	public static final String STUDVU_MENU = "Student na visokom učilištu";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	
	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String STATUSKARTICE_NAME = "statusKartice";
	public static final String STATUSKARTICE_TITLE = "Status kartice - prehrana";
	public static final String STATUSKARTICE_MENU = "Status kartice - prehrana";
	public static final String STATUSKARTICE_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeFrame";
	
	public static final String STATUSKARTICE_LISTA_NAME = "statusKartice_lista";
	public static final String STATUSKARTICE_LISTA_TITLE = "Lista-Status kartice - prehrana";
	public static final String STATUSKARTICE_LISTA_MENU = "Lista-Status kartice - prehrana";
	public static final String STATUSKARTICE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusKarticeListaFrame";
	
	/**
	 * Set in init. customizeOpening later reads F.sifVU from this field, so it relies on init
	 * having run before any lookup opens.
	 */
	protected StatusKarticeStudForm statusKarticeStudForm;
	
	public StatusKarticeStudFrame() {
		setHelpIDString("ID_statusKarticeP");
	}

	protected void init() {
		
		statusKarticeStudForm = new StatusKarticeStudForm(this);
		addForm(statusKarticeStudForm);
		addFrameComponent(statusKarticeStudForm);

		bindList(STATUSKARTICESTUD_LISTA_NAME, STATUSKARTICESTUD_LISTA_TITLE, STATUSKARTICESTUD_LISTA_CLASS);
		
		// Each Fk array lists this form's fields and the Pk array beside it lists the lookup's
		// fields at the same positions. For example, bfFkOrgJed puts the form's F.sifVU opposite
		// the lookup's F.sifOrgJed.
		Object [] bfFkStud = {"F.JMBAG", "F.sifVU"};
		Object [] bfPkStud = {"F.JMBAG", "F.sifVU"};
		// Only the student lookup gets this fifth argument, and it holds just F.JMBAG.
		Object [] bfFkSensitiveJMBAG = {"F.JMBAG"};
		Object [] bfFkOrgJed = {"F.sifVU"};
		Object [] bfPkOrgJed = {"F.sifOrgJed"};
		Object [] bfFkStatusKartice = {"F.sifStatusaKartice"};
		Object [] bfPkStatusKartice = {"F.sifStatusaKartice"};

		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, 
				statusKarticeStudForm, 
				bfFkStud, 
				bfPkStud,
				bfFkSensitiveJMBAG);
		bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS,
				statusKarticeStudForm,
				bfFkOrgJed,
				bfPkOrgJed);
		// The two status-card lookups share the same field arrays. They differ only in lookup kind
		// and target class.
		bindLookup("Lookup free", STATUSKARTICE_TITLE, STATUSKARTICE_NAME, STATUSKARTICE_TITLE, STATUSKARTICE_CLASS,
				statusKarticeStudForm,
				bfFkStatusKartice,
				bfPkStatusKartice);
		bindLookup("Lookup grid", STATUSKARTICE_LISTA_TITLE, STATUSKARTICE_LISTA_NAME, STATUSKARTICE_LISTA_TITLE, STATUSKARTICE_LISTA_CLASS,
				statusKarticeStudForm,
				bfFkStatusKartice,
				bfPkStatusKartice);
	}
	
	protected void customizeOpening() {
		// lastChild is the child frame being opened. Its default form is cast to ClassicForm,
		// which throws ClassCastException if the child uses another form type.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
		if(lastChild.getName().equals(STATUSKARTICE_NAME) ||
		   lastChild.getName().equals(STATUSKARTICE_LISTA_NAME))
		{
			// Both status-card children are restricted to the codes D, K and R, on top of whatever
			// the user queries.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" sifStatusaKartice IN ('D', 'K', 'R') ");			
		} else if(lastChild.getName().equals(StatusKarticeStudFrame.STUDVU_NAME)) {
			FreeForm stud = (FreeForm)childForm;
			// The cast works only if the student lookup's default form is a FreeForm.
			stud.setFetchLookupIfFull(true);
			// Keeps studVU rows with potpunoUISVU = 'N' at the institution now in this form. For
			// example, if F.sifVU holds a code, its quoted formatted text follows "sifVU =".
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					" studVU.potpunoUISVU = 'N'" +
					" AND studVU.sifVU = " + statusKarticeStudForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted());
		}		
	}
	
}
