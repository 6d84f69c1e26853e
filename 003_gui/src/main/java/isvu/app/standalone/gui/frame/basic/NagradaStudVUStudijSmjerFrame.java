/*
 * Sets up the frame for the study-structure elements that a student award applies to. init creates
 * one NagradaStudVUStudijSmjerForm, registers it as a form and a frame component, and attaches its
 * list frame. It then binds three lookup targets (student award, the student's study and the
 * study-structure element), each in a free and a grid variant. Every lookup call passes the same
 * form and exactly two field-name arrays, with no third array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NagradaStudVUStudijSmjerForm;

public class 		NagradaStudVUStudijSmjerFrame			extends		ClassicFormFrame
{
	/**
	 * The class string names NagradaStudVUStudijSmjerListaFrame and must be kept in step with that
	 * class by hand, because nothing checks it at compile time.
	 */
	public static final String 		NAGRADASTUDVUSTUDIJSMJER_LISTA_NAME				= "nagradaStudVUStudijSmjer_lista",
									NAGRADASTUDVUSTUDIJSMJER_LISTA_TITLE			= "Lista-Element strukture studija na kojem vrijedi nagrada studenta",
									NAGRADASTUDVUSTUDIJSMJER_LISTA_CLASS			= "isvu.app.standalone.gui.frame.basic.NagradaStudVUStudijSmjerListaFrame";

	/**
	 * Groups are declared as NAME, TITLE, MENU, CLASS, while bindLookup takes MENU, NAME, TITLE,
	 * CLASS, so arguments must not be copied in declaration order.
	 */
	public static final String 		NAGRADASTUDVU_NAME 								= "nagradaStudVU",
									NAGRADASTUDVU_TITLE 							= "Nagrada studenta",
									NAGRADASTUDVU_MENU 								= "Nagrada studenta",
									NAGRADASTUDVU_CLASS 							= "isvu.app.standalone.gui.frame.basic.NagradaStudVUFrame";

	public static final String 		NAGRADASTUDVU_LISTA_NAME 						= "nagradaStudVU_lista", 	
									NAGRADASTUDVU_LISTA_TITLE 						= "Lista-Nagrada studenta",															
									NAGRADASTUDVU_LISTA_MENU 						= "Lista-Nagrada studenta",
									NAGRADASTUDVU_LISTA_CLASS 						= "isvu.app.standalone.gui.frame.basic.NagradaStudVUListaFrame";

	public static final String 		STUDSTUDIJVU_NAME 								= "studStudijVU",
									STUDSTUDIJVU_TITLE 								= "Studentov studij u visokom učilištu",
									STUDSTUDIJVU_MENU 								= "Studentov studij u visokom učilištu",
									STUDSTUDIJVU_CLASS 								= "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";

	public static final String 		STUDSTUDIJVU_LISTA_NAME 						= "studStudijVU_lista", 	
								 	STUDSTUDIJVU_LISTA_TITLE 						= "Lista-Studentov studij u visokom učilištu",															
						 			STUDSTUDIJVU_LISTA_MENU 						= "Lista-Studentov studij u visokom učilištu",
						 			STUDSTUDIJVU_LISTA_CLASS 						= "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
		
	public static final String 		SMJER_NAME 										= "smjer",
									SMJER_TITLE 									= "Element strukture studija",
									SMJER_MENU 										= "Element strukture studija",
									SMJER_CLASS 									= "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String 		SMJER_LISTA_NAME 								= "smjer_lista", 	
									SMJER_LISTA_TITLE 								= "Lista-Element strukture studija",															
									SMJER_LISTA_MENU 								= "Lista-Element strukture studija",
									SMJER_LISTA_CLASS 								= "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
		
	protected 			NagradaStudVUStudijSmjerForm			nagradaStudVUStudijSmjerForm;
	
	protected void init()
	{
		// Created first because all six bindLookup calls below pass this form.
		nagradaStudVUStudijSmjerForm						= new NagradaStudVUStudijSmjerForm(this);
		addForm(nagradaStudVUStudijSmjerForm);		
		addFrameComponent(nagradaStudVUStudijSmjerForm);
		
		bindList(NAGRADASTUDVUSTUDIJSMJER_LISTA_NAME,NAGRADASTUDVUSTUDIJSMJER_LISTA_TITLE,NAGRADASTUDVUSTUDIJSMJER_LISTA_CLASS);
		
		// The pairs have equal lengths: 4 entries for the award, 3 for the student's study and 2
		// for the element. The free and grid lookups of one target receive the very same two
		// arrays.
		Object[]	bfFkNagradaStudVU							= new Object[]{"F.JMBAG","F.sifVrNagrada","F.sifVU","F.akGodinaNagrade"},
					bfPkNagradaStudVU							= new Object[]{"F.JMBAG","F.sifVrNagrada","F.sifVU","F.akGodinaNagrada"},
					bfFkStudStudijVU							= new Object[]{"F.JMBAG","F.sifVU","F.paralelniStudij"},
					bfPkStudStudijVU							= new Object[]{"F.JMBAG","F.sifVU","F.paralelniStudij"},
					bfFkSmjer									= new Object[]{"F.sifVU","F.sifSmjer"},
					bfPkSmjer									= new Object[]{"F.sifVU","F.sifSmjer"};
		
		// The free and grid lookups for one target differ only in the first argument and the
		// _LISTA strings, so changing a target's arrays affects both.
		bindLookup("Lookup free",NAGRADASTUDVU_MENU,NAGRADASTUDVU_NAME,NAGRADASTUDVU_TITLE,NAGRADASTUDVU_CLASS,nagradaStudVUStudijSmjerForm,bfFkNagradaStudVU,bfPkNagradaStudVU);
		bindLookup("Lookup grid",NAGRADASTUDVU_LISTA_MENU,NAGRADASTUDVU_LISTA_NAME,NAGRADASTUDVU_LISTA_TITLE,NAGRADASTUDVU_LISTA_CLASS,nagradaStudVUStudijSmjerForm,bfFkNagradaStudVU,bfPkNagradaStudVU);
		bindLookup("Lookup free",STUDSTUDIJVU_MENU,STUDSTUDIJVU_NAME,STUDSTUDIJVU_TITLE,STUDSTUDIJVU_CLASS,nagradaStudVUStudijSmjerForm,bfFkStudStudijVU,bfPkStudStudijVU);
		bindLookup("Lookup grid",STUDSTUDIJVU_LISTA_MENU,STUDSTUDIJVU_LISTA_NAME,STUDSTUDIJVU_LISTA_TITLE,STUDSTUDIJVU_LISTA_CLASS,nagradaStudVUStudijSmjerForm,bfFkStudStudijVU,bfPkStudStudijVU);
		bindLookup("Lookup free",SMJER_MENU,SMJER_NAME,SMJER_TITLE,SMJER_CLASS,nagradaStudVUStudijSmjerForm,bfFkSmjer,bfPkSmjer);		
		bindLookup("Lookup grid",SMJER_LISTA_MENU,SMJER_LISTA_NAME,SMJER_LISTA_TITLE,SMJER_LISTA_CLASS,nagradaStudVUStudijSmjerForm,bfFkSmjer,bfPkSmjer);		
	}
}
