/*
 * Shows SupplementSmjerZnanjeWrapper rows as a grid, using the same join paths and sort order as
 * SupplementSmjerZnanjeForm. The constructor calls setDefaultWrapper before setDefaultFormFields
 * because the latter reads supplementSmjerZnanje, which is null until then, and addToForm comes
 * last. Besides the order, setDefaultWrapper also names the fetch fields: the row itself plus the
 * four joined name columns the grid displays. Unlike the free form, this grid has no
 * sifGrupaZnanje column and no row breaks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerZnanjeWrapper;

public class SupplementSmjerZnanjeListaForm extends GridForm {

	protected SupplementSmjerZnanjeWrapper supplementSmjerZnanje;
	
	public SupplementSmjerZnanjeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Identical to the pattern in SupplementSmjerZnanjeForm; each path matches a nested field
		// read below, such as supplementSmjer.jezik for nazJezik.
		rwec.setAttachPattern("/supplementSmjerZnanje|/supplementSmjerZnanje/supplementSmjer/smjer/orgJed/nazOrgJed|/supplementSmjerZnanje/supplementSmjer/smjer/orgJed/genOrgJed/nazOrgJed|/supplementSmjerZnanje/supplementSmjer/jezik|/supplementSmjerZnanje/supplementSmjer/smjer");
		
		setWrapper(
				supplementSmjerZnanje =
		new SupplementSmjerZnanjeWrapper(rwec));
		
		supplementSmjerZnanje.setOrderBy(
			new WrapperField[] {
				supplementSmjerZnanje.sifVU,
				supplementSmjerZnanje.sifSmjer,
				supplementSmjerZnanje.oznJezik,
				supplementSmjerZnanje.rbrGrupaZnanje
				});
		// Each joined field bound in setDefaultFormFields appears here once, alongside the wrapper
		// itself, whose own columns cover sifVU, sifSmjer, oznJezik and the group columns.
		setFetchFields(new Object[] {
		supplementSmjerZnanje,
		supplementSmjerZnanje.supplementSmjer.smjer.nazSmjer,
		supplementSmjerZnanje.supplementSmjer.smjer.orgJed.nazOrgJed,
		supplementSmjerZnanje.supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed,
		supplementSmjerZnanje.supplementSmjer.jezik.nazJezik
				});
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF, nazVUFF, orgJedNazGenOrgJedFF;
		FormField sifSmjerFF, nazSmjerFF;
		FormField oznJezikFF, jezikNazJezikFF;
		FormField rbrGrupaZnanjeFF;
		FormField nazivGrupaZnanjeFF;
		FormField opisGrupaZnanjeFF;
		
		addFormField(
				sifVUFF = new TextFormField(
						"F.sifVU", "Visoko učilište", "", 5, this),
				supplementSmjerZnanje.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		addFormField(
				nazVUFF = new TextFormField(
						"F.nazVU", "", "", 30, this),
				supplementSmjerZnanje.supplementSmjer.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		addFormField(
				orgJedNazGenOrgJedFF = new TextFormField(
						"F.orgJedNazGenOrgJed", "Naslijeđeni naziv", "", 30, this),
				supplementSmjerZnanje.supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
		
		// Here sifSmjer carries the label "Šifra studija" and a tooltip, unlike the free form's
		// "Smjer"; the labels differ between the two forms while the bound fields match.
		addFormField(
				sifSmjerFF = new TextFormField(
						"F.sifSmjer", "Šifra studija", "", 2, this),
				supplementSmjerZnanje.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");

		addFormField(
				nazSmjerFF = new TextFormField(
						"F.nazSmjer", "Naziv studija", "", 15, this),
				supplementSmjerZnanje.supplementSmjer.smjer.nazSmjer);
		
		addFormField(
				oznJezikFF = new TextFormField(
						"F.oznJezik", "Oznaka jezika", "", 2, this),
				supplementSmjerZnanje.oznJezik);

		addFormField(
				jezikNazJezikFF = new TextFormField(
						"F.jezikNazJezik", "Jezik", "", 30, this),
				supplementSmjerZnanje.supplementSmjer.jezik.nazJezik);
		
		addFormField(
				rbrGrupaZnanjeFF = new TextFormField(
						"F.rbrGrupaZnanje", "Redni broj grupe", "", 3, this),
				supplementSmjerZnanje.rbrGrupaZnanje);

		addFormField(
				nazivGrupaZnanjeFF = new TextFormField(
						"F.nazivGrupaZnanje", "Naziv grupe", "", 45, this),
				supplementSmjerZnanje.nazivGrupaZnanje);

		// Bound as a single-line TextFormField, where SupplementSmjerZnanjeForm uses a wrapping
		// TextAreaFormField for the same opisGrupaZnanje field.
		addFormField(
				opisGrupaZnanjeFF = new TextFormField(
						"F.opisGrupaZnanje", "Opis grupe znanja", "", 75, this),
				supplementSmjerZnanje.opisGrupaZnanje);
	}
	
}
