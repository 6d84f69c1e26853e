/*
 * Lists supplement version rows of SupplementSmjerVerzijaWrapper in a grid. The constructor builds
 * the wrapper with an attach pattern, a default ordering and a fetch list, then binds eight text
 * fields and calls addToForm. Institution and study-element names come through the smjer/orgJed
 * and genOrgJed paths. The codes, version number and dates are columns of the version row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SupplementSmjerVerzijaWrapper;

/**
 * Lista verzija diploma studija (vu).
 */
public class SupplementSmjerVerzijaListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper before setDefaultFormFields reads it. The constructor keeps
	 * that order.
	 */
	protected SupplementSmjerVerzijaWrapper supplementSmjerVerzija;

	public SupplementSmjerVerzijaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the genOrgJed path is attached here. The smjer and smjer/orgJed columns fetched
		// below lie on that path.
		rwec.setAttachPattern(
					"/supplementSmjerVerzija"
			+ "|/supplementSmjerVerzija/smjer/orgJed/genOrgJed"
			);
		setWrapper(supplementSmjerVerzija = new SupplementSmjerVerzijaWrapper(rwec));
		supplementSmjerVerzija.setDefaultOrderBy();

		// The wrapper itself comes first, followed by three name columns read through its
		// related-row paths.
		setFetchFields(new Object[] {
				supplementSmjerVerzija,
				supplementSmjerVerzija.smjer.nazSmjer,
				supplementSmjerVerzija.smjer.orgJed.nazOrgJed,
				supplementSmjerVerzija.smjer.orgJed.genOrgJed.nazOrgJed,
			});
	}
	public void setDefaultFormFields() {

		FormField sifVUFF;
		FormField nazVUFF;
		FormField orgJedNazGenOrgJedFF;
		
		FormField sifSmjerFF;
		FormField nazSmjerFF;
		
		FormField rbrVerzijaFF;
		FormField datumOdFF;
		FormField datumDoFF;
		
		sifVUFF = new TextFormField(
				"F.sifVU", "Šifra VU", "", 5, this);
		addFormField(sifVUFF, supplementSmjerVerzija.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		nazVUFF = new TextFormField(
				"F.nazVU", "Naziv VU", "", 30, this);
		// Shows the institution name through smjer/orgJed rather than from a column of the version
		// row.
		addFormField(nazVUFF, supplementSmjerVerzija.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 30, this);
		addFormField(orgJedNazGenOrgJedFF, supplementSmjerVerzija.smjer.orgJed.genOrgJed.nazOrgJed);
		
		sifSmjerFF= new TextFormField(
				"F.sifSmjer", "Šifra elementa strukture studija", "", 2, this);
		addFormField(sifSmjerFF, supplementSmjerVerzija.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		
		nazSmjerFF= new TextFormField(
				"F.nazSmjer", "Naziv elementa strukture studija", "", 15, this);
		addFormField(nazSmjerFF, supplementSmjerVerzija.smjer.nazSmjer);
		
		rbrVerzijaFF = new TextFormField(
				"F.rbrVerzija", "Rbr. verzije", "", 4, this);
		// The only field added with the two extra flags false and true. Every other field here
		// uses the two-argument call.
		addFormField(rbrVerzijaFF, supplementSmjerVerzija.rbrVerzija, false, true);

		datumOdFF =  new TextFormField(
				"F.datumOd", "Od datuma", "", 10, this);
		addFormField(datumOdFF, supplementSmjerVerzija.datumOd);
		
		datumDoFF =  new TextFormField(
				"F.datumDo", "Do datuma", "", 10, this);
		addFormField(datumDoFF, supplementSmjerVerzija.datumDo);
	}
}
