/*
 * Builds the edit window linking a smjer record to a kalendarAnketa record. init creates one
 * SmjerKalendarAnketaForm, binds its list to SmjerKalendarAnketaListaFrame, and adds a free and a
 * grid lookup each for the smjer and kalendarAnketa targets. The two lookups of each target share
 * one pair of key arrays, so a key change is made once per target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerKalendarAnketaForm;

public class SmjerKalendarAnketaFrame extends ClassicFormFrame {
	
	//properties
	public static final String SMJERKALENDARANKETA_LISTA_NAME = "smjerKalendarAnketa_lista";
	public static final String SMJERKALENDARANKETA_LISTA_TITLE = "Lista-Element strukture studija koji se anketom procjenjuje";
	public static final String SMJERKALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerKalendarAnketaListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String KALENDARANKETA_NAME = "kalendarAnketa";
	public static final String KALENDARANKETA_TITLE = "Kalendar provođenja ankete";
	public static final String KALENDARANKETA_MENU = "Kalendar provođenja ankete";
	public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame";

	public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
	public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provođenja ankete";
	public static final String KALENDARANKETA_LISTA_MENU = "Lista-Kalendar provođenja ankete";
	public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";
	
	//forms
	protected SmjerKalendarAnketaForm smjerKalendarAnketaForm;
	
	/**
	 * smjerKalendarAnketaForm is assigned before any bind call, because every lookup below is
	 * bound to it.
	 */
	protected void init() {
		smjerKalendarAnketaForm = new SmjerKalendarAnketaForm(this);
		addForm(smjerKalendarAnketaForm);
		addFrameComponent(smjerKalendarAnketaForm);
		
		bindList(SMJERKALENDARANKETA_LISTA_NAME,SMJERKALENDARANKETA_LISTA_TITLE,SMJERKALENDARANKETA_LISTA_CLASS);

		// bind lookups
		Object[] bfFkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};
		Object[] bfPkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};

		// A five-field key in matching order: the form's F.sifVU lines up with F.sifOrgJed on the
		// calendar frames, while F.sifAnketa, F.akGodina, F.oznElustNast and F.rbrElUstNast keep
		// their names. Changing one array without the other shifts every later pairing.
		Object[] bfFkKalendarAnketa = new Object[] {"F.sifVU","F.sifAnketa","F.akGodina","F.oznElustNast","F.rbrElUstNast"};
		Object[] bfPkKalendarAnketa = new Object[] {"F.sifOrgJed","F.sifAnketa","F.akGodina","F.oznElustNast","F.rbrElUstNast"};

		bindLookup("Lookup free",SMJER_TITLE,SMJER_NAME,SMJER_MENU,
				SMJER_CLASS,smjerKalendarAnketaForm,bfFkSmjer,bfPkSmjer);
	
		bindLookup("Lookup grid",SMJER_LISTA_TITLE,SMJER_LISTA_NAME,SMJER_LISTA_MENU,
				SMJER_LISTA_CLASS,smjerKalendarAnketaForm,bfFkSmjer,bfPkSmjer);
	
		// Neither kalendarAnketa lookup passes a ninth array, unlike the parent lookups in
		// SmjerFrame.
		bindLookup("Lookup free",KALENDARANKETA_TITLE,KALENDARANKETA_NAME,KALENDARANKETA_MENU,
				KALENDARANKETA_CLASS,smjerKalendarAnketaForm,bfFkKalendarAnketa,bfPkKalendarAnketa);
	
		bindLookup("Lookup grid",KALENDARANKETA_LISTA_TITLE,KALENDARANKETA_LISTA_NAME,KALENDARANKETA_LISTA_MENU,
				KALENDARANKETA_LISTA_CLASS,smjerKalendarAnketaForm,bfFkKalendarAnketa,bfPkKalendarAnketa);
	
	}
	



}
