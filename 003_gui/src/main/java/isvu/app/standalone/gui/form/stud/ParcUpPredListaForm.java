/*
 * Shows, as a grid, the courses enrolled under one year enrolment and checks new rows as they are
 * typed. It is the detail of a master form whose own master holds an UpisGodineWrapper, and it
 * reads both through getMasterForm() chains. The constructor must set the wrapper before the
 * fields, because every field binds to a member of upPred. Queries are limited by a predefined
 * WHERE part that keeps rows with nacUpPred '1' whose study year, from getNastGodina, is above
 * upisGodine.nastGodina. Entry checks duplicates and the semester per field, then asks a database
 * procedure for status and entry mode before the elective group rule of the enclosing
 * UpisGodineMDFrame.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.db.wrapper.basic.UpPredWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.sql.SQLException;

  public class ParcUpPredListaForm extends GridForm {
    
    /**
     * Typed handle on the same object passed to setWrapper, so nested members such as kompIzvPred
     * or upGodSmjer can be reached; it is null until setDefaultWrapper runs.
     */
    protected UpPredWrapper upPred;
    
    // 1. konstruktor za formu master-detail
    public ParcUpPredListaForm(FormFrame frame) {
      // A null title is passed on to the second constructor, which does all the set-up.
      this (frame, null);
    }
    
    // 2. konstruktor za formu u modulu
    public ParcUpPredListaForm(FormFrame frame, String title) {
      super(frame, title);
      
      // Order matters: setDefaultFormFields reads upPred members, so the wrapper must exist first.
      setDefaultWrapper();
      setDefaultFormFields();
      // addToForm obavezno na kraju ctora !!!
      addToForm();
    }
    
    public void setDefaultWrapper() {
      
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      rwec.setDetachPattern(
        "/upPred/upGodSmjer/upisGodine/*" +
        "|/upPred/upGodSmjer/smjer/elUstNast/*" +
        "|/upPred/kompIzvPred/izvPred/pred/*" +
        "|/upPred/izbGrupa/*" + 
        "|/upPred/kompIzvPred/izvPred/elUstNast" +
        "|/upPred/upGodSmjer/smjer/strucniNaziv" +
        "|/upPred/upGodSmjer/smjer/tipSmjer" +
        "|/upPred/upGodSmjer/smjer/nadSmjer" +
        "|/upPred/upGodSmjer/smjer/orgJed");

      setWrapper(
          upPred = new UpPredWrapper(rwec)
        );
      // Columns and directions pair by index, so both arrays must stay the same length: semester
      // ascending, oslPolaganja descending, then group, entry mode and course name ascending.
      wrapper.setOrderBy(
          new WrapperField[] {
            upPred.rbrElUstNastSlusa, 
            upPred.oslPolaganja, 
            upPred.sifIzbGrupa, 
            upPred.nacUpPred, 
            upPred.kompIzvPred.izvPred.pred.nazPred, 
          }, 
          new String[] {
            "ASC", 
            "DESC", 
            "ASC", 
            "ASC", 
            "ASC" 
          }
      );

      // Besides upPred, these fetch the nested values shown in the grid and brojElAkGod and
      // upisGodine, which afterFieldInput reads for the semester check.
      setFetchFields(
          new Object[] {
            upPred,
            upPred.kompIzvPred.izvPred.pred.nazPred,
            upPred.izbGrupa,
            upPred.statUpPred,
            upPred.upGodSmjer.upisGodine,
            upPred.upGodSmjer,
            upPred.upGodSmjer.smjer.elUstNast.brojElAkGod
          }
        );
    }
    
    public void setDefaultFormFields() {
      FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
      addFormField(sifUpGodFF, upPred.sifUpGod, false, true);
      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
      addFormField(sifVUFF, upPred.sifVU, false, true);
      FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
      addFormField(sifSmjerFF, upPred.sifSmjer, false, true);
  
      FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
      addFormField(sifPredFF, upPred.sifPred, true, true); // g=t, i=t
      FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
      addFormField(rbrIzvedbaFF, upPred.rbrIzvedba, true, true); // g=t, i=t
      // Izvedba can be typed on insert, but updating is turned off once the row exists.
      rbrIzvedbaFF.setUpdateEnabled(false);
      FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
      addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred, true, true); // g=t, i=t
      FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
      addFormField(nazPredFF, upPred.kompIzvPred.izvPred.pred.nazPred);
      
      // Stored codes and labels pair by index, so "1" shows "Prvi put"; "1" is also the default
      // and the only value the query conditions keep.
      String[] values = new String[] {"1", "2", "3", "4"};
      String[] displayValues = new String[] { 
        "Prvi put", 
        "Ponovno zbog pada na ispitu pred povjerenstvom", 
        "Ponovo zbog neispunjenja nastavnih obveza", 
        "Ponovo na studentov zahtjev" };
      FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "", 
        12, values, displayValues, "1", true, this);
      addFormField(nacUpPredFF, upPred.nacUpPred, true, true); // g=t, i=t
      // Closed to both input and update because afterInsertRowCheck fills nacUpPred from
      // getStatINacUpPred.
      nacUpPredFF.setInputEnabled(false); nacUpPredFF.setUpdateEnabled(false);
        
      FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar", "", 2, this);
      addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa, true, true); // g=t, i=t
      rbrElUstNastSlusaFF.setUpdateEnabled(false);
  
      FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 2, this);
      addFormField(sifStatUpPredFF, upPred.sifStatUpPred, true, true); // g=t, i=t
      // Likewise filled by the procedure in afterInsertRowCheck, so the user never types it.
      sifStatUpPredFF.setInputEnabled(false); sifStatUpPredFF.setUpdateEnabled(false);
      FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
      addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);

      // "N" is the default here and is also forced in beforeInsertRow, so a new row starts as
      // "Ne".
      String[] valuesOP = new String[] {"D", "P", "N"};
      String[] displayValuesOP = new String[] { 
          "Da", 
          "Da-obavljen kroz drugi predmet", 
          "Ne" 
      };
    
      ComboBoxFormField oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslob.polaganja", 
              "", 2, valuesOP, displayValuesOP, "N", false, this);
      addFormField(oslPolaganjaFF, upPred.oslPolaganja, true, true); // g=t, i=t
      // Input is disabled, but the value can still be changed on an existing row.
      oslPolaganjaFF.setInputEnabled(false);
      
      // Izborna grupa            
      FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
      addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa);
      FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe", "", 30, this);
      addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa);
      FormField izbGrupaVrPravilaFF = new TextFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "od semestara u kojima se grupa pojavljuje u nastavnom programu", 2, this);
      addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila, false, false);
    }

    // redefiniram !!!
    // QBE - query by example
    @Override
    protected void afterQuery() {
      
      String dodatniUvjet;
      
      // The subquery looks up brojElAkGod through smjer and elUstNast, matched on upGodSmjer's
      // sifVU and sifSmjer; upGodSmjer and upisGodine must be names the generated query already
      // joins. Example: getNastGodina returning 3 with nastGodina 2 keeps the row, while 2 against
      // 2 drops it.
      dodatniUvjet = 
        " upPred.nacUpPred = '1' " + 
        " AND getNastGodina(upPred.rbrElUstNastSlusa, " +
        " (SELECT brojElAkGod FROM elUstNast, smjer " +
          "  WHERE elUstNast.oznElUstNast = smjer.oznElUstNast " +
          "  AND smjer.sifVU = upGodSmjer.sifVU " +
          "\tAND smjer.sifSmjer = upGodSmjer.sifSmjer)) > upisGodine.nastGodina ";

     wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    
    //redefiniram - za master-detail
      /*
       * hocu iz upisGodine forme (preko UpGodineSmjerForm) podatke iz vanjskog kljuca:
       * parametri za QBE:
       */
      @Override
      protected void setQbeStringsFromMaster(ClassicForm parentForm) {
        
        // The master is expected to wrap UpGodSmjerWrapper and its master UpisGodineWrapper; any
        // other wrapper makes the casts below throw ClassCastException.
        super.setQbeStringsFromMaster(parentForm);
        
        UpGodSmjerWrapper upGodSmjer
          = (UpGodSmjerWrapper) getMasterForm().getWrapper();
  
        UpisGodineWrapper upisGodine
          = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
        
        String dodatniUvjet;
        
        // QBE:
        dodatniUvjet =
         " upPred.nacUpPred = '1' " + // SIFRA IZ NACUPPRED KOLEGIO
         " AND getNastGodina(upPred.rbrElUstNastSlusa, " +
         upGodSmjer.smjer.elUstNast.brojElAkGod.getFormatted() +
         ") > " + 
         upisGodine.nastGodina.getFormatted();

        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);

      }
    
    //redefiniram
    @Override
    public void beforeInsertRow() {
      try {
        // A failed check only shows its message; the default below is still set.
        wrapper.checkRefInt(upPred.sifStatUpPred);
      } catch (SQLException e) {
        setMessage(e);
      }
      
      upPred.oslPolaganja.setString("N");
      
      // Copies the changed wrapper values into the visible fields.
      wrapperToForm();
    }
    
    
    // za pozivanje procedure kod ispuna bilo kojeg polja forme
    public void afterFieldInput() {
      
      // count takes the single value each statement returns; the second branch reuses it for the
      // year from getNastGodina.
      SmallintField count = new SmallintField();
      SmallintField dummy = new SmallintField();
      String stmt;
      UpisGodineWrapper upisGodine;
      
      // Runs only once the cursor is on Komponenta and all three key parts of the course component
      // are filled in.
      if(isFocusedField("F.rbrKompIzvPred") && 
          !upPred.sifPred.isNull() && 
          !upPred.rbrIzvedba.isNull() && 
          !upPred.rbrKompIzvPred.isNull()) {

        upisGodine = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
          
        // Counts rows of the same student (JMBAG and paralelniStudij) in any year enrolment with
        // the same course, izvedba and component, not exempted (oslPolaganja 'N'); any count above
        // zero means it is already enrolled.
        stmt =  "SELECT COUNT(*) FROM upPred, upisGodine " + 
                  "WHERE upPred.sifUpGod = upisGodine.sifUpGod AND " +
                  "upisGodine.JMBAG = " + upisGodine.JMBAG.getQuotedFormatted()           + " AND " +
                  "upisGodine.paralelniStudij = " + upisGodine.paralelniStudij.getQuotedFormatted() + " AND " +
                  "upPred.sifPred = " + upPred.sifPred.getFormatted()                   + " AND " +
                  "upPred.rbrIzvedba = " + upPred.rbrIzvedba.getFormatted()                + " AND " +
                  "upPred.rbrKompIzvPred = " + upPred.rbrKompIzvPred.getFormatted()            + " AND " +
            "upPred.oslPolaganja = 'N'";

        try {
          DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] {count});
          
          if (count.getIntValue() > 0) {
            MessageDialog.error("Student je već upisao navedenu komponentu izvedbe predmeta!");
            // Sends the cursor back so the user must change the component.
            moveFocus(getFormField("F.rbrKompIzvPred"));
          }
        
        } catch (SQLException e) {
          setMessage(e);
        }
        
      } else if(isFocusedField("F.rbrElUstNastSlusa")
        && !upPred.rbrElUstNastSlusa.isNull()) {
        
          // getNastGodina maps the semester and the number of elements per academic year to a
          // study year; it must be strictly above nastGodina, so a result of 2 with nastGodina 2
          // shows the error.
          stmt =  "EXECUTE PROCEDURE getNastGodina (" +
          upPred.rbrElUstNastSlusa.getFormatted() +
          "," + upPred.upGodSmjer.smjer.elUstNast.brojElAkGod.getFormatted() + ")";
          
          try {
            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] {count});
            
            if (count.getIntValue() <= upPred.upGodSmjer.upisGodine.nastGodina.getIntValue()) {
              MessageDialog.error("Predmet mora biti upisan za semestar koji pripada višoj godini studija!");
              moveFocus(getFormField("F.rbrElUstNastSlusa"));
            }
          
          } catch (SQLException e) {
            setMessage(e);
          }

      }
    }
    
    @Override
    protected boolean afterInsertRowCheck() {
    
      try {
        SmallintField dummy = new SmallintField();
  
        // The procedure's two results land in sifStatUpPred and nacUpPred in that order; the
        // subquery supplies oznElUstnast of the chosen izvedba.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStatINacUpPred(" +
            upPred.upGodSmjer.upisGodine.JMBAG.getQuotedFormatted() + ", " +
            upPred.upGodSmjer.upisGodine.sifVU.getQuotedFormatted() + ", " +
            upPred.sifPred.getQuotedFormatted() + ", " +
            upPred.rbrIzvedba.getQuotedFormatted() + ", " +
            upPred.rbrKompIzvPred.getQuotedFormatted() + ", " +
            upPred.upGodSmjer.upisGodine.akGodina.getQuotedFormatted() + ", " +
            "(SELECT izvPred.oznElUstnast FROM izvPred " +
            "WHERE izvPred.sifPred = " + upPred.sifPred.getQuotedFormatted() + " AND " +
            "izvPred.rbrIzvedba = " + upPred.rbrIzvedba.getQuotedFormatted() + "), " +
            // termobrUpis, duzinaBlokPreduv
            upPred.rbrElUstNastSlusa.getQuotedFormatted() + ", " +
            "1" +
            ")", new WrapperField[] {upPred.sifStatUpPred, upPred.nacUpPred}); 
        // Re-checks the status the procedure returned and shows it on the form; any SQLException
        // rejects the row by returning false.
        wrapper.checkRefInt(upPred.sifStatUpPred);
        wrapperToForm();
      } catch (SQLException e) {
          setMessage(e);
          return false;
      }
      
      // provjera pravila izborne grupe
      if(!((UpisGodineMDFrame)frame).izborniPredmet(upPred.sifPred,
                                                 upPred.rbrIzvedba,
                                                 upPred.rbrKompIzvPred, 
                                                 upPred.rbrElUstNastSlusa, 
                                                 upPred.sifIzbGrupa))  {
        return false;                                       
      }
  
      return true;
    }  
  }
