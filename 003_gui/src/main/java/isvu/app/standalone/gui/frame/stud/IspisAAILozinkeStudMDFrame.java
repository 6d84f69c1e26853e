/*
 * Creates and prints AAI passwords for students of a chosen organizational unit. The frame pairs a
 * master form for the unit with a detail list of its students who have an electronic identity. The
 * two are linked through bindMDForms and shown one above the other in a split container. The
 * constructor rewrites the two action captions, and addCustomToolbarButtons publishes them as
 * toolbar or side-bar entries. isActionPermittedByFrame gates them on AAI settings and the grid
 * state, and executeCustomAction runs them through AAILozinkaParamDialog.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.stud.IspisAAILozinkeStudGlavaForm;
import isvu.app.standalone.gui.form.stud.IspisAAILozinkeStudVUListaForm;
import isvu.app.standalone.gui.util.AAILozinkaParamDialog;
import isvu.app.standalone.gui.util.Globals;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class IspisAAILozinkeStudMDFrame extends ClassicFormFrame {

    public static final String ORGJEDML_LISTA_NAME = "orgJed_lista";
    public static final String ORGJEDML_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
    public static final String ORGJEDML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

    private static final String ISPIS = "Ispis";

    /**
     * The action names serve both as button captions and as the keys compared with equals in
     * isActionPermittedByFrame and executeCustomAction. They are static and non-final because the
     * constructor replaces them with decorated text, so the buttons and the checks agree only when
     * both read the values set by the latest construction.
     */
    private static String ISPIS_AAI_PSSWD_ACTION = "Stvori i ispiši AAI lozinku za označene studente";
    private static String PARAMETRI_ISPISA_ACTION = "Parametri ispisa AAI lozinke";

    protected IspisAAILozinkeStudGlavaForm ispisAAILozinkeStudGlavaForm;
    protected IspisAAILozinkeStudVUListaForm ispisAAILozinkeStudVUListaForm;

    /**
     * Konstruktor postavlja dekorirane oblike tekstova za akcije.
     */
    public IspisAAILozinkeStudMDFrame() {

        ISPIS_AAI_PSSWD_ACTION = decorateHtmlLinkCaption("Stvori i ispiši AAI lozinku <br> za označene studente");
        PARAMETRI_ISPISA_ACTION = decorateHtmlLinkCaption("Parametri ispisa <br> AAI lozinke");

    }

    protected void init() {

        ispisAAILozinkeStudGlavaForm = new IspisAAILozinkeStudGlavaForm(this);

        ispisAAILozinkeStudVUListaForm = new IspisAAILozinkeStudVUListaForm(this, "Studenti na visokom učilištu s kreiranim elektroničkim identitetom");
        //Preko predefiniranog where dijela prikazuju se samo studenti koji imaju kreiran elektronički identitet
        ispisAAILozinkeStudVUListaForm.getWrapper().getQBEManager().setPredefinedWherePart("virtualIDStatus = 'K'");
        
                
        // Both forms are registered before bindMDForms links them.
        addForm(ispisAAILozinkeStudGlavaForm);
        addForm(ispisAAILozinkeStudVUListaForm);

        // glavni, onda detaljni podaci
        Object[] bf1 = {"F.sifOrgJed"};
        // bf1 names the master's F.sifOrgJed and bf2 names the detail's F.sifVU, so the unit
        // chosen at the top is tied to the institution field of the list below.
        Object[] bf2 = {"F.sifVU"};
        bindMDForms(ispisAAILozinkeStudGlavaForm,
                ispisAAILozinkeStudVUListaForm,
                bf1, bf2);

        // detaljna forma se ne pretrazuje zajedno s glavnom
        ispisAAILozinkeStudVUListaForm.setMultiFormQueryEnabled(false);

        // Only the split container is added as a frame component, with the master on top and the
        // detail list below.
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(ispisAAILozinkeStudGlavaForm);
        spl.addBottomFrameComponent(ispisAAILozinkeStudVUListaForm);
        addFrameComponent(spl);

        bindList(ORGJEDML_LISTA_NAME, ORGJEDML_LISTA_TITLE, ORGJEDML_LISTA_CLASS);
    }

    @Override
    public void addCustomToolbarButtons() {
        // GUI version 1 gets a drop-down toolbar button, and any other version gets a side-bar
        // task pane with a gap between the links. Both list the parameters action before the print
        // action.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(
                    new ToolbarMenuButton(ISPIS),
                    new JComponent[]{
                        new JMenuItem(PARAMETRI_ISPISA_ACTION),
                        new JMenuItem(ISPIS_AAI_PSSWD_ACTION)
                    });
        } else {

            addCustomSideBarTaskPane(
                    ISPIS,
                    new JComponent[]{
                        createLinkButtonForSideBar(PARAMETRI_ISPISA_ACTION),
                        createSideBarGap(),
                        createLinkButtonForSideBar(ISPIS_AAI_PSSWD_ACTION)
                    });
        }
    }

    /**
     * Metoda omogućava i onemogućava akcije okvira.
     */
    @Override
    public boolean isActionPermittedByFrame(String action) {
        // The print action requires AAI to be enabled for the detail row's F.sifVU and the
        // connectivity check (called with argument 2) to pass, and then a stable grid that holds
        // data. Any failed test returns false before super is asked.
        if (action.equals(ISPIS_AAI_PSSWD_ACTION)) {
            //može se ispisati samo dok je VU vezan na AAI
            if (!Globals.isAAIEnabled(this.ispisAAILozinkeStudVUListaForm.getFormField("F.sifVU").getWrapperField().getString()) ||
             !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(this.ispisAAILozinkeStudVUListaForm.getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                return false;
            }
            //Standardni guard
            if (!this.ispisAAILozinkeStudVUListaForm.getGridFsa().isStableState() || !this.ispisAAILozinkeStudVUListaForm.getGridFsa().isDataState()) {
                return false;
            }
            if (!Globals.isAAIEnabled(this.ispisAAILozinkeStudVUListaForm.getFormField("F.sifVU").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(this.ispisAAILozinkeStudVUListaForm.getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                return false;
            }
        }
        if (action.equals(PARAMETRI_ISPISA_ACTION)) {
            // Parameters are checked against the institution in Globals.temUstanova rather than
            // the selected row, so this action can be allowed even when the grid is empty.
            if (!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), 2)) {
                return false;
            }
        }
        // Passing every frame-specific check does not by itself grant the action, because the base
        // class still decides; actions other than these two go straight to it.
        return super.isActionPermittedByFrame(action);
    }

    /**
     * Izvršava akcije ispisa i postavljanja parametara ispisa AAI lozinke.
     *
     * @param action naziv akcije
     */
    @Override
    public void executeCustomAction(String action) {
        // Nothing is created unless the user confirms the overwrite warning; declining returns at
        // once.
        if (action.equals(ISPIS_AAI_PSSWD_ACTION)) {
            String upozorenje = "Ovom akcijom će se za sve označene studente stvoriti \n"
                    + "nova AAI lozinka i ispisati pripadni korisnički podaci.\n"
                    + "Ako student već ima lozinku, ta će lozinka biti prebrisana \ni nema načina da ju obnovite."
                    + "\n\nVAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n"
                    + "Treba pričekati neko vrijeme da se proslijedi u AAI imenik.\n\n"
                    + "Želite li nastaviti akciju?\n";
            if (!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE")) {
                return;
            }
            // This dialog is never shown: ok() is called on it directly, with both flags false.
            // The parameters action, by contrast, passes true and makes its dialog visible.
            AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this, "Ispis AAI@EduHr korisničkih podataka", false, false);
            dialog.ok();
        }

        if (action.equals(PARAMETRI_ISPISA_ACTION)) {
            AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this, "Parametri za ispis AAI@EduHr korisničkih podataka", true, false);
            dialog.setLocation(GUIApplicationContext.getCenteredOnParent(dialog, this));
            dialog.setVisible(true);
        }

    }
}
