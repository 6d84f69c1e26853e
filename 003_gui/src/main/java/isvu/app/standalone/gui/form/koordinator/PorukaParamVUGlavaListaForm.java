package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.PorukaParamVUGlavaWrapper;

/**
 * Grid variant of the institution message header, listing every institution with its name and
 * parent institution name.
 */
public class PorukaParamVUGlavaListaForm extends GridForm {
	protected PorukaParamVUGlavaWrapper porukaParamVUGlava;

	public PorukaParamVUGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/porukaParamVUGlava|/porukaParamVUGlava/orgJed|/porukaParamVUGlava/orgJed/genOrgJed");
		setWrapper(porukaParamVUGlava = new PorukaParamVUGlavaWrapper(rwec));
		porukaParamVUGlava.setDefaultOrderBy();
		// The unit and its parent are fetched with each row; both are also in the attach pattern,
		// and removing either leaves the name columns empty.
		setFetchFields(
			new Object[] {
				porukaParamVUGlava,
				porukaParamVUGlava.orgJed,
				porukaParamVUGlava.orgJed.genOrgJed
			}
		);
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Šifra VU", "", 7, this
		);
		addFormField(sifVUFF, porukaParamVUGlava.sifVU);
		
		FormField nazVUFF = new TextFormField(
				"F.nazOrgJed", "Naziv visokog učilišta", "", 39, this
		);
		addFormField(nazVUFF, porukaParamVUGlava.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "Nadređena ustanova", "", 19, this
		);
		addFormField(orgJedNazGenOrgJedFF, porukaParamVUGlava.orgJed.genOrgJed.nazOrgJed);
	}
}
