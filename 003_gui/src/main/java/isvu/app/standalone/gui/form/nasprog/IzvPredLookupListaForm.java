/*
 * Shows rows of IzvPredLookupWrapper in a grid, with the pred and orgJed levels attached and rows
 * ordered by rbrIzvedba. The constructor builds the wrapper first, then binds text fields to its
 * wrapper fields, then adds them to the form. setDefaultFormFields reads the izvPred field, so it
 * must run after setDefaultWrapper. New rows get "S" in F.oznElUstNast. Deleting a row with an
 * rbrIzvedba first runs two database procedures and then asks the user, and any of these steps can
 * stop the delete.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.IzvPredLookupWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class IzvPredLookupListaForm extends GridForm {
	
	protected IzvPredLookupWrapper izvPred;
	
	public IzvPredLookupListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public IzvPredLookupListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// This pattern attaches the pred and pred.orgJed levels, which the fetch list and form
		// fields below read through izvPred.pred and izvPred.pred.orgJed.
		rwec.setAttachPattern("/izvPred/pred/orgJed");
		// izvPred is assigned inside the call so the following lines can reach its fields.
		setWrapper(izvPred = new IzvPredLookupWrapper(rwec));
		// Prints the wrapper tree to standard output each time the form is built.
		System.out.println(izvPred.getWrapperTree());
		wrapper.setOrderBy(new WrapperField[]{izvPred.rbrIzvedba});
		setFetchFields(new Object[]{izvPred.pred.orgJed.nazOrgJed,
					   izvPred.pred.sifVU,
					   izvPred.pred.nazPred,
					   izvPred.sifPred,
					   izvPred.rbrIzvedba,
					   izvPred.oznElUstNast,
					   izvPred.trajeElUstNast,
					   izvPred.ECTSBod,
					   izvPred.opterecenjeSvihKomp});
	}
	
	public void setDefaultFormFields(){
		
		FormField sifVUFF = 
			new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, izvPred.pred.sifVU);

		FormField orgJedNazOrgJedFF = 
			new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 21, this);
		addFormField(orgJedNazOrgJedFF, izvPred.pred.orgJed.nazOrgJed);

		FormField sifPredFF = 
			new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPred.sifPred);

		FormField predNazPredFF = 
			new TextFormField("F.predNazPred", "Naziv predmeta", "", 26, this);
		addFormField(predNazPredFF, izvPred.pred.nazPred);
		predNazPredFF.setDefaultToolTip("Naziv");

		FormField rbrIzvedbaFF = 
			new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPred.rbrIzvedba);

		FormField oznElUstNastFF = 
			new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElUstNastFF, izvPred.oznElUstNast, false, true);

		FormField trajeElUstNastFF = 
			new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF, izvPred.trajeElUstNast);

		FormField ECTSBodFF = 
			new TextFormField("F.ECTSBod", "ECTS bodovi", "", 2, this);
		addFormField(ECTSBodFF, izvPred.ECTSBod);

		FormField opterecenjeSvihKompFF = new TextAreaFormField("F.opterecenjeSvihKomp", "Komponente", "",
				0, 0, 20, 4, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) opterecenjeSvihKompFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) opterecenjeSvihKompFF.getValueComponent()).setLineWrap(true);
		addFormField(opterecenjeSvihKompFF, izvPred.opterecenjeSvihKomp);
		
	}
	
	@Override
	public void beforeFieldInsert() {
		// Applies the default "S" by the field name given in setDefaultFormFields.
		setValue(getFormField("F.oznElUstNast"), "S");
	}
	
	@Override
	 protected boolean beforeDeleteRowCheck() {
		
        // A row without rbrIzvedba skips both procedures and the confirmation, and is let through.
        if (izvPred.rbrIzvedba.isNull()) {
            return true;
        }

        try {
        	// The SQL is built by concatenating getQuotedFormatted values of the current row;
        	// lastIzvPred runs before chkIzvPredDel1, and the confirmation appears only if both
        	// return without SQLException.
        	String stmt =
        		  "EXECUTE PROCEDURE lastIzvPred("
        		+ izvPred.sifPred.getQuotedFormatted()
        		+ ")";
        	DbStatement.executeUpdateAndRelease(stmt);
		} catch (SQLException e) {
			// The procedure's SQLException is shown to the user and the delete is refused.
			setMessage(e);
			return false;
		}

        try {
	        String stmt =
	        	  "EXECUTE PROCEDURE chkIzvPredDel1("
	        	+ izvPred.sifPred.getQuotedFormatted()
	        	+ ", "
	        	+ izvPred.rbrIzvedba.getQuotedFormatted()
	        	+ ")";
        	DbStatement.executeUpdateAndRelease(stmt);
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
 
		// The prompt warns that the component loads of this row go too; answering no returns
		// false.
		if (MessageDialog.askConfirm(this, "Izbrisat će se i opterećenja pripadnih komponentata izvedbe? \n Jeste li sigurni da želite izbrisati zapise?", "Potvrda brisanja")) {
			return true;
		}

        return false;
    }	 
	
}
