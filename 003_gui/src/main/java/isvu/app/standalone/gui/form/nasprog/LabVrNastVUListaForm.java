/*
 * Grid of teaching-type labels (LabVrNastVUWrapper) per institution, read together with their
 * orgJed and ordered by rbrLabVrNastVU. The constructor sets the wrapper, then binds sifVU, the
 * label text and its ordinal to columns, then adds the form. No action rules are overridden here.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.LabVrNastVUWrapper;

public class LabVrNastVUListaForm extends GridForm{
	
	// wrapper za instancu forme
	protected LabVrNastVUWrapper labVrNastVU;
	
	public LabVrNastVUListaForm(FormFrame frame) {
		// The cast ties the call to the (FormFrame, String) constructor.
		this(frame, (String) null);
	}

	public LabVrNastVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Everything below orgJed is left out of the wrapper tree.
		rwec.setDetachPattern("/labVrNastVU/orgJed/*");
		
		setWrapper(labVrNastVU = new LabVrNastVUWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[]{
			// ORDER BY labVrNastVU.rbrLabVrNastVU
			labVrNastVU.rbrLabVrNastVU
		});

		// Both the label wrapper and its orgJed are fetched.
		setFetchFields(new Object[]{
			// wrapperi koji ce se citati
			labVrNastVU,
			labVrNastVU.orgJed
		});

	}

	public void setDefaultFormFields(){
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, labVrNastVU.sifVU, false, true);
		
		FormField oznLabVrnastVUFF = new TextFormField("F.oznLabVrnastVU", "Labela", "", 2, this);
		addFormField(oznLabVrnastVUFF, labVrNastVU.oznLabVrNastVU);
		
		FormField rbrLabVrNastVUFF = new TextFormField("F.rbrLabVrNastVU", "Rbr. labele", "", 1, this);
		addFormField(rbrLabVrNastVUFF, labVrNastVU.rbrLabVrNastVU);
	}

}
