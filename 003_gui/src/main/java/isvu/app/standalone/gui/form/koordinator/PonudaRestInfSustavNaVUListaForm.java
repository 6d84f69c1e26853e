package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.PonudaRestInfSustavNaVUWrapper;

/**
 * Grid listing which higher-education institutions offer each information system entry, with the
 * institution name taken from the attached organisational unit.
 */
public class PonudaRestInfSustavNaVUListaForm extends GridForm {
	protected PonudaRestInfSustavNaVUWrapper ponudaRestInfSustavNaVU;

	public PonudaRestInfSustavNaVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Both relations are attached with all their fields, so any of their columns can be mapped
		// without changing this pattern.
		rwec.setAttachPattern(
				  "/ponudaRestInfSustavNaVU/orgJed/*"
				+ "|/ponudaRestInfSustavNaVU/restInfSustav/*"
		);
		setWrapper(ponudaRestInfSustavNaVU = new PonudaRestInfSustavNaVUWrapper(rwec));
		ponudaRestInfSustavNaVU.setDefaultOrderBy();
		// The institution name is fetched with each row because the name column below maps to it.
		setFetchFields(
			new Object[] {
				ponudaRestInfSustavNaVU,
				ponudaRestInfSustavNaVU.orgJed.nazOrgJed
			}
		);
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField(
				"F.sifRIS",
				"Šifra", "", 4, this
		);
		// Passing false here, unlike the other fields, changes how this column is registered; both
		// code columns share the label Šifra.
		addFormField(sifRISFF, ponudaRestInfSustavNaVU.sifRIS, false);
		
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Šifra", "", 6, this
		);
		addFormField(sifVUFF, ponudaRestInfSustavNaVU.sifVU);
		
		FormField nazVUFF = new TextFormField(
				"F.nazVU",
				"Naziv učilišta", "", 20, this
		);
		addFormField(nazVUFF, ponudaRestInfSustavNaVU.orgJed.nazOrgJed);
	}
}
