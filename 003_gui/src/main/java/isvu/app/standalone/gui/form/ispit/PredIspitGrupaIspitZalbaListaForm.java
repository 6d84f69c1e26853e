/*
 * Lists the subjects that belong to one exam group as a grid under the master form
 * "ispitGrupaIspitZalba", and keeps that grid, its master and the sibling grids
 * "studIspitPovTempLista" and "terminIspitPovLista" in step. The constructor builds the row
 * wrapper first and then binds form fields to it. Edit hooks fill in the term type from the
 * database, lock the parent row before a grid update, ask for confirmation before deleting a
 * subject that has students, and refetch the other forms after inserts and deletes. When the last
 * row is gone, cancelUpdate and afterUpdatePreCommit delete the whole exam group through a stored
 * procedure. Multi-row selection in the "predLista" or "rokLista" lookup is inserted row by row,
 * with the inMultiInsert flag holding back refetching until the end.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.PredIspitGrupaIspitZalbaWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.Box;

public class PredIspitGrupaIspitZalbaListaForm extends GridForm {

    /**
     * Row wrapper for this grid, created in setDefaultWrapper; every hook reads the current row's
     * values (sifPred, datumRok, sifIspitGrupa, oznVrstaRok) from it.
     */
    protected PredIspitGrupaIspitZalbaWrapper predIspitGrupaIspitZalba;  
    
    /**
     * Extra status-line label for the permission warning; fetchFromMaster sets or clears it and
     * mdHandlesParent clears it before the parent form is handled.
     */
    private Message additionalMessage;

    
    public PredIspitGrupaIspitZalbaListaForm(FormFrame frame) {
        this(frame, null);
    }
    
    public PredIspitGrupaIspitZalbaListaForm(FormFrame frame, String title) {
        super(frame, title);
        // Anonymous subclass overrides updateSize with an empty body, so that Message hook does
        // nothing for this label.
        additionalMessage=new Message() {protected void updateSize() {}};
        additionalMessage.setBorder(null);
        // Order matters: the wrapper must exist before setDefaultFormFields binds fields to its
        // members, and both must be done before addToForm.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        disableCheckAreaNode("/predIspitGrupa/ispitGrupa");
    }

    /**
     * In GUI version 2 the status line also gets the button panel framed by 5x5 fillers and the
     * standard message; in every version additionalMessage follows the state, and the counter is
     * pushed to the right edge by the horizontal glue.
     */
    public void addStatusLine() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            Dimension filler = new Dimension(5, 5);
            statusPanel.add(new Box.Filler(filler, filler, filler));
            statusPanel.add(statusLineButtonPanel);
            statusPanel.add(new Box.Filler(filler, filler, filler));
        }
        statusPanel.add(state);  
        statusPanel.add(Box.createRigidArea(gap));
        if (GUIApplicationContext.getGuiVersion() == 2) statusPanel.add(message);
        statusPanel.add(additionalMessage);
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(Box.createHorizontalGlue());
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(counter);
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the rok, rok.pred and ispitGrupa relations, which are the same objects listed
        // in setFetchFields below, so joined columns such as nazPred and kratPred can be shown.
        rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred|/predIspitGrupa/ispitGrupa");
        predIspitGrupaIspitZalba = new PredIspitGrupaIspitZalbaWrapper(rwec) {
            public boolean checkRefInt(WrapperField wf) throws SQLException {
                // Skip the referential check for datumRok and sifIspitGrupa
                if (wf == datumRok || wf == sifIspitGrupa) return true;
                return super.checkRefInt(wf);
            }
        };
        setWrapper(predIspitGrupaIspitZalba); 
        // Sorts by subject name and then by sifPred, both ascending, so equal names keep a stable
        // order.
        predIspitGrupaIspitZalba.setOrderBy(new WrapperField[]{
                predIspitGrupaIspitZalba.rok.pred.nazPred, predIspitGrupaIspitZalba.sifPred},
                new String[]{"ASC", "ASC"});
        setFetchFields(new Object[]{predIspitGrupaIspitZalba, 
            	predIspitGrupaIspitZalba.ispitGrupa,
        		predIspitGrupaIspitZalba.rok, 
        		predIspitGrupaIspitZalba.rok.pred
        	});
    }

    public void setDefaultFormFields() {
	    FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
	    addFormField(sifIspitGrupaFF, predIspitGrupaIspitZalba.sifIspitGrupa, false, true);

	    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
	    addFormField(sifPredFF, predIspitGrupaIspitZalba.sifPred, true, true);

	    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
	    addFormField(nazPredFF, predIspitGrupaIspitZalba.rok.pred.nazPred);

	    FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
	    addFormField(kratPredFF, predIspitGrupaIspitZalba.rok.pred.kratPred, false, false);
	    
	    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
	    addFormField(datumRokFF, predIspitGrupaIspitZalba.datumRok, false, true);
	    
	    FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
	    addFormField(oznVrstaRokFF, predIspitGrupaIspitZalba.oznVrstaRok, false, true);
	    
	    // The combo stores "D" or "N" in rok.oznZakljuc and shows "Da" or "Ne", with "N" as
	    // default.
	    String[] values = {"D", "N"};
	    String[] displayValues = {"Da", "Ne"};
	    FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "", 2, values, displayValues, "N", false, this);
	    addFormField(rokOznZakljucFF, predIspitGrupaIspitZalba.rok.oznZakljuc, false, false);
	    rokOznZakljucFF.setUserDefinedReportLongName("Rok zaključan");

	    FormField ukStudIspitPovFF = new TextFormField("F.ukStudIspitPov", "Broj stud. za ispit pred povj.", "", 3, this);
	    addFormField(ukStudIspitPovFF, predIspitGrupaIspitZalba.ukStudIspitPov, true, true);
	    ukStudIspitPovFF.setUserDefinedReportLongName("Broj stud. za ispit pred povj.");

	    FormField raspStudIspitPovFF = new TextFormField("F.raspStudIspitPov", "Raspoređeno", "", 3, this);
	    addFormField(raspStudIspitPovFF, predIspitGrupaIspitZalba.raspStudIspitPov, true, true);
	    raspStudIspitPovFF.setUserDefinedReportLongName("Raspoređeno studenata");
	}    

    /**
     * Does extra work only when the focused field is F.sifPred; the final wrapperToForm runs in
     * every other path except the SQL-error return.
     */
    public void afterFieldInput() {
    	if (isFocusedField("F.sifPred")) {
			if (!predIspitGrupaIspitZalba.sifPred.isNull() && predIspitGrupaIspitZalba.oznVrstaRok.isNull()) {
				// Looks up the term type of this subject's term on datumRok, limited to term types
				// marked zaStudomat = 'D'; the key values are inlined as quoted literals.
				String upit = "SELECT rok.oznVrstaRok " +
						" FROM " + predIspitGrupaIspitZalba.rok.getTableSelectName() + " rok, vrstaRok" +
						" WHERE rok.sifPred = " + predIspitGrupaIspitZalba.sifPred.getQuotedFormatted() +
						" AND rok.datumRok = " + predIspitGrupaIspitZalba.datumRok.getQuotedFormatted() +
						" AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "+ " AND vrstaRok.zaStudomat = 'D' ";
				CharField oznVrstaRok = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{oznVrstaRok});
				} catch(SQLException e) {
					// On a query error it returns without a message and without copying the
					// wrapper back to the form.
					return;
				}				
				// The looked-up value is written into F.oznVrstaRok; a null result is reported
				// below instead of here.
				setValue(getFormField("F.oznVrstaRok"), oznVrstaRok.getValue());
	        	
				try {
					// Runs the wrapper's referential check on rok.sifPred before the values are
					// copied back to the form; an SQLException here is ignored.
					predIspitGrupaIspitZalba.checkRefInt(predIspitGrupaIspitZalba.rok.sifPred);
				} catch (SQLException e) {} // Should not happen
	        	wrapperToForm();			
				// No matching term gives a null type, so an alert is shown and focus goes back to
				// the subject field.
				if (oznVrstaRok.isNull() ) {
					setMessage("Ne postoji rok iz predmeta!\n", Message.ALERT);
					moveFocus(getFormField("F.sifPred"));
				}
			} else if (predIspitGrupaIspitZalba.sifPred.isNull() && !predIspitGrupaIspitZalba.oznVrstaRok.isNull()) {
				predIspitGrupaIspitZalba.oznVrstaRok.setNull();
				wrapperToForm();			
				moveFocus(getFormField("F.sifPred"));
			}
		}      	

        wrapperToForm();
    }


    /**
     * Calls msgNeUpdateIspitGrupa with the group code taken from the master form; any SQLException
     * it raises is shown and vetoes the update.
     */
    public boolean beforeUpdateCheck() {
    	FreeForm ispitGrupaIspitZalba = (FreeForm)frame.getForm("ispitGrupaIspitZalba");
    	try {
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" + 
					ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()+" )");
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
    	return true;
    }
    
    /**
     * Locks the parent row even when it has no changes; if the lock fails, the update is cancelled
     * via the override below, which may delete the group when this grid has no rows.
     */
    public boolean beforeUpdateGrid() {
        System.out.println("before update");
    	// we must lock parent record (ispitGrupaIspitZalba), even if we do not have changes on it
      	RowWrapper ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitZalba")).getWrapper();
        try {
			ispitGrupa.lock();
			return true;
		} catch (SQLException e) {
			setMessage(e);
			cancelUpdate(false);
			return false;				
		}
    	
    }
    
    /**
     * Counts the students already scheduled for this subject and term; a row with null sifPred
     * skips the check. For example, a count of 3 opens the confirmation dialog and answering no
     * returns false, while a count of 0 deletes without asking.
     */
    public boolean beforeDeleteRowCheck() {
        if (!predIspitGrupaIspitZalba.sifPred.isNull()) {
            try {
                String upit = "SELECT COUNT(*) FROM studIspitPov " +            	
		        	" WHERE studIspitPov.sifPred = " + predIspitGrupaIspitZalba.sifPred.getQuotedFormatted() +
		        	" AND studIspitPov.datumRok = " + predIspitGrupaIspitZalba.datumRok.getQuotedFormatted();
                IntegerField count = new IntegerField();
    	        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
    	        if (count.getIntValue() > 0) {	        	
    	        	if (!MessageDialog.askConfirm(this,
    	        		"Izbrisat će se i svi raspoređeni studenti iz predmeta \ni sva storna odluka o ispitu pred povjerenstvom, ako postoje !!! \nJeste li sigurni da želite obrisati predmet iz ispitne grupe?",
	    	        "Potvrda brisanja")) return false;
    	        }
    	        return true;
            } catch (SQLException e) {
            	setMessage(e);
            	return false;
            }	        	
        }
        return true;
    }
    
    //refresh StudIspitPov listu
    protected void afterDeleteRow() {
        // Refetches only while rows remain; the empty-grid case is handled by cancelUpdate and
        // afterUpdatePreCommit.
        if (getRowCount() > 0) refetchAllForms();
    }

    /**
     * True only during a multi-row lookup transfer, so afterInsertRow skips the refetch for each
     * inserted row and transferDataFromLookupChild refetches once at the end.
     */
    private boolean inMultiInsert = false;
    
    //refresh StudIspitPov listu, nakon novog retka
    protected void afterInsertRow() {
        if (!inMultiInsert) refetchAllForms();
    }

    /**
     * Refetches both sibling grids by their frame names, then refetches the master form with
     * saveData before and loadData after its refetch.
     */
    protected void refetchAllForms() {
    	GridForm studIspitPovListaForm = (GridForm)frame.getForm("studIspitPovTempLista");
    	studIspitPovListaForm.refetchSingleForm(); //refetch StudIspitPov lista
    	GridForm terminIspitPovListaForm = (GridForm)frame.getForm("terminIspitPovLista");
    	terminIspitPovListaForm.refetchSingleForm(); //refetch TerminIspitPov lista
    	IspitGrupaIspitZalbaForm ispitGrupaIspitZalbaForm = (IspitGrupaIspitZalbaForm)frame.getForm("ispitGrupaIspitZalba");
    	ispitGrupaIspitZalbaForm.saveData();
        ispitGrupaIspitZalbaForm.refetchSingleForm(); // refetch IspitGrupa
    	ispitGrupaIspitZalbaForm.loadData();
    }
    
    public void cancelUpdate(boolean byUser) {
	   	super.cancelUpdate(byUser);
  	   	//ukoliko nakon što su obrisani svi serijski predmeti za određenu ispitnu grupu,
  	   	//zatražimo cancelUpdate, moramo obrisati tu ispitnu grupu
  	   	if (getRowCount() == 0) { 		
    		try {
    			beginWork("DEL_GL_ISP_ZAL");
    		} catch (SQLException se) { 
    	        setMessage(se);
    			return;
    		}
    		//provjeri da li parent form može spremiti transakciju
    		if (deleteGlavaIspitGrupa()) {
                try {
                	IspitGrupaIspitZalbaForm ispitGrupaIspitZalba = (IspitGrupaIspitZalbaForm) getMasterForm();
                	ispitGrupaIspitZalba.deleteGlava();
                    commitWork();
                } catch (SQLException sqle) {
                    setMessage(sqle);
                    try {rollbackWork();} catch (SQLException e) {setMessage(e);}
                }
    	    } else { 
    	    	try {
                    rollbackWork();
    	    	} catch (SQLException e) {
    	    		setMessage(e);
    	    	}
    	    }
    	} else refetchAllForms();    	
    }

    /**
     * Saving with no rows left deletes the group inside the same update before commit; the
     * procedure's success or failure becomes this hook's result.
     */
    protected boolean afterUpdatePreCommit() {
        //ukoliko je nakon što su obrisani svi serijski predmeti za određenu ispitnu grupu,
        //zatrazen save, moramo obrisati tu ispitnu grupu
        if (getRowCount() == 0) return deleteGlavaIspitGrupa(); 
        return true;
    }

    protected void afterUpdatePostCommitPostEvent() {
       // NO_DATA after commit is treated here as the case where the group's records were removed.
       // The master header is then cleared.
       if (fsa.getState() == FSA.NO_DATA) {
           IspitGrupaIspitZalbaForm ispitGrupaIspitZalba = (IspitGrupaIspitZalbaForm) getMasterForm();
           ispitGrupaIspitZalba.deleteGlava();
           setMessage("Zapisi su izbrisani iz tablice.");
       }
    }
    
    /**
     * Runs deleteIspitGrupa with the group code from the master's F.sifIspitGrupa field; it does
     * no commit or rollback, so the caller's transaction decides the outcome, and it returns false
     * after showing any SQL error.
     */
    public boolean deleteGlavaIspitGrupa() {
        IspitGrupaIspitZalbaForm ispitGrupaIspitZalba = (IspitGrupaIspitZalbaForm) getMasterForm();
	   	try {
		   	DbStatement.executeUpdateAndRelease(" EXECUTE PROCEDURE deleteIspitGrupa(" + 
		   			ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");			
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
    }
    
    /**
     * Refuses the "Izmijeni (F9)" action even when the superclass allows it; every other action
     * keeps the superclass decision.
     */
    protected boolean isActionPermittedMD(String action) {
    	boolean ret = super.isActionPermittedMD(action); 
    	if (ret && action.equals("Izmijeni (F9)")) return false;
    	return ret;
    }

    /**
     * After the superclass checks, when focus leaves a real column (oldColumn >= 0) and either
     * moves to another row or newColumn is -999, it confirms through selectIspitGrupa that the
     * exam group still exists.
     */
    protected void checkFieldInput_Integrities(GridForm.PositionPair pos) throws FocusMovingException {
        super.checkFieldInput_Integrities(pos);        
        FormField source = pos.oldColumn < 0 ? null : (FormField)visibleFormFields.get(pos.oldColumn);
        try {
            if (source != null) {
                if (pos.newColumn == -999 || pos.oldRow != pos.newRow) {
                	// Six output fields receive the procedure's result columns; only the first one
                	// is tested, and a null there means the group row is gone.
                	WrapperField[] wfs = new WrapperField[]{new IntegerField(), new IntegerField(),new DateField(), new CharField(), new CharField(), new CharField()};
                	DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE selectIspitGrupa(" + 
                			predIspitGrupaIspitZalba.sifIspitGrupa.getQuotedFormatted() + ")", wfs);                    
                	if (wfs[0].isNull()) {
                		valueParsed=false;
                		throw new FocusMovingException("Netko je obrisao zapis na koji se referenciramo!");
                	}
                }
            }
        } catch (SQLException sqlExc) {
        	// A database error is treated like a failed check: the value is marked unparsed and
        	// focus movement is blocked.
        	valueParsed=false;
        	throw new FocusMovingException(sqlExc);
        }
    }	
    
	//skloni info poruku prije obrade roditeljske forme
    protected void mdHandlesParent(FormEvent e) {
        additionalMessage.clear();
    	super.mdHandlesParent(e);
    }
    
	//Provjeri smije li korisnik raditi sa svim predmetima ispitne grupe; ukoliko ne smije,
    //postavi Message s upozorenjem
	public void fetchFromMaster(ClassicForm parentForm) {
		super.fetchFromMaster(parentForm);
	    IspitGrupaIspitZalbaForm ispitGrupaIspitZalba = (IspitGrupaIspitZalbaForm)getMasterForm();
	    if (!ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField().isNull()) {//ako je nova op, ne pitati SQL za update, on ni ne može naći rezultat
		    IntegerField okUpdate = new IntegerField();
		    try {
	        	String upit = "EXECUTE PROCEDURE okUpdateIspitGrupa (" + ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )";
	        	DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{okUpdate});
	        } catch(SQLException e) {
	            setMessage(e);
	        }	    
		    // After an SQL error the message is shown, and okUpdate's unchanged value still
		    // decides which branch runs.
		    if (okUpdate.getIntValue() == 0) 
	            additionalMessage.setUserMessage("U ispitnoj grupi "+
	            		"postoje i predmeti s kojima nemate dozvolu raditi! ",
	                Message.ALERT, false);           
		    else
		    	additionalMessage.clear();
	    } else additionalMessage.clear(); //ako je nova ispitna grupa, tj sifIspitGrupa je null, skloni info poruku ukoliko postoji
	}

	public void transferDataFromLookupChild(ClassicForm childForm) {
        // Takes the multi-row copy path only for the "predLista" or "rokLista" lookup child while
        // the form state is UPDATE_STARTED. Any other child, or any other state, gets the single-row transfer
        // from the superclass.
        if (!childForm.getName().equals("predLista") && !childForm.getName().equals("rokLista") || fsa.getState() != FSA.UPDATE_STARTED) {
        	super.transferDataFromLookupChild(childForm);
        } else { //predLista, rokLista
        	inMultiInsert = true;
            GridForm form = (GridForm)childForm;
            // The bound-field map, keyed by this form's name, gives parent field names (first) and
            // child field names (second), paired by index.
            DoubleHashMap boundFields = childForm.getBoundFields();
            Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
            Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length, i; 
    		// The starting row is captured once: each copied row fills the cursor at
    		// parentSelectedRow + 1, and a new row is inserted at that same index for the next
    		// one. With 3 selected rows, the first and second are each followed by insertRow and
    		// the third is not.
    		int parentSelectedRow = getSelectedRow();	                
            try {
                // Copy all values to parent form and insert all those rows immediately	                
                for (i = 0; i < numRows; i++) {
                    // fetchAbsolute is 1-based while table selection indexes start at 0, hence the
                    // + 1.
                    form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
                    for (int j = 0; j < parentBoundFields.length; j++) {
                        FormField pff = getFormField((String)parentBoundFields[j]);
                        WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
                        setValue(pff, cwf);
                        // Each copied value is checked for referential integrity right away, so
                        // joined fields are filled in before wrapperToForm runs.
                        wrapper.checkRefInt(pff.getWrapperField());
                    }
	                updateCursor(parentSelectedRow + 1);
	                wrapperToForm();                
                    // A row that fails parsing ends the loop early, leaving i below numRows so the
                    // final refetch is skipped.
                    if (!canParseRowAndColumn()) break; //npr. ako je već dodan ovaj predmet
                    if (i < numRows - 1) insertRow(parentSelectedRow);
                }
                // Refetches the sibling and master forms once, and only when every selected row
                // was copied.
                if (i == numRows) refetchAllForms(); //osvježi StudTempIspitGrupaForm i TerminPovLista formu
            } catch (SQLException e) {
            	setMessage(e);
            }	                
            // Reset after the try/catch, so an SQL error also turns per-row refetching back on.
            inMultiInsert = false;
        }
    }
}
