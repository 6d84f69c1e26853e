/*
 * Edit frame for DiplStudForm that links the form to three other kinds of record. init creates and
 * registers the form and binds its list frame. It then binds each of the three targets twice: once
 * in "Lookup free" mode against the single-record frame, and once in "Lookup grid" mode against
 * that target's list frame. Both bindings of a target share the same key arrays, so a key change
 * made for one binding applies to the other as well.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudForm;

public class DiplStudFrame extends ClassicFormFrame
{
	public static final String DIPLSTUD_LISTA_NAME = "diplStud_lista";
	public static final String DIPLSTUD_LISTA_TITLE = "Lista-Studentov diplomski zadatak";
	public static final String DIPLSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudListaFrame";
	/**
	 * Constants come in NAME, TITLE, MENU and CLASS groups, one group per target. init passes each
	 * TITLE twice, as the second and fourth arguments of bindLookup.
	 */
	public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	public static final String STUDSTUDIJVU_TITLE = "Student na VU";
	public static final String STUDSTUDIJVU_MENU = "Student na VU";
	public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Student na VU";
	public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Student na VU";
	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
	public static final String DIPLTEMAPRIJEDLOGSMJER_NAME = "diplTemaPrijedlogSmjer";
	public static final String DIPLTEMAPRIJEDLOGSMJER_TITLE = "Predlo\u017eena tema na smjeru";
	public static final String DIPLTEMAPRIJEDLOGSMJER_MENU = "Predlo\u017eena tema na smjeru";
	public static final String DIPLTEMAPRIJEDLOGSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaPrijedlogSmjerFrame";
	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";
	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Predlo\u017eena tema na smjeru";
	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU = "Lista-Predlo\u017eena tema na smjeru";
	public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaPrijedlogSmjerListaFrame";
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet teme";
	public static final String PRED_MENU = "Predmet teme";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet teme";
	public static final String PRED_LISTA_MENU = "Lista-Predmet teme";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	protected DiplStudForm diplStudForm;
	
	protected void init()
	{
		diplStudForm = new DiplStudForm(this);
		addForm(diplStudForm);
		addFrameComponent(diplStudForm);
		
		bindList(DIPLSTUD_LISTA_NAME, DIPLSTUD_LISTA_TITLE,
			DIPLSTUD_LISTA_CLASS);
		
		// The student key has three fields, JMBAG, sifVU and paralelniStudij, listed identically
		// and in the same order in both arrays. The same holds for the two keys below.
		Object[] bfFkStudStudijVU= {"F.JMBAG","F.sifVU", "F.paralelniStudij"};
		Object[] bfPkStudStudijVU= {"F.JMBAG","F.sifVU", "F.paralelniStudij"};
		// The DiplTemaPrijedlogSmjer key is the widest in this file, with five fields in this
		// order: oznOsoba, sifVU, akGodina, rbrTema and sifSmjer.
		Object[] bfFkDiplTemaPrijedlogSmjer= {"F.oznOsoba","F.sifVU", "F.akGodina", "F.rbrTema", "F.sifSmjer"};
		Object[] bfPkDiplTemaPrijedlogSmjer= {"F.oznOsoba","F.sifVU", "F.akGodina", "F.rbrTema", "F.sifSmjer"};
		// The PRED key is the single field sifPred.
		Object[] bfFkPred= {"F.sifPred"};
		Object[] bfPkPred= {"F.sifPred"};
		
		// Bindings go target by target, free before grid. Each call reads diplStudForm, which must
		// already be assigned, and that is why the form is created at the top of init.
		bindLookup("Lookup free", STUDSTUDIJVU_TITLE, STUDSTUDIJVU_NAME,
			STUDSTUDIJVU_TITLE, STUDSTUDIJVU_CLASS, diplStudForm,
			bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_NAME,
			STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS, diplStudForm,
			bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup("Lookup free", DIPLTEMAPRIJEDLOGSMJER_TITLE, DIPLTEMAPRIJEDLOGSMJER_NAME,
			DIPLTEMAPRIJEDLOGSMJER_TITLE, DIPLTEMAPRIJEDLOGSMJER_CLASS, diplStudForm,
			bfFkDiplTemaPrijedlogSmjer, bfPkDiplTemaPrijedlogSmjer);
		bindLookup("Lookup grid", DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME,
			DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS, diplStudForm,
			bfFkDiplTemaPrijedlogSmjer, bfPkDiplTemaPrijedlogSmjer);
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME,
			PRED_TITLE, PRED_CLASS, diplStudForm,
			bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,
			PRED_LISTA_TITLE, PRED_LISTA_CLASS, diplStudForm,
			bfFkPred, bfPkPred);
	}
	
}
