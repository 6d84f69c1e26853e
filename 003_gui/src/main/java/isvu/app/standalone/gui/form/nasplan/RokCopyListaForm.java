/*
 * A read-only grid that lists subjects with their org unit, sorted by subject name and then code.
 * The wrapper is built before the fields are bound to its columns. Insert, update and delete are
 * refused by matching the action's label text.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredWrapper;

public class RokCopyListaForm extends GridForm {

	protected PredWrapper pred;

	public RokCopyListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		//definiramo wrapper (za upite),  set statičkih podataka koji ne ovise o korisniku
		RowWrapperExpandConstraint rwec
					= new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/pred/orgJed");
		setWrapper(pred = new PredWrapper(rwec));
		// Subjects with the same name are then sorted by sifPred, both ascending.
		wrapper.setOrderBy(new WrapperField[] {pred.nazPred, pred.sifPred},
										new String[] {"ASC", "ASC"});
		setFetchFields(new Object[] {pred, pred.orgJed});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
				"", 13, this);
		addFormField(sifVUFF, pred.sifVU, false, false);
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta",
				"", 30, this);
		addFormField(nazVUFF, pred.orgJed.nazOrgJed, false, false);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",
				"", 9, this);
		addFormField(sifPredFF, pred.sifPred);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
				"", 40, this);
		addFormField(nazPredFF, pred.nazPred);
		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta",
				"", 16, this);
		addFormField(kratPredFF, pred.kratPred, false, false);

	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// izmjena, unos i brisanje nisu dozvoljeni
		if (action.equals("Izmijeni (F9)") ||
				action.equals("Unesi (F8)") ||
				action.equals("Obri\u0161i (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
}
