/*
 * Shows IzvPred records as a grid, with the related pred record attached so the course name can be
 * displayed and used for sorting. Both constructors run the same sequence: build the wrapper with
 * an expand constraint, bind the columns, then call addToForm. Before a new row is inserted, the
 * mark column is prefilled.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.IzvPredWrapper;

public class IzvPredListaForm extends GridForm {

	protected IzvPredWrapper izvPred;
	
	public IzvPredListaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors share one setup path.
		this(frame, null);
	}

	public IzvPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/izvPred/pred");
		izvPred = new IzvPredWrapper(rwec);
		
		// Prints the wrapper tree to standard output each time the form is built.
		System.out.print(izvPred.getWrapperTree());
		setWrapper(izvPred);

		// Sorts by pred.nazPred instead of the wrapper's default order; pred is also listed for
		// fetching on the next line.
		wrapper.setOrderBy(new WrapperField[] {izvPred.pred.nazPred});
		setFetchFields(new Object[] {izvPred, izvPred.pred});
	}
	
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, izvPred.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
        addFormField(nazPredFF, izvPred.pred.nazPred);
        
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPred.rbrIzvedba);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElUstNastFF, izvPred.oznElUstNast, false, true);

		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF, izvPred.trajeElUstNast);
	}

	@Override
	public void beforeFieldInsert() {
		this.setValue(this.getFormField("F.oznElUstNast"), "S");
	}

}
