/*
 * Builds a single-record form over an IzvPredWrapper, with one text field for each column of the
 * record and of its related pred and elUstNast wrappers. The constructor sets the order of work.
 * setDefaultWrapper creates the wrapper, registers it and applies its default ordering.
 * setDefaultFormFields then binds each field to a column of that wrapper, and addToForm runs last,
 * once the wrapper and all fields are in place. Most fields are followed by a
 * simpleLayoutAddNewline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.IzvPredWrapper;

public class IzvPredForm extends FreeForm {

	/**
	 * Assigned only in setDefaultWrapper. setDefaultFormFields dereferences izvPred.pred and
	 * izvPred.elUstNast, so calling it before setDefaultWrapper would throw a
	 * NullPointerException.
	 */
	protected IzvPredWrapper izvPred;
	
	public IzvPredForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The one instance is both stored in izvPred and handed to setWrapper, so every field
		// bound through izvPred refers to the wrapper the form itself uses.
		setWrapper(izvPred = new IzvPredWrapper());
		izvPred.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izvPred.pred.sifVU);
		
		// Has an empty label and no simpleLayoutAddNewline between it and the preceding field,
		// unlike the fields that follow.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 21, this);
		addFormField(orgJedNazOrgJedFF, izvPred.pred.orgJed.nazOrgJed);
		
		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPred.sifPred);

		simpleLayoutAddNewline();

		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica komponente", "", 8, this);
		addFormField(predKratPredFF, izvPred.pred.kratPred);
		
		simpleLayoutAddNewline();

		FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
		addFormField(predSifVUFF, izvPred.pred.sifVU);
		
		simpleLayoutAddNewline();

		FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
		addFormField(predUlaziProsjekFF, izvPred.pred.ulaziProsjek);

		simpleLayoutAddNewline();

		FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
		addFormField(predPolazeSeFF, izvPred.pred.polazeSe);

		simpleLayoutAddNewline();

		FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
		addFormField(predKomentarPredFF, izvPred.pred.komentarPred);

		simpleLayoutAddNewline();

		FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL komponente", "", 30, this);
		addFormField(predUrlPredFF, izvPred.pred.urlPred);

		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPred.rbrIzvedba);

		simpleLayoutAddNewline();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Predmet se izvodi u", "", 2, this);
		addFormField(oznElUstNastFF, izvPred.oznElUstNast);

		simpleLayoutAddNewline();

		FormField elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
		addFormField(elUstNastBrojElAkGodFF, izvPred.elUstNast.brojElAkGod);

		simpleLayoutAddNewline();

		FormField elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu stroja nastave", "", 2, this);
		addFormField(elUstNastBrojTjedanaFF, izvPred.elUstNast.brojTjedana);

		simpleLayoutAddNewline();

		// This is the only field in this form whose third constructor argument is not empty; it
		// carries text to go with the duration value.
		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Traje", "element(a) ustroja nastave", 2, this);
		addFormField(trajeElUstNastFF, izvPred.trajeElUstNast);

		simpleLayoutAddNewline();
	}
	
}
