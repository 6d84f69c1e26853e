/*
 * A grid form that lists header rows, with their orgJed and AAIVrstaPovezanost rows expanded.
 * Unlike the single-record header form it adds no predefined where clause. The constructor sets
 * the wrapper before the fields because the fields read the wrapper's columns.
 */
package isvu.app.standalone.gui.form.aai;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIPovezanostGlavaWrapper;

public class AAIPovezanostGlavaListaForm extends GridForm
{
	protected AAIPovezanostGlavaWrapper AAIPovezanostGlava;

	public AAIPovezanostGlavaListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/AAIPovezanostGlava/orgJed" +
			"|/AAIPovezanostGlava/AAIVrstaPovezanost");
		setWrapper(AAIPovezanostGlava = new AAIPovezanostGlavaWrapper(rwec));
		AAIPovezanostGlava.setDefaultOrderBy();
		// Fetching the header together with both expanded rows lets the institution name and the
		// role names fill the grid columns.
		setFetchFields(new Object[] {
			AAIPovezanostGlava,
			AAIPovezanostGlava.orgJed,
			AAIPovezanostGlava.AAIVrstaPovezanost});
	}

	public void setDefaultFormFields()
	{
		FormField sifVUFF = new TextFormField(
			"F.sifVU",
			"Ustanova",
			"",
			9,
			this);
		addFormField(sifVUFF, AAIPovezanostGlava.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField(
			"F.orgJedNazOrgJed",
			"Naziv ustanove",
			"",
			25,
			this);
		addFormField(orgJedNazOrgJedFF, AAIPovezanostGlava.orgJed.nazOrgJed);

		// The combo is built like the header form's, sorted by code, but is narrower, at 15.
		ComboBoxFormField sifVrPovezanostFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPovezanost",
				"Uloga osobe",
				"",
				15,
				AAIPovezanostGlava.AAIVrstaPovezanost.sifVrPovezanost,
				AAIPovezanostGlava.AAIVrstaPovezanost.nazivPovezanost,
				false,
				true,
				new WrapperField[]{AAIPovezanostGlava.AAIVrstaPovezanost.sifVrPovezanost},
				new String[]{"ASC"},
				null,
				this);
		addFormField(sifVrPovezanostFF, AAIPovezanostGlava.sifVrPovezanost);
	}
}
