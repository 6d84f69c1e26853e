/*
 * Sets up a master-detail window with a head form above an editable list form, tied by the
 * F.sifTipSmjer field. The head form refuses the delete, insert and update commands. init builds
 * both forms, registers them and lays them out in a split container. It then binds the detail to
 * the head, adds a list window for the head and a lookup for the detail rows. preview hands the
 * whole frame to the master-detail report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.TipSmjerForm;
import isvu.app.standalone.gui.form.basic.TipSmjerPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class TipSmjerPadezMDFrame extends ClassicFormFrame {
    /**
     * Name, title and class of the list window that bindList registers for the head form in init.
     */
    public static final String GLAVALISTA_LISTA_NAME = "tipSmjerPadezGlava_lista";
    public static final String GLAVALISTA_LISTA_TITLE = "Lista tipSmjera";
    public static final String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

    /**
     * Used only by the lookup bound to the detail list; MENU and TITLE carry the same text but
     * fill different bindLookup parameters.
     */
    public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
    public static final String PADEZJEZIK_LISTA_TITLE = "Lista-padeži na jeziku";
    public static final String PADEZJEZIK_LISTA_MENU = "Lista-padeži na jeziku";
    public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";



    /**
     * Both forms are assigned in init: the head goes in the top half of the split container and
     * the detail list in the bottom half.
     */
    protected TipSmjerForm tipSmjerGlava;
    protected TipSmjerPadezTempListaForm tipSmjerPadezTempLista;

    /**
     * Only sets the help ID; the forms are created in init, not here.
     */
    public TipSmjerPadezMDFrame() {
        super();
        setHelpIDString("ID_tipSmjerPadez");
    }

    protected void init() {
        tipSmjerGlava = new TipSmjerForm(this) {
            @Override
            protected boolean isActionPermittedRoot(String actionCmd) {
                // Commands are matched by their full label text, F-key suffix included, so a label
                // that no longer matches exactly skips this branch and goes to the inherited rule.
                if (actionCmd.equals("Obri\u0161i (F3)") ||
                    actionCmd.equals("Unesi (F8)") ||
                    actionCmd.equals("Izmijeni (F9)")) {
                    return false;
                } else if (actionCmd.equals("Preview")) {
                    // Preview is allowed only while the form is enabled and the state machine
                    // reports DATA; any other command falls through to the inherited rule.
                    return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA);
                } else {
                    return super.isActionPermittedRoot(actionCmd);
                }
            }
        };

        tipSmjerPadezTempLista = new TipSmjerPadezTempListaForm(this);

        addForm(tipSmjerGlava);
        addForm(tipSmjerPadezTempLista);
        tipSmjerPadezTempLista.setMultiFormQueryEnabled(true);

        tipSmjerPadezTempLista.setUserDefinedReportLongName("Naziv tipa elementa strukture studija - u padežu");

        // The head form's QBE criteria reach the detail through this path, alongside the
        // multi-form query enabled on the detail above.
        tipSmjerGlava.addMultiformQbeConnection(tipSmjerPadezTempLista, "/tipSmjerPadezTemp/tipSmjer");
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(tipSmjerGlava);
        spl.addBottomFrameComponent(tipSmjerPadezTempLista);
        addFrameComponent(spl);


        // One array serves as both key lists because the head and detail fields share the name
        // F.sifTipSmjer.
        Object[] bfTipSmjer = new Object[] {"F.sifTipSmjer"};
        bindMDForms(tipSmjerGlava, tipSmjerPadezTempLista, bfTipSmjer, bfTipSmjer);


        bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);


        // The FK and PK arrays hold the same two names in the same order but are separate
        // instances.
        Object[] bfFkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};
        Object[] bfPkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};

        bindLookup("Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_TITLE,
                   PADEZJEZIK_LISTA_CLASS, tipSmjerPadezTempLista, bfFkPadezJezik, bfPkPadezJezik);


    }

    public void preview(){
		IsvuMDFrameReportPreview.preview(this);
	}
}
