/*
 * Shows an information-system header above a list of the functions it may use, with lookups for
 * picking functions. While the header has focus, insert, change and delete are refused, but the
 * list stays editable. Both function lookups are cut down to a fixed set of codes, and the grid
 * lookup allows picking several at once.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaForm;
import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaListaForm;

public class DozvolaVUZaRISFunkcijaMDFrame extends ClassicFormFrame {

	public static final String DOZVOLAVURISF_LISTA_NAME = "dozvolaVUrestInfSustavFunkcija_lista";
	public static final String DOZVOLAVURISF_LISTA_TITLE = "Lista-Informacijski sustavi za REST API za učilište";
	public static final String DOZVOLAVURISF_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.DozvolaVUZaRISFunkcijaListaFrame";

	public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
	public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_MENU = "Funkcija u ISVU";
	public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
	
	public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista-Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_MENU = "Lista-Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";	

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaForm dozvolaRISGlavaForm;
	protected DozvolaVUZaRestInfSustavFunkcijaListaForm dozvolaVUZaRestInfSustavFunkcijaListaForm;

	protected void init() {
		dozvolaRISGlavaForm = new DozvolaVUZaRestInfSustavFunkcijaGlavaForm(this);
		dozvolaVUZaRestInfSustavFunkcijaListaForm = new DozvolaVUZaRestInfSustavFunkcijaListaForm(this, "Dozvoljene funkcije za informacijski sustav");

		addForm(dozvolaRISGlavaForm);
		addForm(dozvolaVUZaRestInfSustavFunkcijaListaForm);

		SplitFrameContainer sp1 = new SplitFrameContainer(0, this);
		sp1.addTopFrameComponent(dozvolaRISGlavaForm);
		sp1.addBottomFrameComponent(dozvolaVUZaRestInfSustavFunkcijaListaForm);
		
		addFrameComponent(sp1);
		
		// Lets a query on the header also filter the list through the
		// dozvolaVUZaRestInfSustavFunkcijaGlava connection.
		dozvolaVUZaRestInfSustavFunkcijaListaForm.setMultiFormQueryEnabled(true);
		dozvolaRISGlavaForm.addMultiformQbeConnection(dozvolaVUZaRestInfSustavFunkcijaListaForm,
															   "dozvolaVUZaRestInfSustavFunkcijaGlava");

		// Paired in order: the header's F.sifRIS and F.sifOrgJed map to the list's F.sifRIS and
		// F.sifVU, so the org unit key appears as sifVU in the list.
		Object[] bf1 = { "F.sifRIS", "F.sifOrgJed" };
		Object[] bf2 = { "F.sifRIS", "F.sifVU" };
		bindMDForms(dozvolaRISGlavaForm, dozvolaVUZaRestInfSustavFunkcijaListaForm, bf1, bf2);
		bindList(DOZVOLAVURISF_LISTA_NAME, DOZVOLAVURISF_LISTA_TITLE, DOZVOLAVURISF_LISTA_CLASS);
	
		// Both lookups fill the list's F.sifFunkcijaUISVU from the chosen function's key.
		Object[] bfFkOrgJed = { "F.sifFunkcijaUISVU" };
		Object[] bfPkOrgJed = { "F.sifFunkcijaUISVU" };
		bindLookup("Lookup free", CPFUNKCIJA_TITLE, CPFUNKCIJA_NAME, CPFUNKCIJA_MENU,
				 	   CPFUNKCIJA_CLASS, dozvolaVUZaRestInfSustavFunkcijaListaForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU,
			  	   CPFUNKCIJA_LISTA_CLASS, dozvolaVUZaRestInfSustavFunkcijaListaForm, bfFkOrgJed, bfPkOrgJed);
	
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String actionName) {
		
	 	// Tests the last focused form rather than the action's target, so with the list focused
	 	// the same actions fall through to the superclass.
	 	if (getLastFocusedForm().equals(dozvolaRISGlavaForm)){
			if (actionName.equals("Unesi (F8)") || actionName.equals("Izmijeni (F9)")|| actionName.equals("Obriši (F3)")){
					return false;
			}
		}
		return super.isActionPermittedByFrame(actionName);
	}
	
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// Only the grid lookup gets multiple selection; the single-record lookup is left as is.
		if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)) {
			((GridForm) childForm).setMultiSelectionAllowed(true);
			
		}
		// Both function lookups get the same filter, limiting them to codes 900 to 908, 920 to
		// 928, 914 and 932.
		if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME) || lastChild.getName().equals(CPFUNKCIJA_NAME))
			childForm.getWrapper().getQBEManager()
					.setPredefinedWherePart(" cPFunkcijaUISVU.sifFunkcijaUISVU BETWEEN 900 AND 908 " +
										   " OR cPFunkcijaUISVU.sifFunkcijaUISVU BETWEEN 920 AND 928 " +
										   " OR cPFunkcijaUISVU.sifFunkcijaUISVU IN (914, 932) " );
	}

}
