/*
 * Lays out a free-form editor over one wrapper: two code fields, each followed by an unlabeled
 * name field from a related sub-wrapper, then a description text area. The constructor creates the
 * wrapper before the fields, because every binding dereferences paramVrDokum or its vrDokum and
 * paramDokument members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamVrDokumWrapper;

import javax.swing.JTextArea;


public class ParamVrDokumForm extends FreeForm {

	protected ParamVrDokumWrapper paramVrDokum;
	
	
	public ParamVrDokumForm (FormFrame frame)
	{
		super (frame);
		setDefaultWrapper ();
		setDefaultFormFields ();
		addToForm ();
	}
	

	public void setDefaultWrapper ()
	{
		setWrapper (paramVrDokum = new ParamVrDokumWrapper ());
		paramVrDokum.setDefaultOrderBy ();
	}
	

	public void setDefaultFormFields ()
	{
		FormField sifVrDokumFF = new TextFormField ("F.sifVrDokum", "Vrsta dokumenta", "", 4, this);
		addFormField (sifVrDokumFF, paramVrDokum.sifVrDokum);

		// The empty label keeps the name field beside its code field, reading vrDokum rather than
		// paramVrDokum.
		FormField nazVrDokumFF = new TextFormField ("F.nazVrDokum", "", "", 25, this);
		addFormField (nazVrDokumFF, paramVrDokum.vrDokum.nazVrDokum);
		// Called after each code/name pair, so each pair is followed by a layout newline.
		simpleLayoutAddNewline ();

		FormField sifVrParamFF = new TextFormField ("F.sifVrParam", "Vrsta parametra", "", 4, this);
		addFormField (sifVrParamFF, paramVrDokum.sifVrParam);
		
		FormField nazVrParamFF = new TextFormField ("F.nazVrParam", "", "", 10, this);
		addFormField (nazVrParamFF, paramVrDokum.paramDokument.nazVrParam);
		simpleLayoutAddNewline ();
		
		// The casts assume the value component is a JTextArea; any other type throws
		// ClassCastException. Word-style wrapping only takes effect together with
		// setLineWrap(true).
		FormField opisVrParamFF = new TextAreaFormField ("F.opisVrParam", "Opis vrste parametra", "", 0, 0, 30, 4, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)opisVrParamFF.getValueComponent ()).setWrapStyleWord (true);
		((JTextArea)opisVrParamFF.getValueComponent ()).setLineWrap (true);
		addFormField (opisVrParamFF, paramVrDokum.paramDokument.opisVrParam);
	}
}
