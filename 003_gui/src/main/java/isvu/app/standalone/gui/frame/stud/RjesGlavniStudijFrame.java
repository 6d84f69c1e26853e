/*
 * Builds the editing window for the main-study change decision: one form, a bound list window, and
 * five lookup windows whose key fields are tied to fields on that form. init creates the form and
 * then hands it to every bindLookup call, so it has to run before any lookup is bound. When a
 * lookup opens, customizeOpening reads the same form's sifVU and narrows the student lookups. It
 * tells the lookups apart by comparing lastChild's name with the name constants.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesGlavniStudijForm;

public class RjesGlavniStudijFrame extends ClassicFormFrame {
	
	public static final String RJESGLAVNISTUDIJ_LISTA_NAME = "rjesGlavniStudij_lista";
	public static final String RJESGLAVNISTUDIJ_LISTA_TITLE = "Lista-Rješenje o promjeni glavnog studija";
	public static final String RJESGLAVNISTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesGlavniStudijListaFrame"; 
	
	/**
	 * Both upisGodine constant groups share the same name string and the same class and differ
	 * only in title and menu text; init binds each group with its own key arrays.
	 */
	public static final String UPISGODINE_STARI_NAME = "upisGodine";
	public static final String UPISGODINE_STARI_TITLE = "Upis godine-stari";
	public static final String UPISGODINE_STARI_MENU = "Upis godine-stari";
	public static final String UPISGODINE_STARI_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upis godine-novi";
	public static final String UPISGODINE_MENU = "Upis godine-novi";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";	
	
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Student";
	public static final String STUD_MENU = "Student";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";

	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Student-lista";
	public static final String STUD_LISTA_MENU = "Student-lista";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPListaFrame";
	
	public static final String ORGJED_NAME = "studStudijVU_lista";
	public static final String ORGJED_TITLE = "Lista-Studentov studij u visokom učilištu";
	public static final String ORGJED_MENU = "Lista-Studentov studij u visokom učilištu";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";

	
	/**
	 * Assigned in init and read again in customizeOpening, so init must have run before any lookup
	 * opens.
	 */
	protected RjesGlavniStudijForm rjesGlavniStudijForm;
	
	public RjesGlavniStudijFrame() {
		super();
		setHelpIDString("ID_rjesenjeOGlavnomStudiju");
	}
	
	protected void init() {

		// The form is created first because every bindLookup call below takes it as an argument.
		rjesGlavniStudijForm = new RjesGlavniStudijForm(this);
		addForm(rjesGlavniStudijForm);		    	
		addFrameComponent(rjesGlavniStudijForm);
			bindList(RJESGLAVNISTUDIJ_LISTA_NAME,RJESGLAVNISTUDIJ_LISTA_TITLE, RJESGLAVNISTUDIJ_LISTA_CLASS);
		
		/* Definiranje binden fieldova */
		Object[] bfFkStud = new Object[]{"F.JMBAG"};
		// Student lookups match on JMBAG alone, and the free and the grid student windows reuse
		// this same pair of arrays.
		Object[] bfPkStud = new Object[]{"F.JMBAG"};
		
		Object[] bfFkOrgJed;
		Object[] bfPkOrgJed;
			// The form's sifVU sits at the same position as the lookup's sifOrgJed, so the two
			// arrays hold different field names.
			bfFkOrgJed = new Object[]{"F.sifVU"};
		 	bfPkOrgJed = new Object[]{"F.sifOrgJed"};
		 
		Object[] bfFkUpisGodine = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		Object[] bfPkUpisGodine = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij"};

		Object[] bfSensitiveUG = new Object[] {"F.paralelniStudij"};
		
		// Unutar aplikacije se dva puta javlja frame UpisGodinaList te je potrebno za svaku instancu napraviti odvojene binding fieldove
		// stari za stare i novi za nove
		
		Object[] bfFkUpisGodineStari = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudijStari"};
		// The old-enrolment foreign key reads paralelniStudijStari from this form, while its
		// primary key still names paralelniStudij.
		Object[] bfPkUpisGodineStari = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij"};

		Object[] bfSensitiveUGStari = new Object[] {"F.paralelniStudijStari"};
		
		bindLookup("Lookup free",STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS,rjesGlavniStudijForm,bfFkStud,bfPkStud);
		bindLookup("Lookup grid",STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS,rjesGlavniStudijForm,bfFkStud,bfPkStud);

		bindLookup("Lookup free",ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,rjesGlavniStudijForm,bfFkOrgJed,bfPkOrgJed);
		bindLookup("Lookup free",UPISGODINE_TITLE, UPISGODINE_NAME, UPISGODINE_MENU, UPISGODINE_CLASS,rjesGlavniStudijForm,bfFkUpisGodine, bfPkUpisGodine, bfSensitiveUG);
		bindLookup("Lookup free",UPISGODINE_STARI_TITLE, UPISGODINE_STARI_NAME, UPISGODINE_STARI_MENU, UPISGODINE_STARI_CLASS,rjesGlavniStudijForm,bfFkUpisGodineStari, bfPkUpisGodineStari, bfSensitiveUGStari);
		
	}


	/**
	 * Kod poziva prozora lookup-a, filtrira polja, obzirom stituaciju
	 */
	protected void customizeOpening() {

		// lastChild's default form is cast to ClassicForm so that its wrapper's query manager can
		// be reached.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();				
		if (lastChild.getName().equals(STUD_LISTA_NAME) || lastChild.getName().equals(STUD_NAME)) {
			FormField ff1 = rjesGlavniStudijForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			// When sifVU is null, the predefined where part is left untouched. When sifVU is 12,
			// getInteger puts the number in unquoted, and the text starts ' EXISTS (SELECT * FROM
			// studStudijVU WHERE sifVU =  12 AND', with two spaces before the number.
			if (!wf1.isNull()) {
				// U predefined wher postavi uvjet studij u istom vu-u gdje nije glavni studij i nije raskinuto pravo
				childForm.getWrapper().getQBEManager().setPredefinedWherePart
					(" "+ " EXISTS (SELECT * FROM studStudijVU WHERE sifVU = " 
							+ " " + wf1.getInteger() + " AND studStudijVU.JMBAG = --table--.JMBAG"+
							" AND studStudijVU.oznGlavniStudij = 'N' AND razlogprestanakPrava IS NULL)" );
			}
		}			
	}
}
