/*
 * Sets up the frame for editing student awards. init creates one NagradaStudVUForm and registers
 * it as a form and a frame component. It then binds the form's list frame. Last, it binds lookup
 * frames by passing menu, name, title and class-name strings together with arrays of form field
 * names. Which student frame gets bound depends on Globals.isPDS at the moment init runs.
 * customizeOpening reads the inherited lastChild and, when its name matches one of the three
 * student-related lookups, turns on setFetchLookupIfFull for its default form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NagradaStudVUForm;
import isvu.app.standalone.gui.util.Globals;

public class NagradaStudVUFrame				extends		ClassicFormFrame
{
	public static final String 		NAGRADASTUDVU_LISTA_NAME						= "nagradaStudVU_lista",
									NAGRADASTUDVU_LISTA_TITLE						= "Lista-Nagrada studenta",
									NAGRADASTUDVU_LISTA_CLASS						= "isvu.app.standalone.gui.frame.basic.NagradaStudVUListaFrame";

	
	/**
	 * Each lookup group is declared in the order NAME, TITLE, MENU, CLASS, but bindLookup receives
	 * them as MENU, NAME, TITLE, CLASS. The class names are plain strings, so renaming or moving a
	 * frame class is not caught by the compiler.
	 */
	public static final String 		VRNAGRADAVU_NAME 								= "vrNagradaVU",
									VRNAGRADAVU_TITLE 							= "Vrsta nagrade na visokom učilištu",
									VRNAGRADAVU_MENU 								= "Vrsta nagrade na visokom učilištu",
									VRNAGRADAVU_CLASS								= "isvu.app.standalone.gui.frame.basic.VrNagradaVUFrame";
	
	public static final String 		VRNAGRADAVU_LISTA_NAME 						= "vrNagradaVU_lista", 	
									VRNAGRADAVU_LISTA_TITLE 						= "Lista-Vrsta nagrade na visokom učilištu",															
									VRNAGRADAVU_LISTA_MENU 						= "Lista-Vrsta nagrade na visokom učilištu",
									VRNAGRADAVU_LISTA_CLASS						= "isvu.app.standalone.gui.frame.basic.VrNagradaVUListaFrame";
		
	/**
	 * STUDVU_NAME, STUDVUPDS_NAME and STUDSTUDIJVU_NAME are also compared in customizeOpening, so
	 * editing these strings changes which child gets fetch-if-full.
	 */
	public static final String 		STUDVU_NAME 									= "studVU",
									STUDVU_TITLE 									= "Student na VU",
									STUDVU_MENU 									= "Student na VU",
									STUDVU_CLASS 									= "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	
	public static final String 		STUDVUPDS_NAME 								= "studentVUPDS",
									STUDVUPDS_TITLE 								= "Student poslijediplomskog studija na visokom učilištu",
									STUDVUPDS_MENU 								= "Student poslijediplomskog studija na visokom učilištu",
									STUDVUPDS_CLASS 								= "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
	
	public static final String 		SMJER_NAME 									= "smjer",
									SMJER_TITLE 									= "Element strukture studija",
									SMJER_MENU 									= "Element strukture studija",
									SMJER_CLASS 									= "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String 		SMJER_LISTA_NAME 								= "smjer_lista", 	
									SMJER_LISTA_TITLE 							= "Lista-Element strukture studija",															
									SMJER_LISTA_MENU 								= "Lista-Element strukture studija",
									SMJER_LISTA_CLASS 							= "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
		
	public static final String 		STUDSTUDIJVU_NAME 								= "studStudijVU",
									STUDSTUDIJVU_TITLE 							= "Studentov studij u visokom učilištu",
									STUDSTUDIJVU_MENU 								= "Studentov studij u visokom učilištu",
									STUDSTUDIJVU_CLASS 							= "isvu.app.standalone.gui.frame.stud.StudStudijVUFrame";

	
	protected NagradaStudVUForm								nagradaStudVUForm;
	
	protected void init()
	{
		nagradaStudVUForm										= new NagradaStudVUForm(this);
		addForm(nagradaStudVUForm);
		addFrameComponent(nagradaStudVUForm);
		bindList(NAGRADASTUDVU_LISTA_NAME,NAGRADASTUDVU_LISTA_TITLE,NAGRADASTUDVU_LISTA_CLASS);
		
		// Within each pair both arrays hold the same field names in the same order; for example,
		// both student arrays are {F.JMBAG, F.sifVU}. The one-entry F.JMBAG arrays go only to the
		// student and student-study lookups, as a ninth argument.
		Object[] 	bfFkVrNagradaVU								= new Object[]{"F.sifVrNagrada","F.sifVU"},
					bfPkVrNagradaVU								= new Object[]{"F.sifVrNagrada","F.sifVU"},
					bfFkStudVU									= new Object[]{"F.JMBAG","F.sifVU"},
					bfPkStudVU									= new Object[]{"F.JMBAG","F.sifVU"},
					bfFkSensitiveStudVU							= new Object[]{"F.JMBAG"},
					bfFkSmjer									= new Object[]{"F.sifVU","F.sifSmjer"},
					bfPkSmjer									= new Object[]{"F.sifVU","F.sifSmjer"},
					bfFkStudStudijVU							= new Object[]{"F.JMBAG","F.sifVU","F.paralelniStudij"},
					bfPkStudStudijVU							= new Object[]{"F.JMBAG","F.sifVU","F.paralelniStudij"},
					bfFkSensitiveStudStudijVU					= new Object[]{"F.JMBAG"};
		
		bindLookup("Lookup free",VRNAGRADAVU_MENU,VRNAGRADAVU_NAME,VRNAGRADAVU_TITLE,VRNAGRADAVU_CLASS,nagradaStudVUForm,bfFkVrNagradaVU,bfPkVrNagradaVU);
		bindLookup("Lookup grid",VRNAGRADAVU_LISTA_MENU,VRNAGRADAVU_LISTA_NAME,VRNAGRADAVU_LISTA_TITLE,VRNAGRADAVU_LISTA_CLASS,nagradaStudVUForm,bfFkVrNagradaVU,bfPkVrNagradaVU);
		// Only one of the two student frames is bound. Both branches pass the same three arrays
		// and differ only in their four strings.
		if (Globals.isPDS)
			bindLookup("Lookup free",STUDVUPDS_MENU,STUDVUPDS_NAME,STUDVUPDS_TITLE,STUDVUPDS_CLASS,nagradaStudVUForm,bfFkStudVU,bfPkStudVU,bfFkSensitiveStudVU);
		else
			bindLookup("Lookup free",STUDVU_MENU,STUDVU_NAME,STUDVU_TITLE,STUDVU_CLASS,nagradaStudVUForm,bfFkStudVU,bfPkStudVU,bfFkSensitiveStudVU);
		bindLookup("Lookup free",SMJER_MENU,SMJER_NAME,SMJER_TITLE,SMJER_CLASS,nagradaStudVUForm,bfFkSmjer,bfPkSmjer);
		bindLookup("Lookup grid",SMJER_LISTA_MENU,SMJER_LISTA_NAME,SMJER_LISTA_TITLE,SMJER_LISTA_CLASS,nagradaStudVUForm,bfFkSmjer,bfPkSmjer);
		bindLookup("Lookup free",STUDSTUDIJVU_MENU,STUDSTUDIJVU_NAME,STUDSTUDIJVU_TITLE,STUDSTUDIJVU_CLASS,nagradaStudVUForm,bfFkStudStudijVU,bfPkStudStudijVU,bfFkSensitiveStudStudijVU);		
	}

	/**
	 * The three names checked here are exactly the lookups that init binds with an F.JMBAG-only
	 * array; any other child is left as it is.
	 */
	protected void customizeOpening()
	{
		ClassicForm													childForm;		

		// This cast runs for every child before the name test, so a child whose non-null default
		// form is not a ClassicForm throws ClassCastException here.
		childForm													= (ClassicForm)lastChild.getDefaultForm();		
		// Matching children need a FreeForm as their default form, because the second cast is not
		// guarded by instanceof. A child whose getName() returns null throws NullPointerException
		// on the first equals.
		if(lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME) || lastChild.getName().equals(STUDSTUDIJVU_NAME))
			((FreeForm)childForm).setFetchLookupIfFull(true);
	}
}
