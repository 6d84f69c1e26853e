/*
 * Lists the learning outcomes recorded for held lessons, with the held lesson and the subject's
 * outcome description attached to each row. The wrapper is an inner subclass that rewrites the
 * query text before opening the cursor, replacing references to grupaZaNastPredGlava with the head
 * form's values when the head has a subject. beforeUpdateGrid computes the starting academic year
 * into pom_akGodinaPoc, and beforeInsertRow copies that year into new rows. So the value a new row
 * gets depends on the last beforeUpdateGrid run. A lookup from "predIshodUcenjaMLLista" during an
 * update can copy several selected outcomes at once.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.OdrzanaNastavaIshodUcenjaWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.sql.SQLException;
import java.util.List;

public class OdrzanaNastavaIshodUcenjaListaForm extends GridForm {
    /** Binder Wrapper. */
    protected OdrzanaNastavaIshodUcenjaWrapper odrzanaNastavaIshodUcenja;
    
    // Pocetna akademska godina izvedbe, puni se u beforeUpdateGrid
    SmallintField pom_akGodinaPoc=new SmallintField();
    
    protected List lastRows;
    
    /**
     * Create default instance.
     * 
     * @param frame Parent frame
     */
    public OdrzanaNastavaIshodUcenjaListaForm(FormFrame frame, String title) {
        super(frame, title);
      
        // The wrapper must exist before fields are bound to its members, and addToForm runs only
        // once the fields exist.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }
    
    public OdrzanaNastavaIshodUcenjaListaForm(FormFrame frame) {
    	this(frame, null);
    }
     
    
    /**
     * Non-static inner class, so it can reach the enclosing form's wrapper, frame, cursor and
     * input fields.
     */
    private class OdrzanaNastavaIshodUcenjaWrapperOverride extends OdrzanaNastavaIshodUcenjaWrapper {
        public OdrzanaNastavaIshodUcenjaWrapperOverride(RowWrapperExpandConstraint rwec) {
			super(rwec);
		}

		/**
         * Otvara cursor. Ako je u glavi upisan predmet, reference na
         * grupaZaNastPredGlava u upitu zamjenjuju se njegovim vrijednostima.
         * 
         * @param intoObjects Objekti u koje se postavlja QBE forme.
         * @throws SQLException  Greska pri izradi upita ili otvaranju cursora.
         */
        protected void openMainCursor(Object[] intoObjects) throws SQLException {
        	String qbe = OdrzanaNastavaIshodUcenjaListaForm.this.wrapper.getQBEManager().makeQuery(intoObjects, true);
        	
        	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)OdrzanaNastavaIshodUcenjaListaForm.this.frame.getForm("grupaZaNastPredGlava")).getWrapper();
        	
        	if (!gw.sifPred.isNull()) {
        		// Literal text replacement. The target must match the query exactly, including the
        		// leading space and the ", " separators, as produced by the else branch of
        		// afterQueryCheck. If the text is absent, replace returns the query unchanged.
        		String newQBE = qbe.replace(
        		" grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, grupaZaNastPredGlava.rbrKompIzvPred)",
  			    	gw.sifPred.getQuotedFormatted() + ", " +
  			    	gw.rbrIzvedba.getQuotedFormatted() + ", " +
  			    	gw.rbrKompIzvPred.getQuotedFormatted() + ")"
                );
                // The inherited cursor is opened with the rewritten text and the form's input
                // wrapper fields.
                OdrzanaNastavaIshodUcenjaListaForm.this.dbcursor.openAndRelease(newQBE,
                        OdrzanaNastavaIshodUcenjaListaForm.this.inputWrapperFields);            		
        	} else {
                OdrzanaNastavaIshodUcenjaListaForm.this.dbcursor.openAndRelease(qbe,
                        OdrzanaNastavaIshodUcenjaListaForm.this.inputWrapperFields);        		
        	}
        }
    }
    
    
    /**
     * Sets <code>wrapper</code>.
     */
    public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/odrzanaNastavaIshodUcenja/odrzanaNastava|" +
                "/odrzanaNastavaIshodUcenja/predIshodUcenja"
        );
        
        // Installing the override as the form's wrapper makes its openMainCursor the one used for
        // queries.
        odrzanaNastavaIshodUcenja = new OdrzanaNastavaIshodUcenjaWrapperOverride(rwec);
        setWrapper(odrzanaNastavaIshodUcenja);     
        // Postavi default ORDER BY klauzulu.
        odrzanaNastavaIshodUcenja.setDefaultOrderBy();
        
        setFetchFields(new Object[] {
        		odrzanaNastavaIshodUcenja,
        		odrzanaNastavaIshodUcenja.odrzanaNastava,
        		odrzanaNastavaIshodUcenja.predIshodUcenja
        });
    }

    /** Kreira i veze Form Fieldse na zapise u wrapperu. */
    public void setDefaultFormFields() {   
    	FormField sifOdrzanaNastavaFF = new TextFormField("F.sifOdrzanaNastava", "Održana nastava", "", 1, this);
    	addFormField(sifOdrzanaNastavaFF, odrzanaNastavaIshodUcenja.sifOdrzanaNastava, false, true);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
		addFormField(sifPredFF, odrzanaNastavaIshodUcenja.sifPred, false, true);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, odrzanaNastavaIshodUcenja.akGodina, false);
        // Academic year cannot be edited on update; new rows get it in beforeInsertRow.
        akGodinaFF.setUpdateEnabled(false);
        
        FormField rbrIshodUcenjaFF = new TextFormField("F.rbrIshodUcenja", "Rbr. ishoda učenja", "", 4, this);
        addFormField(rbrIshodUcenjaFF, odrzanaNastavaIshodUcenja.rbrIshodUcenja);
        
		FormField opisIshodUcenjaFF = new TextAreaFormField(
				"F.opisIshodUcenja", "Opis ishoda učenja", "", 0, 0, 40, 1, 0, 0, 0, 0, 
				30, 20, this
			);
		// Bound to the attached outcome's description, which is read because predIshodUcenja is
		// among the fetch fields.
		addFormField(opisIshodUcenjaFF, odrzanaNastavaIshodUcenja.predIshodUcenja.opisIshodUcenja); 
    }
    
    /**
     * @see hr.fer.zpm.app.standalone.gui.form.GridForm#afterQueryCheck()
     */
    protected boolean afterQueryCheck() {
               
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();

    	// Same choice as in the group form: with a head subject, literal head values go into the
    	// procedure call.
    	if (!gw.sifPred.isNull()) {
    		// Ako je sifPred upisan, tada brojRasporedjenihStudenata računaj za tu sifPred i izvedbu
    		odrzanaNastavaIshodUcenja.odrzanaNastava.rasporedjenoStud
    		.setSqlExpressionProcedure(
              "getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " +
               gw.sifPred.getQuotedFormatted() + ", " +
               gw.rbrIzvedba.getQuotedFormatted() + ", " +
               gw.rbrKompIzvPred.getQuotedFormatted() + ")"
            );
    	} else {
    		// Unlike the group form, this branch leaves the predefined WHERE part unchanged.
    		odrzanaNastavaIshodUcenja.odrzanaNastava.rasporedjenoStud
    		.setSqlExpressionProcedure(
            "getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " +
             " grupaZaNastPredGlava.sifPred, " +
             "grupaZaNastPredGlava.rbrIzvedba, " +
             "grupaZaNastPredGlava.rbrKompIzvPred)"
          );
    	}
    	return true;
    }    
    
    /**
     * Odreduje pocetnu akademsku godinu izvedbe za komponente nakon prve.
     *
     * @see hr.fer.zpm.app.standalone.gui.form.GridForm#beforeUpdateGrid()
     */
    protected boolean beforeUpdateGrid() {
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();
    	// The head's academic year is the default. It is overwritten below only for components
    	// after the first: a component number of 1 keeps the head's year, and 2 or more takes the
    	// procedure's result.
    	pom_akGodinaPoc.setValue(gw.akGodina.getValue());
    	
    	if (gw.rbrKompIzvPred.getIntValue()>1) {
    		try {    		
    			// getPocAkGodZaAkGodIzv gets the component, semester, the constant 'S' and the
    			// head's year, and its single result is selected into pom_akGodinaPoc.
    			DbStatement.executeSelectIntoAndRelease(
    				"EXECUTE PROCEDURE getPocAkGodZaAkGodIzv (" +
    					gw.rbrKompIzvPred.getQuotedFormatted() + " ," +
    					gw.rbrElUstNast.getQuotedFormatted() + " , " +
    					"'S'," +
    					gw.akGodina.getQuotedFormatted() +
    	            ")",
    	            new WrapperField[] { pom_akGodinaPoc }
    			);
    		} catch (SQLException e) {
    			// On error the update is cancelled, the message shown and false returned, so grid
    			// editing does not start.
    			cancelUpdate(false);
    			setMessage(e);
    			return false;	            
            }		
    	}
    	return true;  	
    }    
    
    /**
    * Inicijalizacija sifPred i akGodina
    */
    protected void beforeInsertRow() {         	
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();
    	odrzanaNastavaIshodUcenja.sifPred.setValue(gw.sifPred.getValue());
        odrzanaNastavaIshodUcenja.akGodina.setValue(pom_akGodinaPoc.getValue());
    	// Copies the values just set in the wrapper into the visible fields of the new row.
    	wrapperToForm();
    }
    
	/**
	 * @see hr.fer.zpm.app.standalone.gui.form.AbstractForm#transferDataFromLookupChild(hr.fer.zpm.app.standalone.gui.form.ClassicForm)
	 */
	public void transferDataFromLookupChild(final ClassicForm childForm) {
		// Same multi-row copy as in the group form, here for a lookup from
		// "predIshodUcenjaMLLista" in UPDATE_STARTED.
		if (childForm.getName().equals("predIshodUcenjaMLLista") && fsa.getState()==FSA.UPDATE_STARTED) { 
			GridForm form = (GridForm)childForm;
			// Parallel arrays stored under this form's name: parent field names first, child field
			// names second, paired by index.
			DoubleHashMap boundFields = childForm.getBoundFields();
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());

			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			// Read once; each pass writes into this row, and a new row is inserted at the same
			// index for every selection except the last.
			int parentSelectedRow = getSelectedRow();
			
			try {
				for (int i=0; i<numRows; i++) {
					// fetchAbsolute: java.sql.ResultSet row indexes start at 1
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					for (int j=0; j<parentBoundFields.length; j++) {
						FormField pff = getFormField((String)parentBoundFields[j]);
						WrapperField cwf = 
								childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Referential integrity is checked after each copied field.
						wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					// Update current parent cursor.
					updateCursor(parentSelectedRow+1);
					// Refresh the contents of the form.
					wrapperToForm();
					if (canParseRowAndColumn()) {
						// Insert a new row if not the last row.
						if (i<numRows-1) { 
							insertRow(parentSelectedRow);
						}
					}
				}
			} catch (SQLException e) {
				// A failing fetch ends the loop; rows already copied stay.
				e.printStackTrace();
			}
		} else {
			super.transferDataFromLookupChild(childForm);
		}
	}        
}
