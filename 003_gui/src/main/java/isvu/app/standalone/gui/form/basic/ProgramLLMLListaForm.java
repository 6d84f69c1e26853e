/*
 * Grid counterpart of the free-form view of ProgramLLMLWrapper, binding the same fields in the
 * same order as columns and without layout newlines. setFetchFields lists the programLL, jezik and
 * padez wrappers beside the main one, so related columns such as nazJezik, zastava, rbr and
 * nazPadez load with each row. The constructor order matters because the field bindings
 * dereference programLLML, which setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramLLMLWrapper;

public class ProgramLLMLListaForm extends GridForm {

	/**
	 * Null until setDefaultWrapper runs.
	 */
	protected ProgramLLMLWrapper programLLML;

	public ProgramLLMLListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(programLLML = new ProgramLLMLWrapper());
		programLLML.setDefaultOrderBy();
		// Each related wrapper whose columns are bound in setDefaultFormFields appears here,
		// alongside the main wrapper.
		setFetchFields(new Object[] {
			programLLML,
			programLLML.programLL,
			programLLML.jezik,
			programLLML.padez
		});
	}

	public void setDefaultFormFields() {
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "Šifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLLML.sifProgramLL);
		FormField programLLSifVrProgramLLFF = new TextFormField("F.programLLSifVrProgramLL", "Šifra vrste programa", "", 2, this);
		addFormField(programLLSifVrProgramLLFF, programLLML.programLL.sifVrProgramLL);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka padeža", "", 2, this);
		addFormField(oznJezikFF, programLLML.oznJezik);
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, programLLML.jezik.nazJezik);
		// The flag column uses the same ImageFormField arguments as the free-form view.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 5, 20, 7, 2, 5, 1, 5, 30, this);
		addFormField(jezikZastavaFF, programLLML.jezik.zastava);
		FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, programLLML.jezik.rbr);
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, programLLML.jezik.defJezik);
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 2, this);
		addFormField(oznPadezFF, programLLML.oznPadez);
		FormField padezNazPadezFF = new TextFormField("F.padezNazPadez", "Naziv padeža", "", 15, this);
		addFormField(padezNazPadezFF, programLLML.padez.nazPadez);
		// The program name is the last column, after the language and case columns.
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "Naziv programa", "", 30, this);
		addFormField(nazProgramLLFF, programLLML.nazProgramLL);
	}
}
