/*
 * Swing form that shows and inserts RjesOslobStudIspitPov decision rows, bound to a wrapper joined
 * with subject, organisational unit, exam, term, term type and student data. The constructor
 * builds the wrapper first and then lays out text and combo fields bound to its columns.
 * Field-input hooks track a remembered institution code, look up the term type and lock flag for
 * the chosen subject and term date, and run a stored procedure that fetches the student's
 * committee exam data for that subject and term. Query and insert restore the last keys from user
 * properties. The insert check asks for confirmation, then fills in the login, the time and a
 * generated decision number.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesOslobStudIspitPovWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.awt.Color;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

//                                                       RjesOslobStudIspitPovForm
//--------------------------------------------------------------------------------
public class RjesOslobStudIspitPovForm extends FreeForm
{ 
  /**
   * Row wrapper that every form field is bound to. It is created in setDefaultWrapper, so it is
   * null until the constructor has run that method.
   */
  protected RjesOslobStudIspitPovWrapper rjesOslobStudIspitPov;
  /**
   * Institution code remembered across field inputs. It starts from Globals.temUstanova and is
   * written back into pred.sifVU by prikaziCurrentVU, so clearing the subject restores the last
   * chosen institution.
   */
  private IntegerField currentSifVU = new IntegerField();

  
  public RjesOslobStudIspitPovForm(FormFrame frame)
  { 
    // The order of the three calls matters: setDefaultFormFields binds fields to members of
    // rjesOslobStudIspitPov, which setDefaultWrapper must already have created.
    super(frame);

    setDefaultWrapper();

    setDefaultFormFields();
                       
    addToForm();
  }
  
    
  public void setDefaultWrapper() 
  {
    // Only the joined paths named in the attach pattern are attached to the wrapper; the form
    // fields below read from exactly these paths (pred, orgJed, genOrgJed, ispit, studVU, rok,
    // vrstaRok, studOP).
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern
            ( "/rjesOslobStudIspitPov"
            + "|/rjesOslobStudIspitPov/ispit"
            + "|/rjesOslobStudIspitPov/ispit/studVU"
            + "|/rjesOslobStudIspitPov/pred/orgJed"
            + "|/rjesOslobStudIspitPov/pred/orgJed/genOrgJed"
            + "|/rjesOslobStudIspitPov/ispit/rok/vrstaRok"
            + "|/rjesOslobStudIspitPov/studOP"
            );
    
    setWrapper(rjesOslobStudIspitPov = new RjesOslobStudIspitPovWrapper(rwec));
    // Rows are sorted by institution, then subject, then term date with the newest first (DESC),
    // then student JMBAG, so the latest term for a subject comes before older ones.
    rjesOslobStudIspitPov.setOrderBy
            ( new WrapperField[]  
                { rjesOslobStudIspitPov.sifVU,
                  rjesOslobStudIspitPov.sifPred, 
                  rjesOslobStudIspitPov.datumRok,
                  rjesOslobStudIspitPov.JMBAG 
                }
            , new String[] {"ASC", "ASC", "DESC", "ASC"}); 
  }
  
  
  public void setDefaultFormFields() 
  {
    FormField ff;
    FormLabel labela;

    // Both icons are used only by the oznZakljuc combo box in the non-version-1 layout, one per
    // value in the order D, N.
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png"); 
    
    ff = new TextFormField("F.sifRjesOslobStudIspitPov", "Šifra rješenja o oslobođenju", "", 4, this);
    // The key column is bound with an extra false argument, unlike the other fields, which use the
    // two-argument addFormField.
    addFormField(ff, rjesOslobStudIspitPov.sifRjesOslobStudIspitPov, false);
    
    ff = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
    ff.setDefaultToolTip("Šifra visokog učilišta");
    addFormField(ff, rjesOslobStudIspitPov.pred.sifVU);
    ff.setInputEnabled(true); 
    
    ff = new TextFormField("F.nazVU", "", "", 37, this);
    ff.setDefaultToolTip("Naziv visokog učilišta");
    addFormField(ff, rjesOslobStudIspitPov.pred.orgJed.nazOrgJed);
    ff.setUserDefinedReportLongName("Naziv VU");
       
    ff = new TextFormField("F.orgJedNazGenOrgJed", "", "", 20, this);
    addFormField(ff, rjesOslobStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed);
    ff.setDefaultToolTip("Naziv generičkog VU");
    ff.setUserDefinedReportLongName( "Naziv generičkog VU" );
    ff.setUserDefinedReportShortName( "nazGenOrgJed" );
    
    simpleLayoutAddNewline(); 

    ff = new TextFormField("F.sifPred", "Predmet", "", 8, this);
    addFormField(ff, rjesOslobStudIspitPov.sifPred);
    ff.setDefaultToolTip("Šifra predmeta");
    // Subject, term date and student are made non-editable in update mode because together they
    // identify the exam the decision belongs to; beforeQuery also removes their focus once stored
    // keys are loaded.
    ff.setUpdateEnabled(false);
        
    ff = new TextFormField("F.nazPred", "", "", 44, this);
    addFormField(ff, rjesOslobStudIspitPov.pred.nazPred);
	ff.setDefaultToolTip("Naziv predmeta");
        
    ff = new TextFormField("F.predKratPred", "", "", 11, this);
    addFormField(ff, rjesOslobStudIspitPov.pred.kratPred);
	ff.setDefaultToolTip("Kratica predmeta");        

    simpleLayoutAddNewline(); 

    ff = new TextFormField("F.datumRok", "Datum roka", "", 8, this);
    addFormField(ff, rjesOslobStudIspitPov.datumRok);
    ff.setUpdateEnabled(false);
    
    
    // GUI version 1 shows the term type as a code text field plus a description field; other
    // versions use one catalog combo box bound to the term type code. It is ordered by code
    // ascending and displays the description.
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
        ff = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
        addFormField(ff, rjesOslobStudIspitPov.ispit.rok.oznVrstaRok);

        ff = new TextFormField("F.opisVrstaRok", "", "", 18, this);
        addFormField(ff, rjesOslobStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok);
    } else {
        simpleLayoutAddSpaces(3);

        ff = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznVrstaRok", "Vrsta roka", "", 20, rjesOslobStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok, rjesOslobStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
            false, true, 
            new WrapperField[] { rjesOslobStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok }, 
            new String[] { "ASC" }, null, this);
        addFormField(ff, rjesOslobStudIspitPov.ispit.rok.oznVrstaRok);
              
    }
    // These two calls act on the last ff created in the branch above: the description text field
    // in version 1, the combo box in other versions.
    ff.setUpdateEnabled(false); 
    ff.setInputEnabled(false);
    
    // Both layouts map the stored values D and N to the labels Da and Ne, with N as the default;
    // only the non-version-1 layout adds the icons.
    String[] values = new String[] {"D", "N"};
    String[] displayValues = new String[]{"Da", "Ne"};
    if ( GUIApplicationContext.getGuiVersion() == 1 ) {
    	      ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc", "Rok zaključan", "", 4, 
                    values, displayValues, "N", 
                    false, this);
              addFormField(ff, rjesOslobStudIspitPov.ispit.rok.oznZakljuc);
    } else {
    	simpleLayoutAddSpaces(3);
    	ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc", "Rok zaključan", "", 4, 
                values, displayValues, new Icon[] {yesIcon, noIcon}, "N", 
                false, false, this);
          addFormField(ff, rjesOslobStudIspitPov.ispit.rok.oznZakljuc);  	
    }
              
    simpleLayoutAddNewline(); 
    
    ff = new TextFormField("F.JMBAG", "Student", "", 8, this);
    addFormField(ff, rjesOslobStudIspitPov.JMBAG);
    ff.setUpdateEnabled(false);

    ff = new TextFormField("F.imeStud", "", "", 19, this);
    addFormField(ff, rjesOslobStudIspitPov.studOP.imeStud);
	ff.setDefaultToolTip("Ime studenta");
        
    ff = new TextFormField("F.prezStud", "", "", 26, this);
    addFormField(ff, rjesOslobStudIspitPov.studOP.prezStud);
	ff.setDefaultToolTip("Prezime studenta");

    ff = new TextFormField("F.mbrStudStari", "", "", 9, this);
    addFormField(ff, rjesOslobStudIspitPov.ispit.studVU.mbrStudStari);
	ff.setDefaultToolTip("Lokalni mbr.");
        
    simpleLayoutAddNewline(); 
    
    // Exam attempt number (rbrIzlaz), read from the joined ispit row.
    ff = new TextFormField("F.rbrIzlaz", "Rbr. izlaska", "", 3, this);
    addFormField(ff, rjesOslobStudIspitPov.ispit.rbrIzlaz);       
    
    //segment ISPIT
    simpleLayoutAddSpaces(5);
         
    // The committee exam decision numbers are filled only by chkRjesOslobStudIspitPov from a
    // stored procedure, so both fields are closed to input and update.
    ff = new TextFormField("F.brojRjesenjeIspitPov", "Ispit pred povjerenstvom: - broj rješenja", "", 15, this);
    addFormField(ff, rjesOslobStudIspitPov.brojRjesenjeIspitPov);
    ff.setUpdateEnabled(false);
    ff.setInputEnabled(false);
    ff.setUserDefinedReportLongName("Broj rješenja o ispitu pred povjerenstvom");
    
    ff = new TextFormField("F.genBrojRjesenjeIspitPov", "- generirani broj rješenja", "", 6, this);
    addFormField(ff, rjesOslobStudIspitPov.genBrojRjesenjeIspitPov);
    ff.setInputEnabled(false); 
    ff.setUpdateEnabled(false);
    ff.setUserDefinedReportLongName("Generirani broj rješenja o ispitu pred povjerenstvom");
    
    simpleLayoutAddNewline(); 
    
    //segment RJESENJE   
    labela = new FormLabel("Oslobođenje od ispita pred povjerenstvom");
    // Section header for the fields of the decision itself; the label colour is red darkened
    // twice.
    addFormLabel(labela, 6, 7, 20, 1);
    addGraphicLine(6, 3, 3);
    addGraphicLine(6, 27, 50);
    labela.setForeground(Color.red.darker().darker());
    
    simpleLayoutAddNewline(); 
    
    ff = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 8, this);
    addFormField(ff, rjesOslobStudIspitPov.datumRjesenje);
    ff.setUserDefinedReportLongName("Datum rješenja o oslobođenju");
       
    ff = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
    addFormField(ff, rjesOslobStudIspitPov.brojRjesenje);
    ff.setUserDefinedReportLongName("Broj rješenja");
       
    simpleLayoutAddSpaces(13);
    // The generated number is never typed in; genBrojRjesenje fills it from a stored procedure
    // during afterInsertCheck.
    ff = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
    addFormField(ff, rjesOslobStudIspitPov.genBrojRjesenje);
    ff.setInputEnabled(false); 
    ff.setUpdateEnabled(false);
    ff.setUserDefinedReportLongName("Generirani broj rješenja");
   
    simpleLayoutAddNewline(); 
    ff = new TextFormField("F.razlogRjesenje", "Razlog oslobođenja", "", 65, this);
    addFormField(ff, rjesOslobStudIspitPov.razlogRjesenje);

    simpleLayoutAddNewline(); 
    // Decision time and login are set automatically in afterInsertCheck, so both fields are closed
    // to input and update.
    ff = new TextFormField("F.vrijemeRjesenje", "Vrijeme", "", 10, this);
    addFormField(ff, rjesOslobStudIspitPov.vrijemeRjesenje);
    ff.setInputEnabled(false); 
    ff.setUpdateEnabled(false);
        
    simpleLayoutAddSpaces(14);
    ff = new TextFormField("F.loginRjesenje", "Korisnik", "", 9, this);
    addFormField(ff, rjesOslobStudIspitPov.loginRjesenje);
    ff.setInputEnabled(false); 
    ff.setUpdateEnabled(false);
	ff.setDefaultToolTip("Korisničko ime");
        
    ff = new TextFormField("F.imeOsobaRjesenje", "", "", 9, this);
    addFormField(ff, rjesOslobStudIspitPov.imeOsobaRjesenje);
	ff.setDefaultToolTip("Ime korisnika");
	ff.setUserDefinedReportLongName("Ime korisnika");
        
    ff = new TextFormField("F.prezOsobaRjesenje", "", "", 15, this);
    addFormField(ff, rjesOslobStudIspitPov.prezOsobaRjesenje);
	ff.setDefaultToolTip("Prezime korisnika");
        ff.setUserDefinedReportLongName("Prezime korisnika");
    
    simpleLayoutAddNewline();        
  }
  
    
 //---------------------------------------------------------------------------
  protected boolean isActionPermittedRoot( String actionID )
   {
    // The action labelled "Obriši (F3)" is always refused, whatever the application. Labels are
    // compared with equals, so any change to a button caption must be mirrored here.
    if (actionID.equals("Obriši (F3)")) 
      return false;
    // When the application name starts with "isvuzav", the insert and update actions are refused
    // as well. All other actions fall through to the parent rule.
    if (ApplicationContext.getApplicationName().startsWith("isvuzav") 
      &&   ( actionID.equals("Unesi (F8)") 
          || actionID.equals("Izmijeni (F9)")) ) 
      return false;

    return super.isActionPermittedRoot( actionID );
   }


  //---------------------------------------------------------------------------
  private final void postaviDefaultCurrentVU() {      
      // Resets the remembered institution to the organisational unit in Globals.temUstanova.
      currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
  }

  
  private final void prikaziCurrentVU() {
      // Writes the remembered institution into the joined subject's sifVU and refreshes every
      // field from the wrapper, so unsaved form edits are overwritten by wrapper values.
      rjesOslobStudIspitPov.pred.sifVU.setValue(currentSifVU.getValue());
      wrapperToForm();
  }
  
        
  //---------------------------------------------------------------------------
  public void beforeQuery()
  { 
    // Restores the form to the keys saved under this form's property names, or to the default
    // institution when none are stored.
    String propertyValue;
    //nastavi s posljednjim korištenim predmetom ili s default aktivnim objektom ORGJED
    propertyValue = UserPropertyManager.getUserProperty( getPropertyName("SIF_VU") );
    // A missing or empty stored value means the form has not been used yet, so the defaults apply.
    if ( propertyValue == null || propertyValue.equals("") ) {
        //nema još unosa u ovoj formi, stoga postavljamo default visoko učilište
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        // Only the names are set here; the code itself comes from postaviDefaultCurrentVU and
        // prikaziCurrentVU.
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        postaviDefaultCurrentVU();
        prikaziCurrentVU();
        
        // With no stored keys, input starts at the subject field, since the institution is already
        // filled in.
        moveFocus(getFormField("F.sifPred")); 
    }
    else {
        // Once SIF_VU is stored, SIF_PRED is expected to hold a decimal integer too.
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, and that
        // exception is not caught here.
        setValue(getFormField("F.sifVU"), Integer.valueOf(propertyValue));

        propertyValue = UserPropertyManager.getUserProperty( getPropertyName("SIF_PRED") );
        setValue(getFormField("F.sifPred"), Integer.valueOf(propertyValue));
        // Subject and student are set both in the form field and directly in the wrapper, so the
        // checks below, which read the wrapper, see them at once.
        rjesOslobStudIspitPov.sifPred.setValue(Integer.valueOf(propertyValue));

        propertyValue = UserPropertyManager.getUserProperty( getPropertyName("JMBAG") );
        setValue(getFormField("F.JMBAG"), propertyValue);
        rjesOslobStudIspitPov.JMBAG.setValue(propertyValue);

        propertyValue = UserPropertyManager.getUserProperty( getPropertyName("DATUM_ROK") );
        Date pomDate;
        try {
            // A date that fails to parse shows an error dialog but does not stop the method;
            // datumRok then keeps whatever value it held before.
            pomDate = DateField.dateParse(propertyValue, false);
            rjesOslobStudIspitPov.datumRok.setValue(pomDate);
        } catch (java.lang.Exception ex) {
            MessageDialog.error( "Neispravan datum roka." );
        }

        // Term type display and the committee exam lookup both read the subject, date and student
        // just written to the wrapper, so they must run after those assignments.
        prikaziVrstuRoka();
    
        chkRjesOslobStudIspitPov();
        
        // Focus passes through JMBAG and ends on the decision date, the first field the user still
        // has to fill.
        moveFocus(getFormField("F.JMBAG"));
        moveFocus(getFormField("F.datumRjesenje"));
        
        // The four key fields lose focus so the restored keys cannot be changed by tabbing into
        // them.
        setFocusEnabled("F.JMBAG", false);
        setFocusEnabled("F.sifVU", false);
        setFocusEnabled("F.sifPred", false);
        setFocusEnabled("F.datumRok", false);
    } 

  }
  
  @Override
  protected void afterFieldInsert() {
    super.afterFieldInsert(); 
  }
    
  @Override
  public void beforeInsert()
  { 
    //obezbijedi da aktivni objekt ORGJED ostane neizmjenjen nakon operacije INSERT
    disableCheckAreaNode
    ( "/rjesOslobStudIspitPov/pred/orgJed"
    );
     
    // Insert reuses beforeQuery to preload the last used keys. The disable/enable pair around it
    // keeps the check area node for the organisational unit off only while those values are
    // written.
    beforeQuery();
    
    enableCheckAreaNode
    ( "/rjesOslobStudIspitPov/pred/orgJed"
    );
  }
  
  private void prikaziVrstuRoka() 
  {      
        // The code is copied to the form field before the reference check, so it is shown even
        // when the check fails.
        setValue(getFormField("F.oznVrstaRok"), rjesOslobStudIspitPov.ispit.rok.oznVrstaRok.getValue());
        
        //punimo prikaz opisa vrste roka
        try
        { 
          // If checkRefInt throws, the error is shown and wrapperToForm is skipped, so the other
          // fields keep their previous display.
          rjesOslobStudIspitPov.ispit.rok.checkRefInt(rjesOslobStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok);
        }
        catch (java.sql.SQLException ex)
        { 
          setMessage(ex);
          return;
        }    
        
        wrapperToForm();
  }
  
  
  private void makniVrstuRoka() {
      // Clearing both the term type code and the lock flag and then redisplaying blanks the term
      // type code, description and lock fields in the form.
      rjesOslobStudIspitPov.ispit.rok.oznVrstaRok.setNull();
      rjesOslobStudIspitPov.ispit.rok.oznZakljuc.setNull();
      prikaziVrstuRoka();  
  }
      
 
   //---------------------------------------------------------------------------
   public void beforeFieldInput()
   { 
     // Entering an empty institution field fills it with the default institution first, so the
     // user edits a proposed value rather than a blank one.
     if (isFocusedField("F.sifVU") && rjesOslobStudIspitPov.pred.sifVU.isNull()) {
         postaviDefaultCurrentVU();
         prikaziCurrentVU();
     }
   }
 
   
   protected final void afterFieldInput()
   {         
       // Used only for its select table name in the term query below.
       RokWrapper rokWrapper = new RokWrapper();
       String upit;

       if (isFocusedField("F.sifVU"))  {
           // A newly entered institution becomes the remembered one and is written back through
           // prikaziCurrentVU.
           currentSifVU.setValue(rjesOslobStudIspitPov.pred.sifVU.getValue());
           prikaziCurrentVU();
       }
      
       
       if (isFocusedField("F.sifPred")) {

            // Clearing the subject reopens the institution field and restores the remembered
            // institution. Choosing a subject instead adopts the subject's institution and closes
            // the institution field, because the subject fixes it.
            if (rjesOslobStudIspitPov.sifPred.isNull()) {
                setFocusEnabled("F.sifVU", true);
                prikaziCurrentVU();
            }
            else {
                currentSifVU.setValue(rjesOslobStudIspitPov.pred.sifVU.getValue());
                setFocusEnabled("F.sifVU", false);
            }
           
        }
       
       
       //------------------------------------------------------------------ provjera roka za predmet i datum
       if (isFocusedField("F.datumRok")||(isFocusedField("F.sifPred")))
       {
           // The term lookup needs both subject and date. With only the date empty, the term type
           // is cleared (see below); with only the subject empty, nothing here changes.
           if (!rjesOslobStudIspitPov.sifPred.isNull() && !rjesOslobStudIspitPov.datumRok.isNull()) {
            
                //REFRESHIRAMO vrstu roka
                makniVrstuRoka();

                
                // Subject and date are inlined as quoted literals. Only terms whose type has
                // zaStudomat = 'D' count, so a term of another type is reported as not existing.
                upit = "SELECT rok.oznVrstaRok, rok.oznZakljuc " +
                       "   FROM "  + rokWrapper.getTableSelectName() + " rok, vrstaRok " +
                       "    WHERE rok.sifPred = " + rjesOslobStudIspitPov.sifPred.getQuotedFormatted() +
                       "      AND rok.datumRok = " + rjesOslobStudIspitPov.datumRok.getQuotedFormatted() +
                       "      AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                       "      AND vrstaRok.zaStudomat = 'D'";

                try 
                { 
                    // Because makniVrstuRoka cleared both rok fields just before, the null test
                    // below sees no term type unless this query writes one, rather than a value
                    // left over from an earlier lookup.
                    DbStatement.executeSelectIntoAndRelease
                    ( upit
                    , new WrapperField[] 
                    { rjesOslobStudIspitPov.ispit.rok.oznVrstaRok,
                        rjesOslobStudIspitPov.ispit.rok.oznZakljuc
                    } 
                    );
                } catch (java.sql.SQLException ex) { 
                  setMessage(ex);
                  return;
                } 

                // An unknown term is cleared and focus returns to whichever field, date or
                // subject, triggered the lookup. A locked term (oznZakljuc = D) only raises an
                // alert and keeps its values.
                if (rjesOslobStudIspitPov.ispit.rok.oznVrstaRok.isNull()) {
                    setMessage("Unijeli ste datum ispitnog roka koji ne postoji!",Message.ALERT);

                    makniVrstuRoka();

                    if (isFocusedField("F.datumRok")) {
                        moveFocus(getFormField("F.datumRok"));
                    }
                    else {
                        moveFocus(getFormField("F.sifPred"));
                    }

                }
                else if (rjesOslobStudIspitPov.ispit.rok.oznZakljuc.getString().equals("D")) {
                    setMessage("Unijeli ste datum ispitnog roka koji je zaključan!", Message.ALERT);

                    if (isFocusedField("F.datumRok")) {
                        moveFocus(getFormField("F.datumRok"));
                    }
                    else {
                        moveFocus(getFormField("F.sifPred"));
                    }

                }
                                 
               // Runs in every outcome above, so the description matches the code now in the
               // wrapper, including a cleared code.
               prikaziVrstuRoka();

               
           }
           else if (rjesOslobStudIspitPov.datumRok.isNull()) {
               // A cleared date also clears the term type, so no stale term stays on screen.
               makniVrstuRoka();
           }
           
       }

       //------------------------------------------------------------------ podaci o ispitu pred povjerenstvom
       if (isFocusedField("F.sifPred") || isFocusedField("F.datumRok") || isFocusedField("F.JMBAG")) {
            
           //dohvati podatke o ispitu pred povjerenstvom za studenta, predmet i rok
           chkRjesOslobStudIspitPov();
           
       }
               
       // Final refresh so every value set in the wrapper by the steps above reaches the form.
       wrapperToForm();
   }
   //------------------------------------------------------------------- afterFieldInput
   
   
   //------------------------------------------------------------------- afterInsertCheck
   public boolean afterInsertCheck()   
   {      
     // Declining the confirmation returns false, which ends the check with no login, time or
     // number filled in.
     if ( !MessageDialog.askConfirm
           (this
           , "Nakon evidentiranja rješenja, student na roku iz predmeta\n" +
            "neće imati obvezu polaganja ispita pred povjerenstvom.\n" +
            "Brisanje rješenja nije moguće (obavlja se samo brisanjem prijave ispita)!\n\n" +
            "Želite li nastaviti?"
           , "Potvrda unosa rješenja o oslobođenju od ispita pred povjerenstvom"
           ) 
        ) 
     {
       return false;
     }        
     
     // postaviLoginRjesenje reports its own SQL errors and returns nothing, so this check still
     // continues and returns true if the login lookup fails.
     postaviLoginRjesenje();
     
     setValue(getFormField("F.vrijemeRjesenje"), TimestampField.getCurrent());

     // The decision row's own sifVU is copied from the subject's institution before
     // genBrojRjesenje, which passes rjesOslobStudIspitPov.sifVU to its procedure; swapping these
     // two lines would send the old value.
     rjesOslobStudIspitPov.sifVU.setValue(rjesOslobStudIspitPov.pred.sifVU.getValue());
     genBrojRjesenje();     
    
     return true;
   }
   //------------------------------------------------------------------- afterInsertCheck


   private void chkRjesOslobStudIspitPov() 
   {   
        // The four result fields are cleared first so that an early return, a failed call or
        // missing keys leave no values from a previous student, subject or term.
        rjesOslobStudIspitPov.oznRazlog.setNull();
        rjesOslobStudIspitPov.sifElemPraviloIspitPov.setNull();
        rjesOslobStudIspitPov.brojRjesenjeIspitPov.setNull();
        rjesOslobStudIspitPov.genBrojRjesenjeIspitPov.setNull();            

        // All three keys (student, subject, term date) are needed by the procedure; if any is null
        // the method ends silently with the fields cleared.
        if (rjesOslobStudIspitPov.JMBAG.isNull() || rjesOslobStudIspitPov.sifPred.isNull() || rjesOslobStudIspitPov.datumRok.isNull()) {
            return;
        }
        
        try 
        { 
          // The procedure writes its results positionally into oznRazlog, sifElemPraviloIspitPov,
          // brojRjesenjeIspitPov and genBrojRjesenjeIspitPov, in that order. A reference check on
          // the rule element follows, and either one throwing ends the method after a message.
          DbStatement.executeSelectIntoAndRelease
          ( "EXECUTE PROCEDURE getStudIspitPovZaRjes (" + 
                    rjesOslobStudIspitPov.JMBAG.getQuotedFormatted() + ", " +
                    rjesOslobStudIspitPov.sifPred.getQuotedFormatted() + ", " +
                    rjesOslobStudIspitPov.datumRok.getQuotedFormatted() + ")" 
          , new WrapperField[] 
            { rjesOslobStudIspitPov.oznRazlog,
              rjesOslobStudIspitPov.sifElemPraviloIspitPov,
              rjesOslobStudIspitPov.brojRjesenjeIspitPov,
              rjesOslobStudIspitPov.genBrojRjesenjeIspitPov
            } 
          );
          rjesOslobStudIspitPov.checkRefInt(rjesOslobStudIspitPov.sifElemPraviloIspitPov);
        } catch (java.sql.SQLException ex) { 
          setMessage(ex);
          return;
        }        
        
        // A null generated committee number is checked first and gets its own error. Only when a
        // number exists is the reason code compared with "P", and any other reason raises a second
        // error. Both only show dialogs and block nothing here.
        if (rjesOslobStudIspitPov.genBrojRjesenjeIspitPov.isNull()) 
        {
            MessageDialog.error("Na navedenom roku student nema obvezu polaganja ispita pred povjerenstvom");
        } 
        else if ( !rjesOslobStudIspitPov.oznRazlog.getString().equals("P") ) 
        {   
          MessageDialog.error("Oslobođenje od polaganja ispita pred povjerenstvom moguće je samo ako se ispit pred povjerenstvom održava zbog pravila na VU");
        }       
   } 

     
   private final void postaviLoginRjesenje() 
   {
        // The procedure takes no arguments and its single result goes into loginRjesenje.
        String upit =
        "EXECUTE PROCEDURE getDefLoginUser()";

        try 
        { 
            DbStatement.executeSelectIntoAndRelease
            ( upit
            , new WrapperField[] { rjesOslobStudIspitPov.loginRjesenje } 
            );
        } 
        catch (java.sql.SQLException ex) 
        { 
          setMessage(ex);
          return;
        }  
        
        // Skipped when the procedure fails, so the login field then keeps its previous display.
        wrapperToForm();
   }
         
   private void genBrojRjesenje() 
   {
        // Cleared first so that a failed call or a non-positive result leaves the generated number
        // null.
        rjesOslobStudIspitPov.genBrojRjesenje.setNull();

        try
        {
            IntegerField wf_genBrojRjesenje = new IntegerField();
            // The procedure is keyed by the decision's sifVU and returns one integer into a
            // temporary field.
            DbStatement.executeSelectIntoAndRelease
                ( "EXECUTE PROCEDURE genBrojRjesOslobStudIspitPov(" +
                    rjesOslobStudIspitPov.sifVU.getQuotedFormatted() +
                    ") "
                , new WrapperField[] { wf_genBrojRjesenje } );
            // Only a positive result is stored: a result of 17 sets genBrojRjesenje to 17, while 0
            // or a negative value leaves it null.
            if ( wf_genBrojRjesenje.getIntValue() > 0 )
                rjesOslobStudIspitPov.genBrojRjesenje.setValue(wf_genBrojRjesenje.getIntValue());
        }
        catch (java.sql.SQLException ex)
        { 
          // Errors are shown as a form message only; afterInsertCheck has already committed to
          // returning true.
          setMessage(ex);
          return;
        } 
    }   
   
     
}
