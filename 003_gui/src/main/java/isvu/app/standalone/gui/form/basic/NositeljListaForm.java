/*
 * Builds a grid view over NositeljWrapper with the same five inputs, names and column bindings as
 * the single-record form, but without layout breaks. Construction follows the same order: wrapper,
 * then inputs, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NositeljWrapper;

public class NositeljListaForm extends GridForm {
	protected NositeljWrapper nositelj;

	public NositeljListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nositelj = new NositeljWrapper());
		nositelj.setDefaultOrderBy();
		// Besides the wrapper itself, the nested predAkGod node is listed for fetching, while
		// every input below binds a column of nositelj directly.
		setFetchFields(new Object[]{ nositelj, nositelj.predAkGod });
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, nositelj.sifPred);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka djelatnika", "", 4, this);
		addFormField(oznOsobaFF, nositelj.oznOsoba);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, nositelj.sifVU);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, nositelj.akGodina);

		FormField rbrNositeljFF = new TextFormField("F.rbrNositelj", "Redni broj", "", 2, this);
		addFormField(rbrNositeljFF, nositelj.rbrNositelj);
	}
}
