/*
 * Lists, in a grid, the rows of a StudRaspUsmeniWrapper joined with their ispit, terminUsmeni,
 * student and pred data, sorted by surname and then first name. The grid is a detail of the
 * terminUsmeni list, whose own master is a FreeForm holding F.sifIspitGrupa. Insert, update and
 * delete depend on the master's F.objavRaspUsmeni value and on a flag set from the
 * mozeRasporedPismUsm procedure each time rows are fetched from the master. Updates first lock the
 * ispitGrupaUsmeni wrapper and run msgNeUpdateIspitGrupa. After changes, refetchAllForms reloads
 * three related forms in the frame, except while a multi-row transfer or an outside delete is
 * running, which the two boolean flags track.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudRaspUsmeniWrapper;

import java.sql.SQLException;

public class StudRaspUsmeniListaForm extends GridForm {

	/**
	 * setDefaultWrapper assigns this field, and the constructor runs it before
	 * setDefaultFormFields, so every field binding and query below relies on it being set.
	 */
	protected StudRaspUsmeniWrapper studRaspUsmeni;
	
	/**
	 * Read by afterFieldInput and afterInsertRow; only transferDataFromLookupChild sets and clears
	 * it.
	 */
	private boolean isMultiTransfer=false;
	/**
	 * Set to true only by initDeleteFromOutside, where afterDeleteRow then skips refetchAllForms;
	 * initDelete resets it to false.
	 */
	private boolean isMultiDelete=false;
	
	//zastavica za dopustivost akcija u gridu.
	private boolean actionsPermitted=true;

	public StudRaspUsmeniListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public StudRaspUsmeniListaForm(FormFrame frame, String title) {
		super(frame, title);
		// Order matters: setDefaultFormFields reads studRaspUsmeni, which setDefaultWrapper
		// creates, and addToForm places the fields that both methods build.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	} 
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();		
		// The listed paths are the nested wrappers that the order-by and fetch fields below reach
		// into: ispit, terminUsmeni, the student under ispit/studVU and the subject under
		// ispit/rok.
		rwec.setAttachPattern("/studRaspUsmeni/ispit|/studRaspUsmeni/terminUsmeni|/studRaspUsmeni/ispit/studVU/stud|/studRaspUsmeni/ispit/rok/pred");
		
		setWrapper(studRaspUsmeni=new StudRaspUsmeniWrapper(rwec));
		
		//propertyi - order by
		studRaspUsmeni.setOrderBy(new WrapperField[] {
					studRaspUsmeni.ispit.studVU.stud.prezStud,
					studRaspUsmeni.ispit.studVU.stud.imeStud});
		
		// The list starts with the whole studRaspUsmeni wrapper and then adds fields of its nested
		// ispit, student and subject wrappers.
		setFetchFields(new Object[] {
				studRaspUsmeni,
				studRaspUsmeni.ispit.oznVrstaRok,
				studRaspUsmeni.ispit.sifVU,
				studRaspUsmeni.ispit.studVU.mbrStudStari,
				studRaspUsmeni.ispit.studVU.stud.imeStud,
				studRaspUsmeni.ispit.studVU.stud.prezStud,
				studRaspUsmeni.ispit.rok.pred.nazPred,
				studRaspUsmeni.ispit.rok.pred.kratPred,
				studRaspUsmeni.ispit.rbrIzlaz
		});
	} // setDefaultWrapper ()


	/**
	 * Names such as F.JMBAG, F.sifPred and F.datumRok are also looked up by string in
	 * afterFieldInput and beforeInsertRow, so renaming a field here breaks those lookups.
	 */
	public void setDefaultFormFields() {
		FormField sifTerminUsmeniFF= new TextFormField("F.sifTerminUsmeni", "Termin usmenog", "", 5, this);
		addFormField(sifTerminUsmeniFF, studRaspUsmeni.sifTerminUsmeni, false, true);
		
		FormField ispitSifVUFF= new TextFormField("F.ispitSifVU", "Visoko učilište", "", 4, this);
		addFormField(ispitSifVUFF, studRaspUsmeni.ispit.sifVU, false, true);
		
		FormField JMBAGFF= new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, studRaspUsmeni.JMBAG, true, true);
		// JMBAG can be typed on insert but not changed on update; afterFieldInput reacts to input
		// in this field.
		JMBAGFF.setUpdateEnabled(false);
		
		FormField mbrStudStariFF= new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, studRaspUsmeni.ispit.studVU.mbrStudStari, false, false);
		
		FormField imeStudFF= new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, studRaspUsmeni.ispit.studVU.stud.imeStud, true, false);

		FormField prezStudFF= new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);	
		addFormField(prezStudFF, studRaspUsmeni.ispit.studVU.stud.prezStud, true, false);
			
		// polje se puni u afterFieldInput, stoga je vidljivo ali nedostupno za unos i izmjenu
		FormField sifPredFF= new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studRaspUsmeni.sifPred, true, true);
		sifPredFF.setInputEnabled(false);
		sifPredFF.setUpdateEnabled(false);
        
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
		addFormField(nazPredFF, studRaspUsmeni.ispit.rok.pred.nazPred);
		
		// ovo je prava kratica predmeta
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta",  "", 9, this);
		addFormField(kratPredFF, studRaspUsmeni.ispit.rok.pred.kratPred, false, false);
		
		FormField datumRokFF= new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, studRaspUsmeni.datumRok, false, true);
		
		FormField rbrIzlazFF= new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
		addFormField(rbrIzlazFF, studRaspUsmeni.ispit.rbrIzlaz, true, false);
		
		// Called last, once the fixed fields exist; it may add or remove the two optional columns.
		addOrRemoveFields();
		
	} // setDefaultFormFields()

	/**
	 * Only the three captions listed are restricted, and they must match exactly. For these, the
	 * answer is false when the master's F.objavRaspUsmeni is "P". Otherwise, if the grand-master's
	 * F.sifIspitGrupa is set, the superclass answer is ANDed with actionsPermitted.
	 */
	protected boolean isActionPermittedMD(String action)
	{
		if (action.equals("Obriši (F3)")|| action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
		{
			// The cast requires the master to be a TerminUsmeniListaForm; any other master throws
			// ClassCastException.
			GridForm terminUsmeni= (TerminUsmeniListaForm) getMasterForm();
			if( terminUsmeni.getFormField("F.objavRaspUsmeni").
					getWrapperField().getString().equals("P") ) {
				return false; //ne mogu brisati
			}
			System.out.println(getMasterForm());
			// When F.sifIspitGrupa is null, actionsPermitted is ignored and the superclass result
			// from the end of the method is returned.
			FreeForm ispitGrupaUsmeni=(FreeForm)
		    	getMasterForm().getMasterForm();
			if  ( !ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").
					getWrapperField().isNull() ) 
				return super.isActionPermittedMD(action) && actionsPermitted;
		}
				
	     return super.isActionPermittedMD(action);
	}
	
	public void fetchFromMaster(ClassicForm parentForm)
	{
		// The flag is recomputed before the superclass fetch, so it follows each change of master
		// row; isActionPermittedMD only reads this cached value.
		actionsPermitted= calculateActionsPermitted();		
		super.fetchFromMaster(parentForm);
	}

	
	/**
	 * Builds the procedure call with the grand-master's F.sifIspitGrupa as a quoted literal and
	 * reads one integer back. A result of 0 gives false and 1 gives true. On SQLException the
	 * error is shown and actions count as not permitted.
	 */
	protected boolean calculateActionsPermitted()
	{
		IntegerField mozeRaspored = new IntegerField();
		
		FreeForm ispitGrupaUsmeni=(FreeForm)
	    	getMasterForm().getMasterForm();
	  	  
	  		try {
	 	  		String upit="EXECUTE PROCEDURE mozeRasporedPismUsm (" 
		  		+ ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").
	 				getWrapperField().getQuotedFormatted() + " )";
		  		
	  		DbStatement.executeSelectIntoAndRelease(upit, 
	  				new WrapperField [] {
	  					mozeRaspored							
	  		}    );
		return	mozeRaspored.getIntValue() != 0;
	  		}
	  		catch (SQLException e) {
	  		  	setMessage(e);
	  		  	return false;
	 	  	}
	}
	
	/**
	 * Looks up ispitGrupaUsmeni by name in the frame, not through the master chain. Only an
	 * exception from msgNeUpdateIspitGrupa matters: it is shown and the method returns false;
	 * normal completion returns true.
	 */
	public boolean beforeUpdateCheck() {
		FreeForm ispitGrupaUsmeni=(FreeForm)
		   frame.getForm("ispitGrupaUsmeni");
	  	  
	  	try {
	  		String upit="EXECUTE PROCEDURE msgNeUpdateIspitGrupa("
	  				+ ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").
	  				getWrapperField().getQuotedFormatted() + " )";
	    	DbStatement.executeUpdateAndRelease(upit);
	  	}
	  	catch (SQLException e) {
	  	  	setMessage(e);
	 	  	return false;
	  	}
	  	return true;
	  }


	/**
	 * If locking the ispitGrupaUsmeni wrapper fails, the error is shown and the update is
	 * cancelled; the cancelUpdate override below then also refetches the related forms.
	 */
	public boolean beforeUpdateGrid() {
		RowWrapper ispitGrupa=
			((ClassicForm)frame.getForm("ispitGrupaUsmeni")).getWrapper();
		  		
	    try {
	    	ispitGrupa.lock();
	    	return true;
	    }
	    catch (SQLException e) {
	      	setMessage(e);
	      	cancelUpdate(false);
	      	return false;
	    }
	}

	  /**
	   * After commit, ispitGrupaUsmeni is refetched so that it shows the changes made through this
	   * grid.
	   */
	  protected void afterUpdatePostCommit() {
		  
		  FreeForm ispitGrupaUsmeniForm = (FreeForm)
	    		frame.getForm("ispitGrupaUsmeni");
		  ispitGrupaUsmeniForm.refetch();
	 }
	
	/**
	 * An empty datumRok is filled from the grand-master's F.datumRok, and wrapperToForm then
	 * refreshes the shown fields. A value that is already set is kept.
	 */
	public void beforeInsertRow() {
		// datumRok se preuzima iz ispitne grupe ako nije postavljen
		if (studRaspUsmeni.datumRok.isNull() ) {
			FreeForm ispitGrupaUsmeni=(FreeForm)
				getMasterForm().getMasterForm();
			setValue(getFormField("F.datumRok"), ispitGrupaUsmeni.getFormField("F.datumRok").getWrapperField());
			wrapperToForm();
		}
	}
	
	// refetch povezanih formi
	protected void afterInsertRow() {
		// During a multi-row transfer this would run once per inserted row; the transfer dialog's
		// messageOK does a single refetch at the end instead.
		if( !isMultiTransfer ) refetchAllForms();
	}

	public void cancelUpdate(boolean byUser) {
		// After any cancel the three related forms are refetched, including a cancel from
		// beforeUpdateGrid after a failed lock.
		super.cancelUpdate(byUser);
		refetchAllForms();
	}
	
	//inicijaliziraj zastavicu
	public void initDelete(boolean byUser) {
		// A delete started by this form clears isMultiDelete, so afterDeleteRow refetches the
		// related forms.
		super.initDelete(byUser);
		isMultiDelete=false;
	}


 	public void initDeleteFromOutside(boolean byUser) {
 		// Set before the superclass call, unlike initDelete, so the flag is already true while the
 		// outside delete runs.
 		isMultiDelete=true;
 		super.initDeleteFromOutside(byUser);
     }
 		
		
	  /**
	   * Rows with an empty JMBAG may always be deleted. Other rows are refused with an alert when
	   * terminUsmeniLista's F.objavRaspUsmeni is "D". That list is found by name in the frame,
	   * whereas isActionPermittedMD uses the master form and tests "P".
	   */
	  protected boolean beforeDeleteRowCheck() {		
		if ( !studRaspUsmeni.JMBAG.isNull() ) {
			GridForm terminUsmeniForm = (GridForm)
			frame.getForm("terminUsmeniLista");
			
			if( terminUsmeniForm.getFormField("F.objavRaspUsmeni").
				  getWrapperField().getString().equals("D") )   {
			     setMessage("Brisanje studenta iz rasporeda nije dozvoljeno nakon objavljivanja rasporeda\n",
					 Message.ALERT);
		         return false; //ne mogu brisati		
	  		}
		}
		return true;
	  	
	  }

	  protected void afterDeleteRow() {
		if( !isMultiDelete ) refetchAllForms();
	  }
		
	  /**
	   * Each form is found by name in the frame and cast; a name that resolves to another form
	   * type throws ClassCastException.
	   */
	  protected void refetchAllForms() {
		
			GridForm predIspitGrupaUsmeniListaForm = (GridForm)
		    	frame.getForm("predIspitGrupaUsmeniLista");
			predIspitGrupaUsmeniListaForm.refetchSingleForm();
		
	
			GridForm terminUsmeniListaForm = (GridForm)
	    		frame.getForm("terminUsmeniLista");
			terminUsmeniListaForm.refetchSingleForm();
			
			FreeForm ispitGrupaUsmeniForm = (FreeForm)
	    		frame.getForm("ispitGrupaUsmeni");
			ispitGrupaUsmeniForm.refetchSingleForm();

	  }
	  
	  //nakon unosa JMBAG-a dohvati predmet studentove prijave iz ispitne grupe termina
	  public void afterFieldInput()   
	  {
		  // Runs only while F.JMBAG is the focused field and holds a value, and not during a
		  // multi-row transfer, where the lookup child supplies the values.
		  if( !isMultiTransfer && isFocusedField("F.JMBAG") && !studRaspUsmeni.JMBAG.isNull() ) 
		  {
			  // Selects the sifPred of the student's ispit row whose sifPred and datumRok match a
			  // predIspitGrupa of the group that owns the current terminUsmeni. Values are inlined
			  // as quoted literals.
			  String upit="SELECT ispit.sifPred FROM " + studRaspUsmeni.ispit.getTableSelectName() + " ispit, " +
			  		"terminUsmeni, predIspitGrupa " +
			  		"WHERE terminUsmeni.sifIspitGrupa = predIspitGrupa.sifIspitGrupa " +
			  		"AND predIspitGrupa.sifPred = ispit.sifPred " +
			  		" AND predIspitGrupa.datumRok = ispit.datumRok " +
			  		" AND terminUsmeni.sifTerminUsmeni = " + studRaspUsmeni.sifTerminUsmeni.getQuotedFormatted() +
			  		" AND ispit.JMBAG = " + studRaspUsmeni.JMBAG.getQuotedFormatted();
			  
			  IntegerField sifPred = new IntegerField();
			  try {
				// On SQLException the method returns without a message, leaving F.sifPred as it
				// was.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField [] {sifPred} );
			} catch (SQLException e) {
				return;
			}
			// The result is written before the null check, so a null result also clears F.sifPred.
			setValue(getFormField("F.sifPred"), sifPred.getValue());
			try {
				studRaspUsmeni.checkRefInt(studRaspUsmeni.ispit.studVU.JMBAG);
			} catch (SQLException e) { }
			// Runs whether or not checkRefInt succeeded.
			wrapperToForm();
			// With no matching subject, the alert is shown and focus returns to F.JMBAG for
			// another entry.
			if( sifPred.isNull() )
			{
				setMessage("Ne postoji prijava studenta za ispit iz nekog predmeta iz ispitne grupe!\n", Message.ALERT);
				moveFocus(getFormField("F.JMBAG"));
				return;
			}
			
		}
	  }
	  
	  
	  public void transferDataFromLookupChild(final ClassicForm childForm)
	  {
		 	// The multi-row transfer runs only for the two student lookup lists and only when the
		 	// form state is UPDATE_STARTED; every other case falls back to the single-row transfer of the
		 	// superclass.
		 	if (!(childForm.getName().equals("studZaUsmeniLista")|| childForm.getName().equals("studZaUsmeniIzvLista"))|| fsa.getState() != FSA.UPDATE_STARTED) {
		 		super.transferDataFromLookupChild(childForm);
		 		return;
		 	}
		 	
		 	// While this flag is set, afterFieldInput and afterInsertRow skip their per-row lookup
		 	// and refetch; it is cleared when the transfer job ends, whether it finished, was
		 	// stopped or failed.
		 	isMultiTransfer=true;
	  	 	
		 	// The bound-field map is keyed by this form's name: getFirst gives this form's field
		 	// names and getSecond the child's, paired by index. These arrays and the selected rows
		 	// are captured as finals for the job thread.
		 	final GridForm form = (GridForm)childForm;
			final DoubleHashMap boundFields = childForm.getBoundFields();
			final Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			final Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
		
			final int[] selectedRows = form.getTablePanel().getSelectedRows();
			final int numRows = selectedRows.length;
			final int parentSelectedRow = getSelectedRow();
				
		 	LongJobThread job = new LongJobThread() {

	            public void run() {
	        		dialog.resetProgress();
	        		int i = 0;
	        		try {
	        			for (; i < numRows && !this.isStopped(); i++) {
	        				// Each selected index plus one is fetched; for example, selected row 0
	        				// calls fetchAbsolute(1).
	        				form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
	        				
	        				// postavljanje vrijednosti iz djeteta u roditelja
	        				for (int j=0; j<parentBoundFields.length; j++) {
	        					FormField pff=getFormField((String)parentBoundFields[j]);
	        					WrapperField cwf=childForm.getFormField((String)childBoundFields[j]).getWrapperField();
	        					setValue(pff, cwf);
	        				}       		        				
	        		        		        				
	        				// Only the last bound parent field is checked, so the binding order
	        				// decides which field is validated; an SQLException ends the loop with
	        				// result -1.
	        				wrapper.checkRefInt(getFormField((String)parentBoundFields[parentBoundFields.length - 1]).getWrapperField());
	        				// postavljanje kursora roditeljske forme
	        				updateCursor(parentSelectedRow+1);
	        				
	        				// For each selected row except the last, a new row is inserted at
	        				// parentSelectedRow, so n selected rows fill the current row plus n-1
	        				// new ones. With 3 rows, inserts happen after the first and second.
	        				if( canParseRowAndColumn() )
	        				if (i < numRows-1)
	        					insertRow(parentSelectedRow);
	        					
	        				dialog.updateProgress();
	        			}
	        			// Result codes passed to the dialog are -99 when stopped, 0 on completion,
	        			// and -1 with the exception attached on SQLException.
	        			if (this.isStopped()) {
	        				dialog.setResult(-99);
	        			}
	        			else {
	        				dialog.finishProgress();
	        				dialog.setResult(0);
	        			}
	        		} catch (SQLException e) {
	        			dialog.setResult(-1);
	        			dialog.setResultObject(e);
	        		}
	        		isMultiTransfer=false;
	        		super.run();
	            }
	        };
	        
	        // numRows is the dialog's maximum, so each updateProgress call counts one child row.
	        // messageOK refreshes fields and refetches once; messageStopped does nothing, so after
	        // a stop the related forms are not refetched.
	        LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Prebacivanje podataka", null, 2) {

	            public void messageOK() {
	                wrapperToForm();
	                isMultiTransfer=false;
	    			refetchAllForms();	        
	             }

	            public void messageStopped() {
	            }
	        };
	        d.setJob(job);
	        d.setMaxCount(numRows);
	        d.startJob();		
	  }

	  /**
	   * Resets the fetch fields from inputWrapperFields, then adds or removes the two optional
	   * columns to match the static StudRaspUsmeniWrapper flags. The null checks mean a repeat
	   * call with unchanged flags neither duplicates nor removes a field. Added columns are
	   * display-only, and initColumnsIfTableModelExists rebuilds the grid columns if a model
	   * exists.
	   */
	  public void addOrRemoveFields() {
		// dodaje ili uklanja polja centriVUInacinIzvedbe i smjeroviIizbGrupe

          setFetchFields(inputWrapperFields);	

	  		if (StudRaspUsmeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST && 
	  				getFormField("F.centriVUInacinIzvedbe")==null) {
			FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe",
					"Centar visokog učilišta i način izvedbe", "", 6, this);
			addFormField(centriVUInacinIzvedbeFF, studRaspUsmeni.centriVUInacinIzvedbe,true, false);
			centriVUInacinIzvedbeFF.setInputEnabled(false);
			centriVUInacinIzvedbeFF.setUpdateEnabled(false);
	  		} 
	  		else 
	  		if (!StudRaspUsmeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST && 
	  				getFormField("F.centriVUInacinIzvedbe")!=null) {
				this.removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));

			}
			
	  		if (StudRaspUsmeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && 
	  				getFormField("F.smjeroviIizbGrupe")==null) {
			FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe",
					"Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
			addFormField(smjeroviIizbGrupeFF, studRaspUsmeni.smjeroviIizbGrupe,true, false);
			smjeroviIizbGrupeFF.setInputEnabled(false);
			smjeroviIizbGrupeFF.setUpdateEnabled(false);
	  		} else 
	  		if (!StudRaspUsmeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE && 
	  				getFormField("F.smjeroviIizbGrupe")!=null) {
				this.removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
			}	  
		  	initColumnsIfTableModelExists(); 
	  }
	}
