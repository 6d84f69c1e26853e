/*
 * Shows course component rows per academic year in a read-only grid, and copies the selected rows
 * by calling a database procedure once per row. kopiraj walks the selected rows and loads each
 * into the form fields. It then calls kopirajRedak, which runs and commits one copy. Each
 * successful copy adds an OR-ed condition on grupaZaNastPredGlava to wherePart, and getWherePart
 * hands that condition to callers. The success and failure counts and wherePart are reset at the
 * start of each kopiraj run.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import java.sql.SQLException;

public class KIPAkGodCopyListaForm extends GridForm {
	protected KompIzvPredAkGodWrapper kompIzvPredAkGod;
	private int kopUs, kopNeus;
	private String wherePart;
	private static final String TABLICA = "grupaZaNastPredGlava";
	
	public KIPAkGodCopyListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(kompIzvPredAkGod = new KompIzvPredAkGodWrapper());

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kompIzvPredAkGod/kompIzvPred/izvPred/pred");
		kompIzvPredAkGod = new KompIzvPredAkGodWrapper(rwec);
		setWrapper(kompIzvPredAkGod);
		
		// Sorts with the latest academic year first, then by semester number, course code, variant
		// and component number in ascending order.
		wrapper.setOrderBy(
			new WrapperField[] {
				kompIzvPredAkGod.akGodina,
				kompIzvPredAkGod.rbrElUstNast,
				kompIzvPredAkGod.sifPred,
				kompIzvPredAkGod.rbrIzvedba,
				kompIzvPredAkGod.rbrKompIzvPred},

			new String[] {
				"DESC",
				"ASC",
				"ASC",
				"ASC",
				"ASC"
			});
			
		// Also fetches the pred row, so that sifVU and nazPred, which are reached through
		// kompIzvPred/izvPred/pred, are filled for each grid row.
		setFetchFields(new Object[] {
				kompIzvPredAkGod, 
				kompIzvPredAkGod.kompIzvPred.izvPred.pred});
	}

	public void setDefaultFormFields() {
		FormField predSifVUFF = new TextFormField("F.sifVU", "Šifra VU",
				"", 8, this);
		addFormField(predSifVUFF,
				kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifVU);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta",
				"", 14, this);
		addFormField(sifPredFF,
				kompIzvPredAkGod.sifPred);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
				"", 40, this);
		addFormField(nazPredFF,
				kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba",
				"", 8, this);
		addFormField(rbrIzvedbaFF,
				kompIzvPredAkGod.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta",
				"", 12, this);
		addFormField(rbrKompIzvPredFF,
				kompIzvPredAkGod.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina",
				"", 10, this);
		addFormField(akGodinaFF,
				kompIzvPredAkGod.akGodina);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra",
				"", 13, this);
		addFormField(rbrElUstNastFF,
				kompIzvPredAkGod.rbrElUstNast);
	}

	/**
	 * Turns off edit, insert and delete by matching the exact action labels, including the key
	 * hint. Every other action is left to the superclass.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Izmijeni (F9)")
				|| action.equals("Unesi (F8)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}
	

	public void kopiraj(){
		// Resets the condition and both counters, so the final message and getWherePart cover only
		// this run.
		wherePart = "";
		System.out.println("pocetak "+wherePart);
		kopNeus = 0;
		kopUs = 0;
		// Saves the current row first, because fetchAbsoluteCursorRow moves the cursor for every
		// selected row and the cursor is put back after the loop.
		int currRow = getSelectedRow();
		int[] selected = getTablePanel().getSelectedRows();
		for (int i = 0 ; i < selected.length; i++){
			fetchAbsoluteCursorRow(selected[i]);
			// Copies the fetched row into the fields that kopirajRedak reads its six key values
			// from.
			cursorFieldsToInputFields();
			kopirajRedak();
		}
		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
		// Adds parentheses only when at least one copy succeeded. Two successes give "((a) OR
		// (b))", and no success leaves the empty string.
		if (!wherePart.equals("")) 
			wherePart = "(" + wherePart + ")";
		System.out.println("na kraju kopiranja "+wherePart);
		MessageDialog.information("Kopiranje obavljeno." 
				  +       "\n\nUspješno kopirano   : " + kopUs
				  +       "\nNeuspješno kopirano : " + kopNeus);		
	}

	private void kopirajRedak(){
		frame.setWaitCursor();
		String procName = "kopirajGrupaZaNastPred";
		// Switches to the procedure variant when the main frame's name starts with "isvupds".
		if (getParentFrame().getMainFrame().getName().startsWith("isvupds")){
			procName = "kopirajGrupaZaNastPredZaPDS";
		}
		try {
			// Each row gets its own unit of work, so a failing row is rolled back alone and rows
			// already committed stay copied.
			beginWork("KOP_GR_NAST_PRED");
			// The first six arguments are the user property values, inserted without quoting. The
			// next six are the current row's quoted values. Both groups use the same key order:
			// sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast.
			String ex = "EXECUTE PROCEDURE "+procName+"("
			  + UserPropertyManager.getUserProperty("FF_sifVU") + ", "
			  + UserPropertyManager.getUserProperty("FF_sifPred") + ", "
			  + UserPropertyManager.getUserProperty("FF_rbrIzvedba") + ", "
			  + UserPropertyManager.getUserProperty("FF_rbrKompIzvPred") + ", "
			  + UserPropertyManager.getUserProperty("FF_akGodina") + ", "
			  + UserPropertyManager.getUserProperty("FF_rbrElUstNast") + ", "
			  
			  + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
			  + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", "
			  + getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", "
			  + getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() + ", "
			  + getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
			  + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() 
			  + ");";
			
			
			DbStatement.executeUpdateAndRelease(
				  ex
				);
			commitWork();
			kopUs++;
			// Adds the OR separator only between conditions, never before the first one.
			if (!wherePart.equals("")) wherePart += " OR ";
			// The condition is appended only after the commit, so it covers only rows that were
			// copied.
			wherePart += "("+TABLICA+".sifVU="+ getFormField("F.sifVU").getWrapperField().getQuotedFormatted() 
					+" AND "+TABLICA+".sifPred="+ getFormField("F.sifPred").getWrapperField().getQuotedFormatted() 
					+" AND "+TABLICA+".rbrIzvedba="+ getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() 
					+" AND "+TABLICA+".rbrKompIzvPred="+ getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() 
					+" AND "+TABLICA+".akGodina="+ getFormField("F.akGodina").getWrapperField().getQuotedFormatted() 
					+" AND "+TABLICA+".rbrElUstNast="+ getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ")";
			frame.setDefaultCursor();
		} catch (SQLException exc) {
			// Restores the cursor on the failure path as well. Otherwise the wait cursor would
			// remain after an error.
			frame.setDefaultCursor();
			setMessage(exc, true);
			// A failure during rollback is reported on its own, and the row is still counted as
			// failed.
			try {
				rollbackWork();
			} catch (SQLException exr) {
				setMessage(exr);
			}
			kopNeus++;
		}
	}



	/**
	 * Returns null before kopiraj has ever run, and "" after a run in which nothing was copied.
	 */
	public String getWherePart(){
		return wherePart;
	}

}
