/*
 * Lets a user preview a trial certificate for a student or register and print an issued one,
 * working from the values in a single form. init builds that form and binds the lookup frames for
 * institution, student, certificate, purpose and language, and customizeOpening narrows each
 * lookup by the values already entered in the form. executeCustomAction copies the form values
 * into standalone fields and runs database procedures: a completion check for the trial, and for
 * printing a balance check followed by registration of the issued certificate. It then builds a
 * StudomatPotvrda, runs the subclass hook postaviParametrePotvrde, writes a temporary PDF and
 * passes its path to OSCall.startBrowser. Failures are reported through showError, which uses
 * either a frame message or a dialog.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.form.basic.IzdanaPotvrdaTMPForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PotvrdaVUWrapper;
import isvu.db.wrapper.basic.StudVUPDSWrapper;
import isvu.db.wrapper.basic.SvrhaPotvrdeVUWrapper;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.potvrda.StudomatPotvrda;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.xml.transform.TransformerException;

public class IzdanaPotvrdaTMPFrame extends ClassicFormFrame {

  /**
   * Each action string serves as the menu item or link label and is also the action name compared
   * with equals in isActionPermittedByFrame and executeCustomAction, so both uses change together.
   */
  public static final String TEST = "Pregled probne potvrde";
  public static final String PRINT = "Pregled i ispis potvrde";

  //mandatory lookup frames
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
  public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String STUDVUOP_NAME = "studVUOP";
  public static final String STUDVUOP_TITLE = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVUOP_MENU = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
  public static final String STUDVUOP_LISTA_NAME = "studVUOP_lista";
  public static final String STUDVUOP_LISTA_TITLE = "Lista studenata na visokom u\u010dili\u0161tu";
  public static final String STUDVUOP_LISTA_MENU = "Lista studenata na visokom u\u010dili\u0161tu";
  public static final String STUDVUOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPListaFrame";
  public static final String STUDVUPDSOP_TITLE = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDSOP_MENU = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDSOP_LISTA_TITLE = "Lista - Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDSOP_LISTA_MENU = "Lista - Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String POTVRDA_NAME = "potvrdaVU";
  public static final String POTVRDA_TITLE = "Potvrda na VU";
  public static final String POTVRDA_MENU = "Potvrda na VU";
  public static final String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
  public static final String POTVRDA_LISTA_NAME = "potvrdaVU_lista";
  public static final String POTVRDA_LISTA_TITLE = "Lista-Potvrda na VU";
  public static final String POTVRDA_LISTA_MENU = "Lista-Potvrda na VU";
  public static final String POTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";
  public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";
  public static final String SVRHAPOTVRDE_TITLE = "Svrha potvrde";
  public static final String SVRHAPOTVRDE_MENU = "Svrha potvrde";
  public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUFrame";
  public static final String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";
  public static final String SVRHAPOTVRDE_LISTA_TITLE = "Lista-Svrha potvrde";
  public static final String SVRHAPOTVRDE_LISTA_MENU = "Lista-Svrha potvrde";
  public static final String SVRHAPOTVRDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUListaFrame";
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  /**
   * Created in addFrameElements and null until init has run; every lookup binding and custom
   * action reads its fields by "F." names.
   */
  protected IzdanaPotvrdaTMPForm izdanaPotvrdaTMPForm;
  
  /**
   * Set to null at the start of each executeCustomAction and assigned before
   * postaviParametrePotvrde runs, so a subclass hook can adjust the freshly built certificate.
   */
  protected StudomatPotvrda studomatPotvrda;

  public IzdanaPotvrdaTMPFrame() {
    this.setHelpIDString("ID_izdanaPotvrdaTMP");
  }

  /**
   * The form is registered both as a form and as a frame component.
   */
  protected void addFrameElements() {
    izdanaPotvrdaTMPForm = new IzdanaPotvrdaTMPForm(this);
    this.addForm(izdanaPotvrdaTMPForm);
    this.addFrameComponent(izdanaPotvrdaTMPForm); //add FormComponent to frame
  }

  // hook for subclasses that set up specific kinds of certificates
  protected void postaviParametrePotvrde() {
  }
  
  /**
   * addFrameElements must run first, because every bindLookup call below receives
   * izdanaPotvrdaTMPForm and would get null otherwise.
   */
  protected void init() {
    this.addFrameElements();

    //establishing mandatory lookup relations

    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    // Foreign and primary key arrays are paired by position, so form field F.JMBAG maps to the
    // lookup's F.JMBAG and F.sifVU to F.sifVU; both arrays must keep the same length and order.
    Object[] bfFkStudVUOP = {"F.JMBAG", "F.sifVU"};
    Object[] bfPkStudVUOP = {"F.JMBAG", "F.sifVU"};
    Object[] bfFkSensitive1 = {"F.JMBAG"};
    Object[] bfFkPotvrda = {"F.sifPotvrda"};
    Object[] bfPkPotvrda = {"F.sifPotvrda"};
    Object[] bfFkSvrhaPotvrde = {"F.sifPotvrda", "F.sifSvrhaPotvrde","F.sifVU"};
    Object[] bfPkSvrhaPotvrde = {"F.sifPotvrda", "F.sifSvrhaPotvrde","F.sifVU"};
    Object[] bfFkSensitive3 = {"F.sifSvrhaPotvrde"};
    Object[] bfFkJezik = {"F.oznJezik"};
    Object[] bfPkJezik = {"F.oznJezik"};
    // Each lookup target is bound twice, as a free form and as a grid list, and both bindings
    // share the same key arrays.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
               ORGJED_CLASS, izdanaPotvrdaTMPForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
               ORGJED_LISTA_MENU,
               ORGJED_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkOrgJed, bfPkOrgJed);

    // The postgraduate branch changes only titles and menu labels and keeps STUDVUOP_NAME and
    // STUDVUOP_CLASS, so the name checks in customizeOpening match in both modes.
    if(Globals.isPDS) {
        bindLookup("Lookup free", STUDVUPDSOP_TITLE, STUDVUOP_NAME, STUDVUPDSOP_MENU,
                   STUDVUOP_CLASS, izdanaPotvrdaTMPForm, bfFkStudVUOP, bfPkStudVUOP,
                   bfFkSensitive1);
              bindLookup("Lookup grid", STUDVUPDSOP_LISTA_TITLE, STUDVUOP_LISTA_NAME,
                         STUDVUPDSOP_LISTA_MENU,
                         STUDVUOP_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkStudVUOP, bfPkStudVUOP,
                         bfFkSensitive1);
    }
    else {
    bindLookup("Lookup free", STUDVUOP_TITLE, STUDVUOP_NAME, STUDVUOP_MENU,
               STUDVUOP_CLASS, izdanaPotvrdaTMPForm, bfFkStudVUOP, bfPkStudVUOP,
               bfFkSensitive1);
    bindLookup("Lookup grid", STUDVUOP_LISTA_TITLE, STUDVUOP_LISTA_NAME,
               STUDVUOP_LISTA_MENU,
               STUDVUOP_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkStudVUOP, bfPkStudVUOP,
               bfFkSensitive1);
    }

    bindLookup("Lookup free", POTVRDA_TITLE, POTVRDA_NAME, POTVRDA_MENU,
               POTVRDA_CLASS, izdanaPotvrdaTMPForm, bfFkPotvrda, bfPkPotvrda);
    bindLookup("Lookup grid", POTVRDA_LISTA_TITLE, POTVRDA_LISTA_NAME,
               POTVRDA_LISTA_MENU,
               POTVRDA_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkPotvrda, bfPkPotvrda);

    bindLookup("Lookup free", SVRHAPOTVRDE_TITLE, SVRHAPOTVRDE_NAME,
               SVRHAPOTVRDE_MENU,
               SVRHAPOTVRDE_CLASS, izdanaPotvrdaTMPForm, bfFkSvrhaPotvrde, bfPkSvrhaPotvrde,
               bfFkSensitive3);
    bindLookup("Lookup grid", SVRHAPOTVRDE_LISTA_TITLE, SVRHAPOTVRDE_LISTA_NAME,
               SVRHAPOTVRDE_LISTA_MENU,
               SVRHAPOTVRDE_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkSvrhaPotvrde, bfPkSvrhaPotvrde,
               bfFkSensitive3);

    // The language target is bound only as a grid list and has no free-form counterpart.
    bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME,
            JEZIK_LISTA_MENU,
            JEZIK_LISTA_CLASS, izdanaPotvrdaTMPForm, bfFkJezik, bfPkJezik);
  }

  /**
   * Runs for the lookup frame being opened (lastChild) and uses its name to pick which filters to
   * copy from this form. The checks are separate ifs rather than else-ifs, so the free student
   * lookup passes both of the first two blocks.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm) this.lastChild.getDefaultForm();

    // Only the free-form student lookup gets setFetchLookupIfFull; the cast to FreeForm depends on
    // it being bound as "Lookup free".
    if (lastChild.getName().equals(STUDVUOP_NAME)) {
        //automatsko otvaranje lookup-a s jednim zapisom
        ( (FreeForm) childForm).setFetchLookupIfFull(true);
      }

    if (lastChild.getName().equals(STUDVUOP_NAME) ||
        lastChild.getName().equals(STUDVUOP_LISTA_NAME)) {
      // When the form has an institution code, it becomes the child's QBE value for F.sifVU, so
      // students are searched within that institution only. If the code is null, no restriction is
      // set.
      WrapperField wf1 = izdanaPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      if(Globals.isPDS) {
          StudVUPDSWrapper studVUPDSWrapper = new StudVUPDSWrapper();
          // With sifVU null the added condition is empty, and the subquery only requires that the
          // student has some row in the postgraduate table. The outer alias studVUOP must match
          // the alias used by the student lookup's own query.
          String uvjetVU = wf1.isNull() ? "" : " AND studVUPDS.sifVU = " + wf1.getQuotedFormatted();
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS (SELECT 1 FROM " + studVUPDSWrapper.getTableSelectName() +" studVUPDS WHERE studVUPDS.JMBAG = studVUOP.JMBAG " + uvjetVU + ")");
      }
    }
    if (lastChild.getName().equals(POTVRDA_NAME) || lastChild.getName().equals(POTVRDA_LISTA_NAME)) {
        WrapperField wf1 = izdanaPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wf3 = izdanaPotvrdaTMPForm.getFormField("F.sifSvrhaPotvrde").getWrapperField();

        // This base condition, limiting certificates to those whose potvrda row has ePotvrda =
        // 'N', applies on every opening of the certificate lookups, even when the form is empty.
        String str = " potvrdaVU.sifPotvrda IN (SELECT potvrda.sifPotvrda FROM potvrda WHERE ePotvrda = 'N')";
        // With both values present, e.g. sifVU 5 and purpose 3, the where part gains " AND
        // potvrdaVU.sifVU=5 AND EXISTS (... sifSvrhaPotvrde=3 AND sifVU=5 )" and no QBE value is
        // set. With only sifVU present, the child's F.sifVU QBE value is used instead.
        if (!wf1.isNull() && !wf3.isNull()) {
        	SvrhaPotvrdeVUWrapper svrhaPotvrdeVUWrapper = new SvrhaPotvrdeVUWrapper();
        	str += " AND potvrdaVU.sifVU=" + wf1.getValue().toString()+ " AND EXISTS (SELECT * FROM "+svrhaPotvrdeVUWrapper.getTableSelectName()+" svrhaPotvrdeVU "+ " WHERE sifPotvrda=potvrdaVU.sifPotvrda "+
          		  " AND sifSvrhaPotvrde="+ wf3.getValue().toString() +" AND sifVU="+wf1.getValue().toString()+" )"; //filter potvrda po sifri ustanove i svrsi
        }else if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString()); //filter potvrda po sifri ustanove
        }
        
        // The where part is set on every opening of these two lookups, whether or not the extra
        // conditions were appended.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(str);

      }
    
    // Purpose lookups are narrowed independently by institution and by certificate through QBE
    // values, and either one may be absent.
    if (lastChild.getName().equals(SVRHAPOTVRDE_NAME) || lastChild.getName().equals(SVRHAPOTVRDE_LISTA_NAME)) {
        WrapperField wf1 = izdanaPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
        if (!wf1.isNull()) {
          wf2.setQbeString(wf1.getValue().toString());
        }
        WrapperField wf3 = izdanaPotvrdaTMPForm.getFormField("F.sifPotvrda").getWrapperField();
        WrapperField wf4 = childForm.getFormField("F.sifPotvrda").getWrapperField();
        if (!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
      }
      // The language list is narrowed only when both institution and certificate are known. It
      // then keeps languages for which postojiJezikPotvrdaVU(sifVU, sifPotvrda, jezik.oznJezik)
      // returns 1. If either value is null, this method sets no where part.
      if (lastChild.getName().equals(JEZIK_LISTA_NAME)) {
        WrapperField wfSifVU = izdanaPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wfSifPotvrda = izdanaPotvrdaTMPForm.getFormField("F.sifPotvrda").getWrapperField();

        if (!wfSifVU.isNull() && !wfSifPotvrda.isNull()) {
        	PotvrdaVUWrapper potvrdaVUWrapper = new PotvrdaVUWrapper() ;
        	 String str = " EXISTS (SELECT 1 FROM " + potvrdaVUWrapper.getTableSelectName() +" potvrdaVU  WHERE sifVU =" + wfSifVU.getValue().toString() + " AND postojiJezikPotvrdaVU ("+wfSifVU.getValue().toString() + "," + wfSifPotvrda.getValue().toString() +", "+"jezik.oznJezik"+")=1)";
        	childForm.getWrapper().getQBEManager().setPredefinedWherePart(str);
        }
      }

  }


  /**
   * GUI version 1 gets a toolbar menu button with both actions. Other versions get a sidebar pane
   * with two links separated by a gap, and the "Aktivno polje" pane is collapsed.
   */
  @Override
  public void addCustomToolbarButtons() {

    if (GUIApplicationContext.getGuiVersion() == 1) {

      addCustomToolbarMenuButton(new ToolbarMenuButton("Potvrde"),
                                 new JComponent[] {
                                 new JMenuItem(TEST),
                                 new JMenuItem(PRINT)});
    }
    else {
      addCustomSideBarTaskPane("Potvrde",
                               new JComponent[] {
                               createLinkButtonForSideBar(TEST),
                               createSideBarGap(),
                               createLinkButtonForSideBar(PRINT)});
      setTaskPaneCollapsed("Aktivno polje", true);
    }
  }

  /**
   * Both certificate actions are allowed only while the form's state machine is in a data state
   * and also stable. Any other action is decided by the superclass.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(TEST)) {
      return izdanaPotvrdaTMPForm.getFsa().isDataState() && izdanaPotvrdaTMPForm.getFsa().isStableState();
    }
    if (action.equals(PRINT)) {
        return izdanaPotvrdaTMPForm.getFsa().isDataState() && izdanaPotvrdaTMPForm.getFsa().isStableState();
      }
    
    return super.isActionPermittedByFrame(action);
  }


  /**
   * Both actions share the tail of this method: build the certificate, run the hook, write the PDF
   * and open it. They differ only in the database checks before it and in where rbrPotvrda comes
   * from.
   */
  @Override
  public void executeCustomAction(String action) {


    //zbog DB poziva potvrda
    CharField JMBAG = new CharField();
    // Separate typed fields are used so that getQuotedFormatted renders each value as a literal of
    // its own type in the procedure calls. rbrPotvrda is never read from the form: it is 0 for a
    // trial and the procedure output when printing.
    CharField oznJezik = new CharField();
    IntegerField sifVU = new IntegerField();
    IntegerField sifPotvrda = new IntegerField();
    IntegerField sifSvrhaPotvrde = new IntegerField();
    SmallintField akGodina = new SmallintField();
    SmallintField nastGodina = new SmallintField();
    CharField dopunskiTekst = new CharField();
    CharField ispisNepolozPredmeta = new CharField();
    CharField ispisPotvrdaBezPristojbe = new CharField();
    IntegerField rbrPotvrda = new IntegerField();
    CharField paralelniStudij = new CharField();

    // Each value moves as a string through setString into the local field of the matching type.
    JMBAG.setString(izdanaPotvrdaTMPForm.getFormField("F.JMBAG").
                    getWrapperField().getString());
    oznJezik.setString(izdanaPotvrdaTMPForm.getFormField("F.oznJezik").
                       getWrapperField().getString());
    sifVU.setString(izdanaPotvrdaTMPForm.getFormField("F.sifVU").
                    getWrapperField().getString());
    sifPotvrda.setString(izdanaPotvrdaTMPForm.getFormField("F.sifPotvrda").
                         getWrapperField().getString());
    sifSvrhaPotvrde.setString(izdanaPotvrdaTMPForm.getFormField("F.sifSvrhaPotvrde").
                         getWrapperField().getString());
    akGodina.setString(izdanaPotvrdaTMPForm.getFormField("F.akGodina").
                       getWrapperField().getString());
    nastGodina.setString(izdanaPotvrdaTMPForm.getFormField("F.nastGodina").
                         getWrapperField().getString());
    dopunskiTekst.setString(izdanaPotvrdaTMPForm.getFormField(
        "F.dopunskiTekst").getWrapperField().getString());
    ispisNepolozPredmeta.setString(izdanaPotvrdaTMPForm.getFormField(
        "F.ispisNepolozPredmeta").getWrapperField().getString());
    ispisPotvrdaBezPristojbe.setString(izdanaPotvrdaTMPForm.getFormField(
    		  "F.ispisPotvrdaBezPristojbe").getWrapperField().getString());
    paralelniStudij.setString(izdanaPotvrdaTMPForm.getFormField("F.paralelniStudij").
         getWrapperField().getString());
    
    // Cleared so an early return, such as a declined confirmation or an error, does not leave the
    // previous run's certificate in place.
    studomatPotvrda = null;
    
    try {

      // An SQLException from chkObavioSve is caught right here instead of by the outer handler and
      // becomes a yes/no question. Declining returns; accepting continues, because this is only a
      // trial preview.
      if (action.equals(TEST)) {
    	  
    	  try {
    		  DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkObavioSve( " +
                      JMBAG.getQuotedFormatted() + ", " +
                      sifVU.getQuotedFormatted() + ", " + 
                      paralelniStudij.getQuotedFormatted() + ", "  +
                      akGodina.getQuotedFormatted() + ")"
                      );
		} catch (SQLException e) {
			if(!MessageDialog.askConfirm(this, interpretiraj(e)+ "\nBudu\u0107i da se radi o probnoj potvrdi, \u017eelite li nastaviti s pregledom? ", "Potvrda pregleda probne potvrde")){
				return;
			}
		}
    	  
        // A trial certificate uses ordinal 0, and this path calls no registering procedure.
        rbrPotvrda.setValue(0);

      }

      // Printing first warns about unpaid fees, then registers the certificate, so declining the
      // warning leaves nothing recorded.
      if (action.equals(PRINT)) {
    	  
    	  //Provjera nepodmirenih obveza po studiju => ispis upozorenja
    	  
    	  DoubleField dfSaldoNenegativan = new DoubleField();
          CharField p_oznValutaSaldo = new CharField();
          DoubleField p_tolerancijaEUR = new DoubleField();
          // The balance starts as null and is formatted with two decimals for the warning text.
          dfSaldoNenegativan.setNull();
          dfSaldoNenegativan.setFormat("########0.00");
          
             // TODAY goes into the SQL as a keyword, so the balance is computed for the database
             // server's current date.
             String upit = "EXECUTE PROCEDURE negativanSaldoStudentaNaDan ("
                      + sifVU.getQuotedFormatted() + ", "
                      + JMBAG.getQuotedFormatted() + ", "
                      + akGodina.getQuotedFormatted() + ", "
                      + nastGodina.getQuotedFormatted() + ", "
                      + paralelniStudij.getQuotedFormatted() + ", TODAY"+") ";
             DbStatement.executeSelectIntoAndRelease(
                 upit,
                 new WrapperField[] {
              		dfSaldoNenegativan,
              		p_oznValutaSaldo,
              		p_tolerancijaEUR
                 });
             
            // A negative balance means debt. For example, -1250.5 is flipped to 1250.5 and shown
            // as "1250.50" followed by the currency code returned by the procedure. A null or
            // non-negative balance skips the warning.
            if(!dfSaldoNenegativan.isNull() && dfSaldoNenegativan.getDouble()<0){
            	dfSaldoNenegativan.setValue(dfSaldoNenegativan.getDouble()*(-1));
            	String poruka = "<html> "
            	+	"Student "+ JMBAG.getString() +" duguje \u0161kolarinu u iznosu od " + dfSaldoNenegativan.getFormatted() + " " + p_oznValutaSaldo.getString() 
            	+	"<br>(detalje mo\u017eete provjeriti u prozoru Evidencija \u0161kolarine).<br><br> \u017delite li nastaviti s izdavanjem potvrde? </html>";
            
            	// Declining here returns before evidIzdanaPotvrda runs.
            	if(!MessageDialog.askConfirm(this, poruka, "Upozorenje o nepla\u0107enoj \u0161kolarini")){
            		return;
            	}
            
            }
    	  
        // rbrPotvrda is the only output read from evidIzdanaPotvrda and is passed on as the
        // certificate's ordinal.
        WrapperField[] wfields = {
            rbrPotvrda};

        DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE evidIzdanaPotvrda( " +
            JMBAG.getQuotedFormatted() + ", " +
            sifVU.getQuotedFormatted() + ", " +
            paralelniStudij.getQuotedFormatted() + ", " +
            akGodina.getQuotedFormatted() + ", " +
            sifPotvrda.getQuotedFormatted() + ", " +
            sifSvrhaPotvrde.getQuotedFormatted() + ", " +
            oznJezik.getQuotedFormatted() + ", " +
            ispisNepolozPredmeta.getQuotedFormatted() +
            ", 'D')"
            , wfields);

      }

      // Argument order must match the StudomatPotvrda constructor. Integer getters on fields whose
      // form value was empty feed this constructor directly.
      studomatPotvrda = new StudomatPotvrda(
          sifPotvrda.getInteger(),
          JMBAG.getString(),
          oznJezik.getString(),
          sifVU.getInteger(),
          sifSvrhaPotvrde.getInteger(),
          rbrPotvrda.getInteger(),
          paralelniStudij.getString(),
          ispisNepolozPredmeta.getString(),
          ispisPotvrdaBezPristojbe.getString(),
          dopunskiTekst.getString());

      // The form's own field object is passed, and the cast requires F.sifIzdanaPotvrda to be
      // backed by an IntegerField.
      studomatPotvrda.setSifIzdanaPotvrda(
          (IntegerField) izdanaPotvrdaTMPForm.getFormField("F.sifIzdanaPotvrda").
          getWrapperField());

      //hook procedura za postavljanje razlicitih potvrda
      postaviParametrePotvrde();

      // createTempFile makes an empty file with a unique name, and createPDF later writes to that
      // path. deleteOnExit removes it when the JVM stops, not when the viewer closes.
      String tmpFileName = null;
      try {
      File file = File.createTempFile("potvrda", ".pdf");
      tmpFileName = file.getAbsolutePath();
      file.deleteOnExit();
      }
      catch(IOException io) {
    	  showError("Za vrijeme otvaranja pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n"+ io.getMessage());
          return;
      }

      try {
        // When names are missing in the chosen language, no PDF is opened. The missing names are
        // transformed through missingLangData.xsl into an HTML page, and that page is shown
        // instead.
        studomatPotvrda.createPDF(tmpFileName);
      }
      catch(MultiLangXMLException e) {
    	// show the names missing in the chosen language instead of the certificate
    	try {
    	    // All runs share this one fixed file name in the temp path.
    	    String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
    		XML2HTMLConverter.transform(e.getUnknownNames(), ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
    		OSCall.startBrowser(htmlFile);
    		return;
    	}
		catch (IOException e1) {
			showError("Za vrijeme otvaranja html dokumenta s opisom nepostoje\u0107ih nazivadogodila se nepredvi\u0111ena pogre\u0161ka: \n"+ e1.getMessage());
			return;
		}
	       catch (TransformerException e2) {
				showError("Za vrijeme stvaranja html dokumenta s opisom nepostoje\u0107ih nazivadogodila se nepredvi\u0111ena pogre\u0161ka: \n"+ e2.getMessage());
				return;
		}
      }
      // Reached only after createPDF succeeded.
      OSCall.startBrowser(tmpFileName);

    }
    catch (CustomException e) {
      // CustomException and SQLException from the procedure calls, the certificate constructor or
      // createPDF end here as an error message. Other exception types are not caught in this
      // method.
      showError(interpretiraj(e));
    }
    catch (SQLException e) {
      showError(interpretiraj(e));
    }

  }//executeCustomAction

  /**
   * Three cases: with no chained exception, the plain message; with a chained SQLException, the
   * message, a colon and DbManager's interpretation; otherwise the message, this exception's class
   * name and the chained message joined directly.
   */
  private String interpretiraj(CustomException ce) {

    String message = null;
    Exception next = ce.getNextException();
    if (next == null) {
      message = ce.getMessage();
    }
    else {
      if (next instanceof SQLException) {
        message = ce.getMessage() + ":" +
            DbManager.interpret( (SQLException) next);
      }
      else {
        message = ce.getMessage() + ce.getClass().getName() +
            next.getMessage();
      }

    }
    return message;

  }

  /**
   * Delegates to DbManager.interpret so SQL failures read the same here as in the chained case
   * above.
   */
  private String interpretiraj(SQLException sqle) {

    return DbManager.interpret( sqle);

  }

  
  /**
   * When the testing flag is set, the error goes to the frame's message area at ALERT level
   * instead of a modal dialog.
   */
  private void showError(String errorText) {
	  if(ApplicationFrame.TESTING_ENVIRONMENT) 
		  setMessage(errorText, Message.ALERT); 
	  else
		  MessageDialog.error(this, errorText);
  }


}//class
