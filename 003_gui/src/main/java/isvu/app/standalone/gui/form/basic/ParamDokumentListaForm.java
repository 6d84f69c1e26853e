/*
 * Grid over parameter types showing code, name and description as text columns of widths 3, 10 and
 * 20. The wrapper is created, given its default ordering and registered as the only fetch field
 * first, since each column reads from paramDokument. addToForm runs after all three columns are
 * added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamDokumentWrapper;

/**
 * GridForma nad Parametrima
 *
 */
public class ParamDokumentListaForm extends GridForm {

	
	/**
	 * Konstruktor forme
	 * @param frame
	 */
	public ParamDokumentListaForm(FormFrame frame){
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Wrapper nad formom
	 */
	protected ParamDokumentWrapper	paramDokument;
	/**
	 * Metoda postavlja wrapper nad formom ParamDokumentListaForm
	 */
	public void setDefaultWrapper() {
		setWrapper(paramDokument = new ParamDokumentWrapper());
		paramDokument.setDefaultOrderBy();
		setFetchFields(new Object[]{
				paramDokument
		});
	}

	public void setDefaultFormFields(){
		
		FormField 	sifVrDokumFF = new TextFormField(
				"F.sifVrParam", 
				"Šifra parametra", 
				"", 
				3,
				this);
			addFormField(sifVrDokumFF, paramDokument.sifVrParam);
			
			
		FormField 	nazVrParamFF = new TextFormField(
			"F.nazVrParam", 
			"Naziv vrste parametra", 
			"", 
			10,
			this);
		addFormField(nazVrParamFF, paramDokument.nazVrParam);
			
			
		// In the grid the description is a single-line text column, unlike the wrapping text area
		// on the single-record screen.
		FormField 	opisVrParamFF = new TextFormField(
			"F.opisVrParam", 
			"Opis vrste parametra", 
			"", 
			20,
			this);
		addFormField(opisVrParamFF, paramDokument.opisVrParam);
	}
	
	
}
