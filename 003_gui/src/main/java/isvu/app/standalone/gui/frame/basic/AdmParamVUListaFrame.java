package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AdmParamVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.app.standalone.gui.report.PeriodicniIzvjestajReport;
import isvu.db.wrapper.basic.AdmParamVUWrapper;

import javax.swing.JButton;
import javax.swing.JComponent;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.ADMPARAMVU.
  */
public class AdmParamVUListaFrame extends ClassicFormFrame {

  protected AdmParamVUListaForm admParamVUListaForm;

  public AdmParamVUListaFrame(){
  }
    
  /**
   * Must equal the label passed to the button or link so the action string matches in
   * executeCustomAction.
   */
  public static final String PERIODICKI_IZVJESTAJ = "Periodični izvještaj";

  protected void init() {

    admParamVUListaForm = new AdmParamVUListaForm(this);
    addForm(admParamVUListaForm);
    addFrameComponent(admParamVUListaForm);
  }

  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Visoka učilišta u ISVU");
  }
  
  @Override
  public void addCustomToolbarButtons(){
    // The layout switch matches AdmParamVUFrame, so both frames offer the action the same way.
    if (GUIApplicationContext.getGuiVersion() == 1){
        addCustomToolbarButton(new JButton(PERIODICKI_IZVJESTAJ));
    } else {
        this.addCustomSideBarTaskPane("Dodatni postupci",
            new JComponent[]{
                createLinkButtonForSideBar(PERIODICKI_IZVJESTAJ)
            });
    }
  }

  /**
   *  Prints the periodic report for the institutions in the selected rows.
   *  @param action - Value of action ("name") of performed action/ JButton
   *                  that generates that action
   */
  @Override
  public void executeCustomAction(String action){
    
    if (action.equals(PERIODICKI_IZVJESTAJ)){
      // Row indexes come from the table panel. An empty selection gives an empty array, which is
      // still passed to printReport.
      int[] selectedRows = admParamVUListaForm.getTablePanel().getSelectedRows();
      int[] sifVU = new int[selectedRows.length];
      for (int i=0; i<selectedRows.length; i++){
        // Reads the sifVU column of each selected row. Unboxing to int throws if a cell holds
        // null.
        sifVU[i] = (Integer) admParamVUListaForm.getValue(((AdmParamVUWrapper)admParamVUListaForm.getWrapper()).sifVU, selectedRows[i]);
      }
      PeriodicniIzvjestajReport pir = new PeriodicniIzvjestajReport();
      // A single report call covers all the selected institutions.
      pir.printReport(sifVU);
    }    
  }  

}
