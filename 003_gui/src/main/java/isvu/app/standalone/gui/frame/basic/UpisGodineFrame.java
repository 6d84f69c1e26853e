/*
 * Sets up the editing frame for the record titled Upisni list u ak.godini na VU. init creates one
 * form and registers it with the inherited frame methods. It then binds a separate list frame and
 * attaches six lookups, each in a free and a grid variant. The string constants give each target's
 * name, title, menu text and class name. init pairs them with two arrays of F.-prefixed field
 * names per target. The form is built first so that the field is already set when every bindLookup
 * call passes it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpisGodineForm;

public class UpisGodineFrame extends ClassicFormFrame {

    /**
     * These feed bindList. The class string is the qualified name of UpisGodineListaFrame, and the
     * title is that frame's preview caption with a Lista- prefix.
     */
    public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
    public static final String UPISGODINE_LISTA_TITLE = "Lista-" + "Upisni list u ak.godini na VU";
    public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
    /**
     * Each lookup target below has eight constants: name, title, menu and class for the
     * single-record frame. The same four follow for its grid frame, with a _lista suffix on the
     * name and a Lista- prefix on title and menu.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-" + "Student na visokom učilištu";
    public static final String STUDVU_LISTA_MENU = "Lista-" + "Student na visokom učilištu";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
    public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
    public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
    public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-" + "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-" + "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
    public static final String CENTARVU_NAME = "centarVU";
    public static final String CENTARVU_TITLE = "Centri visokog učilišta";
    public static final String CENTARVU_MENU = "Centri visokog učilišta";
    public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
    public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista-" + "Centri visokog učilišta";
    public static final String CENTARVU_LISTA_MENU = "Lista-" + "Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
    public static final String INDUPIS_NAME = "indUpis";
    public static final String INDUPIS_TITLE = "Indikator upisa";
    public static final String INDUPIS_MENU = "Indikator upisa";
    public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";
    public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
    public static final String INDUPIS_LISTA_TITLE = "Lista-" + "Indikator upisa";
    public static final String INDUPIS_LISTA_MENU = "Lista-" + "Indikator upisa";
    public static final String INDUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";
    public static final String RAZLOGNERACUNAPON_NAME = "razlogNeRacunaPon";
    public static final String RAZLOGNERACUNAPON_TITLE = "Razlog zašto se ponavljanje godine ne računa";
    public static final String RAZLOGNERACUNAPON_MENU = "Razlog zašto se ponavljanje godine ne računa";
    public static final String RAZLOGNERACUNAPON_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame";
    public static final String RAZLOGNERACUNAPON_LISTA_NAME = "razlogNeRacunaPon_lista";
    public static final String RAZLOGNERACUNAPON_LISTA_TITLE = "Lista-" + "Razlog zašto se ponavljanje godine ne računa";
    public static final String RAZLOGNERACUNAPON_LISTA_MENU = "Lista-" + "Razlog zašto se ponavljanje godine ne računa";
    public static final String RAZLOGNERACUNAPON_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonListaFrame";
    public static final String UPISGODINEPRETH_NAME = "upisGodinePreth";
    public static final String UPISGODINEPRETH_TITLE = "Upisni list u prethodnoj ak.godini na VU";
    public static final String UPISGODINEPRETH_MENU = "Upisni list u prethodnoj ak.godini na VU";
    /**
     * Unlike the other targets, both class strings of this lookup are the bare words nullFrame and
     * nullListaFrame rather than qualified class names.
     */
    public static final String UPISGODINEPRETH_CLASS = "nullFrame";
    public static final String UPISGODINEPRETH_LISTA_NAME = "upisGodinePreth_lista";
    public static final String UPISGODINEPRETH_LISTA_TITLE = "Lista-" + "Upisni list u prethodnoj ak.godini na VU";
    public static final String UPISGODINEPRETH_LISTA_MENU = "Lista-" + "Upisni list u prethodnoj ak.godini na VU";
    public static final String UPISGODINEPRETH_LISTA_CLASS = "nullListaFrame";


    /**
     * Created in init and passed to every bind call there.
     */
    protected UpisGodineForm upisGodineForm;

    protected void init() {

        // The form is built, registered as a form and added as a frame component before any
        // binding, so this field is non-null when the bind calls below receive it.
        upisGodineForm = new UpisGodineForm(this);
        addForm(upisGodineForm);
        addFrameComponent(upisGodineForm);

        // Argument order here is name, title, class, whereas bindLookup takes title before name.
        bindList(UPISGODINE_LISTA_NAME
                ,UPISGODINE_LISTA_TITLE
                , UPISGODINE_LISTA_CLASS
                );

         // Each target gets a Fk array and a Pk array of F.-prefixed field names, and both lookups
         // of that target receive the same pair. Here both arrays list JMBAG then sifVU.
         Object[] bfFkStudVU= new Object[]  {	"F.JMBAG", "F.sifVU"	};
        Object[] bfPkStudVU=new Object[] {	"F.JMBAG", "F.sifVU"	};

         Object[]bfFkTemeljFinStudij= new Object[]  {	"F.sifTemeljFin"	};
         Object[]bfPkTemeljFinStudij=new Object[] {	"F.sifTemeljFin"	};

         // The names differ between the two arrays here: the second entry is oznCentar in the Fk
         // array and oznCentarVU in the Pk array.
         Object[]bfFkCentarVU= new Object[]  {	"F.sifVU", "F.oznCentar"	};
         Object[]bfPkCentarVU=new Object[] {	"F.sifVU", "F.oznCentarVU"	};

         Object[]bfFkIndUpis= new Object[]  {	"F.sifIndUpis"	};
         Object[]bfPkIndUpis=new Object[] {	"F.sifIndUpis"	};

         Object[]bfFkRazlogNeRacunaPon= new Object[]  {	"F.sifRazlogNeRacuna"	};
         Object[]bfPkRazlogNeRacunaPon=new Object[] {	"F.sifRazlogNeRacuna"	};

         // Again the names differ: sifPrethUpGod in the Fk array against sifUpGod in the Pk array.
         Object[]bfFkUpisGodinePreth= new Object[]  {	"F.sifPrethUpGod"	};
         Object[]bfPkUpisGodinePreth=new Object[] {	"F.sifUpGod"	};

        // Every target is bound twice with the form and its key arrays. It is bound first as
        // Lookup free with the single-record constants, then as Lookup grid with the _LISTA
        // constants.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS
                        ,upisGodineForm, bfFkStudVU, bfPkStudVU
                        );

        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU
                        , STUDVU_LISTA_CLASS, upisGodineForm, bfFkStudVU, bfPkStudVU
                        );

        // The sifTemeljFin lookup keys on one field, so each of its arrays holds a single entry.
        bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS
                        ,upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij
                        );

        bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU
                        , TEMELJFINSTUDIJ_LISTA_CLASS, upisGodineForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij
                        );

        bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS
                        ,upisGodineForm, bfFkCentarVU, bfPkCentarVU
                        );

        bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU
                        , CENTARVU_LISTA_CLASS, upisGodineForm, bfFkCentarVU, bfPkCentarVU
                        );

        bindLookup("Lookup free", INDUPIS_TITLE, INDUPIS_NAME, INDUPIS_MENU, INDUPIS_CLASS
                        ,upisGodineForm, bfFkIndUpis, bfPkIndUpis
                        );

        bindLookup("Lookup grid", INDUPIS_LISTA_TITLE, INDUPIS_LISTA_NAME, INDUPIS_LISTA_MENU
                        , INDUPIS_LISTA_CLASS, upisGodineForm, bfFkIndUpis, bfPkIndUpis
                        );

        bindLookup("Lookup free", RAZLOGNERACUNAPON_TITLE, RAZLOGNERACUNAPON_NAME, RAZLOGNERACUNAPON_MENU, RAZLOGNERACUNAPON_CLASS
                        ,upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon
                        );

        bindLookup("Lookup grid", RAZLOGNERACUNAPON_LISTA_TITLE, RAZLOGNERACUNAPON_LISTA_NAME, RAZLOGNERACUNAPON_LISTA_MENU
                        , RAZLOGNERACUNAPON_LISTA_CLASS, upisGodineForm, bfFkRazlogNeRacunaPon, bfPkRazlogNeRacunaPon
                        );

        // This last pair of calls passes the nullFrame and nullListaFrame class strings defined
        // above.
        bindLookup("Lookup free", UPISGODINEPRETH_TITLE, UPISGODINEPRETH_NAME, UPISGODINEPRETH_MENU, UPISGODINEPRETH_CLASS
                        ,upisGodineForm, bfFkUpisGodinePreth, bfPkUpisGodinePreth
                        );

        bindLookup("Lookup grid", UPISGODINEPRETH_LISTA_TITLE, UPISGODINEPRETH_LISTA_NAME, UPISGODINEPRETH_LISTA_MENU
                        , UPISGODINEPRETH_LISTA_CLASS, upisGodineForm, bfFkUpisGodinePreth, bfPkUpisGodinePreth
                        );



    }
    
}
