/*
 * Builds a grid of verzijaSadrzajVrDokumStavkaGlava rows, each showing idVerzijaSadrzaj,
 * sifVrDokum and the nazVrDokum of the related vrDokum. The wrapper uses the same three-level
 * attach pattern as the header form, and the fetch list adds the vrDokum wrapper so that its name
 * is loaded with each row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VerzijaSadrzajVrDokumStavkaGlavaWrapper;

public class VerzijaSadrzajVrDokumStavkaGlavaListaForm extends GridForm {
	protected VerzijaSadrzajVrDokumStavkaGlavaWrapper verzijaSadrzajVrDokumStavkaGlava;

	public VerzijaSadrzajVrDokumStavkaGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/verzijaSadrzajVrDokumStavkaGlava/verzijaSadrzajVrDokum/vrDokum");
		setWrapper(verzijaSadrzajVrDokumStavkaGlava = new VerzijaSadrzajVrDokumStavkaGlavaWrapper(rwec));
		verzijaSadrzajVrDokumStavkaGlava.setDefaultOrderBy();
		// The fetch list holds two wrappers rather than columns: the row wrapper itself, and the
		// vrDokum wrapper reached through verzijaSadrzajVrDokum, whose nazVrDokum is bound below.
		setFetchFields(new Object[] { verzijaSadrzajVrDokumStavkaGlava, verzijaSadrzajVrDokumStavkaGlava.verzijaSadrzajVrDokum.vrDokum });
	}

	public void setDefaultFormFields() {
		FormField idVerzijaSadrzajFF = new TextFormField(
				"F.idVerzijaSadrzaj",
				"ID verzija sadr\u017eaj",
				"", 2, this);
		addFormField(idVerzijaSadrzajFF, verzijaSadrzajVrDokumStavkaGlava.idVerzijaSadrzaj);

		FormField sifVrDokumFF = new TextFormField(
				"F.sifVrDokum",
				"\u0160ifra vrste dokumenta", "", 2, this);
		addFormField(sifVrDokumFF, verzijaSadrzajVrDokumStavkaGlava.sifVrDokum);

		FormField nazVrDokumFF = new TextFormField(
				"F.nazVrDokum",
				"Naziv vrste dokumenta", "", 10,
				this);
		addFormField(nazVrDokumFF,
				verzijaSadrzajVrDokumStavkaGlava.verzijaSadrzajVrDokum.vrDokum.nazVrDokum);
	}
}
