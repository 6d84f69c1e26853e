/*
 * Lets a user record requests for certificates with an electronic seal and, in development builds,
 * preview one as a PDF. init builds the single request form and binds it to lookup frames for
 * institution, student, study, certificate and language. customizeOpening narrows each lookup's
 * query from values already in the form. executeCustomAction reads the form into typed fields,
 * runs pre-checks, records the request in a transaction and reloads the usage counters. The
 * preview path instead builds an EPotvrda, renders it to a temporary PDF and opens it. All paths
 * share the form field, so init must run before any other method.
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
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.basic.ZahtjevIzdavanjeEPotvrdaTMPForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PotvrdaVUWrapper;
import isvu.db.wrapper.basic.ZahtjevIzdavanjeEPotvrdaTMPWrapper;
import isvu.db.wrapper.koordinator.ModulEPotvrdaWrapper;
import isvu.db.wrapper.koordinator.PredlozakEPorukaWrapper;
import isvu.db.wrapper.stud.UpisniPodaciWrapper;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.potvrda.EPotvrda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class ZahtjevIzdavanjeEPotvrdaTMPFrame extends ClassicFormFrame{
    
    /**
     * These labels are both the visible menu or link text and the action keys that
     * isActionPermittedByFrame and executeCustomAction compare with equals, so editing the text
     * changes the key in every place at once.
     */
    public static final String ZAHTJEV_TEST = "Zahtjev za izdavanje probne potvrde";
    public static final String ZAHTJEV = "Zahtjev za izdavanje potvrde";
    /**
     * Title of the extra side-bar pane, which addCustomSideBarTaskPane adds only when the
     * application is both a dev and an IDE application.
     */
    public static final String ALATI_DEV = "Alati (samo DEV)";
    public static final String PRIKAZ_DEV = "Pregled sadržaja potvrde (samo DEV)";
			
    /**
     * Each group of four gives the lookup name, window title, menu text and frame class name
     * passed to bindLookup; customizeOpening matches the NAME values as literal strings, so a
     * renamed NAME must be changed there too.
     */
    public static final String ORGJED_LISTA_NAME    = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE   = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU    = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
			
    public static final String STUDSTUDIJVU_NAME    = "studStudijVU";
    public static final String STUDSTUDIJVU_TITLE   = "Studentov studij u visokom učilištu";
    public static final String STUDSTUDIJVU_MENU    = "Studentov studij u visokom učilištu";
    public static final String STUDSTUDIJVU_CLASS   = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";

    public static final String STUDVU_NAME    = "studVU";
    public static final String STUDVU_TITLE   = "Student na VU";
    public static final String STUDVU_MENU    = "Student na VU";
    public static final String STUDVU_CLASS   = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    public static final String STUDVUPDS_NAME    = "studentVUPDS";
    public static final String STUDVUPDS_TITLE   = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_MENU    = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_CLASS   = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
    
    public static final  String POTVRDAVU_NAME    = "potvrdaVU";
    public static final  String POTVRDAVU_TITLE   = "Potvrda na VU";
    public static final  String POTVRDAVU_MENU    = "Potvrda na VU";
    public static final  String POTVRDAVU_CLASS   = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
    
    public static final  String POTVRDAVU_LISTA_NAME    = "potvrdaVU_lista";
    public static final  String POTVRDAVU_LISTA_TITLE   = "Lista-Potvrda na VU";
    public static final  String POTVRDAVU_LISTA_MENU    = "Lista-Potvrda na VU";
    public static final  String POTVRDAVU_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";

    public static final  String JEZIK_LISTA_NAME    = "jezik_lista";
    public static final  String JEZIK_LISTA_TITLE   = "Lista-Jezik";
    public static final  String JEZIK_LISTA_MENU    = "Lista-Jezik";
    public static final  String JEZIK_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
    
    
    
    /**
     * Created in addFrameElements and read by every later method, so these methods need init to
     * have run first.
     */
    protected ZahtjevIzdavanjeEPotvrdaTMPForm zahtjevIzdavanjeEPotvrdaTMPForm;

    /**
     * Cleared at the start of every executeCustomAction call and assigned only on the preview
     * path, so it holds a value only after a preview has been built.
     */
    protected  EPotvrda ePotvrda;
    
    /**
     * Does nothing; the form and lookups are built in init.
     */
    public ZahtjevIzdavanjeEPotvrdaTMPFrame() {
    }
    /**
     * Creates the request form with this frame as owner and registers it both as a form and as a
     * frame component.
     */
    protected void addFrameElements() {

        zahtjevIzdavanjeEPotvrdaTMPForm = new ZahtjevIzdavanjeEPotvrdaTMPForm(this);
        addForm(zahtjevIzdavanjeEPotvrdaTMPForm);
        addFrameComponent(zahtjevIzdavanjeEPotvrdaTMPForm);
    }

    protected void postaviParametrePotvrde(){
    }
    
    protected void init() {
        
        // Must come first: every bindLookup call below passes the form created here, which would
        // otherwise still be null.
        addFrameElements();

        // Key arrays are paired by position: the n-th foreign-key field of this form is matched to
        // the n-th key field of the target frame, e.g. F.sifVU here to F.sifOrgJed in the
        // institution list.
        Object[] bfFkOrgJed = {"F.sifVU"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};

        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
        // Subset of the student keys, passed as the optional last array to the student and study
        // lookups.
        Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
			
        Object[] bfFkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        Object[] bfPkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};

        Object[] bfFkPotvrdaVU = {"F.sifPotvrda","F.sifVU"};
        Object[] bfPkPotvrdaVU = {"F.sifPotvrda","F.sifVU"};
        Object[] bfFkSensitivePotvrdaVU = {"F.sifPotvrda"};
        
        Object[] bfFkJezik = {"F.oznJezik"};
        Object[] bfPkJezik = {"F.oznJezik"};
        // The message language lives in F.oznJezikPoruka but matches F.oznJezik in the language
        // list, so the same list frame can fill either field.
        Object[] bfFkJezikPoruka = {"F.oznJezikPoruka"};
        Object[] bfPkJezikPoruka = {"F.oznJezik"};
        
        
        bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", STUDSTUDIJVU_MENU, STUDSTUDIJVU_NAME, STUDSTUDIJVU_TITLE, STUDSTUDIJVU_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkStudStudijVU, bfPkStudStudijVU,bfFkSensitiveStudVU);
        
        // Only one student frame is bound, chosen by Globals.isPDS; the same flag later picks
        // status code 3 or 2 when the request is recorded.
        if(Globals.isPDS){
            bindLookup("Lookup free", STUDVUPDS_MENU, STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        } else {
            bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        }
        bindLookup("Lookup free", POTVRDAVU_MENU, POTVRDAVU_NAME, POTVRDAVU_TITLE, POTVRDAVU_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkPotvrdaVU, bfPkPotvrdaVU, bfFkSensitivePotvrdaVU);
        // The free form and the grid list of certificates use the same key arrays, so both fill
        // F.sifPotvrda and F.sifVU the same way.
        bindLookup("Lookup grid", POTVRDAVU_LISTA_MENU, POTVRDAVU_LISTA_NAME, POTVRDAVU_LISTA_TITLE, POTVRDAVU_LISTA_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkPotvrdaVU, bfPkPotvrdaVU, bfFkSensitivePotvrdaVU);
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkJezik, bfPkJezik);
        // The language list is bound twice and differs only in the foreign-key field;
        // customizeOpening tells the two apart by which form field has focus.
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, zahtjevIzdavanjeEPotvrdaTMPForm, bfFkJezikPoruka, bfPkJezikPoruka);
    }
		
    /**
     * Runs when a lookup child opens; lastChild is the frame being opened, and its query is
     * narrowed with values taken from this form.
     */
    protected void customizeOpening() {
        // Casts the child's default form to ClassicForm for every lookup, and further to FreeForm
        // for the student and study frames.
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        // For the student and study frames this only sets the fetch-lookup-if-full flag on the
        // child form; no query filter is added.
        if (lastChild.getName().equals("studVU") || lastChild.getName().equals("studentVUPDS") 
            || lastChild.getName().equals("studStudijVU")) {
            ((FreeForm)childForm).setFetchLookupIfFull(true);
        } else if (lastChild.getName().equals("potvrdaVU_lista") || lastChild.getName().equals("potvrdaVU")) {
            // Copies this form's institution code into the child's query-by-example field, e.g.
            // sifVU 12 becomes the QBE string "12"; when it is null the child list is left
            // unfiltered by institution.
            WrapperField wf1 = zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();				
						
            if(!wf1.isNull()){
                wf2.setQbeString(wf1.getValue().toString());
            }
            // Keeps only certificates whose potvrda row has ePotvrda = 'D'; this is set as the
            // child's predefined where part whether or not sifVU was copied.
            String dodatniUvjet = " potvrdaVU.sifPotvrda IN "+
                "(SELECT potvrda.sifPotvrda FROM potvrda WHERE potvrda.ePotvrda = 'D')"; 
            
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            
        }
        
        // A separate if rather than else-if, but lastChild has one name, so at most one of the two
        // branches runs.
        if (lastChild.getName().equals("jezik_lista")) {
            WrapperField wfSifVU = zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wfSifPotvrda = zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.sifPotvrda").getWrapperField();			
					
            // Both values are concatenated into the SQL text, so the filter is applied only when
            // both are set; otherwise the language list opens without this extra condition.
            if (!wfSifVU.isNull()&& !wfSifPotvrda.isNull()){ 
                PotvrdaVUWrapper potvrdaVUWrapper = new PotvrdaVUWrapper();
							
                // Focus on F.oznJezik means the certificate-language binding opened the list; any
                // other focused field falls to the message-language filter.
                if (zahtjevIzdavanjeEPotvrdaTMPForm.isFocusedField("F.oznJezik")) {
                    // Keeps a language only if postojiJezikPotvrdaVU returns 1 for this
                    // institution, certificate and the outer row's jezik.oznJezik, which
                    // correlates the subquery with the list query.
                    String str = " EXISTS (SELECT 1 "+ 
                        "FROM " +potvrdaVUWrapper.getTableSelectName() +" potvrdaVU "+
                        " WHERE sifVU ="+wfSifVU.getValue().toString()+
                        " AND postojiJezikPotvrdaVU ("+
                        wfSifVU.getValue().toString()+","+
                        wfSifPotvrda.getValue().toString()+", "+
                        "jezik.oznJezik)=1)";
                    
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(str);
                } else {
                    // Message-language case: keeps languages that have at least one
                    // predlozakEPoruka row for the selected certificate.
                    PredlozakEPorukaWrapper predlozakEPorukaWrapper = new PredlozakEPorukaWrapper();
						
                    String str = " EXISTS (SELECT 1 "+ 
                        "FROM " +predlozakEPorukaWrapper.getTableSelectName() +" predlozakEPoruka "+
                        " WHERE predlozakEPoruka.oznJezikPoruka = jezik.oznJezik"+
                        " AND predlozakEPoruka.sifPotvrda ="+wfSifPotvrda.getValue().toString() + ")";
                    
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(str);
                }
            }
        }
    }


    /**
     * Adds the two request actions either to a toolbar drop-down menu (GUI version 1) or to a
     * "Potvrde" side-bar pane for any other version.
     */
    public void addCustomToolbarButtons(){
                    
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(
                new ToolbarMenuButton("Potvrde"),
                new JComponent[] {
                    new JMenuItem(ZAHTJEV_TEST),
                    new JMenuItem(ZAHTJEV)
                }
            );
        } else {
            addCustomSideBarTaskPane("Potvrde", new JComponent[]{
                createLinkButtonForSideBar(ZAHTJEV_TEST),
                createSideBarGap(),
                createLinkButtonForSideBar(ZAHTJEV)
                }
            );
            // Only in the side-bar layout, the pane titled "Aktivno polje" is collapsed.
            setTaskPaneCollapsed("Aktivno polje", true);
        }
        // The preview action is offered only when both the dev and the IDE checks return true.
        if (DevApplication.isDevApp() && IDEApplication.isIdeApp()) {		
            addCustomSideBarTaskPane(ALATI_DEV, 
                new JComponent[]{createLinkButtonForSideBar(PRIKAZ_DEV)});
        }
    }

    /**
     * The three custom actions are enabled only while the form's state machine is in data state
     * and in a stable state; every other action is left to the superclass.
     */
    protected boolean isActionPermittedByFrame(String action) {
        if (action.equals(PRIKAZ_DEV)     ||
            action.equals(ZAHTJEV)        ||
            action.equals(ZAHTJEV_TEST)   ){
            
            return this.zahtjevIzdavanjeEPotvrdaTMPForm.getFsa().isDataState() &&
            this.zahtjevIzdavanjeEPotvrdaTMPForm.getFsa().isStableState();
            
        } else {
            return super.isActionPermittedByFrame(action);
        }
    }
    
    /**
     * Handles the three custom actions. Form values are first copied into typed fields so that
     * getQuotedFormatted can turn them into SQL literals for the stored-procedure calls built
     * below.
     */
    public void executeCustomAction(String action) {

        // Fresh fields on each call, so nothing carries over between actions.
        CharField JMBAG = new CharField();
        CharField oznJezik = new CharField();
        CharField oznJezikPoruka = new CharField();
        IntegerField sifVU = new IntegerField();
        IntegerField sifPotvrda = new IntegerField();
        SmallintField akGodina = new SmallintField();
        SmallintField nastGodina = new SmallintField();
        CharField dopunskiTekst = new CharField();
        CharField ispisNepolozPredmeta = new CharField();
        CharField ispisPotvrdaBezPristojbe = new CharField();
        // Used only on the preview path, where it is set to 0.
        IntegerField idZahtjev = new IntegerField();
        CharField paralelniStudij = new CharField();
        
        // Each value moves through its string form, so the typed field parses the form's text,
        // e.g. "2023" into the SmallintField for akGodina.
        JMBAG.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.JMBAG").getWrapperField().getString());
        oznJezik.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.oznJezik").getWrapperField().getString());
        oznJezikPoruka.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.oznJezikPoruka").getWrapperField().getString());
        sifVU.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.sifVU").getWrapperField().getString());
        sifPotvrda.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.sifPotvrda").getWrapperField().getString());
        akGodina.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.akGodina").getWrapperField().getString());
        nastGodina.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.nastGodina").getWrapperField().getString());
        dopunskiTekst.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.dopunskiTekst").getWrapperField().getString());
        ispisNepolozPredmeta.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.ispisNepolozPredmeta").getWrapperField().getString());
        ispisPotvrdaBezPristojbe.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.ispisPotvrdaBezPristojbe").getWrapperField().getString());
        paralelniStudij.setString(zahtjevIzdavanjeEPotvrdaTMPForm.getFormField("F.paralelniStudij").getWrapperField().getString());



        // Dropped so that a preview built by an earlier call is not kept after this one.
        ePotvrda = null;


        //Evidencija zahtjeva za izdavanje ePotvrde
        if(action.equals(ZAHTJEV_TEST) ||
           action.equals(ZAHTJEV)  ){

            // Trial request: a failing chkObavioSve is not fatal; the user sees the interpreted
            // error and may go on, while answering no ends the action with nothing recorded.
            if(action.equals(ZAHTJEV_TEST)){
                try {
                    DbStatement.executeUpdateAndRelease(
                        "EXECUTE PROCEDURE chkObavioSve( " +
                        JMBAG.getQuotedFormatted() + ", "+
                        sifVU.getQuotedFormatted() + ", "+
                        paralelniStudij.getQuotedFormatted() + ", "+
                        akGodina.getQuotedFormatted() + ")");
                } catch (SQLException e) {
                    if (!  MessageDialog.askConfirm(this, 
                            interpretiraj(e)+
                            "\nBudući da se radi o probnoj potvrdi, želite li nastaviti s evidentiranjem zahtjeva za izdavanje? ",
                            ZAHTJEV_TEST)){
                        return;
                    }
                }
            }else if(action.equals(ZAHTJEV)){
                // Real request: reads saljiNaTest from the institution's module row; null stops
                // with an error, and "D" stops with an error because only trial requests are
                // allowed there.
                ModulEPotvrdaWrapper modulEPotvrda = new ModulEPotvrdaWrapper();
                CharField saljiNaTest = new  CharField();
                try {
                    DbStatement.executeSelectIntoAndRelease(
                        ("SELECT saljiNaTest FROM " +
                         modulEPotvrda.getTableSelectName()+
                         " WHERE sifVU = " +
                         sifVU.getQuotedFormatted()
                                                            ),
                        new WrapperField[] {saljiNaTest});
                    if (saljiNaTest.isNull()){
                        MessageDialog.error("Na visokom učilištu nije opisan modul za generiranje potvrda s elekroničkim pečatom.\nObratite se ISVU koordinatoru.");
                        return;
                    }else if (saljiNaTest.getValue().equals("D")){
                        MessageDialog.error("Na visokom učilištu moguće je zatražiti izdavanje samo probnih potvrda s elekroničkim pečatom.\nObratite se ISVU koordinatoru.");
                        return ;
                    } 
                    
                    // Receives the procedure's three output columns in order: balance, currency
                    // and tolerance; the tolerance is not read afterwards.
                    DoubleField p_saldoNaDan = new DoubleField();
                    CharField p_oznValutaSaldo = new CharField();
                    DoubleField p_tolerancijaEUR = new DoubleField();
                    // Starting from null means no returned balance skips the debt check; the
                    // format gives two decimals in the warning text.
                    p_saldoNaDan.setNull();
                    p_saldoNaDan.setFormat("########0.00");
                    
                    String upit = "EXECUTE PROCEDURE negativanSaldoStudentaNaDan " +
                        "(" +sifVU.getQuotedFormatted() +
                        ", "+ JMBAG.getQuotedFormatted()+
                        ", "+ akGodina.getQuotedFormatted()+
                        ", "+ nastGodina.getQuotedFormatted()+
                        ", "+ paralelniStudij.getQuotedFormatted()+
                        ", TODAY) ";
                    DbStatement.executeSelectIntoAndRelease( upit,
                                                             new WrapperField[]{p_saldoNaDan,p_oznValutaSaldo,p_tolerancijaEUR});
                    // A negative balance is a debt and is shown as a positive amount, e.g. -150.5
                    // is flipped and formatted as 150.50 followed by the currency; answering no to
                    // the warning returns without recording.
                    if (!p_saldoNaDan.isNull() &&p_saldoNaDan.getDouble()<0 ){
                        p_saldoNaDan.setValue(p_saldoNaDan.getDouble()*(-1));
                        String poruka =    "<html> Student " +JMBAG.getString()+
                            " duguje školarinu u iznosu od "+
                            p_saldoNaDan.getFormatted()  +" " +
                            p_oznValutaSaldo.getString()+
                            "<br>(detalje možete provjeriti u prozoru Evidencija školarine).<br><br>"+
                            " Želite li nastaviti s evidentiranjem zahtjeva za izdavanje potvrde? </html>";
                        if (!MessageDialog.askConfirm(this, 
                                                      poruka ,
                                                     "Upozorenje o neplaćenoj školarini")){
                            return ;
                        }
                    }
                } catch (SQLException e) {
                    setMessage(e);
                    return ;
                }
            }
            
						
            // Reached by a trial request that passed or was confirmed, and by a real request that
            // passed its checks.
            try {				
                //postavljanje vremena za poslani zahtjev
                TimestampField vrijemePostavljanjeZahtjev = new TimestampField();
                // The client's current time is sent as the request time rather than a value taken
                // on the database side.
                vrijemePostavljanjeZahtjev.setValue(TimestampField.getCurrent());

                // Starts a named transaction that is committed after the procedure call or rolled
                // back when it throws an SQLException.
                beginWork("ZAHTJEV_E_POTVRDA" );
                // Argument order must match the procedure: status code 2 without PDS or 3 with it,
                // then 'D' for a trial or 'N' for a real request, then the form values.
                DbStatement.executeUpdateAndRelease(
                    "EXECUTE PROCEDURE evidZahtjevIzdavanjeEPotvrda("+
                    ( (!Globals.isPDS? "2": "3") )+ //statStudenta
                        ( action.equals(ZAHTJEV_TEST )? ", 'D' ": ", 'N' ") +
                    ", "+JMBAG.getQuotedFormatted()+
                    ", "+sifVU.getQuotedFormatted()+
                    ", "+paralelniStudij.getQuotedFormatted()+
                    ", "+sifPotvrda.getQuotedFormatted()+
                    ", "+oznJezik.getQuotedFormatted()+
                    ", "+oznJezikPoruka.getQuotedFormatted()+
                    ", "+ispisNepolozPredmeta.getQuotedFormatted()+
                    ", "+ispisPotvrdaBezPristojbe.getQuotedFormatted()+
                    ", "+dopunskiTekst.getQuotedFormatted() +
                    ", "+vrijemePostavljanjeZahtjev.getQuotedFormatted()+")");
                // The success dialog is shown only after the commit.
                commitWork();
                MessageDialog.information(
                    "Evidentiran je zahtjev za izdavanje"+
                    (  action.equals(ZAHTJEV_TEST )? " probne ": " ")+
                    "potvrde s elektroničkim pečatom.\n"+
                    "Status zahtjeva moguće je provjeriti u prozoru"+ 
                    " Pregled zatraženih potvrda s elektroničkim pečatom.");
            } catch (SQLException e) {
                // If the rollback itself fails, only a generic SQL error message is shown and the
                // original error is not reported.
                try {
                    System.out.println("Prekidam transakciju: rollback");
                    rollbackWork();
                } catch (SQLException e2) {
                    setMessage(this,"Neobjašnjiva SQL pogreška!") ;
                    return ;
                }
                setMessage(e);
                return ;
            }
            // Runs only after a successful commit, since every failure above returns; the
            // procedure's three outputs go straight into the F.cntPotrosio, F.cntUkupno and
            // F.cntZatrazio wrapper fields.
            try {            
                DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE cntIzdanoEPotvrdaStud ("+
                    sifVU.getQuotedFormatted()+","+
                    JMBAG.getQuotedFormatted()+","+
                    paralelniStudij.getQuotedFormatted()+","+
                    akGodina.getQuotedFormatted()+","+ 
                    sifPotvrda.getQuotedFormatted()+","+ 
                    oznJezik.getQuotedFormatted()+")",  
                    new WrapperField[]{
                        zahtjevIzdavanjeEPotvrdaTMPForm.
                        getFormField("F.cntPotrosio").
                        getWrapperField(),
                        zahtjevIzdavanjeEPotvrdaTMPForm.
                        getFormField("F.cntUkupno").
                        getWrapperField(),
                        zahtjevIzdavanjeEPotvrdaTMPForm.
                        getFormField("F.cntZatrazio").
                        getWrapperField()
                    });
                // Copies the new counter values from the wrapper back to the visible form.
                zahtjevIzdavanjeEPotvrdaTMPForm.wrapperToForm();
            } catch (SQLException e) {
                // A failure here only shows the error; the request recorded above stays committed.
                setMessage(e);
            }
        }
									
									
        
        
        //Prikaz sadržaja potvrde
        if (action.equals(PRIKAZ_DEV)){
            // Outer try catches CustomException and SQLException thrown anywhere in the preview
            // and shows them with showError.
            try {
                try {
                    // Same pre-check as for a trial request; the user may go on with the preview
                    // despite a failure.
                    DbStatement.executeUpdateAndRelease(
                        "EXECUTE PROCEDURE chkObavioSve( " +
                        JMBAG.getQuotedFormatted() + ", "+
                        sifVU.getQuotedFormatted() + ", "+
                        paralelniStudij.getQuotedFormatted() + ", "+
                        akGodina.getQuotedFormatted() + ")");
                } catch (SQLException e) {
                    if (!  MessageDialog.askConfirm(this, 
                            interpretiraj(e)+
                            "\nBudući da se radi o probnoj potvrdi, želite li nastaviti s pregledom? ",
                            "Potvrda pregleda probne potvrde")){
                        return;
                    }
                }

                // The form's wrapper supplies the joined student and institution data passed to
                // EPotvrda below.
                ZahtjevIzdavanjeEPotvrdaTMPWrapper zahtjevWrapper =
                    (ZahtjevIzdavanjeEPotvrdaTMPWrapper)
                        zahtjevIzdavanjeEPotvrdaTMPForm.getWrapper();
                // Id 0 and probnaPotvrda "D" mark the document as a trial preview rather than a
                // recorded request.
                idZahtjev.setValue(0);
                CharField probnaPotvrda = new CharField();
                probnaPotvrda.setValue("D");
                UpisniPodaciWrapper upisniPodaci = new UpisniPodaciWrapper();
                // Order must match the output columns of getUpisniPodaciNaJeziku, since the values
                // are filled by position.
                WrapperField[] wfields =
                    {
                        upisniPodaci.oznNacIzvStudij,
                        upisniPodaci.akGodinaOd,
                        upisniPodaci.akGodinaDo,
                        upisniPodaci.nastGodina,
                        upisniPodaci.ukupnoElUstNast,
                        upisniPodaci.nazElUstNastUk,
                        upisniPodaci.upisanElUstNast,
                        upisniPodaci.nazElUstNastUpisan};

                // sifVU is inserted with getString, not quoted like the other arguments; a failure
                // only shows the error and the preview goes on with whatever upisniPodaci holds.
                try {
                    DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE "+
                        "getUpisniPodaciNaJeziku ( " +
                        JMBAG.getQuotedFormatted() + ", " +
                        sifVU.getString() + ", " +
                        paralelniStudij.getQuotedFormatted()+ ", " +
                        oznJezik.getQuotedFormatted() +
                        ")" ,
                                                            wfields);
                } catch (SQLException e) {
                    setMessage(e);
                }
                // Arguments are positional; the five "TEST" strings fill the last string
                // parameters of the constructor for this preview.
                ePotvrda = new EPotvrda (
                    idZahtjev,
                    JMBAG,
                    sifVU,
                    paralelniStudij,
                    sifPotvrda,
                    oznJezik,
                    ispisNepolozPredmeta,
                    ispisPotvrdaBezPristojbe,
                    dopunskiTekst,
                    zahtjevWrapper.studStudijVU.studVU.stud.datRodj,
                    zahtjevWrapper.studStudijVU.studVU.stud.oznDrzavaRodj,
                    zahtjevWrapper.studStudijVU.studVU.stud.postOznRodj,
                    zahtjevWrapper.studStudijVU.studVU.orgJed.oznDrzava,
                    zahtjevWrapper.studStudijVU.studVU.orgJed.postOzn,
                    upisniPodaci.oznNacIzvStudij,
                    upisniPodaci.akGodinaOd,
                    probnaPotvrda,
                    "TEST",
                    "TEST",
                    "TEST",
                    "TEST",
                    "TEST");
                // The temporary file is marked for deletion when the JVM exits, and the stream is
                // opened on its absolute path.
                File pdfTempFile = null;
                String pdfTempFileName = null;
                OutputStream outputStream = null;
                try{
                    pdfTempFile = File.createTempFile("ePotvrdaTest", ".pdf");
                    pdfTempFileName = pdfTempFile.getAbsolutePath();
                    pdfTempFile.deleteOnExit();
                    outputStream = new FileOutputStream(pdfTempFileName);
                }catch (IOException io){
                    showError("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" +
                        io.getMessage());
                    return ;
                        
                }
                try{
                    
                    // Builds the XSL-FO document from the EPotvrda, and FOP renders it into the
                    // temporary PDF stream.
                    Document xslFo = ePotvrda.createFoXml();
                    
                    FOPServices.createPDF(xslFo, outputStream);
                }catch (MultiLangXMLException e){
                    try{
                        String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
                        XML2HTMLConverter.transform(e.getUnknownNames(),
                                                    ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), 
                                                    htmlFile);
                        OSCall.startBrowser(htmlFile);
                        
                    }catch (IOException e1){
                        showError("Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva" +
                            "dogodila se nepredviđena pogreška: \n" +
                            e1.getMessage());
                        return ;
                    }catch (TransformerException  e2){
                        showError("Za vrijeme stvaranja html dokumenta s opisom nepostojećih naziva" +
                            "dogodila se nepredviđena pogreška: \n" +
                            e2.getMessage());
                        return ;
                    }
                    // Returns after showing the report, so the PDF is not opened.
                    return ;
                }
                // Reached only when rendering finished without MultiLangXMLException; the PDF path
                // is handed to OSCall.startBrowser.
                OSCall.startBrowser(pdfTempFileName);
                return ;
            }catch (CustomException e){
                showError(interpretiraj(e));
                return ;
            }catch (SQLException e){
                showError(interpretiraj(e));
                return ;
            }
        }
        
    }
    /**
     * Builds the error text from the exception and, if present, its next exception.
     */
    private String interpretiraj(CustomException ce){
        String message = null;

        Exception next = ce.getNextException();
        // With no next exception the message alone is returned.
        if (next == null){
            message = ce.getMessage();
        } else if (next instanceof SQLException){
            // A chained SQLException is added after a colon in the form given by
            // DbManager.interpret.
            message = ce.getMessage() +":"+ DbManager.interpret((SQLException )next);
        } else {
            // Any other chained exception is added as the class name of ce followed by the cause's
            // message, with no separators between the parts.
            message = ce.getMessage() +ce.getClass().getName()+ next.getMessage();
        }
		
        return message;
    }
    /**
     * Uses the same DbManager.interpret text as the message-returning branch above.
     */
    private String interpretiraj(SQLException sqle){
        return DbManager.interpret(sqle);
    }
    /**
     * In the testing environment the error is shown as an alert in the frame's message area
     * instead of a modal dialog.
     */
    private void showError(String errorText){
        if ( ApplicationFrame.TESTING_ENVIRONMENT){
            setMessage(errorText, Message.ALERT);
        }else {
            MessageDialog.error(this, errorText);
        }
        
    }
}
