/*
 * Lists ZaRasporedStudGrupa rows in a grid with the same nine text columns as the free form, bound
 * to a wrapper that also goes to setFetchFields. The constructor runs setDefaultWrapper,
 * setDefaultFormFields and addToForm in that order, because the field setup reads the wrapper. No
 * newline calls are made, and every label is an empty string.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZaRasporedStudGrupaWrapper;

public class ZaRasporedStudGrupaListaForm extends GridForm {

	/**
	 * Protected and assigned from overridable public methods that the constructor calls. An
	 * override in a subclass therefore runs before that subclass's own field initializers.
	 */
	protected ZaRasporedStudGrupaWrapper zaRasporedStudGrupa;

	public ZaRasporedStudGrupaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zaRasporedStudGrupa = new ZaRasporedStudGrupaWrapper());
		zaRasporedStudGrupa.setDefaultOrderBy();
		// The fetch array holds only this wrapper, the same instance that every column below is
		// bound to.
		setFetchFields(new Object[]{this.zaRasporedStudGrupa});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
		addFormField(sifVUFF, zaRasporedStudGrupa.sifVU);

		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
		addFormField(sifPredFF, zaRasporedStudGrupa.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2, this);
		addFormField(rbrIzvedbaFF, zaRasporedStudGrupa.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "", "", 2, this);
		addFormField(rbrKompIzvPredFF, zaRasporedStudGrupa.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, zaRasporedStudGrupa.akGodina);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "", "", 1, this);
		addFormField(rbrElUstNastFF, zaRasporedStudGrupa.rbrElUstNast);

		FormField jmbagFF = new TextFormField("F.jmbag", "", "", 7, this);
		addFormField(jmbagFF, zaRasporedStudGrupa.jmbag);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 30, this);
		addFormField(imeStudFF, zaRasporedStudGrupa.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 30, this);
		addFormField(prezStudFF, zaRasporedStudGrupa.prezStud);

	}
}
