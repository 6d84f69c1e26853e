/*
 * Shows SmjerP rows as a grid with the same four values as the free-form editor: workplace code
 * and name, and element code and name. It is built by the same sequence: wrapper first, columns
 * second, addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SmjerPWrapper;

public class SmjerPListaForm extends GridForm {
	protected SmjerPWrapper smjerP;

	public SmjerPListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/smjerP/mjestoRada/orgJed/*");
		setWrapper(smjerP = new SmjerPWrapper(rwec));
		smjerP.setDefaultOrderBy();
		// Fetches the main row plus mjestoRada and its orgJed, the chain the workplace-name column
		// reads through smjerP.mjestoRada.orgJed.nazOrgJed.
		setFetchFields(new Object[] {
				smjerP,
				smjerP.mjestoRada,
				smjerP.mjestoRada.orgJed,
		});
	}

	public void setDefaultFormFields() {
		FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada", "Broj mjesta rada", "", 4, this);
		addFormField(brMjestaRadaFF, smjerP.brMjestaRada);

		// The free-form editor leaves this label empty and relies on a tooltip, but here the grid
		// column gets its own label.
		FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada", "Naziv mjesta rada", "", 20, this);
		addFormField(nazMjestaRadaFF, smjerP.mjestoRada.orgJed.nazOrgJed);

		FormField sifSmjeraFF = new TextFormField("F.sifSmjera", "Šifra smjera", "", 4, this);
		addFormField(sifSmjeraFF, smjerP.sifSmjera);

		FormField nazSmjeraFF = new TextFormField("F.nazSmjera", "Naziv smjera", "", 30, this);
		addFormField(nazSmjeraFF, smjerP.nazSmjera);
	}
}
