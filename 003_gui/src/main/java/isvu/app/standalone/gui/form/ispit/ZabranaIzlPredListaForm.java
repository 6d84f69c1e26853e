/*
 * Manages the student rows under a header form named "zabranaIzlPredGlava" in the same frame. Each
 * row links a student, by JMBAG and academic year, to the header's course, run and component, with
 * a read-only status code of 7 or 9. Insert, update and delete hooks run database checks: the
 * student must have enrolled the course, the user must be allowed to change it, the header is
 * locked, and rows with status 9 cannot be deleted. Rows with status 9 are drawn in blue. Selected
 * rows from two student course lookups can be copied in bulk as new rows.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpisGodineWrapper;
import isvu.db.wrapper.ispit.ZabranaIzlPredWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class ZabranaIzlPredListaForm extends GridForm {
	
	protected ZabranaIzlPredWrapper zabranaIzlPred;
	
	/**
	 * Maps each FormField to a blue GridCellRenderer. createRenderersForSpecialRow fills it and
	 * getCellRenderer reads it for rows with status 9.
	 */
	private Map renderersForSpecialRow = new HashMap(20); 
	private GridCellRenderer rendererForSpecialCell; 

	/**
	 * createRenderersForSpecialRow loops over formFields, so it must run after
	 * setDefaultFormFields and addToForm have added every field. checkAreaTreeInit must come
	 * before the header node can be disabled.
	 */
	public ZabranaIzlPredListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		createRenderersForSpecialRow();
		checkAreaTreeInit();
		disableCheckAreaNode("/zabranaIzlPred/zabranaIzlPredGlava");
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();        
		// The detach pattern is a set of '|'-separated paths under the header, the student, the
		// study track and the organisational unit.
		rwec.setDetachPattern("/zabranaIzlPred/zabranaIzlPredGlava/*\t|/zabranaIzlPred/studVU/stud/*|/zabranaIzlPred/studVU/smjer|/zabranaIzlPred/studVU/orgJed");
		setWrapper(zabranaIzlPred = new ZabranaIzlPredWrapper(rwec));
        // The second array gives one direction per sort field: status ascending, then academic
        // year descending (newest first), then surname and first name ascending.
        zabranaIzlPred.setOrderBy(new WrapperField[] {
           zabranaIzlPred.sifStatUpPred,
           zabranaIzlPred.akGodina,
           zabranaIzlPred.studVU.stud.prezStud,
           zabranaIzlPred.studVU.stud.imeStud
        },
        new String[] {"ASC", "DESC", "ASC", "ASC"});
		setFetchFields(new Object[] {
			zabranaIzlPred,
			zabranaIzlPred.statUpPred.opisStatUpPred,
			zabranaIzlPred.studVU.mbrStudStari,
			zabranaIzlPred.studVU.stud.imeStud,
			zabranaIzlPred.studVU.stud.prezStud,
		});
	}
	
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, zabranaIzlPred.JMBAG, true, true);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, zabranaIzlPred.studVU.mbrStudStari, false, false);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 7, this);
		addFormField(imeStudFF, zabranaIzlPred.studVU.stud.imeStud, true, true);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 7, this);
		addFormField(prezStudFF, zabranaIzlPred.studVU.stud.prezStud, true, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, zabranaIzlPred.sifVU, false, true);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, zabranaIzlPred.sifPred, false, true);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zabranaIzlPred.rbrIzvedba, false, true);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, zabranaIzlPred.rbrKompIzvPred, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zabranaIzlPred.akGodina, true, true);
        
        // The two arrays are parallel, so stored value "7" pairs with display "Ne" and "9" with
        // "Da". "7" is also passed as the combo's default value.
        String[] values = new String[] { "7", "9" };
        String[] displayValues = new String[] { "Ne", "Da" };
        
		FormField sifStatUpPredFF = null;
		// GUI version 2 builds an icon combo with width 3, and other versions build a plain combo
		// with width 2, both over the same values.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			sifStatUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.sifStatUpPred", "Predmet ima nasljednika",
				"", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "7", false, false, this);
		} else {
			 sifStatUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.sifStatUpPred", "Predmet ima nasljednika",
				"", 2, values, displayValues, "7", false, this);
		}
		addFormField(sifStatUpPredFF, zabranaIzlPred.sifStatUpPred, true, true);
		// The status cannot be typed or edited. New rows get 7 from beforeInsertRow, and only 9
		// blocks deletion.
		sifStatUpPredFF.setInputEnabled(false);
		sifStatUpPredFF.setUpdateEnabled(false);
		
		FormField rbrElUAkGodFF = new TextFormField("F.rbrElUAkGod", "Redni broj", "", 4, this);
		addFormField(rbrElUAkGodFF, zabranaIzlPred.rbrElUAkGod);
		// Runs after the base fields exist, so the optional columns are added at the end of the
		// grid.
		addOrRemoveFields();
	}
    
    /**
     * Runs once JMBAG and academic year both have values; if either is null it returns without a
     * query. A count of 0 means the student has no enrolled course with these five values. The
     * alert then keeps focus on JMBAG when it already has focus, and otherwise sends focus to
     * academic year.
     */
    protected final void afterFieldInsert() {
    	if (getFormField("F.JMBAG").getWrapperField().isNull() || getFormField("F.akGodina").getWrapperField().isNull()) {
    		return;
    	}
    	
    	// provjeri da li je student na unesenoj oznaci predmeta upisao predmet
    	if (Globals.isDjelatnikCP) {
    		System.out.println("Pazi!!!!! U zavodskoj je FROM promijenjen na: FROM upPredZaZav upPred, upisGodineOP");
    	}
        UpisGodineWrapper upisGodineOPWrapper = new UpisGodineWrapper();
    	// The course table alias is upPred in both branches; only the source table differs with
    	// Globals.isDjelatnikCP. The five form values are inlined as quoted literals.
    	String upit = "SELECT COUNT(*) FROM " +
                      (Globals.isDjelatnikCP ? " upPred, " : " upPredZaZav upPred, ") +
                       upisGodineOPWrapper.getTableSelectName() + " upisGodineOP" +  
    			      " WHERE upPred.sifUpGod = upisGodineOP.sifUpGod " +
    			      " AND upPred.sifPred = " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
    			      " AND upPred.rbrIzvedba = " +getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
    			      " AND upPred.rbrKompIzvPred = " + getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() +
    			      " AND upisGodineOP.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
    			      " AND upisGodineOP.akGodina = " + getFormField("F.akGodina").getWrapperField().getQuotedFormatted(); 
    	IntegerField count = new IntegerField();
    	try {	    		    		   
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
			if (count.getIntValue() == 0) {
    			setMessage("   Za studenta ne možete evidentirati da nema prava na potpis\n           ne postoji upisani predmet studenta\n           s navedenim vrijednostima za polja:\n\n                        JMBAG\n                   akademska godina\n                    šifra predmeta\n                  redni broj izvedbe\n                 redni broj komponente", Message.ALERT);
    			if (isFocusedField("F.JMBAG")) {
        		    moveFocus("F.JMBAG");
    			} else {
    	    		moveFocus("F.akGodina");
    			}
    		}
		} catch (SQLException e) {
            // On a database error the message is shown and focus goes back to JMBAG.
            setMessage(e);
            moveFocus(getFormField("F.JMBAG"));
            return;
		}
	}
    
    /**
     * Each new row starts with status 7, and wrapperToForm pushes that value onto the screen.
     */
    protected void beforeInsertRow() { 
    	setValue(getFormField("F.sifStatUpPred"), 7);
		wrapperToForm();
	}

    /**
     * Runs three checks in order, and any failure calls cancelUpdate(false), shows a message and
     * returns false. First, the mozeMijenjatiPred procedure returns 0 when the user may not work
     * with the header's course. Next, the header row is locked, and if the header cursor has no
     * rows it returns true at once. Last, it counts rows matching the header's course, run,
     * component and year.
     */
    protected boolean beforeUpdateGrid() {
        FreeForm form = (FreeForm)frame.getForm("zabranaIzlPredGlava");
        RowWrapper zabranaIzlPredGlava = form.getWrapper();
		// provjeri smije li korisnik raditi s predmetom
		IntegerField count = new IntegerField();
		
		try {
			String upit = "EXECUTE PROCEDURE mozeMijenjatiPred( " + 
	                	   form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ")";
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
			// The same IntegerField count is reused by the later existence query, which overwrites
			// it.
			if (count.getIntValue() == 0) {
				cancelUpdate(false);
				setMessage("Nemate dozvolu rada sa predmetom; obratite se ISVU koordinatoru.", Message.ALERT);
				return false;
			}
		} catch (SQLException e1) {
			cancelUpdate(false);
			setMessage(e1);
			return false;
		}
        // zaključaj zaglavlje
        try {
			zabranaIzlPredGlava.lock();
	        if (form.getDbCursor().getRowCount() <= 0) return true;
	    } catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
        
        // provjeri da prikazani zapis nije u međuvremenu obrisan
        try {
        	String upit = "SELECT COUNT(*) FROM " + zabranaIzlPred.getTableSelectName() + " zabranaIzlPred " + 
			 			  " WHERE sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
				          " AND rbrIzvedba = " + form.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
				          " AND rbrKompIzvPred = " + form.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() + 
				          " AND akGodina = " + form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
		    // Zero matching rows means the header's detail rows were deleted since the header was
		    // shown.
		    if (count.getIntValue() == 0) {
				cancelUpdate(false);
		    	setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
		    	return false;
		    } else return true;
		} catch(SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
    }

    /**
     * Inserting a row locks the header first; if the lock fails the error is shown and the insert
     * check fails.
     */
    protected boolean afterInsertRowCheck() {
    	FreeForm form = (FreeForm)frame.getForm("zabranaIzlPredGlava");
        RowWrapper zabranaIzlPredGlava = form.getWrapper();
		try {
			zabranaIzlPredGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
        return true;
    }

	
    /**
     * Deletion is refused only for status 9; every other status, including 7, passes.
     */
    protected boolean beforeDeleteRowCheck() {
    	// ako je status predmeta za studenta 9 (ima naslijednika) ne može se obrisati zapis
    	if (getFormField("F.sifStatUpPred").getWrapperField().getIntValue() == 9) {
    		cancelDelete();
    		setMessage("Zapis se ne može obrisati jer predmet za kojeg je za studenta\nevidentirano da nema pravo na potpis ima nasljednika!", Message.ALERT);
    		return false;
    	} else return true;
    }
	
	protected boolean isActionPermittedMD(String action) {
		// The fetch action is matched by its exact label text, so a changed label would no longer
		// be blocked.
		if (action.equals("Dohvati (F7)")) return false;
		else return super.isActionPermittedMD(action);
	 }
    
	  /**
	   * Covers only the fields present in formFields when it runs; each gets its own renderer with
	   * blue text, darker when the row is selected.
	   */
	  private void createRenderersForSpecialRow() {
	    FormField ff;
	    for (int i = 0; i < formFields.size(); i++) {
	      ff =  (FormField) formFields.get(i);
	      GridCellRenderer gcr = new GridCellRenderer(ff);
	      gcr.setForegroundUnselected(Color.blue);
	      gcr.setForegroundSelected(Color.blue.darker());
	      renderersForSpecialRow.put(ff, gcr);
	    }
	  }
	  
	  protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		  // The status is read per row, so a row with status 9 uses the blue renderer for every
		  // column and other rows use the default.
		  if (this.getShortValue(getFormField("F.sifStatUpPred"), row) == 9) { 
	    		 return (GridCellRenderer)renderersForSpecialRow.get(ff);
		  }
		  else return super.getCellRenderer(row, ff);
	  }

    // prijenos više odabranih redaka iz studUpPredLista ili studUpPredIzvLista,
    // uz provjeru referencijalnog integriteta za svako preneseno polje
    public void transferDataFromLookupChild(ClassicForm childForm){
		// Bulk transfer runs only from the two student course lookups while the form state is UPDATE_STARTED.
		// Any other case goes to the default transfer.
		if ((childForm.getName().equals("studUpPredLista") ||
			 childForm.getName().equals("studUpPredIzvLista")) &&
			 this.fsa.getState() == FSA.UPDATE_STARTED) {
			GridForm form = (GridForm)childForm;
			DoubleHashMap boundFields = childForm.getBoundFields();
			// The parent and child bound-field arrays are parallel: entry j of one is copied from
			// entry j of the other.
			Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());

			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			int parentSelectedRow = getSelectedRow();
			try {
				for(int i=0; i<numRows; i++){
					// Table rows are 0-based and the cursor is 1-based, so selected rows 0 and 2
					// fetch positions 1 and 3.
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					for(int j=0; j<parentBoundFields.length; j++) {
						FormField pff = getFormField((String) parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
                        // Each copied value is checked for referential integrity right after it is
                        // set, before the next field is copied.
                        wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
					}
					// Every selected child row is written at the same parent position,
					// parentSelectedRow+1.
					updateCursor(parentSelectedRow+1);
					wrapperToForm();
					// A fresh row is inserted after every row but the last, so three selected rows
					// give two inserts and three filled rows.
					if (canParseRowAndColumn() && i<numRows-1) {
						insertRow(parentSelectedRow);
					}
				}
			} catch (SQLException sqle) {
				// A database error stops the loop, so rows already copied stay and later selected
				// rows are skipped.
				sqle.printStackTrace();
				return;
			}
		} else super.transferDataFromLookupChild(childForm);
	}
    
    /**
     * Each optional column is added only when its flag is on and it is absent, and removed only
     * when the flag is off and it is present, so repeated calls change nothing. Both added columns
     * are read-only.
     */
    public void addOrRemoveFields() {
    	// Replaces the fetch list set in setDefaultWrapper with inputWrapperFields, before the
    	// optional columns are added or removed.
    	setFetchFields(inputWrapperFields);
    	if (ZabranaIzlPredWrapper.PRIKAZI_CENTAR_VU_UP_LIST &&
    		getFormField("F.centriVUInacinIzvedbe") == null) {
    		// definicija komponenti za neodvojivi centar visokog učilišta
    		FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe", "Centar visokog učilišta i način izvedbe", "", 6, this);
    		addFormField(centriVUInacinIzvedbeFF, this.zabranaIzlPred.centriVUInacinIzvedbe, true, false);
    		centriVUInacinIzvedbeFF.setInputEnabled(false);
    		centriVUInacinIzvedbeFF.setUpdateEnabled(false);
    	} else if (!ZabranaIzlPredWrapper.PRIKAZI_CENTAR_VU_UP_LIST &&
                   getFormField("F.centriVUInacinIzvedbe") != null) removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
        if (ZabranaIzlPredWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE &&
    		getFormField("F.smjeroviIizbGrupe") == null) {
    		// definicija komponenti za smjerove i izborne grupe
    		FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
    		addFormField(smjeroviIizbGrupeFF, this.zabranaIzlPred.smjeroviIizbGrupe, true, false);
    		smjeroviIizbGrupeFF.setInputEnabled(false);
    		smjeroviIizbGrupeFF.setUpdateEnabled(false);
    	} else if (!ZabranaIzlPredWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE &&
                   getFormField("F.smjeroviIizbGrupe") != null) removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));        
    	// Rebuilds the grid columns so an added or removed optional field shows at once, when a
    	// table model already exists.
    	initColumnsIfTableModelExists();
	}
    
}
