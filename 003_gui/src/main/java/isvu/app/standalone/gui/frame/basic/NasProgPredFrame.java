/*
 * Sets up the NasProgPred editing frame. init creates one NasProgPredForm, registers it and binds
 * its list frame. It then binds two lookup targets, KompIzvPred and NasProgSmjer, each as a free
 * and a grid variant sharing one pair of field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgPredForm;

public class NasProgPredFrame 				extends 	ClassicFormFrame
{
	public static final String 		NASPROGPRED_LISTA_NAME = "nasProgPred_lista",
									NASPROGPRED_LISTA_TITLE = "Lista-",
									NASPROGPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgPredListaFrame";
	
	/**
	 * The class strings are split with +, but because they are concatenations of literals they
	 * remain compile-time constants equal to the full class name.
	 */
	public static final String 		KOMPIZVPRED_NAME 				= "kompIzvPred",
	 								KOMPIZVPRED_TITLE 				= "Komponenta izvedbe predmeta",
	 								KOMPIZVPRED_MENU 				= "Komponenta izvedbe predmeta",
	 								KOMPIZVPRED_CLASS 				= "isvu.app.standalone.gui.frame.basic."+
	 																  "KompIzvPredFrame";
	
	public static final String 		KOMPIZVPRED_LISTA_NAME 			= "kompIzvPred_lista",
									KOMPIZVPRED_LISTA_TITLE 		= "Lista-Komponenta izvedbe predmeta",
									KOMPIZVPRED_LISTA_MENU 			= "Lista-Komponenta izvedbe predmeta",
									KOMPIZVPRED_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic."+
																	  "KompIzvPredListaFrame";
	
	public static final String 		NASPROGSMJER_NAME 	= "nasProgSmjer",
								 	NASPROGSMJER_TITLE  = "Smjerovi u semestru studija",
								 	NASPROGSMJER_MENU   = "Smjerovi u semestru studija",
								 	NASPROGSMJER_CLASS  = "isvu.app.standalone.gui.frame.basic."+
								 						  "NasProgSmjerFrame";
	
	public static final String 		NASPROGSMJER_LISTA_NAME  = "nasProgSmjer_lista",
									NASPROGSMJER_LISTA_TITLE = 
									"Lista-Smjerovi u semestru studija",
									NASPROGSMJER_LISTA_MENU  = 
									"Lista-Smjerovi u semestru studija",
									NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";
	
	
	
	/**
	 * Assigned first in init because all four bindLookup calls pass it.
	 */
	protected 		NasProgPredForm 			nasProgPredForm;
		
	protected void init()
	{
		nasProgPredForm = new NasProgPredForm(this);
		addForm(nasProgPredForm);		
		addFrameComponent(nasProgPredForm);

		bindList(NASPROGPRED_LISTA_NAME,NASPROGPRED_LISTA_TITLE,NASPROGPRED_LISTA_CLASS);
		
		// The KompIzvPred pair names three fields and the NasProgSmjer pair names one. In each
		// pair both arrays hold the same names in the same order.
		Object[]	bfFkKompIzvPred	= new Object[]{"F.rbrIzvedba","F.sifPred","F.rbrKompIzvPred"},
					bfPkKompIzvPred	= new Object[]{"F.rbrIzvedba","F.sifPred","F.rbrKompIzvPred"},
					bfFkNasProgSmjer= new Object[]{"F.sifNasProgSmjer"},
					bfPkNasProgSmjer= new Object[]{"F.sifNasProgSmjer"};
		
		// The free and grid variants of a target get an identical form and arrays, and differ only
		// in the first argument and the _LISTA strings.
		bindLookup("Lookup free",
				   KOMPIZVPRED_MENU,KOMPIZVPRED_NAME,KOMPIZVPRED_TITLE,KOMPIZVPRED_CLASS,
				   nasProgPredForm,bfFkKompIzvPred,bfPkKompIzvPred); 
	
		bindLookup("Lookup grid",
				   KOMPIZVPRED_LISTA_MENU,KOMPIZVPRED_LISTA_NAME,KOMPIZVPRED_LISTA_TITLE,KOMPIZVPRED_LISTA_CLASS,
				   nasProgPredForm,bfFkKompIzvPred,bfPkKompIzvPred);	
		
		bindLookup("Lookup free",
				   NASPROGSMJER_MENU,NASPROGSMJER_NAME,NASPROGSMJER_TITLE,NASPROGSMJER_CLASS,
				   nasProgPredForm,bfFkNasProgSmjer,bfPkNasProgSmjer); 
	
		bindLookup("Lookup grid",
				   NASPROGSMJER_LISTA_MENU,NASPROGSMJER_LISTA_NAME,NASPROGSMJER_LISTA_TITLE,NASPROGSMJER_LISTA_CLASS,
				   nasProgPredForm,bfFkNasProgSmjer,bfPkNasProgSmjer);	
	}
}
