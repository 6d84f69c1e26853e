/*
 * Builds an editing window with a head form above a list form in a split container. The list's
 * rows are tied to the head record through shared key fields. The frame also registers a list
 * frame for browsing head records, and a lookup that fills the service function code in the list
 * form from a separately opened list of service functions. The forms must be created and added
 * before they are placed in the container and bound, so init keeps that order.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.DozvoleZaNISpVUGlavaForm;
import isvu.app.standalone.gui.form.koordinator.DozvoleZaNISpVUListaForm;

/**
 * Frejm za modificirati generiran iz master-detail veze tablica 
 * DozvoleZaNISpVUGlava i DozvoleZaNISpVULista.
 */
public class DozvoleZaNISpVUMDFrame extends ClassicFormFrame {
	
	/**
	 * Name, title and class of the frame opened through bindList to browse head records. The class
	 * is given as a fully qualified name string, not as a class reference.
	 */
	public static final String DOZVOLEZANISPVUGLAVA_LISTA_NAME = "dozvoleZaNISpVUGlava_lista";
	public static final String DOZVOLEZANISPVUGLAVA_LISTA_TITLE = "Lista - Dozvole za NISpVU";
	public static final String DOZVOLEZANISPVUGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.DozvoleZaNISpVUGlavaListaFrame";
	/**
	 * Name, title, menu caption and class of the lookup frame that bindLookup opens for the list
	 * form's service function field.
	 */
	public static final String FUNKCIJASERVISA_LISTA_NAME = "funkcijaServisaUISVU_lista";
	public static final String FUNKCIJASERVISA_LISTA_TITLE = "Lista - Funkcija servisa";
	public static final String FUNKCIJASERVISA_LISTA_MENU = "Lista - Funkcija servisa";
	public static final String FUNKCIJASERVISA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.FunkcijaServisaUISVUListaFrame";
	
	protected DozvoleZaNISpVUGlavaForm dozvoleZaNISpVUGlavaForm;
	protected DozvoleZaNISpVUListaForm dozvoleZaNISpVUListaForm;

	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		// Both forms get this frame as owner before any binding, because bindMDForms and
		// bindLookup below work on already created forms.
		dozvoleZaNISpVUGlavaForm = new DozvoleZaNISpVUGlavaForm(this);
		dozvoleZaNISpVUListaForm = new DozvoleZaNISpVUListaForm(this);
		addForm(dozvoleZaNISpVUGlavaForm);
		addForm(dozvoleZaNISpVUListaForm);
		
        SplitFrameContainer sp = new SplitFrameContainer();
        sp.addTopFrameComponent(dozvoleZaNISpVUGlavaForm);
        sp.addBottomFrameComponent(dozvoleZaNISpVUListaForm);

        addFrameComponent(sp);

		// The same array serves as both master and detail key. A list row belongs to the shown
		// head when its F.sifVU and F.akGodina equal the head's fields of the same names.
		Object[] bf1 = new Object[]{"F.sifVU", "F.akGodina"};
		
		bindMDForms(dozvoleZaNISpVUGlavaForm, dozvoleZaNISpVUListaForm, bf1, 
				bf1);
		bindList(DOZVOLEZANISPVUGLAVA_LISTA_NAME, 
				DOZVOLEZANISPVUGLAVA_LISTA_TITLE, 
				DOZVOLEZANISPVUGLAVA_LISTA_CLASS);
		Object[] bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU;

		bfFkCPFunkcijaUISVU = new Object[]{"F.sifFunkcijaServisaUISVU"};
		bfPkCPFunkcijaUISVU = new Object[]{"F.sifFunkcijaServisaUISVU"};
		// Links the list form's F.sifFunkcijaServisaUISVU to the field of the same name in the
		// lookup frame, so a value picked there is copied into the current list row.
		bindLookup("Lookup grid", "Lista - Funkcija servisa", 
				FUNKCIJASERVISA_LISTA_NAME, FUNKCIJASERVISA_LISTA_MENU, 
				FUNKCIJASERVISA_LISTA_CLASS, dozvoleZaNISpVUListaForm,
				bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);
	}
}
