/*
 * Builds a header form for elective groups from PredGrupaIzbGrupaGlavaWrapper, binding academic
 * year, starting semester and the teaching-element code, one per row. The constructor creates the
 * wrapper with its default ordering before setDefaultFormFields reads its columns, then calls
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredGrupaIzbGrupaGlavaWrapper;

public class PredGrupaIzbGrupaGlavaForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and null until then, so field binding must come after it.
	 */
	protected PredGrupaIzbGrupaGlavaWrapper predGrupaIzbGrupaGlava;

	public PredGrupaIzbGrupaGlavaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

    public void setDefaultWrapper() {
		setWrapper(predGrupaIzbGrupaGlava = new PredGrupaIzbGrupaGlavaWrapper());
		predGrupaIzbGrupaGlava.setDefaultOrderBy();
	}

    /**
     * F.akGodina and F.pocRbrElUstNast repeat the keys PredGrupaIzbGrupaForm uses for the same
     * columns; only the third field is new.
     */
    public void setDefaultFormFields() {


        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       4,
                       this);
        addFormField(akGodinaFF,predGrupaIzbGrupaGlava.akGodina);
       simpleLayoutAddNewline();

        FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast",
                       "Početni semestar predavanja predmeta",
                       "",
                       2,
                       this);
        addFormField(pocRbrElUstNastFF,predGrupaIzbGrupaGlava.pocRbrElUstNast);
       simpleLayoutAddNewline();

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
                       "Predmet se izvodi u",
                       "",
                       2,
                       this);
        addFormField(oznElUstNastFF,predGrupaIzbGrupaGlava.oznElUstNast);
       simpleLayoutAddNewline();


	}
}
