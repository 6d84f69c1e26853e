/*
 * Builds a grid listing over PreporukaVUZaRestInfSustavWrapper rows, showing sifRIS, sifVU and the
 * name from the related orgJed record. The constructor order matters: the wrapper is set up before
 * setDefaultFormFields reads its fields.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.PreporukaVUZaRestInfSustavWrapper;

public class PreporukaVUZaRestInfSustavListaForm extends GridForm {
	protected PreporukaVUZaRestInfSustavWrapper preporukaVUZaRestInfSustav;
	
	public PreporukaVUZaRestInfSustavListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two pipe-separated paths name orgJed and restInfSustav, each with a trailing
		// wildcard. Only orgJed is read by a column below.
		rwec.setAttachPattern("/preporukaVUZaRestInfSustav/orgJed/*|/preporukaVUZaRestInfSustav/restInfSustav/*");
		setWrapper(preporukaVUZaRestInfSustav = new PreporukaVUZaRestInfSustavWrapper(rwec));		
		
		preporukaVUZaRestInfSustav.setDefaultOrderBy();
		// The fetch list names the single nazOrgJed field rather than the whole orgJed wrapper,
		// matching the one related column the grid shows.
		setFetchFields(new Object[] {preporukaVUZaRestInfSustav, preporukaVUZaRestInfSustav.orgJed.nazOrgJed});
	}
	
	// FormFields
	public void setDefaultFormFields() {
		
		FormField sifRISFF =
			new TextFormField("F.sifRIS", "Šifra", "", 4, this);
		addFormField(sifRISFF, preporukaVUZaRestInfSustav.sifRIS, false);
		
		FormField sifVUFF =
			new TextFormField("F.sifVU", "Šifra učilišta", "", 6, this);
		addFormField(sifVUFF, preporukaVUZaRestInfSustav.sifVU);
		
		FormField nazVUFF =
			new TextFormField("F.nazVU", "Naziv učilišta", "", 20, this);
		addFormField(nazVUFF, preporukaVUZaRestInfSustav.orgJed.nazOrgJed);
	}
	


}
