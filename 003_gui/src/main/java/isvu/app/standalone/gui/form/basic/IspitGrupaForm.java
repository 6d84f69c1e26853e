/*
 * Builds a free-layout form for one exam group record: the constructor creates an
 * IspitGrupaWrapper, binds six text and combo fields to its columns, then calls addToForm. This
 * order matters, because setDefaultFormFields reads the ispitGrupa field, and that field stays
 * null until setDefaultWrapper has run. A simpleLayoutAddNewline call follows each field binding.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitGrupaWrapper;

public class IspitGrupaForm extends FreeForm {

	/**
	 * Set in setDefaultWrapper and read by every addFormField call. It is the same object passed
	 * to setWrapper, so the form and all its fields share one wrapper.
	 */
	protected IspitGrupaWrapper ispitGrupa;

	public IspitGrupaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(ispitGrupa = new IspitGrupaWrapper());
		ispitGrupa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(sifIspitGrupaFF, ispitGrupa.sifIspitGrupa);
		this.simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, ispitGrupa.sifVU);
		this.simpleLayoutAddNewline();
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
		addFormField(datumRokFF, ispitGrupa.datumRok);
		this.simpleLayoutAddNewline();
		FormField vrstaIspitaFF = new TextFormField("F.vrstaIspita", "Vrsta ispita", "", 2, this);
		addFormField(vrstaIspitaFF, ispitGrupa.vrstaIspita);
		this.simpleLayoutAddNewline();

		// The two arrays pair by index, so stored D shows as Da and N as Ne. The default passed
		// below, N, is one of the stored values.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };
		FormField objavRaspPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspPismeni",
				"Objavljen raspored pismenog", "", 2, values, displayValues, "N", false, this);
		addFormField(objavRaspPismeniFF, ispitGrupa.objavRaspPismeni);
		this.simpleLayoutAddNewline();

		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 60, this);
		addFormField(komentarFF, ispitGrupa.komentar);
		this.simpleLayoutAddNewline();
	}
}
