/*
 * Prints one letter per recipient, each on its own page, giving that person's ISVU user name and
 * password. A caller passes one recipient's values to outputToReport, which stores them in fields
 * and then calls the inherited procesRow. onEveryRow reads those fields to lay out the address
 * block, the title, the decision paragraph and the credentials. The counter i persists across
 * calls on the same object, so only the first letter starts without a page break.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;

public class IsvuUserOmotnicaReport  extends IsvuFreeReport{

    //Definicija fontova
    private Font helveticaBold_12=new Font("Sanserif", Font.BOLD, 12);
    private Font helveticaBold_16=new Font("Sanserif", Font.BOLD, 16);
    private Font helveticaPlain_11=new Font("Sanserif", Font.PLAIN, 11);
    private Font helveticaBold_11=new Font("Sanserif", Font.BOLD,11);
    private Font helveticaBold_9=new Font("Sanserif", Font.BOLD,9);

    protected WrapperField nazGenOrgJed;
    protected WrapperField nazMatOrgJed;
    protected WrapperField ulicaBr;
    protected WrapperField postOzn;
    protected WrapperField nazMjesto;
    protected WrapperField oznOsoba;
    protected WrapperField imePrezimeTitula;
    protected String login_name;
    protected WrapperField password;
    protected WrapperField urBroj;
    protected WrapperField dekan;
    protected WrapperField datum;
    protected WrapperField spol; 
    /**
     * Counts the letters laid out so far. It stays at zero until the first onEveryRow call, which
     * is what suppresses the page break before the first letter.
     */
    private int i=0;
    
    public IsvuUserOmotnicaReport() {
      super("");
      setPaper(new MyPortraitPaper());
      setMargin(new Margin(.7,.7,.7,.7));
     }

    /**
     * Fixed portrait page for this report; isLandscape is final and always returns false.
     */
    public class MyPortraitPaper extends CommonStyleSheet.CommonStyleSheetPaper {
        public MyPortraitPaper() {
            super(IsvuUserOmotnicaReport.this);
            setSize(576, 884);
            // The area extent is computed from the size just set, so with 576 by 884 the call
            // receives 551 and 859.
            setImageableArea(25, 25, getWidth() - 25,
                    getHeight() - 25);
        }
        public final boolean isLandscape() {
            return false;
        }
    }

    /**
     * Parameter order is not field order: nazMjesto comes before postOzn here, so callers must
     * follow this signature. All fields are assigned before procesRow, so the letter uses this
     * recipient's values rather than those of the previous call.
     */
    public void outputToReport( WrapperField nazGenOrgJed,
            WrapperField nazMatOrgJed,
            WrapperField ulicaBr,
            WrapperField nazMjesto,
            WrapperField postOzn,
            WrapperField oznOsoba,
            WrapperField imePrezimeTitula,
            String login_name,
            WrapperField password,
            WrapperField dekan,
            WrapperField urBroj,
            WrapperField datum,
            WrapperField spol) throws SQLException{            
        this.nazGenOrgJed=nazGenOrgJed;
        this.nazMatOrgJed=nazMatOrgJed;
        this.ulicaBr=ulicaBr;
        this.postOzn=postOzn;
        this.nazMjesto=nazMjesto;
        this.oznOsoba=oznOsoba;
        this.imePrezimeTitula=imePrezimeTitula;
        this.login_name=login_name;
        this.password=password;
        this.dekan=dekan;
        this.urBroj=urBroj;
        this.datum=datum;
        this.spol=spol;
        super.procesRow();        
    }

    public void onEveryRow() throws SQLException {
        String dekanNaziv;
        // Any value other than exactly M selects the feminine wording of the decision phrase.
        if(spol.getFormatted().equals("M")) dekanNaziv="donio dekan ";
        else 
            dekanNaziv="donijela dekanica ";        
           
        println();
        // A break goes before every letter but the first, so each recipient gets a separate page
        // and no blank leading page appears.
        if(i>0) addPageBreak();        
        i++;
        setCurrentIndent(.1);
        setFont(helveticaBold_12);        
        println("Prima : "+imePrezimeTitula.getFormatted());
        // Both organisational unit names are optional; null fields are skipped so the address has
        // no empty line.
        if (!nazGenOrgJed.isNull()) println(nazGenOrgJed);
        if (!nazMatOrgJed.isNull()) println(nazMatOrgJed);
        println(ulicaBr.getFormatted()+", "+ postOzn.getFormatted() + " " +nazMjesto.getFormatted());
        println();
        setCurrentIndent(0);
        println();
        println();
        println();
        setFont(helveticaBold_16);
        printpos(0, "Korisni\u010dko ime i lozinka za ISVU", getMaxCurrentLineWidthInches(), 2);
        println();   
        println();
        println();

        setCurrentIndent(.1);
        setFont(helveticaPlain_11);
        // The paragraph combines the gendered phrase, the dean's name, the registry number and the
        // date into one sentence block that printWrapped breaks into lines.
        printWrapped("      Temeljem odluke koju je "+dekanNaziv+" "+dekan.getFormatted()+ " za odre\u0111ivanje ovla\u0161tenih osoba za koordiniranje i unos" +
                " podataka u bazu podataka ISVU, ur. broj "+urBroj.getFormatted()+" od "+datum.getFormatted()+" i Va\u0161e potpisane izjave o \u010duvanju " +
                "tajnosti podataka pridodjeljuje Vam se korisni\u010dko ime i lozinka za programski paket ISVU." , 0, 6); 
        println();
        setCurrentIndent(1);
        println();                 
        println();
        setFont(helveticaBold_11);
        // Each label is bold and each value plain. The font is switched back to bold before every
        // label so the labels stay consistent.
        print("Korisni\u010dko ime:    ");
        setFont(helveticaPlain_11);        
        println(login_name);
        println();
        setFont(helveticaBold_11);
        print("Lozinka:    ");
        setFont(helveticaPlain_11);
        println(password);
        println();
        println();
        println();
        setFont(helveticaBold_11);
        print("Napomena : ");
        setFont(helveticaPlain_11);
        printWrapped("korisni\u010dko ime i lozinku unijeti doslovno  onako kako su napisani, pazite na velika i mala slova.",
                1,5.5); 

        println();
        println();
        println();
        println();
    }
 }
