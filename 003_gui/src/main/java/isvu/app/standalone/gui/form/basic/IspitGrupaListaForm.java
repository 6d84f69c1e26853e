/*
 * Builds a grid listing of exam groups over an IspitGrupaWrapper, using the same constructor order
 * as the free form: wrapper first, then fields, then addToForm. Unlike IspitGrupaForm, it also
 * calls setFetchFields. It makes no newline calls between fields and has no komentar column. It
 * shows objavRaspPismeni as a plain text field rather than a D/N combo box.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitGrupaWrapper;

public class IspitGrupaListaForm extends GridForm {

	protected IspitGrupaWrapper ispitGrupa;

	public IspitGrupaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(ispitGrupa = new IspitGrupaWrapper());
		ispitGrupa.setDefaultOrderBy();
		// Only the wrapper itself is fetched, because no field below is bound through a relation
		// path.
		setFetchFields(new Object[] {ispitGrupa});

	}

	public void setDefaultFormFields() {
		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(sifIspitGrupaFF, ispitGrupa.sifIspitGrupa);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, ispitGrupa.sifVU);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, ispitGrupa.datumRok);
		FormField vrstaIspitaFF = new TextFormField("F.vrstaIspita", "Vrsta ispita", "", 2, this);
		addFormField(vrstaIspitaFF, ispitGrupa.vrstaIspita);

		FormField objavRaspPismeniFF = new TextFormField("F.objavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
		addFormField(objavRaspPismeniFF, ispitGrupa.objavRaspPismeni);

	}

}
