/*
 * Shows the list of requests for certificates with an electronic seal. init builds one
 * ZahtjevIzdavanjeEPotvrdaListaForm and registers it as both form and frame component. preview
 * passes this frame and a fixed title to IsvuGridFormReportPreview, the same helper the other list
 * frames use.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ZahtjevIzdavanjeEPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame za Zahtjev za izdavanje potvrde s elektronicim pecatom
 */
public class ZahtjevIzdavanjeEPotvrdaListaFrame extends ClassicFormFrame {
	
    
    protected ZahtjevIzdavanjeEPotvrdaListaForm zahtjevIzdavanjeEPotvrdaListaForm;
    
    protected void init() {
        zahtjevIzdavanjeEPotvrdaListaForm = new ZahtjevIzdavanjeEPotvrdaListaForm(this);

        addForm(zahtjevIzdavanjeEPotvrdaListaForm);
        addFrameComponent(zahtjevIzdavanjeEPotvrdaListaForm);

    }
    
    // End of method init()
    
    public void preview(){
		IsvuGridFormReportPreview.preview(this,"Zahtjeva za izdavanje potvrde s elektroni\u010dkim pe\u010datom");
    }  
    

}
