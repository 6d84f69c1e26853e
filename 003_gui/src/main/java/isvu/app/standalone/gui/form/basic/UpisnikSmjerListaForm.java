/*
 * Lists the upisnik entries of one study element (smjer) as a grid, fetching the attached smjer
 * relation and using the wrapper's default ordering. The constructor builds the wrapper before
 * binding fields and calling addToForm. isActionPermittedMD allows or refuses editing based on
 * values read from the master form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpisnikSmjerWrapper;

public class UpisnikSmjerListaForm extends GridForm {

	protected UpisnikSmjerWrapper upisnikSmjer;
	
	/**
	 * default constructor
	 * @param frame
	 */
	public UpisnikSmjerListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public UpisnikSmjerListaForm(FormFrame frame, String title) {
		super(frame, title);
		// Field bindings read upisnikSmjer, so the wrapper must be set before setDefaultFormFields
		// runs.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		//TO SET = attach
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/upisnikSmjer/smjer|/upisnikSmjer/studProgUpisnik");
		setWrapper(upisnikSmjer = new UpisnikSmjerWrapper(rwec));
		//ORDER BY
		upisnikSmjer.setDefaultOrderBy();
		//FETCH
		setFetchFields(
				new Object[] {
						upisnikSmjer,
						upisnikSmjer.smjer 
				});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, upisnikSmjer.sifVU, false);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukture studija", "", 4, this);
		addFormField(sifSmjerFF, upisnikSmjer.sifSmjer, false);
		
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, upisnikSmjer.akGodinaOd);
		
		FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this);
		addFormField(sifStudProgUpisnikFF, upisnikSmjer.sifStudProgUpisnik);
	}
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The cast runs for every action, so this form needs a FreeForm master that has fields
		// F.sifTipSmjer and F.sifNadSmjer.
		FreeForm smjer = (FreeForm)getMasterForm();
		// editing is allowed only for a top-level element of type 1
		if(action.equals("Izmijeni (F9)") && ((smjer.getFormField("F.sifTipSmjer").getWrapperField().getIntValue() != 1) || !smjer.getFormField("F.sifNadSmjer").getWrapperField().isNull())) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

}
