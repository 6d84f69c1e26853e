/*
 * Shows the components (nasprog KompIzvPredWrapper) of one course execution with their izvPred,
 * ordered by component number, listing ECTS points and workload. The form is view-only: delete,
 * update and insert are all refused by their labels, and every other action is left to the parent.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.KompIzvPredWrapper;

public class KompIzvPredOptListaForm extends GridForm{
	
	// wrapper za instancu forme
	protected KompIzvPredWrapper kompIzvPred;

	public KompIzvPredOptListaForm(FormFrame frame) {
		this(frame, null);
	}

	public KompIzvPredOptListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Everything below izvPred is left out, so only the component and its execution are read.
		rwec.setDetachPattern("/kompIzvPred/izvPred/*"); 

		setWrapper(kompIzvPred = new KompIzvPredWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[]{
			// ORDER BY kompIzvPred.rbrKompIzvPred
			kompIzvPred.rbrKompIzvPred
		});

		// Both wrapper levels kept in the tree are fetched.
		setFetchFields(new Object[]{
			// wrapperi koji ce se citati
			kompIzvPred,
			kompIzvPred.izvPred
		});

	}

	public void setDefaultFormFields(){

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, kompIzvPred.sifPred, false, true);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, kompIzvPred.rbrIzvedba, false, true);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, kompIzvPred.rbrKompIzvPred);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF, kompIzvPred.ECTSBod);

		FormField opterecenjeFF = new TextFormField("F.opterecenje", "Opterećenje", "", 4, this);
		addFormField(opterecenjeFF, kompIzvPred.opterecenje);
		
		// naziv stupca u izvjestaju
		opterecenjeFF.setUserDefinedReportLongName("Opterećenje");
	}

	@Override
	protected boolean isActionPermittedMD(String action) {

		// Any action other than these three labels falls through to the parent's rule.
		if(action.equals("Obriši (F3)") || // ne dopusta dodavati/brisati/mijenjati nista na ovakav način
			action.equals("Izmijeni (F9)") ||
			action.equals("Unesi (F8)")
		)
		{
			return false;
		}
		
		return super.isActionPermittedMD(action);
	}

}
