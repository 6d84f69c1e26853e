/*
 * Gives a report preview tab where the user picks Excel options: table header style, column header
 * style, which records to include, and hierarchical or flat layout. It keeps those choices per
 * user and starts the matching report generator. populate builds the radio-button groups.
 * loadProperties reads the stored strings, falls back to defaults on empty ones and selects the
 * matching buttons, so it needs populate to have created the buttons first. saveProperties reads
 * the buttons back into the fields and the store. showFFChooserDialog gathers field and form names
 * for the flat layout, and createAndShowReport picks the generator from excelReportFormat. With
 * singleFormGridReport only the column-header group exists.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**Karticu u kojoj je prikazano sve bitno za ispis Excel izvješća tipa ClassicFormFrame.*/
public class MDFrameReportExcelTab extends PreviewDialogTab implements PrintProperties {

  /**
   * Each holds the label of the selected radio button, which is also the stored value; the two
   * header strings go straight to the generators.
   */
  private String excelReportAttributeHeader;
  private String excelReportTableHeader;
  private String excelReportFormat;

  /**
   * When true, the table-header, content and format groups are neither built nor loaded, and
   * saveProperties stores only the column-header choice.
   */
  private boolean singleFormGridReport;

  /**
   * Raw key for the column-header choice; every read and write passes it through getPropName
   * first.
   */
  private static final String EXCEL_REPORT_ATTRIBUTE_HEADER = "print.excelReportAttributeHeader";

  /**
   * These labels are button text, stored value and comparison key at once, so renaming one makes
   * previously stored values fall into the else branches of loadProperties.
   */
  public static final String EXCEL_REPORT_ATTRIBUTE_LONGNAME_HEADER = "Duga imena stupaca";
  public static final String EXCEL_REPORT_ATTRIBUTE_SHORTNAME_HEADER = "Kratka imena stupaca";
  public static final String EXCEL_REPORT_NO_HEADER = "Bez ispisa naziva stupaca";
  private static final String DEFAULT_EXCEL_REPORT_ATTRIBUTE_HEADER = EXCEL_REPORT_ATTRIBUTE_LONGNAME_HEADER;

  private static final String EXCEL_REPORT_TABLE_HEADER = "print.excelReportTableHeader";

  public static final String EXCEL_REPORT_TABLE_LONGNAME_HEADER = "Duga imena tablica";
  public static final String EXCEL_REPORT_TABLE_SHORTNAME_HEADER = "Kratka imena tablica";
  public static final String EXCEL_REPORT_TABLE_NO_HEADER = "Bez ispisa naziva tablica";
  private static final String DEFAULT_EXCEL_REPORT_TABLE_HEADER = EXCEL_REPORT_TABLE_LONGNAME_HEADER;

  private static final String EXCEL_REPORT_CONTENT = "print.excelReportContent";

  /**
   * Same text as the allTuplesRadioButton label, so a fresh user starts with all records selected.
   */
  private static final String DEFAULT_EXCEL_REPORT_CONTENT = "Svi dohva\u0107eni zapisi";

  private static final String EXCEL_REPORT_FORMAT = "print.excelReportFormat";

  /**
   * The trailing space is part of the stored value and of every equals comparison, so it must stay
   * identical in all of them.
   */
  public static final String EXCEL_REPORT_FORMAT_HIERARCHY =
      "Hijerarhijski (kompletni podaci u više podokvira) ";
  public static final String EXCEL_REPORT_FORMAT_FLAT =
      "Ravni (dio podataka, svi u jednom retku) ";
  private static final String DEFAULT_EXCEL_REPORT_FORMAT = EXCEL_REPORT_FORMAT_HIERARCHY;

  private JPanel printExcelPanel;
  
  /**
   * Filled only by showFFChooserDialog and read only by the flat generator; null until that dialog
   * has run.
   */
  private List<String> checkedFFNames;
  private List<String> checkedFormNames;
  
  private JRadioButton noAttributeHeaderRadioButton;
  private JRadioButton longnameAttributeHeaderRadioButton;
  private JRadioButton shortAttributeHeaderRadioButton;

  private JRadioButton noTableHeaderRadioButton;
  private JRadioButton longnameTableHeaderRadioButton;
  private JRadioButton shortTableHeaderRadioButton;

  private JRadioButton allTuplesRadioButton;
  private JRadioButton singleTupleRadioButton;

  private JRadioButton hierarchyFormatRadioButton;
  private JRadioButton flatFormatRadioButton;

  public MDFrameReportExcelTab(ClassicFormFrame frame, boolean singleFormGridReport) {
    super(frame);
    this.singleFormGridReport = singleFormGridReport;
  }
  
  /**
   * The hierarchical branch of createAndShowReport gets a new generator from here on each call;
   * being protected, a subclass can return its own.
   */
  protected MDFrameReportExcel getMDFrameReportExcel(){
    return new MDFrameReportExcel();
  }

  /**Vraca prikazano ime kartice koju se dodaje.*/
  @Override
  protected String getTabName() {
    return "Excel";
  }

  /**Ukoliko je odabran ravni format ispisa neka korisnik odabere koja od sviju
   * forsi i polja u njima ce biti zastupljeni u izvjestaju.
   * @return false ako je korisnik odustao ili nije odabrao nijedan podatak*/
  public boolean showFFChooserDialog() {
    // Only the flat layout needs the chooser; a null or hierarchical format returns true and
    // leaves both name lists untouched.
    if (excelReportFormat != null && excelReportFormat.equals(EXCEL_REPORT_FORMAT_FLAT)) {
      MDFrameReportFFChooserDialog dialog = new MDFrameReportFFChooserDialog(
          frame, "Odabir polja za izvje\u0161taj",
          (ClassicForm) frame.getDefaultForm(), frame.getForms().getList());
      // Places the chooser centred over the frame before it is shown.
      dialog
          .setLocation(GUIApplicationContext.getCenteredOnParent(dialog,
              frame));
      dialog.setVisible(true);

      // Cancelling tells the user the report was stopped and returns false, so no report is
      // produced.
      if (dialog.userCanceled()) {
        MessageDialog.information("Izrada izvje\u0161taja je prekinuta.");
        return false;
      }
      // The form list also contains the parent forms of the ticked fields, as collected by the
      // chooser from greyed and ticked tree paths.
      checkedFFNames = dialog.getCheckedFFNames();
      checkedFormNames = dialog.getCheckedFormNames();
      
      
      // Only the field list is checked; with no ticked field the flat report has nothing to show,
      // so the user gets an error and false.
      if(checkedFFNames.isEmpty()){
        MessageDialog.error("Nu\u017eno je odabrati neke podatke koji \u0107e biti uklju\u010deni u izvje\u0161taj.");
        return false;
      }
      
    }
    return true;
  }

  @Override
  protected final void createAndShowReport() throws CustomException {

    // A null format, as left by loadProperties in single-form mode, takes the hierarchical branch
    // too. The boolean passed is true only when reportContent equals "Samo prikazani zapis", the
    // value saveProperties writes for singleTupleRadioButton.
    if (excelReportFormat == null
        || excelReportFormat.equals(EXCEL_REPORT_FORMAT_HIERARCHY)) {// pocetno stanje
      MDFrameReportExcel mdFrameReportExcel = getMDFrameReportExcel();
      mdFrameReportExcel.createAndShowReport(excelReportAttributeHeader,
          excelReportTableHeader, reportContent
              .equals("Samo prikazani zapis"), frame, longJobThread, singleFormGridReport);
    } else {
      // Uses the lists from showFFChooserDialog; they are null if that dialog was not run first.
      MDFrameReportExcelFlat mdFrameReportExcelFlat = new MDFrameReportExcelFlat(
          checkedFFNames, checkedFormNames);
      mdFrameReportExcelFlat.createAndShowReport(
          excelReportAttributeHeader, excelReportTableHeader, reportContent
              .equals("Samo prikazani zapis"), frame, longJobThread, singleFormGridReport);
    }

  }

  /**Popunjavanje panela kojim se prikazuje ovoj kartici.
   * @param printExcelPanel panel kartice koju treba popuniti
   */
  @Override
  public void populate(JPanel printExcelPanel) {
    // Kept so the tab still has the panel it filled.
    this.printExcelPanel = printExcelPanel;
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    printExcelPanel.setLayout(gbl);

    // These insets and horizontal fill carry over to every panel placed below, since one
    // constraints object is reused.
    gbc.insets = new Insets(6, 6, 6, 6);
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // 1. prvi red: ispis naziva tablica
    if (!singleFormGridReport) {
      JPanel tableHeaderPanel = new JPanel();
      tableHeaderPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      // One row per radio button with a 5 px vertical gap.
      tableHeaderPanel.setLayout(new GridLayout(3, 1, 0, 5));
      tableHeaderPanel.setBorder(getTitledBorder("Ispis zaglavlja tablica"));
      // The group lets only one of the three buttons be selected; none is selected until
      // loadProperties runs.
      ButtonGroup tableHeaderGroup = new ButtonGroup();
      longnameTableHeaderRadioButton = new JRadioButton(
          EXCEL_REPORT_TABLE_LONGNAME_HEADER);
      tableHeaderGroup.add(longnameTableHeaderRadioButton);
      tableHeaderPanel.add(longnameTableHeaderRadioButton);

      shortTableHeaderRadioButton = new JRadioButton(
          EXCEL_REPORT_TABLE_SHORTNAME_HEADER);
      tableHeaderGroup.add(shortTableHeaderRadioButton);
      tableHeaderPanel.add(shortTableHeaderRadioButton);
      
      noTableHeaderRadioButton = new JRadioButton(EXCEL_REPORT_TABLE_NO_HEADER);
          
      tableHeaderGroup.add(noTableHeaderRadioButton);
      tableHeaderPanel.add(noTableHeaderRadioButton);

      
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.LINE_START;
      gbc.insets = new Insets(6, 6, 6, 6);
      gbl.setConstraints(tableHeaderPanel, gbc);
      printExcelPanel.add(tableHeaderPanel);
      // Moves the next panel one grid row down.
      gbc.gridy++;
    }
    // 1. i pol. red: ispis naziva stupaca
    JPanel columnHeaderPanel = new JPanel();
    columnHeaderPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    columnHeaderPanel.setLayout(new GridLayout(3, 1, 0, 5));
    columnHeaderPanel.setBorder(getTitledBorder("Ispis zaglavlja stupaca"));
    ButtonGroup columnHeaderGroup = new ButtonGroup();
    longnameAttributeHeaderRadioButton = new JRadioButton(
        EXCEL_REPORT_ATTRIBUTE_LONGNAME_HEADER);
    columnHeaderGroup.add(longnameAttributeHeaderRadioButton);
    columnHeaderPanel.add(longnameAttributeHeaderRadioButton);

    shortAttributeHeaderRadioButton = new JRadioButton(
        EXCEL_REPORT_ATTRIBUTE_SHORTNAME_HEADER);
    columnHeaderGroup.add(shortAttributeHeaderRadioButton);
    columnHeaderPanel.add(shortAttributeHeaderRadioButton);
   
    noAttributeHeaderRadioButton = new JRadioButton(EXCEL_REPORT_NO_HEADER);
    columnHeaderGroup.add(noAttributeHeaderRadioButton);
    columnHeaderPanel.add(noAttributeHeaderRadioButton);
    
    // gridy is not reset here, so the panel goes in whatever row the earlier blocks left.
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.insets = new Insets(6, 6, 6, 6);
    gbl.setConstraints(columnHeaderPanel, gbc);
    printExcelPanel.add(columnHeaderPanel);
    gbc.gridy++;

       
    // 2. red: sadr\u017Eaj (ispisuje zapise ili samo gri aktivni zapis u formi)
    if (!singleFormGridReport) {
      JPanel reportContentTuplePanel = new JPanel();
      reportContentTuplePanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));
      reportContentTuplePanel.setBorder(getTitledBorder("Sadr\u017eaj"));
      ButtonGroup singleTupleGroup = new ButtonGroup();
      // This text and "Samo prikazani zapis" below must equal the literals compared in
      // loadProperties, saveProperties and createAndShowReport.
      allTuplesRadioButton = new JRadioButton("Svi dohvaćeni zapisi");
      singleTupleGroup.add(allTuplesRadioButton);
      reportContentTuplePanel.add(allTuplesRadioButton);

      singleTupleRadioButton = new JRadioButton("Samo prikazani zapis");
      singleTupleGroup.add(singleTupleRadioButton);
      reportContentTuplePanel.add(singleTupleRadioButton);

      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.LINE_START;
      gbc.insets = new Insets(6, 6, 6, 6);
      gbl.setConstraints(reportContentTuplePanel, gbc);
      printExcelPanel.add(reportContentTuplePanel);
      gbc.gridy++;
    }
    // 3. red: format

    if (!singleFormGridReport) {
      JPanel reportFormatPanel = new JPanel();
      reportFormatPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      reportFormatPanel.setLayout(new GridLayout(2, 1, 0, 5));
      reportFormatPanel.setBorder(getTitledBorder("Format"));
      ButtonGroup formatGroup = new ButtonGroup();
      hierarchyFormatRadioButton = new JRadioButton(
          EXCEL_REPORT_FORMAT_HIERARCHY);
      formatGroup.add(hierarchyFormatRadioButton);
      reportFormatPanel.add(hierarchyFormatRadioButton);

      flatFormatRadioButton = new JRadioButton(EXCEL_REPORT_FORMAT_FLAT);
      formatGroup.add(flatFormatRadioButton);
      reportFormatPanel.add(flatFormatRadioButton);

      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.LINE_START;
      gbc.insets = new Insets(6, 6, 6, 6);
      gbl.setConstraints(reportFormatPanel, gbc);
      printExcelPanel.add(reportFormatPanel);
      gbc.gridy++;
    }
  }

  /**Ucitavanje postavki iz cuvara postavki.*/
  @Override
  protected void loadProperties() {
    // 1. tip zaglavlja
    excelReportAttributeHeader = UserPropertyManager
        .getUserProperty(getPropName(EXCEL_REPORT_ATTRIBUTE_HEADER));
    // An empty string means nothing has been stored yet, so long column names are the default.
    if (excelReportAttributeHeader.equals("")) {
      excelReportAttributeHeader = DEFAULT_EXCEL_REPORT_ATTRIBUTE_HEADER;
    }

    // Any stored value that is neither long nor short names selects the no-header button, but the
    // field keeps the stored text until saveProperties overwrites it.
    if (excelReportAttributeHeader.equals(EXCEL_REPORT_ATTRIBUTE_LONGNAME_HEADER)) {
      longnameAttributeHeaderRadioButton.setSelected(true);
    } else if (excelReportAttributeHeader.equals(EXCEL_REPORT_ATTRIBUTE_SHORTNAME_HEADER)) {
      shortAttributeHeaderRadioButton.setSelected(true);
    } else {
      noAttributeHeaderRadioButton.setSelected(true);
    }

    // 1.(ipol.) tip zaglavlja tablica
    if (!singleFormGridReport) {
      excelReportTableHeader = UserPropertyManager
          .getUserProperty(getPropName(EXCEL_REPORT_TABLE_HEADER));
      if (excelReportTableHeader.equals("")) {
        excelReportTableHeader = DEFAULT_EXCEL_REPORT_TABLE_HEADER;
      }

      if (excelReportTableHeader
          .equals(EXCEL_REPORT_TABLE_LONGNAME_HEADER)) {
        longnameTableHeaderRadioButton.setSelected(true);
      } else if (excelReportTableHeader
          .equals(EXCEL_REPORT_TABLE_SHORTNAME_HEADER)) {
        shortTableHeaderRadioButton.setSelected(true);
      } else {
        noTableHeaderRadioButton.setSelected(true);
      }
    }
    // 2. odabir sadr\u017Eaja
    if (singleFormGridReport) {
      // Single-form mode has no content buttons, so all records are forced and nothing is read
      // from the store.
      reportContent = "Svi dohva\u0107eni zapisi";
    } else {
      reportContent = UserPropertyManager
          .getUserProperty(getPropName(EXCEL_REPORT_CONTENT));
      if (reportContent.equals("")) {
        reportContent = DEFAULT_EXCEL_REPORT_CONTENT;
      }

      // Any other stored value, including an unknown one, selects the single displayed record.
      if (reportContent.equals("Svi dohva\u0107eni zapisi")) {
        allTuplesRadioButton.setSelected(true);
      } else {
        singleTupleRadioButton.setSelected(true);
      }
    }
    // 3. format ispisa
    if (!singleFormGridReport) {
      // In single-form mode excelReportFormat is never set here and stays null, which
      // createAndShowReport treats as hierarchical.
      excelReportFormat = UserPropertyManager
          .getUserProperty(getPropName(EXCEL_REPORT_FORMAT));
      if (excelReportFormat.equals("")) {
        excelReportFormat = DEFAULT_EXCEL_REPORT_FORMAT;
      }

      // A stored value other than the hierarchical label, such as the flat label, selects the flat
      // button.
      if (excelReportFormat.equals(EXCEL_REPORT_FORMAT_HIERARCHY)) {
        hierarchyFormatRadioButton.setSelected(true);
      } else {
        flatFormatRadioButton.setSelected(true);
      }
    }
  }

  /**Spremanje postavki u cuvar postavki.*/
  @Override
  protected void saveProperties() {
    // The column-header group exists in every mode, so it is always read and stored first.
    if (longnameAttributeHeaderRadioButton.isSelected()) {
      excelReportAttributeHeader = EXCEL_REPORT_ATTRIBUTE_LONGNAME_HEADER;
    } else if (shortAttributeHeaderRadioButton.isSelected()) {
      excelReportAttributeHeader = EXCEL_REPORT_ATTRIBUTE_SHORTNAME_HEADER;
    } else {
      excelReportAttributeHeader = EXCEL_REPORT_NO_HEADER;
    }
    UserPropertyManager
        .setUserProperty(getPropName(EXCEL_REPORT_ATTRIBUTE_HEADER),
            excelReportAttributeHeader);
    // Single-form mode forces no table header in memory without storing it; content and format are
    // neither read nor written there.
    if (singleFormGridReport) {
      excelReportTableHeader = EXCEL_REPORT_TABLE_NO_HEADER;
    } else {
      if (longnameTableHeaderRadioButton.isSelected()) {
        excelReportTableHeader = EXCEL_REPORT_TABLE_LONGNAME_HEADER;
      } else if (shortTableHeaderRadioButton.isSelected()) {
        excelReportTableHeader = EXCEL_REPORT_TABLE_SHORTNAME_HEADER;
      } else {
        excelReportTableHeader = EXCEL_REPORT_TABLE_NO_HEADER;
      }
      UserPropertyManager.setUserProperty(
          getPropName(EXCEL_REPORT_TABLE_HEADER), excelReportTableHeader);

      // The two literals written here are the ones loadProperties and createAndShowReport compare
      // against.
      if (allTuplesRadioButton.isSelected()) {
        reportContent = "Svi dohva\u0107eni zapisi";
      } else {
        reportContent = "Samo prikazani zapis";
      }
      UserPropertyManager.setUserProperty(getPropName(EXCEL_REPORT_CONTENT),
          reportContent);

      // Saving here sets excelReportFormat before showFFChooserDialog and createAndShowReport read
      // it.
      if (hierarchyFormatRadioButton.isSelected()) {
        excelReportFormat = EXCEL_REPORT_FORMAT_HIERARCHY;
      } else {
        excelReportFormat = EXCEL_REPORT_FORMAT_FLAT;
      }
      UserPropertyManager.setUserProperty(getPropName(EXCEL_REPORT_FORMAT),
          excelReportFormat);
    }

  }

}
