/*
 * Shows, as a grid, the subjects assigned to one exam group in a master-detail frame, each row
 * joined with its exam term (rok), that term's subject and the exam group. Entering a subject code
 * fills in the term type from the database, deleting a row asks for confirmation when students are
 * already scheduled, and selections from the predLista or rokLista lookups can insert several rows
 * at once. After inserts, deletes and cancels the sibling forms studIspitPovTempLista,
 * terminIspitPovLista and the master ispitGrupaIspitPov are refetched through refetchAllForms.
 * When the grid ends up with no rows, the group head is deleted as well. The constructor must set
 * the wrapper before defining fields, because every field binds to a member of that wrapper.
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

import isvu.db.wrapper.ispit.PredIspitGrupaIspitPovWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.Box;

public class PredIspitGrupaIspitPovListaForm extends GridForm {

  // Wrapper koji je vezan uz ovu formu.
  protected PredIspitGrupaIspitPovWrapper predIspitGrupaIspitPov;
  
  /**
   * Status-line message kept apart from the standard message: fetchFromMaster sets it to a
   * permission alert or clears it, and mdHandlesParent clears it before each parent event.
   */
  private Message additionalMessage;

  /**
   * Set only while transferDataFromLookupChild copies several rows, so that afterInsertRow skips
   * its refetch for each insertRow inside the loop; the loop refetches once at the end instead.
   */
  private boolean inMultiInsert = false;
  
  
  /**
   * Creates a new <code>PredIspitGrupaIspitPovListaForm</code> instance.
   *
   */
  public PredIspitGrupaIspitPovListaForm(FormFrame frame) {
    this(frame, null);
  }
  
  
  /**
   * Creates a new <code>PredIspitGrupaIspitPovListaForm</code> instance.
   *
   */
  public PredIspitGrupaIspitPovListaForm(FormFrame frame, String str) {
    super(frame, str);

    // The anonymous subclass overrides updateSize with an empty body, so size updates on this
    // message do nothing; the border is removed for the status bar.
    additionalMessage = new Message() {
    	protected void updateSize() {
		}
	};
    additionalMessage.setBorder(null);

    // Postavljanje wrappera
    setDefaultWrapper();

    // Definiranje polja
    setDefaultFormFields();

    // Dodavanje na formu
    addToForm();


    // Podešavanja vezana uz AreaTree
    this.checkAreaTreeInit();
    // Turns off area-tree checking for the ispitGrupa node, the third path in the attach pattern
    // set up in setDefaultWrapper.
    this.disableCheckAreaNode("/predIspitGrupa/ispitGrupa");
    
   
  }

  // ---------------------------------------------------------------------------
  // public
  // ---------------------------------------------------------------------------

  
  public void addStatusLine() {
    // With GUI version 2 the button panel is padded by 5x5 fillers and the standard message is
    // shown; in every version the additional message follows the state, and glue pushes the
    // counter to the right end.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      Dimension filler = new Dimension(5, 5);
      statusPanel.add(new Box.Filler(filler, filler, filler));
      statusPanel.add(statusLineButtonPanel);
      statusPanel.add(new Box.Filler(filler, filler, filler));
    }
    statusPanel.add(state);
    statusPanel.add(Box.createRigidArea(gap));
    if (GUIApplicationContext.getGuiVersion() == 2) {
      statusPanel.add(message);
    }
    statusPanel.add(additionalMessage);

    statusPanel.add(Box.createRigidArea(gap));
    statusPanel.add(Box.createHorizontalGlue());
    statusPanel.add(Box.createRigidArea(gap));
    statusPanel.add(counter);
  }
  
  
  
  
  /**
   * Unutar forme se koristi <code>PredIspitGrupaIspitPovWrapper</code>.
   *
   */
  public void setDefaultWrapper() {

    // The attach pattern lists child wrappers separated by pipes, processed in the order given:
    // rok, rok.pred, then ispitGrupa.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

    // Koje djecu i u kojem redoslijedu procesirati
    rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred|/predIspitGrupa/ispitGrupa");

    predIspitGrupaIspitPov = new PredIspitGrupaIspitPovWrapper(rwec) {
      // For datumRok and sifIspitGrupa the check returns true at once without running the
      // inherited check; every other field falls through to super.
      public boolean checkRefInt(WrapperField wf) throws SQLException {
        if (wf == datumRok
            || wf == sifIspitGrupa) {
          return true;
        }
        return super.checkRefInt(wf);
      }
    };

    setWrapper(predIspitGrupaIspitPov);

    // Rows are sorted by subject name and then by subject code, both ascending, so subjects
    // sharing a name still appear in a fixed order.
    predIspitGrupaIspitPov.setOrderBy(new WrapperField[] {predIspitGrupaIspitPov.rok.pred.nazPred, predIspitGrupaIspitPov.sifPred},
                         new String[] {"ASC", "ASC"});

    // Koja polja treba dohvatiti
    setFetchFields(new Object[] {
                   predIspitGrupaIspitPov,
                   predIspitGrupaIspitPov.ispitGrupa,
                   predIspitGrupaIspitPov.rok,
                   predIspitGrupaIspitPov.rok.pred
    });
  }

  /**
   * Postavlja polja forme.
   */
  public void setDefaultFormFields() {
	
	FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
	addFormField(sifIspitGrupaFF, predIspitGrupaIspitPov.sifIspitGrupa, false, true);

    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, predIspitGrupaIspitPov.sifPred, true, true);
    
    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
    addFormField(nazPredFF, predIspitGrupaIspitPov.rok.pred.nazPred);

    FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
    addFormField(kratPredFF, predIspitGrupaIspitPov.rok.pred.kratPred, false, false);
    
    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
    addFormField(datumRokFF, predIspitGrupaIspitPov.datumRok, false, true);

    FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
    addFormField(oznVrstaRokFF, predIspitGrupaIspitPov.oznVrstaRok, false, true);
    
    // The combo stores D or N and displays Da or Ne, with N as the default.
    String[] values = { "D", "N" };
    String[] displayValues =  { "Da", "Ne" };
    FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    		"F.rokOznZakljuc", "Rok zaključan", "", 2, values, displayValues, "N", false, this);
    addFormField(rokOznZakljucFF, predIspitGrupaIspitPov.rok.oznZakljuc, false, false);
    rokOznZakljucFF.setUserDefinedReportLongName("Rok zaključan");
    
    FormField ukStudIspitPovFF = new TextFormField("F.ukStudIspitPov", "Broj stud. za ispit pred povj.", "", 3, this);
    addFormField(ukStudIspitPovFF, predIspitGrupaIspitPov.ukStudIspitPov, true, true);
    ukStudIspitPovFF.setUserDefinedReportLongName("Broj stud. za ispit pred povj.");
    
    FormField raspStudIspitPovFF = new TextFormField("F.raspStudIspitPov", "Raspoređeno", "", 3, this);
    addFormField(raspStudIspitPovFF, predIspitGrupaIspitPov.raspStudIspitPov, true, true);
    raspStudIspitPovFF.setUserDefinedReportLongName("Raspoređeno studenata");

  }

  /**
   * Unutar afterFieldInput treba provjeriti je li promijenjeno polje 
   * F.sifPred.
   */ 
  public void afterFieldInput() {
    // The lookup runs only when focus is on F.sifPred and a subject is entered while the term type
    // is still empty. It selects oznVrstaRok for that subject and datumRok, restricted to term
    // types with zaStudomat = 'D'; both values are embedded through getQuotedFormatted.
    if (isFocusedField("F.sifPred")) {
      if (!predIspitGrupaIspitPov.sifPred.isNull()
          && predIspitGrupaIspitPov.oznVrstaRok.isNull()) {

        // Upit kojim dobivamo vrstu roka
        String upit ="SELECT rok.oznVrstaRok "
                     + " FROM " + predIspitGrupaIspitPov.rok.getTableSelectName()
                             + " rok, vrstaRok"
                     + " WHERE rok.sifPred = " + predIspitGrupaIspitPov.sifPred.getQuotedFormatted()
                     + " AND rok.datumRok = " + predIspitGrupaIspitPov.datumRok.getQuotedFormatted()
                     + " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                     + " AND vrstaRok.zaStudomat = 'D' ";

        CharField oznVrstaRok = new CharField();
        try {
          // On a query error the method returns at once, so the form is left unchanged and the
          // final wrapperToForm is skipped.
          DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {oznVrstaRok});
        } catch (SQLException e) {
          return;
        }
        // The result is copied even when it is null. The referential check on rok.sifPred then
        // loads the joined term data, and any error from that check is ignored.
        setValue(getFormField("F.oznVrstaRok"), oznVrstaRok.getValue());
        try {
          predIspitGrupaIspitPov.checkRefInt(predIspitGrupaIspitPov.rok.sifPred);
        } catch (SQLException e) {
        }
        wrapperToForm();

        // Označava neuspjeh
        if (oznVrstaRok.isNull()) {
          // A null result means no matching term exists for the subject and date, so the user is
          // alerted and focus returns to the subject field.
          setMessage("Ne postoji rok iz predmeta!\n",
                     Message.ALERT);
          moveFocus(getFormField("F.sifPred"));
        }
      }
      else if (predIspitGrupaIspitPov.sifPred.isNull()
               && !predIspitGrupaIspitPov.oznVrstaRok.isNull()) {
        // Clearing the subject also clears the previously found term type, so no stale type stays
        // attached to an empty subject.
        predIspitGrupaIspitPov.oznVrstaRok.setNull();
        wrapperToForm();

        moveFocus(getFormField("F.sifPred"));
      }
    }
    // Runs on every path except the early return after a failed query.
    wrapperToForm();
  }
  
  public boolean beforeUpdateCheck() {
      // The group code comes from the ispitGrupaIspitPov form. The update goes ahead only if
      // msgNeUpdateIspitGrupa completes without an SQLException; an error is shown and the update
      // is refused.
      FreeForm ispitGrupaIspitPov = (FreeForm)frame.getForm("ispitGrupaIspitPov");
      try {
    	  DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" 
    			  + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
    	  return true;
      } 
      catch (SQLException e) {
    	  setMessage(e);
    	  return false;
      }
  }

  /**
   * Zaključava zapis ispitne grupe prije izmjene.
   *
   */
  public boolean beforeUpdateGrid() {

    // Locks the master form's row wrapper. On failure, cancelUpdate(false) runs this class's
    // override, which deletes the group head when the grid is empty or otherwise refetches all
    // forms.
    RowWrapper ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitPov")).getWrapper();

    try {
      ispitGrupa.lock();
      return true;
    } catch (SQLException e) {
      setMessage(e);
      cancelUpdate(false);
      return false;
    }
  }
  
  
  public boolean beforeDeleteRowCheck() {
    // The check runs only when a subject is set, and counts studIspitPov rows for the same subject
    // and date. For example, a count of 3 asks for confirmation and declining returns false, while
    // a count of 0 deletes without asking. A query error also blocks the delete.
    if (!predIspitGrupaIspitPov.sifPred.isNull()) {
      try {
        String upit = "SELECT COUNT(*) FROM studIspitPov "
                    + " WHERE studIspitPov.sifPred = " + predIspitGrupaIspitPov.sifPred.getQuotedFormatted()
                    + " AND studIspitPov.datumRok = " + predIspitGrupaIspitPov.datumRok.getQuotedFormatted();
        
        IntegerField count = new IntegerField();
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
        
        // Postoje izabrani studenti!!!
        if (count.getIntValue() > 0) {
          // Dodatno pitanje
          if (!MessageDialog.askConfirm(this,
            "Izbrisat će se i svi raspoređeni studenti iz predmeta \n"
            + "i sva storna odluka o ispitu pred povjerenstvom, ako postoje !!! \n"
            + "Jeste li sigurni da želite obrisati predmet iz ispitne grupe?",
            "Potvrda brisanja")) {
              return false;
            }
        }
      }
      catch (SQLException e) {
        setMessage(e);
        return false;
      }
    }
    return true;
  }
  
  protected void afterDeleteRow() {
    // U nuli se ne radi ništa
    if (getRowCount() > 0) {
      refetchAllForms();
    }
  }
  
  // Refetcha svo što treba
  protected void afterInsertRow() {
    // Inače je netko već poziva
    if (!inMultiInsert) {
      refetchAllForms();
    }
  }
  
  /**
   * Refetches the two detail lists first, then the master form, calling saveData before its
   * refetch and loadData after it.
   */
  protected void refetchAllForms() {
    GridForm studIspitPovListaForm = (GridForm)frame.getForm("studIspitPovTempLista");
    studIspitPovListaForm.refetchSingleForm();

    GridForm terminIspitPovListaForm = (GridForm)frame.getForm("terminIspitPovLista");
    terminIspitPovListaForm.refetchSingleForm();
    
    IspitGrupaIspitPovForm ispitGrupaIspitPovForm = (IspitGrupaIspitPovForm)frame.getForm("ispitGrupaIspitPov");
    ispitGrupaIspitPovForm.saveData();
    // Dohvati još jednom
    ispitGrupaIspitPovForm.refetchSingleForm();
    ispitGrupaIspitPovForm.loadData();
  }
  
  /**
   * Ako nema više zapisa, briše glavu ispitne grupe u transakciji.
   *
   * @param byUser <code>boolean</code>
   */
  public void cancelUpdate(boolean byUser) {
    // super runs first so the row count reflects the cancelled state. With zero rows, the group
    // deletion and the master's deleteGlava run in one transaction named DEL_GL_ISP_POV, and any
    // failure rolls it back. With rows left, all forms are refetched instead.
    super.cancelUpdate(byUser);

    if (getRowCount() == 0) {
      // Briše glavu
      try {
        beginWork("DEL_GL_ISP_POV");
      } catch (SQLException e) {
        setMessage(e);
        return;
      }

      if (deleteGlavaIspitGrupa()) {
        try {
          // Briši i glavu
          IspitGrupaIspitPovForm ispitGrupaIspitPovForm = (IspitGrupaIspitPovForm)getMasterForm();
          ispitGrupaIspitPovForm.deleteGlava();
          commitWork();
        } catch (SQLException e) {
          setMessage(e);
          try {
            rollbackWork();
          } catch (SQLException ex) {
            setMessage(ex);
          }
        }
      }
      else {
        try {
          rollbackWork();
        } catch (SQLException ex) {
          setMessage(ex);
        }
      }
    }
    else {
      refetchAllForms();
    }
  }

  /**
   * Ako nema više zapisa, briše ispitnu grupu prije potvrde transakcije.
   *
   * @return <code>boolean</code>
   */
  protected boolean afterUpdatePreCommit() {

    boolean ret = true;

    if (getRowCount() == 0) {
      // With an empty grid the group is deleted before the commit, and a failed deletion returns
      // false to the caller. Otherwise true is returned.
      ret = deleteGlavaIspitGrupa();
    }

    return ret;
  }

  /**
   * Nakon brisanja svih zapisa briše i glavu ispitne grupe.
   *
   */
   protected void afterUpdatePostCommitPostEvent() {
     // NO_DATA here follows the deletion of all records, and only then is the master head removed.
     if (fsa.getState() == FSA.NO_DATA) {
       // The master form deletes its head and a message tells the user the records were removed.
       IspitGrupaIspitPovForm ispitGrupaIspitPov = (IspitGrupaIspitPovForm)getMasterForm();
       ispitGrupaIspitPov.deleteGlava();
       setMessage("Zapisi su izbrisani iz tablice.");
     }
   }

   /**
    * Metoda briše ispitnu grupu. Ukoliko brisanje ne uspije, metoda vraća
    * <code>false</code>, <code>true</code> inače.
    *
    * @return <code>boolean</code>
    */
   public boolean deleteGlavaIspitGrupa() {

     IspitGrupaIspitPovForm ispitGrupaIspitPov = (IspitGrupaIspitPovForm)getMasterForm();

     try {
       // The group code is read from the master's F.sifIspitGrupa field. An SQLException is the
       // only failure path: it is shown and reported as false.
       DbStatement.executeUpdateAndRelease(" EXECUTE PROCEDURE deleteIspitGrupa(" 
                             + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
     }
     catch (SQLException e) {
       setMessage(e);
       return false;
     }

     return true;
   }
   
   /**
    * Metoda onemogućava Izmjenu u master detailu.
    *
    * @param action <code>String</code>
    * @return <code>boolean</code>
    */
   protected boolean isActionPermittedMD(String action) {
     
     boolean ret = super.isActionPermittedMD(action);
     
     // Only an action named exactly "Izmijeni (F9)" is denied, and only when super allowed it;
     // every other action keeps the inherited decision.
     if (ret && action.equals("Izmijeni (F9)")) {
       return false;
     }

     return ret;
   }

   
   protected void checkFieldInput_Integrities(PositionPair pos) throws FocusMovingException {
	   super.checkFieldInput_Integrities(pos);
	   
	   // A negative oldColumn means there was no previous column, so source is null and the
	   // database check below is skipped.
	   FormField source = pos.oldColumn < 0 ? null : (FormField)visibleFormFields.get(pos.oldColumn);
	   
	   try {
		   // The check runs when the row changes or newColumn equals -999. It reads the group back
		   // through selectIspitGrupa into six fields, and a null first field means the group no
		   // longer exists. valueParsed is set false and the exception is thrown to the caller.
		   if (source != null && 
				   (pos.newColumn == -999 || pos.oldRow != pos.newRow)) {
			   WrapperField[] wfs = new WrapperField[] {new IntegerField(), new IntegerField(), 
				   new DateField(), new CharField(), new CharField(), new CharField()};
			   DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE selectIspitGrupa(" + 
					   predIspitGrupaIspitPov.sifIspitGrupa.getQuotedFormatted() + ")", wfs);
			   if (wfs[0].isNull()) {
				   valueParsed = false;
				   throw new FocusMovingException("Netko je obrisao zapis na koji se referenciramo!");
			   }
		   }
	   }
	   catch (SQLException sqlExc) {
		   // A database error is handled the same way as a missing group: valueParsed is set false
		   // and the error is rethrown as a FocusMovingException.
		   valueParsed = false;
		   throw new FocusMovingException(sqlExc);
	   }	   
   }
   
   protected void mdHandlesParent(FormEvent e) {
     // Clearing happens before super, so an alert left from the previous parent record is never
     // shown with the new one.
     additionalMessage.clear();
     super.mdHandlesParent(e);
   }
   
   /**
    * Nakon dohvata iz mastera provjerava smije li korisnik raditi sa svim
    * predmetima ispitne grupe i prema tome postavlja dodatnu poruku.
    *
    */
   public void fetchFromMaster(ClassicForm parentForm) {
     super.fetchFromMaster(parentForm);

     IspitGrupaIspitPovForm ispitGrupaIspitPov = (IspitGrupaIspitPovForm)getMasterForm();
     
     // Runs only when the master has a group code. A result of 0 from okUpdateIspitGrupa sets a
     // lasting alert, and any other value clears it; an empty code clears it too.
     if (!ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().isNull()) {
       IntegerField okUpdate = new IntegerField();
       
       try {
         String upit = "EXECUTE PROCEDURE okUpdateIspitGrupa (" 
                       + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )";
         
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {okUpdate});
       }
       catch (SQLException e) {
         setMessage(e);
       }

       if (okUpdate.getIntValue() == 0) {
         additionalMessage.setUserMessage(
           "U ispitnoj grupi postoje i predmeti s kojima nemate dozvolu raditi! ", 
           Message.ALERT, 
           false);
       }
       else {
         additionalMessage.clear();
       }
     }
     else {
       additionalMessage.clear();
     }
   }
   
   /**
    * Metoda se poziva kada je pritisnut gumb za ubacivanje novih slogova.
    * Ova metoda se razlikuje od prvotne po tome što ubacuje više slogova.
    */
   public void transferDataFromLookupChild(ClassicForm childForm) {
     // Slučaj izbora predmeta iz popisa predmeta
     if ((childForm.getName().equals("predLista") || childForm.getName().equals("rokLista"))
         && fsa.getState() == FSA.UPDATE_STARTED) {
       
       inMultiInsert = true;

       GridForm form = (GridForm)childForm;
       // Both arrays are keyed by this form's name and paired by index: the first holds this
       // form's field names, the second the lookup's field names.
       DoubleHashMap boundFields = childForm.getBoundFields();
       Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
       Object[] childBoundFields = (Object[])boundFields.getSecond(getName());

       // Selected table indexes are 0-based, while fetchAbsolute is called with index + 1;
       // selections {0, 2} fetch records 1 and 3.
       int[] selectedRows = form.getTablePanel().getSelectedRows();
       int numRows = selectedRows.length;
       
       // Broj selektiranog retka
       int parentSelectedRow = getSelectedRow();
       
       try {
         int i;
         for (i=0;i<numRows;i++) {
           // Dohvati tekući slog iz liste
           form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
           
           // Prekopiraj tekući slog iz liste. Mapiraj polja.
           for (int j=0;j<parentBoundFields.length;j++) {
             FormField pff = getFormField((String)parentBoundFields[j]);
             WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
             setValue(pff, cwf);
             // After each copied value the referential check is run on the parent field, so the
             // joined wrapper data can be filled before the row is validated.
             wrapper.checkRefInt(pff.getWrapperField());
           }
           
           // WrapperToForm + canParseRowAndColumn
           updateCursor(parentSelectedRow + 1);
           wrapperToForm();
           
           // Je li ok?
           if (!canParseRowAndColumn()) {
             break;
           }
           
           // inserta novi tako da stari bude na datom poziciji
           if (i < numRows - 1) {
             // A new row is inserted before every record but the last, so three selected records
             // fill three rows using two inserts; afterInsertRow skips its refetch because
             // inMultiInsert is set.
             insertRow(parentSelectedRow);
           }           
         }
         
         // i equals numRows only if the loop ran through without a break, so a failed validation
         // skips the shared refetch.
         if (i == numRows) {
           refetchAllForms();
         }
       }
       catch (SQLException e) {
         setMessage(e);
       }
       
       // Reached after normal completion and after a caught SQLException, so later single inserts
       // refetch again in afterInsertRow.
       inMultiInsert = false;
     }
     else {
       super.transferDataFromLookupChild(childForm);
     }
   }
}
