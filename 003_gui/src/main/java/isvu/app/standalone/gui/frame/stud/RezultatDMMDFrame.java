/*
 * Builds a master-detail editing frame: a top form holding one RezultatDMForm record and a bottom
 * RezultatDMsmjerListaForm list, placed in one split container and linked on five shared key
 * fields. init() creates both forms, registers them, lays them out and binds them as master and
 * detail. It then turns on multi-form query-by-example across the pair, binds a record list, and
 * attaches pairs of free and grid lookups: 24 pairs on the master form and one pair on the detail
 * form. The public String constants supply the name, title, menu text and frame class name passed
 * to those bind calls, and preview() hands the whole frame to the shared report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.RezultatDMForm;
import isvu.app.standalone.gui.form.stud.RezultatDMsmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * The frame relies on ClassicFormFrame for the init() hook it overrides and for addForm,
 * addFrameComponent, bindMDForms, bindList and bindLookup. The fields below are public static
 * final Strings initialised from literals, so they are compile-time constants that code outside
 * the class can read.
 */
public class RezultatDMMDFrame extends ClassicFormFrame {
    /**
     * The record list has only three constants, NAME, TITLE and CLASS, because bindList in init()
     * takes only those three. Every lookup group below also has a MENU constant for bindLookup.
     */
    public static final String REZULTATDM_LISTA_NAME = "rezultatDM_lista";
    /**
     * Each "Lista-" title joins two literals with +, and the compiler folds them into a single
     * constant string, so the value is still a constant expression.
     */
    public static final String REZULTATDM_LISTA_TITLE = "Lista-"+"Rezultat državne mature";
    public static final String REZULTATDM_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMListaFrame";
    /**
     * Each lookup target gets eight constants: NAME, TITLE, MENU and CLASS for its free lookup,
     * and the same four with _LISTA_ for its grid lookup. Within each group TITLE and MENU hold
     * the same text, and the _LISTA_ NAME is the plain NAME with "_lista" appended, for example
     * "zdravOsig" and "zdravOsig_lista".
     */
    public static final String ZDRAVOSIG_NAME = "zdravOsig";
    public static final String ZDRAVOSIG_TITLE = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIG_MENU = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIG_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigFrame";
    public static final String ZDRAVOSIG_LISTA_NAME = "zdravOsig_lista";
    public static final String ZDRAVOSIG_LISTA_TITLE = "Lista-"+"Zdravstveno osiguranje";
    public static final String ZDRAVOSIG_LISTA_MENU = "Lista-"+"Zdravstveno osiguranje";
    public static final String ZDRAVOSIG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigListaFrame";
    /**
     * STRSPREMAMAJKE and STRSPREMAOCA further down name the same StrSpremaFrame and
     * StrSpremaListaFrame classes, and only their NAME, TITLE and MENU differ. If another lookup
     * reuses one of these classes, give it a distinct NAME, as each existing reuse has.
     */
    public static final String STRSPREMAMAJKE_NAME = "strSpremaMajke";
    public static final String STRSPREMAMAJKE_TITLE = "Stručna sprema majke";
    public static final String STRSPREMAMAJKE_MENU = "Stručna sprema majke";
    public static final String STRSPREMAMAJKE_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
    public static final String STRSPREMAMAJKE_LISTA_NAME = "strSpremaMajke_lista";
    public static final String STRSPREMAMAJKE_LISTA_TITLE = "Lista-"+"Stručna sprema majke";
    public static final String STRSPREMAMAJKE_LISTA_MENU = "Lista-"+"Stručna sprema majke";
    public static final String STRSPREMAMAJKE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
    /**
     * ZANIMANJEMAJKE, ZANIMANJEOCA and ZANIMANJEUZDRZAVATELJA all point to ZanimanjeFrame and
     * ZanimanjeListaFrame. In init() their FK arrays name three different master fields that all
     * map to the same F.sifZanimanje.
     */
    public static final String ZANIMANJEMAJKE_NAME = "zanimanjeMajke";
    public static final String ZANIMANJEMAJKE_TITLE = "Zanimanje majke";
    public static final String ZANIMANJEMAJKE_MENU = "Zanimanje majke";
    public static final String ZANIMANJEMAJKE_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
    public static final String ZANIMANJEMAJKE_LISTA_NAME = "zanimanjeMajke_lista";
    public static final String ZANIMANJEMAJKE_LISTA_TITLE = "Lista-"+"Zanimanje majke";
    public static final String ZANIMANJEMAJKE_LISTA_MENU = "Lista-"+"Zanimanje majke";
    public static final String ZANIMANJEMAJKE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
    /**
     * The three POLUZANIMANJU groups for mother, father and supporter share PolUZanimanjuFrame and
     * PolUZanimanjuListaFrame. They are bound to F.sifPolUZanMajka, F.sifPolUZanOtac and
     * F.sifPolUZanUzdrz respectively, each against F.sifPolUZanimanju.
     */
    public static final String POLUZANIMANJUMAJKE_NAME = "polUZanimanjuMajke";
    public static final String POLUZANIMANJUMAJKE_TITLE = "Položaj u zanimanju majke";
    public static final String POLUZANIMANJUMAJKE_MENU = "Položaj u zanimanju majke";
    public static final String POLUZANIMANJUMAJKE_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
    public static final String POLUZANIMANJUMAJKE_LISTA_NAME = "polUZanimanjuMajke_lista";
    public static final String POLUZANIMANJUMAJKE_LISTA_TITLE = "Lista-"+"Položaj u zanimanju majke";
    public static final String POLUZANIMANJUMAJKE_LISTA_MENU = "Lista-"+"Položaj u zanimanju majke";
    public static final String POLUZANIMANJUMAJKE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
    /**
     * This group is the father counterpart of STRSPREMAMAJKE: same classes, with different NAME
     * and TITLE values so the two bindings stay distinct.
     */
    public static final String STRSPREMAOCA_NAME = "strSpremaOca";
    public static final String STRSPREMAOCA_TITLE = "Stručna sprema oca";
    public static final String STRSPREMAOCA_MENU = "Stručna sprema oca";
    public static final String STRSPREMAOCA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
    public static final String STRSPREMAOCA_LISTA_NAME = "strSpremaOca_lista";
    public static final String STRSPREMAOCA_LISTA_TITLE = "Lista-"+"Stručna sprema oca";
    public static final String STRSPREMAOCA_LISTA_MENU = "Lista-"+"Stručna sprema oca";
    public static final String STRSPREMAOCA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
    public static final String ZANIMANJEOCA_NAME = "zanimanjeOca";
    public static final String ZANIMANJEOCA_TITLE = "Zanimanje oca";
    public static final String ZANIMANJEOCA_MENU = "Zanimanje oca";
    public static final String ZANIMANJEOCA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
    public static final String ZANIMANJEOCA_LISTA_NAME = "zanimanjeOca_lista";
    public static final String ZANIMANJEOCA_LISTA_TITLE = "Lista-"+"Zanimanje oca";
    public static final String ZANIMANJEOCA_LISTA_MENU = "Lista-"+"Zanimanje oca";
    public static final String ZANIMANJEOCA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
    public static final String POLUZANIMANJUOCA_NAME = "polUZanimanjuOca";
    public static final String POLUZANIMANJUOCA_TITLE = "Položaj u zanimanju oca";
    public static final String POLUZANIMANJUOCA_MENU = "Položaj u zanimanju oca";
    public static final String POLUZANIMANJUOCA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
    public static final String POLUZANIMANJUOCA_LISTA_NAME = "polUZanimanjuOca_lista";
    public static final String POLUZANIMANJUOCA_LISTA_TITLE = "Lista-"+"Položaj u zanimanju oca";
    public static final String POLUZANIMANJUOCA_LISTA_MENU = "Lista-"+"Položaj u zanimanju oca";
    public static final String POLUZANIMANJUOCA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
    /**
     * The UZDRZAVATELJ lookup uses the same field name F.sifUzdrzavatelj on both sides of its
     * binding, unlike the occupation and position lookups for the supporter that follow it.
     */
    public static final String UZDRZAVATELJ_NAME = "uzdrzavatelj";
    public static final String UZDRZAVATELJ_TITLE = "Uzdržavatelj";
    public static final String UZDRZAVATELJ_MENU = "Uzdržavatelj";
    public static final String UZDRZAVATELJ_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljFrame";
    public static final String UZDRZAVATELJ_LISTA_NAME = "uzdrzavatelj_lista";
    public static final String UZDRZAVATELJ_LISTA_TITLE = "Lista-"+"Uzdržavatelj";
    public static final String UZDRZAVATELJ_LISTA_MENU = "Lista-"+"Uzdržavatelj";
    public static final String UZDRZAVATELJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljListaFrame";
    public static final String ZANIMANJEUZDRZAVATELJA_NAME = "zanimanjeUzdrzavatelja";
    public static final String ZANIMANJEUZDRZAVATELJA_TITLE = "Zanimanje uzdržavatelja";
    public static final String ZANIMANJEUZDRZAVATELJA_MENU = "Zanimanje uzdržavatelja";
    public static final String ZANIMANJEUZDRZAVATELJA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
    public static final String ZANIMANJEUZDRZAVATELJA_LISTA_NAME = "zanimanjeUzdrzavatelja_lista";
    public static final String ZANIMANJEUZDRZAVATELJA_LISTA_TITLE = "Lista-"+"Zanimanje uzdržavatelja";
    public static final String ZANIMANJEUZDRZAVATELJA_LISTA_MENU = "Lista-"+"Zanimanje uzdržavatelja";
    public static final String ZANIMANJEUZDRZAVATELJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
    public static final String POLUZANIMANJUUZDRZAVATELJA_NAME = "polUZanimanjuUzdrzavatelja";
    public static final String POLUZANIMANJUUZDRZAVATELJA_TITLE = "Položaj u zanimanju uzdržavatelja";
    public static final String POLUZANIMANJUUZDRZAVATELJA_MENU = "Položaj u zanimanju uzdržavatelja";
    public static final String POLUZANIMANJUUZDRZAVATELJA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
    public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_NAME = "polUZanimanjuUzdrzavatelja_lista";
    public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_TITLE = "Lista-"+"Položaj u zanimanju uzdržavatelja";
    public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_MENU = "Lista-"+"Položaj u zanimanju uzdržavatelja";
    public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
    public static final String NAROD_NAME = "narod";
    public static final String NAROD_TITLE = "Narodnost";
    public static final String NAROD_MENU = "Narodnost";
    public static final String NAROD_CLASS = "isvu.app.standalone.gui.frame.basic.NarodFrame";
    public static final String NAROD_LISTA_NAME = "narod_lista";
    public static final String NAROD_LISTA_TITLE = "Lista-"+"Narodnost";
    public static final String NAROD_LISTA_MENU = "Lista-"+"Narodnost";
    public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";
    /**
     * MJESTOR and MJESTOP both use MjestoFrame and MjestoListaFrame. They are the only lookups on
     * the master form keyed by two fields, a postal code field and a country field.
     */
    public static final String MJESTOR_NAME = "mjestoR";
    public static final String MJESTOR_TITLE = "Mjesto rođenja";
    public static final String MJESTOR_MENU = "Mjesto rođenja";
    public static final String MJESTOR_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public static final String MJESTOR_LISTA_NAME = "mjestoR_lista";
    public static final String MJESTOR_LISTA_TITLE = "Lista-"+"Mjesto rođenja";
    public static final String MJESTOR_LISTA_MENU = "Lista-"+"Mjesto rođenja";
    public static final String MJESTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
    /**
     * OPCINA and OPCINAP share OpcinaFrame and OpcinaListaFrame. They differ only in which master
     * field, F.sifOpcinaRodj or F.sifOpcinaPreb, feeds F.sifOpcina.
     */
    public static final String OPCINA_NAME = "opcina";
    public static final String OPCINA_TITLE = "Općina";
    public static final String OPCINA_MENU = "Općina";
    public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
    public static final String OPCINA_LISTA_NAME = "opcina_lista";
    public static final String OPCINA_LISTA_TITLE = "Lista-"+"Općina";
    public static final String OPCINA_LISTA_MENU = "Lista-"+"Općina";
    public static final String OPCINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
    /**
     * The DRZAVA lookup maps the master field F.oznDrzavlj to F.oznDrzava. F.oznDrzava is also the
     * second key field of both MJESTO lookups.
     */
    public static final String DRZAVA_NAME = "drzava";
    public static final String DRZAVA_TITLE = "Državljanstvo kandidata";
    public static final String DRZAVA_MENU = "Državljanstvo kandidata";
    public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
    public static final String DRZAVA_LISTA_NAME = "drzava_lista";
    public static final String DRZAVA_LISTA_TITLE = "Lista-"+"Državljanstvo kandidata";
    public static final String DRZAVA_LISTA_MENU = "Lista-"+"Državljanstvo kandidata";
    public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    public static final String MJESTOP_NAME = "mjestoP";
    public static final String MJESTOP_TITLE = "Mjesto prebivanja";
    public static final String MJESTOP_MENU = "Mjesto prebivanja";
    public static final String MJESTOP_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public static final String MJESTOP_LISTA_NAME = "mjestoP_lista";
    public static final String MJESTOP_LISTA_TITLE = "Lista-"+"Mjesto prebivanja";
    public static final String MJESTOP_LISTA_MENU = "Lista-"+"Mjesto prebivanja";
    public static final String MJESTOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
    public static final String OPCINAP_NAME = "opcinaP";
    public static final String OPCINAP_TITLE = "Općina prebivanja";
    public static final String OPCINAP_MENU = "Općina prebivanja";
    public static final String OPCINAP_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
    public static final String OPCINAP_LISTA_NAME = "opcinaP_lista";
    public static final String OPCINAP_LISTA_TITLE = "Lista-"+"Općina prebivanja";
    public static final String OPCINAP_LISTA_MENU = "Lista-"+"Općina prebivanja";
    public static final String OPCINAP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
    public static final String SKOLA_NAME = "skola";
    public static final String SKOLA_TITLE = "Škola";
    public static final String SKOLA_MENU = "Škola";
    public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
    public static final String SKOLA_LISTA_NAME = "skola_lista";
    public static final String SKOLA_LISTA_TITLE = "Lista-"+"Škola";
    public static final String SKOLA_LISTA_MENU = "Lista-"+"Škola";
    public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";
    public static final String STRUKA_NAME = "struka";
    public static final String STRUKA_TITLE = "Struka";
    public static final String STRUKA_MENU = "Struka";
    public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";
    public static final String STRUKA_LISTA_NAME = "struka_lista";
    public static final String STRUKA_LISTA_TITLE = "Lista-"+"Struka";
    public static final String STRUKA_LISTA_MENU = "Lista-"+"Struka";
    public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";
    public static final String PROGIZOBRAZBE_NAME = "progIzobrazbe";
    public static final String PROGIZOBRAZBE_TITLE = "Program izobrazbe";
    public static final String PROGIZOBRAZBE_MENU = "Program izobrazbe";
    public static final String PROGIZOBRAZBE_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";
    public static final String PROGIZOBRAZBE_LISTA_NAME = "progIzobrazbe_lista";
    public static final String PROGIZOBRAZBE_LISTA_TITLE = "Lista-"+"Program izobrazbe";
    public static final String PROGIZOBRAZBE_LISTA_MENU = "Lista-"+"Program izobrazbe";
    public static final String PROGIZOBRAZBE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";
    public static final String POSSTAT_NAME = "posStat";
    public static final String POSSTAT_TITLE = "Posebni status kandidata";
    public static final String POSSTAT_MENU = "Posebni status kandidata";
    public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
    public static final String POSSTAT_LISTA_NAME = "posStat_lista";
    public static final String POSSTAT_LISTA_TITLE = "Lista-"+"Posebni status kandidata";
    public static final String POSSTAT_LISTA_MENU = "Lista-"+"Posebni status kandidata";
    public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
    /**
     * ORGJED maps the master field F.sifVU onto F.sifOrgJed. The same F.sifVU also keys the
     * master-detail link and the CENTARVU and SMJER lookups, so a change to that field touches all
     * of them.
     */
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-"+"Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-"+"Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
    public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
    public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
    public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-"+"Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-"+"Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
    /**
     * CENTARVU is keyed by the pair F.sifVU and F.oznCentarVU, with identical names on both sides
     * of the binding.
     */
    public static final String CENTARVU_NAME = "centarVU";
    public static final String CENTARVU_TITLE = "Centri visokog učilišta";
    public static final String CENTARVU_MENU = "Centri visokog učilišta";
    public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
    public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista-"+"Centri visokog učilišta";
    public static final String CENTARVU_LISTA_MENU = "Lista-"+"Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
    public static final String RAZDIRUPIS_NAME = "razDirUpis";
    public static final String RAZDIRUPIS_TITLE = "Razlog direktnog upisa";
    public static final String RAZDIRUPIS_MENU = "Razlog direktnog upisa";
    public static final String RAZDIRUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.RazDirUpisFrame";
    public static final String RAZDIRUPIS_LISTA_NAME = "razDirUpis_lista";
    public static final String RAZDIRUPIS_LISTA_TITLE = "Lista-"+"Razlog direktnog upisa";
    public static final String RAZDIRUPIS_LISTA_MENU = "Lista-"+"Razlog direktnog upisa";
    public static final String RAZDIRUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazDirUpisListaFrame";
    /**
     * SMJER is the only group bound to the detail list form rather than the master form. Its key
     * F.sifVU plus F.sifSmjer is a subset of the five master-detail link fields.
     */
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Smjer";
    public static final String SMJER_MENU = "Smjer";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-"+"Smjer";
    public static final String SMJER_LISTA_MENU = "Lista-"+"Smjer";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";


    /**
     * This is the master form. It stays null until init() runs and is then an anonymous
     * RezultatDMForm subclass whose "Preview" action is gated by the FSA state.
     */
    protected RezultatDMForm rezultatDMForm;
    /**
     * This is the detail list form. It stays null until init() runs, and its rows are tied to the
     * master through the five fields in bf1.
     */
    protected RezultatDMsmjerListaForm rezultatDMsmjerListaForm;


    /**
     * Steps run in this order: create both forms, register them with addForm, place them in the
     * split container, bind master to detail, enable the cross-form query, bind the record list,
     * and finally attach the lookups. bindMDForms and the lookups receive the form objects, so
     * they must come after the forms are constructed.
     */
    protected void init(){
        // An anonymous subclass lets this frame change one permission rule of the master form
        // without a separate named class.
        rezultatDMForm = new RezultatDMForm(this) {
            // Only the "Preview" command is handled here; every other command falls through to the
            // inherited rule. actionCommand must not be null, because equals is called on it
            // directly.
            protected boolean isActionPermittedRoot(String actionCommand){
                if(actionCommand.equals("Preview")){
                    // Preview is allowed only when the form's FSA is not disabled and the fsa
                    // state is exactly DATA. Any other state refuses the preview, even when the
                    // inherited rule would allow it.
                    return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
                }else{
                    // This delegation keeps all non-preview permissions exactly as RezultatDMForm
                    // defines them.
                    return super.isActionPermittedRoot(actionCommand);
                }
            }
        };
        // The same text is passed to the constructor here and to setUserDefinedReportLongName on
        // the next line. If one is edited, edit the other too.
        rezultatDMsmjerListaForm = new RezultatDMsmjerListaForm(this, "Elementi strukture studija koji se upisuju");
        rezultatDMsmjerListaForm.setUserDefinedReportLongName("Elementi strukture studija koji se upisuju");

        // The forms are registered master first, then detail, before any layout or binding step
        // refers to them.
        addForm(rezultatDMForm);
        addForm(rezultatDMsmjerListaForm);


        // A single SplitFrameContainer holds both forms, with the detail list in the bottom slot
        // and the master form in the top slot. The container is then added to the frame as one
        // component.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addBottomFrameComponent(rezultatDMsmjerListaForm);
        sp1.addTopFrameComponent(rezultatDMForm);
        addFrameComponent(sp1);

        // These five fields link master and detail. The same array is passed as both the master
        // and the detail field list, so each field pairs with the one of the same name, for
        // example F.sifVU with F.sifVU and F.rbrRok with F.rbrRok.
        Object[] bf1 = {"F.sifVU","F.rbrPrijava","F.akGodina","F.sifSmjer","F.rbrRok"};
        bindMDForms(rezultatDMForm, rezultatDMsmjerListaForm, bf1, bf1);
        // Multi-form query is switched on for the detail form here, before the master registers
        // its QBE connection to it on the next line.
        rezultatDMsmjerListaForm.setMultiFormQueryEnabled(true);
        // The path string names the detail-to-master relation used by the master's multi-form QBE
        // connection. It must be kept in step with the data model if either side is renamed.
        rezultatDMForm.addMultiformQbeConnection(rezultatDMsmjerListaForm, "/rezultatDMsmjer/rezultatDM");

        // The record list takes its arguments in the order NAME, TITLE, CLASS. bindLookup below
        // takes TITLE before NAME, so take care not to swap them when copying a call.
        bindList(REZULTATDM_LISTA_NAME, REZULTATDM_LISTA_TITLE,  REZULTATDM_LISTA_CLASS);
        // Each lookup has an Fk array of master-form fields and a Pk array of fields on the
        // looked-up frame, and the two line up entry for entry. Several, like this one, use the
        // same name on both sides.
        Object[] bfFkZdravOsig = {"F.sifZdravOsig"};
        Object[] bfPkZdravOsig = {"F.sifZdravOsig"};
        // The names differ here: the mother's F.sifStrSpMajka maps to F.sifStrSprema. The father's
        // array further down, F.sifStrSpOtac, maps to the same F.sifStrSprema.
        Object[] bfFkStrSpremaMajke = {"F.sifStrSpMajka"};
        Object[] bfPkStrSpremaMajke = {"F.sifStrSprema"};
        Object[] bfFkZanimanjeMajke = {"F.sifZanimanjeMajka"};
        Object[] bfPkZanimanjeMajke = {"F.sifZanimanje"};
        Object[] bfFkPolUZanimanjuMajke = {"F.sifPolUZanMajka"};
        Object[] bfPkPolUZanimanjuMajke = {"F.sifPolUZanimanju"};
        Object[] bfFkStrSpremaOca = {"F.sifStrSpOtac"};
        Object[] bfPkStrSpremaOca = {"F.sifStrSprema"};
        Object[] bfFkZanimanjeOca = {"F.sifZanimanjeOtac"};
        Object[] bfPkZanimanjeOca = {"F.sifZanimanje"};
        Object[] bfFkPolUZanimanjuOca = {"F.sifPolUZanOtac"};
        Object[] bfPkPolUZanimanjuOca = {"F.sifPolUZanimanju"};
        Object[] bfFkUzdrzavatelj = {"F.sifUzdrzavatelj"};
        Object[] bfPkUzdrzavatelj = {"F.sifUzdrzavatelj"};
        Object[] bfFkZanimanjeUzdrzavatelja = {"F.sifZanimanjeUzdrz"};
        Object[] bfPkZanimanjeUzdrzavatelja = {"F.sifZanimanje"};
        Object[] bfFkPolUZanimanjuUzdrzavatelja = {"F.sifPolUZanUzdrz"};
        Object[] bfPkPolUZanimanjuUzdrzavatelja = {"F.sifPolUZanimanju"};
        Object[] bfFkNarod = {"F.sifNarod"};
        Object[] bfPkNarod = {"F.sifNarod"};
        // This is a two-entry key whose order matters: F.postOznRodj lines up with F.postOzn and
        // F.oznDrzavaRodj with F.oznDrzava. The residence pair further down uses F.postOznPreb and
        // F.oznDrzavaPreb in the same order.
        Object[] bfFkMjestoR = {"F.postOznRodj", "F.oznDrzavaRodj"};
        Object[] bfPkMjestoR = {"F.postOzn", "F.oznDrzava"};
        Object[] bfFkOpcina = {"F.sifOpcinaRodj"};
        Object[] bfPkOpcina = {"F.sifOpcina"};
        Object[] bfFkDrzava = {"F.oznDrzavlj"};
        Object[] bfPkDrzava = {"F.oznDrzava"};
        Object[] bfFkMjestoP = {"F.postOznPreb", "F.oznDrzavaPreb"};
        Object[] bfPkMjestoP = {"F.postOzn", "F.oznDrzava"};
        Object[] bfFkOpcinaP = {"F.sifOpcinaPreb"};
        Object[] bfPkOpcinaP = {"F.sifOpcina"};
        Object[] bfFkSkola = {"F.sifSkola"};
        Object[] bfPkSkola = {"F.sifSkola"};
        // The master field F.sifStrukaZavSkola feeds F.sifStruka. The names differ, so the pairing
        // is set only by these arrays.
        Object[] bfFkStruka = {"F.sifStrukaZavSkola"};
        Object[] bfPkStruka = {"F.sifStruka"};
        Object[] bfFkProgIzobrazbe = {"F.sifProgIzobrazbe"};
        Object[] bfPkProgIzobrazbe = {"F.sifProgIzobrazbe"};
        Object[] bfFkPosStat = {"F.sifPosStat"};
        Object[] bfPkPosStat = {"F.sifPosStat"};
        // The master field F.sifVU maps to a differently named key, F.sifOrgJed.
        Object[] bfFkOrgJed = {"F.sifVU"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        Object[] bfFkTemeljFinStudij = {"F.sifTemeljFin"};
        Object[] bfPkTemeljFinStudij = {"F.sifTemeljFin"};
        // The two entries keep the same order on both sides: F.sifVU first, then F.oznCentarVU.
        Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
        Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};
        Object[] bfFkRazDirUpis = {"F.sifRazDirUpis"};
        Object[] bfPkRazDirUpis = {"F.sifRazDirUpis"};
        Object[] bfFkRezultatDM = {"F.sifUcenik", "F.akGodina", "F.rbrRok"};
        Object[] bfPkRezultatDM = {"F.sifUcenik", "F.akGodina", "F.rbrRok"};
        // These arrays serve the only lookup attached to the detail list form, so F.sifVU and
        // F.sifSmjer are read from the detail rows.
        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};


        // Each lookup is bound twice with the same Fk/Pk arrays, once as "Lookup free" with the
        // plain constants and once as "Lookup grid" with the _LISTA_ constants. The arguments run:
        // kind, TITLE, NAME, MENU, CLASS, form, Fk array, Pk array.
        bindLookup("Lookup free", ZDRAVOSIG_TITLE, ZDRAVOSIG_NAME, ZDRAVOSIG_MENU, ZDRAVOSIG_CLASS, rezultatDMForm, bfFkZdravOsig, bfPkZdravOsig);
        bindLookup("Lookup grid", ZDRAVOSIG_LISTA_TITLE, ZDRAVOSIG_LISTA_NAME, ZDRAVOSIG_LISTA_MENU, ZDRAVOSIG_LISTA_CLASS, rezultatDMForm, bfFkZdravOsig, bfPkZdravOsig);
        bindLookup("Lookup free", STRSPREMAMAJKE_TITLE, STRSPREMAMAJKE_NAME, STRSPREMAMAJKE_MENU, STRSPREMAMAJKE_CLASS, rezultatDMForm, bfFkStrSpremaMajke, bfPkStrSpremaMajke);
        bindLookup("Lookup grid", STRSPREMAMAJKE_LISTA_TITLE, STRSPREMAMAJKE_LISTA_NAME, STRSPREMAMAJKE_LISTA_MENU, STRSPREMAMAJKE_LISTA_CLASS, rezultatDMForm, bfFkStrSpremaMajke, bfPkStrSpremaMajke);
        bindLookup("Lookup free", ZANIMANJEMAJKE_TITLE, ZANIMANJEMAJKE_NAME, ZANIMANJEMAJKE_MENU, ZANIMANJEMAJKE_CLASS, rezultatDMForm, bfFkZanimanjeMajke, bfPkZanimanjeMajke);
        bindLookup("Lookup grid", ZANIMANJEMAJKE_LISTA_TITLE, ZANIMANJEMAJKE_LISTA_NAME, ZANIMANJEMAJKE_LISTA_MENU, ZANIMANJEMAJKE_LISTA_CLASS, rezultatDMForm, bfFkZanimanjeMajke, bfPkZanimanjeMajke);
        bindLookup("Lookup free", POLUZANIMANJUMAJKE_TITLE, POLUZANIMANJUMAJKE_NAME, POLUZANIMANJUMAJKE_MENU, POLUZANIMANJUMAJKE_CLASS, rezultatDMForm, bfFkPolUZanimanjuMajke, bfPkPolUZanimanjuMajke);
        bindLookup("Lookup grid", POLUZANIMANJUMAJKE_LISTA_TITLE, POLUZANIMANJUMAJKE_LISTA_NAME, POLUZANIMANJUMAJKE_LISTA_MENU, POLUZANIMANJUMAJKE_LISTA_CLASS, rezultatDMForm, bfFkPolUZanimanjuMajke, bfPkPolUZanimanjuMajke);
        // The father's lookups reuse the mother's frame classes and Pk arrays. Only the constants
        // and the Fk field differ.
        bindLookup("Lookup free", STRSPREMAOCA_TITLE, STRSPREMAOCA_NAME, STRSPREMAOCA_MENU, STRSPREMAOCA_CLASS, rezultatDMForm, bfFkStrSpremaOca, bfPkStrSpremaOca);
        bindLookup("Lookup grid", STRSPREMAOCA_LISTA_TITLE, STRSPREMAOCA_LISTA_NAME, STRSPREMAOCA_LISTA_MENU, STRSPREMAOCA_LISTA_CLASS, rezultatDMForm, bfFkStrSpremaOca, bfPkStrSpremaOca);
        bindLookup("Lookup free", ZANIMANJEOCA_TITLE, ZANIMANJEOCA_NAME, ZANIMANJEOCA_MENU, ZANIMANJEOCA_CLASS, rezultatDMForm, bfFkZanimanjeOca, bfPkZanimanjeOca);
        bindLookup("Lookup grid", ZANIMANJEOCA_LISTA_TITLE, ZANIMANJEOCA_LISTA_NAME, ZANIMANJEOCA_LISTA_MENU, ZANIMANJEOCA_LISTA_CLASS, rezultatDMForm, bfFkZanimanjeOca, bfPkZanimanjeOca);
        bindLookup("Lookup free", POLUZANIMANJUOCA_TITLE, POLUZANIMANJUOCA_NAME, POLUZANIMANJUOCA_MENU, POLUZANIMANJUOCA_CLASS, rezultatDMForm, bfFkPolUZanimanjuOca, bfPkPolUZanimanjuOca);
        bindLookup("Lookup grid", POLUZANIMANJUOCA_LISTA_TITLE, POLUZANIMANJUOCA_LISTA_NAME, POLUZANIMANJUOCA_LISTA_MENU, POLUZANIMANJUOCA_LISTA_CLASS, rezultatDMForm, bfFkPolUZanimanjuOca, bfPkPolUZanimanjuOca);
        // From here to ZANIMANJEUZDRZAVATELJA, the supporter lookups follow the same pattern as
        // those for mother and father.
        bindLookup("Lookup free", UZDRZAVATELJ_TITLE, UZDRZAVATELJ_NAME, UZDRZAVATELJ_MENU, UZDRZAVATELJ_CLASS, rezultatDMForm, bfFkUzdrzavatelj, bfPkUzdrzavatelj);
        bindLookup("Lookup grid", UZDRZAVATELJ_LISTA_TITLE, UZDRZAVATELJ_LISTA_NAME, UZDRZAVATELJ_LISTA_MENU, UZDRZAVATELJ_LISTA_CLASS, rezultatDMForm, bfFkUzdrzavatelj, bfPkUzdrzavatelj);
        bindLookup("Lookup free", ZANIMANJEUZDRZAVATELJA_TITLE, ZANIMANJEUZDRZAVATELJA_NAME, ZANIMANJEUZDRZAVATELJA_MENU, ZANIMANJEUZDRZAVATELJA_CLASS, rezultatDMForm, bfFkZanimanjeUzdrzavatelja, bfPkZanimanjeUzdrzavatelja);
        bindLookup("Lookup grid", ZANIMANJEUZDRZAVATELJA_LISTA_TITLE, ZANIMANJEUZDRZAVATELJA_LISTA_NAME, ZANIMANJEUZDRZAVATELJA_LISTA_MENU, ZANIMANJEUZDRZAVATELJA_LISTA_CLASS, rezultatDMForm, bfFkZanimanjeUzdrzavatelja, bfPkZanimanjeUzdrzavatelja);
        bindLookup("Lookup free", POLUZANIMANJUUZDRZAVATELJA_TITLE, POLUZANIMANJUUZDRZAVATELJA_NAME, POLUZANIMANJUUZDRZAVATELJA_MENU, POLUZANIMANJUUZDRZAVATELJA_CLASS, rezultatDMForm, bfFkPolUZanimanjuUzdrzavatelja, bfPkPolUZanimanjuUzdrzavatelja);
        bindLookup("Lookup grid", POLUZANIMANJUUZDRZAVATELJA_LISTA_TITLE, POLUZANIMANJUUZDRZAVATELJA_LISTA_NAME, POLUZANIMANJUUZDRZAVATELJA_LISTA_MENU, POLUZANIMANJUUZDRZAVATELJA_LISTA_CLASS, rezultatDMForm, bfFkPolUZanimanjuUzdrzavatelja, bfPkPolUZanimanjuUzdrzavatelja);
        bindLookup("Lookup free", NAROD_TITLE, NAROD_NAME, NAROD_MENU, NAROD_CLASS, rezultatDMForm, bfFkNarod, bfPkNarod);
        bindLookup("Lookup grid", NAROD_LISTA_TITLE, NAROD_LISTA_NAME, NAROD_LISTA_MENU, NAROD_LISTA_CLASS, rezultatDMForm, bfFkNarod, bfPkNarod);
        // This binds the place-of-birth lookup with its two-field key. Both the free and the grid
        // variant share bfFkMjestoR and bfPkMjestoR.
        bindLookup("Lookup free", MJESTOR_TITLE, MJESTOR_NAME, MJESTOR_MENU, MJESTOR_CLASS, rezultatDMForm, bfFkMjestoR, bfPkMjestoR);
        bindLookup("Lookup grid", MJESTOR_LISTA_TITLE, MJESTOR_LISTA_NAME, MJESTOR_LISTA_MENU, MJESTOR_LISTA_CLASS, rezultatDMForm, bfFkMjestoR, bfPkMjestoR);
        bindLookup("Lookup free", OPCINA_TITLE, OPCINA_NAME, OPCINA_MENU, OPCINA_CLASS, rezultatDMForm, bfFkOpcina, bfPkOpcina);
        bindLookup("Lookup grid", OPCINA_LISTA_TITLE, OPCINA_LISTA_NAME, OPCINA_LISTA_MENU, OPCINA_LISTA_CLASS, rezultatDMForm, bfFkOpcina, bfPkOpcina);
        bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS, rezultatDMForm, bfFkDrzava, bfPkDrzava);
        bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, rezultatDMForm, bfFkDrzava, bfPkDrzava);
        // The residence place lookup uses the same MjestoFrame classes as place of birth, but its
        // own constants and Fk fields.
        bindLookup("Lookup free", MJESTOP_TITLE, MJESTOP_NAME, MJESTOP_MENU, MJESTOP_CLASS, rezultatDMForm, bfFkMjestoP, bfPkMjestoP);
        bindLookup("Lookup grid", MJESTOP_LISTA_TITLE, MJESTOP_LISTA_NAME, MJESTOP_LISTA_MENU, MJESTOP_LISTA_CLASS, rezultatDMForm, bfFkMjestoP, bfPkMjestoP);
        bindLookup("Lookup free", OPCINAP_TITLE, OPCINAP_NAME, OPCINAP_MENU, OPCINAP_CLASS, rezultatDMForm, bfFkOpcinaP, bfPkOpcinaP);
        bindLookup("Lookup grid", OPCINAP_LISTA_TITLE, OPCINAP_LISTA_NAME, OPCINAP_LISTA_MENU, OPCINAP_LISTA_CLASS, rezultatDMForm, bfFkOpcinaP, bfPkOpcinaP);
        bindLookup("Lookup free", SKOLA_TITLE, SKOLA_NAME, SKOLA_MENU, SKOLA_CLASS, rezultatDMForm, bfFkSkola, bfPkSkola);
        bindLookup("Lookup grid", SKOLA_LISTA_TITLE, SKOLA_LISTA_NAME, SKOLA_LISTA_MENU, SKOLA_LISTA_CLASS, rezultatDMForm, bfFkSkola, bfPkSkola);
        bindLookup("Lookup free", STRUKA_TITLE, STRUKA_NAME, STRUKA_MENU, STRUKA_CLASS, rezultatDMForm, bfFkStruka, bfPkStruka);
        bindLookup("Lookup grid", STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME, STRUKA_LISTA_MENU, STRUKA_LISTA_CLASS, rezultatDMForm, bfFkStruka, bfPkStruka);
        bindLookup("Lookup free", PROGIZOBRAZBE_TITLE, PROGIZOBRAZBE_NAME, PROGIZOBRAZBE_MENU, PROGIZOBRAZBE_CLASS, rezultatDMForm, bfFkProgIzobrazbe, bfPkProgIzobrazbe);
        bindLookup("Lookup grid", PROGIZOBRAZBE_LISTA_TITLE, PROGIZOBRAZBE_LISTA_NAME, PROGIZOBRAZBE_LISTA_MENU, PROGIZOBRAZBE_LISTA_CLASS, rezultatDMForm, bfFkProgIzobrazbe, bfPkProgIzobrazbe);
        bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, rezultatDMForm, bfFkPosStat, bfPkPosStat);
        bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, rezultatDMForm, bfFkPosStat, bfPkPosStat);
        // ORGJED binds F.sifVU from the master form. The same field is also part of bf1 and of the
        // CENTARVU and SMJER keys.
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, rezultatDMForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, rezultatDMForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rezultatDMForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
        bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, rezultatDMForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
        bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, rezultatDMForm, bfFkCentarVU, bfPkCentarVU);
        bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, rezultatDMForm, bfFkCentarVU, bfPkCentarVU);
        bindLookup("Lookup free", RAZDIRUPIS_TITLE, RAZDIRUPIS_NAME, RAZDIRUPIS_MENU, RAZDIRUPIS_CLASS, rezultatDMForm, bfFkRazDirUpis, bfPkRazDirUpis);
        bindLookup("Lookup grid", RAZDIRUPIS_LISTA_TITLE, RAZDIRUPIS_LISTA_NAME, RAZDIRUPIS_LISTA_MENU, RAZDIRUPIS_LISTA_CLASS, rezultatDMForm, bfFkRazDirUpis, bfPkRazDirUpis);
        // These two calls are the only ones that pass rezultatDMsmjerListaForm instead of
        // rezultatDMForm, so SMJER lookups act on the detail rows.
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, rezultatDMsmjerListaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, rezultatDMsmjerListaForm, bfFkSmjer, bfPkSmjer);
    }
    
	/**
	 * The master form's override allows its "Preview" action only when formFsa is enabled and fsa
	 * is in the DATA state. This method itself does no check and passes the frame straight on.
	 */
	public void preview(){
	  		// The whole frame is passed to the static preview helper, not a single form, so both
	  		// the master and the detail forms are available to it.
	  		IsvuMDFrameReportPreview.preview(this);
	  	}

}
