package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.PorukaParamVUGlavaWrapper;

/**
 * Single-record header form for the current institution; insert, update and delete are disabled,
 * so it only displays data.
 */
public class PorukaParamVUGlavaForm extends FreeForm {
	protected PorukaParamVUGlavaWrapper porukaParamVUGlava;

	public PorukaParamVUGlavaForm(FormFrame frame) {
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
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište", "", 7, this
		);
		addFormField(sifVUFF, porukaParamVUGlava.sifVU);

		FormField nazVUFF = new TextFormField(
				"F.nazOrgJed", "", "", 39, this
		);
		addFormField(nazVUFF, porukaParamVUGlava.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 19, this
		);
		addFormField(orgJedNazGenOrgJedFF, porukaParamVUGlava.orgJed.genOrgJed.nazOrgJed);

	}

	/**
	 * Executed before query is executed. Place code which should be executed
	 * before query is executed.
	 */
	@Override
	public void beforeQuery() {
		// Before each query the fields are filled from the current institution in Globals so the
		// query is restricted to it; genOrgJed must not be null or this throws.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		// Pushes the prefilled values into the wrapper so they take part in the query.
		wrapperToForm();
	}

	/**
	 * Checks is action permitted.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// These labels must match the action texts exactly; if a label is renamed, the check stops
		// blocking that action.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}

}
