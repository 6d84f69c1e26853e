/*
 * Builds the free-layout form for a PocIzvPredAkGod row. The constructor creates and registers the
 * wrapper with its default ordering, adds six text fields, then calls addToForm. The fields are
 * bound to sifPred, rbrIzvedba, akGodina, pocRbrElUstNast, predajeSE and vrStudij, and each is
 * followed by simpleLayoutAddNewline. The akGodina and pocRbrElUstNast fields use the same keys,
 * labels and size arguments as in PocIzvPredAGGlavaForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PocIzvPredAkGodWrapper;

/**
 * Default FreeForm for PocIzvPredAkGod entity.
 */
public class PocIzvPredAkGodForm extends FreeForm {
	
	protected PocIzvPredAkGodWrapper pocIzvPredAkGod;

	/**
	 * setDefaultWrapper comes first because every field binding dereferences pocIzvPredAkGod,
	 * which is null before that call. addToForm runs only after all six fields have been added.
	 */
	public PocIzvPredAkGodForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(pocIzvPredAkGod = new PocIzvPredAkGodWrapper());
		pocIzvPredAkGod.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, pocIzvPredAkGod.sifPred);
		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, pocIzvPredAkGod.rbrIzvedba);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, pocIzvPredAkGod.akGodina);
		simpleLayoutAddNewline();
		FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
        addFormField(pocRbrElUstNastFF, pocIzvPredAkGod.pocRbrElUstNast);
		simpleLayoutAddNewline();
		FormField predajeSEFF = new TextFormField("F.predajeSE", "Predmet se predaje", "", 2, this);
        addFormField(predajeSEFF, pocIzvPredAkGod.predajeSE);
		simpleLayoutAddNewline();
		FormField vrStudijFF = new TextFormField("F.vrStudij", "Vrsta studija", "", 4, this);
        addFormField(vrStudijFF, pocIzvPredAkGod.vrStudij);
		simpleLayoutAddNewline();
	}
}
