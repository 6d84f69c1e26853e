/*
 * Grid listing the institutions permitted to use a REST information system. The system code,
 * institution code and institution name are shown, and the name is read from the attached orgJed
 * child. The constructor builds the wrapper before the fields that bind to it.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavWrapper;

public class DozvolaVUZaRestInfSustavListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavWrapper
		   dozvolaVUZaRestInfSustav;

    public DozvolaVUZaRestInfSustavListaForm(FormFrame
		   frame,
		   String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new
		   RowWrapperExpandConstraint();

		rwec.setAttachPattern(
			"/dozvolaVUZaRestInfSustav/orgJed/*" +
			"|" +
			"/dozvolaVUZaRestInfSustav/restInfSustav/*");

		setWrapper(dozvolaVUZaRestInfSustav =
				   new DozvolaVUZaRestInfSustavWrapper(rwec));

		dozvolaVUZaRestInfSustav.setDefaultOrderBy();

		// nazOrgJed comes from the orgJed child, so it must be in the fetch list for the name
		// column to be filled.
		setFetchFields(new Object[] {

			dozvolaVUZaRestInfSustav,
			dozvolaVUZaRestInfSustav.orgJed.nazOrgJed});

	}

	public void setDefaultFormFields() {

		FormField sifRISFF = new TextFormField(
				  "F.sifRIS",
				  "\u0160ifra",
				  "", 4, this);
		// Only the system code is added with the extra false argument. The institution code and
		// name use the two-argument form.
		addFormField(sifRISFF,
							 dozvolaVUZaRestInfSustav.sifRIS,
							 false);

		FormField sifVUFF = new TextFormField(
				  "F.sifVU",
				  "\u0160ifra u\u010dili\u0161ta",
				  "", 6, this);
		addFormField(sifVUFF,
							 dozvolaVUZaRestInfSustav.sifVU);

		FormField nazVUFF = new TextFormField(
			"F.nazVU",
			"Naziv u\u010dili\u0161ta",
			"", 20, this);
		addFormField(nazVUFF,
							 dozvolaVUZaRestInfSustav.orgJed.nazOrgJed);

	}
}
