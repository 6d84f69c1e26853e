/*
 * Builds a three-level master-detail window for teaching weeks: a header form, a list of weeks
 * under it, and a detail form for the selected week. init creates the forms, stacks them in two
 * split containers, binds each level to the next on shared key fields and attaches two lookup
 * lists to the header. A custom action calls a stored procedure that generates the weeks for the
 * header's semester and then refreshes the list. That action is permitted only while the list is
 * in UPDATE_STARTED, and its caption doubles as its command string.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.TjedanNastavaGlavaForm;
import isvu.app.standalone.gui.form.nasplan.TjedanNastavaListaForm;
import isvu.app.standalone.gui.form.nasplan.TjedanNastavaMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Frejm za unos tjedana nastave u određenom elementu nastave i njihovo generiranje
 */
public class TjedanNastavaMDFrame extends ClassicFormFrame {

    /**
     * Name, title, menu text and class name of the semester lookup list passed to bindLookup;
     * customizeOpening recognises the opened child by this name, so the two must stay equal.
     */
    public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
    public static final String RBRELUSTNAST_LISTA_TITLE = "Lista - Semestri u ak. godini";
    public static final String RBRELUSTNAST_LISTA_MENU = "Lista - Semestri u ak. godini";
    public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

    /**
     * The same four values for the institution lookup list bound to the header's F.sifVU.
     */
    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    
    /**
     * Glavna forma.
     */
    protected TjedanNastavaGlavaForm tjedanNastavaGlava;
    
    /**
     * Lista tjedana. 
     */
    protected TjedanNastavaListaForm tjedanNastavaLista;
    
    /**
     * Detaljna forma.
     */
    protected TjedanNastavaMLForm tjedanNastavaML;
    
    /**
     * Static and non-final, so the constructor can replace it with an HTML link caption. The one
     * value is the button text and also the command compared in executeCustomAction and
     * isActionPermittedByFrame, and every instance shares it.
     */
    public static String GEN_TJEDAN_NASTAVA = "Generiranje tjedana nastave";


    /**
     * Ctor.
     */
    public TjedanNastavaMDFrame() {
        
        setHelpIDString("ID_tjedniNastave");
        
        // Decorates the plain literal rather than the current value, so building a second frame
        // gives the same caption instead of wrapping it twice.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            GEN_TJEDAN_NASTAVA = decorateHtmlLinkCaption("Generiranje <br> tjedana nastave");
        }
    }

    /**
     * @see AbstractFrame#init()
     */
    protected void init() {
        
        tjedanNastavaGlava = new TjedanNastavaGlavaForm(this) {
            
            /**
             * @see ClassicForm#isActionPermittedRoot(java.lang.String)
             */
            protected boolean isActionPermittedRoot(
                    String actionCommand) {
                
                if (actionCommand.equals("Preview")) {
                    // Preview is allowed only while the form is enabled and its state machine is
                    // in DATA; every other command is left to the parent class.
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                }
                else {
                    return super.isActionPermittedRoot(actionCommand);
                }
            }
        };
        tjedanNastavaLista = new TjedanNastavaListaForm(this);
        tjedanNastavaML = new TjedanNastavaMLForm(this);
        
        addForm(tjedanNastavaGlava);
        addForm(tjedanNastavaLista);
        addForm(tjedanNastavaML);

        // Slažemo frejmove
        SplitFrameContainer sp1 = new SplitFrameContainer();
        // Header above the week list; this pair is then placed above the detail form in sp2,
        // giving a header, list, detail stack.
        sp1.addTopFrameComponent(tjedanNastavaGlava);
        sp1.addBottomFrameComponent(tjedanNastavaLista);


        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(sp1);
        sp2.addBottomFrameComponent(tjedanNastavaML);
        
        addFrameComponent( sp2 );
        
        //dodajmo master-detail povezivanje
        
        tjedanNastavaLista.setMultiFormQueryEnabled(true);
        // The list accepts queries spanning several forms, and the header's query-by-example is
        // connected to it under the label tjedanNastavaGlava.
        tjedanNastavaGlava.addMultiformQbeConnection(tjedanNastavaLista, "tjedanNastavaGlava");
        
        
        // Header-to-list keys use the same four field names on both sides, so the list shows the
        // weeks for the institution, year and teaching element chosen in the header.
        Object[] bf1 = {"F.sifVU", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNast"};
        
        bindMDForms(tjedanNastavaGlava, tjedanNastavaLista, bf1, bf1);
        
        // The detail form also keys on F.rbrTjedan, so it follows the single week selected in the
        // list.
        Object[] bf2 = {"F.sifVU", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNast", "F.rbrTjedan"};
        
        bindMDForms(tjedanNastavaLista, tjedanNastavaML, bf2, bf2);
        
        
                // RASPRSAVANJE VEZE FORMA ZA RbrElUstNast + LOOKUP
        Object[] bfFKRbrElUstNast = {"F.rbrElUstNast"};
        // The header's F.rbrElUstNast is filled from the F.rbr column of the semester lookup list,
        // which is opened by its class name string.
        Object[] bfPKRbrElUstNast = {"F.rbr"};
        
        bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, 
                RBRELUSTNAST_LISTA_NAME, 
                RBRELUSTNAST_LISTA_TITLE, 
                RBRELUSTNAST_LISTA_CLASS,
                tjedanNastavaGlava, 
                bfFKRbrElUstNast, bfPKRbrElUstNast);
        
        // RASPRSAVANJE VEZE FORMA ZA SifVU + LOOKUP
        Object[] bfFkOrgJed = {"F.sifVU"};
        // Header F.sifVU maps to F.sifOrgJed in the institution lookup list; the key names differ
        // between the two forms.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        
        bindLookup("Lookup grid", USERVU_LISTA_MENU, 
                USERVU_LISTA_NAME, 
                USERVU_LISTA_TITLE, 
                USERVU_LISTA_CLASS,
                tjedanNastavaGlava, 
                bfFkOrgJed, bfPkOrgJed);
    }
    
    /**
     * @see FormFrame#addCustomToolbarButtons()
     */
    public void addCustomToolbarButtons() {
        
        // Version 1 shows the action as a toolbar button, and any other version shows it as a side
        // bar link. Either way the control carries GEN_TJEDAN_NASTAVA, which executeCustomAction
        // expects back as the command.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarButton(new ControlButton(GEN_TJEDAN_NASTAVA));
        }
        else {
            addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {createLinkButtonForSideBar(GEN_TJEDAN_NASTAVA)});
        }
    }
    
    public void executeCustomAction(String actionCommand) {
        if (actionCommand.equals(GEN_TJEDAN_NASTAVA)) {
            // Nothing runs unless the user confirms; the dialog warns that generation cannot
            // proceed if weeks are already defined.
            if (MessageDialog.askConfirm(this, "Želite li pokrenuti generiranje tjedana za odabrani semestar?\n"
                    + " Ako postoje definirani tjedni, generiranje neće moći biti izvršeno!",
                    "Generiranje tjedana nastave")) {
                
                try {
                    // Builds the call from the four header key values as formatted by their
                    // wrapper fields; only F.oznElUstNast is quoted, through toSqlStringLiteral,
                    // and the other three are inserted as formatted.
                    String s = "EXECUTE PROCEDURE NapraviTjedneZaSemestar(" +
                        tjedanNastavaGlava.getFormField("F.sifVU").getWrapperField().getFormatted() + ", " +
                        tjedanNastavaGlava.getFormField("F.akGodina").getWrapperField().getFormatted() + ", " +
                        toSqlStringLiteral(tjedanNastavaGlava.getFormField("F.oznElUstNast").getWrapperField().getFormatted()) + ", " +
                        tjedanNastavaGlava.getFormField("F.rbrElUstNast").getWrapperField().getFormatted() + " )";
                    
                    
                    DbStatement.executeUpdateAndRelease(s);
                    // The refresh runs only after the procedure succeeds, so the generated weeks
                    // appear in the list; on failure the list is left as it was.
                    tjedanNastavaLista.refreshForm();
                }
                catch (SQLException e) {
                    System.out.println("Greška prilikom generiranja tjedana: " + e.toString());
                    this.setMessage(e);
                }
            }
        }
    }

    /**
     * Vraća vrijednost kao SQL znakovni literal u jednostrukim navodnicima.
     */
    private static String toSqlStringLiteral(String value) {
        // Wraps the value in single quotes and doubles every single quote inside it, e.g. a'b
        // becomes 'a''b'; a null value yields just the pair of quotes.
        StringBuffer sb = new StringBuffer("'");
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c == '\'') {
                    sb.append('\'');
                }
                sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * @see FormFrame#isActionPermittedByFrame(java.lang.String)
     */
    protected boolean isActionPermittedByFrame(String actionCommand) {
       
        if (actionCommand.equals(GEN_TJEDAN_NASTAVA)) {
           // Generation is allowed only when the week list's state machine is in UPDATE_STARTED.
           return tjedanNastavaLista.getFsa().getState() == FSA.UPDATE_STARTED;
        }
        else {
            return super.isActionPermittedByFrame(actionCommand);
        }
    }
    
    protected void customizeOpening() {

        // The cast requires every child frame opened from here to have a ClassicForm as its
        // default form, whichever lookup it is.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        
        if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {
            WrapperField wf_oznElUstNast = childForm.getFormField("F.oznElUstNast").getWrapperField();
            // When the semester lookup opens, its F.oznElUstNast query-by-example string is preset
            // to S, so the list starts filtered on that value; the institution lookup gets no
            // preset.
            wf_oznElUstNast.setQbeString("S");
        }
    }
    
    /**
     * Otvara prozorčić za unos korisničkih postavki za ispis izvještaja.
     * @see AbstractFrame#preview()
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

}
