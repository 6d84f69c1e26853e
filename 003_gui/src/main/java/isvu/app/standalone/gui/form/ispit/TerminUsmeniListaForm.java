/*
 * Lists and edits the oral-exam terms of one exam group as a grid whose master form is the
 * exam-group form in the same frame, and drives the automatic assignment of students to those
 * terms. Before an update the group is locked and a database procedure decides whether assignment
 * is possible; that answer, kept in mozeRaspored, then governs which fields can be focused and
 * whether per-term counts are proposed. The publication status of each term (D, N or P) restricts
 * editing, deletion and colouring of its row. On commit, if any unpublished term's requested count
 * changed, the requested counts must add up to the group's candidate total before assignment
 * procedures run per term. Row scans share currRow to put the grid cursor back where it was, and
 * old-value snapshots let a rejected change be reverted.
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
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.ispit.TerminUsmeniWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class TerminUsmeniListaForm extends GridForm {
   protected TerminUsmeniWrapper terminUsmeni;
   /**
    * Filled from the mozeRasporedPismUsm procedure in beforeUpdateCheck and beforeDeleteRowCheck;
    * 1 means assignment is possible, 0 disables the assignment and publication fields.
    */
   IntegerField mozeRaspored = new IntegerField();
   /**
    * Scratch value used only to build the default exam date for the first term of an empty grid.
    */
   DateField defDatumIspit = new DateField();
   /**
    * Sum of requested counts over all non-withdrawn terms, recomputed by getUkRaspStud before each
    * use.
    */
   int ukRaspStud;
   /**
    * Set by trebaRaspStud and read right after it in afterUpdatePreCommit to decide whether
    * assignment must run.
    */
   boolean daRaspStud;
   // Redak u koji je postavljen kursor tabele
   int currRow;
   /**
    * Scratch value for the proposed requested count written into the grid in beforeFieldInput.
    */
   SmallintField pomBroj = new SmallintField();   
   /**
    * Publication status captured when a row is entered for update or insert, compared in
    * afterFieldInput to detect a status change and to revert it.
    */
   CharField oldObjavRaspUsmeni = new CharField();
   /**
    * Exam date captured when the date field gains focus, so afterFieldInput warns only when the
    * date really changed.
    */
   DateField oldDatumIspit = new DateField();
   
/* Potrebno je pamtiti staro stanje polja u pocetku izmjene, kako bi se u slucaju neuspjeha 
mogla ponovo postaviti stara vrijednost. */


   private Map renderersForSpecialRow = new HashMap(30);
   /**
    * Declared but never assigned or read in this class.
    */
   private GridCellRenderer rendererForSpecialCell;

   
   public TerminUsmeniListaForm(FormFrame frame) {
      // Delegates with a null title.
      this(frame, null);
   }

   public TerminUsmeniListaForm(FormFrame frame, String title) {
      // The order below matters: the wrapper must exist before form fields bind to its columns,
      // and the red renderers are built from the field list, so they come last.
      super(frame, title);
      
      setDefaultWrapper();

      setDefaultFormFields();

      addToForm();
      
      // Create renderers for colored rows
      createRenderersForSpecialRow();
   }
   
   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      // Attaches the exam group, person and hall rows so their columns can be fetched and shown
      // with each term.
      rwec.setAttachPattern("/terminUsmeni/ispitGrupa|/terminUsmeni/osoba|/terminUsmeni/dvorana");
      setWrapper(terminUsmeni = new TerminUsmeniWrapper(rwec));
      
      // Rows are sorted by date, start time, examiner mark and hall label.
      terminUsmeni.setOrderBy(new WrapperField[] {
         terminUsmeni.datumIspit, terminUsmeni.satIspitOd, terminUsmeni.oznOsoba,
         terminUsmeni.dvorana.oznDvorana
      });
      // Besides the term itself, fetches the related columns that the grid displays (hall,
      // capacity, examiner name) plus the exam type and hall address.
      setFetchFields(new Object[] {terminUsmeni, terminUsmeni.ispitGrupa.vrstaIspita, terminUsmeni.dvorana.oznDvorana,
         terminUsmeni.dvorana.ulicaBr, terminUsmeni.dvorana.kapacitetIspit,
         terminUsmeni.osoba.prezOsoba, terminUsmeni.osoba.imeOsoba});
   }
  
   public void setDefaultFormFields(){
      // Forma form field TerminUsmeni.sifTerminUsmeni
      FormField sifTerminUsmeniFF = new TextFormField(
         "F.sifTerminUsmeni",
         "Šifra termina",
         "",
         5, this);
      // The term and exam-group keys are shown in the grid; the two trailing flags differ per
      // field and are passed on unchanged to GridForm.
      addFormField(sifTerminUsmeniFF, terminUsmeni.sifTerminUsmeni, false, true);
 
 
      // Forma form field terminUsmeni.sifIspitGrupa
      FormField sifIspitGrupaFF = new TextFormField(
         "F.sifIspitGrupa",
         "Ispitna grupa",
         "",
         5, this);
      addFormField(sifIspitGrupaFF, terminUsmeni.sifIspitGrupa, false, true);
      

      // Forma form field terminUsmeni.datumIspit 
      FormField datumIspitFF = new TextFormField(
          "F.datumIspit",
          "Datum ispita",
          "",
          7, this);
      addFormField(datumIspitFF, terminUsmeni.datumIspit, true, true);
      

      // Forma form field terminUsmeni.satIspitOd 
      FormField satIspitOdFF = new TextFormField(
            "F.satIspitOd",
            "Početak ispita",
            "",
            4, this);
      addFormField(satIspitOdFF, terminUsmeni.satIspitOd, true, true);
      
            
      // Forma form field terminUsmeni.oznOsoba
      FormField oznOsobaFF = new TextFormField(
         "F.oznOsoba",
         "Ozn. djel.",
         "",
         4, this);
      addFormField(oznOsobaFF, terminUsmeni.oznOsoba, true, true);
      

      // Forma form field terminUsmeni.osoba.prezOsoba
      FormField osobaPrezOsobaFF = new TextFormField(
         "F.osobaPrezOsoba",
         "Prezime djelatnika",
         "",
         15, this);
      addFormField(osobaPrezOsobaFF, terminUsmeni.osoba.prezOsoba);
         
   
      // Forma form field terminUsmeni.osoba.imeOsoba
      FormField osobaImeOsobaFF = new TextFormField(
         "F.osobaImeOsoba",
         "Ime djelatnika",
         "",
         15, this);
      addFormField(osobaImeOsobaFF, terminUsmeni.osoba.imeOsoba);
         

      // Forma form field terminUsmeni.sifDvorana
      FormField sifDvoranaFF = new TextFormField(
         "F.sifDvorana",
         "Šifra dvorane",
         "",
         4, this);
      addFormField(sifDvoranaFF, terminUsmeni.sifDvorana, true, true);
   
      
      // Forma form field terminUsmeni.dvorana.oznDvorana
      FormField oznDvoranaFF = new TextFormField(
          "F.oznDvorana",
          "Dvorana",
          "",
          15, this);
      addFormField(oznDvoranaFF, terminUsmeni.dvorana.oznDvorana);
      

      // Forma form field terminUsmeni.opisMjestoUsmeni
      FormField opisMjestoUsmeniFF = new TextFormField(
          "F.opisMjestoUsmeni",
          "Opis mjesta usmenog ispita",
          "",
          30, this);
      addFormField(opisMjestoUsmeniFF, terminUsmeni.opisMjestoUsmeni);
      

      // Forma form field terminUsmeni.dvorana.kapacitetIspit
      FormField kapacitetIspitFF = new TextFormField(
          "F.kapacitetIspit",
          "Kapacitet",
          "",
          4, this);
      addFormField(kapacitetIspitFF, terminUsmeni.dvorana.kapacitetIspit, false, false);


      // Forma form field terminUsmeni.ukStudDvorana
      FormField ukStudDvoranaFF = new TextFormField(
          "F.ukStudDvorana",
          "Ukupno u dvorani",
          "",
          3, this);
      addFormField(ukStudDvoranaFF, terminUsmeni.ukStudDvorana, true, true);
      // Count columns also get an explicit long name used in reports.
      ukStudDvoranaFF.setUserDefinedReportLongName("Ukupno u dvorani");
      

      // Forma form field terminUsmeni.ukStudTermin
      FormField ukStudTerminFF = new TextFormField(
          "F.ukStudTermin",
          "Raspoređeno u terminu",
          "",
          3, this);
      addFormField(ukStudTerminFF, terminUsmeni.ukStudTermin, true, true);
      ukStudTerminFF.setUserDefinedReportLongName("Raspoređeno u terminu");
      

      // Forma form field terminUsmeni.oslStudUsmeni
      FormField oslStudUsmeniFF = new TextFormField(
          "F.oslStudUsmeni",
          "Oslob. usmenog",
          "",
          3, this);
      addFormField(oslStudUsmeniFF, terminUsmeni.oslStudUsmeni, true, false);
      oslStudUsmeniFF.setUserDefinedReportLongName("Oslob. usmenog");
      

      // Forma form field terminUsmeni.oslStudPismeni
      FormField oslStudPismeniFF = new TextFormField(
            "F.oslStudPismeni",
            "Oslob. pismenog",
            "",
            3, this);
      addFormField(oslStudPismeniFF, terminUsmeni.oslStudPismeni, true, false);
      oslStudPismeniFF.setUserDefinedReportLongName("Oslob. pismenog");

      // Forma form field TerminUsmeni.objavRaspUsmeni
      // U komboboxu se nalaze 3 vrijednosti - Da, Ne i Povucena objava

      String[] values = {"D", "N", "P"};
      // Stored codes and their labels are matched by position: D is Da, N is Ne, P is a withdrawn
      // publication.
      String[] displayValues = {"Da", "Ne", "Povučena objava"};
      FormField objavRaspUsmeniFF;
      
      // GUI version 2 uses an icon combo box where D shows the accept icon and both N and P share
      // the error icon; other versions get a plain combo box. Both default to N.
      if(GUIApplicationContext.getGuiVersion() == 2) {
         ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
         ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
         objavRaspUsmeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspUsmeni", "Objavljen raspored", "",
            3, values, displayValues, new Icon[] {yesIcon, noIcon, noIcon}, "N", false, false, this);
      } else {
         objavRaspUsmeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspUsmeni", "Objavljen raspored", "",
            4, values, displayValues, "N", false, this);
      }
      
      addFormField(objavRaspUsmeniFF, terminUsmeni.objavRaspUsmeni, true, true);

      // Forma form field terminUsmeni.raspStudTermin
      FormField raspStudTerminFF = new TextFormField(
         "F.raspStudTermin",
         "Rasporediti u terminu",
         "",
         3, this);
      addFormField(raspStudTerminFF, terminUsmeni.raspStudTermin, true, true);
      raspStudTerminFF.setUserDefinedReportLongName("Rasporediti u terminu");
      // The requested count is explicitly open for both input and update; beforeUpdateRow and
      // beforeInsertRow then toggle its focus per row.
      raspStudTerminFF.setInputEnabled(true);
      raspStudTerminFF.setUpdateEnabled(true);
   }
   
   public boolean beforeUpdateGrid() {
      // The lock is taken on the master form's wrapper, so the whole exam group is locked rather
      // than a single term.
      RowWrapper ispitGrupa = ((ClassicForm)frame.getForm("ispitGrupaUsmeni")).getWrapper();
  
      try {
         // Zaključavanje ispitne grupe
         ispitGrupa.lock();
         return true;
      } catch (SQLException e) {
            setMessage(e);
            // On a lock failure the update is cancelled without user action; the overridden
            // cancelUpdate also refetches the related forms.
            cancelUpdate(false);
            return false;
      }
   }

   public boolean beforeUpdateCheck() {
      // The group key is read from the master form, not from this grid's row, so the checks apply
      // to the whole group.
      FreeForm ispitGrupaUsmeni = (FreeForm)this.getMasterForm();
   	try {
   		// 1) Poziva se procedura msgNeUpdateIspitGrupa(idIspitGrupa)
         DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" +         		
         	ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
         	" )");
   	} catch (SQLException e) {
   	   setMessage(e);
   		return false;
   	}
      // 2) Poziva se procedura mozeRasporedPismUsm(idIspitGrupa)
      // Ako vrati 1, raspoređivanje studenata je moguće
   	try {
   		String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm ("+ 
      		ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
      		" )";
   		// The procedure result is written into mozeRaspored, which also governs field focus in
   		// beforeUpdateRow and beforeInsertRow.
   		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {this.mozeRaspored});
   	} catch (SQLException e) {
   	   setMessage(e);
   		return false;
   	}
   	if(this.mozeRaspored.getIntValue() == 1){
   	   // Proposals are written first so that the total shown in the master form already includes
   	   // them.
   	   ponudiRaspStud();
   	   prikaziRaspStudUsmeni();
   	}   	
      return true; 
   }

   
   protected void beforeUpdateRow() {
      // Za termine čiji je raspored već objavljen onemogućuju se sva polja
      
      if(terminUsmeni.objavRaspUsmeni.getString().equals("D")){
         // Koordinator ili superuser može promijeniti status objave rasporeda
         IntegerField broj = new IntegerField();
         try {
            // isKoordinator is asked for the current institution unit; a positive result counts as
            // coordinator rights. On a database error the method returns before any focus change
            // or snapshot.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator("+
               Globals.temUstanova.sifOrgJed.getIntValue()+")",
               new WrapperField[] {broj}
            );
         } catch (SQLException e) {
            setMessage(e);
            return;
         }
         for (int i = 0; i< visibleFormFields.size(); i++) {
            setFocusEnabled((FormField)visibleFormFields.get(i), false);
            if(((FormField)visibleFormFields.get(i)).getName().equals("F.objavRaspUsmeni") &&
                  (this.isSuperUser() || broj.getInteger().intValue() > 0)){
               this.setFocusEnabled((FormField)visibleFormFields.get(i), true);
               
            }
         }
      } else if(terminUsmeni.objavRaspUsmeni.getString().equals("P")){
         // Kod povučene objave samo superuser može promijeniti status objave
         for (int i = 0; i< visibleFormFields.size(); i++) {
            setFocusEnabled((FormField)visibleFormFields.get(i), false);
            if(((FormField)visibleFormFields.get(i)).getName().equals("F.objavRaspUsmeni") && (this.isSuperUser())){
               this.setFocusEnabled((FormField)visibleFormFields.get(i), true);
               
            }
         }
      } else {
         // The status can be set only once students are actually placed in the term; the
         // mozeRaspored check below then overrides this for every non-D, non-P row.
         if (terminUsmeni.ukStudTermin.getIntValue() > 0 && terminUsmeni.objavRaspUsmeni.getString().equals("N")){
            this.setFocusEnabled("F.objavRaspUsmeni",true);               
         } else {
            this.setFocusEnabled("F.objavRaspUsmeni",false);
         }
         // With no assignment possible (0), neither the requested count nor the status can be
         // edited; otherwise the status is editable only when the term already has students.
         if (this.mozeRaspored.getIntValue() == 0){
            this.setFocusEnabled("F.raspStudTermin",false);
            this.setFocusEnabled("F.objavRaspUsmeni",false);
         } else {
            this.setFocusEnabled("F.raspStudTermin",true);
            this.setFocusEnabled("F.objavRaspUsmeni",terminUsmeni.ukStudTermin.getIntValue() > 0);
         }
      }
      // Prije eventualnih izmjena sprema se staro stanje polja
      oldObjavRaspUsmeni.setValue(terminUsmeni.objavRaspUsmeni.getValue());
   }
   
   
	/**
	 * Treats any database error during the superuser check as not a superuser.
	 */
	private boolean isSuperUser() {
		try {
			return IsvuFunctions.isIsvuSuperUser();
		}
		catch(SQLException e) {
			return false;
		}
	}
   
   protected void beforeInsertRow() {
      /* Novi termin uvijek počinje s neobjavljenim rasporedom ("N") */
      this.setFocusEnabled("F.objavRaspUsmeni", false);
      // The status is forced to N and then pushed to the form so the new row shows it.
      this.setValue(this.getFormField("F.objavRaspUsmeni"),"N");
      wrapperToForm();
      if (this.mozeRaspored.getIntValue() == 0){
         this.setFocusEnabled("F.raspStudTermin",false);
      } else {
         this.setFocusEnabled("F.raspStudTermin",true);
      }
      
      /* Ako u gridu nema zapisa, upisuju se zadane vrijednosti; ako ima zapisa,
      preuzima se vrijednost iz susjednog zapisa */
      
      if (getFormField("F.datumIspit").getWrapperField().isNull()) {
         if (getRowCount() == 0) {
            /* Zadani datum ispita je današnji datum, ili datum roka ako je kasniji */
        	FreeForm ispitGrupaUsmeni = (FreeForm)this.getMasterForm();

            defDatumIspit.setValue(DateField.getToday());
            // Dates are compared by their integer values; for example, with today earlier than the
            // group's exam-period date, the period date becomes the default.
            if (defDatumIspit.getIntValue() < ispitGrupaUsmeni.getFormField("F.datumRok").getWrapperField().getIntValue()){
               defDatumIspit.setValue(ispitGrupaUsmeni.getFormField("F.datumRok").getWrapperField().getValue());
            }
            setValue(getFormField("F.datumIspit"), defDatumIspit.getValue());
            wrapperToForm();               
         } else {
            // The date is copied from a neighbouring row: from the row below when the first row is
            // selected, otherwise from the row above.
            if (this.getSelectedRow()==0){
               getFormField("F.datumIspit").getWrapperField().setValue(getDate(getFormField("F.datumIspit"),getSelectedRow() + 1));
            } else {
               getFormField("F.datumIspit").getWrapperField().setValue(getDate(getFormField("F.datumIspit"),getSelectedRow() - 1));
            }
        }
        wrapperToForm();
      }
      
      // The examiner mark is copied from a neighbour the same way, then passed to checkRefInt so
      // the related person columns follow the copied value.
      if (getFormField("F.oznOsoba").getWrapperField().isNull()) {
        try {
           if (getRowCount() > 0) {         
              if (this.getSelectedRow()==0){
              getFormField("F.oznOsoba").getWrapperField().setValue(getString(getFormField("F.oznOsoba"),getSelectedRow() + 1));
              } else {
                 getFormField("F.oznOsoba").getWrapperField().setValue(getString(getFormField("F.oznOsoba"),getSelectedRow() - 1));
              }
              terminUsmeni.checkRefInt(terminUsmeni.oznOsoba);
           }
           this.wrapperToForm();
        } catch (SQLException e) {}
      }

      // Prije eventualnih izmjena sprema se staro stanje polja
      oldObjavRaspUsmeni.setValue(terminUsmeni.objavRaspUsmeni.getValue());
      // New rows start as N, so the status stays locked and the requested count is editable only
      // when mozeRaspored is not 0.
      if (this.mozeRaspored.getIntValue() == 0){
         this.setFocusEnabled("F.raspStudTermin",false);
         this.setFocusEnabled("F.objavRaspUsmeni",false);
      } else {
         if (terminUsmeni.objavRaspUsmeni.getString().equals("D")){
            this.setFocusEnabled("F.raspStudTermin",false);
         } else {
            this.setFocusEnabled("F.raspStudTermin",true);
         }
      }
   }
 
   public void beforeFieldInput() {
      // Predlaže se broj studenata za raspoređivanje u terminu
      if (this.isFocusedField("F.raspStudTermin")) {
      	// Refreshes ukRaspStud from all rows before proposing a count.
      	getUkRaspStud();
         // Od ukupnog broja kandidata treba odbiti broj studenata raspoređenih
      	// u usmeni ispit (da bismo dobili broj studenata koji još nisu raspoređeni). 
      	// On se preuzima iz forme za ispitnu grupu (gdje je prikazan)

         currRow = this.getSelectedRow();
         FreeForm ispitGrupaUsmeni = (FreeForm)this.getMasterForm();
         int ukStudUsmeni = ispitGrupaUsmeni.getFormField("F.ukStudUsmeni").getWrapperField().getIntValue();
         // A proposal is made only when the requested count is empty or zero, so a value the user
         // typed is never overwritten.
         if (terminUsmeni.raspStudTermin.isNull() || terminUsmeni.raspStudTermin.getIntValue() == 0 ){
            if (ukRaspStud < ukStudUsmeni){
               if (terminUsmeni.ukStudTermin.getIntValue() == 0  || terminUsmeni.ukStudTermin.isNull()) {
                  // With no students in the term, the hall capacity is proposed, capped at what
                  // remains: candidates 50, already requested 30, capacity 40 gives 70 > 50, so 20
                  // is proposed; capacity 15 gives 45 ≤ 50, so 15.
                  if ((terminUsmeni.dvorana.kapacitetIspit.getIntValue() + ukRaspStud) > ukStudUsmeni) {
                     pomBroj.setValue(ukStudUsmeni - ukRaspStud);                 	
                     this.setValue(getFormField("F.raspStudTermin"),pomBroj, currRow); 
                  } else {
                     pomBroj.setValue(terminUsmeni.dvorana.kapacitetIspit.getIntValue());
                     this.setValue(getFormField("F.raspStudTermin"),terminUsmeni.dvorana.kapacitetIspit, currRow);
                  }
               } else {
                  // With students already in the term, their count is proposed instead of
                  // capacity, with the same cap: 50 candidates, 30 requested, 25 in the term
                  // proposes 20.
                  if ((terminUsmeni.ukStudTermin.getIntValue() + ukRaspStud) > ukStudUsmeni) {
                     pomBroj.setValue(ukStudUsmeni - ukRaspStud);                 	
                     this.setValue(getFormField("F.raspStudTermin"),pomBroj, currRow); 
                  } else {                              
                     pomBroj.setValue(terminUsmeni.ukStudTermin.getIntValue());
                     this.setValue(getFormField("F.raspStudTermin"),terminUsmeni.ukStudTermin, currRow); 
                  }                              
               }
               // A proposal of zero is stored as empty so the row is not counted as requested.
               if (pomBroj.getIntValue() == 0) {
                  pomBroj.setNull();
                  this.setValue(getFormField("F.raspStudTermin"),pomBroj, currRow);     
               }
               wrapperToForm();
               this.prikaziRaspStudUsmeni();
            } else {
               pomBroj.setNull();
               this.setValue(getFormField("F.raspStudTermin"),pomBroj, currRow);
               wrapperToForm();

            }
         }
      }
      // Stara vrijednost polja datumIspit
      if (this.isFocusedField("F.datumIspit")) {
         // Captured on entry so afterFieldInput can tell whether the date really changed.
         oldDatumIspit.setValue(terminUsmeni.datumIspit.getValue());
      }
   }
 

   public void prikaziRaspStudUsmeni(){
      // preracunava i prikazuje ukupan broj studenata rasporedjenih u termine
      getUkRaspStud(); 
      FreeForm ispitGrupaUsmeniForm = (FreeForm)this.getMasterForm();
      ispitGrupaUsmeniForm.getFormField("F.raspStudUsmeni").getWrapperField().setValue(ukRaspStud);
      ispitGrupaUsmeniForm.refresh();
      ispitGrupaUsmeniForm.wrapperToForm();
   }

         
   public void afterFieldInput(){
   	if (this.isFocusedField("F.objavRaspUsmeni")) {
   	
         // Provjeriti da li se mijenja status objave rasporeda
         if (! oldObjavRaspUsmeni.getString().equals(terminUsmeni.objavRaspUsmeni.getString())) {
         	/* treba pozvati proceduru mozeObjavRaspUsmeniUpd(:new.sifTerminUsmeni,
         	   :new.sifIspitGrupa, :new.objavRaspUsmeni, :old.objavRaspUsmeni), koja provjerava
         	   da li su zadovoljeni uvjeti da se izmjeni polje objavljen raspored */
            try {
               // The procedure receives term key, group key, new and old status and signals a
               // refused change by raising a database error.
               String upit = "EXECUTE PROCEDURE mozeObjavRaspUsmeniUpd ("+ terminUsmeni.sifTerminUsmeni.getFormatted() + "," + terminUsmeni.sifIspitGrupa.getFormatted() + "," + terminUsmeni.objavRaspUsmeni.getQuotedFormatted() + "," + oldObjavRaspUsmeni.getQuotedFormatted() + ")";
               DbStatement.executeUpdateAndRelease(upit);
            } catch (SQLException e) {
               setMessage(e);
               // Vraca staru vrijednost polja ako procedura nije bila uspješna
               terminUsmeni.objavRaspUsmeni.setValue(oldObjavRaspUsmeni.getString());
               wrapperToForm();
               moveFocus(getFormField("F.objavRaspUsmeni")); 
            }
            // Only N to D and D to P ask for confirmation; declining restores the previous status.
            // Other transitions pass without a dialog.
            if(oldObjavRaspUsmeni.getString().equals("N")  && terminUsmeni.objavRaspUsmeni.getString().equals("D")){
               if (! MessageDialog.askConfirm(this,
            "Želite li postaviti vrijednost u polju 'Objavljen raspored' na 'Da'?\nUPOZORENJE: Više neće biti dozvoljene izmjene rasporeda za taj termin.",
                     "Potvrda izmjene")) {
                  terminUsmeni.objavRaspUsmeni.setValue("N");
                  wrapperToForm();
               } else {
                  // Nakon što se objavi raspored onemogućuje se promjena svih polja
                  for (int i = 0; i< visibleFormFields.size(); i++) {
                     setFocusEnabled((FormField)visibleFormFields.get(i), false);
                  }
               }            
            } else if (oldObjavRaspUsmeni.getString().equals("D")  && terminUsmeni.objavRaspUsmeni.getString().equals("P")){
               if (! MessageDialog.askConfirm(this,
                     "Nakon povlačenja rasporeda daljnje izmjene termina neće biti moguće.\n" +
                     "Želite li povući raspored za usmeni dio ispita?",
                           "Potvrda izmjene")) {
                        terminUsmeni.objavRaspUsmeni.setValue("D");
                        wrapperToForm();
               }                              
            }
         } 	
   	} else if (this.isFocusedField("F.raspStudTermin")) {
   	   // Koliko je trenutno raspoređeno u terminima (u 'Ispitna grupa za usmeni ispit')
   	   this.prikaziRaspStudUsmeni();
      } else if (this.isFocusedField("F.datumIspit")) {
         // Datum ispita
         if (! oldDatumIspit.getValue().equals(terminUsmeni.datumIspit.getValue())) {
            
            // Upozoriti ako je datum ispita prije datuma roka ili prije današnjeg datuma
            if (getFormField("F.datumIspit").getWrapperField().compareTo(terminUsmeni.ispitGrupa.datumRok)<0) {
            	// treba ispisati poruku da je datum roka kasniji od datuma ispita
            	MessageDialog.warning("Datum održavanja ispita je prije datuma roka!");
            }
            // Compares against today's date as returned by DateField.getToday().
            if (getFormField("F.datumIspit").getWrapperField().getDate().compareTo(DateField.getToday())<0){
               // treba ispisati da je datum održavanja ispita prije današnjeg datuma
            	MessageDialog.warning("Datum održavanja ispita je prije današnjeg datuma!");
            } 
         }
      }
   }
   
   protected boolean afterUpdatePreCommit() {
      // Assignment is checked only when trebaRaspStud finds an unpublished term whose requested
      // count differs from its current count.
      trebaRaspStud();
      if(daRaspStud == true){
         // Potrebno je provjeriti da li je ukupan broj studenata za rasporediti jednak ukupnom broju kandidata
         getUkRaspStud();
         FreeForm ispitGrupaUsmeni = (FreeForm)this.getMasterForm();
         // The requested total must equal the candidate count exactly: zero candidates, too many
         // requested or too few requested each stop the commit with an alert.
         if (ispitGrupaUsmeni.getFormField("F.ukStudUsmeni").getWrapperField().getIntValue() == 0){
            this.setMessage("U ispitnoj grupi nema studenata! \nNe mogu se navesti vrijednosti u Rasporediti u terminu. ", Message.ALERT);
            return false;                     
         }  else if (ukRaspStud > ispitGrupaUsmeni.getFormField("F.ukStudUsmeni").getWrapperField().getIntValue()){
            this.setMessage("Ukupan broj studenata za rasporediti je veći od broja kandidata za usmeni ispit!", Message.ALERT);
            return false;
         } else if (ukRaspStud != ispitGrupaUsmeni.getFormField("F.ukStudUsmeni").getWrapperField().getIntValue()){
            this.setMessage("Kod automatskog raspoređivanja studenata je potrebno rasporediti SVE studente iz ispitne grupe! ", Message.ALERT);
            return false;
         }else {
            // If the user declines, no assignment runs but the commit still proceeds and the forms
            // are refetched.
            if (MessageDialog.askConfirm(this, "Obavit će se raspoređivnje SVIH studenata u terminima za koje raspored nije objavljen !!! ?", "Raspoređivanje studenata u termine ")){
               if (! obaviRaspStud()){
                  // poruka se ispisuje fjom obaviRaspStud()
                  return false;
               }                  
            }
         }
      }
      // Refetches the master and sibling list forms so their totals reflect the database after the
      // commit.
      this.refetchAllForms();  	
      return true;
   }

   public void cancelUpdate(boolean byUser) {
      super.cancelUpdate(byUser);
      // Refetches the related forms so totals changed by proposals are discarded along with the
      // edit.
      this.refetchAllForms(); 
   }
   
   protected void refetchAllForms() {
   	// Forms are looked up by name in the frame; both must exist there or the casts and calls fail.
   	GridForm predIspitGrupaUsmeniListaForm = (GridForm)frame.getForm("predIspitGrupaUsmeniLista");  	
   	predIspitGrupaUsmeniListaForm.refetchSingleForm();

   	FreeForm ispitGrupaUsmeniForm = (FreeForm)frame.getForm("ispitGrupaUsmeni");       	       	
   	ispitGrupaUsmeniForm.refetchSingleForm();
   }

   protected void getUkRaspStud(){
   	// Racuna koliko je u svim terminima ukupno rasporedjeno studenata 
   	// Ne broje se termini za koje je objava rasporeda povučena
      ukRaspStud = 0;
      currRow = this.getSelectedRow();
      // Rows with an empty request or status P are skipped; for example requests 10 (N), 5 (P),
      // empty (D) and 8 (D) sum to 18.
      for (int i = 0; i < getRowCount(); i++) {
         if (! this.isValueNull(getFormField("F.raspStudTermin"),i) && ! getString(getFormField("F.objavRaspUsmeni"), i).equals("P")) {
            ukRaspStud = ukRaspStud + getIntValue(getFormField("F.raspStudTermin"),i);
         }
      }
      // Vraća kursor na prethodno odabrani redak
      fetchAbsoluteCursorRow(this.currRow);
      this.cursorFieldsToInputFields();
      wrapperFieldToCellEditor();
   }


   
   protected void ponudiRaspStud(){
   	// Za termine u kojima ima raspoređenih studenata predlaže se isti broj za raspoređivanje
      currRow = this.getSelectedRow();
      for (int i = 0; i < getRowCount(); i++) {
         // Each row is fetched first because the value copied below is read from the current
         // cursor wrapper, which holds row i only after this fetch.
         fetchAbsoluteCursorRow(i);
         this.cursorFieldsToInputFields();	
         // A term that already has, say, 12 students gets 12 proposed; terms with none keep their
         // request unchanged.
         if(this.getIntValue(getFormField("F.ukStudTermin"),i)>0){
            setValue(getFormField("F.raspStudTermin"),getFormField("F.ukStudTermin").getWrapperField(),i);	
         } 
      }
      // Restores the cursor to the row selected before the scan.
      fetchAbsoluteCursorRow(this.currRow);
      this.cursorFieldsToInputFields();
      wrapperFieldToCellEditor();
   }


   protected void trebaRaspStud(){
      daRaspStud = false;
      
   	// ako je zastavica true, raspoređivanje studenata se nudi korisniku
   	// uslov je da barem jedan termin nije objavljen
   	// i barem u jednom terminu se promijenio broj raspoređenih studenata
   	if (mozeRaspored.getIntValue() == 0){
   	   return;
      }
  	  currRow = this.getSelectedRow();
      for (int i = 0; i < getRowCount(); i++) {
         // A row qualifies when its status is N, its requested count differs from its current
         // count, and not both the request is empty and the current count is zero; the first such
         // row ends the scan.
         if(this.getValue(getFormField("F.objavRaspUsmeni"),i).equals("N") && 
         		this.getIntValue(getFormField("F.raspStudTermin"),i)!=this.getIntValue(getFormField("F.ukStudTermin"),i)
         		&& (! this.isValueNull(getFormField("F.raspStudTermin"),i) || this.getIntValue(getFormField("F.ukStudTermin"),i) != 0)){
            daRaspStud = true;
            break;
         } 
      }
      fetchAbsoluteCursorRow(this.currRow);
      this.cursorFieldsToInputFields();
      wrapperFieldToCellEditor();
   }

   protected boolean obaviRaspStud() {
   	// Ova funckija izvrsava automatsko rasporedjivanje studenata 
   	// na razini svih termina ispitivanja za koje raspored jos nije objavljen
   	
   	// Prije se obrisu dosadasnji rasporedi iz StudRaspUsmeni
   	String upit = "EXECUTE PROCEDURE deleteStaristudRaspUsmeni(" + 
   		this.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
   		")";
   	try {
         DbStatement.executeUpdateAndRelease(upit);
      } catch (SQLException e) {
         setMessage(e);
         return false;
      }

   	currRow = this.getSelectedRow();
      for (int i = 0; i < getRowCount(); i++) {
         // Only rows with a non-empty request and status N are assigned, one procedure call per
         // term with group key, term key and requested count.
         if (! this.isValueNull(getFormField("F.raspStudTermin"),i) && (this.getValue(getFormField("F.objavRaspUsmeni"),i)).equals("N")){
         	upit = "EXECUTE PROCEDURE raspUsmeniTermin (" + 
      			this.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +  ", " + 
      			this.getIntValue(getFormField("F.sifTerminUsmeni"),i) + ", " + 
      			this.getIntValue(getFormField("F.raspStudTermin"),i) + ")";
      		try {
               DbStatement.executeUpdateAndRelease(upit);
            } catch (SQLException e) {
               // The first failing call stops the loop and the commit; calls already made before
               // it are not undone here.
               setMessage(e);
               return false;
            }
         }
      }
      fetchAbsoluteCursorRow(this.currRow);
      this.cursorFieldsToInputFields();
      wrapperFieldToCellEditor();
      return true;
   }
   
   protected boolean isActionPermittedMD(String action) {
      // Deletion is blocked by matching the exact action label, and only for the current row with
      // status D.
      if (action.equals("Obriši (F3)") &&
            terminUsmeni.objavRaspUsmeni.getString().equals("D")) {
        /* Zapis sa 'Da' u polju 'Objavljen raspored' ne može se obrisati */
        return false;
      }
      return super.isActionPermittedMD(action);
   }

   
	public boolean beforeDeleteRowCheck() {
	   FreeForm ispitGrupaUsmeni = (FreeForm)this.getMasterForm();
   	try {
   		String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm ("+ 
      		ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
      		" )";
   		// Also refreshes mozeRaspored as a side effect, using the master form's group key.
   		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {this.mozeRaspored});
   	} catch (SQLException e) {
   	   setMessage(e);
   		return false;
   	}
   	
   	// Confirmation is asked only when the term both reports students and has rows in
   	// studRaspUsmeni; otherwise deletion proceeds without a dialog.
   	if(! terminUsmeni.ukStudTermin.isNull() && terminUsmeni.ukStudTermin.getIntValue() != 0) {
   	// Ako u terminu ima raspoređenih studenata, korisnik mora potvrditi brisanje
   		try {
   		   String upit = "SELECT COUNT(*) FROM studRaspUsmeni "+
   		   	" WHERE studRaspUsmeni.sifTerminUsmeni = " + terminUsmeni.sifTerminUsmeni.getQuotedFormatted();
   			IntegerField count = new IntegerField();
   			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
   			if(count.getIntValue() > 0) {
   				// The user's answer decides the deletion directly.
   				return (MessageDialog.askConfirm(this, "Izbrisat će se i raspored studenata u terminu !!! \n" +
   				      "Jeste li sigurni da želite obrisati termin ?", "Potvrda brisanja"));
   			}
   			return true;
   		} catch (SQLException e) {
   			setMessage(e);
   			return false;
   		}     	
   	} else {
   		return true;
   	}
	}

	protected void afterDeleteRow(){
		// Refetches the master and list forms so their totals drop the deleted term.
		this.refetchAllForms();
	}
   
   private void createRenderersForSpecialRow() {
      // One red renderer per field, keyed by the FormField object, so it must run after all fields
      // are added.
      for (int i = 0; i<formFields.size(); i++) {
         FormField ff = (FormField) formFields.get(i);
         GridCellRenderer gcr = new GridCellRenderer(ff);
         gcr.setForegroundUnselected(Color.red);
         // Selected cells use a darker red so published rows stay distinguishable when
         // highlighted.
         gcr.setForegroundSelected(Color.red.darker());
         renderersForSpecialRow.put(ff, gcr);
      }
   }

   protected TableCellRenderer getCellRenderer(int row, FormField ff) {
      // Rows whose status is D are drawn in red; every other row uses the inherited renderer.
      if (getString(terminUsmeni.objavRaspUsmeni, row).equals("D")) {
         return (GridCellRenderer)renderersForSpecialRow.get(ff);
      }
      
      return super.getCellRenderer(row, ff);
   }
   
   /**
    * Reports are possible only in DATA of the form state machine and when at least one term is
    * published. The row scan restores the cursor afterwards.
    */
   public boolean mozeReportUsmeni() {
      // Any form state other than DATA, such as during an edit, disallows reports at once.
      if (this.getFsa().getState() != FSA.DATA) {
         return false;
      }
      
      boolean daReport = false;
      
      currRow = this.getSelectedRow();
      for (int i = 0; i < getRowCount(); i++) {
         // The scan stops at the first published term.
         if (this.getValue(getFormField("F.objavRaspUsmeni"),i).equals("D")){
            daReport = true;
            break;
         } 
      }   
      fetchAbsoluteCursorRow(this.currRow);
      this.cursorFieldsToInputFields();
      wrapperFieldToCellEditor();
      
      return daReport;
   }
   
}
