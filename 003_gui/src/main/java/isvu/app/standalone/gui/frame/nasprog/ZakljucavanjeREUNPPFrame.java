/*
 * Places a ZakljucavanjeREUNPPForm master above a NasProgSmjerListaForm detail in one split
 * container. init links the two forms twice: with bindMDForms on form field names, and with a
 * multi-form query connection on wrapper fields. Both links pair the master's org-unit field and
 * akGodina with the detail's sifVU and akGodina. The frame also blocks modify in one state and
 * prints both forms together.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.NasProgSmjerListaForm;
import isvu.app.standalone.gui.form.nasprog.ZakljucavanjeREUNPPForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;
import isvu.db.wrapper.nasprog.ZakljucavanjeREUNWrapper;

public class ZakljucavanjeREUNPPFrame extends ClassicFormFrame {

  public static final String ORGJED_NAME = "orgJed_lista";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = ORGJED_TITLE;
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  protected ZakljucavanjeREUNPPForm zakljucavanjeREUNPPForm;
  protected NasProgSmjerListaForm nasProgSmjerListaForm;

  public ZakljucavanjeREUNPPFrame() {
    setHelpIDString("ID_zakljPraviloPrijenos");
  }

  protected void init() {
    // Preview is allowed only while the master is enabled and in FSA.DATA; every other action
    // keeps the base rule.
    zakljucavanjeREUNPPForm = new ZakljucavanjeREUNPPForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }
    };

    // By exact label match, the detail refuses "Dohvati (F7)", "Unesi (F8)", "Izmijeni (F9)" and
    // the F3 action. All other actions are passed to isActionPermittedRoot.
    nasProgSmjerListaForm = new NasProgSmjerListaForm(this) {

      @Override
      protected boolean isActionPermittedMD(String action) {
        if (action.equals("Dohvati (F7)") ||
            action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Obri\u0161i (F3)")) {
          return false;
        }
        return super.isActionPermittedRoot(action);
      }
    };

    addForm(zakljucavanjeREUNPPForm);
    addForm(nasProgSmjerListaForm);

    SplitFrameContainer sp0 = new SplitFrameContainer();
    sp0.addTopFrameComponent(zakljucavanjeREUNPPForm);
    sp0.addBottomFrameComponent(nasProgSmjerListaForm);
    addFrameComponent(sp0);

    // bf2 lists the master fields and bf1 the detail fields in matching order. Master F.sifOrgJed
    // goes with detail F.sifVU, and F.akGodina goes with F.akGodina.
    Object[] bf1 = new Object[] { "F.sifVU", "F.akGodina" };
    Object[] bf2 = new Object[] { "F.sifOrgJed", "F.akGodina" };

    bindMDForms(zakljucavanjeREUNPPForm, nasProgSmjerListaForm, bf2, bf1);



	/*Wrapper-ske oznake*/
    ZakljucavanjeREUNWrapper masterWrapper =
      (ZakljucavanjeREUNWrapper) zakljucavanjeREUNPPForm.getWrapper();
    NasProgSmjerWrapper wrapperNHead =
      (NasProgSmjerWrapper) nasProgSmjerListaForm.getWrapper();

    // Multi-form query on the detail is enabled before the connection is added. The wrapper-field
    // arrays pair sifOrgjed with sifVU and akGodina with akGodina, which mirrors the bindMDForms
    // keys.
    nasProgSmjerListaForm.setMultiFormQueryEnabled(true);

   //  Grid Detail-a je oviisan o mastet formi

    zakljucavanjeREUNPPForm.
      addMultiformQbeConnection(nasProgSmjerListaForm, null,
                                new WrapperField[] {
                                masterWrapper.sifOrgjed, masterWrapper.
                                akGodina },
                                new WrapperField[] {
                                wrapperNHead.sifVU, wrapperNHead.akGodina});


    // The lookup uses the master's F.sifVU as its foreign key and the looked-up frame's
    // F.sifOrgJed as its primary key.
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

        bindLookup("Lookup grid", ORGJED_MENU, ORGJED_NAME,
                   ORGJED_TITLE, ORGJED_CLASS,
                   zakljucavanjeREUNPPForm, bfFkOrgJed, bfPkOrgJed);



  }

  /**
   * For example, if F.oznZakljucan holds "N" and the detail is not in data state, "Izmijeni (F9)"
   * is refused. With any other flag value, or once the detail has data, the base class decides.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // izmjena nije dopuštena dok zapis nije zaključan, a detalj nema podataka
    if (action.equals("Izmijeni (F9)") &&
        zakljucavanjeREUNPPForm.getFormField("F.oznZakljucan").getWrapperField().getString().equals(
            "N") &&
        !nasProgSmjerListaForm.getFsa().isDataState()) {
      return false;
    }
    return super.isActionPermittedByFrame(action);
  }

  public void preview(){
    IsvuMDFrameReportPreview.preview(this);
  }

}
