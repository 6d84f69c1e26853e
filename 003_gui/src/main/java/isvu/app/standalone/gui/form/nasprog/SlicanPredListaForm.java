/*
 * Lists slicanPred rows joined to predStari and predNovi in a grid, sorted by sifPredStari and
 * then sifPredNovi. An insert or update starts only if the lockSlicanPred procedure returns 1 for
 * the current institution. Each commit first runs the chkSlicanPred procedure and aborts the
 * pre-commit step if that procedure raises an error. While the data is stable, consecutive rows
 * that share the first sort key take one colour, and the colour alternates when the key changes.
 * Those per-row colour choices are cached in an array that is sized when the cursor opens and
 * cleared after each commit.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SlicanPredWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class SlicanPredListaForm extends GridForm {
	// wrappers pointing to the same data:
	protected SlicanPredWrapper slicanPred; 

	// per row: 0 = not yet determined, 1 = first colour, 2 = second colour
	private int[] rowWithSpecialRenderer = new int[1];
	
	
	/**
	 * Maps each FormField to its coloured GridCellRenderer. Both maps are filled once by
	 * createRenderersForSpecialRow.
	 */
	private Map renderersForSpecialRow1 = new HashMap(40); 
	private Map renderersForSpecialRow2 = new HashMap(40);
	 
	private Color color1;
	private Color color2;
	
	public SlicanPredListaForm(FormFrame frame) {
		super(frame); 
		
		color1 = Color.blue.darker();
		color2 = Color.green.darker().darker();

		this.setDefaultWrapper();
		this.setDefaultFormFields(); 
		this.addToForm(); 
		
		// Must follow setDefaultFormFields, because a renderer is made for each field already in
		// formFields.
		this.createRenderersForSpecialRow(); 
	}

	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 
		rwec.setAttachPattern("/slicanPred/predStari|/slicanPred/predNovi");
		setWrapper(slicanPred = new SlicanPredWrapper(rwec));
		// getCellRenderer reads the first entry of this order to decide whether rows are coloured.
		wrapper.setOrderBy(new WrapperField[] {slicanPred.sifPredStari, slicanPred.sifPredNovi});
		this.setFetchFields(new Object[]{
				slicanPred, slicanPred.predStari, 
				slicanPred.predNovi
		});

	}
	
	public void setDefaultFormFields() {
 		// *** detaljno (detail) ***

		// sifPredStari:
		FormField sifPredStariFF = new TextFormField("F.sifPredStari",
				"Stari predmet", "", 5, this);
		addFormField(sifPredStariFF, slicanPred.sifPredStari);
		
		// nazPredStari:
		FormField nazPredStariFF = new TextFormField("F.nazPredStari",
				"Naziv starog predmeta", "", 10, this);
		addFormField(nazPredStariFF, slicanPred.predStari.nazPred);
		

		// sifPredNovi:
		FormField sifPredNoviFF = new TextFormField("F.sifPredNovi",
				"Novi predmet", "", 5, this);
		addFormField(sifPredNoviFF, slicanPred.sifPredNovi); 
		
		// nazPredNovi:
		FormField nazPredNoviFF = new TextFormField("F.nazPredNovi",
				"Naziv novog predmeta", "", 10, this);
		addFormField(nazPredNoviFF, slicanPred.predNovi.nazPred);

		// sifVU:
		FormField sifVUPredNoviFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 5, this);
		addFormField(sifVUPredNoviFF, slicanPred.predNovi.sifVU, false);
		 

		// tezina:
		FormField tezinaFF = new TextFormField("F.tezina",
				"Težina", "", 5, this);
		addFormField(tezinaFF, slicanPred.tezina);
		
		// moraBitiPolozen: 
		String values[] = new String[] {"D","N"};
		String displayValues[] = new String[] {"Da","Ne"};
		FormField moraBitiPolozenFF = ComboBoxFormFieldFactory.
			createComboBoxFormField("F.moraBitiPolozen", "Mora biti položen", 
					"", 5, values, displayValues, "D", false, this);
		addFormField(moraBitiPolozenFF, slicanPred.moraBitiPolozen);

	}
	
	
	// for row colouring functionality in grid:
	
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// The array is sized by dbcursor.getRowCount, so every fetched row has a slot even when
		// the grid shows fewer rows.
		super.openMainCursor(intoObjects);
		// array reserved for dbcursor rows(might be more than grid rows): 
		rowWithSpecialRenderer = new int[dbcursor.getRowCount()];
	}
	
	//@BeginSuppress
	
	private boolean chkSlicanPred() {
		// The institution code is concatenated into the procedure call. A SQLException is
		// translated by the exception interpreter, shown in an error dialog, and turned into
		// false.
		int sifVU = Globals.temUstanova.
			sifOrgJed.getIntValue();
		
		try {
			DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE chkSlicanPred(" + sifVU + ")");
			return true;
		} catch(SQLException e) {
			ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
			eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
			MessageDialog.error(
				eiei.interpret(e, DbManager.getDefaultConnection(), null));
			return false;
		}
	}

	public void initUpdate(boolean byUser) {
		super.initUpdate(byUser);
		// The superclass opens the edit first, and a failed lock then cancels it.
		if (!lock()) cancelUpdate();
	}
	
	public void initInsert(boolean byUser) { 
		super.initInsert(byUser);
		if (!lock()) cancelInsert();
	}
	
	private boolean lock() {
		int sifVU = Globals.temUstanova.sifOrgJed.getIntValue(); 
		IntegerField rez = new IntegerField();
		
		try {
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE lockSlicanPred(" + sifVU + ")", new WrapperField[] {rez});
			// Only a result of exactly 1 counts as a granted lock.
			return rez.getIntValue() == 1;
		} catch(SQLException e) {
			ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
			eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
			MessageDialog.error(
				eiei.interpret(e, DbManager.getDefaultConnection(), null));
			return false;
		}
	}
	//@EndSuppress

	protected boolean afterDeletePreCommit() {
		// Returning false before calling super skips the superclass pre-commit step entirely;
		// insert and update below follow the same rule.
		if(!chkSlicanPred()) return false;
		return super.afterDeletePreCommit();
	}

	protected boolean afterInsertPreCommit() {
		if(!chkSlicanPred()) return false;
		return super.afterInsertPreCommit();
	}

	protected boolean afterUpdatePreCommit() {
		if(!chkSlicanPred()) return false;
		return super.afterUpdatePreCommit();
	}

	// reset row colouring after changes: 
	protected void afterUpdatePostCommit() {
		// The cached colours are cleared before the superclass continues, because the rows may now
		// be ordered or grouped differently.
		resetRowRendererData();
		super.afterUpdatePostCommit();
	}

	protected void afterDeletePostCommit() {
		resetRowRendererData();
		super.afterDeletePostCommit();
	}

	protected void afterInsertPostCommit() {
		resetRowRendererData();
		super.afterInsertPostCommit();
	}

	public void resetRowRendererData() {
		// Zero marks every row as not yet determined; the array keeps its length from the last
		// cursor open.
		for (int i = 0; i < rowWithSpecialRenderer.length; i++)
			rowWithSpecialRenderer[i] = 0; 
	}
	
	private void createRenderersForSpecialRow() {
		
		FormField ff; 
		GridCellRenderer gcr;
		
		// UP:
		for (int i = 0; i < formFields.size(); i++) {
			// Each field gets its own renderer instance, and the selected foreground is a darker
			// shade of the same colour.
			ff = (FormField)formFields.get(i); 

			gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(color1); // special foreground up 
			gcr.setForegroundSelected(color1.darker());
			renderersForSpecialRow1.put(ff, gcr); 

		}

		// DOWN:
		for (int i = 0; i < formFields.size(); i++) {
			ff = (FormField)formFields.get(i); 

			gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(color2); // special foreground down 
			gcr.setForegroundSelected(color2.darker());
			renderersForSpecialRow2.put(ff, gcr); 

		}
	}
	
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// Colouring applies only in a stable data state, and otherwise the default renderer is
		// used.
		if (fsa.isDataState() && fsa.isStableState()) { 
			WrapperField prviSort = (WrapperField)wrapper.orderByWrapperFields.get(0);
			// Rows are coloured only when the first sort field is sifPredStari or sifPredNovi.
			if (prviSort.getName().equals("sifPredStari") || prviSort.getName().equals("sifPredNovi")) {
				// imamo problema:
				
				if (rowWithSpecialRenderer[row] == 1) 
					return ((GridCellRenderer)renderersForSpecialRow1.get(ff)); 

				// A cached choice is reused, so a row keeps its colour once decided.
				if (rowWithSpecialRenderer[row] == 2) 
					return ((GridCellRenderer)renderersForSpecialRow2.get(ff)); 
			
				// The first row always starts the chain with colour 1.
				if(row == 0) {
					rowWithSpecialRenderer[row] = 1; 
					return ((GridCellRenderer)renderersForSpecialRow1.get(ff)); 	
				}
				
				// Compares the sort field's string value with the previous row's. For sifPredStari
				// 10, 10, 12, the rows get colours 1, 1, 2.
				if (getString(prviSort, row-1).equals(getString(prviSort, row))) {
					// If the previous row is still 0, this row stays 0, is drawn with colour 1 and
					// is not cached, so a later call recomputes it.
					rowWithSpecialRenderer[row] = rowWithSpecialRenderer[row-1]; // jednaki: 
				} else {
					// ne jednaki: predhodnom promijeni stanje: 
					if (rowWithSpecialRenderer[row-1] == 1) rowWithSpecialRenderer[row] = 2;
					if (rowWithSpecialRenderer[row-1] == 2) rowWithSpecialRenderer[row] = 1;
				}
				
				// sada postavi:
				if (rowWithSpecialRenderer[row] == 2) 
					return ((GridCellRenderer)renderersForSpecialRow2.get(ff)); 
				else // == 1
					return ((GridCellRenderer)renderersForSpecialRow1.get(ff));  
	
			} else { // nema problema:
				// For any other sort field, the default renderer is used.
				return super.getCellRenderer(row, ff); 
			}
		} else {
			return super.getCellRenderer(row, ff); 
		}
	}
	
}
