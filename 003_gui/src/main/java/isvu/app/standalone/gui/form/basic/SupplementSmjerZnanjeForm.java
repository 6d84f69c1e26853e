/*
 * Edits one SupplementSmjerZnanjeWrapper row at a time in a free-layout form, showing the row's
 * own columns next to names pulled from joined rows. The constructor fixes the call order:
 * setDefaultWrapper creates the wrapper and stores it in supplementSmjerZnanje,
 * setDefaultFormFields binds each field to that wrapper's columns or nested paths, and addToForm
 * runs last. Swapping the first two calls would dereference a null field and throw a
 * NullPointerException.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerZnanjeWrapper;

import javax.swing.JTextArea;

public class SupplementSmjerZnanjeForm extends FreeForm {

	/**
	 * Shared by both setup methods and null until setDefaultWrapper assigns it; subclasses can
	 * read it because it is protected.
	 */
	protected SupplementSmjerZnanjeWrapper supplementSmjerZnanje;
	
	public SupplementSmjerZnanjeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each pipe-separated path matches a nested wrapper path bound in setDefaultFormFields,
		// for example supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed, so a new field reaching
		// through another relation has no matching path here until one is added.
		rwec.setAttachPattern("/supplementSmjerZnanje|/supplementSmjerZnanje/supplementSmjer/smjer/orgJed/nazOrgJed|/supplementSmjerZnanje/supplementSmjer/smjer/orgJed/genOrgJed/nazOrgJed|/supplementSmjerZnanje/supplementSmjer/jezik|/supplementSmjerZnanje/supplementSmjer/smjer");
		
		setWrapper(
				supplementSmjerZnanje =
		new SupplementSmjerZnanjeWrapper(rwec));
		
		// Rows sort by sifVU, then sifSmjer, then oznJezik, then rbrGrupaZnanje, so the groups of
		// one smjer in one language come out in rbrGrupaZnanje order.
		supplementSmjerZnanje.setOrderBy(
			new WrapperField[] {
				supplementSmjerZnanje.sifVU,
				supplementSmjerZnanje.sifSmjer,
				supplementSmjerZnanje.oznJezik,
				supplementSmjerZnanje.rbrGrupaZnanje
				});
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifGrupaZnanjeFF;
		FormField sifVUFF, nazVUFF, orgJedNazGenOrgJedFF;
		FormField sifSmjerFF, nazSmjerFF;
		FormField oznJezikFF, jezikNazJezikFF;
		FormField rbrGrupaZnanjeFF;
		FormField nazivGrupaZnanjeFF;
		FormField opisGrupaZnanjeFF;

		addFormField(
				sifGrupaZnanjeFF = new TextFormField(
						"F.sifGrupaZnanje", "Šifra grupa znanja", "", 5, this),
				supplementSmjerZnanje.sifGrupaZnanje);
		// sifGrupaZnanje sits alone on the first row; each later newline closes a row in which the
		// unlabeled name fields follow their code field.
		simpleLayoutAddNewline();
		
		addFormField(
				sifVUFF = new TextFormField(
						"F.sifVU", "Visoko učilište", "", 5, this),
				supplementSmjerZnanje.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		addFormField(
				nazVUFF = new TextFormField(
						"F.nazVU", "", "", 25, this),
				supplementSmjerZnanje.supplementSmjer.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv VU");

		addFormField(
				orgJedNazGenOrgJedFF = new TextFormField(
						"F.orgJedNazGenOrgJed", "", "", 25, this),
				supplementSmjerZnanje.supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naslijeđeni naziv");
		
		simpleLayoutAddNewline();
		
		addFormField(
				sifSmjerFF = new TextFormField(
						"F.sifSmjer", "Smjer", "", 4, this),
				supplementSmjerZnanje.sifSmjer);

		addFormField(
				nazSmjerFF = new TextFormField(
						"F.nazSmjer", "", "", 30, this),
				supplementSmjerZnanje.supplementSmjer.smjer.nazSmjer);
		
		simpleLayoutAddNewline();
		
		addFormField(
				oznJezikFF = new TextFormField(
						"F.oznJezik", "Jezik", "", 2, this),
				supplementSmjerZnanje.oznJezik);

		addFormField(
				jezikNazJezikFF = new TextFormField(
						"F.jezikNazJezik", "", "", 30, this),
				supplementSmjerZnanje.supplementSmjer.jezik.nazJezik);
		
		simpleLayoutAddNewline();

		addFormField(
				rbrGrupaZnanjeFF = new TextFormField(
						"F.rbrGrupaZnanje", "Redni broj grupe", "", 3, this),
				supplementSmjerZnanje.rbrGrupaZnanje);
		simpleLayoutAddNewline();

		addFormField(
				nazivGrupaZnanjeFF = new TextFormField(
						"F.nazivGrupaZnanje", "Naslov grupe znanja", "", 75, this),
				supplementSmjerZnanje.nazivGrupaZnanje);
		simpleLayoutAddNewline();

		// Built before being added so its JTextArea can be set to wrap long text at word
		// boundaries; the casts throw ClassCastException if the value component is not a
		// JTextArea.
		opisGrupaZnanjeFF = new TextAreaFormField(
				"F.opisGrupaZnanje", "Opis grupe znanja", "", 0, 0,
				45, 8, 0, 0, 0, 0, 30, 20, this);
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)opisGrupaZnanjeFF.getValueComponent()).setLineWrap(true);
		addFormField(opisGrupaZnanjeFF,
				supplementSmjerZnanje.opisGrupaZnanje);
		simpleLayoutAddNewline(8);
	}
	
}
