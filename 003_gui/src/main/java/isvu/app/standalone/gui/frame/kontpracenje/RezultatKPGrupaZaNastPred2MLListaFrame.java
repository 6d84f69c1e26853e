/*
 * Lists groups in a picker frame whose choice filters a list form on another frame, which is
 * handed in through setReferenca. The Odabir grupe button or a double-click runs
 * executeCustomAction. That method takes the rezultatProvjeraKPTempLista form from the other
 * frame, and filtriraj refetches it limited to the chosen group and then closes this frame.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.kontpracenje.RezultatKPGrupaZaNastPred2MLListaForm;
import isvu.app.standalone.gui.form.kontpracenje.RezultatProvjeraKPTempListaForm;

public class RezultatKPGrupaZaNastPred2MLListaFrame extends ClassicFormFrame{
  protected RezultatKPGrupaZaNastPred2MLListaForm rezultatKPGrupaZaNastPred2Form;  
  protected FormFrame rezultatKPMDFrame;
  protected RezultatProvjeraKPTempListaForm rezultatProvjeraKPTemp;

  protected void init() {
    rezultatKPGrupaZaNastPred2Form = new RezultatKPGrupaZaNastPred2MLListaForm(this){
       public void onDoubleClick(){
          // A double-click goes through the same permission check and action as the toolbar
          // button, and the inherited double-click handling still runs afterwards.
          if (RezultatKPGrupaZaNastPred2MLListaFrame.this.isActionPermittedByFrame(ODABIR_GRUPE))
              RezultatKPGrupaZaNastPred2MLListaFrame.this.executeCustomAction(ODABIR_GRUPE);
          
          super.onDoubleClick();
       }
    };
    
    addForm(rezultatKPGrupaZaNastPred2Form);
    addFrameComponent(rezultatKPGrupaZaNastPred2Form);
  }
  
  //----------------------------------------------------------------------------------------------------------------------
 // Stuff related to the button on the toolbar
 public static final String ODABIR_GRUPE = "Odabir grupe";

 public void addCustomToolbarButtons() {
      // The same string is the button label and the action name that executeCustomAction compares
      // against.
      addCustomToolbarButton(new ControlButton(ODABIR_GRUPE));

 }

 public void executeCustomAction(String actionName) {
      if (actionName.equals(ODABIR_GRUPE)) {
          // A null group code ends the action without fetching or closing. Action names other than
          // ODABIR_GRUPE are ignored.
          if (rezultatKPGrupaZaNastPred2Form.getFormField("F.oznGrupa").getWrapperField().isNull()) {
              //nismo ništa ni odabrali
              return;
          }
         //Odabrali smo grupu i trebamo staviti šifru grupe u detail frejm 
         rezultatProvjeraKPTemp =(RezultatProvjeraKPTempListaForm) rezultatKPMDFrame.getForm("rezultatProvjeraKPTempLista");
         // This needs rezultatKPMDFrame to have been set through setReferenca beforehand.
         filtriraj();          

      }
 }

 public void filtriraj()
 {
           // The filter compares studGrupaZaNast2.oznGrupa with the chosen code in quoted form. It
           // relies on rezultatProvjeraKPTemp, which executeCustomAction assigns just before the
           // call.
           rezultatProvjeraKPTemp.getWrapper().getQBEManager().setPredefinedWherePart("studGrupaZaNast2.oznGrupa = " + rezultatKPGrupaZaNastPred2Form.getFormField("F.oznGrupa").getWrapperField().getQuotedFormatted());
           rezultatProvjeraKPTemp.refetch();
           // Clearing the where part after the refetch keeps later fetches of that form from
           // staying limited to this group.
           rezultatProvjeraKPTemp.getWrapper().getQBEManager().setPredefinedWherePart("");
           System.out.println("-------------------- odabirem grupu i filtriram ");
          this.close();

 }


 public void setReferenca(FormFrame frame)
 {
   rezultatKPMDFrame = frame;

 }

  
}
