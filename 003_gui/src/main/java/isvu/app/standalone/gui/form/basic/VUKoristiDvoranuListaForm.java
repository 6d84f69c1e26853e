/*
 * Lists VUKoristiDvoranuWrapper rows in a grid with three columns: the dvorana code, the
 * sifVUKoristi code and the org unit name. Both constructors use the same order. They build the
 * wrapper first, then the fields that bind to its members, then call addToForm. If the fields were
 * created first, reading VUKoristiDvoranu.sifDvorana would throw a NullPointerException.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VUKoristiDvoranuWrapper;

public class VUKoristiDvoranuListaForm extends GridForm {

	protected VUKoristiDvoranuWrapper VUKoristiDvoranu;

	public VUKoristiDvoranuListaForm(FormFrame frame, String naslov) {
		super(frame, naslov);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public VUKoristiDvoranuListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the orgJed and dvorana paths, so those related rows come with
		// each row and orgJed.nazOrgJed can be bound below.
		rwec.setAttachPattern("/VUKoristiDvoranu/orgJed|/VUKoristiDvoranu/dvorana");
		setWrapper(VUKoristiDvoranu = new VUKoristiDvoranuWrapper(rwec));
		VUKoristiDvoranu.setDefaultOrderBy();
		// The fetch list has the whole wrapper plus orgJed.nazOrgJed, which fills the Naziv column
		// from the attached org unit.
		setFetchFields(new Object[]{VUKoristiDvoranu, VUKoristiDvoranu.orgJed.nazOrgJed});
	}

	public void setDefaultFormFields() {
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 9, this);
		addFormField(sifDvoranaFF, VUKoristiDvoranu.sifDvorana, false);

		FormField sifVUKoristiFF = new TextFormField("F.sifVUKoristi", "Šifra", "", 9, this);
		addFormField(sifVUKoristiFF, VUKoristiDvoranu.sifVUKoristi);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 70, this);
		addFormField(orgJedNazOrgJedFF, VUKoristiDvoranu.orgJed.nazOrgJed);

	}
}
