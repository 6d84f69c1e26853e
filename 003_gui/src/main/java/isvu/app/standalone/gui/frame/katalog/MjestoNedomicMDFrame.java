/*
 * Builds a master–detail window for non-domicile places, with a head form on top and a list form
 * below in a split container, linked on the county code. Query-by-example is switched on for the
 * list form and tied to the head form through a path string. Place lookups are bound to the list
 * form and county lookups to the head form. Before a place lookup opens, customizeOpening copies
 * the county from the list form into the lookup's query field. This narrows the places the lookup
 * shows.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.katalog.MjestoNedomicGlavaForm;
import isvu.app.standalone.gui.form.katalog.MjestoNedomicListaForm;

public class MjestoNedomicMDFrame extends ClassicFormFrame {

	public static final String MJESTONEDOMICGLAVA_LISTA_NAME = "mjestoNedomicGlava_lista";
	public static final String MJESTONEDOMICGLAVA_LISTA_TITLE = "Glava za MD frame nedomicilnih mjesta";
	public static final String MJESTONEDOMICGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoNedomicGlavaListaFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String ZUPANIJA_LISTA_NAME = "zupanija_lista";
	public static final String ZUPANIJA_LISTA_TITLE = "Lista-Županija";
	public static final String ZUPANIJA_LISTA_MENU = "Lista-Županija";
	public static final String ZUPANIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaListaFrame";
	public static final String ZUPANIJA_NAME = "zupanija";
	public static final String ZUPANIJA_TITLE = "Županija";
	public static final String ZUPANIJA_MENU = "Županija";
	public static final String ZUPANIJA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaFrame";

	protected MjestoNedomicGlavaForm mjestoNedomicGlavaForm;
	protected MjestoNedomicListaForm mjestoNedomicListaForm;

	public MjestoNedomicMDFrame() {
		super();
		setHelpIDString("ID_mjestoNedomicilno");
	}

	protected void init() {

		mjestoNedomicGlavaForm = new MjestoNedomicGlavaForm(this);
		mjestoNedomicListaForm = new MjestoNedomicListaForm(this);

		// Both forms are registered before the QBE link and the split layout refer to them.
		addForm(mjestoNedomicGlavaForm);
		addForm(mjestoNedomicListaForm);

		/* Za MD izgled omogućiti QBE na podrinjenom dijelu + povezati forme 1:N */
		mjestoNedomicListaForm.setMultiFormQueryEnabled(true);
		mjestoNedomicGlavaForm.addMultiformQbeConnection(mjestoNedomicListaForm,
				"/mjestoNedomicLista/mjestoNedomicGlava");

		// Neither form is added as a frame component by itself; only the split container that
		// holds them is added.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(mjestoNedomicGlavaForm);
		spl.addBottomFrameComponent(mjestoNedomicListaForm);
		addFrameComponent(spl);

		Object[] bf1 = { "F.sifZupanija" };
		// Head and list are tied on F.sifZupanija, with the same key name on both sides.
		bindArtificialMDForms(mjestoNedomicGlavaForm, mjestoNedomicListaForm, bf1, bf1);
		bindList(MJESTONEDOMICGLAVA_LISTA_NAME, MJESTONEDOMICGLAVA_LISTA_TITLE, MJESTONEDOMICGLAVA_LISTA_CLASS);

		// A place is keyed by two fields, country mark and postal mark, in the same order on the
		// foreign-key and primary-key side.
		Object[] bfFkMjesto = { "F.oznDrzava", "F.postOzn" };
		Object[] bfPkMjesto = { "F.oznDrzava", "F.postOzn" };
		Object[] bfFkZupanija = { "F.sifZupanija" };
		Object[] bfPkZupanija = { "F.sifZupanija" };
		bindLookup("Lookup grid", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS,
				mjestoNedomicListaForm, bfFkMjesto, bfPkMjesto);

		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU,
				MJESTO_LISTA_CLASS, mjestoNedomicListaForm, bfFkMjesto, bfPkMjesto);

		bindLookup("Lookup grid", ZUPANIJA_TITLE, ZUPANIJA_NAME, ZUPANIJA_MENU, ZUPANIJA_CLASS,
				mjestoNedomicGlavaForm, bfFkZupanija, bfPkZupanija);
		bindLookup("Lookup grid", ZUPANIJA_LISTA_TITLE, ZUPANIJA_LISTA_NAME, ZUPANIJA_LISTA_MENU,
				ZUPANIJA_LISTA_CLASS, mjestoNedomicGlavaForm, bfFkZupanija, bfPkZupanija);
	}

	/* Kod otvaranja lookupa na mjesto, QBE filtrira po zupaniji iz liste */
	protected void customizeOpening() {
		// lastChild is the lookup frame about to open. Its default form is cast to ClassicForm
		// because its FormFields are read below.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// Matching is done by name, so these constants must stay equal to the names passed to the
		// place lookups in init. County lookups fall through with no change.
		if (lastChild.getName().equals(MJESTO_LISTA_NAME) || lastChild.getName().equals(MJESTO_NAME)) {

			FormField ff1 = mjestoNedomicListaForm.getFormField("F.sifZupanija");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifZupanija");
			WrapperField wf2 = ff2.getWrapperField();
			// The county is read from the list form, not from the head. A null county leaves the
			// lookup unfiltered. Otherwise a value such as 21 becomes the QBE string "21" on the
			// lookup's F.sifZupanija.
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
		}
	}

}
