/*
 * Lets the user copy learning outcomes from the study programme shown in a referenced
 * master-detail frame onto the programmes selected in this list, within the same academic year.
 * The side bar link leads to executeCustomAction, which makes two passes over the selected rows.
 * The first pass counts, with flag 0, and adds up per-programme figures so the user can confirm.
 * The second pass copies, with flag 1. In each pass the list's database cursor is moved to the row
 * and kopirajIshodUcenjaAkGodina runs a stored procedure whose three counts come back through
 * shared instance fields. setReferenca must be called before the link is used.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.StudProgUpisnikListaForm;
import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

public class StudProgUpisnikIshodUcenjaAkGodCopyListaFrame extends ClassicFormFrame {
    
    protected StudProgUpisnikListaForm studProgUpisnikListaForm;
    /**
     * Set only through setReferenca; executeCustomAction reads the source unit, year and programme
     * from this frame's "studProgUpisnikIshodUcenjaAkGodGlava" form, so it must be set before
     * copying.
     */
    protected FormFrame studProgUpisnikIshodUcenjaAkGodMDFrame;

    /**
     * Varijable i konstante koje sluze za kontrolu razlicitih tipova specificnosti baze podataka.
     */
    public static final String STUDENTSKA = "studentska";
    public static final String PDS = "pds";
    /**
     * Static, so every instance shares it; it changes only through setDbModel and is read only by
     * getDbModel.
     */
    protected static String dbModel = STUDENTSKA;
    // Naziv linka za kopiranje ishoda ucenja na odabrane studijske programe
    public static String KOPIRANJE_ISHODAUCENJA_LINK = "Kopiranje ishoda učenja";
    
    /**
     * Kreiranje prozora; u novijoj verziji sucelja naziv linka se oblikuje kao HTML.
     */
    public StudProgUpisnikIshodUcenjaAkGodCopyListaFrame() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            KOPIRANJE_ISHODAUCENJA_LINK = decorateHtmlLinkCaption("Kopiranje ishoda učenja <br> na odabrane studijske programe");
        }
    }    
    
    /**
     * Inicijalizacija grafickih komponenti prozora.
     */
    protected void init() {
        studProgUpisnikListaForm = new StudProgUpisnikListaForm(this) {
            // Izmjena, unos, brisanje i pregled nisu dopusteni na ovoj listi
            @Override
            protected boolean isActionPermittedRoot(String action) {
                // Captions are compared as exact strings including the key hint, so any other
                // spelling of an action falls through to the parent's decision.
                if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
                        || action.equals("Obriši (F3)") || action.equals("Preview")) {
                    return false;
                }
                return super.isActionPermittedRoot(action);
            }
        };

        addForm(studProgUpisnikListaForm);
        addFrameComponent(studProgUpisnikListaForm);
    }   
    
    /**
     * U donjoj dijelu sa strane panela je dodan link za kopiranje ishoda ucenja na odabrane studijske programe.
     * 
     */
    @Override
    public void addCustomToolbarButtons() {
        // The caption of this link is the action string that executeCustomAction later compares
        // against.
        addCustomSideBarTaskPane("Kopiranje", new JComponent[] {
                createLinkButtonForSideBar(KOPIRANJE_ISHODAUCENJA_LINK), createSideBarGap() });
    }

    /**
     * Obavlja akciju kopiranja ishoda ucenja na odabrane studijske programe za odabranu akademsku godinu.
     * 
     * @param action - naziv odabrane akcije.
     */
    @Override
    public void executeCustomAction(String action) {
        if (action.equals(KOPIRANJE_ISHODAUCENJA_LINK)) {
            // Selected indices are zero-based, while fetchAbsolute below takes a one-based
            // position, hence the + 1: selected row 0 is fetched as position 1.
            int[] odabraniProgrami = studProgUpisnikListaForm.getTablePanel().getSelectedRows();
            StudProgUpisnikWrapper studProgUpisnikLista = 
                (StudProgUpisnikWrapper) studProgUpisnikListaForm.getWrapper();
            int brojPrograma = odabraniProgrami.length;
            if (brojPrograma == 0) {
                MessageDialog.information("Nije odabran niti jedan studijski program!");
                return;
            }

            // The three head fields are read as strings and inserted as they are into the
            // procedure call built by kopirajIshodUcenjaAkGodina.
            FreeForm studProgUpisnikIshodUcenjaAkGodGlavaForm = 
                (FreeForm) studProgUpisnikIshodUcenjaAkGodMDFrame
                    .getForm("studProgUpisnikIshodUcenjaAkGodGlava");
            String sifVU = 
                studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.sifVU")
                    .getWrapperField().getString();
            String akGodina = 
                studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.akGodina")
                    .getWrapperField().getString();
            String sifStudProgUpisnikIz = 
                studProgUpisnikIshodUcenjaAkGodGlavaForm.getFormField("F.sifStudProgUpisnik")
                    .getWrapperField().getString();
            // Totals are reset so counts from an earlier run of the action do not carry over.
            programIshodPrije     = 0;
            programIshodZaKopiranje = 0;
            programIshodKopirano    = 0;
            ukIshodPrije            = 0;
            ukIshodZaKopiranje      = 0;
            ukIshodKopirano         = 0;
            setWaitCursor();
            try {
                // Za svaki odabrani program
                for (int i = 0; i < brojPrograma; i++) {
                    // The target programme code is read from the list wrapper just after this
                    // fetch, so the fetch must come first for each row.
                    studProgUpisnikListaForm.getDbCursor().fetchAbsolute(
                            odabraniProgrami[i] + 1);
                    /*
                     * Provjera broja ishoda ucenja za odabrani studijski program
                     */
                    String sifStudProgUpisnikU = studProgUpisnikLista.sifStudProgUpisnik.getString();

                    // Flag 0 only counts. The helper leaves its results in the program* fields,
                    // which are added to the totals right after. For example, two programmes with
                    // 3 and 2 outcomes to copy give ukIshodZaKopiranje 5.
                    kopirajIshodUcenjaAkGodina(0,sifVU, akGodina, sifStudProgUpisnikIz, sifStudProgUpisnikU);
                    
                    ukIshodPrije += programIshodPrije;
                    ukIshodZaKopiranje  += programIshodZaKopiranje;
                    ukIshodKopirano += programIshodKopirano;
                }
                setDefaultCursor();
                // When no selected programme has anything to copy, the user is told and neither
                // the confirmation nor the copy pass runs.
                if (ukIshodZaKopiranje == 0) {
                	MessageDialog.information("Ne postoje ishodi učenja koje je potrebno kopirati.");
                	return;
                }
                
                String poruka = "Obavit će se kopiranje ishoda učenja";
                    poruka += " prikazanog studijskog programa u akademskoj godini "
                    + akGodina + "\n na odabrane studijske programe, u istu akademsue godinu.";
                
                poruka += ("\n\n  - ukupno do sada evidentirano ishoda učenja:  " + ukIshodPrije + 
                		"\n  - ukupan broj ishoda učenja koje je moguće kopirati:  " + ukIshodZaKopiranje);
                poruka += ("\n\nKopirani će biti samo ishodi učenja koji do sada nisu evidentirani. \n\nŽelite li obaviti kopiranje?");
                setDefaultCursor();
                // Declining the confirmation returns before the copy pass, so nothing is written.
                if (!MessageDialog.askConfirm(this,poruka,"Kopiranje ishoda učenja studijskog programa"))
                	return;
                

            } catch (SQLException e) {
                setDefaultCursor();
                setMessage(studProgUpisnikListaForm, e, true);
                return;
            }
            
            // ************* Stvarno kopiranje  *********************
            //
            ukIshodPrije = 0;
            // Only ukIshodKopirano is accumulated in the copy pass; the other totals stay at zero.
            ukIshodZaKopiranje  = 0;
            ukIshodKopirano = 0;
            setWaitCursor();
            int i = 0;
            try {
                // Za svaki odabrani program
                for (i = 0; i < brojPrograma; i++) {
                    studProgUpisnikListaForm.getDbCursor().fetchAbsolute(
                            odabraniProgrami[i] + 1);
                    /*
                     * Kopiraju se ishodi ucenja na odabrani studijski program
                     */
                    String sifStudProgUpisnikU = studProgUpisnikLista.sifStudProgUpisnik.getString();

                    // Flag 1 makes the procedure actually copy the outcomes.
                    kopirajIshodUcenjaAkGodina(1,sifVU, akGodina, sifStudProgUpisnikIz, sifStudProgUpisnikU);
                    
                    ukIshodKopirano     += programIshodKopirano;
                }
                setDefaultCursor();
            } catch (SQLException e) {
                setDefaultCursor();
                setMessage(studProgUpisnikListaForm, e, true);
            }
            setDefaultCursor();
            MessageDialog.information("Obavljeno kopiranje "+
                    ukIshodKopirano+" ishoda učenja !");
        }

    }    
    /**
     * Shared between the two methods: kopirajIshodUcenjaAkGodina writes the program* fields, and
     * executeCustomAction sums them into the uk* totals.
     */
    int programIshodPrije     = 0;
    int programIshodZaKopiranje = 0;
    int programIshodKopirano    = 0;
    int ukIshodPrije            = 0;
    int ukIshodZaKopiranje      = 0;
    int ukIshodKopirano         = 0;
    
    /**
     * Kopiranje ishoda ucenja studijskog programa za odabranu akademsku godinu u istu akademsku godinu na pojedine
     * programe.
     * 
     * @param p_kopiraj - 0 samo prebrojava ishode ucenja, inace ih kopira.
     * @param p_sifVU - sifra ustrojbene jedinice za koju se kopiraju ishodi ucenja.
     * @param p_akGodina - akademska godina za koju se kopiraju ishodi ucenja.
     * @param p_sifStudProgUpisnikIz - sifra studijskog programa iz kojeg se kopiraju ishodi ucenja.
     * @param p_sifStudProgUpisnikU - sifra studijskog programa u koji se kopiraju ishodi ucenja.
     */
    private void kopirajIshodUcenjaAkGodina(int p_kopiraj,String p_sifVU, String p_akGodina,
            String p_sifStudProgUpisnikIz, String p_sifStudProgUpisnikU) {
        // These receive, in order, the procedure's three returned integers: outcomes already
        // recorded, outcomes available to copy, and outcomes copied.
        IntegerField cntIshodPrije =  new IntegerField();
        IntegerField cntZaKopiranje =  new IntegerField();
        IntegerField cntKopirano =  new IntegerField();
        CharField oznPDS = new CharField();
        
        oznPDS.setValue("N");
        if ((getMainFrame().getName().startsWith("isvupds")) ) {
        	oznPDS.setValue("D");
        }
        // The procedure variant depends on whether the main frame's name starts with "isvupds".
        String procName =    "kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS";
        if ((getMainFrame().getName().startsWith("isvupds")) ) {
            procName =    "kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS";
        }
    
        // The year is passed twice, as source and target year, which keeps the copy within one
        // academic year. Values are concatenated without quoting; with flag 0 the call ends in ",
        // 0, 0)".
        String naredbaPocetak = 
                "EXECUTE PROCEDURE "+procName+"(" + p_sifVU
                    + ", " + p_akGodina + ", " + p_akGodina + ", "
                    + p_sifStudProgUpisnikIz + ", " + p_sifStudProgUpisnikU ;
        String naredba = naredbaPocetak;
        if (p_kopiraj == 0 ) {
        	naredba += ", 0, 0)";
        } else {
        	naredba += ", 1, 0)";
        }
    // Reset before the call so that a failed call leaves zeros for the caller to add.
    programIshodPrije     = 0;
    programIshodZaKopiranje = 0;
    programIshodKopirano    = 0;
        
        try {
            // The statement is executed and its result is read into the three fields in the order
            // given.
            DbStatement.executeSelectIntoAndRelease(naredba,new WrapperField[] {cntIshodPrije,cntZaKopiranje,cntKopirano});
        } catch (SQLException e) {
            setDefaultCursor();
            setMessage(studProgUpisnikListaForm, e, true);
            return;
        }
        programIshodPrije     = cntIshodPrije.getIntValue();
        programIshodZaKopiranje = cntZaKopiranje.getIntValue();
        programIshodKopirano    = cntKopirano.getIntValue();
        
    }    
    
	/**
	 * Setter za pokazatelj frame-a studijskog programa.
	 * 
	 * @param frame - pokazatelj studijskog programa.
	 */
    public void  setReferenca(FormFrame frame){
    	// Stores the master-detail frame whose head form supplies the copy source.
    	studProgUpisnikIshodUcenjaAkGodMDFrame = frame;
    }

    /**
     * Postavljanje modela isvu baze.
     * 
     * @param dbModel - model baze.
     */
    public static void setDbModel(String dbModel) {
        // Changes the model for all instances, since the field is static.
        StudProgUpisnikIshodUcenjaAkGodCopyListaFrame.dbModel = dbModel;
    }

    /**
     * Dohvat vrste modela baze podataka.
     * 
     * @return vrsta modela baze (STUDENTSKA ili PDS).
     */
    public static String getDbModel() {
        return dbModel;
    }
}
