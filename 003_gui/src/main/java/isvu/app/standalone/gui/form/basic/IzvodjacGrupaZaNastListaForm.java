/*
 * Lists the performers of a teaching group in a grid and keeps the related grids in the same frame
 * in step. The wrapper joins each performer's person data, so rows sort by percentage and then by
 * name. Before each grid update, a stored procedure derives the starting academic year from the
 * row currently selected in the grupaZaNastPred2Lista form. beforeInsertRow copies that year into
 * each new row and defaults the percentage. Before commit the total percentage is checked. The
 * sibling grids are refetched before commit, after commit and on cancel.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPred2Wrapper;

import java.sql.SQLException;

public class IzvodjacGrupaZaNastListaForm extends GridForm {
	protected IzvodjacGrupaZaNastWrapper izvodjacGrupaZaNast;
	/**
	 * Scratch holder shared across the grid's hooks. beforeUpdateGrid fills it from the stored
	 * procedure, and beforeInsertRow copies it into akGodinaPoc. It holds the value from the last
	 * successful call.
	 */
	SmallintField pom_akGodinaPoc=new SmallintField();
	public IzvodjacGrupaZaNastListaForm (FormFrame frm) {
		// Delegates with an empty title.
		this(frm,"");
	}
	
	public IzvodjacGrupaZaNastListaForm(FormFrame frame, String title) {
		super(frame,title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two attach paths, separated by "|", pull in the performer's person data and the
		// group relation, so name columns can be shown and sorted.
		rwec.setAttachPattern("/izvodjacGrupaZaNast/izvodjac/allOsobaPub|/izvodjacGrupaZaNast/grupaZaNastPred");
		this.setWrapper(izvodjacGrupaZaNast = new IzvodjacGrupaZaNastWrapper(rwec));
		// The ordering is: percentage descending, then surname ascending, then first name
		// ascending. For example, 100 for Horvat comes before 50 for Babić, and two rows at 50 are
		// ordered by surname.
		izvodjacGrupaZaNast.setOrderBy(
				new WrapperField[] {izvodjacGrupaZaNast.postoObavNast,izvodjacGrupaZaNast.izvodjac.allOsobaPub.prezOsoba,izvodjacGrupaZaNast.izvodjac.allOsobaPub.imeOsoba},
				new String[] {"DESC","ASC","ASC"}
				);
		// Fetches the row together with the bearer number and the joined person record that the
		// name fields below bind to.
		this.setFetchFields(new Object[]{izvodjacGrupaZaNast,izvodjacGrupaZaNast.izvodjac.rbrNositelj,izvodjacGrupaZaNast.izvodjac.allOsobaPub});
	}
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, izvodjacGrupaZaNast.oznOsoba, true);
		
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this);
		addFormField(osobaImeOsobaFF, izvodjacGrupaZaNast.izvodjac.allOsobaPub.imeOsoba, true, false);
		
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime nastavnika", "", 30, this);
		addFormField(osobaPrezOsobaFF, izvodjacGrupaZaNast.izvodjac.allOsobaPub.prezOsoba, true, false);
		
		FormField izvodjacRbrNositeljFF = new TextFormField("F.izvodjacRbrNositelj", "Rbr. nositelja", "", 2, this);
		addFormField(izvodjacRbrNositeljFF, izvodjacGrupaZaNast.izvodjac.rbrNositelj, true,false);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izvodjacGrupaZaNast.sifVU, false);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvodjacGrupaZaNast.sifPred, false);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, izvodjacGrupaZaNast.rbrIzvedba, false);
	
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
		addFormField(rbrKompIzvPredFF, izvodjacGrupaZaNast.rbrKompIzvPred, false);
		
		FormField akGodinaPocFF = new TextFormField("F.akGodinaPoc", "Akademska godina početka predavanja", "", 4, this);
		addFormField(akGodinaPocFF, izvodjacGrupaZaNast.akGodinaPoc, false);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
		addFormField(rbrElUstNastFF, izvodjacGrupaZaNast.rbrElUstNast, false);
		
		FormField akGodinaIzvFF = new TextFormField("F.akGodinaIzvKom", "Akademska godina izvođenja", "", 4, this);
		addFormField(akGodinaIzvFF, izvodjacGrupaZaNast.akGodinaIzvKom, false);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, izvodjacGrupaZaNast.oznVrNast, false);
		
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 4, this);
		addFormField(oznGrupaFF, izvodjacGrupaZaNast.oznGrupa, false);
		
		FormField postoObavNastFF = new TextFormField("F.postoObavNast", "Izvodi (%) nastave", "", 4, this);
		addFormField(postoObavNastFF, izvodjacGrupaZaNast.postoObavNast);
	}
	protected boolean beforeUpdateGrid(){
		// Reads its parameters from whatever row the grupaZaNastPred2Lista grid currently holds,
		// so that form must be present in the frame.
		GridForm form = (GridForm) frame.getForm("grupaZaNastPred2Lista");
		GrupaZaNastPred2Wrapper grupaZaNastPred2Wrapper = (GrupaZaNastPred2Wrapper)form.getWrapper();
		// The procedure takes the component number, teaching-element number, the literal 'S' and
		// the group's academic year, and writes its single result into pom_akGodinaPoc.
		try 
        {
            // fetches the starting academic year for the selected group's execution year
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPocAkGodZaAkGodIzv (" 
            					+ grupaZaNastPred2Wrapper.rbrKompIzvPred.getQuotedFormatted()  
                                + " ," + grupaZaNastPred2Wrapper.rbrElUstNast.getQuotedFormatted()
                                + " , 'S'," + grupaZaNastPred2Wrapper.akGodina.getQuotedFormatted()+")",
                                new WrapperField[]{pom_akGodinaPoc});
        }
        catch (SQLException e) 
        {	
        	// On SQL failure the update is cancelled with byUser false, which also refetches the
        	// sibling grids through the override below. The error is then shown, and returning
        	// false stops the update.
        	this.cancelUpdate(false);
        	setMessage(e);
            return false;
        }
		return true;
	}
	protected void beforeInsertRow() {
		// A new row with no percentage gets 100.0. wrapperToForm then pushes the value so the grid
		// shows it.
		if ((getFormField("F.postoObavNast").getWrapperField().isNull())){
			setValue(getFormField("F.postoObavNast"), 100.0);
			wrapperToForm();
		}
		// Takes the starting year fetched in beforeUpdateGrid, so a failed or skipped fetch leaves
		// the previous value here.
		izvodjacGrupaZaNast.akGodinaPoc.setValue(pom_akGodinaPoc.getValue());
	}
	
	protected boolean afterUpdatePreCommit () {
		// Sibling grids are refreshed before the check, whether or not it runs.
		refetchAllForms();
		// The check only runs when the row has a subject code.
		if (!izvodjacGrupaZaNast.sifPred.isNull())	{
			IntegerField err = new IntegerField();		
			try {
			// Passes the row's full key plus its percentage to the procedure, which returns one
			// integer into err.
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE provjeriPostoObavNast (" 
				+ izvodjacGrupaZaNast.sifPred.getQuotedFormatted() + "," 				
				+ izvodjacGrupaZaNast.oznOsoba.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.rbrIzvedba.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.rbrKompIzvPred.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.akGodinaIzvKom.getQuotedFormatted() + ","
				+ izvodjacGrupaZaNast.rbrElUstNast.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.oznVrNast.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.oznGrupa.getQuotedFormatted() + "," 
				+ izvodjacGrupaZaNast.postoObavNast.getQuotedFormatted() + ")",
				new WrapperField [] {err});			
			}
			catch(SQLException e) {
				// A failed check call reports the error and returns false instead of continuing to
				// the superclass step.
				setMessage(e);
				return false;
			}
			// A result of 1 only raises a warning. Execution still falls through to
			// super.afterUpdatePreCommit, so the update is not blocked.
			if (err.getIntValue()==1)	{
				MessageDialog.warning(
						"Ukupni postotak izvođenja nastave je veći od 100%.\n"+
						"Provjerite postotke izvedbe nastave izvođača.", 
						"Provjera ukupnog postotka izvođenja nastave za grupu");				
			}
		}
		return super.afterUpdatePreCommit();
	}
	public void cancelUpdate(boolean byUser){
		// The superclass cancel runs first, and the sibling grids are refetched afterwards.
		super.cancelUpdate(byUser);
		refetchAllForms();
	}
	
	protected void refetchAllForms(){
		
		// Each sibling grid is refetched only if the frame's form map has an entry under that
		// name, so frames without it are skipped.
		if (frame.getForms().get("grupaZaNastPred2Lista")!=null){
			GridForm grupaZaNastPred2ListaForm = (GridForm) frame.getForm("grupaZaNastPred2Lista");
			grupaZaNastPred2ListaForm.refetchSingleForm();
		}	
		if (frame.getForms().get("kipAkGodVrNastLista")!=null){
			GridForm kipAkGodVrNastListaForm = (GridForm) frame.getForm("kipAkGodVrNastLista");
			kipAkGodVrNastListaForm.refetchSingleForm();
		}
		
	}
	
	
	/**
	 * After commit, the two other performer lists are refreshed, again only when present in the
	 * frame.
	 */
	protected void afterUpdatePostCommit(){
		if (frame.getForms().get("izvodjacTempLista")!=null){
			GridForm izvodjacTempListaForm = (GridForm) frame.getForm("izvodjacTempLista");
			izvodjacTempListaForm.refetchSingleForm();
		}
		if (frame.getForms().get("izvodjacGrupaZaNast2Lista")!=null){
			GridForm izvodjacGrupaZaNast2ListaForm = (GridForm) frame.getForm("izvodjacGrupaZaNast2Lista");
			izvodjacGrupaZaNast2ListaForm.refetchSingleForm();
		}	
	}
}
