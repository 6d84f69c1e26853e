/*
 * Builds a grid listing of StatusNaOdslusanStudWrapper rows with eight text columns bound directly
 * to the wrapper's own members. The constructor creates the wrapper before the fields, because
 * each addFormField call reads a member of it, and only then calls addToForm. The fetch list
 * passes the wrapper itself together with its kompIzvPredAkGod member, while the attach pattern
 * names only the root path.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StatusNaOdslusanStudWrapper;

public class StatusNaOdslusanStudListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper and dereferenced by every binding in setDefaultFormFields, so
	 * it stays null until that call has run.
	 */
	protected StatusNaOdslusanStudWrapper statusNaOdslusanStud;
	
	public StatusNaOdslusanStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// A single root path with nothing after it, unlike the glava listing, whose pattern
		// descends into two chains of joined rows.
		rwec.setAttachPattern("/statusNaOdslusanStud");
		statusNaOdslusanStud = new StatusNaOdslusanStudWrapper(rwec);
		setWrapper(statusNaOdslusanStud);
		statusNaOdslusanStud.setDefaultOrderBy();
		// The wrapper object itself goes into the list first, followed by its kompIzvPredAkGod
		// member as a separate entry.
		setFetchFields(new Object[] {
				statusNaOdslusanStud,
				statusNaOdslusanStud.kompIzvPredAkGod
		});
	}

	@Override
	public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, statusNaOdslusanStud.JMBAG);
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanStud.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStud.akGodina);
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStud.sifPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStud.rbrIzvedba);
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(rbrKompIzvPredFF, statusNaOdslusanStud.rbrKompIzvPred);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStud.rbrElUstNast);
        FormField datPromStatFF = new TextFormField("F.datPromStat", "Datum promjene statusa", "", 7, this);
        addFormField(datPromStatFF, statusNaOdslusanStud.datPromStat);
	}

}
