package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;

/**
 * PreviewDialog za ispis podokavira.
 * 
 */
public class MDFrameReportPreviewDialog extends ReportPreviewDialog implements
  PrintProperties {

  /**
   * Metoda stvara dijalog iz konstruktora roditeljske klase
   * i u njega dodaje kartice koje su potrebne ovoj podklasi.
   * @param frame Okvir koji je korisnik odabrao.
   */
  public MDFrameReportPreviewDialog(ClassicFormFrame frame) {
    super(frame);

    // Tabs are added in this order after the parent constructor has run, with singleFormGridReport
    // false.
    MDFrameReportXmlTab mdFrameReportXmlTab = new MDFrameReportXmlTab(frame, false);
    tabList.add(mdFrameReportXmlTab);

    MDFrameReportExcelTab mdFrameReportExcelTab = new MDFrameReportExcelTab(frame, false);
    tabList.add(mdFrameReportExcelTab);
  }

}
