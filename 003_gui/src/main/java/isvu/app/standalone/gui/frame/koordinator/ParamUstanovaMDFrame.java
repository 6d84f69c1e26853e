/*
 * Edits per-institution settings in a four-level master-detail chain: the institution form drives
 * the ParamVUPNP form, which drives the list of academic years, which drives the list of studies.
 * Each detail is bound to its master on the master's key plus one more field: sifVU, then
 * tipParamPNP, then akGodina. The studies lookups opened from the bottom list get a filter built
 * from that chain in customizeOpening. A tools action copies the studies of the selected year into
 * another year. It first reads the allowed year range from the database, then asks for the target
 * through a dialog, then runs a stored procedure once for each chosen target type.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.UstanovaOPForm;
import isvu.app.standalone.gui.form.koordinator.ParamVUAkGodinaPNPListaForm;
import isvu.app.standalone.gui.form.koordinator.ParamVUPNPForm;
import isvu.app.standalone.gui.form.koordinator.ParamVUSmjerPNPListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;
import isvu.db.wrapper.koordinator.ParamVUSmjerPNPWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class ParamUstanovaMDFrame extends ClassicFormFrame {
  /**
   * Each group of NAME, TITLE, MENU and CLASS constants is passed to bindList or bindLookup. The
   * CLASS value is the fully qualified name of the frame that opens.
   */
  public static final String USTANOVAOP_LISTA_NAME =
      "paramUstanova_lista";
  public static final String USTANOVAOP_LISTA_TITLE =
      "Lista-Ustanova";
  public static final String USTANOVAOP_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UstanovaOPListaFrame";

  public static final String ORGJED_LISTA_NAME =
      "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE =
      "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_MENU =
      "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String SMJER_NAME =
      "smjer";
  public static final String SMJER_TITLE =
      "Element strukture studija";
  public static final String SMJER_MENU =
      "Element strukture studija";
  public static final String SMJER_CLASS =
      "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public static final String SMJER_LISTA_NAME =
      "smjer_lista";
  public static final String SMJER_LISTA_TITLE =
      "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU =
      "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  public static final String ALATI = "Alati";
  /**
   * This field is not final because the constructor may replace it. The same text serves as the
   * caption of the menu item or link and as the action string tested in executeCustomAction and
   * isActionPermittedByFrame, so all three must see the same value. It is static, so reassigning
   * it affects every instance.
   */
  public static String COPYSSTUDIJPNP = "Kopiranje studija u drugu ak. godinu";

  protected UstanovaOPForm ustanovaOPForm;
  protected ParamVUPNPForm paramVUPNPForm;
  protected ParamVUAkGodinaPNPListaForm paramVUAkGodinaPNPListaForm;
  protected ParamVUSmjerPNPListaForm paramVUSmjerPNPListaForm;

  /**
   * In GUI version 2 the caption becomes a two-line HTML link caption made by
   * decorateHtmlLinkCaption.
   */
  public ParamUstanovaMDFrame() {
    if (GUIApplicationContext.getGuiVersion() == 2)
      COPYSSTUDIJPNP = decorateHtmlLinkCaption("Kopiranje studija u <br>  drugu ak. godinu");
  }

  /**
   * Creates the four forms, arranges them in nested splits, and then wires the query links,
   * master-detail bindings and lookups between them.
   */
  protected void init() {

    ustanovaOPForm = new UstanovaOPForm(this);
    paramVUPNPForm = new ParamVUPNPForm(this);
    paramVUAkGodinaPNPListaForm = new ParamVUAkGodinaPNPListaForm(this);
    // Key fields in the two lists get visible and fixed flags: F.akGodina in the year list and
    // F.sifSmjer in the studies list.
    paramVUAkGodinaPNPListaForm.setFormFieldVisibleFlag(
        new Object[] {"F.akGodina"}, true);
    paramVUAkGodinaPNPListaForm.setFormFieldFixedFlag(
        new Object[] {"F.akGodina"}, true);
    paramVUSmjerPNPListaForm = new ParamVUSmjerPNPListaForm(this, "Studiji koji se ne prikazuju u pregledu nastavnog programa");
    paramVUSmjerPNPListaForm.setFormFieldVisibleFlag(
        new Object[] {"F.sifSmjer"}, true);
    paramVUSmjerPNPListaForm.setFormFieldFixedFlag(
        new Object[] {"F.sifSmjer"}, true);

    addForm(this.ustanovaOPForm);
    addForm(this.paramVUPNPForm);
    addForm(this.paramVUAkGodinaPNPListaForm);
    addForm(this.paramVUSmjerPNPListaForm);

    // The splits nest so the four forms stack from top to bottom: institution, ParamVUPNP, then
    // the year list above the studies list. The bottom split is built with argument 1, unlike the
    // other two.
    SplitFrameContainer bottomSplit = new SplitFrameContainer(1);
    bottomSplit.addTopFrameComponent( this.paramVUAkGodinaPNPListaForm);
    bottomSplit.addBottomFrameComponent( this.paramVUSmjerPNPListaForm);
    SplitFrameContainer middleSplit = new SplitFrameContainer();
    middleSplit.addTopFrameComponent( this.paramVUPNPForm);
    middleSplit.addBottomFrameComponent( bottomSplit);
    SplitFrameContainer topSplit = new SplitFrameContainer();
    topSplit.addTopFrameComponent( this.ustanovaOPForm);
    topSplit.addBottomFrameComponent(middleSplit);
    
    addFrameComponent(topSplit);

    // Turns on multi-form query for the ParamVUPNP form and links it to the institution form's QBE
    // under the name "ustanovaOP".
    this.paramVUPNPForm.setMultiFormQueryEnabled(true);
    this.ustanovaOPForm.addMultiformQbeConnection(this.paramVUPNPForm, "ustanovaOP");

    // Each key array is passed as both master and detail fields, so the field names must exist in
    // both forms. For example, selecting a year row with sifVU, tipParamPNP and akGodina set
    // restricts the studies list to those three values.
    Object[] bfSifVU = new Object[] {"F.sifVU"};
    bindMDForms(this.ustanovaOPForm, this.paramVUPNPForm, bfSifVU, bfSifVU);
    Object[] bfAkGodina = new Object[] {"F.sifVU", "F.tipParamPNP"};
    bindMDForms(this.paramVUPNPForm, this.paramVUAkGodinaPNPListaForm, bfAkGodina, bfAkGodina);
    Object[] bfSmjer = new Object[] {"F.sifVU", "F.tipParamPNP", "F.akGodina"};
    bindMDForms(this.paramVUAkGodinaPNPListaForm, this.paramVUSmjerPNPListaForm, bfSmjer, bfSmjer);
    bindList(USTANOVAOP_LISTA_NAME, USTANOVAOP_LISTA_TITLE, USTANOVAOP_LISTA_CLASS);
    // The institution form's F.sifVU is filled from the lookup's F.sifOrgJed. Both studies
    // lookups, the free form and the grid, map F.sifVU and F.sifSmjer on both sides and mark
    // F.sifSmjer as sensitive. Their names are what customizeOpening checks.
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
    Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};
    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, this.ustanovaOPForm, bfFkOrgJed, bfPkOrgJed);


    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE,
               SMJER_CLASS, this.paramVUSmjerPNPListaForm, bfFkSmjer, bfPkSmjer,
               bfFkSensitiveSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE,
               SMJER_LISTA_CLASS, this.paramVUSmjerPNPListaForm, bfFkSmjer, bfPkSmjer,
               bfFkSensitiveSmjer);

  }

 @Override
 public void addCustomToolbarButtons() {
   // Version 1 adds an "Alati" toolbar menu button holding a menu item; any other version adds a
   // side bar pane with a link button. Both use COPYSSTUDIJPNP as the caption.
   if (GUIApplicationContext.getGuiVersion() == 1){
     addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
                                new JComponent[] {
                                new JMenuItem(COPYSSTUDIJPNP)});
   } else {
     addCustomSideBarTaskPane(ALATI,
                              new JComponent[] {
                              createLinkButtonForSideBar(COPYSSTUDIJPNP)});
   }
 }

  @Override
  public void executeCustomAction(String action) {
    // Actions are matched by their caption text; any other action is ignored here.
    if (action.equals(COPYSSTUDIJPNP)) {
      kopirajParamVUSmjerPNP();
    }
  }

  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // The copy reads F.akGodina and F.brojStudija from the year list's current row, which is why
    // that form must hold data and have focus.
    if (action.equals(COPYSSTUDIJPNP)) {
      if (!paramVUAkGodinaPNPListaForm.getFsa().isDataState() ||
          getLastFocusedForm() != paramVUAkGodinaPNPListaForm) {
        return false; //onemoguci akciju ako akGodina forma nije u data state ili nije fokusirana
      }
    }
    // Every other action, and the copy once it passes the check above, is decided by the
    // superclass.
    return super.isActionPermittedByFrame(action);
  }


  @Override
  protected void customizeOpening() {
    // lastChild is the child frame being opened. Its default form is cast to ClassicForm, and in
    // the grid case also to GridForm.
    ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();
    //ako je lookup na smjer ili smjer_lista, predefinirani where dio qbe manager-a u child formi
    //ovisi o sifVU, tipParamPNP i akGodina u master formi
    if (this.lastChild.getName().equals(SMJER_LISTA_NAME) ||
        this.lastChild.getName().equals(SMJER_NAME)) {
      //ako je grid lookup onda neka je dozvoljen odabir vise studija
      if (this.lastChild.getName().equals(SMJER_LISTA_NAME))
        ( (GridForm) childForm).getTablePanel().setSelectionMode(
            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      // Prefills the lookup's F.sifVU QBE value with the studies list's current sifVU, so the
      // lookup only searches that institution. This step is skipped when sifVU is null.
      FormField sifVUField = this.paramVUSmjerPNPListaForm.getFormField("F.sifVU");
      WrapperField sifVUWrapper = sifVUField.getWrapperField();
      FormField childSifVUField = childForm.getFormField("F.sifVU");
      WrapperField childSifVUWrapper = childSifVUField.getWrapperField();
      if (!sifVUWrapper.isNull()) {
        childSifVUWrapper.setQbeString(sifVUWrapper.getValue().toString());
      }

      String dodatniUvjet = " smjer.sifTipSmjer = 1"; //samo za studije
      //ako je dodaj onda dodatno stavi da se traze samo oni strukture koji jos nisu evidentirani u popisu paramVUSmjerPNP
      if (this.paramVUSmjerPNPListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
        ParamVUSmjerPNPWrapper paramVUSmjerPNPWrapper = new ParamVUSmjerPNPWrapper();
        dodatniUvjet += " AND NOT EXISTS (SELECT 1" +
            " FROM " + paramVUSmjerPNPWrapper.getTableSelectName() + " paramVUSmjerPNP" +
            " WHERE paramVUSmjerPNP.sifVU = smjer.sifVU " +
            " AND paramVUSmjerPNP.sifSmjer = smjer.sifSmjer " +
            " AND paramVUSmjerPNP.tipParamPNP = " +
            this.paramVUSmjerPNPListaForm.getFormField("F.tipParamPNP").getWrapperField().
            getQuotedFormatted() +
            " AND paramVUSmjerPNP.akGodina = " +
            this.paramVUSmjerPNPListaForm.getFormField("F.akGodina").getWrapperField().
            getQuotedFormatted() + ")";
      }

      // The predefined where part is set each time a studies lookup opens. Outside UPDATE_STARTED
      // it holds only the sifTipSmjer filter.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          dodatniUvjet);
    }
  }

  /**
   * Returns the result of IsvuFunctions.isIsvuSuperUser(), or false when that call throws
   * SQLException.
   */
  public boolean isSuperUser(){
    try{
      return IsvuFunctions.isIsvuSuperUser();
    } catch(SQLException sqlEx){}

    return false;
  }

  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }


  //metoda kopira studije koji se ne prikazuju u pregledu nastavnog programa iz odabrane akademske godine u drugu
  private void kopirajParamVUSmjerPNP() {

    //ako nema nijednog studija javi pogresku
    if (this.paramVUAkGodinaPNPListaForm.getFormField("F.brojStudija").getWrapperField().getIntValue()==0) {
      // When the current year row has zero studies, the copy stops here, before any query runs.
      MessageDialog.error("U odabranoj akademskoj godini nisu evidentirani studiji!");
      return;
    }

    //pronadi min i max akGodina u nastavnim progamima visokog ucilista; akGodinaU mora biti izmedu te dvije
    IntegerField akGodinaNPmin = new IntegerField();
    // MIN and MAX of akGodina over nasProgSmjer for this sifVU become the inclusive bounds the
    // dialog accepts. The select and admin table names are set before getTableSelectName is read.
    IntegerField akGodinaNPmax = new IntegerField();
    NasProgSmjerWrapper nasProgSmjerWrapper = new NasProgSmjerWrapper();
    nasProgSmjerWrapper.getTable().setSelectName("nasProgSmjerVU");
    nasProgSmjerWrapper.getTable().setAdminName("_nasProgSmjer");

    String naredba = "SELECT MIN(akGodina), MAX(akGodina)" +
        " FROM " + nasProgSmjerWrapper.getTableSelectName() + " nasProgSmjer" +
        " WHERE sifVU = " + this.paramVUPNPForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
    try {
      // Fills the two fields in the order of the SELECT columns.
      DbStatement.executeSelectIntoAndRelease(naredba,
                                              new WrapperField[] {
                                              akGodinaNPmin,
                                              akGodinaNPmax});
    }
    catch (SQLException sqlEx) {
      // The SQL error is shown on the ParamVUPNP form and nothing is copied.
      setMessage(this.paramVUPNPForm, sqlEx, true);
      return;
    }

    // The source tipParamPNP preselects the matching checkbox in the dialog: 0 checks "Javne
    // stranice" and 1 checks "Test".
    KopirajParamVUSmjerPNPDialog kopirajParamVUSmjerPNPDialog = new
        KopirajParamVUSmjerPNPDialog(this, "Akademska godina u koju će biti kopirani studiji",
                                     akGodinaNPmin.getIntValue(),
                                     akGodinaNPmax.getIntValue(),
                                     this.paramVUPNPForm.getFormField("F.tipParamPNP").getWrapperField().getIntValue());
      kopirajParamVUSmjerPNPDialog.showDialog();

    // canceled is true only if cancel() ran; a successful ok() leaves it false.
    if (kopirajParamVUSmjerPNPDialog.isCanceled()) {
      kopirajParamVUSmjerPNPDialog.dispose();
      return;
    }

    //obavi kopiranje
    SmallintField akGodinaU = new SmallintField();
    // The source key comes from the current rows: sifVU and tipParamPNP from the ParamVUPNP form,
    // akGodina from the year list.
    akGodinaU.setValue(kopirajParamVUSmjerPNPDialog.getAkGodina());
    boolean test=kopirajParamVUSmjerPNPDialog.getTest();
    boolean javno=kopirajParamVUSmjerPNPDialog.getJavno();
    SmallintField sifVUIz = new SmallintField();
    SmallintField tipParamPNPIz = new SmallintField();
    SmallintField akGodinaIz = new SmallintField();
    sifVUIz.setValue( paramVUPNPForm.getFormField("F.sifVU").getWrapperField().getString());
    tipParamPNPIz.setString(paramVUPNPForm.getFormField("F.tipParamPNP").getWrapperField().getString());
    akGodinaIz.setString(paramVUAkGodinaPNPListaForm.getFormField("F.akGodina").getWrapperField().getString());
    if (!MessageDialog.askConfirm(this,
                                 "Želite li kopirati studije koji se ne" +
                                 " prikazuju u pregledu nastavnog programa u akademsku godinu " +
                                 akGodinaU.getValue() + "?\nNapomena: već evidentirani studiji neće biti obrisani.",
                                 "Kopiranje studija koji se neće prikazivati"))
        return;

      // A copy to type 0 is skipped only if it would copy a set onto itself. For example, source
      // type 0 with source year equal to target year is skipped, while source type 1 in the same
      // year is still copied to type 0.
      if (javno && (tipParamPNPIz.getIntValue() != 0 || akGodinaIz.getIntValue()!= akGodinaU.getIntValue())) {
      if (!obaviKopiranjeParamVUSmjerPNP(sifVUIz, tipParamPNPIz, akGodinaIz, 0, akGodinaU))
        return;
      }
      // The same rule applies to target type 1. When both boxes are checked, a failure in the
      // first copy returns before the second copy and before the success message.
      if (test && (tipParamPNPIz.getIntValue() != 1 || akGodinaIz.getIntValue()!= akGodinaU.getIntValue())) {
      if (!obaviKopiranjeParamVUSmjerPNP(sifVUIz, tipParamPNPIz, akGodinaIz, 1, akGodinaU))
        return;
      }

      MessageDialog.information("Kopiranje obavljeno!");

    // Refetches the year list so a newly filled target year shows up.
    this.paramVUAkGodinaPNPListaForm.refetch();
  }

  /**
   * Collects the target year and the target types (public pages, test), and validates them in ok()
   * before closing.
   */
  private class KopirajParamVUSmjerPNPDialog
      extends BasicDialog {

    protected ClassicFormFrame parentFrame;
    private boolean canceled = false;

    private JLabel akGodinaLabel = new JLabel();
    private JTextField tfAkGodina = new JTextField(15);
    private IntegerField akGodina = new IntegerField();
    /**
     * minValue and maxValue are inclusive limits for the year; tipParamIz decides which checkbox
     * starts checked.
     */
    int minValue, maxValue, tipParamIz;
    private JPanel akGodinaPanel;
    private JPanel tipParamPanel;
    private JPanel paneGl;
    private JCheckBox javnoCB;
    private JCheckBox testCB;

    public KopirajParamVUSmjerPNPDialog(ClassicFormFrame parentFrame,
                                        final String title,
                                        int minValue, int maxValue,
                                        int tipParamIz) {
      super(parentFrame.getMainFrame(), title);
      this.parentFrame = parentFrame;
      this.akGodinaLabel.setText(" Akademska godina");
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.tipParamIz = tipParamIz;

      paneGl = new JPanel();
      paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
      akGodinaPanel = new JPanel();
      akGodinaPanel.setBorder(BorderFactory.createEtchedBorder());
      akGodinaPanel.setLayout(new GridLayout(1, 2));
      akGodinaPanel.add(this.akGodinaLabel);
      akGodinaPanel.add(this.tfAkGodina);
      tipParamPanel = new JPanel();
      tipParamPanel.setBorder(BorderFactory.createEtchedBorder());
      tipParamPanel.setLayout(new GridLayout(1, 2));
      javnoCB = new JCheckBox("Javne stranice", tipParamIz ==0);
      testCB = new JCheckBox("Test", tipParamIz ==1);
      // The panel uses GridLayout, which places components in the order they are added: javno in
      // the first cell, test in the second.
      tipParamPanel.add(javnoCB,BorderLayout.NORTH);
      tipParamPanel.add(testCB,BorderLayout.SOUTH);
      paneGl.add(akGodinaPanel);
      paneGl.add(tipParamPanel);
      // The field panel gets an X-axis BoxLayout and holds paneGl, which stacks the year row above
      // the checkbox row.
      BoxLayout boxLayout = new BoxLayout(this.fieldPanel, BoxLayout.X_AXIS);
      this.fieldPanel.setLayout(boxLayout);
      this.fieldPanel.add(paneGl, BorderLayout.CENTER);
      this.fieldPanel.setBorder(this.nullBorder);
      addOkCancelButtons();
      finishAdd();
      this.setLocation(GUIApplicationContext.getCenteredOnParent(this,
          parentFrame));
      pack();
      this.setResizable(false);
    }

    @Override
    public void pack() {
      // Raises the current size to at least 300 by 100 before calling super.pack().
      Dimension size = getSize();
      if (size.width < 300) size.width = 300;
      if (size.height < 100) size.height = 100;
      setSize(size);
      super.pack();
    }

    @Override
    public void cancel() {
      super.cancel();
      canceled = true;
    }

    @Override
    public void ok() {
      // Checks run in order: empty text, no type chosen, not an integer, below minValue, above
      // maxValue. Each one shows a message and returns, leaving the dialog open. With bounds 5 to
      // 10, entering 11 passes parsing and fails the maximum check.
      if (this.tfAkGodina.getText().equals("")) {
        MessageDialog.error("Potrebno je upisati vrijednost u polje Akademska godina.");
        return;
      }
      if (!testCB.isSelected() && !javnoCB.isSelected() ) {
        MessageDialog.warning("Potrebno je odabrati primjenu: javne stranice i/ili test");
        return;
      }

      try {
        // Integer.parseInt rejects text with surrounding spaces, so input such as " 7" also ends
        // in the integer error.
        this.akGodina.setValue(Integer.parseInt(this.tfAkGodina.getText()));
      }
      catch (NumberFormatException ex) {
        MessageDialog.error("Potrebno je navesti cijeli broj.");
        return;
      }

      if (akGodina.getIntValue() < minValue) {
        MessageDialog.error("Unesena je premala vrijednost.");
        return;
      }

      if (akGodina.getIntValue() > maxValue) {
        MessageDialog.error("Unesena je prevelika vrijednost.");
        return;
      }

      canceled = false;
      super.ok();
    }

    public boolean isCanceled() {
      return canceled;
    }

    /**
     * Holds a checked value only after ok() has passed all its checks.
     */
    public int getAkGodina() {
      return akGodina.getIntValue();
    }

    public boolean getTest() {
      return testCB.isSelected();
    }

    public boolean getJavno() {
      return javnoCB.isSelected();
    }

    public void showDialog() {
      // Centers on the main frame again before showing; the constructor centered on parentFrame.
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parentFrame.getMainFrame()));
      this.setVisible(true);
    }
  }

  /**
   * Runs the stored procedure kopirajParamVUSmjerPNP inside its own unit of work, passing the
   * source sifVU, type and year, the target type and the target year. Returns true after commit.
   * On SQLException it resets the cursor, rolls back, reports the error and returns false.
   */
  private boolean obaviKopiranjeParamVUSmjerPNP(WrapperField sifVUIz,
                                                WrapperField tipParamPNPIz,
                                                WrapperField akGodinaIz,
                                                int tipParamPNPU,
                                                WrapperField akGodinaU) {
    try {
      beginWork("kopirajParamVUSmjerPNP");
      DbStatement.executeUpdateAndRelease(
          "EXECUTE PROCEDURE kopirajParamVUSmjerPNP(" +
          sifVUIz.getQuotedFormatted() + ", " +
          tipParamPNPIz.getQuotedFormatted() + ", " +
          akGodinaIz.getQuotedFormatted() + ", " +
          tipParamPNPU + ", " +
          akGodinaU.getQuotedFormatted() + ")");
      commitWork();
      return true;
    }
    catch (SQLException ex) {
      try {
        setDefaultCursor();
        rollbackWork();
      }
      catch (SQLException ex1) {
        // If the rollback also fails, only a generic message is shown and the original error is
        // not reported.
        setMessage(this, "Neobjašnjiva SQL pogreška!");
        return false;
      }
      setMessage(ex);
      return false;
    }

  }

}
