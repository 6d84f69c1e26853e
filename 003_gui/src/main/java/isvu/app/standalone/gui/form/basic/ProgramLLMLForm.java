/*
 * Shows one ProgramLLMLWrapper record in a free-form layout. setDefaultWrapper creates the wrapper
 * with its default ordering. setDefaultFormFields then binds fields to the wrapper's own columns
 * and to the related programLL, jezik and padez wrappers, and addToForm runs last. Unlike the grid
 * form for the same wrapper, no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramLLMLWrapper;

public class ProgramLLMLForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper, which must run before setDefaultFormFields dereferences it.
	 */
	protected ProgramLLMLWrapper programLLML;

	public ProgramLLMLForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(programLLML = new ProgramLLMLWrapper());
		programLLML.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "Šifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLLML.sifProgramLL);
		// Each field is followed by a newline, so the fields stack one per row in call order;
		// moving a pair of calls moves that field on screen.
		simpleLayoutAddNewline();
		FormField programLLSifVrProgramLLFF = new TextFormField("F.programLLSifVrProgramLL", "Šifra vrste programa", "", 2, this);
		addFormField(programLLSifVrProgramLLFF, programLLML.programLL.sifVrProgramLL);
		simpleLayoutAddNewline();
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka padeža", "", 2, this);
		addFormField(oznJezikFF, programLLML.oznJezik);
		simpleLayoutAddNewline();
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, programLLML.jezik.nazJezik);
		simpleLayoutAddNewline();
		// The language flag is shown as an image field bound to jezik.zastava.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 5, 20, 7, 2, 5, 1, 5, 30, this);
		addFormField(jezikZastavaFF, programLLML.jezik.zastava);
		// Advances two rows after the image field instead of the usual one.
		simpleLayoutAddNewline(2);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, programLLML.jezik.rbr);
		simpleLayoutAddNewline();
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, programLLML.jezik.defJezik);
		simpleLayoutAddNewline();
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
		addFormField(oznPadezFF, programLLML.oznPadez);
		simpleLayoutAddNewline();
		FormField padezNazPadezFF = new TextFormField("F.padezNazPadez", "Naziv padeža", "", 15, this);
		addFormField(padezNazPadezFF, programLLML.padez.nazPadez);
		simpleLayoutAddNewline();
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "Naziv programa", "", 30, this);
		addFormField(nazProgramLLFF, programLLML.nazProgramLL);
		simpleLayoutAddNewline();
	}
}
