/*
 * Builds the editing frame for the record titled Upis godine za prehranu. The constructor sets a
 * help ID. init creates one form, registers it, binds a list frame and attaches five lookups, each
 * in a free and a grid variant. For each target, the constants give name, title, menu text and
 * class name, and init pairs them with two arrays of F.-prefixed field names. The layout follows
 * UpisGodineFrame. The studVU constants reuse that frame's names but carry different titles and
 * the nullFrame and nullListaFrame class strings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpisGodinePForm;

public class UpisGodinePFrame extends ClassicFormFrame {

    /**
     * List constants used by bindList. The class string names UpisGodinePListaFrame, whose preview
     * caption equals this title without the Lista- prefix.
     */
    public static final String UPISGODINEP_LISTA_NAME = "upisGodineP_lista";
    public static final String UPISGODINEP_LISTA_TITLE = "Lista-" + "Upis godine za prehranu";
    public static final String UPISGODINEP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodinePListaFrame";
    /**
     * Each lookup target has a single-record group of name, title, menu and class, then a _lista
     * group for its grid.
     */
    public static final String SMJERP_NAME = "smjerP";
    public static final String SMJERP_TITLE = "Smjer za prehranu";
    public static final String SMJERP_MENU = "Smjer za prehranu";
    public static final String SMJERP_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPFrame";
    public static final String SMJERP_LISTA_NAME = "smjerP_lista";
    public static final String SMJERP_LISTA_TITLE = "Lista-" + "Smjer za prehranu";
    public static final String SMJERP_LISTA_MENU = "Lista-" + "Smjer za prehranu";
    public static final String SMJERP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPListaFrame";
    public static final String SKOLSKAGODINAP_NAME = "skolskaGodinaP";
    public static final String SKOLSKAGODINAP_TITLE = "Školska godina za prehranu";
    public static final String SKOLSKAGODINAP_MENU = "Školska godina za prehranu";
    public static final String SKOLSKAGODINAP_CLASS = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPFrame";
    public static final String SKOLSKAGODINAP_LISTA_NAME = "skolskaGodinaP_lista";
    public static final String SKOLSKAGODINAP_LISTA_TITLE = "Lista-" + "Školska godina za prehranu";
    public static final String SKOLSKAGODINAP_LISTA_MENU = "Lista-" + "Školska godina za prehranu";
    public static final String SKOLSKAGODINAP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPListaFrame";
    public static final String INDUPISAGODINEP_NAME = "indUpisaGodineP";
    public static final String INDUPISAGODINEP_TITLE = "Indikator upisa godine - za prehranu";
    public static final String INDUPISAGODINEP_MENU = "Indikator upisa godine - za prehranu";
    public static final String INDUPISAGODINEP_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePFrame";
    public static final String INDUPISAGODINEP_LISTA_NAME = "indUpisaGodineP_lista";
    public static final String INDUPISAGODINEP_LISTA_TITLE = "Lista-" + "Indikator upisa godine - za prehranu";
    public static final String INDUPISAGODINEP_LISTA_MENU = "Lista-" + "Indikator upisa godine - za prehranu";
    public static final String INDUPISAGODINEP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePListaFrame";
    public static final String TIPPRIJELAZAP_NAME = "tipPrijelazaP";
    public static final String TIPPRIJELAZAP_TITLE = "Tip prelaska za prehranu";
    public static final String TIPPRIJELAZAP_MENU = "Tip prelaska za prehranu";
    public static final String TIPPRIJELAZAP_CLASS = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPFrame";
    public static final String TIPPRIJELAZAP_LISTA_NAME = "tipPrijelazaP_lista";
    public static final String TIPPRIJELAZAP_LISTA_TITLE = "Lista-" + "Tip prelaska za prehranu";
    public static final String TIPPRIJELAZAP_LISTA_MENU = "Lista-" + "Tip prelaska za prehranu";
    public static final String TIPPRIJELAZAP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPListaFrame";
    /**
     * Same names studVU and studVU_lista as in UpisGodineFrame, but different titles, and the
     * class strings are nullFrame and nullListaFrame instead of qualified names.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Prvi upis studenta na visoko učilište";
    public static final String STUDVU_MENU = "Prvi upis studenta na visoko učilište";
    public static final String STUDVU_CLASS = "nullFrame";
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-" + "Prvi upis studenta na visoko učilište";
    public static final String STUDVU_LISTA_MENU = "Lista-" + "Prvi upis studenta na visoko učilište";
    public static final String STUDVU_LISTA_CLASS = "nullListaFrame";

    /**
     * Of the frames shown, only this one sets a help ID, and it does so after the superclass
     * constructor has run.
     */
    public UpisGodinePFrame() {
        super();
        this.setHelpIDString("ID_UpisGodineP");
    }

    /**
     * Created in init and handed to every bind call there.
     */
    protected UpisGodinePForm upisGodinePForm;

    protected void init() {
               
        // Creating and registering the form comes before the bind calls, each of which receives
        // this field.
        upisGodinePForm = new UpisGodinePForm(this);
        addForm(upisGodinePForm);
        addFrameComponent(upisGodinePForm);

        // bindList takes name, title, class in that order, while bindLookup below takes title
        // before name.
        bindList(UPISGODINEP_LISTA_NAME
                ,UPISGODINEP_LISTA_TITLE
                , UPISGODINEP_LISTA_CLASS
                );

         // Both lookups of a target receive the same Fk and Pk arrays. For smjerP both list
         // sifSmjera then brMjestaRada, so this key has two fields.
         Object[] bfFkSmjerP= new Object[]  {	"F.sifSmjera", "F.brMjestaRada"	};
        Object[] bfPkSmjerP=new Object[] {	"F.sifSmjera", "F.brMjestaRada"	};

         // The school-year lookup keys on akademskaGodina alone.
         Object[]bfFkSkolskaGodinaP= new Object[]  {	"F.akademskaGodina"	};
         Object[]bfPkSkolskaGodinaP=new Object[] {	"F.akademskaGodina"	};

         Object[]bfFkIndUpisaGodineP= new Object[]  {	"F.sifIndikatoraUpisa"	};
         Object[]bfPkIndUpisaGodineP=new Object[] {	"F.sifIndikatoraUpisa"	};

         Object[]bfFkTipPrijelazaP= new Object[]  {	"F.sifTipaPrijelaza"	};
         Object[]bfPkTipPrijelazaP=new Object[] {	"F.sifTipaPrijelaza"	};

         // Here the arrays differ in the second entry: matBrUstanove in the Fk array against sifVU
         // in the Pk array.
         Object[]bfFkStudVU= new Object[]  {	"F.JMBAG", "F.matBrUstanove"	};
         Object[]bfPkStudVU=new Object[] {	"F.JMBAG", "F.sifVU"	};

        // Each target is bound as Lookup free with its single-record constants, then as Lookup
        // grid with its _LISTA constants.
        bindLookup("Lookup free", SMJERP_TITLE, SMJERP_NAME, SMJERP_MENU, SMJERP_CLASS
                        ,upisGodinePForm, bfFkSmjerP, bfPkSmjerP
                        );

        bindLookup("Lookup grid", SMJERP_LISTA_TITLE, SMJERP_LISTA_NAME, SMJERP_LISTA_MENU
                        , SMJERP_LISTA_CLASS, upisGodinePForm, bfFkSmjerP, bfPkSmjerP
                        );

        bindLookup("Lookup free", SKOLSKAGODINAP_TITLE, SKOLSKAGODINAP_NAME, SKOLSKAGODINAP_MENU, SKOLSKAGODINAP_CLASS
                        ,upisGodinePForm, bfFkSkolskaGodinaP, bfPkSkolskaGodinaP
                        );

        bindLookup("Lookup grid", SKOLSKAGODINAP_LISTA_TITLE, SKOLSKAGODINAP_LISTA_NAME, SKOLSKAGODINAP_LISTA_MENU
                        , SKOLSKAGODINAP_LISTA_CLASS, upisGodinePForm, bfFkSkolskaGodinaP, bfPkSkolskaGodinaP
                        );

        bindLookup("Lookup free", INDUPISAGODINEP_TITLE, INDUPISAGODINEP_NAME, INDUPISAGODINEP_MENU, INDUPISAGODINEP_CLASS
                        ,upisGodinePForm, bfFkIndUpisaGodineP, bfPkIndUpisaGodineP
                        );

        bindLookup("Lookup grid", INDUPISAGODINEP_LISTA_TITLE, INDUPISAGODINEP_LISTA_NAME, INDUPISAGODINEP_LISTA_MENU
                        , INDUPISAGODINEP_LISTA_CLASS, upisGodinePForm, bfFkIndUpisaGodineP, bfPkIndUpisaGodineP
                        );

        bindLookup("Lookup free", TIPPRIJELAZAP_TITLE, TIPPRIJELAZAP_NAME, TIPPRIJELAZAP_MENU, TIPPRIJELAZAP_CLASS
                        ,upisGodinePForm, bfFkTipPrijelazaP, bfPkTipPrijelazaP
                        );

        bindLookup("Lookup grid", TIPPRIJELAZAP_LISTA_TITLE, TIPPRIJELAZAP_LISTA_NAME, TIPPRIJELAZAP_LISTA_MENU
                        , TIPPRIJELAZAP_LISTA_CLASS, upisGodinePForm, bfFkTipPrijelazaP, bfPkTipPrijelazaP
                        );

        // The last two calls pass the nullFrame and nullListaFrame class strings of the studVU
        // constants.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS
                        ,upisGodinePForm, bfFkStudVU, bfPkStudVU
                        );

        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU
                        , STUDVU_LISTA_CLASS, upisGodinePForm, bfFkStudVU, bfPkStudVU
                        );



    }
    
}
