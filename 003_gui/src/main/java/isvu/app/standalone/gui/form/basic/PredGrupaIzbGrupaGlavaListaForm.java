/*
 * Grid counterpart of the elective-group header form. It binds the same three columns with the
 * same keys and labels, but as grid columns without newline calls, and it restricts fetching to
 * the header wrapper alone.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredGrupaIzbGrupaGlavaWrapper;

public class PredGrupaIzbGrupaGlavaListaForm extends GridForm {

	protected PredGrupaIzbGrupaGlavaWrapper predGrupaIzbGrupaGlava;

	public PredGrupaIzbGrupaGlavaListaForm(FormFrame frame) {
		// Uses the one-argument GridForm constructor, so no title is passed, unlike
		// PraviloUpisSemestarListaForm, which forwards null or a given title.
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

    public void setDefaultWrapper() {
		setWrapper(predGrupaIzbGrupaGlava = new PredGrupaIzbGrupaGlavaWrapper());
		predGrupaIzbGrupaGlava.setDefaultOrderBy();
		// Only the header wrapper is listed, since none of the bound columns come from nested
		// wrappers.
		setFetchFields(new Object[] {predGrupaIzbGrupaGlava });
	}

    public void setDefaultFormFields() {

        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       4,
                       this);
        addFormField(akGodinaFF,predGrupaIzbGrupaGlava.akGodina);

        FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast",
                       "Početni semestar predavanja predmeta",
                       "",
                       2,
                       this);
        addFormField(pocRbrElUstNastFF,predGrupaIzbGrupaGlava.pocRbrElUstNast);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
                       "Predmet se izvodi u",
                       "",
                       2,
                       this);
        addFormField(oznElUstNastFF,predGrupaIzbGrupaGlava.oznElUstNast);

	}
}
