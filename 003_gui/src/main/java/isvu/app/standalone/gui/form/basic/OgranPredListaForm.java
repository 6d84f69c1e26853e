/*
 * Shows ogranPred rows in a grid and adds columns from joined wrappers, namely the subject's
 * abbreviation and name and the teaching type's name, next to the rule and key columns.
 * Construction follows the same order as the single-record form: the wrapper first, then the field
 * bindings that read it, then addToForm. isActionPermittedMD refuses the edit action for this grid
 * and leaves every other action to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranPredWrapper;

public class OgranPredListaForm extends GridForm
{
	protected
	OgranPredWrapper ogranPred;
	
	public
	OgranPredListaForm(FormFrame frame)
	{
		// Delegates with a null title, leaving its handling to GridForm.
		this(frame, null);
	}
	
	public
	OgranPredListaForm(FormFrame frame, String title)
	{
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();		
		addToForm();
	}

	public void
	setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Several paths are joined with '|' into one pattern, each reaching from ogranPred to a
		// child wrapper. For example, optKompIzvPred/optPred/pred is the wrapper whose kratPred
		// and nazPred the grid fields below read.
		rwec.setAttachPattern(
			"/ogranPred/praviloRasp|"+
			"/ogranPred/optKompIzvPred/optPred/pred|"+
			"/ogranPred/optKompIzvPred/optPred/vrNastVU/vrNast|"+
			"/ogranPred/kompIzvPredAkGod");
		ogranPred = new OgranPredWrapper(rwec);

		setWrapper(ogranPred);
		
		// Prints the wrapper tree built from this pattern to standard output each time the form is
		// constructed.
		System.out.println(getWrapper().getWrapperTree());
		ogranPred.setDefaultOrderBy();
		setFetchFields(new Object[]{ogranPred,
									ogranPred.praviloRasp,
									ogranPred.optKompIzvPred.optPred.pred,
									ogranPred.optKompIzvPred.optPred.vrNastVU.vrNast.nazVrNast});
	}
	
	public void
	setDefaultFormFields()
	{
		FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Pravilo", "", 4, this);
		addFormField(sifPraviloFF, ogranPred.sifPravilo, false, true);
		
		// OptKompIzvPred
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, ogranPred.sifPred, true, true);
		
		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica", "", 8, this);
		// kratPred and nazVrNast are both read through joined wrappers and pass false as the last
		// flag, while every ogranPred column above and below passes true.
		addFormField(kratPredFF, ogranPred.optKompIzvPred.optPred.pred.kratPred, true, false);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
		addFormField(nazPredFF, ogranPred.optKompIzvPred.optPred.pred.nazPred); 
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, ogranPred.rbrIzvedba, true, true); 
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, ogranPred.rbrKompIzvPred, true, true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, ogranPred.akGodina, false, true); 
	
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 1, this);
		addFormField(rbrElUstNastFF, ogranPred.rbrElUstNast, false, true); 
	
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 4, this);
		addFormField(oznVrNastFF, ogranPred.oznVrNast, true, true); 
	
		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave", "", 10, this);
		addFormField(nazVrNastFF, ogranPred.optKompIzvPred.optPred.vrNastVU.vrNast.nazVrNast, true, false);
	}	
	
	@Override
	protected boolean
	isActionPermittedMD(String action)
	{
		// Matches the action's exact label, so renaming that action elsewhere would stop this
		// block. A null action throws a NullPointerException here.
		if (action.equals("Izmijeni (F9)"))
		{
			return false;
		}
		return super.isActionPermittedMD(action);
	}
}
