/*
 * Shows the header (glava) of tuition data for one record: the institution, the study direction
 * (smjer) and the academic year. The fields are bound to a SkolarinaVUGlavaWrapper and to the
 * related orgJed and smjer rows. The wrapper is made and ordered first, the fields are bound to
 * it, and then the form is assembled.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SkolarinaVUGlavaWrapper;

public class SkolarinaVUGlavaForm extends FreeForm {
	
	protected SkolarinaVUGlavaWrapper skolarinaVUGlava;
	
	
	
	public SkolarinaVUGlavaForm(FormFrame frame) {
		super(frame);
		
		// The fields reference skolarinaVUGlava, so the wrapper must be created before
		// setDefaultFormFields runs.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
			
		// Unlike the tuition form, no detach constraint is passed here.
		setWrapper(skolarinaVUGlava = new SkolarinaVUGlavaWrapper());
		
		skolarinaVUGlava.setDefaultOrderBy();
	}
	
	
	
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, skolarinaVUGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
		// Empty label, so the name sits beside the code field. The value is read through the
		// related orgJed row.
		addFormField(nazVUFF, skolarinaVUGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, skolarinaVUGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 20, this);
		// Same pattern: the smjer name is read from the related row through the wrapper.
		addFormField(smjerNazSmjerFF, skolarinaVUGlava.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv");		
		
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, skolarinaVUGlava.akGodina);
		
		simpleLayoutAddNewline();
	}

	
}
